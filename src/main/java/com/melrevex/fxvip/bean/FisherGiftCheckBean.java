/*
 * Wraps one flag, is_received, which is false until setIs_received sets it.
 */
package com.melrevex.fxvip.bean;

public class FisherGiftCheckBean {

    private boolean is_received;

    public boolean isIs_received() {
        return is_received;
    }

    public void setIs_received(boolean is_received) {
        this.is_received = is_received;
    }
}
