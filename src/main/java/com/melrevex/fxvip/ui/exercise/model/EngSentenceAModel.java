/*
 * Backs the sentence exercise: it fetches a unit's sentence data and a question's content, key
 * words and next step, and it submits answers. Each request except submission unwraps the BaseBean
 * data, and every request applies the shared schedulers. reqEngQuestion also labels each content
 * item with a tag built from its position before the subscriber sees it.
 */
package com.melrevex.fxvip.ui.exercise.model;

import com.blankj.utilcode.util.CollectionUtils;
import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.EngQuestionBean;
import com.melrevex.fxvip.bean.EngSentenceBean;
import com.melrevex.fxvip.bean.EngStepBean;
import com.melrevex.fxvip.bean.KeyWordBean;
import com.melrevex.fxvip.bean.body.EngSubmitBody;

import java.util.List;

import com.melrevex.fxvip.ui.exercise.contract.EngSentenceContract;

import rx.functions.Func1;
import rx.Observable;

public class EngSentenceAModel implements EngSentenceContract.Model {

    private final ApiService mApiService = Api.getService(ApiService.class);

    @Override
    public Observable<List<KeyWordBean>> reqEngKeyWords(String questionId) {
        return mApiService.getImportantWords(questionId)
                          .map(new Func1<BaseBean<List<KeyWordBean>>, List<KeyWordBean>>() {
                              @Override
                              public List<KeyWordBean> call(BaseBean<List<KeyWordBean>> bean) {
                                  return bean.getData();
                              }
                          })
                          .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<EngStepBean> reqEngNextStep(String questionId) {
        return mApiService.getNextSubQuestion(questionId, "")
                          .map(BaseBean::getData)
                          .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<EngQuestionBean> reqEngQuestion(String questionId, String testType) {
        return mApiService.reqEngQuestion(questionId, testType)
                          .map(bean -> {
                              EngQuestionBean engQuestionBean = bean.getData();
                              // A null or empty content list is returned untouched, because
                              // CollectionUtils.isEmpty treats null as empty, so the loop never
                              // sees it.
                              if (CollectionUtils.isEmpty(engQuestionBean.getContent())) return engQuestionBean;
                              for (int i = 0; i < engQuestionBean.getContent().size(); i++) {
                                  // Tags follow list position: three content items get
                                  // custom_tag_0, custom_tag_1 and custom_tag_2, so the same order
                                  // always yields the same tags.
                                  String custom_tag = String.format("custom_tag_%d", i);
                                  engQuestionBean.getContent().get(i).setCus_tag(custom_tag);
                              }
                              return engQuestionBean;
                          })
                          .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<EngSentenceBean> reqEngSentence(String unitId) {
        return mApiService.getEngSentence(unitId)
                          .map(BaseBean::getData)
                          .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseBean> reqSubmitAnswer(EngSubmitBody body) {
        // The response is not unwrapped, so the caller receives the whole BaseBean rather than
        // only its data.
        return mApiService.reqSubmitAnswer(body)
                          .compose(RxSchedulers.applySchedulers());
    }
}
