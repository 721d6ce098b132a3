/*
 * Holds the details of one feedback entry as plain fields, each with a getter and setter and no
 * logic, so every value keeps its Java default (null for strings, 0 for ints) until a setter fills
 * it. Coded values sit beside their display strings: feedback_tp with get_feedback_tp_display, and
 * status with status_display. Nothing here keeps each pair in step.
 */
package com.melrevex.fxvip.bean;

public class FeedBackDetailBean {

    private String yantu_logo;
    private int status;
    private String yantu_name;
    private String resolution;
    /**
     * Declarations are spread through the class, and add_time is declared below its accessors;
     * Java allows a field to be used before its declaration, so the order here carries no meaning.
     */
    private int feedback_tp;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    private String modified_time;
    private String status_display;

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

    /**
     * The field name itself begins with get, which is why its accessors read
     * getGet_feedback_tp_display and setGet_feedback_tp_display.
     */
    private String get_feedback_tp_display;

    private String uuid;

    private String add_time;


    public String getYantu_logo() {
        return yantu_logo;
    }

    public void setYantu_logo(String yantu_logo) {
        this.yantu_logo = yantu_logo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getYantu_name() {
        return yantu_name;
    }

    public void setYantu_name(String yantu_name) {
        this.yantu_name = yantu_name;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getModified_time() {
        return modified_time;
    }

    public void setModified_time(String modified_time) {
        this.modified_time = modified_time;
    }

    public String getStatus_display() {
        return status_display;
    }

    public void setStatus_display(String status_display) {
        this.status_display = status_display;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    private String suggestion;

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }
}
