/*
 * Callback that receives a province list as plain strings.
 */
package com.melrevex.fxvip.ui.course.contract;

import java.util.List;

public interface OnGetProvinceListCallBack
{
    void onProvinceListLoaded(List<String> list);
}
