package com.melrevex.fxvip.bean;

/**
 * A message category of the message centre: icon, name, its latest title, the unread count and the
 * index its notice list is asked for by.
 */
public class MessageBean {
    private String icon;
    private String name;
    private String title;
    private int count;
    private String index;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public String getIndex() {
        return index;
    }
}
