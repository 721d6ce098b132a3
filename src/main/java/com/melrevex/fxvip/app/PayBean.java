package com.melrevex.fxvip.app;

/**
 * One payment mode of the pay lists: its icon, its name and the pay type sent with the order
 * (0 Alipay, 1 WeChat Pay).
 */
public class PayBean {

    private int iconRes;
    private int payType;
    private String name;

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
