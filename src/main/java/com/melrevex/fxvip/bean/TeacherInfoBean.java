/*
 * Plain Serializable holder for a teacher. Every field has a matching getter and setter, so the
 * object can be built from a response or filled in by hand. No serialVersionUID is declared, so
 * Java derives one from the class shape, and adding or removing fields changes it.
 */
package com.melrevex.fxvip.bean;

import java.io.Serializable;

/**
 * A teacher of a course as the course and study lists give it.
 */
public class TeacherInfoBean implements Serializable {
    /**
     * All identifiers and the number are kept as strings, so any use of them as numbers needs
     * parsing by the caller.
     */
    private String uuid;
    private String number;
    private String name;
    private String image;
    private String introduce;
    /**
     * A teacher's video can come as an id, as a URL or as both. Nothing here chooses between them.
     */
    private String video_id;
    private String video_url;
    private String time;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
