package com.melrevex.fxvip.bean;

/**
 * A featured navigation entry. No field of it is read.
 */
public class NavBean {
}
