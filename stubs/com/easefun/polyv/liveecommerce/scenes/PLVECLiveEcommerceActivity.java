// Stand-in for the live UI SDK's e-commerce live scene. Its live streaming engine can't be had,
// so a launch starts nothing and reports that the scene is not available.
package com.easefun.polyv.liveecommerce.scenes;

import android.app.Activity;
import android.os.Bundle;

import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.pelrinex.livescenes.config.PLVLiveChannelType;
import com.pelrinex.livescenes.playback.video.PLVPlaybackListType;

public class PLVECLiveEcommerceActivity extends Activity {
    static final String NOT_AVAILABLE = "直播场景不可用";

    public static PLVLaunchResult launchLive(Activity activity, String channelId, PLVLiveChannelType channelType, String uuid,
                                             String viewerId, String viewerName, String viewerAvatar, Bundle extras) {
        return PLVLaunchResult.error(NOT_AVAILABLE);
    }

    public static PLVLaunchResult launchPlayback(Activity activity, String channelId, String videoId, String viewerId,
                                                 String viewerName, String viewerAvatar, PLVPlaybackListType listType,
                                                 Bundle extras) {
        return PLVLaunchResult.error(NOT_AVAILABLE);
    }
}
