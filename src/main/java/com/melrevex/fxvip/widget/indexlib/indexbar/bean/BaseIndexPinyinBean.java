/*
 * Adds a stored pinyin string to the tagged index entry. Its setter returns this for chaining, and
 * each subclass must implement getTarget.
 */
package com.melrevex.fxvip.widget.indexlib.indexbar.bean;

/**
 * <p>描述：按拼音排序、建索引的实体基类：getTarget 给出要转拼音的文字</p>
 */
public abstract class BaseIndexPinyinBean extends BaseIndexBean {
    private String baseIndexPinyin;

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    public abstract String getTarget();
}
