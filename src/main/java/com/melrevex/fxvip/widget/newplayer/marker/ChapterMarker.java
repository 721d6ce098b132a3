package com.melrevex.fxvip.widget.newplayer.marker;

import java.io.Serializable;

/**
 * A chapter point on the progress bar: where it is in the video and the title it shows.
 */
public final class ChapterMarker implements Serializable {

    private final String id;
    private final long positionMs;
    private final String title;

    public ChapterMarker(String id, long positionMs, String title) {
        this.id = id;
        this.positionMs = positionMs;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public long getPositionMs() {
        return positionMs;
    }

    public String getTitle() {
        return title;
    }
}
