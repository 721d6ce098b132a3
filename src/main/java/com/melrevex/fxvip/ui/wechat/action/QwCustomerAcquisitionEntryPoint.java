/*
 * Lets code that injection does not build, for example through Hilt's EntryPoints lookup, fetch
 * the action and the visibility store from the singleton component.
 */
package com.melrevex.fxvip.ui.wechat.action;

import com.melrevex.fxvip.ui.wechat.QwCustomerAcquisitionVisibilityStore;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface QwCustomerAcquisitionEntryPoint {
    @NotNull
    QwCustomerAcquisitionAction getAction();

    @NotNull
    QwCustomerAcquisitionVisibilityStore getVisibilityStore();
}
