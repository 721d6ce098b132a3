/*
 * Describes what completing the exam info awards. gift_type decides which list applies: products
 * for courses, coupons otherwise. Each item keeps its received fields read-only except one flag
 * the client can flip through a setter: is_owned on a product, is_acquire on a coupon.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

/**
 * The gift for completing the exam info: courses (gift_type 1) or coupons.
 */
public class ExamCompleteGiftCourseBean {
    /**
     * An int, so an absent value reads 0, which is not the course case.
     */
    private int gift_type;
    /**
     * Either list can be null; the getters return the stored list, not a copy.
     */
    private List<Product> products;
    private List<Coupon> coupons;

    public int getGift_type() {
        return gift_type;
    }

    public List<Product> getProducts() {
        return products;
    }

    public List<Coupon> getCoupons() {
        return coupons;
    }

    public static class Product {
        private String uuid;
        private String name;
        private List<TeacherInfoBean> teachers;
        /**
         * The only product field with a setter, so a product's owned mark can change after it is
         * read while its other fields stay as received.
         */
        private boolean is_owned;

        public String getUuid() {
            return uuid;
        }

        public String getName() {
            return name;
        }

        public List<TeacherInfoBean> getTeachers() {
            return teachers;
        }

        public boolean isIs_owned() {
            return is_owned;
        }

        public void setIs_owned(boolean is_owned) {
            this.is_owned = is_owned;
        }
    }

    public static class Coupon {
        private String uuid;
        private String name;
        /**
         * mold, amount and discount are plain ints, kept apart from the three *_display strings;
         * nothing in this class derives one from the other.
         */
        private int mold;
        private int amount;
        private int discount;
        private String concession_display;
        private String mini_amount_display;
        private String scope_tp_display;
        /**
         * The only coupon field with a setter, so a coupon can be marked acquired after it is
         * read.
         */
        private boolean is_acquire;

        public String getUuid() {
            return uuid;
        }

        public String getName() {
            return name;
        }

        public int getMold() {
            return mold;
        }

        public int getAmount() {
            return amount;
        }

        public int getDiscount() {
            return discount;
        }

        public String getConcession_display() {
            return concession_display;
        }

        public String getMini_amount_display() {
            return mini_amount_display;
        }

        public String getScope_tp_display() {
            return scope_tp_display;
        }

        public boolean isIs_acquire() {
            return is_acquire;
        }

        public void setIs_acquire(boolean is_acquire) {
            this.is_acquire = is_acquire;
        }
    }
}
