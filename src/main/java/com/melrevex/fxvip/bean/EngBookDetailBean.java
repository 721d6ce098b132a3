package com.melrevex.fxvip.bean;

/**
 * The questions of an English book. No field of it is read.
 */
public class EngBookDetailBean {
}
