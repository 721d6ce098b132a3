/*
 * Holds one text-and-icon entry with a badge count, redirect data, upgrade info, a type, an image
 * address and a red-point flag. Identity rests on txt alone. Both equals and hashCode read only
 * that field, so hashed collections and list lookups treat entries with the same text as one.
 */
package com.melrevex.fxvip.bean;

import java.util.Objects;

//文字加图标
public class TxtIconBean {

    private String txt;
    private int icon;
    private int badge;
    private int custom_form_redirect_tp;
    private String custom_form_redirect_args;
    private String upgrade_link;
    /**
     * A boxed Integer, unlike the other numbers, so it can be null; unboxing a null value to int
     * throws NullPointerException.
     */
    private Integer upgrade_state;
    private int type;
    private String image_url;
    private boolean isRedPoint;

    /**
     * Leaves txt null until setTxt is called.
     */
    public TxtIconBean() {
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getBadge() {
        return badge;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }

    public int getCustom_form_redirect_tp() {
        return custom_form_redirect_tp;
    }

    public void setCustom_form_redirect_tp(int custom_form_redirect_tp) {
        this.custom_form_redirect_tp = custom_form_redirect_tp;
    }

    public String getCustom_form_redirect_args() {
        return custom_form_redirect_args;
    }

    public void setCustom_form_redirect_args(String custom_form_redirect_args) {
        this.custom_form_redirect_args = custom_form_redirect_args;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
    public Integer getUpgrade_state() {
        return upgrade_state;
    }

    public void setUpgrade_state(Integer upgrade_state) {
        this.upgrade_state = upgrade_state;
    }
    public String getUpgrade_link() {
        return upgrade_link;
    }

    public void setUpgrade_link(String upgrade_link) {
        this.upgrade_link = upgrade_link;
    }

    public boolean isRedPoint() {
        return isRedPoint;
    }

    public void setRedPoint(boolean redPoint) {
        isRedPoint = redPoint;
    }

    /**
     * Equality uses only txt, so two beans with the same text but different icon, type or badge
     * compare equal. Two beans whose txt are both null compare equal. A null txt on only one
     * side just gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        // instanceof also accepts subclasses, so a subclass instance with the same txt compares
        // equal.
        if (o instanceof TxtIconBean) {
            TxtIconBean t = (TxtIconBean) o;
            return Objects.equals(this.txt, t.txt);
        } else
            return false;
    }

    /**
     * Kept in step with equals. For txt "a" it returns Objects.hash("a") = 31 + "a".hashCode() =
     * 31 + 97 = 128, and for a null txt it returns 31. Changing txt after the bean is added to a
     * HashSet or used as a HashMap key leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(txt);
    }

    /**
     * Sets only txt; every other field keeps its default.
     */
    public TxtIconBean(String txt) {
        this.txt = txt;
    }
}
