/*
 * Carries one push message: an id, title, content, image url, two int type codes and an args
 * string. It implements Serializable so it can pass through Java serialization.
 */
package com.melrevex.fxvip.bean;

import java.io.Serializable;

/**
 * desc: 推送消息Bean。
 */
public class NoticeBean implements Serializable {
    /**
     * nid is a plain String id, and nothing here enforces that it is unique.
     */
    private String nid;
    private String title;
    private String content;
    private String image_url;
    private int ntp;//基础通知类型标识
    /**
     * args is a single unparsed String. Nothing here links it to ntp or rtp, which both read 0
     * when unset.
     */
    private String args;
    private int rtp;//跳转类型


    public String getArgs() {
        return args;
    }

    public String getContent() {
        return content;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getNid() {
        return nid;
    }

    public int getNtp() {
        return ntp;
    }

    public int getRtp() {
        return rtp;
    }

    public String getTitle() {
        return title;
    }

    public void setArgs(String args) {
        this.args = args;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public void setNtp(int ntp) {
        this.ntp = ntp;
    }

    public void setRtp(int rtp) {
        this.rtp = rtp;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
