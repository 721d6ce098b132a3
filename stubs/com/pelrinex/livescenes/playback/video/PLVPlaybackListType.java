// Stand-in for the live SDK's playback list types.
package com.pelrinex.livescenes.playback.video;

public enum PLVPlaybackListType {
    PLAYBACK,
    VOD
}
