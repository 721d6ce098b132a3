package com.melrevex.fxvip.bean;

/**
 * A response with no payload. No field of it is read.
 */
public class EmptyBean {
}
