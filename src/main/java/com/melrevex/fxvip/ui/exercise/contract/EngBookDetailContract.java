/*
 * Declares only the model side: four requests, each taking one id and returning an RxJava
 * Observable that a presenter subscribes to. The answer reset comes back as a plain BaseBean.
 */
package com.melrevex.fxvip.ui.exercise.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CourseBean;
import com.melrevex.fxvip.bean.SocialBean;
import com.melrevex.fxvip.bean.entity.TagEntity;

import java.util.List;

import rx.Observable;

/**
 * English practice: a book, its courses and the answer reset.
 */
public interface EngBookDetailContract {

    interface Model extends BaseModel {

        Observable<TagEntity> fetchData(String id);

        Observable<List<CourseBean>> reqCourseList(String id);

        Observable<BaseBean> reqRemoveSentenceAnswer(String id);

        Observable<SocialBean> reqSocialInfo(String id);

    }

}
