package com.melrevex.fxvip.bean;

/**
 * A book of an unsent book group.
 */
public class BooksBean {
    private String name;

    public String getName() {
        return name;
    }
}
