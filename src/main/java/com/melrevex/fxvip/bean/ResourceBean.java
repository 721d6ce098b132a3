package com.melrevex.fxvip.bean;

/**
 * A resource of a course section; type_id 0 is a video.
 */
public class ResourceBean {
    private int type_id;
    private String video_id;

    public int getType_id() {
        return type_id;
    }

    public String getVideo_id() {
        return video_id;
    }
}
