/*
 * Holds one entry of a mini-course list as plain fields, each with a getter and a setter. No
 * method does more than read or assign its own field, so nothing here checks or derives a value.
 */
package com.melrevex.fxvip.bean;

/**
 * desc: mini课列表Bean
 */
public class MiniProduceBean {

    /**
     * Unset String fields stay null and unset int fields stay 0, so this class alone cannot tell
     * an absent number from a real 0.
     */
    private String original_id;
    private int brushType;
    private String title;
    private int tag;
    private String intro;
    private String image;
    private int pv;
    private String mini_type_name;
    /**
     * mini_type and mini_type_name are stored separately, and nothing here keeps the code and its
     * display name in step.
     */
    private int mini_type;
    private String appid;

    public String getAppid() {
        return appid;
    }

    public int getBrushType() {
        return brushType;
    }

    public String getImage() {
        return image;
    }

    public String getIntro() {
        return intro;
    }

    public int getMini_type() {
        return mini_type;
    }

    public String getMini_type_name() {
        return mini_type_name;
    }

    public String getOriginal_id() {
        return original_id;
    }

    public int getPv() {
        return pv;
    }

    public int getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setBrushType(int brushType) {
        this.brushType = brushType;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setMini_type(int mini_type) {
        this.mini_type = mini_type;
    }

    public void setMini_type_name(String mini_type_name) {
        this.mini_type_name = mini_type_name;
    }

    public void setOriginal_id(String original_id) {
        this.original_id = original_id;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
