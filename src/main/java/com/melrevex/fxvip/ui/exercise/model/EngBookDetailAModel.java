/*
 * Fetches the data for a book detail screen and wraps the calls that change it. fetchData runs the
 * question request and the course list request together. Each result is emitted as a TagEntity
 * labelled with its bean's simple class name, so a single subscriber can tell the two results
 * apart by tag. The other methods unwrap or pass through one service response with the shared
 * schedulers.
 */
package com.melrevex.fxvip.ui.exercise.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CourseBean;
import com.melrevex.fxvip.bean.EngBookDetailBean;
import com.melrevex.fxvip.bean.SocialBean;
import com.melrevex.fxvip.bean.entity.TagEntity;

import java.util.List;

import com.melrevex.fxvip.ui.exercise.contract.EngBookDetailContract;

import rx.Observable;

public class EngBookDetailAModel implements EngBookDetailContract.Model {

    private final ApiService mApiService = Api.getService(ApiService.class);

    @Override
    public Observable<TagEntity> fetchData(String id) {
        Observable<TagEntity> customObservable =
                mApiService.getEngBookQuestions(id)
                           .map(bean -> new TagEntity(EngBookDetailBean.class.getSimpleName(), bean.getData()))
                           .compose(RxSchedulers.applySchedulers());

        // No compose here because reqCourseList has already applied the schedulers before this
        // map.
        Observable<TagEntity> customObservable1 =
                reqCourseList(id)
                        .map(list -> new TagEntity(CourseBean.class.getSimpleName(), list));
        // mergeDelayError emits results in arrival order and holds back a failure until the other
        // source finishes. If the course request fails, the questions still reach the subscriber
        // before onError.
        return Observable.mergeDelayError(customObservable,customObservable1);
    }

    @Override
    public Observable<List<CourseBean>> reqCourseList(String id) {
        return mApiService.getIssueProducts(id)
                          .map(BaseBean::getData)
                          .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseBean> reqRemoveSentenceAnswer(String id) {
        return mApiService.removeQuestionAnswer(id)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<SocialBean> reqSocialInfo(String id) {
        return mApiService.getHuituokeCode(id)
                          .map(BaseBean::getData)
                          .compose(RxSchedulers.applySchedulers());
    }
}
