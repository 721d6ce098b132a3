package com.melrevex.fxvip.bean;

/**
 * The state of a course that has downloads: 1 usable, 4 expired, anything else frozen.
 */
public class CourseStatusBean {
    private String uuid;
    private String name;
    private int status;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }
}
