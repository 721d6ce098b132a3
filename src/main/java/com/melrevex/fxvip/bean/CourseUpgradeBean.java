/*
 * Declares a separate type that extends CourseBean without adding any members.
 */
package com.melrevex.fxvip.bean;

public class CourseUpgradeBean extends CourseBean {
}
