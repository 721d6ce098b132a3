/*
 * Holds one row of a feedback listing, using a subset of the detail fields, with the status text
 * kept in get_status_display, plain accessors and no logic.
 */
package com.melrevex.fxvip.bean;

public class FeedBackListBean {

    /**
     * Because the field name starts with get, its getter is getGet_status_display; setting status
     * does not change this text, and setting this text does not change status.
     */
    private String get_status_display;
    private int status;
    private int feedback_tp;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    private String get_feedback_tp_display;

    private String uuid;

    private String add_time;

    public String getGet_status_display() {
        return get_status_display;
    }

    public void setGet_status_display(String get_status_display) {
        this.get_status_display = get_status_display;
    }

    public int getFeedback_tp() {
        return feedback_tp;
    }

    public void setFeedback_tp(int feedback_tp) {
        this.feedback_tp = feedback_tp;
    }

    public String getGet_feedback_tp_display() {
        return get_feedback_tp_display;
    }

    public void setGet_feedback_tp_display(String get_feedback_tp_display) {
        this.get_feedback_tp_display = get_feedback_tp_display;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }


    /**
     * suggestion stays null until set; the class does no trimming or length check.
     */
    private String suggestion;

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }
}
