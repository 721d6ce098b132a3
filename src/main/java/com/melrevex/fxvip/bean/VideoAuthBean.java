/*
 * Holds a play address, a click record int, a sign string and a ts value. Only getters exist, so
 * the fields are filled by reflection, such as a deserializer, or stay at their defaults.
 */
package com.melrevex.fxvip.bean;

public class VideoAuthBean {

    private String play_safe_url;
    private int click_record;
    private String sign;
    /**
     * A boxed Long that is null when unset; unboxing it to long then throws NullPointerException.
     */
    private Long ts;

    public String getPlay_safe_url() {
        return play_safe_url;
    }

    public int getClick_record() {
        return click_record;
    }

    public String getSign() {
        return sign;
    }

    public Long getTs() {
        return ts;
    }

}
