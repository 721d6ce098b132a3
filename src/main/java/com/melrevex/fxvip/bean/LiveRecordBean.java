/*
 * Describes one recorded video file by ids, URL, format, byte size and duration through plain
 * accessors. It implements Serializable, and every field is a String, int or long, so it
 * serializes in full.
 */
package com.melrevex.fxvip.bean;

import java.io.Serializable;

public class LiveRecordBean implements Serializable {

    /**
     * Stored as a long, so sizes above 2,147,483,647 bytes (about 2 GiB) fit without the overflow
     * an int would have.
     */
    private long bytes_size;
    private int duration;
    private String file_format;
    private String file_id;
    private String video_id;
    private String video_url;

    public long getBytes_size() {
        return bytes_size;
    }

    public int getDuration() {
        return duration;
    }

    public String getFile_format() {
        return file_format;
    }

    public String getFile_id() {
        return file_id;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setBytes_size(long bytes_size) {
        this.bytes_size = bytes_size;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFile_format(String file_format) {
        this.file_format = file_format;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
