/*
 * Pairs one coupon id with a receive_entrance string as public fields.
 */
package com.melrevex.fxvip.bean.body;

public class ReceiveIdBody {
    public String coupon_id;

    public String receive_entrance;
}
