/*
 * Answers every request at once with an empty marker list and ignores the key; a null callback is
 * skipped.
 */
package com.melrevex.fxvip.widget.newplayer.marker;

import java.util.Collections;

public final class EmptyChapterMarkerProvider implements ChapterMarkerProvider {

    @Override
    public void loadMarkers(String providerKey, Callback callback) {
        if (callback != null) {
            callback.onMarkersLoaded(Collections.emptyList());
        }
    }
}
