package com.melrevex.fxvip.bean;

/**
 * A subject of a live lesson that can be booked, with its places left (remain of total); the
 * live list also uses it for its status tabs (name only).
 */
public class ReserveSubjectBean {
    private String uuid;
    private String name;
    private int remain;
    private int total;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRemain() {
        return remain;
    }

    public int getTotal() {
        return total;
    }
}
