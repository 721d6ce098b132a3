/*
 * Bundles a string tag with up to three untyped payload objects, each readable and replaceable
 * through its accessors.
 */
package com.melrevex.fxvip.bean.entity;

public class TagEntity {
    private String tag;
    private Object entity;
    private Object entity1;
    private Object entity2;

    /**
     * Chains to the three-argument constructor, which chains to the four-argument one, so any
     * payload that is left out is null.
     */
    public TagEntity(String tag, Object entity) {
        this(tag, entity, null);
    }

    public Object getEntity() {
        return entity;
    }

    public Object getEntity1() {
        return entity1;
    }

    public Object getEntity2() { return entity2; }

    public String getTag() {
        return tag;
    }

    public void setEntity(Object entity) {
        this.entity = entity;
    }

    public void setEntity1(Object entity1) {
        this.entity1 = entity1;
    }

    public void setEntity2(Object entity2) {
        this.entity2 = entity2;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public TagEntity(String tag, Object entity, Object entity1) {
        this(tag, entity, entity1, null);
    }

    public TagEntity(String tag, Object entity, Object entity1, Object entity2) {
        this.tag = tag;
        this.entity = entity;
        this.entity1 = entity1;
        this.entity2 = entity2;
    }
}
