/*
 * Holds string constants that name camera features, each a lowercase, hyphenated key usable where
 * a feature name string is expected.
 */
package com.ss.android.ttvecamera.framework;

public class TECameraFeature {
    public static final String HIGH_FPS = "high-fps";
    public static final String ZSL = "zsl";
    public static final String VIDEO_HDR = "video-hdr";
    public static final String WIDE_ANGLE = "wide-angle";
    public static final String STABILIZATION = "stabilization";
    public static final String ANTI_BINDING = "anti-binding";
    public static final String BODY_BEAUTY = "body-beauty";
}
