package com.melrevex.fxvip.bean;

/**
 * A level of the major catalogue: its code (category) and its name.
 */
public class CategoryBean {
    private String category;
    private String name;

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }
}
