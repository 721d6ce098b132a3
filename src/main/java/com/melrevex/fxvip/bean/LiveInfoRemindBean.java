/*
 * Describes one live session with channel, channel password, classroom, mode, timing, status and
 * uuid fields, all read and written through plain accessors. The two password flags are stored as
 * nullable Boolean objects and turned into primitive booleans on read.
 */
package com.melrevex.fxvip.bean;

import com.google.gson.annotations.SerializedName;

public class LiveInfoRemindBean {

    private String channel_password;
    private int classroom;
    private String end_time;
    private int live_mode;
    private String name;
    /**
     * Boxed Boolean, so a missing value stays null instead of defaulting to false. The Gson
     * annotation fixes the JSON key to need_password.
     */
    @SerializedName("need_password")
    private Boolean need_password;
    @SerializedName("password_authed")
    private Boolean password_authed;
    private String start_time;
    private int status;
    private String uuid;

    private String channel;

    public String getChannel() {
        return channel;
    }

    public String getChannel_password() {
        return channel_password;
    }

    public int getClassroom() {
        return classroom;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getLive_mode() {
        return live_mode;
    }

    public String getName() {
        return name;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Boolean.TRUE.equals treats null as false without unboxing: null gives false, TRUE gives true
     * and FALSE gives false. Returning the field directly would unbox it and throw on null.
     */
    public boolean isNeed_password() {
        return Boolean.TRUE.equals(need_password);
    }

    /**
     * Uses the same null-to-false rule as isNeed_password.
     */
    public boolean isPassword_authed() {
        return Boolean.TRUE.equals(password_authed);
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannel_password(String channel_password) {
        this.channel_password = channel_password;
    }

    public void setClassroom(int classroom) {
        this.classroom = classroom;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setLive_mode(int live_mode) {
        this.live_mode = live_mode;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Accepts null, which isNeed_password later reports as false.
     */
    public void setNeed_password(Boolean need_password) {
        this.need_password = need_password;
    }

    public void setPassword_authed(Boolean password_authed) {
        this.password_authed = password_authed;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
