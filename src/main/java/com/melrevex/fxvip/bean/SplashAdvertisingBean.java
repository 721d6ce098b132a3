/*
 * Keeps one advertisement record as plain properties with no logic: an image, a display window
 * held as start and end time strings, a display strategy and a redirect type, each an int code
 * beside a _display text, redirect arguments, an int show_time, a uuid and a separate long show
 * time. Nothing is parsed or checked here, and the class implements Serializable, so every field
 * travels with it through Java serialization.
 */
package com.melrevex.fxvip.bean;

import java.io.Serializable;

public class SplashAdvertisingBean implements Serializable {

    private int display_strategy;
    private String display_strategy_display;
    private String end_time;
    private String image;
    private String redirect_args;
    private int redirect_tp;
    private String redirect_tp_display;
    private long mShowTime;//展示时长
    private int show_time;
    private String start_time;
    private String uuid;
    public int getDisplay_strategy() {
        return display_strategy;
    }

    public String getDisplay_strategy_display() {
        return display_strategy_display;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getImage() {
        return image;
    }

    public String getRedirect_args() {
        return redirect_args;
    }

    public int getRedirect_tp() {
        return redirect_tp;
    }

    public String getRedirect_tp_display() {
        return redirect_tp_display;
    }

    /**
     * getShowTime and setShowTime work on the long mShowTime, not on the int show_time, which is
     * reached only through getShow_time and setShow_time; the two values never update each other.
     */
    public long getShowTime() { return mShowTime;  }

    public void  setShowTime(long mShowTime){ this.mShowTime = mShowTime; }

    public int getShow_time() {
        return show_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getUuid() {
        return uuid;
    }

    public void setDisplay_strategy(int display_strategy) {
        this.display_strategy = display_strategy;
    }

    public void setDisplay_strategy_display(String display_strategy_display) {
        this.display_strategy_display = display_strategy_display;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setRedirect_args(String redirect_args) {
        this.redirect_args = redirect_args;
    }

    public void setRedirect_tp(int redirect_tp) {
        this.redirect_tp = redirect_tp;
    }

    public void setRedirect_tp_display(String redirect_tp_display) {
        this.redirect_tp_display = redirect_tp_display;
    }

    public void setShow_time(int show_time) {
        this.show_time = show_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
