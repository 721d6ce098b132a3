/*
 * Holds the detail of a course change or refund as a plain data holder: status strings, amounts in
 * fen, and nested objects for the original order, the original course, the new course and the
 * deduction breakdown. The nested static classes form a tree. The original order holds a user, and
 * the deduction holder keeps a total plus a list of cost entries. No method computes, checks or
 * converts anything; each getter and setter reads or writes one field directly. Object and Integer
 * fields therefore stay null until set, while primitive long and int fields default to 0.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

public class ChangeCourseDetailBean {

    private String status; //String (枚举类型) 退费状态。 可选值 pending，refunding_tx，refunding_dh，failed，success, success_part：初审待处理，初审中，审核中，初审未通过，已退款, refunding_confirm：等待用户确认，用户确认中
    /**
     * Stored separately from status, and setting one never updates the other, so code that changes
     * status must also set this text if it is shown.
     */
    private String status_text; //String (枚举类型) 退费状态中文名称。
    /**
     * Null until setOrig_order is called, so check for null before reading its fields.
     */
    private OrigOrderBean orig_order; //RefundOrder (对象) 原订单。
    private OrigCourseBean orig_course; //课程对象。
    /**
     * Deduction breakdown where total is a long sum and overview lists the per-item CostBean
     * entries; nothing here checks that the entries add up to total.
     */
    private Empty deduction; //Empty (对象) 扣费详情。
    private NewCourseBean new_course; //课程对象。
    /**
     * Integer rather than int, so an absent amount stays null, and auto-unboxing a null into an
     * int throws NullPointerException. Values are in fen, so 12345 means 123.45 yuan.
     */
    private Integer refund_amount; //integer 退款金额。单位：分。
    /**
     * Separate from OrigOrderBean.payment, which is the original order's paid amount; this is the
     * extra sum owed for the change, also in fen and also null when unset.
     */
    private Integer payment; //integer 转课需补差，需补差直接理由。单位：分。
    private String prompt_after_agree;//String 提示文案。
    private String user_status; //String (枚举类型) 转课状态。 可选值 refunding_confirm: , confirming: 用户确认中, confirmed: 用户已确认, rejected: 用户已拒绝, expired: 确认超时；
    /**
     * Kept as raw text with no parsing or time-zone handling in this class, so callers must parse
     * it themselves.
     */
    private String user_confirm_expiration; //timestamp 用户确认截止时间。 只有在状态为 用户确认中 时才有效。
    private String user_confirmed_at ; //timestamp 用户确认时间。
    private String user_reject_reason; //string 用户拒绝原因。
    /**
     * Has no inline description; like the other time fields it is a plain String with no format
     * enforced.
     */
    private String refund_time;

    public String getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }


    public Integer getRefund_amount() {
        return refund_amount;
    }

    public Integer getPayment() {
        return payment;
    }

    public String getPrompt_after_agree() {
        return prompt_after_agree;
    }

    public String getUser_status() {
        return user_status;
    }

    public String getUser_confirm_expiration() {
        return user_confirm_expiration;
    }

    public String getUser_confirmed_at() {
        return user_confirmed_at;
    }

    public String getUser_reject_reason() {
        return user_reject_reason;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public void setRefund_amount(Integer refund_amount) {
        this.refund_amount = refund_amount;
    }

    public void setPayment(Integer payment) {
        this.payment = payment;
    }

    public void setPrompt_after_agree(String prompt_after_agree) {
        this.prompt_after_agree = prompt_after_agree;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    public void setUser_confirm_expiration(String user_confirm_expiration) {
        this.user_confirm_expiration = user_confirm_expiration;
    }

    public void setUser_confirmed_at(String user_confirmed_at) {
        this.user_confirmed_at = user_confirmed_at;
    }

    public void setUser_reject_reason(String user_reject_reason) {
        this.user_reject_reason = user_reject_reason;
    }

    public void setRefund_time(String refund_time) {
        this.refund_time = refund_time;
    }

    public OrigOrderBean getOrig_order() {
        return orig_order;
    }

    public void setOrig_order(OrigOrderBean orig_order) {
        this.orig_order = orig_order;
    }

    /**
     * Snapshot of the original order: the amount paid, when, through which channel and by whom,
     * with the payer held in a nested UserClass.
     */
    public static class OrigOrderBean {
        private String create_time;//timestamp 期号订单创建时间。
        private String number; //string 原订单号。
        private String paid_time; //timestamp 原订单支付时间。
        private Integer payment; //integer 原订单支付金额。单位：分。
        /**
         * A free String, so a value outside the listed channels is stored without complaint.
         */
        private String payment_channel; //String (枚举类型) 支付渠道。 可选值 ：ALIPAY_APP, WECHAT_LITE，ALIPAY_LITE
        private UserClass user; //User (对象) 用户对象。

        public String getCreate_time() {
            return create_time;
        }

        public String getNumber() {
            return number;
        }

        public String getPaid_time() {
            return paid_time;
        }

        public Integer getPayment() {
            return payment;
        }

        public String getPayment_channel() {
            return payment_channel;
        }

        public UserClass getUser() {
            return user;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setPaid_time(String paid_time) {
            this.paid_time = paid_time;
        }

        public void setPayment(Integer payment) {
            this.payment = payment;
        }

        public void setPayment_channel(String payment_channel) {
            this.payment_channel = payment_channel;
        }

        public void setUser(UserClass user) {
            this.user = user;
        }
    }

    /**
     * Stores mobile and name exactly as given; this class masks nothing, so the partial display
     * described in the field notes is not done here.
     */
    public static class UserClass {
        private String mobile; //双方都可见，后台完整，前台只显示后四位 String 手机号。
        private String name; //双方都可见，后台完整，前台只显示姓 String 姓名。
        private String nickname; //双方都可见 Stirng 用户昵称。

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    /**
     * Price and discount are primitive longs, so a missing value reads as 0 and cannot be told
     * apart from a real zero; this class does not state their units.
     */
    public static class OrigCourseBean {
        private long discount;
        private String name;
        private long price;

        public long getDiscount() {
            return discount;
        }

        public String getName() {
            return name;
        }

        public long getPrice() {
            return price;
        }

        public void setDiscount(long discount) {
            this.discount = discount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(long price) {
            this.price = price;
        }
    }

    /**
     * Has the same three fields as OrigCourseBean but is a separate type, so values move between
     * the two only by copying each field.
     */
    public static class NewCourseBean {
        private long discount;
        private String name;
        private long price;

        public long getDiscount() {
            return discount;
        }

        public String getName() {
            return name;
        }

        public long getPrice() {
            return price;
        }

        public void setDiscount(long discount) {
            this.discount = discount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(long price) {
            this.price = price;
        }
    }

    public Empty getDeduction() {
        return deduction;
    }

    public void setDeduction(Empty deduction) {
        this.deduction = deduction;
    }

    public NewCourseBean getNew_course() {
        return new_course;
    }

    public void setNew_course(NewCourseBean new_course) {
        this.new_course = new_course;
    }

    public OrigCourseBean getOrig_course() {
        return orig_course;
    }

    public void setOrig_course(OrigCourseBean orig_course) {
        this.orig_course = orig_course;
    }

    /**
     * 扣费详情。
     */
    public static class Empty {
        /**
         * A primitive long, so it reads 0 when never set.
         */
        private long total;
        /**
         * Null until set; getOverview returns this same list, not a copy, so edits made through
         * the getter change this object.
         */
        private List<CostBean> overview;

        public List<CostBean> getOverview() {
            return overview;
        }

        public long getTotal() {
            return total;
        }

        public void setOverview(List<CostBean> overview) {
            this.overview = overview;
        }

        public void setTotal(long total) {
            this.total = total;
        }
    }

    /**
     * One line of the deduction breakdown: a fee in fen, a label naming the service item, and a
     * type string.
     */
    public static class CostBean {
        private int fee; //退费计算值。单位：分。
        private String label;//标签。 可选值 face_to_face, matching, homework_correcting, examination，training，analysis，faq, ；
        private String type; //退费计算值。

        public int getFee() {
            return fee;
        }

        public String getLabel() {
            return label;
        }

        public String getType() {
            return type;
        }

        public void setFee(int fee) {
            this.fee = fee;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * 退费计算类型。
     */
    public static class Damage {
        /**
         * Proportion is stored as text while income and price are longs, so any arithmetic with
         * proportion must parse it first.
         */
        private long income;
        private long price;
        private String proportion;

        public void setIncome(long income) {
            this.income = income;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }

        public long getIncome() {
            return income;
        }

        public long getPrice() {
            return price;
        }

        public String getProportion() {
            return proportion;
        }
    }

    /**
     * Quantity, price and unit are held as separate longs and no total is derived from them here,
     * so a product such as num times price is left to callers.
     */
    public static class Express{
        private long num;
        private long price;
        private long unit;

        public void setNum(long num) {
            this.num = num;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public void setUnit(long unit) {
            this.unit = unit;
        }

        public long getNum() {
            return num;
        }

        public long getPrice() {
            return price;
        }

        public long getUnit() {
            return unit;
        }
    }

    /**
     * 退费计算类型。
     */
    public static class Header {
        /**
         * The two times are Strings while price and unit are longs; no field is computed from
         * another.
         */
        private  String applyRefundTime;
        private String payTime;
        private long price;
        private String sys;
        private long unit;

        public void setApplyRefundTime(String applyRefundTime) {
            this.applyRefundTime = applyRefundTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public void setSys(String sys) {
            this.sys = sys;
        }

        public void setUnit(long unit) {
            this.unit = unit;
        }

        public String getApplyRefundTime() {
            return applyRefundTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public long getPrice() {
            return price;
        }

        public String getSys() {
            return sys;
        }

        public long getUnit() {
            return unit;
        }
    }

    /**
     * 退费计算类型。
     */
    public static class Matching{
        /**
         * Holds one long price, which reads 0 until setPrice is called.
         */
        private long price;

        public void setPrice(long price) {
            this.price = price;
        }

        public long getPrice() {
            return price;
        }
    }

    /**
     * 退费计算类型。
     */
    public static class Training {
        /**
         * Same single-price shape as Matching but a distinct type, so one cannot be passed where
         * the other is expected.
         */
        private long price;

        public void setPrice(long price) {
            this.price = price;
        }

        public long getPrice() {
            return price;
        }
    }

    public static class Analysis {
        /**
         * Here num is a String while price and unit are longs, so num must be parsed before it can
         * be used in arithmetic with them.
         */
        private String num;
        private long price;
        private long unit;

        public void setNum(String num) {
            this.num = num;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public void setUnit(long unit) {
            this.unit = unit;
        }

        public String getNum() {
            return num;
        }

        public long getPrice() {
            return price;
        }

        public long getUnit() {
            return unit;
        }
    }

    public static class FAQ {
        /**
         * Has the same fields as Analysis, with num as text and price and unit as longs; the two
         * types are separate and neither can stand in for the other.
         */
        private String num;
        private long price;
        private long unit;

        public void setNum(String num) {
            this.num = num;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public void setUnit(long unit) {
            this.unit = unit;
        }

        public String getNum() {
            return num;
        }

        public long getPrice() {
            return price;
        }

        public long getUnit() {
            return unit;
        }
    }

}
