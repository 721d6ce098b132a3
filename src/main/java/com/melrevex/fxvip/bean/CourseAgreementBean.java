package com.melrevex.fxvip.bean;

/**
 * The signed course agreement. No field of it is read.
 */
public class CourseAgreementBean {
}
