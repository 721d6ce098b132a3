/*
 * Shows the paged comment list for the video playing in CoursePlayerActivity, and handles liking,
 * sharing, opening details and posting comments. The course, section and video ids are copied into
 * fields by lazyLoad or refreshWithConfig. Every list request and every new comment reads them
 * from there. Paging follows the server: the first page is requested with cursor 1, and each
 * response stores next_cursor for load-more. Adapter actions and clicks turn into presenter calls,
 * whose results come back through the contract's show/on methods. Before any popup or detail
 * screen opens, wasPlaying records whether the player was running and playback is paused, so the
 * player can be restored when the popup or screen closes.
 */
package com.melrevex.fxvip.ui.course.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.common.base.BaseLazyFragment;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.common.commonutils.CollectionUtils;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppCache;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CommentBean;
import com.melrevex.fxvip.bean.CommentReplayBean;
import com.melrevex.fxvip.bean.CommentZanBean;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.SpeakForbidenBean;
import com.melrevex.fxvip.ui.course.activity.player.CoursePlayerActivity;
import com.melrevex.fxvip.ui.course.adapter.CommentRcvAdapter;
import com.melrevex.fxvip.ui.course.contract.CommentContract;
import com.melrevex.fxvip.ui.course.model.CommentModel;
import com.melrevex.fxvip.ui.course.presenter.CommentPresenter;
import com.melrevex.fxvip.ui.mine.activity.CommentDetailActivity;
import com.melrevex.fxvip.utils.ICallBack2;
import com.melrevex.fxvip.widget.MyDecoration;
import com.melrevex.fxvip.widget.dialog.BottomAddCommentPopup;
import com.melrevex.fxvip.widget.dialog.ShareCommentPictorialPopup;
import com.melrevex.fxvip.widget.newplayer.PlayerConfig;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentFragment extends BaseLazyFragment<CommentPresenter, CommentModel> implements CommentContract.View, View.OnClickListener {
    /**
     * Request code used by openCommentDetail to start the detail screen; onActivityResult acts
     * only on results that carry it.
     */
    public static final int REQUEST_CODE_COMMENT = 170;


    /**
     * Page size sent with every comment-list request.
     */
    public static final Integer PAGE_SIZE = 10;

    /**
     * Sent as order_idx only when it is non-empty; a null or empty value leaves the key out of the
     * params.
     */
    String orderIdx;

    PlayerConfig playerConfig;
    BottomAddCommentPopup addCommentPopup;
    /**
     * The most recent page received; each response replaces it.
     */
    public PageBean<CommentBean> commentPage;
    View emptyView;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    CommentRcvAdapter commentAdapter;
    LinearLayout addCommentLayout;
    TextView finalFooter;

    TextView newTab;
    TextView hotTab;

    String courseId;
    String subjectId;
    String chapterId;
    String chapterName;
    String sectionId;
    String sectionName;
    String courseSectionUuid;
    String courseSectionName;
    String videoId;
    /**
     * Set to 1 to request the first page. After every response it holds the server's next_cursor,
     * so load-more continues from there.
     */
    private int cursor = 1;
    /**
     * The same list instance is passed to CommentRcvAdapter and is never reassigned;
     * showVideoCommentList clears and fills it in place.
     */
    private List<CommentBean> comments = new ArrayList<>();
    /**
     * Sort key sent with list requests: "likes" for the hot tab, "add_time" for the new tab.
     */
    String sortOrder = "likes";

    int popupInputMode = 655360;
    /**
     * Tells the like callbacks whether the last like was on an author reply or a top-level
     * comment, since both go through addLike.
     */
    boolean isReplyAction = false;


    //是否播放状态
    public boolean wasPlaying = true;


    /**
     * Passed with every list request. hideLoading ends both the refresh and the load-more
     * animations, because the callback cannot tell which one started the request.
     */
    private RxSubscriber.LoadingCallBack loadingCallBack = new RxSubscriber.LoadingCallBack() {

        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    };


    public static CommentFragment newInstance() {
        return new CommentFragment();
    }

    /**
     * Only top-level likes are updated here; reply likes only ever go through addLike, so they
     * never reach this callback.
     */
    @Override
    public void onDeleteLikeResult(BaseBean bean) {
        if (!isReplyAction) {
            commentAdapter.updateLike(false);
        }
    }


    /**
     * Builds the addComment body from the ids set by lazyLoad or refreshWithConfig. Any field not
     * yet set goes in as a null value.
     */
    public HashMap<String, Object> buildCommentParams(String content) {
        HashMap<String, Object> params = new HashMap<>();
        //课程uuid
        params.put("mycourse", courseId);
        //科目id
        params.put("subject", subjectId);
        //科目章节
        params.put("chapter_uuid", chapterId);
        //科目章节名称
        params.put("chapter_name", chapterName);
        //科目知识点id
        params.put("section_uuid", sectionId);
        //科目知识点名称
        params.put("section_name", sectionName);
        //课程传的课次id
        params.put("course_section_uuid", courseSectionUuid);
        //课次名称
        params.put("course_section_name", courseSectionName);
        //当前视频id
        params.put("video_id", videoId);
        //评论内容
        params.put("comment", content);
        //评论用户类型
        params.put("commentator_type", 2);

        // TextUtils.isEmpty covers both null and "", so either one means no order_idx key.
        if (!TextUtils.isEmpty(orderIdx)) {
            params.put("order_idx", orderIdx);
        }


        return params;
    }

    @Override
    public void onDeleteCommentResult(BaseBean bean) {

    }

    /**
     * Chooses the adapter update from isReplyAction as it was set by the most recent tap, since
     * both kinds of like share addLike.
     */
    @Override
    public void onAddLikeResult(CommentZanBean bean) {
        if (isReplyAction) {
            commentAdapter.updateAuthorCommentLike(true);
        } else {
            commentAdapter.updateLike(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment;
    }

    /**
     * Re-reads every id from the given config and takes videoId from the argument. A null config
     * or paramsInfo returns without changing any field or making a request.
     */
    public void refreshWithConfig(PlayerConfig config, String videoId) {
        if (config == null || config.paramsInfo == null) {
            return;
        }
        courseId = config.paramsInfo.getCourseId();
        subjectId = config.paramsInfo.getSubjectId();
        chapterId = config.paramsInfo.getChapterId();
        chapterName = config.paramsInfo.getChapterName();
        sectionId = config.paramsInfo.getSectionId();
        sectionName = config.paramsInfo.getSectionName();
        courseSectionUuid = config.getCurrentSection().getUuid();
        courseSectionName = config.getCurrentSection().getName();
        this.videoId = videoId;
        orderIdx = config.paramsInfo.getCourseSectionsBean().getOrder_idx();


        // An open comment popup is closed. buildCommentParams reads the fields when a comment is
        // sent, so any later post uses the new ids.
        if (addCommentPopup != null && addCommentPopup.isShowing()) {
            addCommentPopup.dismiss();
        }

        // Cursor 1 asks for the first page. When that page reports no previous page,
        // showVideoCommentList clears the old comments before adding the new ones.
        cursor = 1;

        presenter.getVideoCommentList(cursor, PAGE_SIZE, courseId, subjectId, chapterId, sectionId, courseSectionUuid, this.videoId, sortOrder, loadingCallBack);


    }

    @Override
    public void showCommentDetail(CommentBean bean) {

    }

    @Override
    public void initData() {
        presenter.attach(this, model);
    }

    @Override
    public void showMyCommentList(PageBean<CommentBean> bean) {

    }

    @Override
    public void showCommentReplyList(PageBean<CommentReplayBean> bean) {

    }


    /**
     * Each time the fragment becomes visible, all ids are re-read from the host activity's
     * playerConfig and the first page is fetched again. The cast assumes the host is
     * CoursePlayerActivity. Unlike refreshWithConfig, videoId comes from playerConfig.videoInfo.
     */
    @Override
    protected void lazyLoad(boolean isVisiable) {
        if (isVisiable) {
            playerConfig = ((CoursePlayerActivity) getActivity()).playerConfig;
            courseId = playerConfig.paramsInfo.getCourseId();
            subjectId = playerConfig.paramsInfo.getSubjectId();
            chapterId = playerConfig.paramsInfo.getChapterId();
            chapterName = playerConfig.paramsInfo.getChapterName();
            sectionId = playerConfig.paramsInfo.getSectionId();
            sectionName = playerConfig.paramsInfo.getSectionName();
            courseSectionUuid = playerConfig.getCurrentSection().getUuid();
            courseSectionName = playerConfig.getCurrentSection().getName();
            videoId = playerConfig.videoInfo.getVideo_id();
            orderIdx = playerConfig.paramsInfo.getCourseSectionsBean().getOrder_idx();

            cursor = 1;

            presenter.getVideoCommentList(cursor, PAGE_SIZE, courseId, subjectId, chapterId, sectionId, courseSectionUuid, this.videoId, sortOrder, loadingCallBack);
        }
    }


    /**
     * Sets the sort key and makes the chosen tab title-coloured and bold and the other tab plain.
     * Then it reloads from cursor 1, because a cursor from one sort order does not carry over to
     * the other.
     */
    public void switchSort(boolean isHot) {
        if (isHot) {
            sortOrder = "likes";

            hotTab.setTextColor(ContextCompat.getColor(getContext(), R.color.color_title));
            newTab.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text));
            hotTab.setTypeface(null, Typeface.BOLD);
            newTab.setTypeface(null, Typeface.NORMAL);

        } else {
            sortOrder = "add_time";

            hotTab.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text));
            newTab.setTextColor(ContextCompat.getColor(getContext(), R.color.color_title));
            hotTab.setTypeface(null, Typeface.NORMAL);
            newTab.setTypeface(null, Typeface.BOLD);
        }

        cursor = 1;
        presenter.getVideoCommentList(cursor, PAGE_SIZE, courseId, subjectId, chapterId, sectionId, courseSectionUuid, this.videoId, sortOrder, loadingCallBack);

    }

    @Override
    protected void initView() {

        refreshLayout = rootView.findViewById(R.id.smart_refresh);
        recyclerView = rootView.findViewById(R.id.rcv_content);
        finalFooter = rootView.findViewById(R.id.tv_final_footer);
        hotTab = rootView.findViewById(R.id.tv_hot);
        newTab = rootView.findViewById(R.id.tv_new);
        addCommentLayout = rootView.findViewById(R.id.ll_add_comment);


        // Vertical list with a 0.5dp divider line between items.
        LinearLayoutManager detailLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(detailLayoutManager);
        recyclerView.addItemDecoration(new MyDecoration().setLineColor(ContextCompat.getColor(getContext(), R.color.color_rule_line))
                .setLineHeight(DisplayUtil.dp2px(0.5f)));

        // The adapter reports each action as an operation string plus the comment. DELETE does
        // nothing here, and COMMENT and ITEMCLICK both open the detail screen.
        commentAdapter = new CommentRcvAdapter(new ICallBack2<String, CommentBean>() {
            @Override
            public void onResult(String opreate, CommentBean comment) {
                if (TextUtils.equals("DELETE", opreate)) {

                } else if (TextUtils.equals("COMMENT", opreate)) {//评论详情
                    openCommentDetail(getActivity(), comment.getUuid());
                } else if (TextUtils.equals("ZAN", opreate)) {//点赞
                    isReplyAction = false;
                    // Acts as a toggle: an already liked comment goes to deleteLike, otherwise
                    // addLike.
                    if (comment.isHas_like()) {
                        //取消点赞
                        presenter.deleteLike(comment.getUuid());
                    } else {
                        presenter.addLike(comment.getUuid());
                    }
                } else if (TextUtils.equals("SHARE", opreate)) {//分享
                    // Records the play state before pausing, so the share popup's close callback
                    // can restore it.
                    wasPlaying = ((CoursePlayerActivity) getActivity()).playerView.isPlayingNow();
                    ((CoursePlayerActivity) getActivity()).playerView.pausePlayback();
                    // The callback ignores its arguments and only restores playback according to
                    // wasPlaying.
                    ShareCommentPictorialPopup popup = new ShareCommentPictorialPopup(getContext(), comment, new ICallBack2() {
                        @Override
                        public void onResult(Object param1, Object param2) {
                            if (wasPlaying) {
                                ((CoursePlayerActivity) getActivity()).playerView.startPlayback();
                            } else {
                                ((CoursePlayerActivity) getActivity()).playerView.pausePlayback();
                            }
                        }
                    });
                    popup.showPopupWindow();

                } else if (TextUtils.equals("REPLYZAN", opreate)) {//回复点赞
                    // A reply like always calls addLike and never toggles. The flag sends the
                    // result to updateAuthorCommentLike, and the id used is the author reply's
                    // uuid, not the comment's.
                    isReplyAction = true;
                    presenter.addLike(comment.getAuthor_comment().getUuid());
                } else if (TextUtils.equals("ITEMCLICK", opreate)) {//点击整个item后跳转详情
                    openCommentDetail(getActivity(), comment.getUuid());
                }


            }
        }, comments, false);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Keeps the cursor as it is, so the request fetches the page after the last one.
                // That page reports a previous page, so showVideoCommentList appends it.
                presenter.getVideoCommentList(cursor, PAGE_SIZE, courseId, subjectId, chapterId, sectionId, courseSectionUuid, videoId, sortOrder, loadingCallBack);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again from the first page.
                cursor = 1;
                presenter.getVideoCommentList(cursor, PAGE_SIZE, courseId, subjectId, chapterId, sectionId, courseSectionUuid, videoId, sortOrder, loadingCallBack);
            }
        });
        hotTab.setOnClickListener(this);
        newTab.setOnClickListener(this);
        addCommentLayout.setOnClickListener(this);

    }


    /**
     * The popup is built once and reused, so later calls only apply the input settings again and
     * show it. The callback sends the text when the operation is "tvComment". Any other operation
     * is treated as closing the popup and restores playback.
     */
    public void showAddCommentPopup() {
        if (addCommentPopup == null) {
            addCommentPopup = new BottomAddCommentPopup(getActivity(), "", new ICallBack2() {
                @Override
                public void onResult(Object opreate, Object content) {
                    if (opreate.toString().equals("tvComment")) {
                        // Playback is not restored here. That happens in onAddCommentResult, and
                        // only when the post succeeds.
                        presenter.addComment(buildCommentParams(content.toString()));

                    } else {
                        if (wasPlaying) {
                            ((CoursePlayerActivity) getActivity()).playerView.startPlayback();
                        } else {
                            ((CoursePlayerActivity) getActivity()).playerView.pausePlayback();
                        }
                    }
                }
            });
        }
        addCommentPopup.setAdjustInputMethod(true);
        addCommentPopup.setAdjustInputMode(popupInputMode);
        addCommentPopup.setAutoShowInputMethod(true);
        addCommentPopup.showPopupWindow();
    }

    @Override
    public void onActivityResult(int req_code, int result_code, @Nullable Intent data) {
        super.onActivityResult(req_code, result_code, data);
        // Acts only on a RESULT_OK from the detail screen that carries an intent. Playback is
        // restored first, and the list reloads from page 1 only when the isRefresh extra is true.
        if (result_code == Activity.RESULT_OK && req_code == REQUEST_CODE_COMMENT) {
            if (data != null) {
                boolean isRefresh = data.getBooleanExtra("isRefresh", false);
                if (wasPlaying) {
                    ((CoursePlayerActivity) getActivity()).playerView.startPlayback();
                } else {
                    ((CoursePlayerActivity) getActivity()).playerView.pausePlayback();
                }
                if (isRefresh) {
                    cursor = 1;
                    presenter.getVideoCommentList(cursor, PAGE_SIZE, courseId, subjectId, chapterId, sectionId, courseSectionUuid, videoId, sortOrder, loadingCallBack);
                }
            }


        }
    }

    @Override
    @QtDataInstrumented
    public void onClick(View v) {
        // The tab clicks change the sort. The add-comment area does not open the popup itself: it
        // asks for the current user's speak state, and showSpeakState decides.
        switch (v.getId()) {
            case R.id.tv_hot:
                switchSort(true);
                break;
            case R.id.tv_new:
                switchSort(false);
                break;
            case R.id.ll_add_comment:
                presenter.getSpeakState(AppCache.getInstance().getUuid());
                break;
        }
        // Click tracking runs after every click, including ids not handled by the switch.
        ClickTracker.trackViewOnClick(v);
    }

    /**
     * Starts the detail screen from the fragment, so its result comes back to this fragment's
     * onActivityResult.
     */
    public void openCommentDetail(Context context, String uuid) {
        wasPlaying = ((CoursePlayerActivity) getActivity()).playerView.isPlayingNow();
        ((CoursePlayerActivity) getActivity()).playerView.pausePlayback();

        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("comment_uuid", uuid);
        startActivityForResult(intent, REQUEST_CODE_COMMENT);
    }

    @Override
    public void onAddCommentResult(BaseBean bean) {
        // Only code 20000 is treated as success: the popup is closed, its input is cleared, the
        // list reloads and playback is restored. For any other code the popup and list are left as
        // they are. addCommentPopup is set here because addComment is only called from that
        // popup's callback.
        if (bean.getCode() == 20000) {
            ToastUtils.showShort("发布成功，我们筛选后将进行公开展示！");
            addCommentPopup.dismiss();
            addCommentPopup.getCommentInput().setText("");
            cursor = 1;
            presenter.getVideoCommentList(cursor, PAGE_SIZE, courseId, subjectId, chapterId, sectionId, courseSectionUuid, videoId, sortOrder, loadingCallBack);
            if (wasPlaying) {
                ((CoursePlayerActivity) getActivity()).playerView.startPlayback();
            } else {
                ((CoursePlayerActivity) getActivity()).playerView.pausePlayback();
            }
        }
    }

    /**
     * The tab title is capped: for example, a count of 1200 shows "(999+)", 35 shows "(35)", and 0
     * shows the bare title. The title is set only when the host is CoursePlayerActivity.
     */
    @Override
    public void showVideoCommentList(PageBean<CommentBean> bean) {
        commentPage = bean;
        if (bean.getCount() > 0) {
            if (getActivity() instanceof CoursePlayerActivity) {
                ((CoursePlayerActivity) getActivity()).setTabTitle(1, bean.getCount() > 999 ? "互动讨论区(999+)" : "互动讨论区(" + bean.getCount() + ")");
            }
        } else {
            if (getActivity() instanceof CoursePlayerActivity) {
                ((CoursePlayerActivity) getActivity()).setTabTitle(1, "互动讨论区");
            }
        }
        // Load-more is enabled only while the server reports a next page. The end-of-list footer
        // is shown when this page has results and there is no next page.
        refreshLayout.setEnableLoadMore(bean.isHas_next());
        finalFooter.setVisibility(bean.getResults().size() > 0 && !bean.isHas_next() ? View.VISIBLE : View.GONE);
        cursor = bean.getNext_cursor();
        // When there is no previous page, this response is a first page, so it replaces the list.
        // Otherwise it is appended to what is already shown.
        if (!bean.isHas_previous()) {
            comments.clear();
        }
        comments.addAll(bean.getResults());
        // The adapter is attached on the first response only, so the list is not shown before any
        // data arrives. After that, the shared list changes and the adapter is told to redraw.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(commentAdapter);
        } else {
            recyclerView.getAdapter().notifyDataSetChanged();
        }

        // The empty view is inflated once, stored, and reused for every empty page.
        if (CollectionUtils.isEmpty(bean.getResults())) {
            if (emptyView == null) {
                emptyView = LayoutInflater.from(getContext())
                        .inflate(R.layout.video_no_comment_layout, null);
            }
            commentAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void showSpeakState(SpeakForbidenBean bean) {
        // A null result is ignored, and no popup opens.
        if (bean == null) {
            return;
        }
        if (bean.isSpeak_forbidden()) {
            ToastUtils.showShort("您已被禁言，无法发布");
        } else {
            // Records the play state and pauses before the popup opens. The popup's close or send
            // path uses wasPlaying to restore it.
            wasPlaying = ((CoursePlayerActivity) getActivity()).playerView.isPlayingNow();
            ((CoursePlayerActivity) getActivity()).playerView.pausePlayback();
            showAddCommentPopup();
        }
    }

}
