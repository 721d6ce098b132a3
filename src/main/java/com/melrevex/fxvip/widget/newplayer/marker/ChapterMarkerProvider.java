/*
 * Contract for loading the chapter markers for a key and handing them to a callback.
 */
package com.melrevex.fxvip.widget.newplayer.marker;

import java.util.List;

public interface ChapterMarkerProvider {

    interface Callback {
        void onMarkersLoaded(List<ChapterMarker> markers);
    }

    void loadMarkers(String providerKey, Callback callback);
}
