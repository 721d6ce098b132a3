/*
 * Returns to a main-page module by posting the module name fixed at construction; the activity and
 * redirect bean are not used.
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;

import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.utils.NavigationUtils;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;

/**
 * 模块内部跳转封装
 */
public class LocalModuleRedirectHandler implements IRedirectHandler {
    /**
     * Set once by the dispatcher for codes 1001 to 1004; being final, it cannot change afterwards.
     */
    private final String moduleName;

    public LocalModuleRedirectHandler(String moduleName) {
        this.moduleName = moduleName;
    }

    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {
        NavigationUtils.postBackMainPage(moduleName);
    }
}
