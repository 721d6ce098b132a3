/*
 * Backs a favourites screen. It loads the collected items, toggles one item's collected state,
 * fetches playback info for a video, and reports watched time. Each request comes from the model,
 * and its subscription is kept in rxManager. The list and video-info loads pass the presenter as
 * loading callback. The toggle and the time upload pass null instead, and the upload dismisses its
 * indicator itself through hideLoading3.
 */
package com.melrevex.fxvip.ui.course.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CollectBean;
import com.melrevex.fxvip.bean.VideoInfoBean;
import com.melrevex.fxvip.bean.body.CollectBody;
import com.melrevex.fxvip.bean.body.VideoBody;
import com.melrevex.fxvip.ui.course.contract.MyCollectContract;

import java.util.List;

public class MyCollectPresenter extends MyCollectContract.Presenter {
    @Override
    public void getMyCollectList() {
        rxManager.addSubscription(model.getMyCollectList()
                .subscribe(new RxSubscriber<List<CollectBean>>(this) {
                    @Override
                    protected void handleResult(List<CollectBean> collectBeans) {
                        view.showMyCollectList(collectBeans);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);

                    }
                }));
    }

    @Override
    public void reqCollectVideo(CollectBody collect, boolean isCollect, int position) {
        rxManager.addSubscription(model.reqCollectVideo(collect,isCollect)
                .subscribe(new RxSubscriber<BaseBean>(null) {
                    @Override
                    protected void handleResult(BaseBean baseBean) {
                        // position and isCollect are captured from the call, so only that row is
                        // updated, and only once the request succeeds. On failure the row keeps
                        // its old state and a toast is shown.
                        view.updateCollectState(position, isCollect);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);

                    }
                }));
    }

    @Override
    public void getVideoInfo3(String module_id, String lesson_id, String course_id, String user_id, String token, String platform, String vendibility, String learning_appointment, String openAuximeter) {
        // All nine arguments, including token and platform, are passed to the model in the same
        // order.
        rxManager.addSubscription(model.getVideoInfo(module_id, lesson_id, course_id, user_id, token, platform, vendibility, learning_appointment, openAuximeter)
                .subscribe(new RxSubscriber<VideoInfoBean>(this) {
                    @Override
                    protected void handleResult(VideoInfoBean videoInfoBean) {
                        view.showVideoInfo(videoInfoBean);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);

                    }
                }));
    }

    @Override
    public void uploadVideoTime4(String module_id, String lesson_id, String course_id, VideoBody videoBody,String remarks) {
        rxManager.addSubscription(model.uploadVideoTime(module_id, lesson_id, course_id, videoBody,remarks)
                .subscribe(new RxSubscriber<BaseBean>(null) {
                    @Override
                    protected void handleResult(BaseBean videoInfoBean) {

                        view.hideLoading3();
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                        // hideLoading3 runs on both the success and the error path, so the
                        // indicator is dismissed either way.
                        view.hideLoading3();
                    }
                }));
    }
}
