/*
 * Holds a position number next to an image address and an existence flag. It has the same image
 * and flag fields as SchoolInfoSectionBean but does not extend it and is not Serializable.
 */
package com.melrevex.fxvip.bean;

public class SearchConsultBean {
    private int position;
    private String show_img;

    private boolean is_exist;

    public int getPosition() {
        return position;
    }

    public String getShow_img() {
        return show_img;
    }

    public boolean isIs_exist() {
        return is_exist;
    }

    public void setIs_exist(boolean is_exist) {
        this.is_exist = is_exist;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setShow_img(String show_img) {
        this.show_img = show_img;
    }
}
