package com.melrevex.fxvip.bean;

import java.util.List;

/**
 * The exam years a user can choose.
 */
public class NewMemberYearBean {
    private List<String> years;

    public List<String> getYears() {
        return years;
    }
}
