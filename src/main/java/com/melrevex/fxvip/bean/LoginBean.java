/*
 * Holds an exists code, a token and a SummaryBean with user profile data. SummaryBean stores
 * address, names, birthday, school details, major, mobile and login and registration times as
 * strings, keeps id and sex as ints, and has its own token and uuid fields. All members are plain
 * getters and setters, so nothing derives one value from another or checks any of them.
 */
package com.melrevex.fxvip.bean;

public class LoginBean {

    /**
     * Primitive int, 0 when never set. The class gives it no meaning beyond the stored number.
     */
    private int exists;
    /**
     * Independent of SummaryBean's own token field: setting one never updates the other. Code
     * reading a token must choose which one it means.
     */
    private String token;
    /**
     * Null until setUser_info is called. getUser_info returns the stored object itself, so changes
     * through it affect this bean.
     */
    private SummaryBean user_info;

    public int getExists() {
        return exists;
    }

    public String getToken() {
        return token;
    }

    public SummaryBean getUser_info() {
        return user_info;
    }

    public void setExists(int exists) {
        this.exists = exists;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_info(SummaryBean user_info) {
        this.user_info = user_info;
    }

    /**
     * Held in the outer bean's user_info field. Its getters return the stored values directly.
     */
    public static class SummaryBean {

        private String address;
        private String alias;
        /**
         * birthday, last_login and reg_time are kept as raw strings, and no date parsing or format
         * check happens in this class.
         */
        private String birthday;
        private String env_tag;
        private String face;
        /**
         * id and sex are primitive ints and read 0 when unset. Every other field here is a String
         * that reads null when unset.
         */
        private int id;
        private String last_login;
        private String mobile;
        private String nickname;
        private String now_major;
        /**
         * Stored as a String, so any digits in it are not parsed or range-checked here.
         */
        private String num;
        private String reg_time;
        private String school_code;
        private String school_name;
        private String school_uuid;
        private int sex;
        private String token;
        /**
         * unionuuid and uuid are two separate strings, and the class does not link them.
         */
        private String unionuuid;
        private String uuid;

        public String getAddress() {
            return address;
        }

        public String getAlias() {
            return alias;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getEnv_tag() {
            return env_tag;
        }

        public String getFace() {
            return face;
        }

        public int getId() {
            return id;
        }

        public String getLast_login() {
            return last_login;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNow_major() {
            return now_major;
        }

        public String getNum() {
            return num;
        }

        public String getReg_time() {
            return reg_time;
        }

        public String getSchool_code() {
            return school_code;
        }

        public String getSchool_name() {
            return school_name;
        }

        public String getSchool_uuid() {
            return school_uuid;
        }

        public int getSex() {
            return sex;
        }

        public String getToken() {
            return token;
        }

        public String getUnionuuid() {
            return unionuuid;
        }

        public String getUuid() {
            return uuid;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setEnv_tag(String env_tag) {
            this.env_tag = env_tag;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLast_login(String last_login) {
            this.last_login = last_login;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setNow_major(String now_major) {
            this.now_major = now_major;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setReg_time(String reg_time) {
            this.reg_time = reg_time;
        }

        public void setSchool_code(String school_code) {
            this.school_code = school_code;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public void setSchool_uuid(String school_uuid) {
            this.school_uuid = school_uuid;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUnionuuid(String unionuuid) {
            this.unionuuid = unionuuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
