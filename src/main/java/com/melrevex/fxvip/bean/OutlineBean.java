/*
 * Describes an outline node: a name, three flags, one DetailBean with the outline's own data, and
 * a list of ChildrenBean entries below it. DetailBean types its ids and names as strings, while
 * ChildrenBean types several same-named fields as Object, so callers must check or cast child
 * values. Only ChildrenBean implements Serializable.
 */
package com.melrevex.fxvip.bean;

import java.io.Serializable;
import java.util.List;

public class OutlineBean {

    private String name;
    private DetailBean detail;
    private boolean is_direct;
    private boolean is_oto;
    private boolean is_politics_ques_class;
    /**
     * children is null until set; callers may need to handle null and an empty list as different
     * states.
     */
    private List<ChildrenBean> children;

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public String getName() {
        return name;
    }

    public boolean isIs_direct() {
        return is_direct;
    }

    public boolean isIs_oto() {
        return is_oto;
    }

    public boolean isIs_politics_ques_class() {
        return is_politics_ques_class;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public void setIs_direct(boolean is_direct) {
        this.is_direct = is_direct;
    }

    public void setIs_oto(boolean is_oto) {
        this.is_oto = is_oto;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Carries the outline's own data: ids, type code, names, number, class hours, deadline,
     * subject id and a stage flag.
     */
    public static class DetailBean {

        private String outline_id;
        private int outline_tp;
        private String outline_name;
        private String subject_name;
        private String name;
        private String number;
        private int class_hours;
        /**
         * Typed Object rather than String or a date type, so the getter returns whatever was set,
         * unchanged. Code reading it must test its type before casting, or a ClassCastException
         * follows.
         */
        private Object deadline;
        private String subject_id;
        /**
         * has_stages, subject_id and number appear only at this level, not in ChildrenBean.
         */
        private boolean has_stages;

        public int getClass_hours() {
            return class_hours;
        }

        public Object getDeadline() {
            return deadline;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getOutline_id() {
            return outline_id;
        }

        public String getOutline_name() {
            return outline_name;
        }

        public int getOutline_tp() {
            return outline_tp;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public boolean isHas_stages() {
            return has_stages;
        }

        public void setClass_hours(int class_hours) {
            this.class_hours = class_hours;
        }

        public void setDeadline(Object deadline) {
            this.deadline = deadline;
        }

        public void setHas_stages(boolean has_stages) {
            this.has_stages = has_stages;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setOutline_id(String outline_id) {
            this.outline_id = outline_id;
        }

        public void setOutline_name(String outline_name) {
            this.outline_name = outline_name;
        }

        public void setOutline_tp(int outline_tp) {
            this.outline_tp = outline_tp;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }

        public void setSubject_name(String subject_name) {
            this.subject_name = subject_name;
        }
    }

    /**
     * Serializable, so Java serialization of a ChildrenBean succeeds only when the values held in
     * its Object fields are themselves serializable. A String or a boxed number is; an arbitrary
     * object may not be.
     */
    public static class ChildrenBean implements Serializable {

        /**
         * outline_id, outline_name, subject_name and deadline are Object here, while the first
         * three are String in DetailBean. Calling toString on a null value throws
         * NullPointerException, whereas String.valueOf prints null instead.
         */
        private Object outline_id;
        /**
         * outline_tp and class_hours stay primitive ints, so they read 0 when unset.
         */
        private int outline_tp;
        private Object outline_name;
        private Object subject_name;
        private String name;
        private int class_hours;
        private Object deadline;

        public int getClass_hours() {
            return class_hours;
        }

        public Object getDeadline() {
            return deadline;
        }

        public String getName() {
            return name;
        }

        public Object getOutline_id() {
            return outline_id;
        }

        public Object getOutline_name() {
            return outline_name;
        }

        public int getOutline_tp() {
            return outline_tp;
        }

        public Object getSubject_name() {
            return subject_name;
        }

        public void setClass_hours(int class_hours) {
            this.class_hours = class_hours;
        }

        public void setDeadline(Object deadline) {
            this.deadline = deadline;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOutline_id(Object outline_id) {
            this.outline_id = outline_id;
        }

        public void setOutline_name(Object outline_name) {
            this.outline_name = outline_name;
        }

        public void setOutline_tp(int outline_tp) {
            this.outline_tp = outline_tp;
        }

        public void setSubject_name(Object subject_name) {
            this.subject_name = subject_name;
        }
    }
}
