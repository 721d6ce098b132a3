/*
 * Holds the data of one replay recording: start, end and duration values, file size, format and
 * ids, a channel name with a deleted flag, a video id and address, and a nested extra-data object.
 * Every accessor stores or returns its field unchanged. Nothing here keeps start_time, end_time
 * and duration consistent with one another.
 */
package com.melrevex.fxvip.bean;

import java.io.Serializable;

/**
 * @Description 空中课堂回放
 */
public class RtcRecordBean implements Serializable {
    private long bytes_size;//文件大小
    private long duration;//持续时间
    private long end_time;//结束时间
    /**
     * Java serialization writes this nested object too, so serializing a record whose extra_data
     * is non-null fails with NotSerializableException unless TorlevoVideoExtraBean is itself
     * serializable.
     */
    private TorlevoVideoExtraBean extra_data;
    private String file_format;
    private String file_id;
    private int live_mode;
    private String plv_channel;
    private boolean plv_channel_deleted;
    private long start_time;
    /**
     * time is an int while duration is a long; both are stored as given and nothing converts one
     * into the other.
     */
    private int time;
    private String video_id;
    private String video_url;

    public long getBytes_size() {
        return bytes_size;
    }

    public long getDuration() {
        return duration;
    }

    public long getEnd_time() {
        return end_time;
    }

    public TorlevoVideoExtraBean getExtra_data() {
        return extra_data;
    }

    public String getFile_format() {
        return file_format;
    }

    public String getFile_id() {
        return file_id;
    }

    public int getLive_mode() {
        return live_mode;
    }

    public String getPlv_channel() {
        return plv_channel;
    }

    public long getStart_time() {
        return start_time;
    }

    public int getTime() {
        return time;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getVideo_url() {
        return video_url;
    }

    /**
     * The boolean accessor keeps the field's underscore name after an is prefix, as the other flag
     * accessors in these beans do.
     */
    public boolean isPlv_channel_deleted() {
        return plv_channel_deleted;
    }

    public void setBytes_size(long bytes_size) {
        this.bytes_size = bytes_size;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setExtra_data(TorlevoVideoExtraBean extra_data) {
        this.extra_data = extra_data;
    }

    public void setFile_format(String file_format) {
        this.file_format = file_format;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public void setLive_mode(int live_mode) {
        this.live_mode = live_mode;
    }

    public void setPlv_channel(String plv_channel) {
        this.plv_channel = plv_channel;
    }

    public void setPlv_channel_deleted(boolean plv_channel_deleted) {
        this.plv_channel_deleted = plv_channel_deleted;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
