package com.melrevex.fxvip.bean;

/**
 * The ranking of an English book. No field of it is read.
 */
public class EngRankBean {
}
