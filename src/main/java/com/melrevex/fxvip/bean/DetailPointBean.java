package com.melrevex.fxvip.bean;

/**
 * The attribute points of a product. No field of it is read.
 */
public class DetailPointBean {
}
