package com.melrevex.fxvip.bean;

/**
 * Whether the feedback entry shows its red dot (the user has unread replies).
 */
public class ShowReadPointBean {
    private boolean display;

    public boolean isDisplay() {
        return display;
    }
}
