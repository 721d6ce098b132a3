/*
 * Adds or cancels a video collect, and loads the collected videos of an id as one flat list of
 * sections. reqVideoList unwraps the BaseBean and walks each collect bean, its chapters and their
 * sections, pointing every section at its chapter before adding it. Both requests end with
 * RxSchedulers.applySchedulers().
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CollectBean;
import com.melrevex.fxvip.bean.body.CollectBody;
import com.melrevex.fxvip.utils.SensorsDataUtil;

import java.util.ArrayList;
import java.util.List;

import com.melrevex.fxvip.ui.course.contract.PolVideoCollectionFContract;

import rx.Observable;

public class PolVideoCollectionFModel implements PolVideoCollectionFContract.Model {
    /**
     * Final; used by both methods.
     */
    private final ApiService mApiService;

    public PolVideoCollectionFModel() {
        mApiService = Api.getService(ApiService.class);
    }

    @Override
    public Observable<BaseBean> reqCollectVideo(CollectBody body, boolean isCancel) {
        // school is sent exactly as the body holds it, null included. Collect sends the whole body.
        return (isCancel ?
                mApiService.removeCollect(SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.getCommonProperties(), body.course,
                        body.chapter, body.section, body.course_section,
                        body.subject, body.school) :
                mApiService.addCollect(SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.getCommonProperties(), body)).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<List<CollectBean.ChaptersBean.SectionsBean>> reqVideoList(String id) {
        return mApiService.getCollectList(id)
                .map(BaseBean::getData)
                .map(collectList -> {
                    // Flatten all sections, each linked back to its chapter
                    List<CollectBean.ChaptersBean.SectionsBean> s = new ArrayList<>();
                    // Order is kept: collect beans in server order, then their chapters, then the
                    // sections. For example, a first bean with chapters A (2 sections) and B (1
                    // section) and a second bean with C (3 sections) give 6 sections, with A's two
                    // first and C's three last. An empty collect list gives an empty list. A null
                    // chapter or section list throws NullPointerException, which reaches the
                    // subscriber as onError.
                    for (CollectBean bean : collectList) {
                        List<CollectBean.ChaptersBean> chapterList = bean.getChapters();
                        for (CollectBean.ChaptersBean chapters : chapterList) {
                            List<CollectBean.ChaptersBean.SectionsBean> sections = chapters.getSections();
                            for (CollectBean.ChaptersBean.SectionsBean sectionsBean : sections) {
                                // The section objects are changed in place, so the same objects
                                // the server payload holds now carry their chapter.
                                sectionsBean.setChaptersBean(chapters);
                                s.add(sectionsBean);
                            }
                        }
                    }
                    return s;
                })
                .compose(RxSchedulers.applySchedulers());
    }
}
