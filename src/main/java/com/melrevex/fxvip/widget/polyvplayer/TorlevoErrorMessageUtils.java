package com.melrevex.fxvip.widget.polyvplayer;

import com.easefun.polyvsdk.video.TorlevoPlayErrorReason;

/**
 * The message a play error shows, and whether playing again can help.
 */
public class TorlevoErrorMessageUtils {

    public static String getErrorMessage(int errorCode) {
        switch (errorCode) {
            case TorlevoPlayErrorReason.VID_ERROR:
                return "视频id为空，无法播放";
            case TorlevoPlayErrorReason.LOADING_VIDEO_ERROR:
                return "视频信息加载失败，请检查网络后重试";
            case TorlevoPlayErrorReason.VIDEO_TOKEN_ERROR:
                return "获取播放授权失败，请重试";
            case TorlevoPlayErrorReason.LOCAL_VIEWO_FILE_NOT_EXIST:
                return "本地视频文件不存在，请重新下载";
            default:
                return "视频播放失败(" + errorCode + ")，请重试";
        }
    }

    /**
     * An empty video id or a missing local file stays wrong however often it is played again.
     */
    public static boolean canRetry(int errorCode) {
        return errorCode != TorlevoPlayErrorReason.VID_ERROR
                && errorCode != TorlevoPlayErrorReason.LOCAL_VIEWO_FILE_NOT_EXIST;
    }
}
