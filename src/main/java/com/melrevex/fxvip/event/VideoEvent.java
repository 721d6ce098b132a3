/*
 * Carries a single video URL through a plain field with a getter and a setter.
 */
package com.melrevex.fxvip.event;

public class VideoEvent {

    String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
