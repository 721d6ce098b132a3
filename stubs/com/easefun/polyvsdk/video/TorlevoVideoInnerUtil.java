// Stand-in for the video SDK's inner video util: the play address of a video at a bit rate, from
// the addresses its video JSON lists, with the play id added.
package com.easefun.polyvsdk.video;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.vo.TorlevoVideoVO;

import java.util.List;

public class TorlevoVideoInnerUtil {
    private TorlevoVideoInnerUtil() {
    }

    public static String getPlayPathByBitrate(String pid, PolyvBitRate bitRate, int route, boolean isMustFromLocal,
                                              boolean isAudio, TorlevoVideoVO video) {
        List<String> paths = video.getHls();
        if (paths.isEmpty()) return null;
        int index = bitRate == PolyvBitRate.ziDong ? paths.size() - 1 : Math.min(bitRate.getNum(), paths.size()) - 1;
        String path = paths.get(Math.max(0, index));
        return path + (path.contains("?") ? "&" : "?") + "pid=" + pid;
    }
}
