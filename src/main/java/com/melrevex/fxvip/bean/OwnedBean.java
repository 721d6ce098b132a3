/*
 * Holds one is_owned flag, false until set, read through isIs_owned.
 */
package com.melrevex.fxvip.bean;

public class OwnedBean {

    private boolean is_owned;

    public boolean isIs_owned() {
        return is_owned;
    }

    public void setIs_owned(boolean is_owned) {
        this.is_owned = is_owned;
    }
}
