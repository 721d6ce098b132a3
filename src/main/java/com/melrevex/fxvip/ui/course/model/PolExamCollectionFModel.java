/*
 * Makes three requests about a course's collections: a page of collected politics questions,
 * upgrade info tied to an order number, and a note export. The first two emit BaseBean.getData(),
 * and the export passes the BaseBean on. All of them finish with RxSchedulers.applySchedulers().
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.PolExamCollectionBean;
import com.melrevex.fxvip.bean.PolUpgradeBean;

import java.util.HashMap;

import com.melrevex.fxvip.ui.course.contract.PolExamCollectionFContract;

import rx.Observable;
import rx.functions.Func1;

public class PolExamCollectionFModel implements PolExamCollectionFContract.Model {

    /**
     * Final and set once in the constructor; all three methods use it.
     */
    private final ApiService mApiService;

    public PolExamCollectionFModel() {
        mApiService = Api.getService(ApiService.class);
    }

    @Override
    public Observable<PolExamCollectionBean> reqPolExamCollections(int page, String course) {
        // Unlike reqUpgradeInfo, page comes before course both in this method and in the
        // ApiService call.
        return mApiService.getPoliticsCollections(page, course)
                .map(BaseBean::getData)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<PolUpgradeBean> reqUpgradeInfo(int order_number, String course) {
        // getPolUpgradeInfo takes course before order_number, the reverse of this method's
        // parameters. Matching the parameter order here would put each value in the other's slot.
        return mApiService.getPolUpgradeInfo(course, order_number)
                .map(BaseBean::getData)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseBean> exportNoteList(HashMap<String, Object> options) {
        // The options map is sent as given, and the identity map hands the whole BaseBean to the
        // subscriber.
        return mApiService.exportNotes(options)
                          .map(new Func1<BaseBean, BaseBean>() {
                              @Override
                              public BaseBean call(BaseBean bean) {
                                  return bean;
                              }
                          })
                          .compose(RxSchedulers.applySchedulers());
    }
}
