package com.melrevex.fxvip.bean;

/**
 * A category tab of the home page; it shows its image instead of its name when
 * is_display_image is set.
 */
public class HomeCategoryBean {
    private String id;
    private String name;
    private String image;
    private boolean is_display_image;
    private boolean is_hot;
    private boolean is_red_point;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public boolean isIs_display_image() {
        return is_display_image;
    }

    public boolean isIs_hot() {
        return is_hot;
    }

    public boolean isIs_red_point() {
        return is_red_point;
    }

    public void setIs_red_point(boolean is_red_point) {
        this.is_red_point = is_red_point;
    }
}
