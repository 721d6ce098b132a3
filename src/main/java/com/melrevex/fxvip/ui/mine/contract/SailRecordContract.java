/*
 * Declares only the model for redemption records, which loads the whole list in one call.
 */
package com.melrevex.fxvip.ui.mine.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.fxvip.bean.SailBean;
import java.util.List;

import rx.Observable;

/**
 * 兑换记录。
 */
public interface SailRecordContract {

    interface Model extends BaseModel {

        Observable<List<SailBean>> getSailRecord();
    }
}
