/*
 * Carries one flag, is_perfect, read through isIs_perfect; as a primitive boolean it is false
 * until set.
 */
package com.melrevex.fxvip.bean;

public class HomeShowPopupBean {

    /**
     * is_perfect : false
     */

    private boolean is_perfect;

    public boolean isIs_perfect() {
        return is_perfect;
    }

    public void setIs_perfect(boolean is_perfect) {
        this.is_perfect = is_perfect;
    }
}
