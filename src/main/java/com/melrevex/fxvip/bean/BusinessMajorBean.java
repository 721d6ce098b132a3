/*
 * Serializable record of a major, holding its year, a type id and two levels of id and name. All
 * six fields are Strings with plain accessors and no logic.
 */
package com.melrevex.fxvip.bean;

import java.io.Serializable;

public class BusinessMajorBean implements Serializable {


    /**
     * Stored as a String, not a number, so ordering or comparing years is textual.
     */
    private String category; //年份

    /**
     * Each level pairs an id field with a name field; setting one never updates the other, so
     * callers must keep them consistent.
     */
    private String first_level; //一级专业id

    private String first_level_name; //一级专业名称
    private String mold; //类型id，是学历类型

    private String second_level; //二级专业id

    private String second_level_name; //二级专业名称

    /**
     * Returns null until set; no default year is supplied.
     */
    public String getCategory() {
        return category;
    }

    public String getFirst_level() {
        return first_level;
    }

    public String getFirst_level_name() {
        return first_level_name;
    }

    public String getMold() {
        return mold;
    }

    public String getSecond_level() {
        return second_level;
    }

    public String getSecond_level_name() {
        return second_level_name;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setFirst_level(String first_level) {
        this.first_level = first_level;
    }

    public void setFirst_level_name(String first_level_name) {
        this.first_level_name = first_level_name;
    }

    public void setMold(String mold) {
        this.mold = mold;
    }

    public void setSecond_level(String second_level) {
        this.second_level = second_level;
    }

    public void setSecond_level_name(String second_level_name) {
        this.second_level_name = second_level_name;
    }


}
