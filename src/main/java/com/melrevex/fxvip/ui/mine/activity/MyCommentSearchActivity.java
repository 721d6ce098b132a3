/*
 * Runs a keyword search over the user's comments with the same presenter, adapter and cursor
 * paging as the main comment list, but fetches nothing until a keyword is entered. Pressing Enter
 * with non-blank text stores it as the keyword and loads page one; refresh, load-more and reloads
 * reuse the stored keyword. Any row action sets hasChanged, which onBackPressed returns to the
 * caller as the isRefresh extra so the main list can reload. Like callbacks rely on the replyMode
 * flag set just before each like request, and an isRefresh result from a detail screen reloads the
 * current search from page one.
 */
package com.melrevex.fxvip.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.common.commonutils.CollectionUtils;
import com.melrevex.common.commonutils.DisplayUtil;
import com.blankj.utilcode.util.KeyboardUtils;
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

public class MyCommentSearchActivity extends BaseAppActivity<CommentPresenter, CommentModel> implements CommentContract.View, View.OnClickListener {

    public static void start(Context context) {
        Intent intent = new Intent(context, MyCommentSearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * Ten items per request, the same as the main list.
     */
    public static final Integer pageSize = 10;
    private EditText searchInput;
    private ImageView clearButton;
    private TextView cancelView;

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    CommentRcvAdapter adapter;
    TextView finalFooter;

    View emptyView;

    /**
     * Trimmed search text from the last Enter press; null until then, and reused by refresh,
     * load-more, delete reloads and detail-result reloads.
     */
    String keyword;
    /**
     * Starts at 1, reset to 1 for each new search or reload, and replaced by next_cursor after
     * each reply.
     */
    private int nextCursor = 1;
    /**
     * Adapter's backing list, cleared on page-one replies and extended on later ones.
     */
    private List<CommentBean> comments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_comment_search;
    }

    @Override
    public void initData() {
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

    @Override
    public void onDeleteLikeResult(BaseBean bean) {
        // Runs after a successful unlike; replyMode picks whether the comment or its author reply
        // is updated.
        if(replyMode)
            adapter.updateAuthorCommentLike(false);
        else
            adapter.updateLike(false);
    }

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
        // Reloads the current search from cursor 1, so the reply replaces the list.
        presenter.getMyCommentList(keyword, nextCursor = 1, pageSize, loadingCallBack);
    }

    @Override
    public void showMyCommentList(PageBean<CommentBean> bean) {
        // Same paging logic as the main list: has_next toggles load-more and the end footer,
        // next_cursor is stored, and a page without a previous page replaces the list.
        refreshLayout.setEnableLoadMore(bean.isHas_next());

        finalFooter.setVisibility(
                bean.getResults().size() > 0 && !bean.isHas_next() ? View.VISIBLE : View.GONE
        );

        nextCursor = bean.getNext_cursor();

        //说明是刷新
        if (!bean.isHas_previous())
            comments.clear();

        comments.addAll(bean.getResults());

        if (recyclerView.getAdapter() == null)
            recyclerView.setAdapter(adapter);
        else
            recyclerView.getAdapter().notifyDataSetChanged();

        // An empty result shows a search-specific placeholder, inflated once and then reused.
        if(CollectionUtils.isEmpty(bean.getResults())){
            if(emptyView == null)
                emptyView = LayoutInflater.from(context).inflate(R.layout.my_comment_search_no_data_layout, null);
            adapter.setEmptyView(emptyView);
        }
    }

    /**
     * Set after every row action, including opening details or sharing, and sent back as isRefresh
     * when leaving with the back key.
     */
    boolean hasChanged = false;
    /**
     * True while the pending like request targets the author reply, false for the comment itself.
     */
    boolean replyMode = false;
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

    public void startDetail(Context context, String uuid) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("comment_uuid", uuid);
        // Reuses the main list's REQUEST_DETAIL code, the only one onActivityResult here accepts.
        startActivityForResult(intent, MyCommentActivity.REQUEST_DETAIL);
    }
    @Override
    public void initView() {
        searchInput = (EditText) findViewById(R.id.et_search);
        clearButton = (ImageView) findViewById(R.id.iv_delete);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.rv_comment);
        finalFooter = (TextView) findViewById(R.id.tv_final_footer);

        clearButton.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only for non-blank text; three spaces, for example, keep
                // it hidden.
                if(s.toString().trim().length() > 0)
                    clearButton.setVisibility(View.VISIBLE);
                else
                    clearButton.setVisibility(View.GONE);
            }
        });

        searchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter triggers, so one press sends one request rather than
                // one each for down and up.
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP){
                    keyword = searchInput.getText().toString().trim();
                    // Blank input still overwrites keyword, but sends no request and leaves the
                    // keyboard open.
                    if(!TextUtils.isEmpty(keyword)){
                        presenter.getMyCommentList(keyword, nextCursor = 1, pageSize, loadingCallBack);
                        KeyboardUtils.hideSoftInput(searchInput);
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it.
                return false;
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new MyDecoration()
                .setLineColor(ContextCompat.getColor(context, R.color.color_rule_line))
                .setLineHeight(DisplayUtil.dp2px(0.5f))
        );

        // Row codes are handled as in the main list; after any code, recognised or not, hasChanged
        // is set.
        adapter = new CommentRcvAdapter(new ICallBack2<String, CommentBean>() {
            @Override
            public void onResult(String action, CommentBean content) {
                if (TextUtils.equals("DELETE", action)) {
                    new CommentDeletePopup(MyCommentSearchActivity.this, new ICallBack1() {
                        @Override
                        public void todo(Object obj) {
                            // The delete request is sent only once the popup is confirmed.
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
                    // Marks the pending like as targeting the comment itself; has_like picks
                    // unlike or like.
                    replyMode = false;
                    if (content.isHas_like())
                        presenter.deleteLike(content.getUuid());
                    else
                        presenter.addLike(content.getUuid());
                }else if(TextUtils.equals("SHARE", action)){
                    ShareCommentPictorialPopup popup = new ShareCommentPictorialPopup(context, content, new ICallBack2() {
                        @Override
                        public void onResult(Object value, Object obj) {
                        }
                    });
                    popup.showPopupWindow();
                }
                else if(TextUtils.equals("REPLYZAN", action)){
                    // Marks the pending like as targeting the author reply, whose uuid the request
                    // carries.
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
                    MyUtils.startCoursePlayer(MyCommentSearchActivity.this, content, false);
                }
                hasChanged = true;
            }
        }, comments, true);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Fetches the stored cursor for the current keyword; the reply is appended.
                presenter.getMyCommentList(keyword, nextCursor, pageSize, loadingCallBack);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets the cursor to 1 within the call, so the reply replaces the list for the
                // same keyword.
                presenter.getMyCommentList(keyword, nextCursor = 1, pageSize, loadingCallBack);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only detail results with RESULT_OK are handled; a missing intent or a false isRefresh
        // leaves the list untouched.
        if(resultCode == RESULT_OK && (requestCode == MyCommentActivity.REQUEST_DETAIL)){
            if(data == null) return;

            if(data.getBooleanExtra("isRefresh", false))
                presenter.getMyCommentList(keyword, nextCursor = 1, pageSize, loadingCallBack);

        }
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK with isRefresh set to hasChanged; setResult comes before
        // super.onBackPressed, which finishes the activity and delivers the result.
        Intent intent = new Intent();
        intent.putExtra("isRefresh", hasChanged);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Clear empties the input and hides the button but keeps the keyword and results; cancel
        // finishes without setResult, so the caller gets RESULT_CANCELED and does not reload.
        switch (v.getId()){
            case R.id.iv_delete:
                searchInput.setText("");
                clearButton.setVisibility(View.GONE);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            default:
                break;
        }
    }
}
