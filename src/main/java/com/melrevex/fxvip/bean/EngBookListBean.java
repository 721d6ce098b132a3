package com.melrevex.fxvip.bean;

/**
 * An English book of the book list. No field of it is read.
 */
public class EngBookListBean {
}
