/*
 * Shows unfinished downloads in a RecyclerView, with per-row start, pause and resume controls and
 * a select mode for batch deletion. The list comes from DownloadContext. Each row holder registers
 * a progress listener for its current entity and redraws size, speed and status as updates arrive,
 * dropping the row when the download finishes. The selection in selectedList is shared by the row
 * checkboxes, the outside check-all box and the callback, which is told after each change. Redraws
 * are posted to the main looper and also ask the DownloadingFragment instance to refresh its empty
 * view.
 */
package com.melrevex.fxvip.ui.mine.adapter;

import com.melrevex.fxvip.app.AppConstant;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevex.common.baserx.RxBus;
import com.melrevex.common.commonutils.CollectionUtils;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.database.FileEntity;
import com.melrevex.fxvip.bean.entity.MediaProg;
import com.melrevex.fxvip.ui.mine.fragment.DownloadingFragment;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.utils.Callback;
import com.melrevex.fxvip.utils.download.DownloadContext;

import java.util.ArrayList;
import java.util.List;

public class DownloadingRcvAdapter extends RecyclerView.Adapter<DownloadingRcvAdapter.ViewHolder> {
    /**
     * Holds the list reference returned by getDownloadingList, and removeFile edits this list in
     * place.
     */
    private List<FileEntity> files;
    /**
     * Checked entities. This is kept a subset of files: removeFile drops entries from both lists,
     * and check-all clears the list before adding everything.
     */
    private List<FileEntity> selectedList = new ArrayList<>();
    private Context context;
    private DownloadContext downloadManager = new DownloadContext();
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean selectMode = false;
    private DownloadCallback callback;
    private CheckBox checkAll;
    /**
     * Reused buffer. deleteSelected clears it, fills it with the deleted note-type entries and
     * hands it to onNotesDeleted.
     */
    private List<FileEntity> noteFiles = new ArrayList<>();

    public DownloadingRcvAdapter(Context context, CheckBox checkAll, DownloadCallback callback) {
        this.context = context;
        this.checkAll = checkAll;
        this.callback = callback;
        files = downloadManager.getDownloadingList();
        this.checkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                // Unchecking clears the selection only when every row was selected. Example: 5
                // rows, all selected, the user unchecks one row. selectedList drops to 4,
                // refreshCheckState unchecks this box, and since 4 != 5 the other four stay
                // selected.
                if (isCheck) {
                    selectedList.clear();
                    selectedList.addAll(files);
                    refreshList();
                } else if (selectedList.size() == files.size()) {//全部选中状态更改 取消全选状态
                    selectedList.clear();
                    refreshList();
                }
                // Runs on every state change of the box, even when neither branch changed the
                // selection.
                callback.onSelectionChanged(selectedList);

            }
        });
    }

    /**
     * setChecked fires the check-all listener above whenever the state flips. With no rows, both
     * sizes are 0, so the box turns checked.
     */
    private void refreshCheckState() {
        callback.onSelectionChanged(selectedList);
        checkAll.setChecked(selectedList.size() == files.size());
    }

    /**
     * Posting to the main-looper handler means notifyDataSetChanged runs later, not during this
     * call, so the redraw always happens on the main thread.
     */
    private void refreshList() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
                DownloadingFragment.getInstance().updateEmptyView();
            }
        });
    }

    /**
     * Does not notify the adapter itself, so each caller follows it with refreshList.
     */
    private void removeFile(FileEntity fileEntity) {
        files.remove(fileEntity);
        selectedList.remove(fileEntity);
        refreshCheckState();
    }

    public void reload() {
        // A null list from the manager becomes an empty list, so getItemCount keeps working.
        // Unlike refreshList, this notifies at once, on the caller's thread.
        files = downloadManager.getDownloadingList() == null ? new ArrayList<>() : downloadManager.getDownloadingList();
        notifyDataSetChanged();

    }

    public void startOrPauseAll(boolean isStart) {
        if (isStart) {
            downloadManager.startAll();
        } else {
            downloadManager.pauseAll();
        }
    }

    public void setSelectMode(boolean isSelect) {
        this.selectMode = isSelect;
        // If every row was checked, unchecking fires the check-all listener, which already clears
        // the selection and posts a redraw; the clear below covers the other cases.
        checkAll.setChecked(false);
        selectedList.clear();
        refreshList();
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void deleteSelected() {
        if (CollectionUtils.isEmpty(selectedList)) {
            ToastUtils.show("请选择删除文件");
            return;
        }
        noteFiles.clear();
        // Walks backwards because removeFile also removes from selectedList during the loop.
        // Example: with [A,B,C], i=2 removes C, i=1 removes B, i=0 removes A; walking forwards
        // would skip entries.
        for (int i = selectedList.size() - 1; i >= 0; i--) {
            FileEntity entity = selectedList.get(i);
            if (entity.getFileType() == AppConstant.FileType.NOTE) {
                noteFiles.add(entity);
            }
            downloadManager.deleteDownload(entity);
            removeFile(entity);
        }
        // Called once per batch, with an empty list when no notes were deleted.
        callback.onNotesDeleted(noteFiles);
        refreshList();
        ToastUtils.show("已删除");
    }

    public interface DownloadCallback extends Callback<Object> {
        void onSelectionChanged(List<FileEntity> selectedList);

        void onNotesDeleted(List<FileEntity> noteFiles);
    }

    public List<FileEntity> getFiles() {
        return files;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // When the fragment has notes, every row shows its rule line; otherwise only the first row
        // hides it.
        if (DownloadingFragment.getInstance().getNoteList().size() > 0) {
            holder.mRuleLine.setVisibility(View.VISIBLE);
        } else {
            holder.mRuleLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        }
        holder.bind(files.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_downloading, viewGroup, false));
    }


    class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
        @BindView(R.id.checkbox)
        CheckBox mCheckbox;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.progressbar)
        ProgressBar mProgressBar;
        @BindView(R.id.iv_action)
        ImageView mIvAction;
        @BindView(R.id.tv_memory)
        TextView mTvMemory;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.rule_line)
        View mRuleLine;
        @BindView(R.id.tv_delete)
        TextView mTvDelete;
        @BindView(R.id.fm_main)
        FrameLayout mFmMain;
        private FileEntity entity;
        /**
         * One listener per holder, kept across rebinds, so the same object can be unregistered
         * from the previous entity.
         */
        private Callback<MediaProg> progressListener = new Callback<MediaProg>() {
            @Override
            public void todo(MediaProg progress) {
                if (progress.status == MediaProg.Status.ERROR && progress.exception != null) {
                    progress.exception.printStackTrace();
                }
                updateProgress(progress);
            }
        };

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mIvAction.setOnClickListener(this);
            mTvDelete.setOnClickListener(this);
            mFmMain.setOnClickListener(this);
        }

        public void bind(FileEntity fileEntity) {
            // Unregisters from the old entity before the holder is reused; without this, the old
            // download's updates would keep redrawing this recycled row.
            if (entity != null) {
                DownloadingRcvAdapter.this.downloadManager.removeProgressListener(entity, progressListener);
            }
            this.entity = fileEntity;
            mIvAction.setVisibility(selectMode ? View.GONE : View.VISIBLE);
            mCheckbox.setVisibility(selectMode ? View.VISIBLE : View.GONE);
            // Detaching the listener while restoring the checked state stops setChecked from
            // firing onCheckedChanged and changing selectedList.
            mCheckbox.setOnCheckedChangeListener(null);
            mCheckbox.setChecked(selectedList.contains(entity));
            mCheckbox.setOnCheckedChangeListener(this);
            if (entity == null || downloadManager == null) {
                return;
            }
            mTvTitle.setText(fileEntity.getName());
            // Draws the current state before listening, so the row is filled before the first
            // update arrives.
            updateProgress(downloadManager.getProgress(fileEntity));
            downloadManager.addProgressListener(entity, progressListener);
        }

        /**
         * fraction is scaled to a 0–100 bar value, so 0.42 becomes 42. Waiting, paused and failed
         * rows show it as secondary progress with primary 0, and only loading rows use the primary
         * bar. A null progress leaves the row as it is.
         */
        void updateProgress(MediaProg progress) {
            if (progress == null) {
                return;
            }
            String progressStr = MyUtils.formatFileSize(context, progress.currentSize);
            String totalStr = MyUtils.formatFileSize(context, progress.totalSize);
            mTvMemory.setText(progressStr + "/" + totalStr);
            MediaProg.Status status = progress.status;
            if (status == MediaProg.Status.WAITING) {
                mProgressBar.setSecondaryProgress((int) (progress.fraction * 100.0));
                mProgressBar.setProgress(0);
                mTvStatus.setVisibility(View.GONE);
                mIvAction.setImageResource(R.mipmap.ic_download_clock);
            } else if (status == MediaProg.Status.LOADING) {
                mProgressBar.setProgress((int) (progress.fraction * 100.0));
                mProgressBar.setSecondaryProgress(0);
                mTvStatus.setVisibility(View.VISIBLE);
                // A speed of -1 shows a plain label instead of a per-second rate.
                if (progress.speed == -1)
                    mTvStatus.setText("下载中");
                else {
                    String speedStr = MyUtils.formatFileSize(context, progress.speed);
                    mTvStatus.setText(String.format("%s/s", speedStr));
                }
                mTvStatus.setTextColor(context.getResources().getColor(R.color.color_subtitle));
                mIvAction.setImageResource(R.mipmap.ic_download_ll);

            } else if (status == MediaProg.Status.PAUSE) {
                mProgressBar.setSecondaryProgress((int) (progress.fraction * 100.0));
                mProgressBar.setProgress(0);
                mTvStatus.setVisibility(View.VISIBLE);
                mTvStatus.setText("已暂停");
                mTvStatus.setTextColor(context.getResources().getColor(R.color.color_warning));
                mIvAction.setImageResource(R.mipmap.ic_download_arrow);
            } else if (status == MediaProg.Status.NONE || status == MediaProg.Status.ERROR) {
                mProgressBar.setSecondaryProgress((int) (progress.fraction * 100.0));
                mProgressBar.setProgress(0);
                mTvStatus.setVisibility(View.VISIBLE);
                mTvStatus.setText("下载失败");
                mTvStatus.setTextColor(context.getResources().getColor(R.color.color_forbidden));
                mIvAction.setImageResource(R.mipmap.ic_download_cycle);
            } else if (status == MediaProg.Status.FINISH) {
                removeFile(entity);
                refreshList();
            }

        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
            // The contains check keeps duplicates out when the box is set checked for an entity
            // that is already selected.
            if (isCheck && !selectedList.contains(entity)) {
                selectedList.add(entity);
            } else if (!isCheck) {
                selectedList.remove(entity);
            }
            refreshCheckState();
        }

        @Override
        public void onClick(View view) {
            // The action button does nothing in select mode. It pauses loading rows, starts failed
            // or never-started ones and resumes paused ones; waiting rows ignore it.
            if (view == mIvAction) {
                if (selectMode)
                    return;
                MediaProg progress = downloadManager.getProgress(entity);
                if (progress == null) {
                    ToastUtils.show("mediaProg为空");
                    return;
                }
                MediaProg.Status status = progress.status;
                if (status == MediaProg.Status.LOADING) {
                    downloadManager.pauseDownload(entity);
                } else if (status == MediaProg.Status.NONE || status == MediaProg.Status.ERROR) {
                    downloadManager.startDownload(entity);

                } else if (status == MediaProg.Status.PAUSE) {
                    downloadManager.resumeDownload(entity);
                }
            } else if (view == mFmMain) {
                if (selectMode)
                    return;
                callback.todo(entity);
            } else if (view == mTvDelete) {
                // Deleting a single row works in either mode and also posts a delete event on
                // RxBus with the string "0".
                downloadManager.deleteDownload(entity);
                removeFile(entity);
                refreshList();
                ToastUtils.show("已删除");
                RxBus.getInstance().postEventWithName(AppConstant.eventDeleteDownloadMessage, "0");
            }
        }
    }

}
