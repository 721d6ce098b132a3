/*
 * Turns the comment endpoints of ApiService into RxJava 1 Observables of plain payloads. Paged
 * results get an empty list in place of a null results field, so callers can iterate without a
 * null check. Like, delete and add calls pass the whole BaseBean through so callers can read its
 * status. getDetailAndReplyList runs the detail and reply requests side by side and tags each
 * result with a class name, so one subscriber can tell them apart.
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CommentBean;
import com.melrevex.fxvip.bean.CommentReplayBean;
import com.melrevex.fxvip.bean.CommentZanBean;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.SpeakForbidenBean;
import com.melrevex.fxvip.bean.entity.TagEntity;
import com.melrevex.fxvip.ui.course.contract.CommentContract;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;
import rx.functions.Func1;

/**
 * Each public call unwraps the BaseBean response and applies RxSchedulers.applySchedulers through
 * compose. The pre* methods leave out the schedulers so they can be combined first.
 */
public class CommentModel implements CommentContract.Model {

    /**
     * Retrofit-style service from Api.getService, created once in the constructor and shared by
     * every request method.
     */
    private ApiService mApiService;

    public CommentModel() {
        mApiService = Api.getService(ApiService.class);
    }

    /**
     * <p> :用户获取我的评论 </p>
     */
    @Override
    public Observable<PageBean<CommentBean>> getMyCommentList(String user_id, int page, int page_size) {
        // Fetches one page of the user's own comments; page and page_size go straight to the
        // service.
        return mApiService.getMyComments(user_id, page, page_size)
                .map(new Func1<BaseBean<PageBean<CommentBean>>, PageBean<CommentBean>>() {
                    @Override
                    public PageBean<CommentBean> call(BaseBean<PageBean<CommentBean>> response) {
                        PageBean<CommentBean> bean = response.getData();
                        // A missing results list becomes an empty ArrayList, so the adapter can
                        // treat an empty page like any other.
                        if (bean.getResults() == null) {
                            bean.setResults(new ArrayList<CommentBean>());
                        }
                        return bean;
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<PageBean<CommentBean>> getVideoCommentList(int page,  int page_size, String course_uuid,  String course_type,
            String sort_score, String sort_new, String sort_like, String sort_stars,
            String sort_comments) {
        // The sort_* strings are passed unchanged; this method does not check or combine them.
        return mApiService.getCommentList(page, page_size, course_uuid, course_type, sort_score, sort_new, sort_like, sort_stars, sort_comments)
                .map(new Func1<BaseBean<PageBean<CommentBean>>, PageBean<CommentBean>>() {
                    @Override
                    public PageBean<CommentBean> call(BaseBean<PageBean<CommentBean>> response) {
                        PageBean<CommentBean> bean = response.getData();
                        if (bean.getResults() == null) {
                            bean.setResults(new ArrayList<CommentBean>());
                        }
                        return bean;
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * <p> :获取评论点评详情</p>
     */
    @Override
    public Observable<CommentBean> getCommentDetail(String comment_uuid) {
        // Reuses preCommentDetail and only adds the schedulers, so detail loading behaves the same
        // here and in the merged call.
        return preCommentDetail(comment_uuid)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * <p> :获取点评回复列表</p>
     */
    @Override
    public Observable<PageBean<CommentReplayBean>> getCommentDetailReplyList(String comment_uuid, int reply_page, int reply_page_size) {
        // Reuses preCommentDetailReplyList, so this call also never returns a null results list.
        return preCommentDetailReplyList(comment_uuid, reply_page, reply_page_size)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * <p> :获取评论点评详情 & 回复列表 </p>
     */
    @Override
    public Observable<TagEntity> getDetailAndReplyList(String comment_uuid, int reply_page, int reply_page_size) {
        // The detail and reply-list requests are each mapped to a TagEntity and passed together to
        // Observable.mergeDelayError. Schedulers are applied once, to the result.
        return Observable.mergeDelayError(preCommentDetail(comment_uuid)
                        .map(new Func1<CommentBean, TagEntity>() {
                            // Wraps the detail in a TagEntity so it can share one stream with the
                            // reply page.
                            @Override
                            public TagEntity call(CommentBean model) {
                                // The tag is "CommentBean", from getSimpleName, and subscribers
                                // can use it to recognise the detail item.
                                TagEntity tagEntity = new TagEntity(CommentBean.class.getSimpleName(), model);
                                return tagEntity;
                            }
                        }),
                preCommentDetailReplyList(comment_uuid, reply_page, reply_page_size)
                        .map(new Func1<PageBean<CommentReplayBean>, TagEntity>() {
                            @Override
                            public TagEntity call(PageBean<CommentReplayBean> model) {
                                // The tag is "PageBean", telling the reply page apart from the
                                // detail. With mergeDelayError the two items arrive in whichever
                                // order the responses come back, and an error from one request is
                                // held until the other finishes.
                                TagEntity tagEntity = new TagEntity(PageBean.class.getSimpleName(), model);
                                return tagEntity;
                            }
                        }))
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * <p> :取消点赞</p>
     */
    @Override
    public Observable<BaseBean> deleteLike(String comment_uuid) {
        // The identity map leaves the BaseBean untouched; only the schedulers are added.
        return mApiService.deleteLike(comment_uuid)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * <p> :删除评论 </p>
     */
    @Override
    public Observable<BaseBean> deleteComment(String comment_uuid) {
        // The full BaseBean is returned, so the caller decides success from its fields.
        return mApiService.deleteComment(comment_uuid)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * <p> :添加评价</p>
     */
    @Override
    public Observable<BaseBean> addComment(HashMap<String, Object> paramsMap) {
        // The map of parameters is handed to the service as given; this method adds nothing to it.
        return mApiService.addComment(paramsMap)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * <p> :点赞 </p>
     */
    @Override
    public Observable<CommentZanBean> addLike(String comment_uuid) {
        // Unlike deleteLike, this call unwraps the response and emits only the CommentZanBean
        // payload.
        return mApiService.addLike(comment_uuid)
                .map(new Func1<BaseBean<CommentZanBean>, CommentZanBean>() {
                    @Override
                    public CommentZanBean call(BaseBean<CommentZanBean> response) {
                        return response.getData();
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<SpeakForbidenBean> getSpeakState(String product_uuid) {
        // Emits the speaking-permission payload for the given product uuid, unwrapped from
        // BaseBean.
        return mApiService.getSpeakState(product_uuid)
                .map(new Func1<BaseBean<SpeakForbidenBean>, SpeakForbidenBean>() {
                    @Override
                    public SpeakForbidenBean call(BaseBean<SpeakForbidenBean> response) {
                        return response.getData();
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * <p> :评论点评详情 </p>
     */
    public Observable<CommentBean> preCommentDetail(String comment_uuid) {
        // Returns the data unchanged and applies no schedulers, so it can be combined before
        // subscribing.
        return mApiService.getCommentDetail(comment_uuid)
                .map(new Func1<BaseBean<CommentBean>, CommentBean>() {
                    @Override
                    public CommentBean call(BaseBean<CommentBean> response) {
                        CommentBean bean = response.getData();
                        return bean;
                    }
                });
    }

    /**
     * <p> :评论点评回复列表</p>
     */
    public Observable<PageBean<CommentReplayBean>> preCommentDetailReplyList(String comment_uuid, int reply_page, int reply_page_size) {
        // Replaces a null results list with an empty one, like the other paged calls, and also
        // applies no schedulers.
        return mApiService.getCommentReplies(comment_uuid, reply_page, reply_page_size)
                .map(new Func1<BaseBean<PageBean<CommentReplayBean>>, PageBean<CommentReplayBean>>() {
                    @Override
                    public PageBean<CommentReplayBean> call(BaseBean<PageBean<CommentReplayBean>> response) {
                        PageBean<CommentReplayBean> bean = response.getData();
                        if (bean.getResults() == null) {
                            bean.setResults(new ArrayList<>());
                        }
                        return bean;
                    }
                });
    }
}
