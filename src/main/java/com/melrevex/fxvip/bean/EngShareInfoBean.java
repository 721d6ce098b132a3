package com.melrevex.fxvip.bean;

/**
 * What is shared for an English book. No field of it is read.
 */
public class EngShareInfoBean {
}
