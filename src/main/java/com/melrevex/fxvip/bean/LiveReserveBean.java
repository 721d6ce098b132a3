/*
 * Holds a date and a list of SchedulesBean entries. Each entry carries a date, a period with its
 * display text, teacher details and an isSelect flag.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

/**
 * Description：预约页
 */

public class LiveReserveBean {

    /**
     * No setters exist for date or schedules, so no method in this class changes them. They stay
     * null unless filled from outside these methods.
     */
    private String date;
    private List<SchedulesBean> schedules;

    public String getDate() {
        return date;
    }

    public List<SchedulesBean> getSchedules() {
        return schedules;
    }

    public static class SchedulesBean {

        private String date;
        private String period;
        private String period_display;
        private String teacher_face;
        private String teacher_name;
        private String teacher_uuid;
        /**
         * The only field in this file with a setter. It defaults to false.
         */
        private boolean isSelect;

        public String getDate() {
            return date;
        }

        public String getPeriod() {
            return period;
        }

        public String getPeriod_display() {
            return period_display;
        }

        public String getTeacher_face() {
            return teacher_face;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getTeacher_uuid() {
            return teacher_uuid;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
