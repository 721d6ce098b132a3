/*
 * Declares model calls only. reqCollectVideo sends a CollectBody with an isCancel flag, and
 * reqVideoList returns the sections of one id as a flat list.
 */
package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CollectBean;
import com.melrevex.fxvip.bean.body.CollectBody;

import java.util.List;

import rx.Observable;

/**
 * Collected videos.
 */
public interface PolVideoCollectionFContract {

    interface Model extends BaseModel {

        Observable<BaseBean> reqCollectVideo(CollectBody body, boolean isCancel);

        Observable<List<CollectBean.ChaptersBean.SectionsBean>> reqVideoList(String id);

    }

}
