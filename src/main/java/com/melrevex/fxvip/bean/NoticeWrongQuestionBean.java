/*
 * Carries a course section id, a question id and a collect flag, all set by the single constructor
 * and left as public, non-final fields that any caller can change.
 */
package com.melrevex.fxvip.bean;

public class NoticeWrongQuestionBean {
    public String courseSectionId;

    public String questionId;

    public boolean collect;

    public NoticeWrongQuestionBean(String courseSectionId, String questionId, boolean collect) {
        this.courseSectionId = courseSectionId;
        this.questionId = questionId;
        this.collect = collect;
    }
}
