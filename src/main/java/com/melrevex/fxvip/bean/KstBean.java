/*
 * Carries custom_link, custom_source and place strings plus an integer tp, each with a getter and
 * setter and no checks or conversions.
 */
package com.melrevex.fxvip.bean;

public class KstBean {

    private String custom_link;

    private String custom_source;

    private String place;

    /**
     * Primitive int, so it reads 0 when never set rather than null.
     */
    private int tp;

    public String getCustom_link() {
        return custom_link;
    }

    public String getCustom_source() {
        return custom_source;
    }

    public String getPlace() {
        return place;
    }

    public int getTp() {
        return tp;
    }

    public void setCustom_link(String custom_link) {
        this.custom_link = custom_link;
    }

    public void setCustom_source(String custom_source) {
        this.custom_source = custom_source;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setTp(int tp) {
        this.tp = tp;
    }
}
