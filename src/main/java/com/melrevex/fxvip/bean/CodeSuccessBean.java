/*
 * Holds a successful code-redemption response: a ResultBean with an order number and an int
 * payment, plus a social object passed through unchanged. No member does more than read or write
 * one field.
 */
package com.melrevex.fxvip.bean;

public class CodeSuccessBean {
    private ResultBean result;

    private SocialBean social;

    public ResultBean getResult() {
        return result;
    }

    public SocialBean getSocial() {
        return social;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setSocial(SocialBean social) {
        this.social = social;
    }

    public static class ResultBean {
        private String order_number;
        /**
         * A primitive int, so a missing payment reads 0.
         */
        private int payment;

        public String getOrder_number() {
            return order_number;
        }

        public int getPayment() {
            return payment;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public void setPayment(int payment) {
            this.payment = payment;
        }
    }
}
