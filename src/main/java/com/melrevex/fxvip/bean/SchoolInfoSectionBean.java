/*
 * Holds an image address and an existence flag. It is Serializable and is the base class of
 * SocialWrapperBean, so both fields are also part of every SocialWrapperBean.
 */
package com.melrevex.fxvip.bean;

import java.io.Serializable;

public class SchoolInfoSectionBean implements Serializable {
    private String show_img;
    private boolean is_exist;

    public String getShow_img() {
        return show_img;
    }

    public boolean isIs_exist() {
        return is_exist;
    }

    public void setIs_exist(boolean is_exist) {
        this.is_exist = is_exist;
    }

    public void setShow_img(String show_img) {
        this.show_img = show_img;
    }
}
