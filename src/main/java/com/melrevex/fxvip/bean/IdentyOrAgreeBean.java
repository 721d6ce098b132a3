package com.melrevex.fxvip.bean;

/**
 * The identity or agreement page of an order model. No field of it is read.
 */
public class IdentyOrAgreeBean {
}
