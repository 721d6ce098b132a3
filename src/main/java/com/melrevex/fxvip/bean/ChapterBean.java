/*
 * Holds one chapter: its id, its name and its list of sections, plus a chapterPosition int that
 * reads 0 until set. getSections returns the stored list itself, so callers edit the same list.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

public class ChapterBean {

    private int chapterPosition;
    private String chapter_id;
    private String chapter_name;
    private List<SectionBean> sections;

    public int getChapterPosition() {
        return chapterPosition;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public List<SectionBean> getSections() {
        return sections;
    }

    public void setChapterPosition(int chapterPosition) {
        this.chapterPosition = chapterPosition;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public void setSections(List<SectionBean> sections) {
        this.sections = sections;
    }
}
