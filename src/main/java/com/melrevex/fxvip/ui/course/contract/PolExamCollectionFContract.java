/*
 * Declares model calls only. Collected questions are paged by page and course, upgrade info takes
 * an int order number, and the export sends a free-form options map that is answered with a
 * BaseBean.
 */
package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.PolExamCollectionBean;
import com.melrevex.fxvip.bean.PolUpgradeBean;

import java.util.HashMap;

import rx.Observable;

/**
 * Collected exam questions, their upgrade info and the note export.
 */
public interface PolExamCollectionFContract {

    interface Model extends BaseModel {

        Observable<PolExamCollectionBean> reqPolExamCollections(int page, String course);

        Observable<PolUpgradeBean> reqUpgradeInfo(int order_number, String course);

        Observable<BaseBean> exportNoteList(HashMap<String, Object> options);

    }

}
