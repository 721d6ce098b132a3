/*
 * Describes one installment of a payment plan: its number, amount, deadline as text and as a
 * stamp, a freeze stamp, whether it is paid, and labels for the paid state and pay type. It
 * implements Serializable, so it can travel whole through Java serialization. Each value is stored
 * as given, with no checks.
 */
package com.melrevex.fxvip.bean;

import java.io.Serializable;

public class InstallmentSetBean implements Serializable {

    /**
     * amount : 4000
     * deadline : 2014-08-01 12:00:00
     * deadline_stamp : 1406865600
     * freeze_stamp : 1406865600
     * is_paid : false
     * is_paid_display : 未支付
     * number : 2
     * pay_time : null
     * pay_type_display : 未支付
     */

    private int amount;
    private String deadline;
    /**
     * long, so stamps past the int range fit; in the sample deadline_stamp and freeze_stamp are
     * equal.
     */
    private long deadline_stamp;
    private long freeze_stamp;
    /**
     * is_paid_display and pay_type_display are ready-made labels; nothing here derives them from
     * this flag.
     */
    private boolean is_paid;
    private String is_paid_display;
    /**
     * Installment number (sample 2).
     */
    private int number;
    /**
     * Null in the sample, where is_paid is false.
     */
    private String pay_time;
    private String pay_type_display;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public long getDeadline_stamp() {
        return deadline_stamp;
    }

    public void setDeadline_stamp(long deadline_stamp) {
        this.deadline_stamp = deadline_stamp;
    }

    public long getFreeze_stamp() {
        return freeze_stamp;
    }

    public void setFreeze_stamp(long freeze_stamp) {
        this.freeze_stamp = freeze_stamp;
    }

    public boolean isIs_paid() {
        return is_paid;
    }

    public void setIs_paid(boolean is_paid) {
        this.is_paid = is_paid;
    }

    public String getIs_paid_display() {
        return is_paid_display;
    }

    public void setIs_paid_display(String is_paid_display) {
        this.is_paid_display = is_paid_display;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getPay_type_display() {
        return pay_type_display;
    }

    public void setPay_type_display(String pay_type_display) {
        this.pay_type_display = pay_type_display;
    }
}
