package com.melrevex.fxvip.bean;

/**
 * A reason for cancelling an order. category 1 asks the user for a text of their own.
 */
public class CancelReansonBean {
    private String uuid;
    private int category;
    private String name;

    public String getUuid() {
        return uuid;
    }

    public int getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }
}
