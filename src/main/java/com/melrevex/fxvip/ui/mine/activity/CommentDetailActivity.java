/*
 * Shows one comment (author, text, linked course, like and reply counts) above a paged list of its
 * replies, and handles liking, deleting, replying and sharing. initView reads the launch extras,
 * binds views and asks the presenter for the detail and the first reply page together. The
 * CommentContract view callbacks then fill the screen: showCommentDetail stores currentComment and
 * binds it, and showCommentReplyList merges pages into the shared replies list. Action results
 * reload either the detail or the first reply page. pageCursor, replyLikeFlag and refreshResult
 * carry state between a request and its later callback, and refreshResult is returned to the
 * caller when going back.
 */
package com.melrevex.fxvip.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.common.commonutils.CollectionUtils;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppCache;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CommentBean;
import com.melrevex.fxvip.bean.CommentReplayBean;
import com.melrevex.fxvip.bean.CommentZanBean;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.SpeakForbidenBean;
import com.melrevex.fxvip.ui.course.adapter.CommentReplyAdapter;
import com.melrevex.fxvip.ui.course.contract.CommentContract;
import com.melrevex.fxvip.ui.course.model.CommentModel;
import com.melrevex.fxvip.ui.course.presenter.CommentPresenter;
import com.melrevex.fxvip.utils.ICallBack1;
import com.melrevex.fxvip.utils.ICallBack2;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.utils.extensions.TextExfKt;
import com.melrevex.fxvip.widget.MyDecoration;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.melrevex.fxvip.widget.dialog.BottomAddCommentPopup;
import com.melrevex.fxvip.widget.dialog.CommentDeletePopup;
import com.melrevex.fxvip.widget.dialog.ShareCommentPictorialPopup;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each opened comment gets its own instance, and tapping a reply opens another instance for that
 * reply. The class is its own click listener for the bound views and the presenter's view for
 * results.
 */
public class CommentDetailActivity extends BaseAppActivity<CommentPresenter, CommentModel> implements CommentContract.View, View.OnClickListener {

    /**
     * 打开评论详情
     *
     * @param context     上下文
     * @param commentUuid 评论记录id
     */
    public static void start(Context context, String commentUuid) {

        // Only the comment id is passed, so every course extra read in initView is null and is
        // forwarded as null if a reply is opened from here.
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("comment_uuid", commentUuid);
        context.startActivity(intent);
    }

    /**
     * The course extras are kept only to be forwarded when a reply is opened. The parameters for
     * posting a new comment come from currentComment, not from these extras.
     */
    public static void startWithDetail(Context context, String commentUuid1, String myCourseUuid,
                                       String subject, String chapterUuid, String chapterName,
                                       String sectionUuid, String sectionName,
                                       String courseSectionUuid, String courseSectionName,
                                       String videoId) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("comment_uuid", commentUuid1);
        intent.putExtra("mycourse_uuid", myCourseUuid);
        intent.putExtra("subject", subject);
        intent.putExtra("chapter_uuid", chapterUuid);
        intent.putExtra("chapter_name", chapterName);
        intent.putExtra("section_uuid", sectionUuid);
        intent.putExtra("section_name", sectionName);
        intent.putExtra("course_section_uuid", courseSectionUuid);
        intent.putExtra("course_section_name", courseSectionName);
        intent.putExtra("video_id", videoId);
        context.startActivity(intent);
    }

    /**
     * Number of replies asked for in each reply-list request, both on first load and on load-more.
     */
    public static final Integer PAGE_SIZE = 10;
    NormalTitleBar titleBar;
    TextView commentTip;
    ImageView avatarImage;
    TextView nameText;
    TextView timeText;
    ImageView topImage;
    TextView commentText;
    RelativeLayout courseLayout;
    ImageView coverImage;
    TextView courseTitle;
    TextView courseTitleSecond;
    TextView courseTitleSecond1;
    View lineView;
    TextView shareText;
    TextView commentCountText;
    TextView zanText;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TextView finalFooter;
    LinearLayout addCommentLayout;

    BottomAddCommentPopup addCommentPopup;

    View emptyView;

    /**
     * Id of the comment on screen. It is used for every detail and reply request and becomes the
     * parent id comment_to_dis_id of new comments.
     */
    private String commentUuid; // 评论的uuid
    // 课程的信息
    String myCourseUuid; // 我的课程uuid
    String subject; // 科目
    String chapterUuid; // 章节uuid
    String chapterName; // 章节名称
    String sectionUuid; // 节uuid
    String sectionName; // 节名称
    String courseSectionUuid; // 课程章节uuid
    String courseSectionName; // 课程章节名称
    String videoId; // 视频id
    /**
     * Passed unchanged to setAdjustInputMode each time the add-comment popup is shown.
     */
    int inputMode = 655360;
    /**
     * Reply paging cursor. 1 asks for the first page, and after each page it takes the server's
     * next_cursor, which load-more sends back.
     */
    private int pageCursor = 1;
    CommentReplyAdapter replyAdapter;
    /**
     * Null until showCommentDetail runs. The like results, updateLikeCount, buildCommentParams and
     * the course click read it without a null check, so they rely on the detail having loaded.
     */
    CommentBean currentComment = null;
    /**
     * Set before each addLike so onAddLikeResult knows whether the like was for a reply (true) or
     * the main comment (false).
     */
    boolean replyLikeFlag = false;
    /**
     * Becomes true after any adapter callback or a main-comment like tap, and is sent back as
     * isRefresh in onBackPressed.
     */
    boolean refreshResult = false;
    /**
     * Same list instance handed to the adapter, so it is changed in place and notifyDataSetChanged
     * is enough to redraw it.
     */
    private List<CommentReplayBean> replies = new ArrayList<>();
    /**
     * Used only by pull-to-refresh and load-more requests. hideLoading stops both indicators,
     * whichever one was running.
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    public void initData() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        // Each getStringExtra returns null for an extra the launcher did not put.
        commentUuid = getIntent().getStringExtra("comment_uuid");
        myCourseUuid = getIntent().getStringExtra("mycourse_uuid");
        subject = getIntent().getStringExtra("subject");
        chapterUuid = getIntent().getStringExtra("chapter_uuid");
        chapterName = getIntent().getStringExtra("chapter_name");
        sectionUuid = getIntent().getStringExtra("section_uuid");
        sectionName = getIntent().getStringExtra("section_name");
        courseSectionUuid = getIntent().getStringExtra("course_section_uuid");
        courseSectionName = getIntent().getStringExtra("course_section_name");
        videoId = getIntent().getStringExtra("video_id");

        bindViews();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new MyDecoration()
                .setLineColor(ContextCompat.getColor(context, R.color.color_rule_line)).setLineHeight(DisplayUtil.dip2px(0.5f)));

        // Only REPLYZAN, REPLYDELETE and ITEMCLICK do anything. The other types are no-ops, yet
        // every type still sets refreshResult.
        replyAdapter = new CommentReplyAdapter(new ICallBack2<String, CommentReplayBean>() {
            @Override
            public void onResult(String type, CommentReplayBean reply) {
                if (TextUtils.equals("DELETE", type)) {

                } else if (TextUtils.equals("COMMENT", type)) {

                } else if (TextUtils.equals("ZAN", type)) {

                } else if (TextUtils.equals("SHARE", type)) {

                } else if (TextUtils.equals("REPLYZAN", type)) {
                    // Must be set before addLike so the result is routed to the adapter rather
                    // than to the main like button.
                    replyLikeFlag = true;
                    presenter.addLike(reply.getUuid());
                } else if (TextUtils.equals("REPLYDELETE", type)) {
                    new CommentDeletePopup(CommentDetailActivity.this, new ICallBack1() {
                        @Override
                        public void todo(Object o) {
                            // Runs only after the confirm popup accepts. onDeleteCommentResult
                            // then reloads the detail and the first reply page.
                            presenter.deleteComment(reply.getUuid());
                        }
                    }).showPopupWindow();
                } else if (TextUtils.equals("ITEMCLICK", type)) {
                    // Opens a new detail screen for the reply and forwards this screen's course
                    // extras unchanged.
                    CommentDetailActivity.startWithDetail(context, reply.getUuid(), myCourseUuid, subject, chapterUuid,
                            chapterName, sectionUuid, sectionName, courseSectionUuid, courseSectionName, videoId);
                }
                refreshResult = true;
            }
        }, replies);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Sends the cursor taken from the last page's next_cursor, so pages continue from
                // where the list ends.
                presenter.getCommentDetailReplyList(commentUuid, pageCursor, PAGE_SIZE, loadingCallBack);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at the first reply page. It reloads only the replies,
                // not the comment detail.
                pageCursor = 1;
                presenter.getCommentDetailReplyList(commentUuid, pageCursor, PAGE_SIZE, loadingCallBack);
            }
        });
        // First load asks for the detail and the first reply page in one presenter call.
        pageCursor = 1;
        presenter.getDetailAndReplyList(commentUuid, pageCursor, PAGE_SIZE);
    }

    @Override
    public void showSpeakState(SpeakForbidenBean bean) {
        // A null bean is ignored. If speaking is allowed but the detail has not loaded, nothing
        // opens. The popup hint is "评论@" followed by the nickname.
        if (bean != null) {
            if (!bean.isSpeak_forbidden()) {
                if (currentComment != null) {
                    showAddCommentPopup("评论@" + currentComment.getNickname());
                }
            } else {
                ToastUtils.show("您已被禁言，无法发布");
            }
        }
    }

    @Override
    public void showMyCommentList(PageBean<CommentBean> bean) {

    }

    @Override
    public void showCommentReplyList(PageBean<CommentReplayBean> bean) {
        // Load-more is enabled only while the server reports another page.
        refreshLayout.setEnableLoadMore(bean.isHas_next());
        // Footer appears only on a non-empty last page. For example, 3 results with has_next false
        // show it, while an empty last page hides it.
        finalFooter.setVisibility((bean.getResults().size() > 0 && bean.isHas_next() == false) ? View.VISIBLE : View.GONE);

        // Store the cursor before merging so the next load-more continues after this page.
        pageCursor = bean.getNext_cursor();
        // A page with no previous page is the first page, so it replaces the list; later pages are
        // appended. Refresh: has_previous false, clear, then add up to 10.
        if (!bean.isHas_previous()) {
            replies.clear();
        }
        replies.addAll(bean.getResults());
        // The adapter is attached on the first response; later responses only notify it.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(replyAdapter);
        } else {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        // Emptiness is judged on this page's results alone. The empty view is inflated once and
        // reused on later empty pages.
        if (CollectionUtils.isEmpty(bean.getResults())) {
            commentTip.setVisibility(View.GONE);
            if (emptyView == null)
                emptyView = LayoutInflater.from(context).inflate(R.layout.comment_detail_no_data_layout, null);
            replyAdapter.setEmptyView(emptyView);
        } else {
            commentTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDeleteLikeResult(BaseBean bean) {
        // The icon is reset at once, then the detail is refetched so the count and has_like come
        // from the server.
        setZanState(zanText, false);
        presenter.getCommentDetail(currentComment.getUuid());
    }

    @Override
    public void onDeleteCommentResult(BaseBean bean) {
        // Deleting a reply reloads both the detail and the first reply page, because the reply
        // count shown in the detail changes too.
        pageCursor = 1;
        presenter.getDetailAndReplyList(commentUuid, pageCursor, PAGE_SIZE);
        replyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddCommentResult(BaseBean bean) {
        // Only the success code closes the popup and clears its input. Any other code leaves the
        // popup open with the typed text kept.
        if (bean.getCode() == AppConstant.ApiStatus.code20000) {
            ToastUtils.show("发布成功，我们筛选后将进行公开展示！");
            addCommentPopup.dismiss();
            addCommentPopup.getCommentInput().setText("");
            pageCursor = 1;
            presenter.getDetailAndReplyList(commentUuid, pageCursor, PAGE_SIZE);
        }
    }

    @Override
    public void showVideoCommentList(PageBean<CommentBean> bean) {

    }

    @Override
    public void showCommentDetail(CommentBean commentBean) {
        // Stored even when null, so a null detail clears currentComment while leaving the old
        // bound views on screen.
        this.currentComment = commentBean;
        if (commentBean != null) {
            bindCommentDetail(commentBean);
        }
    }

    @Override
    public void onAddLikeResult(CommentZanBean bean) {
        // A reply like is passed to the adapter's updateLike. A main like sets the icon and
        // refetches the detail for the new count.
        if (replyLikeFlag) {
            replyAdapter.updateLike(true);
        } else {
            setZanState(zanText, true);
            presenter.getCommentDetail(currentComment.getUuid());
        }
    }

    /**
     * Changes the local like count by one and shows it formatted, for example 9 becomes 10 when
     * isAdd is true. Needs currentComment to be non-null.
     */
    public void updateLikeCount(TextView countText, boolean isAdd) {
        if (isAdd) {
            currentComment.setLikes(currentComment.getLikes() + 1);
            countText.setText(TextExfKt.formatCount(currentComment.getLikes()));
        } else {
            currentComment.setLikes(currentComment.getLikes() - 1);
            countText.setText(TextExfKt.formatCount(currentComment.getLikes()));
        }
    }

    public void bindCommentDetail(CommentBean bean) {
        // Null or empty text fields are shown as an empty string rather than the text "null".
        ImageLoaderUtils.displayUrl(context, avatarImage, bean.getFace());
        nameText.setText(TextUtils.isEmpty(bean.getNickname()) ? "" : bean.getNickname());
        timeText.setText(TextUtils.isEmpty(bean.getPublish_time()) ? "" : bean.getPublish_time());
        topImage.setVisibility(bean.isTop_status() ? View.VISIBLE : View.GONE);
        // 评论
        commentText.setText(TextUtils.isEmpty(bean.getComment()) ? "" : bean.getComment());

        // 课程
        if (TextUtils.isEmpty(bean.getCourse_section_name()) && TextUtils.isEmpty(bean.getChapter_name())) {
            // The course block is hidden only when both the course section name and the chapter
            // name are empty.
            courseLayout.setVisibility(View.GONE);
        } else {
            courseLayout.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayRoundCorners(context, coverImage, bean.getImage_cover(), DisplayUtil.dip2px(4f));
            courseTitle.setText(TextUtils.isEmpty(bean.getProduct_name()) ? "" : bean.getProduct_name());
            courseTitleSecond.setText(TextUtils.isEmpty(bean.getCourse_section_name()) ? "" : bean.getCourse_section_name());

            // The divider appears only when there is a course section name to separate.
            lineView.setVisibility(TextUtils.isEmpty(bean.getCourse_section_name()) ? View.GONE : View.VISIBLE);
            // Chapter and section are joined by "-" even if either is empty. For example, an empty
            // chapter with section "1.2" shows "-1.2".
            courseTitleSecond1.setText(
                    (TextUtils.isEmpty(bean.getChapter_name()) ? "" : bean.getChapter_name()) + "-"
                            + (TextUtils.isEmpty(bean.getSection_name()) ? "" : bean.getSection_name())
            );
        }

        // A zero count shows the label word instead of a number, for both replies and likes.
        commentCountText.setText(bean.getReply_count() == 0 ? "评论" : TextExfKt.formatCount(bean.getReply_count()));
        zanText.setText(bean.getLikes() == 0 ? "点赞" : TextExfKt.formatCount(bean.getLikes()));
        // The like icon and colour follow the server's has_like for the current user.
        if (bean.isHas_like()) {
            setZanState(zanText, true);
        } else {
            setZanState(zanText, false);
        }
    }

    @QtDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Adding a comment first asks for the speaking state of the current user. The popup
            // itself opens from showSpeakState.
            case R.id.ll_add_comment:
                // 评论
                presenter.getSpeakState(AppCache.getInstance().getUuid());
                break;
            case R.id.rl_comment_course:
                // Opens the player for the comment's course, using currentComment.
                MyUtils.startCoursePlayer(this, currentComment, false);
                break;
            case R.id.tv_commnet_share:
                showSharePopup();
                break;
            case R.id.tv_commnet_zan:
                // 点赞
                if (currentComment != null) {
                    // Cleared so onAddLikeResult treats the result as a main-comment like.
                    // has_like decides whether this tap adds or removes the like.
                    replyLikeFlag = false;
                    if (currentComment.isHas_like()) {
                        presenter.deleteLike(currentComment.getUuid());
                    } else {
                        presenter.addLike(currentComment.getUuid());
                    }
                    refreshResult = true;
                }
                break;
        }
        // Tracking runs for every click, including commentCountText, which has a listener but no
        // case.
        ClickTracker.trackViewOnClick(v);
    }

    /**
     * Back arrow in the title bar goes through onBackPressed so the refresh result is still
     * returned.
     */
    @QtDataInstrumented
    private void onBackClick(View view) {
        onBackPressed();
        ClickTracker.trackViewOnClick(view);
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is always set. isRefresh tells the launcher whether anything on this screen
        // may have changed.
        Intent intent = new Intent();
        intent.putExtra("isRefresh", refreshResult);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * 展示分享界面
     */
    public void showSharePopup() {
        // Share popup for currentComment. Its result callback does nothing here.
        new ShareCommentPictorialPopup(context, currentComment, new ICallBack2() {
            @Override
            public void onResult(Object type, Object selectId) {

            }
        }).showPopupWindow();
    }

    /**
     * Title bar right button opens the same share popup as the share text.
     */
    @QtDataInstrumented
    private void onRightClick(View v) {
        //分享页面
        showSharePopup();
        ClickTracker.trackViewOnClick(v);
    }

    /**
     * 构造评论参数
     */
    public HashMap<String, Object> buildCommentParams(String commentContent) {
        // Course fields come from the loaded comment, not from the launch extras, so
        // buildCommentParams needs currentComment to be non-null. comment_to_dis_id makes the new
        // comment a reply to the comment on screen.
        HashMap<String, Object> paramsCommentMap = new HashMap<>();
        paramsCommentMap.put("mycourse", currentComment.getMycourse());
        paramsCommentMap.put("subject", currentComment.getSubject());
        paramsCommentMap.put("chapter_uuid", currentComment.getChapter_uuid());
        paramsCommentMap.put("chapter_name", currentComment.getChapter_name());
        paramsCommentMap.put("section_uuid", currentComment.getSection_uuid());
        paramsCommentMap.put("section_name", currentComment.getSection_name());
        paramsCommentMap.put("course_section_uuid", currentComment.getCourse_section_uuid());
        paramsCommentMap.put("course_section_name", currentComment.getCourse_section_name());
        paramsCommentMap.put("video_id", currentComment.getVideo_id());
        paramsCommentMap.put("comment_to_dis_id", commentUuid);
        paramsCommentMap.put("comment", commentContent);
        paramsCommentMap.put("commentator_type", 2);
        return paramsCommentMap;
    }

    /**
     * Must run before any view field is used; initView calls it before setting up the list and
     * listeners.
     */
    public void bindViews() {
        titleBar = (NormalTitleBar) findViewById(R.id.tv_title_bar);
        commentTip = (TextView) findViewById(R.id.tv_commnet_tip);
        avatarImage = (ImageView) findViewById(R.id.iv_header);
        nameText = (TextView) findViewById(R.id.tv_name);
        timeText = (TextView) findViewById(R.id.tv_time);
        topImage = (ImageView) findViewById(R.id.iv_choice);
        commentText = (TextView) findViewById(R.id.tv_comment);
        courseLayout = (RelativeLayout) findViewById(R.id.rl_comment_course);
        coverImage = (ImageView) findViewById(R.id.iv_course_cover);
        courseTitle = (TextView) findViewById(R.id.tv_course_title);
        courseTitleSecond = (TextView) findViewById(R.id.tv_course_title_second);
        courseTitleSecond1 = (TextView) findViewById(R.id.tv_course_title_second_1);
        lineView = findViewById(R.id.view_line);
        shareText = (TextView) findViewById(R.id.tv_commnet_share);
        commentCountText = (TextView) findViewById(R.id.tv_comment_comment);
        zanText = (TextView) findViewById(R.id.tv_commnet_zan);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.rcv_content);
        finalFooter = (TextView) findViewById(R.id.tv_final_footer);
        addCommentLayout = (LinearLayout) findViewById(R.id.ll_add_comment);
        addCommentLayout.setOnClickListener(this);
        shareText.setOnClickListener(this);
        commentCountText.setOnClickListener(this);
        zanText.setOnClickListener(this);
        courseLayout.setOnClickListener(this);
        titleBar.setRightClick(v -> onRightClick(v));
        titleBar.setBackClickListener(view -> onBackClick(view));
    }

    /**
     * setCompoundDrawables does not measure the drawable, so bounds are set from its minimum size
     * first. true selects the liked icon and colour, false the normal ones.
     */
    public void setZanState(TextView zanText, boolean state) {
        if (state) {
            Drawable drawable = context.getResources()
                    .getDrawable(R.mipmap.icon_zan_select);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            zanText.setCompoundDrawables(drawable, null, null, null);
            zanText.setCompoundDrawablePadding(DisplayUtil.dip2px(4));
            zanText.setTextColor(context.getResources().getColor(R.color.color_forbidden));
        } else {
            Drawable drawable = context.getResources()
                    .getDrawable(R.mipmap.icon_commnet_zan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            zanText.setCompoundDrawables(drawable, null, null, null);
            zanText.setCompoundDrawablePadding(DisplayUtil.dip2px(4));
            zanText.setTextColor(context.getResources().getColor(R.color.color_hint));
        }
    }

    /**
     * 显示添加评论组件
     */
    public void showAddCommentPopup(String hintText) {
        // The popup is created only once, so the hint from the first creation stays on later
        // shows. Its callback posts only for the "tvComment" event.
        if (addCommentPopup == null) {
            addCommentPopup = new BottomAddCommentPopup(this, hintText, new ICallBack2() {

                @Override
                public void onResult(Object oh, Object oc) {
                    if (oh.toString().equals("tvComment")) {
                        presenter.addComment(buildCommentParams(oc.toString()));
                    }
                }
            });
        }
        // Input settings are applied before every show, not only when the popup is created.
        addCommentPopup.setAdjustInputMethod(true);
        addCommentPopup.setAdjustInputMode(inputMode);
        addCommentPopup.setAutoShowInputMethod(true);
        addCommentPopup.showPopupWindow();
    }
}
