package com.melrevex.fxvip.bean;

/**
 * A prize of an English book. No field of it is read.
 */
public class EngPrizeBean {
}
