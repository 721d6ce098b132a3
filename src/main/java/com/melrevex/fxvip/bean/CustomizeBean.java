/*
 * Holds a ready-made price text and three display flags; the flags default to false when absent.
 * It has no logic beyond accessors and, unlike the other beans, does not implement Serializable.
 */
package com.melrevex.fxvip.bean;

public class CustomizeBean {
    /**
     * Stored as ready-to-show text; nothing here parses an amount from it.
     */
    private String customize_course_price_text; // ¥10/讲
    private boolean has_audition; // 是否有试看课程
    private boolean is_show_customize; // 是否展示定制课程入口
    private boolean is_show_price; // 是否展示价格

    public String getCustomize_course_price_text() {
        return customize_course_price_text;
    }

    public void setCustomize_course_price_text(String customize_course_price_text) {
        this.customize_course_price_text = customize_course_price_text;
    }

    public boolean isHas_audition() {
        return has_audition;
    }

    public void setHas_audition(boolean has_audition) {
        this.has_audition = has_audition;
    }

    public boolean isIs_show_customize() {
        return is_show_customize;
    }

    public void setIs_show_customize(boolean is_show_customize) {
        this.is_show_customize = is_show_customize;
    }

    public boolean isIs_show_price() {
        return is_show_price;
    }

    public void setIs_show_price(boolean is_show_price) {
        this.is_show_price = is_show_price;
    }
}
