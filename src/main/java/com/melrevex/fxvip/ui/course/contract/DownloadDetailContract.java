/*
 * Sends offline watch progress through the presenter to the model. uploadVideo takes the same five
 * arguments, in the same order, as uploadVideoTime, and the model answers with a BaseBean. The
 * view declares no callbacks of its own.
 */
package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.body.VideoBody;

import rx.Observable;

/**
 * A downloaded course: the watch progress of its offline videos goes back to the server.
 */
public interface DownloadDetailContract {

    interface View extends BaseView {
    }

    interface Model extends BaseModel {

        Observable<BaseBean> uploadVideoTime(String courseId, String subjectId, String sectionId, VideoBody body, String mode);

    }

    abstract static class Presenter extends BasePresenter<View, Model> {

        public abstract void uploadVideo(String courseId, String subjectId, String sectionId, VideoBody body, String mode);

    }

}
