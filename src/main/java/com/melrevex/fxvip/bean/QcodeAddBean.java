/*
 * Holds one flag, is_join_group, read through isIs_join_group; false until set.
 */
package com.melrevex.fxvip.bean;

public class QcodeAddBean {
    private boolean is_join_group;

    public boolean isIs_join_group() {
        return is_join_group;
    }

    public void setIs_join_group(boolean is_join_group) {
        this.is_join_group = is_join_group;
    }
}
