/*
 * Declares only the model: the book data fetch takes no argument, and the booking request sends a
 * unit id with a checked flag.
 */
package com.melrevex.fxvip.ui.exercise.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.entity.TagEntity;

import rx.Observable;

/**
 * English practice: the books and the unit booking.
 */
public interface EngBookListContract {

    interface Model extends BaseModel {

        Observable<TagEntity> fetchData();

        Observable<BaseBean> reqBooking(String unitId, boolean checked);

    }

}
