package com.melrevex.fxvip.ui.exercise.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.fxvip.bean.EngAnalyzeBean;
import com.melrevex.fxvip.bean.SocialBean;

import rx.Observable;

/**
 * English practice: the analysis of a unit and its social group.
 */
public interface EngAnalyzeContract {

    interface Model extends BaseModel {

        Observable<EngAnalyzeBean> reqEngAnalyze(String id);

        Observable<SocialBean> reqSocialInfo(String id);

    }

}
