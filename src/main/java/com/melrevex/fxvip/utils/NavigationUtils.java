/*
 * Posts an RxBus event under AppConstant.eventBackMainPage carrying the given key, so listeners
 * return to the main page.
 */
package com.melrevex.fxvip.utils;

import android.util.Pair;

import com.melrevex.common.baserx.RxBus;
import com.melrevex.fxvip.app.AppConstant;

/**
 * desc : 首页Tab切换
 */
public class NavigationUtils {


    public static void postBackMainPage(String keyName) {
        RxBus.getInstance().postEventWithName(AppConstant.eventBackMainPage, new Pair<>(0, keyName));
    }
}
