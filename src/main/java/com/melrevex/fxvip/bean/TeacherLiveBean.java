/*
 * Models one live teaching session: identity, names, timing strings, status and mode codes,
 * channel and classroom data, watching and booking figures, an optional recording and an optional
 * speaker. Two access flags are boxed Booleans so a missing value stays null, and their is-getters
 * turn null into false. Timing fields stay as strings and are not parsed here. RecordBean is a
 * static nested type, while SpeakerBean is an inner class tied to an enclosing instance.
 */
package com.melrevex.fxvip.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class TeacherLiveBean {

    /**
     * Public mutable flag outside the getter and setter pattern. It starts false whenever the
     * no-argument constructor runs.
     */
    public boolean groupChild = false;

    private String uuid;
    private String name;
    private String time_display;
    private String image;
    /**
     * status and live_mode are plain int codes with no constants here. 0 is also what an unset
     * value gives, so it cannot be told from a sent 0.
     */
    private int status;
    private String start_time;
    /**
     * start_time and start_time_format are separate fields; neither is computed from the other in
     * this class.
     */
    private String start_time_format;
    private String end_time;
    private int live_mode;
    private String live_mode_name;
    private String channel;
    private String classroom;
    private String channel_password;
    private String sub_title;
    /**
     * Watching and booking figures each come as an amount plus a radix, kept apart. This class
     * never combines them, so any total shown must be computed by the caller.
     */
    private int total_watching_amount;
    private int watching_radix;
    private int total_booking_amount;
    private int booking_radix;
    private RecordBean record;
    private String real_duration;
    private String series_id;
    /**
     * Gson's SerializedName pins the key to need_password even if a FieldNamingPolicy would rename
     * fields.
     */
    @SerializedName("need_password")
    private Boolean need_password;
    @SerializedName("password_authed")
    private Boolean password_authed;
    private boolean booking_status;
    private boolean can_enter_living;

    /**
     * Declared nullable, so read it through getSpeaker and check for null before use.
     */
    @Nullable
    private SpeakerBean speaker;

    /**
     * Kept as a String, unlike the int amount fields, so callers parse it themselves if they need
     * a number.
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

    public String getImage() {
        return image;
    }

    public int getLive_mode() {
        return live_mode;
    }

    public String getLive_mode_name() {
        return live_mode_name;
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
    public TeacherLiveBean.RecordBean getRecord() {
        return record;
    }

    public String getSeries_id() {
        return series_id;
    }

    @Nullable
    public TeacherLiveBean.SpeakerBean getSpeaker() {
        return speaker;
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

    public boolean isCan_enter_living() {
        return can_enter_living;
    }

    /**
     * Boolean.TRUE.equals avoids unboxing null. null gives false, Boolean.FALSE gives false, and
     * only Boolean.TRUE gives true.
     */
    public boolean isNeed_password() {
        return Boolean.TRUE.equals(need_password);
    }

    /**
     * Same null-to-false rule as isNeed_password, so an absent password_authed reads as not
     * authed.
     */
    public boolean isPassword_authed() {
        return Boolean.TRUE.equals(password_authed);
    }

    public void setBooking_radix(int booking_radix) {
        this.booking_radix = booking_radix;
    }

    public void setBooking_status(boolean booking_status) {
        this.booking_status = booking_status;
    }

    public void setCan_enter_living(boolean can_enter_living) {
        this.can_enter_living = can_enter_living;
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

    public void setImage(String image) {
        this.image = image;
    }

    public void setLive_mode(int live_mode) {
        this.live_mode = live_mode;
    }

    public void setLive_mode_name(String live_mode_name) {
        this.live_mode_name = live_mode_name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Accepts null, which isNeed_password then reports as false.
     */
    public void setNeed_password(Boolean need_password) {
        this.need_password = need_password;
    }

    public void setPassword_authed(Boolean password_authed) {
        this.password_authed = password_authed;
    }

    public void setReal_duration(String real_duration) {
        this.real_duration = real_duration;
    }

    public void setRealtime_count(String realtime_count) {
        this.realtime_count = realtime_count;
    }

    public void setRecord(TeacherLiveBean.RecordBean record) {
        this.record = record;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }

    public void setSpeaker(@Nullable TeacherLiveBean.SpeakerBean speaker) {
        this.speaker = speaker;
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
     * Not static, so every SpeakerBean holds a reference to a TeacherLiveBean and must be created
     * as outer.new SpeakerBean() from outside. Every field is nullable, and three use
     * SerializedName to map snake_case keys onto camelCase fields.
     */
    public class SpeakerBean {

        @Nullable
        private String name;
        @Nullable
        private String uuid;
        @SerializedName("teacher_image")
        @Nullable
        private String teacherImage;
        /**
         * subjectList and subjectListString come from separate keys and are both held as strings;
         * neither is derived from the other.
         */
        @SerializedName("subject_list")
        @Nullable
        private String subjectList;
        @SerializedName("subject_list_string")
        @Nullable
        private String subjectListString;

        @Nullable
        public String getName() {
            return name;
        }

        @Nullable
        public String getSubjectList() {
            return subjectList;
        }

        @Nullable
        public String getSubjectListString() {
            return subjectListString;
        }

        @Nullable
        public String getTeacherImage() {
            return teacherImage;
        }

        @Nullable
        public String getUuid() {
            return uuid;
        }

        public void setName(@Nullable String name) {
            this.name = name;
        }

        public void setSubjectList(@Nullable String subjectList) {
            this.subjectList = subjectList;
        }

        public void setSubjectListString(@Nullable String subjectListString) {
            this.subjectListString = subjectListString;
        }

        public void setTeacherImage(@Nullable String teacherImage) {
            this.teacherImage = teacherImage;
        }

        public void setUuid(@Nullable String uuid) {
            this.uuid = uuid;
        }
    }

    /**
     * Static nested, so it needs no TeacherLiveBean to exist. It is a different type from
     * TeacherLiveBottomBean.RecordBean despite having identical fields.
     */
    public static class RecordBean {

        private String file_id;
        private String video_id;
        private String video_url;
        /**
         * duration is the only numeric field; byte size, times and format arrive as strings and
         * are returned unparsed.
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
