package com.melrevex.fxvip.bean.body;

/**
 * Has the same fields as WechatMessageBody plus a url string.
 */
public class WechatMessageQrCodeBody {
    public String openid;
    public String platform;
    public int scene;
    public String template_id;
    public String url;
}
