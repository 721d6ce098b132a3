package com.melrevex.fxvip.bean;

/**
 * A message category of the message centre: icon, name, its latest title and the unread count.
 */
public class MessageBean {
    private String icon;
    private String name;
    private String title;
    private int count;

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
}
