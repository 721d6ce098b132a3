/*
 * Groups CodeBean entries into two lists, common and major; each is returned by reference and is
 * null until set.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

public class FocusClassBean {

    private List<CodeBean> common;
    private List<CodeBean> major;

    public List<CodeBean> getCommon() {
        return common;
    }

    public void setCommon(List<CodeBean> common) {
        this.common = common;
    }

    public List<CodeBean> getMajor() {
        return major;
    }

    public void setMajor(List<CodeBean> major) {
        this.major = major;
    }


}
