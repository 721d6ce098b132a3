package com.melrevex.fxvip.bean;

import java.io.Serializable;

public class TorlevoVideoExtraBean implements Serializable {
    /**
     * ExtraInfo must also be Serializable, or Java serialization fails when this field is
     * non-null.
     */
    public ExtraInfo plv_video_detail;

    /** The player size the live room reports with the video. */
    public static class ExtraInfo implements Serializable {
        public double playerwidth;
    }
}
