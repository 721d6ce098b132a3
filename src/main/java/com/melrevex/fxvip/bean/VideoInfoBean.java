/*
 * Holds the details of one video: its id, name, cover, size, duration and time values, audio text,
 * question and paper ids, order index, collection and try-watch flags, and a link to the previous
 * video. Values are stored and returned through plain accessors with no checks, and the accessor
 * names keep the snake_case field names.
 */
package com.melrevex.fxvip.bean;

import java.io.Serializable;

/**
 * Implements Serializable, so Java serialization of an instance needs every non-transient field
 * type to be serializable as well, including the NextVideoInfoBean held in prev_video_info, or it
 * fails with NotSerializableException.
 */
public class VideoInfoBean extends NextVideoInfo implements Serializable {
    private String video_id;


    private String audio_text;
    private String auth;
    private String cover;
    private int duration;
    private String number;
    private String question_id;
    /**
     * size is kept as a String while duration and time are ints, and nothing here converts between
     * them.
     */
    private String size;
    private int time;
    private String video_name;
    private String order_idx;
    private boolean is_collect;

    //收藏
    private boolean is_question_collect = false;
    /**
     * Typed as NextVideoInfoBean rather than this class, and it stays null until
     * setPrev_video_info is called.
     */
    private NextVideoInfoBean prev_video_info;
    private String paper_uuid;

    /**
     * An int rather than a boolean, so it reads 0 until it is set.
     */
    private int is_intelligence;//是否智录
    private String video_image;//视频截图
    /**
     * Its accessors are isTryWatch and setTryWatch, so bean tools see a property named tryWatch,
     * unlike the snake_case fields.
     */
    private boolean isTryWatch;


    public String getAudio_text() {
        return audio_text;
    }

    public String getAuth() {
        return auth;
    }

    public String getCover() {
        return cover;
    }

    public int getDuration() {
        return duration;
    }

    public int getIs_intelligence() {
        return is_intelligence;
    }

    public String getNumber() {
        return number;
    }

    public String getOrder_idx() {
        return order_idx;
    }

    public String getPaper_uuid() {
        return paper_uuid;
    }

    public NextVideoInfoBean getPrev_video_info() {
        return prev_video_info;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public String getSize() {
        return size;
    }

    public int getTime() {
        return time;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getVideo_image() {
        return video_image;
    }

    public String getVideo_name() {
        return video_name;
    }

    public boolean isIs_collect() {
        return is_collect;
    }

    public boolean isIs_question_collect() {
        return is_question_collect;
    }

    public boolean isTryWatch() {
        return isTryWatch;
    }

    public void setAudio_text(String audio_text) {
        this.audio_text = audio_text;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    public void setIs_intelligence(int is_intelligence) {
        this.is_intelligence = is_intelligence;
    }

    public void setIs_question_collect(boolean is_question_collect) {
        this.is_question_collect = is_question_collect;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrder_idx(String order_idx) {
        this.order_idx = order_idx;
    }

    public void setPrev_video_info(NextVideoInfoBean prev_video_info) {
        this.prev_video_info = prev_video_info;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTryWatch(boolean tryWatch) {
        isTryWatch = tryWatch;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

}
