package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.VideoInfoBean;

import rx.Observable;

/**
 * The course outline page (a web page): the video it asks for is fetched and played.
 */
public interface CourseOutlineContract {

    interface CourseOutlineView extends BaseView {

        void onVideoInfo(VideoInfoBean videoInfoBean);

    }

    interface Model extends BaseModel {

        Observable<VideoInfoBean> getVideoInfo(String videoId);

    }

    abstract static class Presenter extends BasePresenter<CourseOutlineView, Model> {

        public abstract void requestVideoInfo(String videoId);

    }

}
