/*
 * Serves a fixed marker list supplied at construction, optionally limited to one provider key.
 */
package com.melrevex.fxvip.widget.newplayer.marker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InjectedChapterMarkerProvider implements ChapterMarkerProvider {

    private final String providerKey;
    private final List<ChapterMarker> markers;

    public InjectedChapterMarkerProvider(List<ChapterMarker> markers) {
        this(null, markers);
    }

    public InjectedChapterMarkerProvider(String providerKey, List<ChapterMarker> markers) {
        this.providerKey = providerKey;
        // The input is copied and wrapped read-only, so later changes by the caller don't show
        // through; null becomes an empty list.
        List<ChapterMarker> safeMarkers = markers == null
                ? Collections.<ChapterMarker>emptyList()
                : new ArrayList<ChapterMarker>(markers);
        this.markers = Collections.unmodifiableList(safeMarkers);
    }

    @Override
    public void loadMarkers(String requestedProviderKey, Callback callback) {
        if (callback == null) {
            return;
        }
        // A null stored key matches any request. Otherwise only an equal requested key gets the
        // markers, and any other key, including null, gets an empty list.
        boolean keyMatches = providerKey == null || providerKey.equals(requestedProviderKey);
        callback.onMarkersLoaded(keyMatches ? markers : Collections.<ChapterMarker>emptyList());
    }
}
