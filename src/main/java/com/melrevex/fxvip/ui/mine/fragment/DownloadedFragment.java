/*
 * Lists downloaded courses in a swipeable RecyclerView and supports an edit mode with select-all
 * and delete. initView builds the adapter around this fragment's own courses list and asks the
 * presenter to load. onDataLoaded then refills that same list in place and refreshes the adapter.
 * The adapter is also refreshed on resume, on lazy load and after a retry. Tapping a file class
 * either opens its detail screen or shows a toast, depending on its status.
 */
package com.melrevex.fxvip.ui.mine.fragment;

import com.melrevex.fxvip.app.AppConstant;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevex.common.base.BaseLazyFragment;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.common.commonwidget.SwipeItemLayout;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CourseStatusBean;
import com.melrevex.fxvip.bean.entity.FileClassBean;
import com.melrevex.fxvip.ui.mine.activity.DownloadDetailActivity;
import com.melrevex.fxvip.ui.mine.adapter.DownloadedRcvAdapter;
import com.melrevex.fxvip.ui.mine.model.DownloadedFModel;
import com.melrevex.fxvip.ui.mine.presenter.DownloadedPresenter;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.fxvip.widget.WrapContentLinearLayoutManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

import com.melrevex.fxvip.ui.mine.contract.DownloadedFContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载完成
 */
@SensorsDataFragmentTitle(title = "下载完成")
public class DownloadedFragment extends BaseLazyFragment<DownloadedPresenter, DownloadedFModel> implements DownloadedFContract.View {
    /**
     * Shared by reference with the adapter, so it must be changed in place and never reassigned.
     */
    private List<CourseStatusBean> courses = new ArrayList<>();
    @BindView(R.id.rcv_content)
    RecyclerView mRcvContent;
    @BindView(R.id.lin_service_err)
    LinearLayout mLinServiceErr;
    @BindView(R.id.cb_check_all)
    CheckBox mCbCheckAll;
    @BindView(R.id.cons_bottom_content_action)
    ConstraintLayout mConsBottomContentAction;
    private DownloadedRcvAdapter adapter;
    public boolean editMode = false;

    public static DownloadedFragment newInstance() {
        Bundle args = new Bundle();
        DownloadedFragment fragment = new DownloadedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_downloaded;
    }

    @Override
    protected void initView() {
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getContext());
        mRcvContent.setLayoutManager(linearLayoutManager);
        // Lets SwipeItemLayout rows be swiped open by touch.
        mRcvContent.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
        mRcvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds a 10dp gap, converted to pixels for the screen, below every row including
                // the last one.
                outRect.bottom = DisplayUtil.dip2px(getContext(), 10.0F);
            }
        });
        adapter = new DownloadedRcvAdapter(getContext(), mCbCheckAll, courses, new DownloadedRcvAdapter.FileClassListener() {
            @Override
            public void todo(FileClassBean bean) {
                // Status 1 opens the detail screen, status 4 shows one toast, and every other
                // status shows the other toast.
                if (bean.getStatus() == 1) {
                    DownloadDetailActivity.start(getContext(), bean);
                } else if (bean.getStatus() == 4) {
                    ToastUtils.showShort("该课程已过期");
                } else {
                    ToastUtils.showShort("课程已冻结");
                }
            }

            @Override
            public void onFileClassesChanged(List<FileClassBean> beans) {

            }
        });
        mRcvContent.setAdapter(adapter);
        presenter.loadDownloaded();
    }

    @Override
    public void onDataLoaded(List<CourseStatusBean> courseStatusBeans) {
        // Replaces the contents of the list the adapter already holds. A successful load hides the
        // error view even when it returns no courses.
        courses.clear();
        courses.addAll(courseStatusBeans);
        adapter.refresh();
        mLinServiceErr.setVisibility(View.GONE);
    }

    @Override
    protected void lazyLoad(boolean isLoad) {
        // Guards against an adapter that does not exist yet. onResume has no such guard and relies
        // on initView having already run.
        if (adapter != null) adapter.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.refresh();
    }


    @OnClick({R.id.tv_delete, R.id.tv_try_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // Deletes the checked items first, then posts the delete event with "1".
                adapter.deleteSelected();
                rxManager.postEvent(AppConstant.eventDeleteDownloadMessage, "1");
                break;
            case R.id.tv_try_again:
                presenter.loadDownloaded();
                break;
        }
    }

    @Override
    public void initData() {
        presenter.attach(this, model);
    }

    public void releaseData() {

    }

    /**
     * Counts whatever getFileClasses returns, and gives 0 before the adapter exists.
     */
    public int getCheckedCount() {
        if (adapter != null)
            return adapter.getFileClasses().size();
        else return 0;
    }

    /**
     * Does nothing when the mode is unchanged. The flag is stored even if the bottom bar or
     * adapter is not there yet, and each of them is updated only when present.
     */
    public void setEditMode(boolean isEdit) {
        if (editMode == isEdit) return;
        this.editMode = isEdit;
        if (mConsBottomContentAction != null)
            mConsBottomContentAction.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        if (adapter != null)
            adapter.setEditMode(isEdit);
    }
}
