/*
 * String constants for recognizing history messages: uid values for custom and reward messages,
 * the image message's msgSource, and the custom message type.
 */
package com.melrevex.fxvip.utils.torlevo;

public class TorlevoHistoryConstant {
    /**
     * 自定义消息的uid
     */
    public static final String UID_CUSTOMMSG = "2";
    /**
     * 打赏消息的uid
     */
    public static final String UID_REWARD = "1";
    /**
     * 图片消息的msgSource
     */
    public static final String MSGSOURCE_CHATIMG = "chatImg";
    /**
     * 自定义消息的消息类型
     */
    public static final String MSGTYPE_CUSTOMMESSAGE = "customMessage";

}
