package com.melrevex.fxvip.bean;

/**
 * A page of politics exam collections. No field of it is read.
 */
public class PolExamCollectionBean {
}
