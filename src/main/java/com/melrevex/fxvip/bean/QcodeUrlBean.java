package com.melrevex.fxvip.bean;

/**
 * The QR code (an image URL) of a WeChat customer-service or group contact.
 */
public class QcodeUrlBean {
    private String qrcode_url;

    public String getQrcode_url() {
        return qrcode_url;
    }
}
