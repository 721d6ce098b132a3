package com.melrevex.fxvip.bean.body;

/**
 * Feedback request fields: an int type code plus contact and description text.
 */
public class FeedbackBody {
    public int feedback_tp;
    //反馈联系方式
    public String contact;
    //反馈问题描述
    public String suggestion;
}
