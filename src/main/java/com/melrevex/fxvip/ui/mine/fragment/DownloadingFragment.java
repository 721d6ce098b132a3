/*
 * Shows pending downloads, both file tasks and notes, with bulk start, pause and delete controls
 * and a storage summary. After the presenter is attached in initData, the note list arrives
 * through onNoteListLoaded, which splits notes by generate status. Status-5 notes get a task in
 * the fragment's DownloadContext, and status-4 notes fill the note adapter. Progress from those
 * tasks comes back through progressCallback, and a finished note is reported to the presenter
 * under download_status. Edit mode swaps the bottom bars and turns on selection in the file
 * adapter.
 */
package com.melrevex.fxvip.ui.mine.fragment;

import com.melrevex.fxvip.app.AppConstant;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevex.common.base.BaseLazyFragment;
import com.melrevex.common.commonwidget.SwipeItemLayout;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.NoteLoadingBean;
import com.melrevex.fxvip.bean.database.FileEntity;
import com.melrevex.fxvip.bean.entity.MediaProg;
import com.melrevex.fxvip.ui.course.model.NoteLoadingModel;
import com.melrevex.fxvip.ui.course.presenter.NoteLoadingPresenter;
import com.melrevex.fxvip.ui.mine.adapter.DownLoadingNoteAdapter;
import com.melrevex.fxvip.ui.mine.adapter.DownloadingRcvAdapter;
import com.melrevex.fxvip.utils.ActionCallback;
import com.melrevex.fxvip.utils.Callback;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.utils.StorageUtils;
import com.melrevex.fxvip.utils.download.DownloadContext;
import com.melrevex.fxvip.widget.WrapContentLinearLayoutManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import com.melrevex.fxvip.ui.course.contract.NoteLoadingContract;

@SensorsDataFragmentTitle(title = "正在下载")
public class DownloadingFragment extends BaseLazyFragment<NoteLoadingPresenter, NoteLoadingModel> implements NoteLoadingContract.NoteLoadingView {

    @BindView(R.id.rcv_content)
    RecyclerView mRcvContent;
    @BindView(R.id.cons_bottom_progress_action)
    ConstraintLayout mConsBottomProgressAction;
    @BindView(R.id.cb_check_all)
    CheckBox mCbCheckAll;
    @BindView(R.id.cons_bottom_content_action)
    ConstraintLayout mConsBottomContentAction;
    @BindView(R.id.tv_memory_size)
    TextView mTvMemorySize;
    @BindView(R.id.rcv_note)
    RecyclerView rcv_note;
    @BindView(R.id.cl_empty_view)
    LinearLayout cl_empty_view;
    /**
     * Holds notes with generate status 4. The same list object is handed to noteAdapter, so it is
     * cleared and refilled in place rather than replaced.
     */
    List<NoteLoadingBean> noteList = new ArrayList<>();
    /**
     * Holds notes with generate status 5, and each of them gets a download task. onMediaProgress
     * matches finished tags against this list.
     */
    List<NoteLoadingBean> finishedNoteList = new ArrayList<>();
    private DownloadingRcvAdapter downloadingAdapter;
    private DownLoadingNoteAdapter noteAdapter;

    private static DownloadingFragment instance;
    /**
     * Each fragment creates its own DownloadContext; task lookups, progress listeners and size
     * totals all go through it.
     */
    private DownloadContext downloadManager = new DownloadContext();

    public synchronized static DownloadingFragment getInstance(){
        if (instance == null) {
            return new DownloadingFragment();
        }
        return instance;
    }

    public static DownloadingFragment newInstance() {
        Bundle args = new Bundle();
        DownloadingFragment fragment = new DownloadingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Read by setEditMode so that calls which would not change the mode are ignored.
     */
    public boolean editMode = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_downloading;
    }

    /**
     * Makes sure a note has a download task tagged uuid + noteTagSuffix. If such a task exists,
     * only the progress listener is attached to it. Otherwise a new task is created from the
     * note's job name and url (an empty string when the url is null or empty), then queued,
     * started and listened to. Example: for uuid "a1", an existing task just gets the listener,
     * and with none a new one is created.
     */
    private void addNoteDownloadTask(NoteLoadingBean bean) {
        List<FileEntity> files = downloadManager.getAllFiles();
        List<String> tags = new ArrayList<>();
        for (FileEntity file : files) {
            tags.add(file.getTaskTag());
            if ((bean.getUuid() + AppConstant.noteTagSuffix).equals(file.getTaskTag())) {
                downloadManager.addProgressListener(file, progressCallback);
            }
        }

        // Only queue the note if no task with its tag exists yet
        if (!tags.contains(bean.getUuid() + AppConstant.noteTagSuffix)) {
            FileEntity fileEntity = new FileEntity(bean.getUuid() + AppConstant.noteTagSuffix, bean.getJob_name(), TextUtils.isEmpty(bean.getUrl()) ? "" : bean.getUrl(), null, AppConstant.FileType.NOTE);
            fileEntity.setBusinessInfo(bean.getCourse_name(), bean.getCourse_id(), bean.getJob_name(), "", new Date(), "", "", 0, 0, "", "");
            downloadManager.enqueueDownload(fileEntity);
            downloadManager.startDownload(fileEntity);
            downloadManager.addProgressListener(fileEntity, progressCallback);
        }
    }

    @Override
    protected void initView() {
        // Two separate layout managers are needed because a RecyclerView layout manager can be
        // attached to only one RecyclerView at a time.
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getContext());
        WrapContentLinearLayoutManager lvl2layoutManager = new WrapContentLinearLayoutManager(getContext());
        mRcvContent.setLayoutManager(linearLayoutManager);
        mRcvContent.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
        rcv_note.setLayoutManager(lvl2layoutManager);
        rcv_note.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
        noteAdapter = new DownLoadingNoteAdapter(noteList, new ActionCallback<String, NoteLoadingBean>() {
            @Override
            public void onAction(String action, NoteLoadingBean noteLoadingBean) {

                // Any action from the note adapter, whatever its action string, reports that
                // note's uuid under del_state as a one-element array.
                HashMap<String, Object> del_state = new HashMap<>();
                del_state.put("del_state", new String[]{noteLoadingBean.getUuid()});
                presenter.updateNoteState(del_state);
            }
        });
        rcv_note.setAdapter(noteAdapter);
        downloadingAdapter = new DownloadingRcvAdapter(getContext(), mCbCheckAll, new DownloadingRcvAdapter.DownloadCallback() {
            @Override
            public void onSelectionChanged(List<FileEntity> selectedFiles) {

            }

            @Override
            public void onNotesDeleted(List<FileEntity> deletedNotes) {
                // Deleted file tasks are reported under the same del_state key, with the list
                // converted to an Object array.
                HashMap<String, Object> del_state = new HashMap<>();
                del_state.put("del_state", deletedNotes.toArray());
                presenter.updateNoteState(del_state);
            }

            @Override
            public void todo(Object o) {

            }
        });
        mRcvContent.setAdapter(downloadingAdapter);
        updateStorageInfo();
        rxManager.postEvent(AppConstant.eventDownloadingPageInit,"");
    }

    @Override
    public void initData() {
        // lazyLoad calls the presenter, so it needs this attachment first.
        presenter.attach(this, model);
    }

    @Override
    protected void lazyLoad(boolean isVisible) {
        // The note list is requested on every lazy-load call, and isVisible is not checked.
        presenter.requestNoteList();
    }

    @OnClick({R.id.tv_all_start, R.id.tv_all_stop, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_start:
                downloadingAdapter.startOrPauseAll(true);
                break;
            case R.id.tv_all_stop:
                downloadingAdapter.startOrPauseAll(false);
                break;
            case R.id.tv_delete:
                downloadingAdapter.deleteSelected();
                rxManager.postEvent(AppConstant.eventDeleteDownloadMessage,"0");
                break;
        }
    }

    /**
     * The empty view shows only when there are no status-4 notes and the file adapter is missing
     * or holds no files. The null checks on cl_empty_view cover calls made after unbind has
     * cleared the bound views, for example from onRequestFailed.
     */
    public void updateEmptyView() {
        if (noteList.size() <= 0 && ( downloadingAdapter == null || downloadingAdapter.getFiles()==null ||downloadingAdapter.getFiles().size()<=0)) {
            if (cl_empty_view != null) {
                cl_empty_view.setVisibility(View.VISIBLE);
            }
        } else {
            if (cl_empty_view != null) {
                cl_empty_view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onNoteListLoaded(List<NoteLoadingBean> list) {
        // Both lists are rebuilt from scratch, and notes with any status other than 4 or 5 are
        // dropped. Example: statuses [5, 4, 2] give one finished note with a task, one listed
        // note, and one dropped note.
        this.noteList.clear();
        this.finishedNoteList.clear();
        for (NoteLoadingBean noteLoadingBean : list) {
            if (noteLoadingBean.getGenerate_status() == 5) {
                this.finishedNoteList.add(noteLoadingBean);
                addNoteDownloadTask(noteLoadingBean);
            } else if (noteLoadingBean.getGenerate_status() == 4) {
                this.noteList.add(noteLoadingBean);
            }
        }
        noteAdapter.setNewData(noteList);
        noteAdapter.notifyDataSetChanged();
        // reload runs after the loop, once any new note tasks have been queued.
        downloadingAdapter.reload();
        downloadingAdapter.notifyDataSetChanged();
        updateEmptyView();
    }

    @Override
    public void onRequestFailed() {
        updateEmptyView();
    }


    public List<NoteLoadingBean> getNoteList(){
        return noteList;
    }

    /**
     * Returns 0 until initView has created the adapter.
     */
    public int getDownloadingCount() {
        if (downloadingAdapter != null) {
            return downloadingAdapter.getFiles().size();
        }
        return 0;

    }

    private Callback<MediaProg> progressCallback = new Callback<MediaProg>() {
        @Override
        public void todo(MediaProg mediaProg) {
            onMediaProgress(mediaProg);
        }
    };


    /**
     * Acts only on finished progress whose tag is non-empty and contains "#". The match uses
     * contains, not equals, so a tag holding more than one finished uuid reports each of them.
     */
    private void onMediaProgress(MediaProg progress) {

        if (progress.status == MediaProg.Status.FINISH && !TextUtils.isEmpty(progress.tag) && progress.tag.contains("#")) {
            for (NoteLoadingBean bean : finishedNoteList) {
                if (progress.tag.contains(bean.getUuid())) {
                    HashMap<String, Object> download_status = new HashMap<>();
                    download_status.put("download_status", new String[]{bean.getUuid()});
                    presenter.updateNoteState(download_status);
                }
            }
        }
    }

    /**
     * The used size sums every task in the DownloadContext, and the free size is the available
     * storage. The format string takes the used size first, then the free size. Any exception is
     * printed and the text is left unchanged.
     */
    public void updateStorageInfo() {
        List<FileEntity> list = downloadManager.getAllFiles();
        try {
            long usedSize = downloadManager.getTotalSize(list);
            long freeSize = StorageUtils.getAvailableSize();
            mTvMemorySize.setText(String.format("已占用%s,剩余%s可用",
                    MyUtils.formatFileSize(getContext(), usedSize),
                    MyUtils.formatFileSize(getContext(), freeSize)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns at once when the mode is unchanged, so the views and the adapter are touched only on
     * a real change.
     */
    public void setEditMode(boolean isEditMode) {
        if (editMode == isEditMode) return;


        editMode = isEditMode;

        // In edit mode the progress bar and the storage text hide and the content action bar
        // shows; leaving edit mode reverses each of these.
        mConsBottomProgressAction.setVisibility(isEditMode ? View.GONE : View.VISIBLE);

        mConsBottomContentAction.setVisibility(isEditMode ? View.VISIBLE : View.GONE);

        mTvMemorySize.setVisibility(isEditMode ? View.GONE : View.VISIBLE);

        downloadingAdapter.setSelectMode(isEditMode);
    }
}
