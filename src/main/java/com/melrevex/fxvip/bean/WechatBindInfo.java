/*
 * Holds two read-only flags for WeChat binding and subscription, stored as boxed Booleans so
 * either getter can return null.
 */
package com.melrevex.fxvip.bean;

public class WechatBindInfo {
    private Boolean is_bind_wechat;
    private Boolean is_subscribe;

    public Boolean getIs_bind_wechat() {
        return is_bind_wechat;
    }

    public Boolean getIs_subscribe() {
        return is_subscribe;
    }
}
