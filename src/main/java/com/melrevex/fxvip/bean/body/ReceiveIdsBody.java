/*
 * Same shape as ReceiveIdBody, but carries an array of coupon uuids.
 */
package com.melrevex.fxvip.bean.body;

public class ReceiveIdsBody {
    public String[] coupon_uuids;

    public String receive_entrance;
}
