/*
 * Declares an empty model for account cancellation that adds nothing to BaseModel.
 */
package com.melrevex.fxvip.ui.mine.contract;

import com.melrevex.common.base.BaseModel;

import rx.Observable;

/**
 * 注销账户。
 */
public interface LogOffContract {

    interface Model extends BaseModel {
    }
}
