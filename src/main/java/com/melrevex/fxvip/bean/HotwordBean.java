package com.melrevex.fxvip.bean;

/**
 * A hot search word. tp 9 means args is the keyword to search; otherwise tp and args are a
 * redirect.
 */
public class HotwordBean {
    private String uuid;
    private String name;
    private String image;
    private int tp;
    private String args;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getTp() {
        return tp;
    }

    public String getArgs() {
        return args;
    }
}
