/*
 * Holds the reply to a placed order: product name, number and id, a state code, coupon data, two
 * amounts, contact beans and flags. Two of the flags are read by Gson under different key names.
 * getRealPay chooses the amount to charge: it prefers the optional cart price and falls back to
 * price_need_pay. Because the bean implements Serializable, Java serialization of it succeeds only
 * when every non-transient field value is itself serializable at runtime.
 */
package com.melrevex.fxvip.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import javax.annotation.Nullable;

/**
 * 下单成功后返回
 */
public class OrderSuccessBean implements  Serializable {
    private boolean my_express;
    private String name;
    private String number;
    private String product_id;
    private int state;
    private String pay_result_coupon_title;
    private DiscountBean coupon;
    /**
     * price_need_pay is a primitive int, so it reads 0 when never set.
     */
    private int price_need_pay;
    private SocialBean social;
    private QqBean qq;

    @SerializedName("is_service")
    private boolean service;//是否需要跳到客服酱

    /**
     * Gson reads the key is_yanxue into isTour. The getter for it is named isTourProduct.
     */
    @SerializedName("is_yanxue")
    private boolean isTour;

    /**
     * Boxed and nullable, so a missing cart_price_need_pay key leaves the field null under Gson
     * instead of 0. This lets getRealPay tell an absent price apart from a real zero.
     */
    @SerializedName("cart_price_need_pay")
    @Nullable
    private Integer cartPriceNeedPay; //实际支付价格,有的地方没有兼容到，所以取值的时候要兼容

    @Nullable
    public Integer getCartPriceNeedPay() {
        return cartPriceNeedPay;
    }

    public void setCartPriceNeedPay(@Nullable Integer cartPriceNeedPay) {
        this.cartPriceNeedPay = cartPriceNeedPay;
    }

    public boolean isMy_express() {
        return my_express;
    }

    public boolean isTourProduct() {
        return isTour;
    }
    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getPay_result_coupon_title() {
        return pay_result_coupon_title;
    }

    public DiscountBean getCoupon() {
        return coupon;
    }

    public int getPrice_need_pay() {
        return price_need_pay;
    }

    public String getProduct_id() {
        return product_id;
    }

    public SocialBean getSocial() {
        return social;
    }

    public QqBean getQq() {
        return qq;
    }

    public int getState() {
        return state;
    }

    public void setMy_express(boolean my_express) {
        this.my_express = my_express;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPay_result_coupon_title(String pay_result_coupon_title) {
        this.pay_result_coupon_title = pay_result_coupon_title;
    }

    public void setCoupon(DiscountBean coupon) {
        this.coupon = coupon;
    }

    public void setPrice_need_pay(int price_need_pay) {
        this.price_need_pay = price_need_pay;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setSocial(SocialBean social) {
        this.social = social;
    }

    public void setQq(QqBean qq) {
        this.qq = qq;
    }

    public void setService(boolean service) {
        this.service = service;
    }

    public boolean isService() {
        return service;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Examples: with cartPriceNeedPay null and price_need_pay 500, it returns 500. With
     * cartPriceNeedPay 450, it returns 450 whatever price_need_pay is. With cartPriceNeedPay 0, it
     * returns 0, not the fallback. The null check must come first, because unboxing a null Integer
     * throws NullPointerException.
     */
    public int getRealPay() {
        if (cartPriceNeedPay == null) {
            return price_need_pay;
        }
        return cartPriceNeedPay;
    }

    public static class QqGroupBean {

        private String number;
        private String iphone_key;
        private String android_key;

        public String getAndroid_key() {
            return android_key;
        }

        public String getIphone_key() {
            return iphone_key;
        }

        public String getNumber() {
            return number;
        }

        public void setAndroid_key(String android_key) {
            this.android_key = android_key;
        }

        public void setIphone_key(String iphone_key) {
            this.iphone_key = iphone_key;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
    /**
     * Serializable, so it can travel inside the outer Serializable bean. It is a separate type
     * from OneToOneBean.NavsBean.QqBean despite having the same name.
     */
    public static class QqBean implements Serializable {
        private String number;
        private String iphone_key;
        private String android_key;

        public String getAndroid_key() {
            return android_key;
        }

        public String getIphone_key() {
            return iphone_key;
        }

        public String getNumber() {
            return number;
        }

        public void setAndroid_key(String android_key) {
            this.android_key = android_key;
        }

        public void setIphone_key(String iphone_key) {
            this.iphone_key = iphone_key;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
