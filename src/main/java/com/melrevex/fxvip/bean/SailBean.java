/*
 * Holds one entry with a name, code, identifier, cover image, class-hour count and several date
 * and validity values, all kept as plain fields. Gson's SerializedName annotation maps one field
 * to a key with a different name.
 */
package com.melrevex.fxvip.bean;

import com.google.gson.annotations.SerializedName;

public class SailBean {

    private String add_time;
    /**
     * Gson reads and writes this field under the JSON key app_img rather than under the Java name
     * appImg.
     */
    @SerializedName("app_img")
    private String appImg;
    private int class_hours;
    private String code;
    private String deadline;
    private String name;
    private String uuid;
    /**
     * valid_days, valid_end_time and valid_type have getters but no setters. Gson writes fields
     * directly, so these three can still be filled from JSON.
     */
    private String valid_days;
    private String valid_end_time;
    private int valid_type;

    public String getAdd_time() {
        return add_time;
    }

    public String getAppImg() {
        return appImg;
    }

    public int getClass_hours() {
        return class_hours;
    }

    public String getCode() {
        return code;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }

    public String getValid_days() {
        return valid_days;
    }

    public String getValid_end_time() {
        return valid_end_time;
    }

    public int getValid_type() {
        return valid_type;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setAppImg(String appImg) {
        this.appImg = appImg;
    }

    public void setClass_hours(int class_hours) {
        this.class_hours = class_hours;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
