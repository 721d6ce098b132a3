/*
 * Pairs an existence flag with a recent living id string; both are plain fields that read false
 * and null until set.
 */
package com.melrevex.fxvip.bean;

public class TodayLivingBean {

    private boolean is_exists;
    private String recent_living_id;

    public boolean isIs_exists() {
        return is_exists;
    }

    public void setIs_exists(boolean is_exists) {
        this.is_exists = is_exists;
    }

    public String getRecent_living_id() {
        return recent_living_id;
    }

    public void setRecent_living_id(String recent_living_id) {
        this.recent_living_id = recent_living_id;
    }
}
