package com.melrevex.fxvip.bean;

/**
 * A group of prizes of the user. No field of it is read.
 */
public class EngPrizeWrapperBean {
}
