/*
 * Holds one configuration record with separate codes and keys for Android, iPhone and web, plus a
 * title, guide text, school, module and source strings, a schema URL with its flag, a QR code
 * string, times kept as strings and several switches. It is Serializable, and every accessor
 * stores or returns its field unchanged.
 */
package com.melrevex.fxvip.bean;

import java.io.Serializable;

/**
 * SocialBean keeps Object's toString, and that is what SocialWrapperBean.toString prints for it.
 */
public class SocialBean implements Serializable {
    private String add_time;

    /**
     * The android, iphone and web code fields are independent strings, and no accessor chooses
     * between them by platform, so callers must pick the one they need.
     */
    private String android_code;

    private String android_key;

    /**
     * del_state is a plain int with no meaning assigned here; it is 0 until set.
     */
    private int del_state;

    /**
     * expire, add_time and modified_time are strings, so nothing here parses or compares them as
     * times.
     */
    private String expire;

    private String guide;

    private String iphone_code;

    private String iphone_key;

    private String modified_time;

    private String module;

    private String schema_url;

    private String service_source;

    private String social_source;

    /**
     * An Integer rather than an int, so it stays null when no value was set; unboxing the result
     * of getSocial_tp() into an int throws NullPointerException in that case.
     */
    private Integer social_tp;

    private String title;

    private String uuid;

    private String web_code;

    private String school;

    /**
     * is_schema_url is stored apart from schema_url, and nothing here checks one against the
     * other.
     */
    private boolean is_schema_url;

    private boolean is_force;

    private boolean is_enable;


    /**
     * detail_page and success_page are two independent flags; setting one has no effect on the
     * other.
     */
    private boolean detail_page;

    private boolean success_page;

    private String tech_edux_qrcode;


    public String getAdd_time() {
        return add_time;
    }

    public String getAndroid_code() {
        return android_code;
    }

    public String getAndroid_key() {
        return android_key;
    }

    public int getDel_state() {
        return del_state;
    }

    public String getExpire() {
        return expire;
    }

    public String getGuide() {
        return guide;
    }

    public String getIphone_code() {
        return iphone_code;
    }

    public String getIphone_key() {
        return iphone_key;
    }

    public String getModified_time() {
        return modified_time;
    }

    public String getModule() {
        return module;
    }

    public String getSchema_url() {
        return schema_url;
    }

    public String getSchool() {
        return school;
    }

    public String getService_source() {
        return service_source;
    }

    public String getSocial_source() {
        return social_source;
    }

    public Integer getSocial_tp() {
        return social_tp;
    }

    public String getTech_edux_qrcode() {
        return tech_edux_qrcode;
    }

    public String getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }

    public String getWeb_code() {
        return web_code;
    }

    /**
     * The boolean accessors keep the underscore field name after the is prefix, which gives names
     * such as isIs_force().
     */
    public boolean isDetail_page() {
        return detail_page;
    }

    public boolean isIs_enable() {
        return is_enable;
    }

    public boolean isIs_force() {
        return is_force;
    }

    public boolean isIs_schema_url() {
        return is_schema_url;
    }

    public boolean isSuccess_page() {
        return success_page;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setAndroid_code(String android_code) {
        this.android_code = android_code;
    }

    public void setAndroid_key(String android_key) {
        this.android_key = android_key;
    }

    public void setDetail_page(boolean detail_page) {
        this.detail_page = detail_page;
    }

    public void setDel_state(int del_state) {
        this.del_state = del_state;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setGuide(String guide) {
        this.guide = guide;
    }

    public void setIphone_code(String iphone_code) {
        this.iphone_code = iphone_code;
    }

    public void setIphone_key(String iphone_key) {
        this.iphone_key = iphone_key;
    }

    public void setIs_enable(boolean is_enable) {
        this.is_enable = is_enable;
    }

    public void setIs_force(boolean is_force) {
        this.is_force = is_force;
    }

    public void setIs_schema_url(boolean is_schema_url) {
        this.is_schema_url = is_schema_url;
    }

    public void setModified_time(String modified_time) {
        this.modified_time = modified_time;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchema_url(String schema_url) {
        this.schema_url = schema_url;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setService_source(String service_source) {
        this.service_source = service_source;
    }

    public void setSocial_source(String social_source) {
        this.social_source = social_source;
    }

    public void setSocial_tp(Integer social_tp) {
        this.social_tp = social_tp;
    }

    public void setSuccess_page(boolean success_page) {
        this.success_page = success_page;
    }

    public void setTech_edux_qrcode(String tech_edux_qrcode) {
        this.tech_edux_qrcode = tech_edux_qrcode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWeb_code(String web_code) {
        this.web_code = web_code;
    }
}
