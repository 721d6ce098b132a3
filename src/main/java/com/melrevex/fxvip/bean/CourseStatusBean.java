package com.melrevex.fxvip.bean;

/**
 * A downloaded course with its state. No field of it is read.
 */
public class CourseStatusBean {
}
