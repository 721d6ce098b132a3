/*
 * Carries two boolean flags, is_enable and is_submitted, each false until set; the accessors are
 * named isIs_ and setIs_ because the field names already begin with is.
 */
package com.melrevex.fxvip.bean;

public class FisherFormCheckBean {

    private boolean is_enable;
    private boolean is_submitted;

    public boolean isIs_enable() {
        return is_enable;
    }

    public void setIs_enable(boolean is_enable) {
        this.is_enable = is_enable;
    }

    public boolean isIs_submitted() {
        return is_submitted;
    }

    public void setIs_submitted(boolean is_submitted) {
        this.is_submitted = is_submitted;
    }
}
