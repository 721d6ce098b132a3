/*
 * Models a live session in a second shape that shares most session fields with TeacherLiveBean. It
 * adds reminder settings, share images and living place ids. It lacks the speaker, series id,
 * password flags and can_enter_living. The two classes are unrelated types, so moving data between
 * them means copying field by field, and each has its own RecordBean. No annotation sets key names
 * here, so a name-based mapper binds keys to the field names as written, and nothing is derived or
 * validated.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

public class TeacherLiveBottomBean {

    /**
     * Public flag, set directly rather than through an accessor. It starts false for each instance
     * built through the no-argument constructor.
     */
    public boolean groupChild = false;

    private String uuid;
    private String name;
    private String time_display;
    private String image;
    /**
     * Int codes default to 0 when unset, the same value a sent 0 would give.
     */
    private int status;
    private String start_time;
    private String end_time;
    private int live_mode;
    private String live_mode_name;
    private String channel;
    private String classroom;
    private String channel_password;
    private String sub_title;
    /**
     * Amounts and radixes are stored separately and never combined here.
     */
    private int total_watching_amount;
    private int watching_radix;
    private int total_booking_amount;
    private int booking_radix;
    /**
     * Primitive, so a missing value reads as false, unlike the boxed password flags of
     * TeacherLiveBean.
     */
    private boolean booking_status;
    /**
     * 0 is both the default and a possible real value, so this class alone cannot show whether a
     * reminder time was sent.
     */
    private int remind_mins_before;
    private String remind_content;
    private String h5_image;
    private String mini_share_image;
    private RecordBean record;
    private String real_duration;
    /**
     * The elements are boxed Integers, and the list may be null. getLiving_place_ids returns the
     * stored reference, so a caller that changes the list changes this bean's data.
     */
    private List<Integer> living_place_ids;
    /**
     * A string kept beside start_time and not computed from it, as in TeacherLiveBean.
     */
    private String start_time_format;

    /**
     * A string, not an int like the other counters, so callers parse it if they need a number.
     */
    private String realtime_count;

    public int getBooking_radix() {
        return booking_radix;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannel_password() {
        return channel_password;
    }

    public String getClassroom() {
        return classroom;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getH5_image() {
        return h5_image;
    }

    public String getImage() {
        return image;
    }

    public int getLive_mode() {
        return live_mode;
    }

    public String getLive_mode_name() {
        return live_mode_name;
    }

    /**
     * Null when no ids were set; check before iterating.
     */
    public List<Integer> getLiving_place_ids() {
        return living_place_ids;
    }

    public String getMini_share_image() {
        return mini_share_image;
    }

    public String getName() {
        return name;
    }

    public String getReal_duration() {
        return real_duration;
    }

    public String getRealtime_count() {
        return realtime_count;
    }

    /**
     * Returns null when no recording was set.
     */
    public TeacherLiveBottomBean.RecordBean getRecord() {
        return record;
    }

    public String getRemind_content() {
        return remind_content;
    }

    public int getRemind_mins_before() {
        return remind_mins_before;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStart_time_format() {
        return start_time_format;
    }

    public int getStatus() {
        return status;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getTime_display() {
        return time_display;
    }

    public int getTotal_booking_amount() {
        return total_booking_amount;
    }

    public int getTotal_watching_amount() {
        return total_watching_amount;
    }

    public String getUuid() {
        return uuid;
    }

    public int getWatching_radix() {
        return watching_radix;
    }

    public boolean isBooking_status() {
        return booking_status;
    }

    public void setBooking_radix(int booking_radix) {
        this.booking_radix = booking_radix;
    }

    public void setBooking_status(boolean booking_status) {
        this.booking_status = booking_status;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannel_password(String channel_password) {
        this.channel_password = channel_password;
    }

    public void setClassroom(String classroom) {
        this.classroom = classroom;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setH5_image(String h5_image) {
        this.h5_image = h5_image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLive_mode(int live_mode) {
        this.live_mode = live_mode;
    }

    public void setLive_mode_name(String live_mode_name) {
        this.live_mode_name = live_mode_name;
    }

    public void setLiving_place_ids(List<Integer> living_place_ids) {
        this.living_place_ids = living_place_ids;
    }

    public void setMini_share_image(String mini_share_image) {
        this.mini_share_image = mini_share_image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReal_duration(String real_duration) {
        this.real_duration = real_duration;
    }

    public void setRealtime_count(String realtime_count) {
        this.realtime_count = realtime_count;
    }

    public void setRecord(TeacherLiveBottomBean.RecordBean record) {
        this.record = record;
    }

    public void setRemind_content(String remind_content) {
        this.remind_content = remind_content;
    }

    public void setRemind_mins_before(int remind_mins_before) {
        this.remind_mins_before = remind_mins_before;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStart_time_format(String start_time_format) {
        this.start_time_format = start_time_format;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setTime_display(String time_display) {
        this.time_display = time_display;
    }

    public void setTotal_booking_amount(int total_booking_amount) {
        this.total_booking_amount = total_booking_amount;
    }

    public void setTotal_watching_amount(int total_watching_amount) {
        this.total_watching_amount = total_watching_amount;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWatching_radix(int watching_radix) {
        this.watching_radix = watching_radix;
    }

    /**
     * Same fields as TeacherLiveBean.RecordBean but a separate type, so a value of one cannot be
     * assigned to the other.
     */
    public static class RecordBean {

        private String file_id;
        private String video_id;
        private String video_url;
        /**
         * duration is numeric, while size and times remain unparsed strings.
         */
        private int duration;
        private String bytes_size;
        private String start_time;
        private String end_time;
        private String file_format;

        public String getBytes_size() {
            return bytes_size;
        }

        public int getDuration() {
            return duration;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getFile_format() {
            return file_format;
        }

        public String getFile_id() {
            return file_id;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getVideo_id() {
            return video_id;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setBytes_size(String bytes_size) {
            this.bytes_size = bytes_size;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setFile_format(String file_format) {
            this.file_format = file_format;
        }

        public void setFile_id(String file_id) {
            this.file_id = file_id;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }
    }
}
