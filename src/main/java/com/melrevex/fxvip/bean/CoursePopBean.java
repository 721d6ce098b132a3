package com.melrevex.fxvip.bean;

/**
 * The consulting popup of a course page: whether it shows, and its face, title and text, how
 * many times a day and after how many seconds.
 */
public class CoursePopBean {
    private boolean is_show;
    private PopupBean popup;

    public boolean isIs_show() {
        return is_show;
    }

    public PopupBean getPopup() {
        return popup;
    }

    public static class PopupBean {
        private String face;
        private String title;
        private String sub_title;
        private int day_times;
        private int wait_seconds;

        public String getFace() {
            return face;
        }

        public String getTitle() {
            return title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public int getDay_times() {
            return day_times;
        }

        public int getWait_seconds() {
            return wait_seconds;
        }
    }
}
