/*
 * An amount and discount pair (sample 300 and 0.5); with no setters, the fields stay 0 and 0.0f
 * unless written directly.
 */
package com.melrevex.fxvip.bean;

import java.io.Serializable;

public class JointDiscountBean implements Serializable {

    /**
     * amount : 300
     * discount : 0.5
     */

    private int amount;
    private float discount;

    public int getAmount() {
        return amount;
    }

    public float getDiscount() {
        return discount;
    }


}
