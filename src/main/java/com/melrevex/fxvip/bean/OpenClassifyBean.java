package com.melrevex.fxvip.bean;

/**
 * A category of the open (free) courses; the empty uuid stands for all of them.
 */
public class OpenClassifyBean {
    private String uuid;
    private String name;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
