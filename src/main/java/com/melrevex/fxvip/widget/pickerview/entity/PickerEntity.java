/*
 * Generic picker item holding a key, a value, display text and an optional extra payload, with
 * parent and child links for building trees. Equality and hashing use only the key, so two entries
 * with the same key count as one item in sets and maps, and the key must be non-null for either
 * method to work.
 */
package com.melrevex.fxvip.widget.pickerview.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class PickerEntity<T, B> implements IPickerViewData {
    private T key;
    private T value;
    public B extra;
    private String text;
    private PickerEntity parent;
    /**
     * Starts empty, so a new entity is a leaf until children are set.
     */
    private List<PickerEntity> children = new ArrayList<>();

    public PickerEntity(T key, T value, String text) {
        this.key = key;
        this.value = value;
        this.text = text;
    }

    public PickerEntity(T key, T value, String text, B extra) {
        this.key = key;
        this.value = value;
        this.text = text;
        this.extra = extra;
    }

    public List<PickerEntity> getChildren() {
        return children;
    }

    public T getKey() {
        return key;
    }

    public String getText() {
        return text;
    }

    public PickerEntity getParent() {
        return parent;
    }

    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PickerEntity that = (PickerEntity) o;
        return key.equals(that.key);
    }

    public boolean isLeaf() {
        return children.size() == 0;
    }

    /**
     * Holds whenever setParent was never called, because neither constructor sets a parent.
     */
    public boolean isRoot() {
        return parent == null;
    }

    @Override
    public String getPickerViewText() {
        return text;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes by the caller show
     * through.
     */
    public void setChildren(List<PickerEntity> children) {
        this.children = children;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    /**
     * Changing the key changes equals and hashCode, so an entity must not be re-keyed while it
     * sits in a hash-based set or map.
     */
    public void setKey(T key) {
        this.key = key;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setParent(PickerEntity parent) {
        this.parent = parent;
    }

    public void setValue(T value) {
        this.value = value;
    }

}
