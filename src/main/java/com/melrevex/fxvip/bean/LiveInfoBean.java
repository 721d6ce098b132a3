/*
 * Pairs one live session record with one user record, each held in its own nested static class.
 * LivingBean describes the session: channel, timing strings, integer codes such as status and mold
 * with display strings beside them, teacher details, and a DetailBean linking to a course section.
 * LiveUserBean carries the user's identifier, role, sign and uuid. All three nested classes are
 * plain getter and setter holders with no logic, so an instance is only as complete as whatever
 * filled it.
 */
package com.melrevex.fxvip.bean;

public class LiveInfoBean {

    /**
     * Inside this file the name LivingBean resolves to the nested class below, which shadows the
     * top-level LivingBean of the same package. The two are separate types and cannot be assigned
     * to each other.
     */
    private LivingBean living;
    private LiveUserBean user;

    public LivingBean getLiving() {
        return living;
    }

    public LiveUserBean getUser() {
        return user;
    }

    public void setLiving(LivingBean living) {
        this.living = living;
    }

    public void setUser(LiveUserBean user) {
        this.user = user;
    }

    /**
     * Its fields overlap with the top-level LivingBean. This class also has channel, live_mode and
     * teacher_uuid, which that class lacks, and it lacks that class's image, sub_title and
     * timeTxt.
     */
    public static class LivingBean {

        private String channel;
        private int classroom;
        /**
         * Null unless set, so a caller reaching getDetail().getCourse_section_uuid() needs a null
         * check first.
         */
        private DetailBean detail;
        private String end_time;
        /**
         * Read through isHas_record, which follows the is prefix used for boolean getters. The
         * value defaults to false.
         */
        private boolean has_record;
        private int live_mode;
        private int mold;
        private String mold_display;
        private String name;
        private String start_time;
        /**
         * Numeric status code, with status_display stored separately as text. Nothing keeps the
         * two consistent if only one is set. Like the other int fields, it defaults to 0.
         */
        private int status;
        private String status_display;
        private String teacher_identifier;
        private String teacher_name;
        private String teacher_uuid;
        private String uuid;

        public String getChannel() {
            return channel;
        }

        public int getClassroom() {
            return classroom;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getLive_mode() {
            return live_mode;
        }

        public int getMold() {
            return mold;
        }

        public String getMold_display() {
            return mold_display;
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

        public String getStatus_display() {
            return status_display;
        }

        public String getTeacher_identifier() {
            return teacher_identifier;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getTeacher_uuid() {
            return teacher_uuid;
        }

        public String getUuid() {
            return uuid;
        }

        public boolean isHas_record() {
            return has_record;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setClassroom(int classroom) {
            this.classroom = classroom;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setHas_record(boolean has_record) {
            this.has_record = has_record;
        }

        public void setLive_mode(int live_mode) {
            this.live_mode = live_mode;
        }

        public void setMold(int mold) {
            this.mold = mold;
        }

        public void setMold_display(String mold_display) {
            this.mold_display = mold_display;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatus_display(String status_display) {
            this.status_display = status_display;
        }

        public void setTeacher_identifier(String teacher_identifier) {
            this.teacher_identifier = teacher_identifier;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public void setTeacher_uuid(String teacher_uuid) {
            this.teacher_uuid = teacher_uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        /**
         * Holds only a course_section_uuid string. It is a separate type from the DetailBean
         * nested in the top-level LivingBean, even though both have the same single field.
         */
        public static class DetailBean {

            private String course_section_uuid;

            public String getCourse_section_uuid() {
                return course_section_uuid;
            }

            public void setCourse_section_uuid(String course_section_uuid) {
                this.course_section_uuid = course_section_uuid;
            }
        }
    }

    public static class LiveUserBean {

        private String identifier;
        /**
         * Integer role code, paired with role_display text that is set separately. It defaults to
         * 0.
         */
        private int role;
        private String role_display;
        private String sign;
        private String uuid;

        public String getIdentifier() {
            return identifier;
        }

        public int getRole() {
            return role;
        }

        public String getRole_display() {
            return role_display;
        }

        public String getSign() {
            return sign;
        }

        public String getUuid() {
            return uuid;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void setRole_display(String role_display) {
            this.role_display = role_display;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
