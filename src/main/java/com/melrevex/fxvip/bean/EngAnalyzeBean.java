package com.melrevex.fxvip.bean;

/**
 * The analysis of an English exercise. No field of it is read.
 */
public class EngAnalyzeBean {
}
