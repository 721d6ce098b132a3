/*
 * Holds one notice record: name, subtitle, image, start and end strings, a time_display text, a
 * sort value and a uuid, each with a getter and setter. It implements Serializable, and every
 * field is a String or int, so an instance goes through Java serialization whole.
 */
package com.melrevex.fxvip.bean;

import java.io.Serializable;

public class LiveNoticeBean implements Serializable {

    /**
     * Stored as a String here, while LiveInfoBean and LivingBean store classroom as an int.
     * Copying the value between them needs an explicit conversion.
     */
    private String classroom;
    private String end_time;
    private String image;
    private String name;
    /**
     * Primitive int that reads 0 when never set.
     */
    private int sort;
    private String start_time;
    private String sub_title;
    private String time_display;
    private String uuid;

    public String getClassroom() {
        return classroom;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getTime_display() {
        return time_display;
    }

    public String getUuid() {
        return uuid;
    }

    public void setClassroom(String classroom) {
        this.classroom = classroom;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setTime_display(String time_display) {
        this.time_display = time_display;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
