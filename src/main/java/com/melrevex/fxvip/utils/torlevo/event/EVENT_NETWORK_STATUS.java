package com.melrevex.fxvip.utils.torlevo.event;

/**
 * 网络状态转换事件
 */
public class EVENT_NETWORK_STATUS {

    /**
     * wifi转移动网络
     */
    public boolean isWifiTo4G;
}
