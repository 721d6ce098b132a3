/*
 * Serializable holder for one bottom item's icon and selection data, with plain getters and
 * setters and no logic. Images appear in several forms: an int icon, an icon_image string with a
 * separate icon_image_url, and path and URL string pairs for the selected and unselected states. A
 * boolean is_enable flag completes the record.
 */
package com.melrevex.fxvip.bean;

import java.io.Serializable;

/**
 * Every field is a String or a primitive, so instances serialize without extra handling.
 */
public class BottomItemBean implements Serializable {
    private String icon_name;

    /**
     * The selected and unselected states each have both a path field and a URL field; nothing here
     * decides which one callers should read.
     */
    private String select_image_path;

    private String uuid;

    /**
     * A primitive int, so it reads 0 when unset, which cannot be told apart from an explicit 0.
     */
    private int icon;

    private String icon_image;

    private String select_image_url;

    private String unselect_image_path;

    private String unselect_image_url;

    /**
     * Defaults to false until set; the getter is named isIs_enable to follow the field name.
     */
    private boolean is_enable;

    /**
     * Separate from icon_image; setting one never updates the other.
     */
    private String icon_image_url;

    public String getIcon_name() {
        return icon_name;
    }

    public void setIcon_name(String icon_name) {
        this.icon_name = icon_name;
    }

    public String getSelect_image_path() {
        return select_image_path;
    }

    public void setSelect_image_path(String select_image_path) {
        this.select_image_path = select_image_path;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getIcon_image() {
        return icon_image;
    }

    public void setIcon_image(String icon_image) {
        this.icon_image = icon_image;
    }

    public String getSelect_image_url() {
        return select_image_url;
    }

    public void setSelect_image_url(String select_image_url) {
        this.select_image_url = select_image_url;
    }

    public String getUnselect_image_path() {
        return unselect_image_path;
    }

    public void setUnselect_image_path(String unselect_image_path) {
        this.unselect_image_path = unselect_image_path;
    }

    public String getUnselect_image_url() {
        return unselect_image_url;
    }

    public void setUnselect_image_url(String unselect_image_url) {
        this.unselect_image_url = unselect_image_url;
    }

    public boolean isIs_enable() {
        return is_enable;
    }

    public void setIs_enable(boolean is_enable) {
        this.is_enable = is_enable;
    }

    public String getIcon_image_url() {
        return icon_image_url;
    }

    public void setIcon_image_url(String icon_image_url) {
        this.icon_image_url = icon_image_url;
    }
}
