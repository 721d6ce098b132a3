package com.melrevex.fxvip.bean;

/**
 * A step of an English book. No field of it is read.
 */
public class EngStepBean {
}
