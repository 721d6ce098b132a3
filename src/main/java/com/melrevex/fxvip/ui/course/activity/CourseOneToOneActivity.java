/*
 * Shows a course's one-to-one live lessons, grouped by subject, and lets the user join a live
 * lesson, watch its playback or download the recording. initView reads the intent extras and asks
 * the presenter for data. returnOneToOneData fills subjects and livingsBySubject, shows the first
 * subject and, for outline type 4, builds one tab per subject. Each subject change copies that
 * subject's lessons into livings, the list that the adapter, the selection and the download code
 * all read; every refill is followed by refreshDownloadable and a new adapter. Edit mode adds tick
 * boxes and a check-all bar, and the ticked recordings become FileEntity downloads whose
 * completion flips item flags through downloadListener.
 */
package com.melrevex.fxvip.ui.course.activity;

import com.melrevex.fxvip.app.AppCache;

import com.melrevex.fxvip.app.AppConstant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.common.commonutils.TimeUtil;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.bean.CustomBean;
import com.melrevex.fxvip.bean.LocalCourseStepBean;
import com.melrevex.fxvip.bean.OneToOneBean;
import com.melrevex.fxvip.bean.TabEntity;
import com.melrevex.fxvip.bean.database.FileEntity;
import com.melrevex.fxvip.bean.entity.MediaProg;
import com.melrevex.fxvip.ui.course.adapter.OneToOneAdapter;
import com.melrevex.fxvip.ui.course.model.CourseOneToOneModel;
import com.melrevex.fxvip.ui.course.presenter.CourseOneToOnePresenter;
import com.melrevex.fxvip.ui.mine.activity.MyDownloadActivity;
import com.melrevex.fxvip.ui.mine.activity.SettingActivity;
import com.melrevex.fxvip.utils.download.DownloadContext;
import com.melrevex.fxvip.utils.Callback;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.melrevex.fxvip.widget.AllCheckView;
import com.melrevex.fxvip.widget.aliplayer.NetWatchdog;
import com.melrevex.fxvip.widget.dialog.BottomSelectDownloadPopup;
import com.melrevex.fxvip.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.melrevex.fxvip.ui.course.contract.OneToOneContract;
import rx.functions.Action1;

/**
 * 课程一对一 Activity
 */
public class CourseOneToOneActivity extends
        BaseAppActivity<CourseOneToOnePresenter, CourseOneToOneModel>
        implements OneToOneContract.OneToOneView, OnItemClickListener {
    @BindView(R.id.all_check)
    AllCheckView mAllCheckView;
    @BindView(R.id.view_line_3)
    View mLineView;
    @BindView(R.id.iv_download_anim)
    ImageView mIvDownloadAnim;
    @BindView(R.id.iv_step_download_dot)
    ImageView mIvMyDownloadDot;
    @BindView(R.id.iv_switch_guide)
    ImageView mIvSwitchGuide;
    @BindView(R.id.tv_step_title)
    TextView mTvStepTitle;
    @BindView(R.id.tv_no_result)
    TextView mTvNoResult;
    @BindView(R.id.net_scroll)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.iv_guide)
    ImageView mIvGuide;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_my_download)
    TextView mTvMyDownload;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.con_tab)
    View mTabView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.comm_tablayout)
    CommonTabLayout mCommonTabLayout;
    /**
     * Read from the intent with a default of 3; the value 4 marks a public course, and the same
     * value is sent to the presenter and saved in step records.
     */
    private int outlineType;
    private long courseDeadLine;
    private String courseName;
    private String courseUuid;
    private OneToOneAdapter adapter;
    /**
     * The row last tapped; the video-start event uses it to save the step record and move the
     * highlight.
     */
    private OneToOneBean.LivingsBeanX.LivingsBean currentBean;
    /**
     * Maps a subject name to its lessons. Two subjects with the same name share one entry, and the
     * later list replaces the earlier one.
     */
    private Map<String, List<OneToOneBean.LivingsBeanX.LivingsBean>> livingsBySubject
            = new HashMap<>();

    // 课程子分类
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private List<CustomBean> subjects = new ArrayList<>();
    /**
     * Refilled in place on every subject change rather than replaced, so the flags set on its
     * items are what each new adapter draws.
     */
    private List<OneToOneBean.LivingsBeanX.LivingsBean> livings = new ArrayList<>();
    /**
     * Rebuilt from the items' select flags by updateSelectionState; startDownload turns its
     * entries into files.
     */
    private List<OneToOneBean.LivingsBeanX.LivingsBean> selectedLivings = new ArrayList<>();
    /**
     * Recordings that have not finished downloading. Its size is what check-all is compared
     * against, and when it is empty updateSelectionState stops early.
     */
    private List<OneToOneBean.LivingsBeanX.LivingsBean> downloadableLivings = new ArrayList<>();

    private boolean isPublicCourse = false;
    private boolean inEditMode = false;
    private boolean allChecked = false;
    /**
     * Position of the current subject tab. It is also saved into step records and used in
     * onItemClick to choose which subject uuid to pass along.
     */
    private int tabIndex = 0;

    private DownloadContext downloadManager = new DownloadContext();
    /**
     * Registered on each enqueued file and removed from all files in onDestroy; only FINISH events
     * have an effect.
     */
    private Callback<MediaProg> downloadListener = new Callback<MediaProg>() {
        @Override
        public void todo(MediaProg prog) {
            if (prog.status == MediaProg.Status.FINISH) {
                markDownloadFinished(prog.tag);
            }
        }
    };

    private void markDownloadFinished(String prog) {
        for (OneToOneBean.LivingsBeanX.LivingsBean item : livings) {
            // Matches by substring, so a progress tag such as "p-abc-1" finishes the item whose
            // uuid is "abc". The adapter is not notified here, so the new flags appear the next
            // time the list is rebuilt.
            if (prog.contains(item.getUuid())) {
                // 下载完成
                item.setCanDownload(false);
                item.setDownloadFinish(true);
            }
        }
    }

    /**
     * Shows exactly one of the list and the empty-result text.
     */
    private void setListVisible(boolean isVisible) {
        mRecyclerView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mTvNoResult.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    /**
     * Entering edit mode turns the right button into a cancel text with no icon; leaving goes
     * through resetEditMode. Both paths then recompute the downloadable items and build a new
     * adapter so that it picks up the edit flag, and download stays disabled until an item is
     * ticked.
     */
    private void toggleEditMode() {
        if (inEditMode) {
            resetEditMode();
        } else {
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setText(getResources().getString(R.string.dialog_cancel));
            mTvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mAllCheckView.setVisibility(View.VISIBLE);
            inEditMode = true;
        }
        refreshDownloadable();
        initRecyclerView();
        mAllCheckView.setDownloadEnabled(false);
    }

    private void highlightItem(String itemId) {
        // Does nothing until initRecyclerView has created the first adapter.
        if (null != adapter) {
            adapter.setSelectedUuid(itemId);
            adapter.notifyDataSetChanged();
        }
    }

    private void clearSelection() {
        // 点击取消后怎么把之前点击的都变为false
        for (OneToOneBean.LivingsBeanX.LivingsBean item : livings) {
            item.setSelect(false);
        }
        // Runs after clearing the flags, so selectedLivings ends up empty.
        updateSelectionState();
    }

    private void logCourseView() {
        // Sends the outline type as a decimal string, for example 4 becomes "4"; the answer
        // arrives in returnOneToOneData.
        presenter.getOneToOneData(courseUuid, outlineType + "");
    }

    /**
     * Rebuilds selectedLivings from the select flags. The check-all tick is on only when every
     * downloadable item is selected, and download is enabled once any item is selected. For
     * example, with 3 downloadable and 2 selected, the tick stays off and download is on.
     */
    private void updateSelectionState() {
        int downloadSize;
        long totalSize = 0L;

        selectedLivings.clear();
        if (downloadableLivings.size() == 0) {
            // Returns right after clearing the selection, so the check-all tick, the download
            // button and the size text keep their earlier state.
            return;
        }
        for (OneToOneBean.LivingsBeanX.LivingsBean item : livings) {
            if (item.isSelect()) {
                selectedLivings.add(item);

            }
        }

        for (OneToOneBean.LivingsBeanX.LivingsBean item : selectedLivings) {
            // Adds the byte sizes of the ticked recordings, counting an item without a record as
            // 0; for example, 100 and 250 give 350.
            totalSize += getRecordSize(item.getRecord());
        }
        mAllCheckView.setIvCheck(downloadableLivings.size() == selectedLivings.size());
        mAllCheckView.setDownloadEnabled(selectedLivings.size() > 0);
        mAllCheckView.updateSelectionInfo(selectedLivings.size(), totalSize);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_one_to_one_layout;
    }

    private String getCourseTypeName() {
        // Only outline type 4 gets the public-course label; every other type gets the
        // professional-course label.
        return isPublicCourse ? "公共课一对一" : "专业课一对一";
    }

    private long getRecordSize(OneToOneBean.LivingsBeanX.LivingsBean.RecordBean record) {
        if (null == record) {
            return 0;
        }
        return record.getBytes_size();
    }

    public static void start(Activity context, String subjectId,
                             int outlineType, String name, long deadLine, int index) {
        // These extra keys must match the ones initView reads back.
        Intent intent = new Intent(context, CourseOneToOneActivity.class);
        intent.putExtra("courseUuid", subjectId);
        intent.putExtra("outline_tp", outlineType);
        intent.putExtra("courseName", name);
        intent.putExtra("courseDeadLine", deadLine);
        intent.putExtra("tabIndex", index); // 是第几个Tab
        context.startActivity(intent);
    }

    private void enqueueDownloads(List<FileEntity> files) {
        for (FileEntity item : files) {
            // Each file is queued and given the shared listener, so its completion can later be
            // matched to an item by uuid.
            downloadManager.enqueueDownload(item);
            downloadManager.addProgressListener(item, downloadListener);
        }
        showShortToast("已经加入下载队列");
        // Leaves edit mode and rebuilds the list; the queued items stay downloadable until their
        // FINISH events arrive.
        resetEditMode();
        refreshDownloadable();
        initRecyclerView();
        mAllCheckView.setDownloadEnabled(false);
    }

    private void onLivingClicked(OneToOneBean.LivingsBeanX.LivingsBean item, String subTp) {
        if (null != item) {
            // Statuses 1 and 2 both enter the live room by classroom id, status 3 opens the
            // playback, and any other status does nothing.
            if (1 == item.getStatus()) {
                CourseRtcActivity.enterLiveRoom(this, item.getClassroom() + "");
            } else if (2 == item.getStatus()) {
                CourseRtcActivity.enterLiveRoom(this, item.getClassroom() + "");
            } else if (3 == item.getStatus()) {
                // 直播回放
                if (NetWatchdog.isMobileConnected(this) && !AppConstant.is4GPlay) {
                    confirmPlayOnMobile(item);
                } else {
                    saveStepRecord(item);
                    highlightItem(item.getUuid());
                    CourseRtcPlaybackActivity.startAction(this, item.getClassroom() + "", item.getName());
                }
            }
        }
    }

    private void startDownload() {
        List<FileEntity> downloads = new ArrayList<>();
        for (OneToOneBean.LivingsBeanX.LivingsBean item : selectedLivings) {
            // Only ticked items with status 3 and a record become files; any other ticked item is
            // skipped without notice.
            if (3 == item.getStatus()) {
                OneToOneBean.LivingsBeanX.LivingsBean.RecordBean record = item.getRecord();
                if (null != record) {
                    FileEntity file = new FileEntity(item.getUuid(), item.getName(),
                            record.getVideo_url(), null, AppConstant.FileType.PLAYBACK);
                    file.setBusinessInfo(courseName, courseUuid, item.getName(), record.getVideo_id(), new Date(),
                            "", item.getClassroom() + "", 0, 0, "", "");
                    downloads.add(file);
                }
            }
        }
        // On mobile data without the 4G download flag, nothing is queued. The dialog's confirm
        // button opens the settings screen instead.
        if (NetWatchdog.isMobileConnected(this) && !AppConstant.is4GDownload) {
            confirmDownloadOnMobile(downloads);
        } else {
            enqueueDownloads(downloads);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Creates a fresh adapter over the shared list on every call, carrying over the current
        // edit flag.
        adapter = new OneToOneAdapter(this, livings, R.layout.item_one_to_one);
        // 是否展开编辑状态
        adapter.setEditMode(inEditMode);
        adapter.setOnItemClickListener(this);
        // Restores the highlight from the step record saved under the user's uuid, so the last
        // opened lesson stays marked across visits.
        LocalCourseStepBean stepRecord = SPUtils.getInstance().getObject(this,
                AppCache.getInstance().getUuid(), LocalCourseStepBean.class);
        if (null != stepRecord) {
            adapter.setSelectedUuid(stepRecord.oneId);
        }
        mRecyclerView.setAdapter(adapter);
    }

    private void resetEditMode() {
        // Puts back the download icon and the empty text that toggleEditMode replaced with the
        // cancel label.
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(this, R.mipmap.ic_step_download), null);
        mTvRight.setText("");
        mAllCheckView.setVisibility(View.GONE);
        inEditMode = false;
        allChecked = false;
        mAllCheckView.setIvCheck(allChecked);
        // Clears the ticks on the items currently in livings, so callers that change the subject
        // must refill the list before calling this.
        clearSelection();
    }

    private void initTab() {
        tabEntities.clear();
        for (int i = 0; i < subjects.size(); i++) {
            // Tabs follow the order of subjects, so a tab's position equals a subject's index.
            tabEntities.add(new TabEntity(subjects.get(i).getName(), 0, 0));
        }
        mCommonTabLayout.setTabData(tabEntities);
        mCommonTabLayout.setCurrentTab(tabIndex);
        // Loads the starting tab directly, before the listener is attached, so the first subject
        // list comes from tabIndex and not only from loadFirstSubject.
        selectTab(tabIndex);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabIndex = position;
                selectTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Keeps the subjects in the order received, which is the tab order.
     */
    private void bindSubjects(List<OneToOneBean.LivingsBeanX> list) {
        livingsBySubject.clear();
        subjects.clear();

        for (OneToOneBean.LivingsBeanX livings : list) {
            CustomBean subject = new CustomBean();
            subject.setUuid(livings.getSubject_uuid());
            subject.setName(livings.getSubject_name());
            subjects.add(subject);
            livingsBySubject.put(livings.getSubject_name(), livings.getLivings());
        }
    }

    private void bindClicks() {
        mTvBack.setOnClickListener(this::onBackClick);
        mTvMyDownload.setOnClickListener(this::onMyDownloadClick);
        mTvRight.setOnClickListener(this::onRightClick);
        mIvDownloadAnim.setOnClickListener(this::onDownloadAnimClick);
        mAllCheckView.setCheckClick(this::onCheckAllClick);
        mAllCheckView.setDownloadClick(this::onDownloadClick);
    }

    private void loadFirstSubject() {
        // Shows the first subject only when it has at least one lesson; otherwise the empty-result
        // text appears. For a public course, initTab then reloads the list for tabIndex.
        if (subjects.size() > 0 && livingsBySubject.size() > 0
                && livingsBySubject.get(subjects.get(0).getName()).size() > 0) {
            livings.clear();
            livings.addAll(livingsBySubject.get(subjects.get(0).getName()));
            refreshDownloadable();
            setListVisible(livings.size() > 0);
            initRecyclerView();
        } else {
            setListVisible(false);
        }
    }

    private void collectDownloadable(OneToOneBean.LivingsBeanX.LivingsBean item) {
        // An item whose download has finished is marked done and kept out of downloadableLivings;
        // any other item becomes selectable for download.
        if (isDownloaded(item.getUuid())) {
            item.setCanDownload(false);
            item.setDownloadFinish(true);
        } else {
            downloadableLivings.add(item);
            item.setCanDownload(true);
            item.setDownloadFinish(false);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onMyDownloadClick(View view) {
        // Ignores a second tap that comes too soon after the first, so only one download screen is
        // opened.
        if (ValidateUtil.isDoubleClick()) {
            return;
        }
        showLoading("");
        MyDownloadActivity.startAtPosition(this, 0);
    }

    private void onRightClick(View view) {
        toggleEditMode();
    }

    private void onDownloadAnimClick(View view) {
        toggleEditMode();
    }

    private void onCheckAllClick(View view) {
        // Flips the view's own tick state, then applies it only to items flagged as downloadable;
        // for example, with 5 lessons of which 2 are downloadable, only those 2 get ticked.
        allChecked = !mAllCheckView.isCheckAll();
        mAllCheckView.setIvCheck(allChecked);
        // With an empty list only the tick changes.
        if (livings.size() == 0) {
            return;
        }
        for (OneToOneBean.LivingsBeanX.LivingsBean item : livings) {
            if (item.isCanDownload()) {
                item.setSelect(allChecked);
            }
        }
        initRecyclerView();
        updateSelectionState();
    }

    private void onDownloadConfirmed(Object first, Object second) {
        startDownload();
    }

    private void onDownloadClick(View view) {
        // While the "select_video_download" preference is empty, a popup is shown first and the
        // download starts from its callback, whose two arguments are ignored.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("select_video_download", ""))) {
            new BottomSelectDownloadPopup(this, "1", this::onDownloadConfirmed)
                    .showPopupWindow();
        } else {
            startDownload();
        }
    }

    private void saveStepRecord(OneToOneBean.LivingsBeanX.LivingsBean record) {
        // One record is kept per user uuid, and each save replaces the previous one; the stage,
        // chapter and section fields are left empty.
        LocalCourseStepBean stepRecord = new LocalCourseStepBean();
        stepRecord.courseUuid = this.courseUuid;
        stepRecord.subjectId = "";
        stepRecord.stageId = "";
        stepRecord.chapterId = "";
        stepRecord.sectionId = "";
        stepRecord.courseSectionId = "";
        stepRecord.tab = tabIndex;
        stepRecord.courseSectionName = record.getName();
        stepRecord.oneId = record.getUuid();
        // Stores only the day, in the yyyy-MM-dd pattern.
        stepRecord.time = TimeUtil.getCurrentTime("yyyy-MM-dd");
        stepRecord.courseName = courseName;
        stepRecord.deadLine = courseDeadLine;
        stepRecord.outlineTp = outlineType;
        stepRecord.isQuiz = false;
        SPUtils.getInstance().putObject(this, AppCache.getInstance().getUuid(), stepRecord);
    }

    private void selectTab(int position) {
        livings.clear();
        // Refills livings before resetEditMode, so the ticks that get cleared belong to the new
        // subject.
        livings.addAll(livingsBySubject.get(subjects.get(position).getName()));

        // 取消全选效果
        inEditMode = false;
        allChecked = false;
        resetEditMode();
        refreshDownloadable();
        setListVisible(livings.size() > 0);
        initRecyclerView();
    }

    private void confirmPlayOnMobile(OneToOneBean.LivingsBeanX.LivingsBean item) {
        new CommonDialog.Builder(this)
                .setMessage(getResources().getString(R.string.net_4g_tip))
                .setConfirmText(getResources().getString(R.string.continue_play))
                .setCancelText(getResources().getString(R.string.cancel_play))
                .setListener(new CommonDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        saveStepRecord(item);
                        highlightItem(item.getUuid());
                        CourseRtcPlaybackActivity.startAction(CourseOneToOneActivity.this,
                                item.getClassroom() + "", item.getName());
                        // Dismisses only after the playback screen has been started.
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void confirmDownloadOnMobile(List<FileEntity> downloads) {
        new CommonDialog.Builder(this).setMessage(getResources().getString(R.string.net_4g_download_tip))
                .setConfirmText(getResources().getString(R.string.modify_setting))
                .setCancelText(getResources().getString(R.string.dialog_cancel))
                .setListener(new CommonDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Sends the user to settings; the pending downloads are dropped either
                        // way.
                        SettingActivity.startHideLogin(CourseOneToOneActivity.this,
                                true);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void refreshDownloadable() {
        downloadableLivings.clear();
        for (OneToOneBean.LivingsBeanX.LivingsBean item : livings) {
            // Only playback items (status 3) that have a recording count as candidates; every
            // other item is marked as not downloadable. This must run after livings changes and
            // before a new adapter is built.
            if (3 == item.getStatus() && item.isHas_record()) {
                collectDownloadable(item);
            } else {
                item.setCanDownload(false);
            }
        }
    }

    @Override
    public void returnOneToOneData(OneToOneBean oneToOneBean) {
        // Stops the loading indicator even when the response is null, in which case nothing else
        // changes.
        stopLoading();
        if (oneToOneBean != null) {
            bindSubjects(oneToOneBean.getLivings());
            loadFirstSubject();
            if (isPublicCourse) {
                mTabView.setVisibility(View.VISIBLE);
                initTab();
            } else {
                mTabView.setVisibility(View.GONE);
            }
            mTvStepTitle.setText(getCourseTypeName());
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes livings, the same list the adapter draws.
        currentBean = livings.get(position);
        switch (view.getId()) {
            case R.id.iv_check:
                if (currentBean.isSelect()) {
                    currentBean.setSelect(false);
                } else {
                    currentBean.setSelect(true);
                }
                updateSelectionState();
                // Only this row is redrawn after its tick changes.
                adapter.notifyItemChanged(position);
                break;
            case R.id.sub_root:
                // Guards the subjects.get(tabIndex) lookup when no subjects have arrived.
                if (subjects.size() > 0) {
                    onLivingClicked(currentBean, subjects.get(tabIndex).getUuid());
                }
                break;
        }
    }

    @Override
    public void initView() {
        courseUuid = getIntent().getStringExtra("courseUuid");
        outlineType = getIntent().getIntExtra("outline_tp", 3);
        courseName = getIntent().getStringExtra("courseName");
        courseDeadLine = getIntent().getLongExtra("courseDeadLine", 0L);
        tabIndex = getIntent().getIntExtra("tabIndex", 0);
        // Computed before the data request so that returnOneToOneData can decide whether to show
        // tabs.
        isPublicCourse = 4 == outlineType;
        logCourseView();


        rxManager.subscribeEvent(AppConstant.eventNetworkError, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Only the activity on top shows the retry view; a retry repeats the data request.
                if (isTopActivity(CourseOneToOneActivity.this)) {
                    networkErrorView.tryAgain(this::onTryAgain);
                }
            }

            private void onTryAgain(View v) {
                logCourseView();
            }
        });
        rxManager.subscribeEvent(AppConstant.eventVideoStart, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Does nothing until a row has been tapped.
                if (null != currentBean) {
                    saveStepRecord(currentBean);
                    highlightItem(currentBean.getUuid());
                }
            }
        });
        rxManager.subscribeEvent(AppConstant.eventRefreshOneToOne, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Reloads everything from the server.
                logCourseView();
            }
        });

        bindClicks();
    }

    @Override
    public void initData() {
        presenter.attach(this, model);
    }

    public boolean isDownloaded(String prog) {
        try {
            // Returns true only when the file found under this uuid reports FINISH. A
            // NullPointerException along the lookup, such as from an unknown uuid, is caught and
            // gives false.
            boolean entity = downloadManager.getProgress(downloadManager.findFileByName(prog)).status
                    == MediaProg.Status.FINISH ? true : false;
            return entity;
        } catch (NullPointerException e) {
            // 错误扔掉
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Posts the refresh event, then removes the listener from every file so that later
        // progress no longer reaches this activity.
        rxManager.postEvent(AppConstant.eventRefreshOneToOne, "");
        for (FileEntity item : downloadManager.getAllFiles()) {
            downloadManager.removeProgressListener(item, downloadListener);
        }
        downloadListener = null;
        super.onDestroy();
    }

    @OnClick({R.id.iv_switch_guide, R.id.iv_guide,
            R.id.iv_check_all})
    public void onViewClicked(View view) {
        // Each guide overlay is hidden, and its flag is stored in preferences. iv_check_all has no
        // action in this method.
        switch (view.getId()) {
            case R.id.iv_switch_guide:
                mIvSwitchGuide.setVisibility(View.GONE);
                SPUtils.getInstance().putBoolean(AppConstant.switchTip, true);
                break;
            case R.id.iv_guide:
                mIvGuide.setVisibility(View.GONE);
                SPUtils.getInstance().putBoolean(AppConstant.courseGuideTip, true);
                break;
            case R.id.iv_check_all:
                break;
        }
    }
}
