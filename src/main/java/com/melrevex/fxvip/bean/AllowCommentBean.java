/*
 * Holds a single allow_comment flag, which is false until it is set.
 */
package com.melrevex.fxvip.bean;

public class AllowCommentBean {

    /**
     * allow_comment : true
     */

    private boolean allow_comment;

    public boolean isAllow_comment() {
        return allow_comment;
    }

    public void setAllow_comment(boolean allow_comment) {
        this.allow_comment = allow_comment;
    }
}
