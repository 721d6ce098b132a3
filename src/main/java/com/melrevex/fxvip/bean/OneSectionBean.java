/*
 * Describes one display entry: a uuid, an image, a visibility flag, a redirect type given both as
 * a number and as a name, redirect arguments and a nav string.
 */
package com.melrevex.fxvip.bean;

public class OneSectionBean {

    private String uuid;

    private boolean is_display;

    private String image;

    /**
     * Boxed Integer, unlike the primitive is_display, so the redirect type can be absent and
     * getRedirect_tp may return null; unboxing that result into an int throws
     * NullPointerException.
     */
    private Integer redirect_tp;

    private String redirect_tp_name;

    private String redirect_args;

    private String nav;

    public String getImage() {
        return image;
    }

    public String getNav() {
        return nav;
    }

    public String getRedirect_args() {
        return redirect_args;
    }

    public Integer getRedirect_tp() {
        return redirect_tp;
    }

    public String getRedirect_tp_name() {
        return redirect_tp_name;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isIs_display() {
        return is_display;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_display(boolean is_display) {
        this.is_display = is_display;
    }

    public void setNav(String nav) {
        this.nav = nav;
    }

    public void setRedirect_args(String redirect_args) {
        this.redirect_args = redirect_args;
    }

    public void setRedirect_tp(Integer redirect_tp) {
        this.redirect_tp = redirect_tp;
    }

    public void setRedirect_tp_name(String redirect_tp_name) {
        this.redirect_tp_name = redirect_tp_name;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Prints all seven fields and wraps the string ones in single quotes; null fields print as
     * null, so the method also works on a partly filled bean.
     */
    @Override
    public String toString() {
        return "AnotherSectionBean{" +
                "uuid='" + uuid + '\'' +
                ", image='" + image + '\'' +
                ", redirect_tp=" + redirect_tp +
                ", redirect_tp_name='" + redirect_tp_name + '\'' +
                ", redirect_args='" + redirect_args + '\'' +
                ", is_display=" + is_display +
                ", nav='" + nav + '\'' +
                '}';
    }
}
