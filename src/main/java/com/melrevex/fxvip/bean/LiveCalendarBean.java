/*
 * Groups a date string with a list of LivingBean items. Nothing is imported, so LivingBean here is
 * the top-level class in this package, not the class nested inside LiveInfoBean.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

public class LiveCalendarBean {

    private String date;
    private List<LivingBean> livings;

    public String getDate() {
        return date;
    }

    public List<LivingBean> getLivings() {
        return livings;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLivings(List<LivingBean> livings) {
        this.livings = livings;
    }
}
