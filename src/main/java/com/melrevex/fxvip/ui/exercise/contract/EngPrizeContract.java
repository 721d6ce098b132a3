/*
 * Declares only the model: one request for the prize list, chosen by an integer type.
 */
package com.melrevex.fxvip.ui.exercise.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.fxvip.bean.EngPrizeWrapperBean;

import java.util.List;

import rx.Observable;

/**
 * English practice: the prizes.
 */
public interface EngPrizeContract {

    interface Model extends BaseModel {

        Observable<List<EngPrizeWrapperBean>> reqEngPrizeList(int type);

    }

}
