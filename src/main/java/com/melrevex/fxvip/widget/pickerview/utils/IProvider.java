/*
 * Loads options under the given parents and delivers them through the callback.
 */
package com.melrevex.fxvip.widget.pickerview.utils;

import com.melrevex.fxvip.widget.pickerview.entity.PickerEntity;

public interface IProvider {
    void provideOptions(IProviderCallBack callBack, PickerEntity... parents);
}
