/*
 * Describes the home video area: an optional ad, a has_ad flag and whether photo search is shown.
 * AdBean has getters only, so its fields are filled by whatever writes them directly, such as
 * deserialization, and other code can only read them.
 */
package com.melrevex.fxvip.bean;

public class HomeVideoBean {


    /**
     * has_ad : true
     */

    private AdBean ad;
    /**
     * Boxed Boolean, so it can be null as well as true or false; unboxing a null in a condition
     * throws NullPointerException.
     */
    private Boolean has_ad;
    /**
     * Primitive with a getter and no setter; false until written.
     */
    private boolean is_show_photo_search;

    public AdBean getAd() {
        return ad;
    }

    public void setAd(AdBean ad) {
        this.ad = ad;
    }

    public Boolean getHas_ad() {
        return has_ad;
    }

    public void setHas_ad(Boolean has_ad) {
        this.has_ad = has_ad;
    }

    public boolean isIs_show_photo_search() {
        return is_show_photo_search;
    }

    /**
     * One ad: a display strategy code with its label, start and end times, image, video, and a
     * redirect type code with its label, argument and button text.
     */
    public static class AdBean {

        /**
         * display_strategy : 1
         * display_strategy_display : 启动时播放
         * end_time : 2017-06-01 16:00:00
         * name : 广告
         * redirect_args : https://www.baidu.com
         * redirect_text : 点我跳转
         * redirect_tp : 0
         * redirect_tp_display : 跳转URL
         * start_time : 2017-05-01 00:00:00
         * uuid : da86bf070753
         */

        private Integer display_strategy;
        private String display_strategy_display;
        /**
         * Times are text in the sample's yyyy-MM-dd HH:mm:ss form, as is start_time, so comparing
         * them needs parsing first.
         */
        private String end_time;
        private String image;
        private String name;
        private String redirect_args;
        private String redirect_text;
        /**
         * Boxed code, null when unset; redirect_tp_display is its text label and redirect_args
         * holds the value it applies to, a URL in the sample.
         */
        private Integer redirect_tp;
        private String redirect_tp_display;
        private String start_time;
        private String uuid;
        private String video;

        public Integer getDisplay_strategy() {
            return display_strategy;
        }

        public String getDisplay_strategy_display() {
            return display_strategy_display;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getRedirect_args() {
            return redirect_args;
        }

        public String getRedirect_text() {
            return redirect_text;
        }

        public Integer getRedirect_tp() {
            return redirect_tp;
        }

        public String getRedirect_tp_display() {
            return redirect_tp_display;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getUuid() {
            return uuid;
        }

        public String getVideo() {
            return video;
        }
    }
}
