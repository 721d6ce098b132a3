package com.melrevex.fxvip.utils.torlevo.event;

/**
 *  获取直播状态的回调返回事件
 */
public class EVENT_LIVE_STATUS_CALLBACK {

    /**
     * 请求成功还是失败
     */
    public boolean success;

    /**
     * 请求成功时返回的直播状态
     */
    public int status;

}
