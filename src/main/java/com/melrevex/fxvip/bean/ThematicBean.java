/*
 * Holds one themed entry: a category code, link arguments, a year string and a display flag, with
 * plain accessors and no checks.
 */
package com.melrevex.fxvip.bean;

public class ThematicBean {

    private int category;
    private String link_args;
    private String year;
    private boolean is_display;

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getLink_args() {
        return link_args;
    }

    public void setLink_args(String link_args) {
        this.link_args = link_args;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * The getter name follows the field is_display, hence the doubled "is"; it returns false until
     * set.
     */
    public boolean isIs_display() {
        return is_display;
    }

    public void setIs_display(boolean is_display) {
        this.is_display = is_display;
    }
}
