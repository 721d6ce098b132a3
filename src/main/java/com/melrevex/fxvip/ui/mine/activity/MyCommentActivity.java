/*
 * Shows the user's comments, as fetched by getMyCommentList, in a paged, pull-to-refresh list and
 * passes each row action to the shared comment presenter. Paging is cursor-based: every request
 * sends an empty keyword, and showMyCommentList stores the returned next cursor, then either
 * replaces or extends the comments list that the adapter was built on. Like and unlike results
 * come back through the view callbacks, and the replyMode flag set just before each request tells
 * them whether to update the comment or its author reply. Detail and search screens are opened for
 * a result, and an isRefresh extra from either reloads from page one.
 */
package com.melrevex.fxvip.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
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

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.common.commonutils.CollectionUtils;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CommentBean;
import com.melrevex.fxvip.bean.CommentReplayBean;
import com.melrevex.fxvip.bean.CommentZanBean;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.SpeakForbidenBean;
import com.melrevex.fxvip.ui.course.adapter.CommentRcvAdapter;
import com.melrevex.fxvip.ui.course.contract.CommentContract;
import com.melrevex.fxvip.ui.course.model.CommentModel;
import com.melrevex.fxvip.ui.course.presenter.CommentPresenter;
import com.melrevex.fxvip.utils.ICallBack1;
import com.melrevex.fxvip.utils.ICallBack2;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.widget.MyDecoration;
import com.melrevex.fxvip.widget.dialog.CommentDeletePopup;
import com.melrevex.fxvip.widget.dialog.ShareCommentPictorialPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论Activity
 */
public class MyCommentActivity extends BaseAppActivity<CommentPresenter, CommentModel> implements CommentContract.View {
    /**
     * Request codes for startActivityForResult; onActivityResult reacts only to these two, and the
     * search screen reuses REQUEST_DETAIL for its own detail launches.
     */
    public static final int REQUEST_DETAIL = 0xBB;
    public static final int REQUEST_SEARCH = 0xCC;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyCommentActivity.class);
        context.startActivity(intent);
    }

    /**
     * Page size sent with every list request; only has_next in the reply, not a short page,
     * decides whether load-more stays on.
     */
    public static final Integer pageSize = 10;

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    CommentRcvAdapter adapter;
    TextView finalFooter;
    LinearLayout searchLayout;

    View emptyView;

    /**
     * Cursor for the next page request; starts at 1, is reset to 1 by every full reload and
     * replaced by the server's next_cursor after each reply.
     */
    private int nextCursor = 1;
    /**
     * Backing list handed to the adapter at construction, so it is changed in place rather than
     * reassigned, and the adapter shows changes after notifyDataSetChanged.
     */
    private List<CommentBean> comments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_comment;
    }

    @Override
    public void initData() {
        // Binds this view and the model to the presenter, which later calls back into the show and
        // result methods below.
        presenter.attach(this, model);
    }

    @Override
    public void showVideoCommentList(PageBean<CommentBean> bean) {

    }

    @Override
    public void showCommentDetail(CommentBean bean) {

    }

    @Override
    public void showCommentReplyList(PageBean<CommentReplayBean> bean) {

    }

    @Override
    public void showSpeakState(SpeakForbidenBean bean) {

    }

    /**
     * Runs after an unlike succeeds; replyMode, set in the row handler just before the request,
     * picks whether the comment's like or its author reply's like is cleared in the adapter.
     */
    @Override
    public void onDeleteLikeResult(BaseBean bean) {
        if(!replyMode)
            adapter.updateLike(false);
        else
            adapter.updateAuthorCommentLike(false);
    }

    /**
     * Counterpart of onDeleteLikeResult for a new like: replyMode true marks the author reply,
     * false the comment itself.
     */
    @Override
    public void onAddLikeResult(CommentZanBean bean) {
        if(replyMode)
            adapter.updateAuthorCommentLike(true);
        else
            adapter.updateLike(true);
    }

    @Override
    public void onAddCommentResult(BaseBean bean) {

    }

    @Override
    public void onDeleteCommentResult(BaseBean bean) {
        // The assignment inside the call resets nextCursor to 1 and passes 1, so the reply has no
        // previous page and replaces the whole list after a delete.
        presenter.getMyCommentList("", nextCursor = 1, pageSize, loadingCallBack);
    }

    @Override
    public void showMyCommentList(PageBean<CommentBean> bean) {
        // Load-more stays enabled only while the server reports another page.
        refreshLayout.setEnableLoadMore(bean.isHas_next());

        // The end-of-list footer shows only on a final, non-empty page: 4 results with has_next
        // false show it, while 0 results or has_next true hide it.
        finalFooter.setVisibility(
                bean.getResults().size() > 0 && !bean.isHas_next() ? View.VISIBLE : View.GONE
        );

        nextCursor = bean.getNext_cursor();

        //说明是刷新
        if (!bean.isHas_previous())
            comments.clear();

        // A page without a previous page is a reload from cursor 1, so the list was cleared just
        // above; otherwise these results are appended after those already shown.
        comments.addAll(bean.getResults());

        // The adapter is attached on the first reply rather than in initView, so the list has no
        // adapter until data arrives; later replies only notify it.
        if (recyclerView.getAdapter() == null)
            recyclerView.setAdapter(adapter);
        else
            recyclerView.getAdapter().notifyDataSetChanged();

        // An empty page installs a placeholder view, inflated once and reused on later empty
        // replies.
        if(CollectionUtils.isEmpty(bean.getResults())){
            if(emptyView == null)
                emptyView = LayoutInflater.from(context).inflate(R.layout.my_comment_no_data_layout, null);
            adapter.setEmptyView(emptyView);
        }
    }

    /**
     * Shared between the row handler and the like callbacks: true while the pending like request
     * targets an author reply, false for the comment itself.
     */
    boolean replyMode = false;
    /**
     * Passed with every list request; hideLoading ends both the refresh and the load-more
     * animation, since either gesture may have started the request.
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

    /**
     * Opens the detail screen for one comment by uuid; its result comes back under REQUEST_DETAIL.
     */
    public void startDetail(Context context, String uuid) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("comment_uuid", uuid);
        startActivityForResult(intent, REQUEST_DETAIL);
    }

    /**
     * The search screen returns isRefresh on back press, and onActivityResult reloads this list
     * when it is true.
     */
    public void startSearch(Context context) {
        startActivityForResult(new Intent(context, MyCommentSearchActivity.class), REQUEST_SEARCH);
    }

    @Override
    public void initView() {
        searchLayout = (LinearLayout) findViewById(R.id.ll_search);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.rv_comment);
        finalFooter = (TextView) findViewById(R.id.tv_final_footer);

        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new MyDecoration()
                .setLineColor(ContextCompat.getColor(context, R.color.color_rule_line))
                .setLineHeight(DisplayUtil.dp2px(0.5f))
        );

        searchLayout.setOnClickListener(v->startSearch(context));

        // Row actions arrive as a string code plus the row's comment; each branch handles one
        // code, and an unknown code does nothing.
        adapter = new CommentRcvAdapter(new ICallBack2<String, CommentBean>() {
            @Override
            public void onResult(String action, CommentBean content) {
                if (TextUtils.equals("DELETE", action)) {
                    new CommentDeletePopup(MyCommentActivity.this, new ICallBack1() {
                        @Override
                        public void todo(Object obj) {
                            // The delete request goes out only from the popup's confirm callback;
                            // its result triggers a full reload.
                            presenter.deleteComment(content.getUuid());
                        }
                    }).showPopupWindow();
                }
                //去评论详情
                else if (TextUtils.equals("COMMENT", action)) {
                    startDetail(context, content.getUuid());
                }
                //点赞或者取消点赞
                else if (TextUtils.equals("ZAN", action)) {
                    // Cleared before the request so the like callback updates the comment itself;
                    // has_like decides between unlike and like.
                    replyMode = false;
                    if (content.isHas_like())
                        presenter.deleteLike(content.getUuid());
                    else
                        presenter.addLike(content.getUuid());
                }else if(TextUtils.equals("SHARE", action)){
                    // The share popup's callback is empty, so nothing here reacts to its outcome.
                    ShareCommentPictorialPopup popup = new ShareCommentPictorialPopup(context, content, new ICallBack2() {
                        @Override
                        public void onResult(Object value, Object obj) {
                        }
                    });
                    popup.showPopupWindow();
                }
                else if(TextUtils.equals("REPLYZAN", action)){
                    // The request uses the author reply's uuid, not the comment's.
                    replyMode = true;
                    //给回复点赞或者取消点赞
                    if (content.getAuthor_comment().isHas_like())
                        presenter.deleteLike(content.getAuthor_comment().getUuid());
                    else
                        presenter.addLike(content.getAuthor_comment().getUuid());
                }
                else if(TextUtils.equals("ITEMCLICK", action)){
                    startDetail(context, content.getUuid());
                }
                else if(TextUtils.equals("TOPLAYER", action)){
                    MyUtils.startCoursePlayer(MyCommentActivity.this, content, false);
                }
            }
        }, comments, true);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Fetches the page at the stored cursor; the reply has a previous page, so it is
                // appended.
                presenter.getMyCommentList("", nextCursor, pageSize, loadingCallBack);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets the cursor to 1 within the call, so the reply replaces the list.
                presenter.getMyCommentList("", nextCursor = 1, pageSize, loadingCallBack);
            }
        });

        // First load uses the initial cursor 1 and no keyword.
        presenter.getMyCommentList("", nextCursor, pageSize, loadingCallBack);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the detail or search screen counts; a search screen closed with
        // finish() and no setResult returns RESULT_CANCELED and is ignored.
        if(resultCode == RESULT_OK && (requestCode == REQUEST_DETAIL || requestCode == REQUEST_SEARCH)){
            // Without an intent there is no refresh flag, so nothing reloads.
            if(data == null) return;

            if(data.getBooleanExtra("isRefresh", false))
                presenter.getMyCommentList("", nextCursor = 1, pageSize, loadingCallBack);

        }
    }
}
