/*
 * Four result values; isOpenFailure is true only for ZHUOYI_INVALID_SERVICE_LINK and
 * ZHUOYI_OPEN_FAILED.
 */
package com.melrevex.fxvip.utils;

public enum WechatServiceChatOpenResult {
    LEGACY_SDK_PATH,
    ZHUOYI_OPENED,
    ZHUOYI_INVALID_SERVICE_LINK,
    ZHUOYI_OPEN_FAILED;

    public final boolean isOpenFailure() {
        return this == ZHUOYI_INVALID_SERVICE_LINK || this == ZHUOYI_OPEN_FAILED;
    }
}
