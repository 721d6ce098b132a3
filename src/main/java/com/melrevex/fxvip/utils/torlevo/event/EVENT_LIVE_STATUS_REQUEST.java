package com.melrevex.fxvip.utils.torlevo.event;

/**
 * 请求直播状态的事件
 */
public class EVENT_LIVE_STATUS_REQUEST {

    /**
     * 频道ID
     */
    public String channelId;

    /**
     * 是否发送直播结束通知
     */
    public boolean notifyLiveEnd;
}
