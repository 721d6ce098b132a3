/*
 * Describes a joint-purchase activity: its name, type and time window, the main product and
 * course, min and max discount pairs overall and for the subj_3 and subj_2 cases, and the groups
 * of related courses on offer. Gson's @SerializedName ties nameX, uuidX and priceX to the keys
 * name, uuid and price, while the other fields follow the key names directly. Every min and max
 * pair, at top level and per group, reuses JointDiscountBean. The whole tree implements
 * Serializable, and so does JointDiscountBean, so it can be passed as one object.
 */
package com.melrevex.fxvip.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JointInfoBean implements Serializable {


    /**
     * activity_type_display : 加3
     * discount_note : 具体折扣信息详询招生老师哦
     * max_discount : {"amount":30000,"discount":0.2}
     * min_discount : {"amount":3000,"discount":0.1}
     * subj_3_max_discount : {"amount":3000,"discount":0.2}
     * subj_3_min_discount : {"amount":300,"discount":0.1}
     * subj_2_max_discount : {"amount":2000,"discount":0.2}
     * subj_2_min_discount : {"amount":200,"discount":0.1}
     * related_groups : [{"group_max_discount":{"amount":30000,"discount":0.2},"group_min_discount":{"amount":3000,"discount":0.1},"group_name":"KAPLAN GRE逻辑强化B班","group_uuid":"9d11545be05d","courses":[{"product_name":"TPO34 ","price":20,"product_uuid":"2512d99e19d1","uuid":"4c5b7c59e9f6"}]},{"group_max_discount":{"amount":2000,"discount":0.2},"group_min_discount":{"amount":200,"discount":0.1},"group_name":"","group_uuid":"f342468c05ff","courses":[{"product_name":"三角函数专项","price":10,"product_uuid":"5e720329aebd","uuid":"60395f50da8a"},{"product_name":"面面俱到","price":10,"product_uuid":"406a39309e7d","uuid":"11efb935e106"}]}]
     * end_time : 2017-10-11 00:15:00
     * end_timestamp : 1507661700
     * activity_type : 1
     * name : SS
     * uuid : f0a343f5654f
     * group_uuid : 9d11545be05d
     * start_timestamp : 1507661700
     * group_name : KAPLAN GRE逻辑强化B班
     * price : 100
     * product_uuid : ddd204e711d4
     * join_course_uuid : 4c5b7c59e9f6
     * product_name : 加课测试
     * start_time : 2017-10-11 00:15:00
     * class_hours : 0
     * deadline : 200-4-4
     */

    private String activity_type_display;
    /**
     * Free text about discounts, shown as given; getter only.
     */
    private String discount_note;
    /**
     * Overall min and max pairs, each an amount with a discount fraction; in the sample min is
     * 3000 at 0.1 and max is 30000 at 0.2.
     */
    private JointDiscountBean max_discount;
    private JointDiscountBean min_discount;
    /**
     * The subj_3_ and subj_2_ pairs hold further min and max pairs; sample: subj_3 runs from 300
     * at 0.1 to 3000 at 0.2, subj_2 from 200 at 0.1 to 2000 at 0.2.
     */
    private JointDiscountBean subj_3_max_discount;
    private JointDiscountBean subj_3_min_discount;
    private JointDiscountBean subj_2_max_discount;
    private JointDiscountBean subj_2_min_discount;
    /**
     * Text time in the sample's yyyy-MM-dd HH:mm:ss form; end_timestamp carries the numeric form.
     */
    private String end_time;
    private long end_timestamp;
    /**
     * Type code (sample 1); activity_type_display holds its label.
     */
    private int activity_type;
    /**
     * The annotation, not the field name, decides which key fills this field, so renaming nameX
     * needs no change to the key.
     */
    @SerializedName("name")
    private String nameX;
    /**
     * Same mapping for the key uuid.
     */
    @SerializedName("uuid")
    private String uuidX;
    /**
     * In the sample group_uuid equals the first related group's group_uuid, and join_course_uuid
     * equals the uuid of that group's one course.
     */
    private String group_uuid;
    private long start_timestamp;
    private String group_name;
    /**
     * Filled from the key price as an int (sample 100).
     */
    @SerializedName("price")
    private int priceX;
    private String product_uuid;
    private String join_course_uuid;
    private String product_name;
    private String start_time;
    /**
     * Getter only, no setter (sample 0).
     */
    private int class_hours;
    /**
     * Plain text as delivered; the sample value is not in the yyyy-MM-dd HH:mm:ss form of
     * start_time and end_time, so it cannot be parsed with the same pattern.
     */
    private String deadline;
    /**
     * Groups of related courses, each with its own min and max pair and a course list whose
     * entries carry an isSelect flag.
     */
    private List<RelatedGroupsBean> related_groups;

    public String getActivity_type_display() {
        return activity_type_display;
    }

    public void setActivity_type_display(String activity_type_display) {
        this.activity_type_display = activity_type_display;
    }

    public String getDiscount_note() {
        return discount_note;
    }

    public JointDiscountBean getMax_discount() {
        return max_discount;
    }

    public void setMax_discount(JointDiscountBean max_discount) {
        this.max_discount = max_discount;
    }

    public JointDiscountBean getMin_discount() {
        return min_discount;
    }

    public void setMin_discount(JointDiscountBean min_discount) {
        this.min_discount = min_discount;
    }

    public JointDiscountBean getSubj_3_max_discount() {
        return subj_3_max_discount;
    }

    public void setSubj_3_max_discount(JointDiscountBean subj_3_max_discount) {
        this.subj_3_max_discount = subj_3_max_discount;
    }

    public JointDiscountBean getSubj_3_min_discount() {
        return subj_3_min_discount;
    }

    public void setSubj_3_min_discount(JointDiscountBean subj_3_min_discount) {
        this.subj_3_min_discount = subj_3_min_discount;
    }

    public JointDiscountBean getSubj_2_max_discount() {
        return subj_2_max_discount;
    }

    public void setSubj_2_max_discount(JointDiscountBean subj_2_max_discount) {
        this.subj_2_max_discount = subj_2_max_discount;
    }

    public JointDiscountBean getSubj_2_min_discount() {
        return subj_2_min_discount;
    }

    public void setSubj_2_min_discount(JointDiscountBean subj_2_min_discount) {
        this.subj_2_min_discount = subj_2_min_discount;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public long getEnd_timestamp() {
        return end_timestamp;
    }

    public void setEnd_timestamp(int end_timestamp) {
        this.end_timestamp = end_timestamp;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public String getNameX() {
        return nameX;
    }

    public void setNameX(String nameX) {
        this.nameX = nameX;
    }

    public String getUuidX() {
        return uuidX;
    }

    public void setUuidX(String uuidX) {
        this.uuidX = uuidX;
    }

    public String getGroup_uuid() {
        return group_uuid;
    }

    public void setGroup_uuid(String group_uuid) {
        this.group_uuid = group_uuid;
    }

    public long getStart_timestamp() {
        return start_timestamp;
    }

    public void setStart_timestamp(int start_timestamp) {
        this.start_timestamp = start_timestamp;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public int getPriceX() {
        return priceX;
    }

    public void setPriceX(int priceX) {
        this.priceX = priceX;
    }

    public String getProduct_uuid() {
        return product_uuid;
    }

    public void setProduct_uuid(String product_uuid) {
        this.product_uuid = product_uuid;
    }

    public String getJoin_course_uuid() {
        return join_course_uuid;
    }

    public void setJoin_course_uuid(String join_course_uuid) {
        this.join_course_uuid = join_course_uuid;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getClass_hours() {
        return class_hours;
    }


    public String getDeadline() {
        return deadline;
    }

    public List<RelatedGroupsBean> getRelated_groups() {
        return related_groups;
    }

    public void setRelated_groups(List<RelatedGroupsBean> related_groups) {
        this.related_groups = related_groups;
    }


    /**
     * One related group: its uuid and name, a min and max pair shaped like the top-level ones, and
     * its courses. group_name can be empty, as in the sample's second group.
     */
    public static class RelatedGroupsBean implements Serializable {


        /**
         * group_max_discount : {"amount":30000,"discount":0.2}
         * group_min_discount : {"amount":3000,"discount":0.1}
         * group_name : KAPLAN GRE逻辑强化B班
         * group_uuid : 9d11545be05d
         * courses : [{"product_name":"TPO34 ","price":20,"product_uuid":"2512d99e19d1","uuid":"4c5b7c59e9f6"}]
         */

        private JointDiscountBean group_max_discount;
        private JointDiscountBean group_min_discount;
        private String group_name;
        private String group_uuid;
        private List<CoursesBean> courses;

        public JointDiscountBean getGroup_max_discount() {
            return group_max_discount;
        }

        public void setGroup_max_discount(JointDiscountBean group_max_discount) {
            this.group_max_discount = group_max_discount;
        }

        public JointDiscountBean getGroup_min_discount() {
            return group_min_discount;
        }

        public void setGroup_min_discount(JointDiscountBean group_min_discount) {
            this.group_min_discount = group_min_discount;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getGroup_uuid() {
            return group_uuid;
        }

        public void setGroup_uuid(String group_uuid) {
            this.group_uuid = group_uuid;
        }

        public List<CoursesBean> getCourses() {
            return courses;
        }

        public void setCourses(List<CoursesBean> courses) {
            this.courses = courses;
        }

        public static class CoursesBean implements Serializable {

            /**
             * product_name : TPO34
             * price : 20
             * product_uuid : 2512d99e19d1
             * uuid : 4c5b7c59e9f6
             * isSelect : true
             */

            private String product_name;
            private String product_uuid;
            @SerializedName("uuid")
            private String uuidX;
            @SerializedName("price")
            private int priceX;
            /**
             * Listed as true in the sample above; false until set, written through setSelect and
             * read through isSelect as the bean property select.
             */
            private boolean isSelect;

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getProduct_uuid() {
                return product_uuid;
            }

            public void setProduct_uuid(String product_uuid) {
                this.product_uuid = product_uuid;
            }

            public String getUuidX() {
                return uuidX;
            }

            public void setUuidX(String uuidX) {
                this.uuidX = uuidX;
            }

            public int getPriceX() {
                return priceX;
            }

            public void setPriceX(int priceX) {
                this.priceX = priceX;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }
        }
    }
}
