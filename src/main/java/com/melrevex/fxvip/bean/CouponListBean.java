/*
 * Groups a list of DiscountBean coupons with a count and a state value; nothing here checks that
 * count matches the list size.
 */
package com.melrevex.fxvip.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this bean succeeds only if the list object and every DiscountBean in it
 * are also serializable; otherwise it throws NotSerializableException.
 */
public class CouponListBean implements Serializable {

    private int count;
    private int state;
    private List<DiscountBean> coupons;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<DiscountBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<DiscountBean> coupons) {
        this.coupons = coupons;
    }
}
