package com.melrevex.fxvip.ui.mine.activity;

import com.melrevex.fxvip.app.AppConstant;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevex.common.commonwidget.SwipeItemLayout;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.bean.UploadVideoBean;
import com.melrevex.fxvip.bean.UploadVideoParentBean;
import com.melrevex.fxvip.bean.database.FileEntity;
import com.melrevex.fxvip.bean.entity.FileClassBean;
import com.melrevex.fxvip.bean.entity.MediaProg;
import com.melrevex.fxvip.bean.entity.PageName;
import com.melrevex.fxvip.ui.course.activity.PlayTorlevoVideoLandscapeActivity;
import com.melrevex.fxvip.ui.course.model.DownloadDetailModel;
import com.melrevex.fxvip.ui.course.presenter.DownloadDetailPresenter;
import com.melrevex.fxvip.ui.mine.adapter.DownloadDetailRcvAdapter;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.melrevex.common.commonwidget.YtLoadingDialog;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.melrevex.fxvip.widget.dialog.CommonDialog;

import java.util.HashMap;
import java.util.List;

import com.melrevex.fxvip.ui.course.contract.DownloadDetailContract;

import rx.functions.Action1;

/**
 * 文件描述：下载详情
 */
public class DownloadDetailActivity extends BaseAppActivity<DownloadDetailPresenter, DownloadDetailModel> implements DownloadDetailContract.View {

    @BindView(R.id.toolbar)
    NormalTitleBar mToolbar;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.rcv_content)
    RecyclerView mRcvContent;
    @BindView(R.id.cb_check_all)
    CheckBox mCbCheckAll;
    @BindView(R.id.cons_bottom_content_action)
    ConstraintLayout mConsBottomContentAction;
    @BindView(R.id.rb_all)
    RadioButton mRbAll;
    @BindView(R.id.rb_video)
    RadioButton mRbVideo;
    @BindView(R.id.rb_playback)
    RadioButton mRbPlayback;
    @BindView(R.id.rb_handouts)
    RadioButton mRbHandouts;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.fm_temp)
    FrameLayout mFmTemp;
    @BindView(R.id.rb_note_and_question)
    RadioButton rb_note_and_question;

    private FileClassBean fileClass;

    private CommonDialog.Builder deleteDialog;
    /**
     * Null means all types; the radio group listener sets it right before each filter call.
     */
    private AppConstant.FileType selectedType;
    private HashMap<AppConstant.FileType, String> displayNames = new HashMap<AppConstant.FileType, String>() {{
        put(AppConstant.FileType.PLAYBACK, "回放");
        put(AppConstant.FileType.VIDEO, "录播");
        put(AppConstant.FileType.HANDOUTS, "讲义");
        put(AppConstant.FileType.NOTE, "错题&笔记");
    }};
    public HashMap<AppConstant.FileType, String> englishNames = new HashMap<AppConstant.FileType, String>() {{
        put(AppConstant.FileType.PLAYBACK, "replay");
        put(AppConstant.FileType.VIDEO, "video");
        put(AppConstant.FileType.HANDOUTS, "lecture");
    }};
    private DownloadDetailRcvAdapter adapter;

    public static void start(Context context, FileClassBean fileClassBean) {
        Intent intent = new Intent(context, DownloadDetailActivity.class);
        // The key "a" must match the one initView() reads back with getSerializableExtra.
        intent.putExtra("a", fileClassBean);
        context.startActivity(intent);
    }

    /**
     * Tracks whether the adapter's last selection report was non-empty; only onSelectionChanged
     * sets it, and the delete button does nothing but warn while it is false.
     */
    private boolean hasSelection = false;

    // 私有方法：切换编辑模式
    private void applyEditMode(boolean isEdit) {
        // Keeps the adapter, the bottom action bar and the toolbar label in step; the bar's
        // visibility is also what the toolbar click reads as the current mode, so these must
        // change together.
        adapter.setEditMode(isEdit);
        mConsBottomContentAction.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mToolbar.setRightTxt(isEdit ? "取消" : "管理");
    }
    @Override
    protected PageName getDefaultPageName() {
        return PageName.DOWNLOAD_DETAIL;
    }

    public void onRetry() {
        // Broadcasts a retry request through rxManager with an empty payload.
        rxManager.postEvent(AppConstant.eventDownloadRetry, "");

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_download_detail;
    }

    @Override
    public void initView() {
        fileClass = (FileClassBean) getIntent().getSerializableExtra("a");
        mToolbar.setTitleTxt(fileClass.getCourseName());
        // For a course with 3 entities this shows 已下载3项.
        mTvNumber.setText(String.format("已下载%d项", fileClass.getEntityList().size()));
        // 管理按钮 → 进入/退出编辑模式
        mToolbar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换编辑模式
                boolean isCurrentlyEditing = mConsBottomContentAction.getVisibility() == View.VISIBLE;
                boolean newEditState = !isCurrentlyEditing;
                applyEditMode(newEditState);

            }
        });
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching filters always leaves edit mode first.
                applyEditMode(false);
                if (checkedId == mRbVideo.getId()) {
                    selectedType = AppConstant.FileType.VIDEO;
                } else if (checkedId == mRbPlayback.getId()) {
                    selectedType = AppConstant.FileType.PLAYBACK;
                } else if (checkedId == mRbHandouts.getId()) {
                    selectedType = AppConstant.FileType.HANDOUTS;
                } else if (checkedId == rb_note_and_question.getId()) {
                    selectedType = AppConstant.FileType.NOTE;
                } else {
                    // Any other id, including the All button, clears the filter.
                    selectedType = null; // 全部
                }
                adapter.filterByType(selectedType); // 调用适配器方法
            }
        });
        mRcvContent.setLayoutManager(new LinearLayoutManager(this));
        mRcvContent.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        adapter = new DownloadDetailRcvAdapter(this, new DownloadDetailRcvAdapter.SelectionListener() {
            @Override
            public void todo(FileEntity fileEntity) {
                if (adapter != null) {
                    mediaProg = adapter.getMediaProg(fileEntity);
                    if (fileEntity.getFileType() == AppConstant.FileType.HANDOUTS || fileEntity.getFileType() == AppConstant.FileType.NOTE) {
                        // Takes the text after the last dot as the extension: /x/a.pdf gives pdf,
                        // and a path with no dot gives the whole path, since lastIndexOf returns
                        // -1 and the start index becomes 0.
                        String substring = mediaProg.filePath.substring(mediaProg.filePath.lastIndexOf(".") + 1, mediaProg.filePath.length());
                        // Handouts and notes may be stored as mp4, so the extension rather than
                        // the file type decides between the local video player and
                        // FileOpenActivity.
                        if ("mp4".equals(substring)) {
                            PlayTorlevoVideoLandscapeActivity.startLocal(DownloadDetailActivity.this, mediaProg.filePath, fileEntity.getResourceName(), true, fileEntity);
                        } else {
                            FileOpenActivity.launch(DownloadDetailActivity.this, fileEntity.getResourceName(), mediaProg.filePath, substring, false);
                        }
                    } else {
                        // Video and playback entries always open in the local player.
                        PlayTorlevoVideoLandscapeActivity.startLocal(DownloadDetailActivity.this, mediaProg.filePath, fileEntity.getResourceName(), true, fileEntity);
                    }

                }
            }

            @Override
            public void onSelectionChanged(List<FileEntity> selectedList) {
                // An empty list clears the flag.
                hasSelection = selectedList.size() > 0;
            }
        }, mCbCheckAll, fileClass.getEntityList());
        mRcvContent.setAdapter(adapter);

        // Must come after the adapter is created, because checking All can fire the listener
        // above, which calls adapter.filterByType(null).
        mRadioGroup.check(mRbAll.getId());
        rxManager.subscribeEvent(AppConstant.eventRefreshVideoTime, new Action1<Object>() {

            @Override
            public void call(Object o) {

                // A null payload is ignored.
                UploadVideoParentBean bean = (UploadVideoParentBean) o;
                if (bean == null) {
                    return;
                }


                // VIDEO events take all ids from the upload bean and show a loading dialog;
                // PLAYBACK events take course and subject ids from the file entity and only the
                // section id and body from the upload bean, with no dialog.
                if (AppConstant.FileType.VIDEO == bean.getType()) {
                    UploadVideoBean uploadVideoBean = bean.getUploadVideoBean();
                    if (uploadVideoBean != null) {
                        presenter.uploadVideo(uploadVideoBean.getCourseId(), uploadVideoBean.getSubjectId(), uploadVideoBean.getCourseSectionId(), uploadVideoBean.getVideoBody(), "");
                        YtLoadingDialog.showLoading(DownloadDetailActivity.this);
                    }
                } else if (AppConstant.FileType.PLAYBACK == bean.getType()) {
                    FileEntity fileEntity = bean.getFileEntity();
                    if (fileEntity == null) {
                        return;
                    }
                    if (bean.getUploadVideoBean() != null) {
                        presenter.uploadVideo(fileEntity.getCourseId(), fileEntity.getSubjectId(), bean.getUploadVideoBean().getCourseSectionId(), bean.getUploadVideoBean().getVideoBody(), "");
                    }
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left attached to a finishing
        // activity's window.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        // Connects the presenter to this view and model; the uploadVideo calls in the event
        // handler go through this presenter.
        presenter.attach(this, model);
    }

    private MediaProg mediaProg;

    @OnClick(R.id.tv_delete)
    public void onViewClicked() {
        // Relies on the adapter's last callback, so no dialog opens when that list was empty.
        if (!hasSelection) {
            showShortToast("请选择删除文件");
            return;
        }
        // Stops a second dialog from stacking on one already showing.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            return;
        }
        deleteDialog = new CommonDialog.Builder(this).setMessage("确定要删除所选课程？").setConfirmText("确定").setCancelText("取消").setListener(new CommonDialog.OnListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                // Ignores a confirm that follows another click too quickly.
                if (ValidateUtil.isDoubleClick()) return;
                adapter.deleteSelected();
                // The count is read again from the course's entity list after the adapter deletes,
                // so the label follows what that list holds now.
                mTvNumber.setText(String.format("已下载%d项", fileClass.getEntityList().size()));
                applyEditMode(false);
                // Tells other screens through rxManager that downloads were deleted, with payload
                // "1".
                rxManager.postEvent(AppConstant.eventDeleteDownloadMessage, "1");
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        });
        deleteDialog.show();

    }
}
