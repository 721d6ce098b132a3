/*
 * Combines the course location parameters with the paper parameters in one holder.
 */
package com.melrevex.fxvip.bean.body;

public class CourseTestBody {
    public CourseParamsBody course_params;
    public QuestionBody paper_params;
}
