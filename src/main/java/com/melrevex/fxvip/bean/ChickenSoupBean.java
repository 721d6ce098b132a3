package com.melrevex.fxvip.bean;

/**
 * The daily motto shown on the mine page.
 */
public class ChickenSoupBean {
    private String content;

    public String getContent() {
        return content;
    }
}
