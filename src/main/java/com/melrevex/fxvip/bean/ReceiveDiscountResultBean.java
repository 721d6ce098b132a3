/*
 * Reports the result of claiming coupons: the coupons list plus success and failure counts.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

public class ReceiveDiscountResultBean {
    private List<DiscountBean> coupons;
    /**
     * Boxed Integer, so it stays null when unset; unboxing null into an int throws
     * NullPointerException, and success_count behaves the same way.
     */
    private Integer failed_count;//失败数量
    private Integer success_count;//成功数量

    public List<DiscountBean> getCoupons() {
        return coupons;
    }

    public Integer getFailed_count() {
        return failed_count;
    }

    public Integer getSuccess_count() {
        return success_count;
    }

    public void setCoupons(List<DiscountBean> coupons) {
        this.coupons = coupons;
    }

    public void setFailed_count(Integer failed_count) {
        this.failed_count = failed_count;
    }

    public void setSuccess_count(Integer success_count) {
        this.success_count = success_count;
    }
}
