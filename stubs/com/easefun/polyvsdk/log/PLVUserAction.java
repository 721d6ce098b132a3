// Stand-in for the video SDK's user actions in the player log, with the one its callers name.
package com.easefun.polyvsdk.log;

public enum PLVUserAction {
    SET_SPEED("setSpeed");

    private final String desc;

    PLVUserAction(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
