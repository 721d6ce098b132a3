package com.melrevex.fxvip.pay;

/**
 * The result of a JD pay: payStatus is JDP_PAY_SUCCESS, JDP_PAY_CANCEL or a failure status.
 */
public class JDPayResult {
    private String payStatus;

    public String getPayStatus() {
        return payStatus;
    }
}
