/*
 * Holds four private string values, each exposed only through a getter; the class declares no
 * setter or constructor that assigns them.
 */
package com.melrevex.fxvip.bean.entity;

public class JDPayEntity {

    private String merchant;
    private String appID;
    private String orderid;
    private String signData;

    public String getAppID() {
        return appID;
    }

    public String getMerchant() {
        return merchant;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getSignData() {
        return signData;
    }
}
