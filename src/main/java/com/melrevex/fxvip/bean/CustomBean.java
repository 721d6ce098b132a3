/*
 * Represents a selectable named entry with uuid, code and major_uuid, built on
 * BaseIndexPinyinBean. getTarget supplies the name to the superclass's contract. Equality covers
 * all five of its own fields, including the selection flag.
 */
package com.melrevex.fxvip.bean;

import com.melrevex.fxvip.widget.indexlib.indexbar.bean.BaseIndexPinyinBean;

import java.io.Serializable;
import java.util.Objects;

public class CustomBean extends BaseIndexPinyinBean implements Serializable {
    private String uuid;                    // "4fb93cbfb6c145edaf71e3b1f804cf27",
    private String name;                    // "工商管理",
    private String code;                    // "B120229"
    private String major_uuid;
    private boolean isSelect = false;

    /**
     * Returns name as the target, so whatever the superclass derives from getTarget follows the
     * name; a null name gives a null target.
     */
    @Override
    public String getTarget() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o)
            return true;
        // The getClass comparison rejects subclasses and other types, so a CustomBean never equals
        // an instance of a class that extends it.
        if(o == null || getClass() != o.getClass())
            return false;

        CustomBean that = (CustomBean) o;
        // isSelect takes part in both equality and hashCode. Calling setSelect on a bean held in a
        // HashSet, or used as a HashMap key, changes its hash, and the collection stops finding
        // it. Beans that differ only in selection are unequal, and superclass state is not
        // compared.
        return isSelect == that.isSelect &&
                Objects.equals(uuid, that.uuid) &&
                Objects.equals(name, that.name) &&
                Objects.equals(code, that.code) &&
                Objects.equals(major_uuid, that.major_uuid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uuid,name,code,major_uuid,isSelect);
    }

    public String getMajor_uuid() {
        return major_uuid;
    }

    public void setMajor_uuid(String major_uuid) {
        this.major_uuid = major_uuid;
    }
}
