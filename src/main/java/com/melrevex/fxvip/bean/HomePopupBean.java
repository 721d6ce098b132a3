/*
 * Groups the data behind home-screen popups: a gift with its image and received flag, a group
 * wrapped in SocialWrapperBean, and school info with its image and an existence flag. The outer
 * class and both nested classes implement Serializable, so a non-null fisher_group must be
 * serializable too, or writing fails with NotSerializableException.
 */
package com.melrevex.fxvip.bean;

import java.io.Serializable;

public class HomePopupBean implements Serializable {


    /**
     * Package-private fields, so classes in this package can read or write them without the
     * accessors.
     */
    HomeFisherGiftBean fisher_gift;
    SocialWrapperBean fisher_group;
    HomeSchoolInfo school_info;

    public HomeFisherGiftBean getFisher_gift() {
        return fisher_gift;
    }

    public SocialWrapperBean getFisher_group() {
        return fisher_group;
    }

    public HomeSchoolInfo getSchool_info() {
        return school_info;
    }

    public void setFisher_gift(HomeFisherGiftBean fisher_gift) {
        this.fisher_gift = fisher_gift;
    }

    public void setFisher_group(SocialWrapperBean fisher_group) {
        this.fisher_group = fisher_group;
    }

    public void setSchool_info(HomeSchoolInfo school_info) {
        this.school_info = school_info;
    }

    /**
     * Gift popup data: the image to show and whether the gift has been received.
     */
    public static class HomeFisherGiftBean implements Serializable {

        private String show_img;
        /**
         * Primitive, so it reads false until set.
         */
        private boolean is_received;

        public String getShow_img() {
            return show_img;
        }

        public boolean isIs_received() {
            return is_received;
        }

        public void setIs_received(boolean is_received) {
            this.is_received = is_received;
        }

        public void setShow_img(String show_img) {
            this.show_img = show_img;
        }
    }

    /**
     * School info popup data: an image and an existence flag that is false until set.
     */
    public static class HomeSchoolInfo implements Serializable {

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
}
