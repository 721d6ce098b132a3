/*
 * Holds the tag an indexed entry is grouped under and returns it as the suspension tag, so a
 * sticky header can show it. isShowSuspension returns true unless a subclass overrides it.
 */
package com.melrevex.fxvip.widget.indexlib.indexbar.bean;

import com.melrevex.fxvip.widget.indexlib.suspension.ISuspensionInterface;

/**
 * <p>描述：索引类的标志位的实体基类，标志位即悬停的 tag</p>
 */
public abstract class BaseIndexBean implements ISuspensionInterface {
    private String baseIndexTag;

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    /**
     * Returns this, so setters can be chained.
     */
    public BaseIndexBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    @Override
    public String getSuspensionTag() {
        return baseIndexTag;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }
}
