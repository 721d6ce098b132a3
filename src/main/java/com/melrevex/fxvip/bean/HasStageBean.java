/*
 * Holds one enrolled class read from a payload: its id, name and number, overall progress text,
 * whether switching is allowed, the learner's current subject, its stages, every subject it offers
 * and a set of navigation flags. The field names copy the snake_case keys of the sample JSON in
 * the comments one to one, which is what ties each value to its key. The nested types hold the
 * nested objects and arrays. The outer class stores references to them as given, with no checks or
 * copies, and reference fields stay null until set.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

public class HasStageBean {

    /**
     * kydate : 20
     * stages : [{"class_hours":50,"name":"高中基础衔接","update_status":0,"updated_class_hours":0,"uuid":"fec87d625b20"},{"class_hours":12,"name":"GMAT技巧突破","update_status":1,"updated_class_hours":4,"uuid":"7175d549e8c3"}]
     * progress : 16.6%
     * progress_explain : 已上8个小时，总共48个小时
     * uuid : f7910200f599
     * number : 392
     * name : GMAT强化A班
     * allow_switch : true
     * my_subject : {"text":"逻辑","times":4,"uuid":"174c57b32903"}
     * all_subject : [{"name":"逻辑","parent":null,"uuid":"27612db4fe80"}]
     */

    private int kydate;
    /**
     * Completion as text with the percent sign included (sample "16.6%"), so numeric use needs the
     * trailing "%" cut before parsing: "16.6%" becomes "16.6", then 16.6f.
     */
    private String progress;
    /**
     * Ready-made explanation of progress, shown as delivered; no code here derives it from the
     * stages or their hours.
     */
    private String progress_explain;
    private String uuid;
    /**
     * Kept as a String although the sample shows the JSON number 392, so callers treat it as text.
     */
    private String number;
    private String name;
    /**
     * Primitive, so it reads false until set.
     */
    private boolean allow_switch;
    /**
     * The learner's current subject; in the sample its text equals the name of the one all_subject
     * entry while the two uuids differ, so matching them by uuid finds nothing there.
     */
    private MySubjectBean my_subject;
    /**
     * Navigation flags and contact data; absent from the sample above and null unless set.
     */
    private NavsBean navs;
    /**
     * Stages in payload order, each with its own hour counts, separate from the class-level
     * progress text.
     */
    private List<StagesBean> stages;
    /**
     * Every subject of the class; each entry also carries a selection flag that is not present in
     * the sample payload.
     */
    private List<AllSubjectBean> all_subject;

    /**
     * Plain int, 0 until set (sample 20).
     */
    public int getKydate() {
        return kydate;
    }

    public void setKydate(int kydate) {
        this.kydate = kydate;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getProgress_explain() {
        return progress_explain;
    }

    public void setProgress_explain(String progress_explain) {
        this.progress_explain = progress_explain;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isAllow_switch() {
        return allow_switch;
    }

    public void setAllow_switch(boolean allow_switch) {
        this.allow_switch = allow_switch;
    }

    public MySubjectBean getMy_subject() {
        return my_subject;
    }

    public void setMy_subject(MySubjectBean my_subject) {
        this.my_subject = my_subject;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result show up in
     * this bean.
     */
    public List<StagesBean> getStages() {
        return stages;
    }

    /**
     * Keeps the caller's list reference; later changes to that list show up here.
     */
    public void setStages(List<StagesBean> stages) {
        this.stages = stages;
    }

    public List<AllSubjectBean> getAll_subject() {
        return all_subject;
    }

    public void setAll_subject(List<AllSubjectBean> all_subject) {
        this.all_subject = all_subject;
    }

    public NavsBean getNavs() {
        return navs;
    }

    public void setNavs(NavsBean navs) {
        this.navs = navs;
    }

    /**
     * Current subject: display text, a times count (sample 4) and a uuid.
     */
    public static class MySubjectBean {
        /**
         * text : 逻辑
         * times : 4
         * uuid : 174c57b32903
         */

        private String text;
        private int times;
        private String uuid;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }

    /**
     * One stage of the class. Only class_hours, name and uuid have setters; update_status and
     * updated_class_hours have getters only, so their values come from whatever writes the fields
     * directly, such as deserialization. In the sample the stage with update_status 1 has
     * updated_class_hours 4 of class_hours 12, and the one with 0 has 0 of 50.
     */
    public static class StagesBean {
        /**
         * class_hours : 50
         * name : 高中基础衔接
         * update_status : 0
         * updated_class_hours : 0
         * uuid : fec87d625b20
         */

        private int class_hours;
        private String name;
        private int update_status;
        private int updated_class_hours;
        private String uuid;


        public int getClass_hours() {
            return class_hours;
        }

        public void setClass_hours(int class_hours) {
            this.class_hours = class_hours;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Integer code; the sample shows only 0 and 1, and no constants for it are defined here.
         */
        public int getUpdate_status() {
            return update_status;
        }

        public int getUpdated_class_hours() {
            return updated_class_hours;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }

    /**
     * One subject of the class; parent is a String and is null in the sample.
     */
    public static class AllSubjectBean {
        /**
         * name : 逻辑
         * parent : null
         * uuid : 27612db4fe80
         */

        private String name;
        private String parent;
        private String uuid;
        /**
         * Selection state not in the sample payload; it starts false and is written in this class
         * only by setSelect, so a freshly filled list has no subject selected.
         */
        private boolean isSelect = false;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParent() {
            return parent;
        }

        public void setParent(String parent) {
            this.parent = parent;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        /**
         * Named after the field rather than isIsSelect, so JavaBeans introspection sees a boolean
         * property called select.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }


    /**
     * Feature flags for the class plus social and qq contact data; the sample lists has_handout,
     * is_faq, is_faq_read, my_express and qq, but not social.
     */
    public static class NavsBean {
        public SocialBean getSocial() {
            return social;
        }

        /**
         * has_handout : true
         * is_faq : true
         * is_faq_read : true
         * my_express : true
         * qq : {"android_key":"","iphone_key":"","number":""}
         */

        private SocialBean social;

        /**
         * Each flag is a primitive boolean, so it reads false until set.
         */
        private boolean has_handout;
        private boolean is_faq;
        private boolean is_faq_read;
        private boolean my_express;
        private HasStageBean.NavsBean.QqBean qq;

        public boolean isHas_handout() {
            return has_handout;
        }

        public void setHas_handout(boolean has_handout) {
            this.has_handout = has_handout;
        }

        public boolean isIs_faq() {
            return is_faq;
        }

        public void setIs_faq(boolean is_faq) {
            this.is_faq = is_faq;
        }

        public boolean isIs_faq_read() {
            return is_faq_read;
        }

        public void setIs_faq_read(boolean is_faq_read) {
            this.is_faq_read = is_faq_read;
        }

        public boolean isMy_express() {
            return my_express;
        }

        public void setMy_express(boolean my_express) {
            this.my_express = my_express;
        }

        /**
         * Three strings, all empty in the sample; empty and null are different values, so checks
         * on them must cover both.
         */
        public static class QqBean {
            /**
             * android_key :
             * iphone_key :
             * number :
             */

            private String android_key;
            private String iphone_key;
            private String number;

            public String getAndroid_key() {
                return android_key;
            }

            public void setAndroid_key(String android_key) {
                this.android_key = android_key;
            }

            public String getIphone_key() {
                return iphone_key;
            }

            public void setIphone_key(String iphone_key) {
                this.iphone_key = iphone_key;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }
        }

        /**
         * Declares the same three string fields as QqBean as a separate type.
         */
        public static class QqGroupBean {
            /**
             * android_key :
             * iphone_key :
             * number :
             */

            private String android_key;
            private String iphone_key;
            private String number;

            public String getAndroid_key() {
                return android_key;
            }

            public void setAndroid_key(String android_key) {
                this.android_key = android_key;
            }

            public String getIphone_key() {
                return iphone_key;
            }

            public void setIphone_key(String iphone_key) {
                this.iphone_key = iphone_key;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }
        }

    }
}
