/*
 * Describes one session record with timing strings, display texts, teacher details, several
 * integer codes and a nested DetailBean pointing to a course section. Every field has a getter and
 * setter, and no method derives or checks a value. Display strings such as status_display and
 * mold_display are therefore never computed from status or mold here. LiveCalendarBean holds lists
 * of this class.
 */
package com.melrevex.fxvip.bean;

public class LivingBean {

    /**
     * An int here but a String in LiveNoticeBean, so moving a value between them needs an explicit
     * parse.
     */
    private int classroom;
    /**
     * Null until set, so check it before calling getCourse_section_uuid on the result.
     */
    private DetailBean detail;
    private String end_time;
    private boolean has_record;
    private String illustration;
    private String image;
    private int living_tp;
    /**
     * Integer code with mold_display as its text. The pair is stored separately and can disagree
     * if only one is set.
     */
    private int mold;
    private String mold_display;
    private String name;
    private String start_time;
    private int status;
    private String status_display;
    private String sub_title;
    private String teacher_face;
    private String teacher_identifier;
    private String teacher_name;
    /**
     * Camel-cased unlike the fields around it, so its accessors are getTimeTxt and setTimeTxt
     * rather than an underscore form.
     */
    private String timeTxt;
    private int type;
    private String uuid;

    public int getClassroom() {
        return classroom;
    }

    public DetailBean getDetail() {
        return detail;
    }

    /**
     * Returns the direct field declared just below. Java lets a method use a field declared later
     * in the class body.
     */
    public int getDirect() {
        return direct;
    }

    /**
     * Primitive int, 0 when never set, like living_tp, status and type.
     */
    private int direct;

    public String getEnd_time() {
        return end_time;
    }

    public String getIllustration() {
        return illustration;
    }

    public String getImage() {
        return image;
    }

    public int getLiving_tp() {
        return living_tp;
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

    public String getSub_title() {
        return sub_title;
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

    public String getTimeTxt() {
        return timeTxt;
    }

    public int getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * The boolean getter uses the is prefix, and the value defaults to false.
     */
    public boolean isHas_record() {
        return has_record;
    }

    public void setClassroom(int classroom) {
        this.classroom = classroom;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public void setDirect(int direct) {
        this.direct = direct;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setHas_record(boolean has_record) {
        this.has_record = has_record;
    }

    public void setIllustration(String illustration) {
        this.illustration = illustration;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLiving_tp(int living_tp) {
        this.living_tp = living_tp;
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

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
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

    public void setTimeTxt(String timeTxt) {
        this.timeTxt = timeTxt;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * A separate type from LiveInfoBean.LivingBean.DetailBean even though both hold only
     * course_section_uuid, so instances are not interchangeable.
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
