/*
 * Wraps a single public uuid string for a course.
 */
package com.melrevex.fxvip.bean.body;

public class CourseBody {
    public String uuid;
}
