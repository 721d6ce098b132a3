/*
 * Shows a course's handout materials as a drill-down list (outline, then chapters, then resource
 * files), opens files that have finished downloading, and queues chosen files for download. The
 * course id from the intent goes to the presenter, and showOutline pushes the first page onto
 * mPageStack. Each tap on an outline or chapter pushes a new page, and back pops one. refreshList
 * copies the top page into mItems, the list the adapter was built with. Multi-select mode, toggled
 * from the toolbar, shows a bottom bar whose summary counts only files not yet downloaded, and the
 * download button checks the mobile-data setting before queueing.
 */
package com.melrevex.fxvip.ui.course.activity;

import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.app.AppConstant;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevex.common.commonutils.CollectionUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.bean.ResourcesBean;
import com.melrevex.fxvip.bean.SubjectResBean;
import com.melrevex.fxvip.bean.entity.MediaProg;
import com.melrevex.fxvip.bean.entity.PageName;
import com.melrevex.fxvip.ui.course.adapter.HandoutsRcvAdapter;
import com.melrevex.fxvip.ui.course.model.HandoutsAModel;
import com.melrevex.fxvip.ui.course.presenter.HandoutsPresenter;
import com.melrevex.fxvip.ui.mine.activity.FileOpenActivity;
import com.melrevex.fxvip.ui.mine.activity.SettingActivity;
import com.melrevex.fxvip.utils.StorageUtils;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.melrevex.fxvip.widget.aliplayer.NetWatchdog;
import com.melrevex.fxvip.widget.dialog.CommonDialog;

import com.melrevex.fxvip.ui.course.contract.CourseContract;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HandoutsActivity extends BaseAppActivity<HandoutsPresenter, HandoutsAModel> implements CourseContract.View2 {
    @BindView(R.id.toolbar)
    NormalTitleBar mToolbar;
    @BindView(R.id.rcv_content)
    RecyclerView mRcvContent;
    @BindView(R.id.cb_check_all)
    CheckBox mCbCheckAll;
    @BindView(R.id.tv_download)
    TextView mTvDownload;
    @BindView(R.id.tv_download_info)
    TextView mTvDownloadInfo;
    @BindView(R.id.item_bottom)
    ConstraintLayout mItemBottom;

    private HandoutsRcvAdapter mAdapter;
    /**
     * Progress of the last tapped resource, looked up from the adapter; a file opens only when its
     * status is FINISH and it has a non-empty file path.
     */
    private MediaProg mMediaProg;

    /**
     * One list per drill-down level, with the last one on screen; the back button never removes
     * the first page, so refreshList always has a page to show once data has loaded.
     */
    private List<List<Object>> mPageStack = new ArrayList<>();
    /**
     * The list instance handed to the adapter's constructor; refreshList clears and refills this
     * same object rather than assigning a new list.
     */
    private List<Object> mItems = new ArrayList<>();
    private boolean mIsMultiSelect = false;

    /**
     * Cached free-storage text, refreshed on every selection-mode toggle and reused by each
     * selection change so storage is not queried on every check.
     */
    private String mAvailableSpace = ""; // 可用空间
    /**
     * Arguments in order: count of undownloaded files, their formatted total size, and the cached
     * free space.
     */
    private String mDownloadInfoFormat = "已选择%d个文件、共%s/可用空间%s";

    /**
     * The course id is stored as the "courseId" extra, which loadCourseData reads back on first
     * load and on each retry.
     */
    public static void start(Context context, @NonNull String courseId) {
        Intent intent = new Intent(context, HandoutsActivity.class);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        presenter.attach(this, model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_handouts;
    }

    @Override
    public void initView() {
        mToolbar.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In multi-select mode, back leaves selection mode (updateBottomBar toggles it)
                // and stays on the same page instead of navigating.
                if (mIsMultiSelect) {
                    updateBottomBar();
                    return;
                }
                if (mPageStack.size() > 1) {
                    mPageStack.remove(mPageStack.size() - 1);
                    refreshList();
                } else {
                    finish();
                }
            }
        });
        mToolbar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateBottomBar();
            }
        });

        mRcvContent.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HandoutsRcvAdapter(this, mItems, mCbCheckAll, new HandoutsRcvAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged(List<Object> items) {
                long size = 0;
                int count = 0;
                for (Object item : items) {
                    size += sumFileSizes(item);
                    count += countFiles(item);
                }
                if (mTvDownloadInfo != null) {
                    mTvDownloadInfo.setText(String.format(mDownloadInfoFormat, count, MyUtils.formatFileSize(context, size), mAvailableSpace));
                    // The download button is enabled only when the selection adds up to a non-zero
                    // size, so a selection made only of downloaded files cannot be queued.
                    mTvDownload.setEnabled(size > 0);
                }
            }

            @Override
            public void todo(Object item) {
                if (item instanceof ResourcesBean) {
                    if (mAdapter != null) {
                        mMediaProg = mAdapter.getProgress((ResourcesBean) item);
                        if (mMediaProg != null && mMediaProg.status == MediaProg.Status.FINISH && !TextUtils.isEmpty(mMediaProg.filePath)) {
                            // The extension is the text after the last dot, for example
                            // "/x/notes.pdf" gives "pdf"; "mp4" goes to the local video player and
                            // anything else goes to the file viewer.
                            String ext = mMediaProg.filePath.substring(mMediaProg.filePath.lastIndexOf(".") + 1, mMediaProg.filePath.length());
                            if (ext.equals("mp4")) {
                                PlayTorlevoVideoLandscapeActivity.startLocal(HandoutsActivity.this,mMediaProg.filePath,((ResourcesBean) item).getTitle(),true,null);
                            } else {
                                FileOpenActivity.launch(HandoutsActivity.this, ((ResourcesBean) item).getTitle(), mMediaProg.filePath, ext, false);
                            }
                        }
                    }
                } else if (item instanceof SubjectResBean.OutlineResourcesBean.ChaptersBean) {
                    // Copies the chapter's resources into a new page so later changes to mItems
                    // leave the bean's own list untouched.
                    List<Object> items = new ArrayList<>();
                    items.addAll(((SubjectResBean.OutlineResourcesBean.ChaptersBean) item).getResources());
                    mPageStack.add(items);
                    refreshList();
                } else if (item instanceof SubjectResBean.OutlineResourcesBean) {
                    List<Object> items = new ArrayList<>();
                    items.addAll(((SubjectResBean.OutlineResourcesBean) item).getChapters());
                    mPageStack.add(items);
                    refreshList();
                }
            }
        });
        mRcvContent.setAdapter(mAdapter);
        loadCourseData();
        // When the reload event arrives and this screen is on top, the network error view's retry
        // action is set to load the course again.
        rxManager.subscribeEvent(AppConstant.eventReloadHandouts, new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (isTopActivity(HandoutsActivity.this)) {
                    networkErrorView.tryAgain(v -> {
                        loadCourseData();
                    });
                }
            }
        });
    }

    private void loadCourseData() {
        String courseId = getIntent().getStringExtra("courseId");
        presenter.loadHandouts(courseId);
    }

    /**
     * Walks outline, then its chapters, then their resources, counting only resources the adapter
     * reports as not downloaded. Example: a chapter with three resources, one already downloaded,
     * gives 2.
     */
    private int countFiles(Object item) {
        int count = 0;
        if (item instanceof SubjectResBean.OutlineResourcesBean) {
            for (SubjectResBean.OutlineResourcesBean.ChaptersBean temp : ((SubjectResBean.OutlineResourcesBean) item).getChapters()) {
                count += countFiles(temp);
            }
        } else if (item instanceof SubjectResBean.OutlineResourcesBean.ChaptersBean) {
            for (ResourcesBean bean : ((SubjectResBean.OutlineResourcesBean.ChaptersBean) item).getResources()) {
                count += countFiles(bean);
            }
        } else if (item instanceof ResourcesBean) {
            if (!mAdapter.isDownloaded((ResourcesBean) item)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Same walk as countFiles, adding getBytes_size of each resource not yet downloaded. Example:
     * sizes 10, 20 and 30 with the 20 already downloaded give 40.
     */
    private long sumFileSizes(Object item) {
        long size = 0;
        if (item instanceof SubjectResBean.OutlineResourcesBean) {
            for (SubjectResBean.OutlineResourcesBean.ChaptersBean temp : ((SubjectResBean.OutlineResourcesBean) item).getChapters()) {
                size += sumFileSizes(temp);
            }
        } else if (item instanceof SubjectResBean.OutlineResourcesBean.ChaptersBean) {
            for (ResourcesBean bean : ((SubjectResBean.OutlineResourcesBean.ChaptersBean) item).getResources()) {
                size += sumFileSizes(bean);
            }
        } else if (item instanceof ResourcesBean) {
            if (!mAdapter.isDownloaded((ResourcesBean) item)) {
                size += ((ResourcesBean) item).getBytes_size();
            }
        }
        return size;
    }

    @Override
    public void showOutline(SubjectResBean bean) {
        // Passes the course id and name to the adapter first, then builds the root page from
        // outline entries followed by common resources.
        stopLoading();
        mAdapter.setBusinessInfo(bean.getCourseId(), bean.getCourseName());
        List<Object> items = new ArrayList<>();
        if (!CollectionUtils.isEmpty(bean.getOutline_resources())) {
            for (SubjectResBean.OutlineResourcesBean outlineResourcesBean : bean.getOutline_resources()) {
                // An outline entry with no uuid and no name but with chapters is flattened: its
                // chapters go straight onto the root page instead of the entry itself.
                if (outlineResourcesBean != null && TextUtils.isEmpty(outlineResourcesBean.getUuid()) && TextUtils.isEmpty(outlineResourcesBean.getName()) && !CollectionUtils.isEmpty(outlineResourcesBean.getChapters())) {
                    // 可跳过这一层，将下一层item替换
                    items.addAll(outlineResourcesBean.getChapters());
                } else {
                    items.add(outlineResourcesBean);
                }
            }
        }
        if (!CollectionUtils.isEmpty(bean.getCommon_resources())) {
            items.addAll(bean.getCommon_resources());
        }
        // Pushes the built list as a new page rather than replacing the stack.
        mPageStack.add(items);
        refreshList();

    }

    private void refreshList() {
        // Nothing is shown until at least one page exists and the adapter has been created in
        // initView.
        if (mPageStack.size() > 0 && mAdapter != null) {
            mItems.clear();
            mItems.addAll(mPageStack.get(mPageStack.size() - 1));
            mAdapter.notifyDataSetChanged();
        }
    }

    private void updateBottomBar() {
        // The adapter returns the new mode, so the toolbar label, bottom bar visibility and stored
        // flag all follow the adapter's state.
        mIsMultiSelect = mAdapter.toggleSelectionMode();
        mToolbar.setRightTxt(mIsMultiSelect ? "取消" : "多选");
        mAvailableSpace = MyUtils.formatFileSize(this, StorageUtils.getAvailableSize());
        // Resets the summary to zero files and zero size, since switching mode starts from an
        // empty selection.
        mTvDownloadInfo.setText(String.format(String.format(mDownloadInfoFormat, 0, MyUtils.formatFileSize(context, 0), mAvailableSpace)));
        mItemBottom.setVisibility(mIsMultiSelect ? View.VISIBLE : View.GONE);
    }

    @Override
    protected PageName getDefaultPageName() {
        return PageName.HANDOUT_DOWNLOAD;
    }

    @OnClick(R.id.tv_download)
    public void onViewClicked() {
        // On mobile data, unless 4G downloads are allowed, the user is asked to change the setting
        // instead of queueing anything.
        if (NetWatchdog.isMobileConnected(this) && !AppConstant.is4GDownload) {
            showNetworkDialog();
        } else {
            addToDownloadQueue();
        }
    }

    private void addToDownloadQueue() {
        // 加入下载队列
        mAdapter.downloadSelected();
        showToast("已加入下载队列");
        // Toggling the mode after queueing ends selection mode and resets the summary line.
        updateBottomBar();
    }

    public void showNetworkDialog() {
        // Confirm opens settings so the user can allow mobile-data downloads; either button closes
        // the dialog without queueing anything.
        new CommonDialog.Builder(this)
                .setMessage(getResources().getString(R.string.net_4g_download_tip))
                .setConfirmText(getResources().getString(R.string.modify_setting))
                .setCancelText(getResources().getString(R.string.dialog_cancel))
                .setListener(new CommonDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        SettingActivity.startHideLogin(HandoutsActivity.this, true);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }
}
