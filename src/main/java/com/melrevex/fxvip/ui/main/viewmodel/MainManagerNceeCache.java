/*
 * Stores a user's NCEE info, which may be null, for later use.
 */
package com.melrevex.fxvip.ui.main.viewmodel;

import com.melrevex.fxvip.bean.UserNCEEInfoBean;

import org.jetbrains.annotations.Nullable;

public interface MainManagerNceeCache {
    void cacheUserNceeInfo(@Nullable UserNCEEInfoBean nceeInfo);
}
