/*
 * Carries three strings for a payment check, params and two order numbers, out_trade_no and
 * order_no; nothing here validates them or relates them to each other.
 */
package com.melrevex.fxvip.bean;

public class CheckPaymentBean {
    private String params;
    private String out_trade_no;
    private String order_no;

    public String getParams() {
        return params;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
