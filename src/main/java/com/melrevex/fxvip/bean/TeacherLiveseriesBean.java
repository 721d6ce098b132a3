/*
 * Carries one live series: its name, subtitle, cover image, id, a count, a booking flag and a list
 * of per-session LivingBean entries. Every member is a plain field with a getter and setter, with
 * no checks, copying or derived values, so whatever the caller or a deserializer stores comes back
 * unchanged. The nested LivingBean holds the details of each session and takes its record type
 * from TeacherLiveBean.RecordBean, so a change to that type also changes what this bean carries.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

public class TeacherLiveseriesBean {

    /**
     * Stored as an int rather than a boolean, like living_count below; both read 0 until set.
     */
    private int has_living;
    private String image;
    private int living_count;
    private String series_name;
    private String series_sub_name;
    private String uuid;
    /**
     * Series-level booking flag, kept apart from each LivingBean's own booking_status; setting one
     * never updates the other.
     */
    private boolean booking_status;

    public boolean isBooking_status() {
        return booking_status;
    }

    public void setBooking_status(boolean booking_status) {
        this.booking_status = booking_status;
    }

    public String getSeries_sub_name() {
        return series_sub_name;
    }

    public void setSeries_sub_name(String series_sub_name) {
        this.series_sub_name = series_sub_name;
    }

    /**
     * Declared among the methods, which Java allows for fields. The list reference is stored and
     * returned as is, so changes made through the getter alter this bean's list, and it is null
     * until set.
     */
    private List<LivingBean> livings;

    public int getHas_living() {
        return has_living;
    }

    public void setHas_living(int has_living) {
        this.has_living = has_living;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getLiving_count() {
        return living_count;
    }

    public void setLiving_count(int living_count) {
        this.living_count = living_count;
    }

    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public List<LivingBean> getLivings() {
        return livings;
    }

    public void setLivings(List<LivingBean> livings) {
        this.livings = livings;
    }

    /**
     * Static nested class, so instances need no enclosing series object. Its fields are unchecked
     * and keep Java defaults (0, false, null) until set.
     */
    public static class LivingBean {

        private String name;
        private String sub_title;
        private String uuid;
        /**
         * start_time_format, start_time, end_time and time_display are all plain strings. Nothing
         * here parses them or keeps them in step, so the code that uses them must check any
         * ordering between start and end.
         */
        private String start_time_format;
        private String start_time;
        private String end_time;
        private int status;
        private String time_display;
        /**
         * booking_radix and total_booking_amount are stored apart and never combined here;
         * watching_radix and total_watching_amount follow the same pattern.
         */
        private int booking_radix;
        private int total_booking_amount;
        private int classroom;
        private int live_mode;
        private List<String> year;
        private boolean booking_status;
        /**
         * can_enter_living is its own flag and is not derived from status or the times.
         */
        private boolean can_enter_living;
        private String image;
        /**
         * Typed from TeacherLiveBean, not from a class in this file.
         */
        private TeacherLiveBean.RecordBean record;
        private String live_mode_name;
        private int watching_radix;
        private int total_watching_amount;
        private String real_duration;


        public String getLive_mode_name() {
            return live_mode_name;
        }

        public void setLive_mode_name(String live_mode_name) {
            this.live_mode_name = live_mode_name;
        }

        /**
         * Declared between methods; the list of place ids is returned by reference and is null
         * until set.
         */
        private List<Integer> living_place_ids;

        public List<Integer> getLiving_place_ids() {
            return living_place_ids;
        }

        public void setLiving_place_ids(List<Integer> living_place_ids) {
            this.living_place_ids = living_place_ids;
        }

        public int getLive_mode() {
            return live_mode;
        }

        public void setLive_mode(int live_mode) {
            this.live_mode = live_mode;
        }

        public String getChannel_password() {
            return channel_password;
        }

        public void setChannel_password(String channel_password) {
            this.channel_password = channel_password;
        }

        /**
         * channel_password and channel are declared after the accessors that read them, which the
         * language allows for fields; both are null until set.
         */
        private String channel_password;
        private String channel;

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getClassroom() {
            return classroom;
        }

        public void setClassroom(int classroom) {
            this.classroom = classroom;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getStart_time_format() {
            return start_time_format;
        }

        public void setStart_time_format(String start_time_format) {
            this.start_time_format = start_time_format;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTime_display() {
            return time_display;
        }

        public void setTime_display(String time_display) {
            this.time_display = time_display;
        }

        public int getBooking_radix() {
            return booking_radix;
        }

        public void setBooking_radix(int booking_radix) {
            this.booking_radix = booking_radix;
        }

        public int getTotal_booking_amount() {
            return total_booking_amount;
        }

        public void setTotal_booking_amount(int total_booking_amount) {
            this.total_booking_amount = total_booking_amount;
        }

        public List<String> getYear() {
            return year;
        }

        public void setYear(List<String> year) {
            this.year = year;
        }

        public boolean isBooking_status() {
            return booking_status;
        }

        public void setBooking_status(boolean booking_status) {
            this.booking_status = booking_status;
        }

        public boolean isCan_enter_living() {
            return can_enter_living;
        }

        public void setCan_enter_living(boolean can_enter_living) {
            this.can_enter_living = can_enter_living;
        }

        public TeacherLiveBean.RecordBean getRecord() {
            return record;
        }

        public void setRecord(TeacherLiveBean.RecordBean record) {
            this.record = record;
        }

        public int getWatching_radix() {
            return watching_radix;
        }

        public void setWatching_radix(int watching_radix) {
            this.watching_radix = watching_radix;
        }

        public int getTotal_watching_amount() {
            return total_watching_amount;
        }

        public void setTotal_watching_amount(int total_watching_amount) {
            this.total_watching_amount = total_watching_amount;
        }

        public String getReal_duration() {
            return real_duration;
        }

        public void setReal_duration(String real_duration) {
            this.real_duration = real_duration;
        }
    }
}
