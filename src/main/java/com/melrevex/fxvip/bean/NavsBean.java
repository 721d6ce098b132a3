package com.melrevex.fxvip.bean;

/**
 * Collects the flags, links and counts that MyCourseDetailBean holds as navs, covering upgrade,
 * custom form, customer service, FAQ and photo search. Every field has a plain getter. social,
 * has_handout, has_living, my_express, is_faq and is_faq_read have no setter, so outside code can
 * assign them only by reflection.
 */
public class NavsBean {
    /**
     * Reachable only through getSocial, and null unless something assigns it from inside the class
     * or by reflection.
     */
    private SocialBean social;
    private boolean has_handout;
    private int collect_count;
    private boolean has_living;
    private boolean my_express;
    private boolean is_upgrade;
    private String upgrade_link;
    /**
     * Unlike the other numbers here, upgrade_state is a boxed Integer, so getUpgrade_state may
     * return null. Unboxing it into an int without a check throws NullPointerException.
     */
    private Integer upgrade_state;
    /**
     * The custom_form fields belong together: show_custom_form, an icon, a name, a link, a
     * redirect type and an argument string. Nothing here checks that the link or the args are set
     * when show_custom_form is true.
     */
    private String custom_form_icon;
    private String custom_form_name;
    private String custom_form_link;
    private boolean show_custom_form;
    private boolean is_customer_service;
    private String customer_link;
    private boolean is_show_photo_search;
    /**
     * custom_form_redirect_tp reads 0 when unset. Its matching args are a single String that this
     * class never parses.
     */
    private int custom_form_redirect_tp;
    private String custom_form_redirect_args;
    /**
     * is_faq and is_faq_read are separate flags, and nothing here stops is_faq_read being true
     * while is_faq is false.
     */
    private boolean is_faq;
    private boolean is_faq_read;

    public int getCollect_count() {
        return collect_count;
    }

    public String getCustom_form_icon() {
        return custom_form_icon;
    }

    public String getCustom_form_link() {
        return custom_form_link;
    }

    public String getCustom_form_name() {
        return custom_form_name;
    }

    public String getCustom_form_redirect_args() {
        return custom_form_redirect_args;
    }

    public int getCustom_form_redirect_tp() {
        return custom_form_redirect_tp;
    }

    public String getCustomer_link() {
        return customer_link;
    }

    public SocialBean getSocial() {
        return social;
    }

    public String getUpgrade_link() {
        return upgrade_link;
    }

    public Integer getUpgrade_state() {
        return upgrade_state;
    }

    public boolean isHas_handout() {
        return has_handout;
    }

    public boolean isHas_living() {
        return has_living;
    }

    public boolean isIs_customer_service() {
        return is_customer_service;
    }
    public boolean isIs_faq() {
        return is_faq;
    }

    public boolean isIs_faq_read() {
        return is_faq_read;
    }

    public boolean isIs_show_photo_search() {
        return is_show_photo_search;
    }

    public boolean isIs_upgrade() {
        return is_upgrade;
    }

    public boolean isMy_express() {
        return my_express;
    }

    public boolean isShow_custom_form() {
        return show_custom_form;
    }

    public void setCollect_count(int collect_count) {
        this.collect_count = collect_count;
    }

    public void setCustom_form_icon(String custom_form_icon) {
        this.custom_form_icon = custom_form_icon;
    }

    public void setCustom_form_link(String custom_form_link) {
        this.custom_form_link = custom_form_link;
    }

    public void setCustom_form_name(String custom_form_name) {
        this.custom_form_name = custom_form_name;
    }

    public void setCustom_form_redirect_args(String custom_form_redirect_args) {
        this.custom_form_redirect_args = custom_form_redirect_args;
    }

    public void setCustom_form_redirect_tp(int custom_form_redirect_tp) {
        this.custom_form_redirect_tp = custom_form_redirect_tp;
    }

    public void setCustomer_link(String customer_link) {
        this.customer_link = customer_link;
    }

    public void setIs_customer_service(boolean is_customer_service) {
        this.is_customer_service = is_customer_service;
    }

    public void setIs_show_photo_search(boolean is_show_photo_search) {
        this.is_show_photo_search = is_show_photo_search;
    }

    public void setIs_upgrade(boolean is_upgrade) {
        this.is_upgrade = is_upgrade;
    }

    public void setShow_custom_form(boolean show_custom_form) {
        this.show_custom_form = show_custom_form;
    }

    public void setUpgrade_link(String upgrade_link) {
        this.upgrade_link = upgrade_link;
    }

    public void setUpgrade_state(Integer upgrade_state) {
        this.upgrade_state = upgrade_state;
    }
}
