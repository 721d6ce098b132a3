/*
 * Maps the two playback orientations to the integer codes 3 and 4 and back, and flips either one
 * to the other.
 */
package com.melrevex.fxvip.widget.newplayer;

/**
 * 播放方向
 */
public enum ScreenDirection {
    LAND_SCAPE(3),
    PORTRAIT(4);

    private final int code;

    ScreenDirection(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Any code other than 3 or 4 yields null, so callers must check the result before using it.
     */
    public static ScreenDirection fromCode(int code) {
        switch (code) {
            case 3:
                return LAND_SCAPE;
            case 4:
                return PORTRAIT;
            default:
                return null;
        }
    }
    /**
     * A null argument throws a NullPointerException at the switch rather than reaching default.
     */
    public static ScreenDirection opposite(ScreenDirection screenDirection) {
        switch (screenDirection) {
            case LAND_SCAPE:
                return PORTRAIT;
            case PORTRAIT:
                return LAND_SCAPE;
            default:
                return null;
        }
    }

}
