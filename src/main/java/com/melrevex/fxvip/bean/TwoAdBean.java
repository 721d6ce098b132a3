/*
 * Wraps a single ad detail record whose nested class carries placement, timing, redirect and media
 * fields for one ad. The outer class only holds the reference. All the data sits in AdDetailBean,
 * which is Serializable on its own while the wrapper is not, so only the detail can go through
 * Java serialization. Several fields keep a number code next to a text form, and nothing in the
 * class keeps the two in step.
 */
package com.melrevex.fxvip.bean;

import java.io.Serializable;

public class TwoAdBean {

    /**
     * Package-private rather than private, so classes in this package can read or set it directly
     * without the accessors; it is null until set.
     */
    AdDetailBean ad_detail;

    public AdDetailBean getAd_detail() {
        return ad_detail;
    }

    public void setAd_detail(AdDetailBean ad_detail) {
        this.ad_detail = ad_detail;
    }

    /**
     * Declares no serialVersionUID, so the runtime computes one from the class shape. Adding,
     * removing or retyping a field makes previously serialized instances fail to load with
     * InvalidClassException. Every field is a String, int or boolean, so the object serializes
     * with no extra handling.
     */
    public static class AdDetailBean implements Serializable {

        /**
         * ad_place, detail_ad_mold, display_strategy and redirect_tp each sit beside a *_display
         * string; setting the number does not update the string.
         */
        private int ad_place;
        private String ad_place_display;
        private String name;
        private int detail_ad_mold;
        private String detail_ad_mold_display;
        private int display_strategy;
        private String display_strategy_display;
        /**
         * start_time and end_time are unparsed strings, so the caller must do any check that the
         * ad is currently active.
         */
        private String start_time;
        private String end_time;
        private int redirect_tp;
        private String redirect_tp_display;
        /**
         * redirect_args is an opaque string that sits alongside redirect_tp and is_exlink; this
         * class does not interpret it.
         */
        private String redirect_args;
        private boolean is_exlink;
        private String redirect_text;
        private boolean is_global_share;
        private String uuid;
        /**
         * image and video are separate strings that may both be set or both be null; nothing here
         * chooses between them.
         */
        private String image;
        private String video;

        public int getAd_place() {
            return ad_place;
        }

        public void setAd_place(int ad_place) {
            this.ad_place = ad_place;
        }

        public String getAd_place_display() {
            return ad_place_display;
        }

        public void setAd_place_display(String ad_place_display) {
            this.ad_place_display = ad_place_display;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getDetail_ad_mold() {
            return detail_ad_mold;
        }

        public void setDetail_ad_mold(int detail_ad_mold) {
            this.detail_ad_mold = detail_ad_mold;
        }

        public String getDetail_ad_mold_display() {
            return detail_ad_mold_display;
        }

        public void setDetail_ad_mold_display(String detail_ad_mold_display) {
            this.detail_ad_mold_display = detail_ad_mold_display;
        }

        public int getDisplay_strategy() {
            return display_strategy;
        }

        public void setDisplay_strategy(int display_strategy) {
            this.display_strategy = display_strategy;
        }

        public String getDisplay_strategy_display() {
            return display_strategy_display;
        }

        public void setDisplay_strategy_display(String display_strategy_display) {
            this.display_strategy_display = display_strategy_display;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getRedirect_tp() {
            return redirect_tp;
        }

        public void setRedirect_tp(int redirect_tp) {
            this.redirect_tp = redirect_tp;
        }

        public String getRedirect_tp_display() {
            return redirect_tp_display;
        }

        public void setRedirect_tp_display(String redirect_tp_display) {
            this.redirect_tp_display = redirect_tp_display;
        }

        public String getRedirect_args() {
            return redirect_args;
        }

        public void setRedirect_args(String redirect_args) {
            this.redirect_args = redirect_args;
        }

        public boolean isIs_exlink() {
            return is_exlink;
        }

        public void setIs_exlink(boolean is_exlink) {
            this.is_exlink = is_exlink;
        }

        public String getRedirect_text() {
            return redirect_text;
        }

        public void setRedirect_text(String redirect_text) {
            this.redirect_text = redirect_text;
        }

        public boolean isIs_global_share() {
            return is_global_share;
        }

        public void setIs_global_share(boolean is_global_share) {
            this.is_global_share = is_global_share;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }
}
