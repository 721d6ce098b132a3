/*
 * Holds one user's profile: school ids and name, real name and nickname, mobile, sex, birthday,
 * face image, email and current major. All fields are plain and unchecked; object fields stay null
 * and sex stays 0 until set.
 */
package com.melrevex.fxvip.bean;

public class UserBean {

    private String school_uuid;
    private String school_name;
    private String school_code;
    private String realname;
    private String nickname;
    private String mobile;
    /**
     * An int code, so 0 is both the default and a storable value; this class cannot tell an unset
     * sex from one set to 0.
     */
    private int sex;
    /**
     * Kept as an unparsed string; any date format is up to whoever sets it.
     */
    private String birthday;
    private String face;
    /**
     * Typed as Object, so it holds whatever value it is given, string or not; callers must check
     * its type before casting.
     */
    private Object email;
    private String now_major;

    public String getSchool_uuid() {
        return school_uuid;
    }

    public void setSchool_uuid(String school_uuid) {
        this.school_uuid = school_uuid;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getSchool_code() {
        return school_code;
    }

    public void setSchool_code(String school_code) {
        this.school_code = school_code;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public Object getEmail() {
        return email;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public String getNow_major() {
        return now_major;
    }

    public void setNow_major(String now_major) {
        this.now_major = now_major;
    }
}
