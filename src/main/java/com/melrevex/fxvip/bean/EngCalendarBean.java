package com.melrevex.fxvip.bean;

import java.util.List;

/**
 * The English check-in calendar: its date range and the days marked (yyyy-MM-dd).
 */
public class EngCalendarBean {
    private String start_date;
    private String end_date;
    private List<String> mark_date;

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public List<String> getMark_date() {
        return mark_date;
    }
}
