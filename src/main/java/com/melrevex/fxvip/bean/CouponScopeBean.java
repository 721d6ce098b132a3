/*
 * Describes a coupon scope: an identifier, a number, a scope type code, a scope product value, and
 * one flag bound from a differently named JSON key.
 */
package com.melrevex.fxvip.bean;

import com.google.gson.annotations.SerializedName;

public class CouponScopeBean {

    private String number;
    /**
     * Gson reads and writes this field under the key is_yanxue rather than its Java name. The
     * accessors are isTourProduct and setTourProduct.
     */
    @SerializedName("is_yanxue")
    private boolean isTourProduct;
    private String scope_product;
    private String uuid;
    private int scope_tp;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isTourProduct() {
        return isTourProduct;
    }

    public void setTourProduct(boolean tourProduct) {
        isTourProduct = tourProduct;
    }

    public String getScope_product() {
        return scope_product;
    }

    public void setScope_product(String scope_product) {
        this.scope_product = scope_product;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getScope_tp() {
        return scope_tp;
    }

    public void setScope_tp(int scope_tp) {
        this.scope_tp = scope_tp;
    }
}
