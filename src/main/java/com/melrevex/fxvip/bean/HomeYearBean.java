/*
 * Holds year selection data: a countdown, a province, a target year and the list of years offered.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

public class HomeYearBean {


    /**
     * countdown : -330
     * province : 广东
     * target_year : 2019
     * years : [2016,2017,2018,2019]
     */

    private int countdown;
    private String province;
    /**
     * Boxed, so it is null when unset; in the sample it equals the last entry of years, but
     * nothing here makes it one of them.
     */
    private Integer target_year;
    private List<Integer> years;

    /**
     * The sample value is negative (-330), so callers must not assume a positive count.
     */
    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public Integer getTarget_year() {
        return target_year;
    }

    public void setTarget_year(Integer target_year) {
        this.target_year = target_year;
    }

    public List<Integer> getYears() {
        return years;
    }

    public void setYears(List<Integer> years) {
        this.years = years;
    }
}
