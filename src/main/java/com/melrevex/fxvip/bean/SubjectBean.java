/*
 * Subject entry that can be shown in a picker wheel. getPickerViewText supplies top_subject_name
 * as the displayed label, not name, and name has a getter but nothing in this class assigns it.
 */
package com.melrevex.fxvip.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class SubjectBean implements IPickerViewData, Serializable {
    private String name;

    private String top_subject_name;

    private String uuid;

    public String getName() {
        return name;
    }

    public String getPickerViewText() {
        return top_subject_name;
    }

    public String getTop_subject_name() {
        return top_subject_name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setTop_subject_name(String top_subject_name) {
        this.top_subject_name = top_subject_name;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
