package com.melrevex.fxvip.bean;

/**
 * The unread-message badge tip. No field of it is read.
 */
public class MessageUnreadBadgeTip {
}
