/*
 * Wraps one SocialBean with header, footer and centre-picture strings and flags for clicked and
 * received state, on top of the image and existence flag inherited from SchoolInfoSectionBean. It
 * is Serializable through that base class. The wrapped SocialBean holds only serializable fields,
 * so the whole object can go through Java serialization.
 */
package com.melrevex.fxvip.bean;

public class SocialWrapperBean extends SchoolInfoSectionBean {
    private boolean is_clicked;
    private String centre_pic;
    private String footer_btn_tip;
    private String footer_btn_title;
    private String header_sub_title;
    private String header_title;
    private boolean is_received;
    private SocialBean social;

    public String getCentre_pic() {
        return centre_pic;
    }

    public String getFooter_btn_tip() {
        return footer_btn_tip;
    }

    public String getFooter_btn_title() {
        return footer_btn_title;
    }

    public String getHeader_sub_title() {
        return header_sub_title;
    }

    public String getHeader_title() {
        return header_title;
    }

    public SocialBean getSocial() {
        return social;
    }

    public boolean isIs_clicked() {
        return is_clicked;
    }

    public boolean isIs_received() {
        return is_received;
    }

    public void setCentre_pic(String centre_pic) {
        this.centre_pic = centre_pic;
    }

    public void setFooter_btn_tip(String footer_btn_tip) {
        this.footer_btn_tip = footer_btn_tip;
    }

    public void setFooter_btn_title(String footer_btn_title) {
        this.footer_btn_title = footer_btn_title;
    }

    public void setHeader_sub_title(String header_sub_title) {
        this.header_sub_title = header_sub_title;
    }

    public void setHeader_title(String header_title) {
        this.header_title = header_title;
    }

    public void setIs_clicked(boolean is_clicked) {
        this.is_clicked = is_clicked;
    }

    public void setIs_received(boolean is_received) {
        this.is_received = is_received;
    }

    public void setSocial(SocialBean social) {
        this.social = social;
    }

    @Override
    public String toString() {
        // Prints only social and is_received. SocialBean has no toString of its own, so it appears
        // as its class name and hash, as in
        // SocialWrapperBean{social=com.melrevex.fxvip.bean.SocialBean@ followed by a hex hash,
        // is_received=true}. It prints social=null when unset.
        return "SocialWrapperBean{" +
                "social=" + social +
                ", is_received=" + is_received +
                '}';
    }
}
