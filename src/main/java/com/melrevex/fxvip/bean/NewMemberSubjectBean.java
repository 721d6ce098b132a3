package com.melrevex.fxvip.bean;

import java.util.List;

/**
 * A group of exam subjects to choose from: its title, the subjects and how many to choose (limit,
 * or from min to max).
 */
public class NewMemberSubjectBean {
    private String title;
    private List<String> subject;
    private int limit;
    private int min;
    private int max;

    public String getTitle() {
        return title;
    }

    public List<String> getSubject() {
        return subject;
    }

    public int getLimit() {
        return limit;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}
