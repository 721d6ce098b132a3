/*
 * Pairs a course section id with a collect flag. Both fields are public and non-final, so any
 * holder can change them after construction.
 */
package com.melrevex.fxvip.bean;

public class NoticeCollectVideoBean {
    public String courseSectionId;
    public boolean collect;

    public NoticeCollectVideoBean(String courseSectionId, boolean collect) {
        this.courseSectionId = courseSectionId;
        this.collect = collect;
    }
}
