// Stand-in for the live UI SDK's scenes and the channel types each supports.
package com.easefun.polyv.livecommon.module.config;

import com.pelrinex.livescenes.config.PLVLiveChannelType;

public enum PLVLiveScene {
    CLOUDCLASS,
    ECOMMERCE;

    public static boolean isCloudClassSceneSupportType(PLVLiveChannelType type) {
        return type == PLVLiveChannelType.PPT || type == PLVLiveChannelType.ALONE;
    }

    public static boolean isLiveEcommerceSceneSupportType(PLVLiveChannelType type) {
        return type == PLVLiveChannelType.ALONE;
    }
}
