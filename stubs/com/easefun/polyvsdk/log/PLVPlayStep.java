// Stand-in for the video SDK's play flow step: its name and description in the player log.
package com.easefun.polyvsdk.log;

public class PLVPlayStep {
    private final String step;
    private final String desc;

    public PLVPlayStep(String step, String desc) {
        this.step = step;
        this.desc = desc;
    }

    public String getStep() {
        return step;
    }

    public String getDesc() {
        return desc;
    }
}
