/*
 * Callback that receives a province list as ProvinceBean.Province items; the list may be null.
 */
package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.fxvip.bean.ProvinceBean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface OnGetProvinceListCallBackNew {
    public void onProvinceListReceived(@Nullable List<? extends ProvinceBean.Province> list);
}
