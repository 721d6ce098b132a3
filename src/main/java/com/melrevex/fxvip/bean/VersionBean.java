/*
 * Describes one app release: download address, notes, version and build strings, two flags,
 * platform and icon. It has plain accessors only, and nothing here compares versions.
 */
package com.melrevex.fxvip.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 功能：平台的应用版本
 */
public class VersionBean {

    private String update_url;
    private String content;
    /**
     * version and build are strings, so any ordering needs parsing by the caller; compared as
     * text, "10" sorts before "9".
     */
    private String version;
    private String build;
    private boolean is_necessary;
    private boolean is_examine;
    private String platform;

    public String getUpdate_url() {
        return update_url;
    }

    public void setUpdate_url(String update_url) {
        this.update_url = update_url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getBuild() {
        return build;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public boolean isIs_necessary() {
        return is_necessary;
    }

    public void setIs_necessary(boolean is_necessary) {
        this.is_necessary = is_necessary;
    }

    public boolean isIs_examine() {
        return is_examine;
    }

    public void setIs_examine(boolean is_examine) {
        this.is_examine = is_examine;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * With Gson, this field is read from and written to the key "app_icon". The other fields have
     * no annotation, so their keys are their field names.
     */
    @SerializedName("app_icon")
    private String appIcon;

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

}
