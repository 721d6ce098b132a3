/*
 * Declares only the model side, with five requests. Keywords, next step and question are looked up
 * by question id, the sentences by unit id, and an answer goes up as one EngSubmitBody.
 */
package com.melrevex.fxvip.ui.exercise.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.EngQuestionBean;
import com.melrevex.fxvip.bean.EngSentenceBean;
import com.melrevex.fxvip.bean.EngStepBean;
import com.melrevex.fxvip.bean.KeyWordBean;
import com.melrevex.fxvip.bean.body.EngSubmitBody;

import java.util.List;

import rx.Observable;

/**
 * English practice: the sentences of a unit, their questions and the answers.
 */
public interface EngSentenceContract {

    interface Model extends BaseModel {

        Observable<List<KeyWordBean>> reqEngKeyWords(String questionId);

        Observable<EngStepBean> reqEngNextStep(String questionId);

        Observable<EngQuestionBean> reqEngQuestion(String questionId, String testType);

        Observable<EngSentenceBean> reqEngSentence(String unitId);

        /**
         * A submitted answer comes back only as a BaseBean.
         */
        Observable<BaseBean> reqSubmitAnswer(EngSubmitBody body);

    }

}
