/*
 * Drives the comment screens. It asks the model for video comments, reply pages, a comment's
 * detail, a user's speaking state and a user's own comments, and it sends adds, deletions and
 * likes. Each request is subscribed through an RxSubscriber registered with rxManager. A success
 * goes to the matching view method, and a failure only shows its message as a short toast. The
 * three paged list calls take an optional loading callback and use the presenter itself when it is
 * null. getDetailAndReplyList is the one call whose results arrive as tagged entities, which
 * dispatchEntity routes by tag.
 */
package com.melrevex.fxvip.ui.course.presenter;

import android.text.TextUtils;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CommentBean;
import com.melrevex.fxvip.bean.CommentReplayBean;
import com.melrevex.fxvip.bean.CommentZanBean;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.SpeakForbidenBean;
import com.melrevex.fxvip.bean.entity.TagEntity;
import com.melrevex.fxvip.ui.course.contract.CommentContract;

import java.util.HashMap;

public class CommentPresenter extends CommentContract.Presenter {


    @Override
    public void getVideoCommentList(int page, int pageSize, String courseId, String chapterId, String sectionId, String videoId, String subject, String subject2, String order, RxSubscriber.LoadingCallBack callback) {
        // All nine filters, including order, are passed to the model untouched. When callback is
        // null the presenter becomes the loading callback, so the subscriber is never built with
        // null.
        rxManager.addSubscription(model.getVideoCommentList(page, pageSize, courseId, chapterId, sectionId, videoId, subject, subject2, order)
                .subscribe(new RxSubscriber<PageBean<CommentBean>>(callback == null ? this : callback) {
                    @Override
                    protected void handleResult(PageBean<CommentBean> result) {
                        view.showVideoCommentList(result);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void getCommentDetailReplyList(String parentId, int page, int pageSize, RxSubscriber.LoadingCallBack loading) {
        // parentId selects the comment whose replies are paged. The page goes to the same
        // showCommentReplyList that the tagged path uses for reply pages.
        rxManager.addSubscription(model.getCommentDetailReplyList(parentId, page, pageSize)
                .subscribe(new RxSubscriber<PageBean<CommentReplayBean>>(loading == null ? this : loading) {
                    @Override
                    protected void handleResult(PageBean<CommentReplayBean> result) {
                        view.showCommentReplyList(result);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void getDetailAndReplyList(String comment_id, int page, int page_size) {
        rxManager.addSubscription(model.getDetailAndReplyList(comment_id, page, page_size)
                .subscribe(new RxSubscriber<TagEntity>(this) {
                    @Override
                    protected void handleResult(TagEntity result) {
                        handleEntity(CommentPresenter.this, result);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    /**
     * Static entry point used by the anonymous subscriber; it forwards to the private dispatch on
     * the given presenter.
     */
    static void handleEntity(CommentPresenter presenter, TagEntity entity) {
        presenter.dispatchEntity(entity);
    }

    /**
     * Routes by comparing the tag with simple class names. For example, a tag of "PageBean" goes
     * to showCommentReplyList and "CommentBean" goes to showCommentDetail. A null or unmatched tag
     * reaches neither branch and is dropped silently. The payload must be the type its tag names:
     * the CommentBean cast throws otherwise, and the generic PageBean cast cannot check its
     * element type.
     */
    private void dispatchEntity(TagEntity entity) {
        Object payload = entity.getEntity();
        if (TextUtils.equals(entity.getTag(), PageBean.class.getSimpleName())) {
            view.showCommentReplyList((PageBean<CommentReplayBean>) payload);
        } else if (TextUtils.equals(entity.getTag(), CommentBean.class.getSimpleName())) {
            view.showCommentDetail((CommentBean) payload);
        }
    }

    @Override
    public void getCommentDetail(String comment_id) {
        // Fetches only the detail, without replies, into the same showCommentDetail the tagged
        // path uses.
        rxManager.addSubscription(model.getCommentDetail(comment_id)
                .subscribe(new RxSubscriber<CommentBean>(this) {
                    @Override
                    protected void handleResult(CommentBean result) {
                        view.showCommentDetail(result);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void getSpeakState(String uid) {
        rxManager.addSubscription(model.getSpeakState(uid)
                .subscribe(new RxSubscriber<SpeakForbidenBean>(this) {
                    @Override
                    protected void handleResult(SpeakForbidenBean result) {
                        view.showSpeakState(result);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void addComment(HashMap<String, Object> hashMap) {
        // The map goes to the model as given, so it must already hold every key the endpoint
        // needs. The server's BaseBean reply reaches the view unchanged.
        rxManager.addSubscription(model.addComment(hashMap)
                .subscribe(new RxSubscriber<BaseBean>(this) {
                    @Override
                    protected void handleResult(BaseBean result) {
                        view.onAddCommentResult(result);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void getMyCommentList(String userId, int page, int pageSize, RxSubscriber.LoadingCallBack loading) {
        rxManager.addSubscription(model.getMyCommentList(userId, page, pageSize)
                .subscribe(new RxSubscriber<PageBean<CommentBean>>(loading == null ? this : loading) {
                    @Override
                    protected void handleResult(PageBean<CommentBean> result) {
                        view.showMyCommentList(result);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void deleteComment(String comment_id) {
        // The presenter keeps no list of its own, so any change to what is displayed is left to
        // onDeleteCommentResult.
        rxManager.addSubscription(model.deleteComment(comment_id)
                .subscribe(new RxSubscriber<BaseBean>(this) {
                    @Override
                    protected void handleResult(BaseBean result) {
                        view.onDeleteCommentResult(result);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void addLike(String comment_id) {
        // Adding a like yields a CommentZanBean, while deleteLike below yields only a BaseBean.
        // The two outcomes therefore reach different view methods with different types.
        rxManager.addSubscription(model.addLike(comment_id)
                .subscribe(new RxSubscriber<CommentZanBean>(this) {
                    @Override
                    protected void handleResult(CommentZanBean result) {
                        view.onAddLikeResult(result);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void deleteLike(String comment_id) {
        rxManager.addSubscription(model.deleteLike(comment_id)
                .subscribe(new RxSubscriber<BaseBean>(this) {
                    @Override
                    protected void handleResult(BaseBean result) {
                        view.onDeleteLikeResult(result);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }
}
