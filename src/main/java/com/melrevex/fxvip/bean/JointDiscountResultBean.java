package com.melrevex.fxvip.bean;

/**
 * The combined product of a joint (several-subject) purchase: its uuid, the final price and the
 * discount taken off, in fen.
 */
public class JointDiscountResultBean {
    private String uuid;
    private int price;
    private DiscountInfoBean discount_info;

    public String getUuid() {
        return uuid;
    }

    public int getPrice() {
        return price;
    }

    public DiscountInfoBean getDiscount_info() {
        return discount_info;
    }

    public static class DiscountInfoBean {
        private int amount;

        public int getAmount() {
            return amount;
        }
    }
}
