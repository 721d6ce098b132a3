/*
 * Carries advertising data for a grid: two flags that say whether a banner place and a lar place
 * exist, and a list of ad lines. Each ad line has a name, position, image, number, uuid, start and
 * end time, and redirect data. The flags are stored apart from the list, so a flag can be true
 * while the list is null or empty, and the reverse.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

public class GridAdvBean {

    /**
     * Both flags default to false, so a response that never sets them reads as having neither
     * place.
     */
    private boolean has_banner_advertising_place;
    private boolean has_lar_advertising_place;
    private List<AdvertisingLinesInfoBean> advertising_lines_info;

    public boolean isHas_banner_advertising_place() {
        return has_banner_advertising_place;
    }

    public void setHas_banner_advertising_place(boolean has_banner_advertising_place) {
        this.has_banner_advertising_place = has_banner_advertising_place;
    }

    public boolean isHas_lar_advertising_place() {
        return has_lar_advertising_place;
    }

    public void setHas_lar_advertising_place(boolean has_lar_advertising_place) {
        this.has_lar_advertising_place = has_lar_advertising_place;
    }

    public List<AdvertisingLinesInfoBean> getAdvertising_lines_info() {
        return advertising_lines_info;
    }

    public void setAdvertising_lines_info(List<AdvertisingLinesInfoBean> advertising_lines_info) {
        this.advertising_lines_info = advertising_lines_info;
    }

    /**
     * One ad line; every field is a plain value with no checks, so position, times and redirect
     * data are taken exactly as set.
     */
    public static class AdvertisingLinesInfoBean {

        private String advertising_name;
        /**
         * advertising_position is an int with no range check; it reads 0 when never set.
         */
        private int advertising_position;
        /**
         * end_time and start_time are plain strings: nothing here parses them, compares them or
         * hides an ad outside its window.
         */
        private String end_time;
        private String image;
        private String number;
        /**
         * redirect_args stays an unparsed string, and redirect_tp is an int code read alongside
         * it.
         */
        private String redirect_args;
        private int redirect_tp;
        private String start_time;
        private String uuid;

        public String getAdvertising_name() {
            return advertising_name;
        }

        public void setAdvertising_name(String advertising_name) {
            this.advertising_name = advertising_name;
        }

        public int getAdvertising_position() {
            return advertising_position;
        }

        public void setAdvertising_position(int advertising_position) {
            this.advertising_position = advertising_position;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getRedirect_args() {
            return redirect_args;
        }

        public void setRedirect_args(String redirect_args) {
            this.redirect_args = redirect_args;
        }

        public int getRedirect_tp() {
            return redirect_tp;
        }

        public void setRedirect_tp(int redirect_tp) {
            this.redirect_tp = redirect_tp;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
