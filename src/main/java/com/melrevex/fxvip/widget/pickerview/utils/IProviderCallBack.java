/*
 * Receives the list of entities loaded by an IProvider request.
 */
package com.melrevex.fxvip.widget.pickerview.utils;

import com.melrevex.fxvip.widget.pickerview.entity.PickerEntity;

import java.util.List;

public interface IProviderCallBack {
    void onEntitiesProvided(List<PickerEntity> options);
}
