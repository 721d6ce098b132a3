/*
 * Public string fields that place content by school, subject, course, section, chapter and course
 * section.
 */
package com.melrevex.fxvip.bean.body;

public class CourseParamsBody {
    public String chapter;
    public String course;
    public String course_section;
    public String school;
    public String section;
    public String subject;
}
