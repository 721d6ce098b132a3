// Stand-in for the video SDK's play error reasons, the codes its video view reports.
package com.easefun.polyvsdk.video;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TorlevoPlayErrorReason {
    /** The video id is empty. */
    public static final int VID_ERROR = 20001;
    /** The video's JSON could not be loaded (no server, no offline copy). */
    public static final int LOADING_VIDEO_ERROR = 20003;
    /** The play token was refused or empty. */
    public static final int VIDEO_TOKEN_ERROR = 20010;
    /** A local file to play does not exist. */
    public static final int LOCAL_VIEWO_FILE_NOT_EXIST = 20014;

    @IntDef({VID_ERROR, LOADING_VIDEO_ERROR, VIDEO_TOKEN_ERROR, LOCAL_VIEWO_FILE_NOT_EXIST})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayErrorReason {
    }
}
