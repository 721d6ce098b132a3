/*
 * Shows downloaded files in a list, with type filtering, per-row deletion and an edit mode for
 * deleting several files at once. Three lists are kept: allFiles is the caller's list,
 * visibleFiles is the filtered copy the rows read from, and selectedFiles holds the checked items.
 * Removals go through removeFile, so the three lists and the download manager stay in step. A
 * shared select-all CheckBox and the row checkboxes update each other, and selection changes are
 * reported to a SelectionListener. Progress data from DownloadContext supplies each row's size and
 * its date header.
 */
package com.melrevex.fxvip.ui.mine.adapter;

import com.melrevex.fxvip.app.AppConstant;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevex.common.baserx.RxBus;
import com.melrevex.common.commonutils.TimeUtil;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.database.FileEntity;
import com.melrevex.fxvip.bean.entity.MediaProg;
import com.melrevex.fxvip.utils.Callback;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.utils.download.DownloadContext;
import com.melrevex.fxvip.widget.adapter.EmptyRcvAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DownloadDetailRcvAdapter extends EmptyRcvAdapter<DownloadDetailRcvAdapter.ViewHolder> {
    private Context context;
    private DownloadContext downloadManager;
    private Handler mainHandler;
    /**
     * When true, row checkboxes are shown and taps on the row body are ignored.
     */
    private boolean editMode;
    private List<FileEntity> selectedFiles;
    /**
     * Starts empty, so rows appear only after filterByType fills it from allFiles.
     */
    private List<FileEntity> visibleFiles;
    /**
     * Held by reference rather than copied, so removals here also shrink the list the caller
     * passed in.
     */
    private List<FileEntity> allFiles;
    private SelectionListener listener;
    private CheckBox selectAllBox;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public DownloadDetailRcvAdapter(Context context, SelectionListener listener, CheckBox selectAllBox, List<FileEntity> allFiles) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.editMode = false;
        this.selectedFiles = new ArrayList<>();
        this.visibleFiles = new ArrayList<>();
        this.downloadManager = new DownloadContext();
        this.context = context;
        this.listener = listener;
        this.selectAllBox = selectAllBox;
        this.allFiles = allFiles;

        selectAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box selects every visible file. Unchecking clears the selection
                // only when everything was selected. When updateSelectAllState unchecks the box
                // because one row was deselected, the sizes differ and the remaining picks
                // survive. Example: with 3 visible and 3 selected, unticking one row leaves 2
                // selected, the box unchecks, 2 != 3, so the 2 stay selected.
                if (isChecked) {
                    selectedFiles.clear();
                    selectedFiles.addAll(visibleFiles);
                    refreshList();
                } else if (selectedFiles.size() == visibleFiles.size()) {
                    selectedFiles.clear();
                    refreshList();
                }
                DownloadDetailRcvAdapter.this.listener.onSelectionChanged(selectedFiles);
            }
        });

    }

    private void updateSelectAllState() {
        listener.onSelectionChanged(selectedFiles);
        // With no visible files and no selection, for example after deleting every row, 0 == 0 and
        // the box turns checked.
        selectAllBox.setChecked(selectedFiles.size() == visibleFiles.size());
    }

    private void refreshList() {
        // The refresh is posted to the main looper rather than notified directly, so it runs on
        // the UI thread after the current event finishes, whichever thread called.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                DownloadDetailRcvAdapter.this.notifyDataSetChanged();
            }
        });
    }

    /**
     * Deletes through the download manager and drops the file from all three lists. It does not refresh
     * the view, so callers must call refreshList.
     */
    private void removeFile(FileEntity file) {
        downloadManager.removeFile(file);
        allFiles.remove(file);
        visibleFiles.remove(file);
        selectedFiles.remove(file);
    }

    @Override
    @NonNull
    public DownloadDetailRcvAdapter.ViewHolder createContentViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_download_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindContentViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    protected int getEmptyLayoutId() {
        return R.layout.item_empty_layout;
    }

    public void deleteSelected() {
        // Walks backwards because removeFile also removes from selectedFiles. With [a, b, c] the
        // loop removes c, then b, then a, whereas a forward index would skip entries as the list
        // shrinks.
        for (int i = selectedFiles.size() - 1; i >= 0; i--) {
            removeFile(selectedFiles.get(i));
        }
        refreshList();
        ToastUtils.showShort("已删除");
        // Runs after the removals, so the select-all box and the listener see the reduced lists.
        updateSelectAllState();
    }

    public MediaProg getMediaProg(FileEntity item) {
        return downloadManager.getProgress(item);
    }

    @Override
    public int getContentItemCount() {
        return visibleFiles.size();
    }

    public void filterByType(AppConstant.FileType type) {
        // The list is rebuilt from allFiles on each call, so filters do not stack, and a null type
        // keeps every file. The reverse loop lets items be removed by index without skipping the
        // next one.
        visibleFiles.clear();
        visibleFiles.addAll(allFiles);
        if (type != null) {
            for (int i = visibleFiles.size() - 1; i >= 0; i--) {
                if (visibleFiles.get(i).getFileType() != type)
                    visibleFiles.remove(i);
            }
        }
        refreshList();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Unchecking the select-all box may first trigger its listener. The explicit clear then
        // empties the selection in every case before the rows are redrawn with or without
        // checkboxes.
        selectAllBox.setChecked(false);
        selectedFiles.clear();
        refreshList();
    }

    @Override
    protected void bindEmptyView(View emptyView) {
        super.bindEmptyView(emptyView);
        TextView content = emptyView.findViewById(R.id.tv_content);
        content.setText("暂无文件");
    }

    class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

        @BindView(R.id.tv_create_time)
        TextView mTvCreateTime;
        @BindView(R.id.checkbox)
        CheckBox mCheckBox;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_category)
        TextView mTvCategory;
        @BindView(R.id.tv_memory)
        TextView mTvMemory;
        @BindView(R.id.tv_progress)
        TextView mTvProgress;
        @BindView(R.id.tv_scan)
        TextView tv_scan;
        @BindView(R.id.rule_line)
        View mRuleLine;
        @BindView(R.id.lin_main)
        LinearLayout mLinMain;
        @BindView(R.id.tv_delete)
        TextView mTvDelete;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mLinMain.setOnClickListener(this);
            mTvDelete.setOnClickListener(this);
        }

        /**
         * The file from the last bind call; the click and check handlers act on it.
         */
        private FileEntity file;

        void bind(int position) {
            // The divider line is hidden above the first row only.
            mRuleLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            file = visibleFiles.get(position);
            mCheckBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
            // The listener is detached while the recycled checkbox is set to this file's state.
            // This keeps rebinding from adding or removing files from the selection or pushing
            // select-all updates.
            mCheckBox.setOnCheckedChangeListener(null);
            mCheckBox.setChecked(selectedFiles.contains(file));
            mCheckBox.setOnCheckedChangeListener(this);
            if (file.getFileType() == AppConstant.FileType.NOTE) {
                tv_scan.setVisibility(View.VISIBLE);
            } else {
                tv_scan.setVisibility(View.GONE);
            }
            mTvTitle.setText(file.getName());
            Drawable drawable = null;
            String category = "";
            // Each known type gets its own icon and label; any other type leaves no icon and an
            // empty label.
            if (file.getFileType() == AppConstant.FileType.HANDOUTS) {
                drawable = context.getResources().getDrawable(R.mipmap.ic_download_folder);
                category = "讲义";
            } else if (file.getFileType() == AppConstant.FileType.VIDEO) {
                drawable = context.getResources().getDrawable(R.mipmap.ic_download_video);
                category = "录播";
            } else if (file.getFileType() == AppConstant.FileType.PLAYBACK) {
                drawable = context.getResources().getDrawable(R.mipmap.ic_download_playback);
                category = "回放";
            } else if (file.getFileType() == AppConstant.FileType.NOTE) {
                drawable = context.getResources().getDrawable(R.mipmap.icon_downloaded_note);
                category = "错题&笔记";
            }
            mTvCategory.setText(category);
            mTvCategory.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            MediaProg prog = getMediaProg(file);
            // Without progress data, the size is cleared and the date header is hidden for this row.
            if (prog == null) {
                mTvMemory.setText("");
                mTvCreateTime.setVisibility(View.GONE);
                return;
            }
            mTvMemory.setText(MyUtils.formatFileSize(context, prog.totalSize));
            if (prog.date == null) {
                mTvCreateTime.setVisibility(View.GONE);
            } else {
                // the date header is shown only where the day differs from the previous item
                if (position == 0) {
                    mTvCreateTime.setVisibility(View.VISIBLE);
                } else {
                    // A previous row without progress or without a date hides this row's header.
                    // Example: rows dated today, today and yesterday show headers on rows 0 and 2.
                    MediaProg last = getMediaProg(visibleFiles.get(position - 1));
                    if (last == null || last.date == null)
                        mTvCreateTime.setVisibility(View.GONE);
                    else {
                        if (TimeUtil.isSameDay(prog.date, last.date))
                            mTvCreateTime.setVisibility(View.GONE);
                        else
                            mTvCreateTime.setVisibility(View.VISIBLE);
                    }
                }

                // The label reads today or yesterday by calendar day, where yesterday is tested
                // against now minus 86,400,000 ms (24 hours). Older dates use TimeUtil's default
                // format.
                if (TimeUtil.isToday(prog.date.getTime()))
                    mTvCreateTime.setText("今天");
                else if (TimeUtil.isSameDay(prog.date, new Date(System.currentTimeMillis() - 1000 * 60 * 60 * 24)))
                    mTvCreateTime.setText("昨天");
                else
                    mTvCreateTime.setText(TimeUtil.formatTime(TimeUtil.DEFAULT_FORMAT, prog.date.getTime()));
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The contains check keeps a file from being added to the selection twice.
            if (isChecked && !selectedFiles.contains(file))
                selectedFiles.add(file);
            else if (!isChecked)
                selectedFiles.remove(file);
            updateSelectAllState();
        }

        @Override
        public void onClick(View view) {
            if (view == mLinMain)
                if (editMode)
                    return;
                else
                    listener.todo(file);
            else if (view == mTvDelete) {
                removeFile(file);
                refreshList();
                ToastUtils.showShort("已删除");
                updateSelectAllState();
                // After the local removal and refresh, an RxBus event named by
                // eventDeleteDownloadMessage is posted with the value "1".
                RxBus.getInstance().postEventWithName(AppConstant.eventDeleteDownloadMessage, "1");
            }
        }
    }

    public interface SelectionListener extends Callback<FileEntity> {

        void onSelectionChanged(List<FileEntity> files);
    }
}
