/*
 * Mutable holder for a banner's image, name, uuid and nested RedirectBean, with no logic of its
 * own.
 */
package com.melrevex.fxvip.bean;

public class BannerBean {


    private String img;
    private String name;
    private String uuid;
    private RedirectBean redirect;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns null until a RedirectBean has been set, so callers must check it before use.
     */
    public RedirectBean getRedirect() {
        return redirect;
    }

    public String getUuid() {
        return uuid;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRedirect(RedirectBean redirect) {
        this.redirect = redirect;
    }

    /**
     * Stores the uuid as given, with no format check.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
