package com.melrevex.fxvip.bean.body;

/**
 * Holds openid, platform, scene and template_id as public fields.
 */
public class WechatMessageBody {

    public String openid;
    public String platform;
    public int scene;
    public String template_id;
}
