/*
 * Shows a paged list of upgrade courses for one course uuid given to start. initView reads the
 * uuid, makes pull-to-refresh reload page 1 and load-more request nextCursor, builds the list
 * adapter, and fires the first request through the presenter. The presenter answers through
 * showUpgradeCourseList, which merges the page into courseList and then installs or redraws the
 * adapter. loadingCallback stops both refresh indicators when a request ends; course taps open
 * CourseDetailActivity and the empty state's button calls CourseAskUtils.ask.
 */
package com.melrevex.fxvip.ui.course.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.melrevex.common.base.BaseActivity;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CourseBean;
import com.melrevex.fxvip.bean.CourseUpgradeBean;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.ui.course.adapter.CourseListRcvAdapter;
import com.melrevex.fxvip.ui.course.model.CourseUpgradeListAModel;
import com.melrevex.fxvip.ui.course.presenter.CourseUpgradeListPresenter;
import com.melrevex.fxvip.utils.ActionCallback;
import com.melrevex.fxvip.utils.CourseAskUtils;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.melrevex.fxvip.ui.course.contract.CourseUpgradeListContract;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class CourseUpgradeListActivity extends BaseActivity<CourseUpgradeListPresenter, CourseUpgradeListAModel> implements CourseUpgradeListContract.IView {

    /**
     * Built in initView but attached to the RecyclerView only when the first page of results
     * arrives.
     */
    private CourseListRcvAdapter adapter;

    private String courseUuid;

    /**
     * List handed to the adapter; showUpgradeCourseList changes it and then asks the adapter to
     * redraw.
     */
    private List<CourseBean> courseList = new ArrayList<>();

    @BindView(R.id.ntb_Title)
    NormalTitleBar mNormalTitleBar;

    @BindView(R.id.rcv_content)
    RecyclerView mRcvContent;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    /**
     * showLoading does nothing; hideLoading stops both indicators because the same callback serves
     * refresh and load-more requests.
     */
    private RxSubscriber.LoadingCallBack loadingCallback = new RxSubscriber.LoadingCallBack() {
        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
            CourseUpgradeListActivity.this.mSmartRefresh.finishLoadMore();
            CourseUpgradeListActivity.this.mSmartRefresh.finishRefresh();
        }
    };
    /**
     * Cursor copied from the latest PageBean and sent by the next load-more request.
     */
    private int nextCursor;

    /**
     * The uuid travels as the "course_uuid" extra, the same key initView reads back.
     */
    public static void start(Context context, String courseUuid) {
        Intent intent = new Intent(context, CourseUpgradeListActivity.class);
        intent.putExtra("course_uuid", courseUuid);
        context.startActivity(intent);
    }

    @Override
    public void showUpgradeCourseList(PageBean<CourseUpgradeBean> pageBean) {
        // Load-more stays enabled only while the server reports another page, so the footer cannot
        // request past the end.
        this.mSmartRefresh.setEnableLoadMore(pageBean.isHas_next());
        this.nextCursor = pageBean.getNext_cursor();
        // A page with no previous page counts as a fresh first page and replaces the list; any
        // other page is appended. E.g. a refresh returning has_previous false with three items
        // leaves exactly those three, even if ten were shown.
        if (!pageBean.isHas_previous()) {
            this.courseList.clear();
        }
        this.courseList.addAll(pageBean.getResults());
        // Layout manager, spacing and adapter are set up only on the first result; later results
        // only need a redraw.
        if (this.mRcvContent.getAdapter() == null) {
            this.mRcvContent.setLayoutManager(new LinearLayoutManager(this));
            this.mRcvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int offset = SizeUtils.dp2px(15.0f);

                @Override
                public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                    // Every item gets 15 dp below it and only the first item also gets 15 dp
                    // above, so neighbours stay 15 dp apart rather than 30. On a 3x density screen
                    // that is 45 px each.
                    rect.bottom = this.offset;
                    rect.top = recyclerView.getChildAdapterPosition(view) == 0 ? this.offset : 0;
                }
            });
            this.mRcvContent.setAdapter(this.adapter);
            // Returns here because setting the adapter already renders the current list.
            return;
        }
        this.mRcvContent.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void initView() {
        this.courseUuid = getIntent().getStringExtra("course_uuid");
        this.mNormalTitleBar.setTitleTxt("星辰学堂全名师考研辅导课程");
        this.mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the stored cursor, while refresh always restarts at page 1.
                presenter.getUpgradeCourseList(courseUuid, nextCursor, loadingCallback);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getUpgradeCourseList(courseUuid, 1, loadingCallback);
            }
        });
        this.adapter = new CourseListRcvAdapter(this, this.courseList, new ActionCallback<String, CourseBean>() {
            @Override
            public void onAction(String action, CourseBean courseBean) {
                // Guards against a double tap opening two detail screens.
                if (ValidateUtil.isDoubleClick()) {
                    return;
                }
                // The adapter's action labels are compared as literal strings, so these texts must
                // match the adapter's exactly; both branches open the detail screen and differ
                // only in the last argument.
                if (TextUtils.equals("前往课程详情", action)) {
                    CourseDetailActivity.start(CourseUpgradeListActivity.this, courseBean.getUuid(), 0, false);
                } else if (TextUtils.equals("试听课程", action)) {
                    CourseDetailActivity.start(CourseUpgradeListActivity.this, courseBean.getUuid(), 0, true);
                }
            }
        }, new ActionCallback<Integer, CourseBean>() {
            @Override
            public void onAction(Integer position, CourseBean courseBean) {
                // The position is ignored; this callback just reloads the first page.
                presenter.getUpgradeCourseList(courseUuid, 1, loadingCallback);
            }
        }) {
            @Override
            protected int getEmptyLayoutId() {
                // Empty-list layout whose fm_action button is wired up in bindEmptyView.
                return R.layout.item_empty_layout_action_2;
            }

            @Override
            protected void bindEmptyView(View emptyView) {
                emptyView.findViewById(R.id.fm_action).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CourseAskUtils.ask(CourseUpgradeListActivity.this);
                    }
                });
            }
        };
        // First load of page 1; later loads come from the refresh and load-more listeners.
        this.presenter.getUpgradeCourseList(this.courseUuid, 1, this.presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_course_upgrade_list;
    }

    @Override
    public void initData() {
        // Connects the presenter to this view and model; the requests made in initView go through
        // this presenter.
        this.presenter.attach(this, this.model);
    }
}
