/*
 * Holds one primitive int, over_days, which reads 0 until set.
 */
package com.melrevex.fxvip.bean;

/**
 * 试听课已过时间天
 */
public class OverDaysBean {
    private int over_days;

    public int getOver_days() {
        return over_days;
    }

    public void setOver_days(int over_days) {
        this.over_days = over_days;
    }
}
