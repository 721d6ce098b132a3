/*
 * Holds a named resource group with a uuid, an is_common flag and a list of ResourcesBean entries,
 * exposed only through plain getters and setters.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

public class OTOResBean {

    private String name;
    private String uuid;
    private boolean is_common;
    private List<ResourcesBean> resources;

    public String getName() {
        return name;
    }

    public List<ResourcesBean> getResources() {
        return resources;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * The getter follows the field name is_common, which gives it the doubled prefix isIs_common.
     */
    public boolean isIs_common() {
        return is_common;
    }

    public void setIs_common(boolean is_common) {
        this.is_common = is_common;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResources(List<ResourcesBean> resources) {
        this.resources = resources;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
