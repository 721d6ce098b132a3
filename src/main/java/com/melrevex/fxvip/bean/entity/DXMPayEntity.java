/*
 * Holds four string fields; only url is exposed, through a getter.
 */
package com.melrevex.fxvip.bean.entity;

public class DXMPayEntity {
    private String expire_seconds;
    private String url;
    private String ticket;
    private String source;

    public String getUrl() {
        return url;
    }
}
