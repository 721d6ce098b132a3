/*
 * Declares the view, model and presenter roles for comments: a user's own comments and replies,
 * one comment with its replies, paged replies, comments on a video, adding, deleting, liking and
 * unliking, and a speak state for an id. Model methods return rx Observables of the response
 * beans. The presenter's methods all return void and are bound to this View and Model through
 * BasePresenter's type parameters. Results come back through the View's show and on…Result
 * callbacks. The paged list calls on the presenter also take a RxSubscriber.LoadingCallBack, which
 * the model calls do not.
 */
package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CommentBean;
import com.melrevex.fxvip.bean.CommentReplayBean;
import com.melrevex.fxvip.bean.CommentZanBean;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.SpeakForbidenBean;
import com.melrevex.fxvip.bean.entity.TagEntity;

import java.util.HashMap;

import rx.Observable;

/**
 * 评论contract
 */
public interface CommentContract {

    /**
     * List results arrive as PageBean of the item type. Add and delete results arrive as a
     * BaseBean, and a like arrives as a CommentZanBean.
     */
    interface View extends BaseView {
        /**
         * 我的评论和回复列表
         */
        void showMyCommentList(PageBean<CommentBean> commentBeans);

        /**
         * 评论详情+第一页回复列表
         */
        void showCommentDetail(CommentBean bean);

        /**
         * 获取评论回复列表
         */
        void showCommentReplyList(PageBean<CommentReplayBean> commentReplayBeans);

        /**
         * 视频播放列表中的评论
         *
         * @param videoCommentList
         */
        void showVideoCommentList(PageBean<CommentBean> videoCommentList);

        /**
         * 添加评论
         *
         * @param resultBean
         */
        void onAddCommentResult(BaseBean resultBean);

        /**
         * 删除评论
         *
         * @param resultBean
         */
        void onDeleteCommentResult(BaseBean resultBean);

        /**
         * 点赞评论
         *
         * @param resultBean
         */
        void onAddLikeResult(CommentZanBean resultBean);

        /**
         * 取消点赞
         *
         * @param resultBean
         */
        void onDeleteLikeResult(BaseBean resultBean);

        /**
         * Receives the SpeakForbidenBean that the model's getSpeakState emits for an id.
         */
        void showSpeakState(SpeakForbidenBean data);
    }

    /**
     * Paging is passed as separate page and page size ints. The video comment list takes its sort
     * key as the last string, after the six ids.
     */
    interface Model extends BaseModel {

        /**
         * 我的评论和回复列表
         */
        Observable<PageBean<CommentBean>> getMyCommentList(String keyword, int page, int pageSize);

        /**
         * 评论详情+第一页回复列表
         */
        Observable<CommentBean> getCommentDetail(String id);

        /**
         * 获取评论回复列表
         */
        Observable<PageBean<CommentReplayBean>> getCommentDetailReplyList(String commentId, int page, int pageSize);

        /**
         * @param courseId
         * @param classId
         * @param stageId
         * @param subjectId
         * @param sectionId
         * @param videoId
         * @param page
         * @param size
         * @return 视频播放列表中的评论
         */
        Observable<PageBean<CommentBean>> getVideoCommentList(int page, int size,
                                                              String courseId, String classId, String stageId,
                                                              String subjectId, String sectionId, String videoId,
                                                              String sort);

        /**
         * Unlike the other calls, this emits a TagEntity, and no View callback takes that type.
         * Its int argument is named typeTagAndReply here and type in the presenter.
         */
        Observable<TagEntity> getDetailAndReplyList(String id, int typeTagAndReply, int page);

        /**
         * 添加评论
         *
         * @param body
         */
        Observable<BaseBean> addComment(HashMap<String, Object> body);

        /**
         * 删除评论
         */
        Observable<BaseBean> deleteComment(String id);

        /**
         * 点赞评论
         */
        Observable<CommentZanBean> addLike(String commentId);

        /**
         * 删除点赞
         */
        Observable<BaseBean> deleteLike(String collectId);

        /**
         * Keyed by a single id string; the matching View callback is showSpeakState.
         */
        Observable<SpeakForbidenBean> getSpeakState(String id);


    }

    /**
     * The video comment call names its last string desc where the model names it sort.
     */
    abstract static class Presenter extends BasePresenter<View, CommentContract.Model> {

        /**
         * 我的评论和回复方法
         */
        public abstract void getMyCommentList(String keyword, int page, int pageSize, RxSubscriber.LoadingCallBack loadingCallBack);

        /**
         * 评论详情+第一页回复
         *
         * @param id
         */
        public abstract void getCommentDetail(String id);

        /**
         * 获取评论回复列表
         *
         * @param commentId
         * @param pageNum
         * @param pageSize
         */
        public abstract void getCommentDetailReplyList(String commentId, int pageNum, int pageSize, RxSubscriber.LoadingCallBack loadingCallBack);

        /**
         * 视频播放列表中的评论
         *
         * @param courseId
         * @param classId
         * @param stageId
         * @param subjectId
         * @param sectionId
         * @param videoId
         * @param page
         * @param size
         */
        public abstract void getVideoCommentList(int page, int size,
                                                  String courseId, String classId, String stageId,
                                                  String subjectId, String sectionId, String videoId, String desc,
                                                  RxSubscriber.LoadingCallBack loadingCallBack);

        /**
         * 评论详情+回复列表（分页）
         *
         * @param id
         * @param type
         * @param page
         */
        public abstract void getDetailAndReplyList(String id, int type, int page);

        /**
         * 添加评论
         *
         * @param body
         */
        public abstract void addComment(HashMap<String, Object> body);

        /**
         * 删除评论
         *
         * @param id
         */
        public abstract void deleteComment(String id);

        /**
         * 评论点赞
         *
         * @param commentId
         */
        public abstract void addLike(String commentId);

        /**
         * 取消点赞
         *
         * @param collectId
         */
        public abstract void deleteLike(String collectId);

        /**
         * Counterpart of the model's getSpeakState, with the same single id argument.
         */
        public abstract void getSpeakState(String id);

    }
}
