/*
 * Holds one switch saying whether refunds are open; it is false until set.
 */
package com.melrevex.fxvip.bean;

public class SettingBean{
    private boolean is_refund_open;

    public boolean isIs_refund_open() {
        return is_refund_open;
    }

    public void setIs_refund_open(boolean is_refund_open) {
        this.is_refund_open = is_refund_open;
    }
}
