/*
 * Holds one live class session: its timing, teacher, channel login strings, numeric status codes
 * paired with display text, and a nested DetailBean that points to a course section. Fields are
 * reached only through plain getters and setters. The static factory generate4CalendarUtil builds
 * a partial instance with five fields set and leaves every other field at its default.
 */
package com.melrevex.fxvip.bean;

/**
 * desc: 直播课详情
 */
public class MyCourseLivingBean {

    private String uuid;
    private String name;
    /**
     * start_time and end_time are plain Strings. Nothing here parses them or checks that the end
     * comes after the start.
     */
    private String start_time;
    private String end_time;
    private String teacher_name;
    private String teacher_face;
    private String channel;
    private String channel_account;
    private String channel_password;
    private String channel_account_password;
    /**
     * mold and status are numeric codes, each paired with a separate display String. The code and
     * its text are set independently, and nothing keeps them consistent.
     */
    private int mold;
    private String mold_display;
    private int status;
    private String status_display;
    private boolean has_record;
    /**
     * record is typed Object, so its runtime type depends on whatever assigned it, and callers
     * must check the type before casting. has_record is a separate flag that nothing here ties to
     * whether record is null.
     */
    private Object record;
    private int classroom;
    private String teacher_identifier;
    private DetailBean detail;

    /**
     * Sets only uuid, start_time, end_time, name and teacher_name. The ints stay 0, has_record
     * stays false and every other reference stays null. Note that teacher_name comes before name
     * in the parameters: generate4CalendarUtil("u1", "09:00", "10:00", "teacherA", "lessonA")
     * stores teacher_name "teacherA" and name "lessonA". Swapping the last two arguments still
     * compiles but silently exchanges the values.
     */
    public static MyCourseLivingBean generate4CalendarUtil(String uuid, String start_time, String end_time,
                                                           String teacher_name, String name) {
        MyCourseLivingBean mBean = new MyCourseLivingBean();
        mBean.setUuid(uuid);
        mBean.setStart_time(start_time);
        mBean.setEnd_time(end_time);
        mBean.setName(name);
        mBean.setTeacher_name(teacher_name);
        return mBean;
    }


    public String getChannel() {
        return channel;
    }


    public String getChannel_account() {
        return channel_account;
    }


    public String getChannel_account_password() {
        return channel_account_password;
    }


    public String getChannel_password() {
        return channel_password;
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


    public int getMold() {
        return mold;
    }


    public String getMold_display() {
        return mold_display;
    }


    public String getName() {
        return name;
    }


    public Object getRecord() {
        return record;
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


    public String getTeacher_face() {
        return teacher_face;
    }


    public String getTeacher_identifier() {
        return teacher_identifier;
    }


    public String getTeacher_name() {
        return teacher_name;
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


    public void setChannel_account(String channel_account) {
        this.channel_account = channel_account;
    }


    public void setChannel_account_password(String channel_account_password) {
        this.channel_account_password = channel_account_password;
    }


    public void setChannel_password(String channel_password) {
        this.channel_password = channel_password;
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


    public void setMold(int mold) {
        this.mold = mold;
    }


    public void setMold_display(String mold_display) {
        this.mold_display = mold_display;
    }


    public void setName(String name) {
        this.name = name;
    }


    public void setRecord(Object record) {
        this.record = record;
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


    public void setTeacher_face(String teacher_face) {
        this.teacher_face = teacher_face;
    }


    public void setTeacher_identifier(String teacher_identifier) {
        this.teacher_identifier = teacher_identifier;
    }


    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }


    public void setUuid(String uuid) {
        this.uuid = uuid;
    }


    /**
     * Links the session to a course section by uuid and carries its class hours. Until set,
     * class_hours reads 0 and course_section_uuid reads null.
     */
    public static class DetailBean {

        private String course_section_uuid;
        private int class_hours;


        public int getClass_hours() {
            return class_hours;
        }


        public String getCourse_section_uuid() {
            return course_section_uuid;
        }


        public void setClass_hours(int class_hours) {
            this.class_hours = class_hours;
        }


        public void setCourse_section_uuid(String course_section_uuid) {
            this.course_section_uuid = course_section_uuid;
        }
    }
}
