/*
 * Callback that receives a UserNCEEInfoBean, which may be null.
 */
package com.melrevex.fxvip.ui.course.contract;

import androidx.annotation.Nullable;

import com.melrevex.fxvip.bean.UserNCEEInfoBean;

public interface OnGetTestInfoCallBack
{
    void onTestInfoLoaded(@Nullable UserNCEEInfoBean userNCEEInfoBean);
}
