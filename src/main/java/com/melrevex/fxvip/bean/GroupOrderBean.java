/*
 * Holds one group-purchase order: order and product identifiers, uuids for the group, its order
 * and its item, prices, a status code with display text, counts of joined and grouped members, and
 * timing values as strings, ints and one long. It is a plain holder without logic, so no field is
 * derived from another. Several fields, such as order_number, valid_type, valid_days,
 * pgb_item_uuid and valid_end_time, have getters but no setters. Java callers can only read them,
 * and they keep their defaults unless filled by code that writes fields directly.
 */
package com.melrevex.fxvip.bean;

public class GroupOrderBean {

    private String order_number;
    /**
     * end_timestamp is the only long; the other time values are ints or strings, and this class
     * does not convert between them.
     */
    private long end_timestamp;
    private int valid_type;
    /**
     * group_price and origin_price are plain ints, with no check that one is below the other.
     */
    private int group_price;
    private int group_status;
    private int origin_price;
    private String group_status_display;
    private String start_time;
    private int time_limit;
    /**
     * remained_time is set on its own, apart from end_timestamp and time_limit; no countdown runs
     * here.
     */
    private int remained_time;
    private String pgb_item_uuid;
    private String pgb_order_uuid;
    private String pgb_uuid;
    /**
     * grouped_num and joined_num are independent counters; nothing here bounds one by the other.
     */
    private int grouped_num;
    private int joined_num;
    private String valid_days;

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    /**
     * Declared after its accessors, which Java allows; deadline is a string, read exactly as
     * stored.
     */
    private String deadline;

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getTime_limit() {
        return time_limit;
    }

    public void setTime_limit(int time_limit) {
        this.time_limit = time_limit;
    }

    public String getPgb_uuid() {
        return pgb_uuid;
    }

    public void setPgb_uuid(String pgb_uuid) {
        this.pgb_uuid = pgb_uuid;
    }

    public String getPgb_order_uuid() {
        return pgb_order_uuid;
    }

    public void setPgb_order_uuid(String pgb_order_uuid) {
        this.pgb_order_uuid = pgb_order_uuid;
    }

    public String getPgb_item_uuid() {
        return pgb_item_uuid;
    }

    public int getJoined_num() {
        return joined_num;
    }

    public void setJoined_num(int joined_num) {
        this.joined_num = joined_num;
    }

    public int getGrouped_num() {
        return grouped_num;
    }

    public void setGrouped_num(int grouped_num) {
        this.grouped_num = grouped_num;
    }

    public int getRemained_time() {
        return remained_time;
    }

    public void setRemained_time(int remained_time) {
        this.remained_time = remained_time;
    }

    public long getEnd_timestamp() {
        return end_timestamp;
    }

    public void setEnd_timestamp(long end_timestamp) {
        this.end_timestamp = end_timestamp;
    }

    public String getGroup_status_display() {
        return group_status_display;
    }

    public void setGroup_status_display(String group_status_display) {
        this.group_status_display = group_status_display;
    }

    private String product_name;

    public String getProduct_uuid() {
        return product_uuid;
    }

    public void setProduct_uuid(String product_uuid) {
        this.product_uuid = product_uuid;
    }

    private String product_uuid;

    private String product_number;

    public int getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(int origin_price) {
        this.origin_price = origin_price;
    }

    public int getGroup_status() {
        return group_status;
    }

    public void setGroup_status(int group_status) {
        this.group_status = group_status;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_number() {
        return product_number;
    }

    public void setProduct_number(String product_number) {
        this.product_number = product_number;
    }

    public int getGroup_price() {
        return group_price;
    }

    public void setGroup_price(int group_price) {
        this.group_price = group_price;
    }

    public int getValid_type() {
        return valid_type;
    }

    public String getValid_days() {
        return valid_days;
    }

    public String getOrder_number() {
        return order_number;
    }

    private String valid_end_time;

    public String getValid_end_time() {
        return valid_end_time;
    }
}
