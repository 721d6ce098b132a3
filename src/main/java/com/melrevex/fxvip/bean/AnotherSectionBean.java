/*
 * Mutable holder for one section record: a category, a display flag, an image path, link arguments
 * and a year, plus a toString that prints all five.
 */
package com.melrevex.fxvip.bean;

public class AnotherSectionBean {
    /*{"category": 3, "is_display": true, "image": "upload/applet/banner/78_-1_0.png",
                "link_args": "", "year": "78"}*/
    private boolean is_display;

    /**
     * Quotes the three String fields but not category or is_display, and prints unset Strings as
     * null, e.g. year='null'.
     */
    @Override
    public String toString() {
        return "AnotherSectionBean{" +
                "category=" + category +
                ", is_display=" + is_display +
                ", image='" + image + '\'' +
                ", link_args='" + link_args + '\'' +
                ", year='" + year + '\'' +
                '}';
    }

    /**
     * Declared after toString but still instance fields; their position in the class has no effect
     * on behaviour.
     */
    private int category;
    private String image;
    /**
     * Can be an empty string, as the sample shows, which is distinct from an unset null.
     */
    private String link_args;
    /**
     * Stored as a String such as "78" in the sample, not as a number, so comparisons are textual.
     */
    private String year;

    public int getCategory() {
        return category;
    }

    public String getImage() {
        return image;
    }

    public String getLink_args() {
        return link_args;
    }

    public String getYear() {
        return year;
    }

    /**
     * Returns false when the flag was never set.
     */
    public boolean isIs_display() {
        return is_display;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_display(boolean is_display) {
        this.is_display = is_display;
    }

    public void setLink_args(String link_args) {
        this.link_args = link_args;
    }

    public void setYear(String year) {
        this.year = year;
    }


}
