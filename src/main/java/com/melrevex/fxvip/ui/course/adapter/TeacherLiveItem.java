/*
 * Makes a TeacherLiveBean usable as a multi-type list entry by returning its status as the view
 * type, so rows with different statuses can use different layouts.
 */
package com.melrevex.fxvip.ui.course.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melrevex.fxvip.bean.TeacherLiveBean;

public class TeacherLiveItem extends TeacherLiveBean implements MultiItemEntity {
    public TeacherLiveItem() {

    }

    @Override
    public int getItemType() {
        return getStatus();
    }
}
