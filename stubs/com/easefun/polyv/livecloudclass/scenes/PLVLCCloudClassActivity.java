// Stand-in for the live UI SDK's cloud-class live scene. Its live streaming engine can't be had,
// so a launch starts nothing and reports that the scene is not available.
package com.easefun.polyv.livecloudclass.scenes;

import android.app.Activity;
import android.os.Bundle;

import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.pelrinex.livescenes.config.PLVLiveChannelType;
import com.pelrinex.livescenes.playback.video.PLVPlaybackListType;

public class PLVLCCloudClassActivity extends Activity {
    static final String NOT_AVAILABLE = "直播场景不可用";

    public static PLVLaunchResult launchLive(Activity activity, String channelId, PLVLiveChannelType channelType,
                                             String viewerId, String viewerName, String viewerAvatar, Bundle extras) {
        return PLVLaunchResult.error(NOT_AVAILABLE);
    }

    public static PLVLaunchResult launchPlayback(Activity activity, String from, String channelId, PLVLiveChannelType channelType,
                                                 String videoId, String tempStoreFileId, String viewerId, String viewerName,
                                                 String viewerAvatar, PLVPlaybackListType listType, Bundle extras) {
        return PLVLaunchResult.error(NOT_AVAILABLE);
    }
}
