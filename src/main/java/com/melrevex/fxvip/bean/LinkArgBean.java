/*
 * Wraps a single link_args string with one getter and one setter.
 */
package com.melrevex.fxvip.bean;

public class LinkArgBean {

    private String link_args;

    public String getLink_args() {
        return link_args;
    }

    public void setLink_args(String link_args) {
        this.link_args = link_args;
    }
}
