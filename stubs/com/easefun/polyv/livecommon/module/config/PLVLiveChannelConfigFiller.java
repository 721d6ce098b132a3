// Stand-in for the live UI SDK's channel config filler: it keeps the account, user and channel the
// app sets before entering a live scene.
package com.easefun.polyv.livecommon.module.config;

public class PLVLiveChannelConfigFiller {
    private static String appId;
    private static String accountId;
    private static String accountToken;
    private static String userId;
    private static String userName;
    private static String channelId;
    private static boolean live;

    public static void setupAccount(String appId, String accountId, String accountToken) {
        PLVLiveChannelConfigFiller.appId = appId;
        PLVLiveChannelConfigFiller.accountId = accountId;
        PLVLiveChannelConfigFiller.accountToken = accountToken;
    }

    public static void setupUser(String userId, String userName) {
        PLVLiveChannelConfigFiller.userId = userId;
        PLVLiveChannelConfigFiller.userName = userName;
    }

    public static void setupChannelId(String channelId) {
        PLVLiveChannelConfigFiller.channelId = channelId;
    }

    public static void setIsLive(boolean live) {
        PLVLiveChannelConfigFiller.live = live;
    }

    public static String getChannelId() {
        return channelId;
    }

    public static String getUserId() {
        return userId;
    }

    public static boolean isLive() {
        return live;
    }
}
