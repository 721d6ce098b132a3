/*
 * Shows a mixed list of handout files and folders, lets the user pick items in a selection mode,
 * and starts, pauses or resumes their downloads. ResourcesBean items get FileViewHolder rows and
 * everything else gets FolderViewHolder rows; both read the shared selectedItems list and
 * selectionMode flag, and every checkbox change runs refreshSelection, which reports the list
 * through SelectionListener. downloadedFiles is a cached copy of the download manager's files that
 * is rebuilt on each notifyDataSetChanged, so rows and downloadRecursive see the state from the
 * last full refresh. On mobile data without the 4G setting, downloads only show a dialog.
 */
package com.melrevex.fxvip.ui.course.adapter;

import com.melrevex.fxvip.app.AppConstant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.ResourcesBean;
import com.melrevex.fxvip.bean.SubjectResBean;
import com.melrevex.fxvip.bean.database.FileEntity;
import com.melrevex.fxvip.bean.entity.Container;
import com.melrevex.fxvip.bean.entity.MediaProg;
import com.melrevex.fxvip.ui.mine.activity.SettingActivity;
import com.melrevex.fxvip.utils.Callback;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.utils.download.DownloadContext;
import com.melrevex.fxvip.widget.adapter.EmptyRcvAdapter;
import com.melrevex.fxvip.widget.aliplayer.NetWatchdog;
import com.melrevex.fxvip.widget.dialog.CommonDialog;
import com.melrevex.fxvip.widget.progressbar.CircleActionProgressBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Adapter for a flat list mixing handout files (ResourcesBean) with folders (OutlineResourcesBean
 * or ChaptersBean). It drives selection mode and downloads through one DownloadContext for the
 * HANDOUTS file type.
 */
public class HandoutsRcvAdapter extends EmptyRcvAdapter {
    /**
     * Held by reference from the constructor; any entry that is not a ResourcesBean is treated as
     * a folder.
     */
    private List<Object> items;
    private LayoutInflater inflater;
    private Context context;
    /**
     * View type codes; getContentItemViewType and createContentViewHolder must agree on them.
     */
    private int typeFile = 1;
    private int typeFolder = 2;
    /**
     * Action codes for downloadOrConfirm and performDownloadAction: 0 enqueues a new download,
     * while 1 and 2 both resume.
     */
    private final int actionDownload = 0;
    private final int actionResume = 1;
    private final int actionRetry = 2;
    private SelectionListener callback;
    /**
     * The same list object is handed to every onSelectionChanged call; membership uses contains
     * and remove on the item objects themselves.
     */
    private List<Object> selectedItems = new ArrayList<>();
    private CheckBox selectAllBox;
    private boolean selectionMode = false;
    /**
     * Null until setBusinessInfo is called; slot 0 holds subjectId and slot 1 holds classId.
     */
    private Container businessInfo;
    /**
     * Snapshot of downloadManager.getAllFiles(); it is rebuilt by refreshDownloaded on every full
     * data change and before each progress-bar click.
     */
    private List<FileEntity> downloadedFiles = new ArrayList<>();
    private DownloadContext downloadManager;

    /**
     * Attached only to newly enqueued files; on FINISH it reports the current selection again, and
     * every other status is ignored.
     */
    private Callback<MediaProg> mediaProgCallback = new Callback<MediaProg>() {
        @Override
        public void todo(MediaProg o) {
            if (o.status == MediaProg.Status.FINISH) {
                if (callback != null) {
                    callback.onSelectionChanged(selectedItems);
                }
            }
        }
    };

    /**
     * callback and selectAllBox are used without null checks, so both must be non-null.
     */
    public HandoutsRcvAdapter(Context context, List items, CheckBox selectAllBox, SelectionListener callback) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.callback = callback;
        this.selectAllBox = selectAllBox;
        downloadManager = new DownloadContext(AppConstant.FileType.HANDOUTS);
        // Checking the box copies every item into the selection. Unchecking clears it only when
        // everything was selected. For example, when one row is unchecked and 5 of 5 becomes 4 of
        // 5, refreshSelection unchecks the box, and this branch keeps the other four.
        selectAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedItems.clear();
                    selectedItems.addAll(items);
                    notifyDataSetChanged();
                } else {
                    if (selectedItems.size() == items.size()) {
                        selectedItems.clear();
                        notifyDataSetChanged();
                    }
                }
                callback.onSelectionChanged(selectedItems);
            }
        });
        // Only onChanged is overridden, so the snapshot is rebuilt on full refreshes and not on
        // item-range notifications.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshDownloaded();
                super.onChanged();
            }
        });
    }

    /**
     * Downloaded files and folders that contain no files are always put back into the selection,
     * even right after the user unchecks them. Afterwards the list is reported and the select-all
     * box is synced. Files are checked through isDownloaded against the download manager, not
     * against the snapshot.
     */
    private void refreshSelection() {
        for (Object item : items) {
            if (item instanceof ResourcesBean) {
                if (isDownloaded((ResourcesBean) item)) {
                    if (!selectedItems.contains(item)) {
                        selectedItems.add(item);
                    }
                }
            } else if (item instanceof SubjectResBean.OutlineResourcesBean.ChaptersBean
                    || item instanceof SubjectResBean.OutlineResourcesBean) {
                if (countFiles(item) == 0) {
                    if (!selectedItems.contains(item)) {
                        selectedItems.add(item);
                    }
                }
            }
        }
        callback.onSelectionChanged(selectedItems);
        // Setting the box fires its listener. With true, the selection is refilled with all items.
        // With false, the sizes differ, so the selection is left unchanged. Either way the
        // listener reports the selection once more.
        selectAllBox.setChecked(selectedItems.size() == items.size());
    }

    /**
     * Selected folders expand to all of their files. Files that are already finished are skipped
     * inside downloadRecursive.
     */
    public void downloadSelected() {
        for (Object item : selectedItems) {
            downloadRecursive(item);
        }
        notifyDataSetChanged();
    }

    /**
     * Walks from outline to chapters to resources and acts on each file. A file already in
     * downloadedFiles is resumed unless it has finished. Any other file gets a new FileEntity,
     * which is enqueued and given the finish listener.
     */
    private void downloadRecursive(Object item) {
        if (item instanceof SubjectResBean.OutlineResourcesBean) {
            for (SubjectResBean.OutlineResourcesBean.ChaptersBean chapter : ((SubjectResBean.OutlineResourcesBean) item).getChapters()) {
                downloadRecursive(chapter);
            }
        } else if (item instanceof SubjectResBean.OutlineResourcesBean.ChaptersBean) {
            for (ResourcesBean res : ((SubjectResBean.OutlineResourcesBean.ChaptersBean) item).getResources()) {
                downloadRecursive(res);
            }
        } else if (item instanceof ResourcesBean) {
            ResourcesBean res = (ResourcesBean) item;
            FileEntity fileEntity = findFileEntity(res.getUuid(), downloadedFiles);
            MediaProg progress;
            if (fileEntity != null) {
                //在下载列表
                progress = downloadManager.getProgress(fileEntity);
                // Every unfinished status, including ERROR and LOADING, is sent as action 1
                // (resume).
                if (progress.status != MediaProg.Status.FINISH) {
                    downloadOrConfirm(fileEntity, 1);
                }
            } else {
                fileEntity = new FileEntity(res.getUuid()
                        , res.getTitle()
                        , res.getDownload_link()
                        , null
                        , AppConstant.FileType.HANDOUTS);
                if (businessInfo != null) {
                    // The order is reversed from storage: classId (slot 1) is passed first, then
                    // subjectId (slot 0).
                    fileEntity.setBusinessInfo((String) businessInfo.getValue(1), (String) businessInfo.getValue(0),
                            res.getTitle(), res.getUuid(), new Date());
                }
                downloadOrConfirm(fileEntity, 0);
                // The listener is attached whether or not downloadOrConfirm actually enqueued the
                // file or only showed the mobile-data dialog.
                downloadManager.addProgressListener(fileEntity, mediaProgCallback);
            }
        }
    }

    /**
     * Returns null for any file missing from the last snapshot, so callers must handle null.
     */
    public MediaProg getProgress(@NonNull ResourcesBean res) {
        FileEntity fileEntity = findFileEntity(res.getUuid(), downloadedFiles);
        if (fileEntity == null) return null;
        else {
            return downloadManager.getProgress(fileEntity);
        }
    }

    /**
     * Counts leaf files recursively: 1 for a ResourcesBean, the sum over resources for a chapter,
     * the sum over chapters for an outline, and 0 for anything else. For example, an outline whose
     * two chapters hold 2 and 0 resources yields 2.
     */
    private int countFiles(Object item) {
        int i = 0;
        if (item instanceof SubjectResBean.OutlineResourcesBean) {
            for (SubjectResBean.OutlineResourcesBean.ChaptersBean chapter : ((SubjectResBean.OutlineResourcesBean) item).getChapters()) {
                i += countFiles(chapter);
            }
        } else if (item instanceof SubjectResBean.OutlineResourcesBean.ChaptersBean) {
            for (ResourcesBean res : ((SubjectResBean.OutlineResourcesBean.ChaptersBean) item).getResources()) {
                i += countFiles(res);
            }
        } else if (item instanceof ResourcesBean) {
            i += 1;
        }
        return i;
    }

    /**
     * Both entering and leaving selection mode start from an empty selection, after which
     * refreshSelection pre-selects downloaded files and empty folders. Returns the new mode.
     */
    public boolean toggleSelectionMode() {
        selectionMode = !selectionMode;
        selectedItems.clear();
        refreshSelection();
        notifyDataSetChanged();
        return selectionMode;
    }

    /**
     * Looks the file up by uuid in the download manager itself rather than in the snapshot. Any
     * NullPointerException raised during the lookup or while reading the progress counts as not
     * downloaded.
     */
    public boolean isDownloaded(ResourcesBean resourcesBean) {
        try {
            FileEntity fileEntity = downloadManager.findFileByName(resourcesBean.getUuid());
            MediaProg progress = downloadManager.getProgress(fileEntity);
            if (progress.status == MediaProg.Status.FINISH) return true;
        } catch (NullPointerException e) {

        }
        return false;
    }

    private void refreshDownloaded() {
        downloadedFiles.clear();
        downloadedFiles.addAll(downloadManager.getAllFiles());
    }

    /**
     * Linear search on resource id where the first match wins; TextUtils.equals also treats two
     * null ids as equal.
     */
    private FileEntity findFileEntity(String resId, List<FileEntity> entities) {
        for (FileEntity fileEntity : entities) {
            if (TextUtils.equals(fileEntity.getResourceId(), resId)) {
                return fileEntity;
            }
        }
        return null;
    }

    @Override
    public int getContentItemCount() {
        return items.size();
    }

    /**
     * Any item that is not a ResourcesBean, whatever its class, gets the folder layout.
     */
    @Override
    protected int getContentItemViewType(int position) {
        if (items.get(position) instanceof ResourcesBean) {
            return typeFile;
        } else {
            return typeFolder;
        }
    }

    @Override
    protected int getEmptyLayoutId() {
        return R.layout.item_empty_layout;
    }

    @Override
    protected void bindEmptyView(View view) {
        super.bindEmptyView(view);
        TextView tvEmpty = view.findViewById(R.id.tv_content);
        tvEmpty.setText("暂无讲义");
    }

    @Override
    public void bindContentViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FileViewHolder) {
            FileViewHolder vh = (FileViewHolder) holder;
            vh.bindData(items.get(position));
            // The divider is hidden only on the last row, where position equals items.size() - 1.
            vh.mRuleLine.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
        } else if (holder instanceof FolderViewHolder) {
            FolderViewHolder vh = (FolderViewHolder) holder;
            vh.bindData(items.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createContentViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == typeFile) {
            return new FileViewHolder(inflater.inflate(R.layout.item_handouts_file, parent, false));
        } else {
            return new FolderViewHolder(inflater.inflate(R.layout.item_handouts_folder, parent, false));
        }
    }

    /**
     * Only FileEntity objects created after this call carry the subject and class ids; entities
     * built earlier are not updated.
     */
    public void setBusinessInfo(String subjectId, String classId) {
        businessInfo = new Container();
        businessInfo.putValue(0, subjectId);
        businessInfo.putValue(1, classId);
    }


    /**
     * Row for one ResourcesBean. Its progress listener is moved from the previously bound file to
     * the new one on each bind, so a recycled row stops getting updates for a file it no longer
     * shows.
     */
    class FileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        @BindView(R.id.checkbox)
        CheckBox mCheckbox;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_memory)
        TextView mTvMemory;
        @BindView(R.id.rule_line)
        View mRuleLine;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.progress_bar)
        CircleActionProgressBar mProgressBar;
        private ResourcesBean resource;
        private Callback<MediaProg> progressCallback;

        FileViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            mProgressBar.setOnClickListener(this);
            // One listener instance per holder, reused across binds so that removeProgressListener
            // can match it later.
            progressCallback = new Callback<MediaProg>() {
                @Override
                public void todo(MediaProg mediaProg) {
                    updateProgress(mediaProg);
                    if (mediaProg.status == MediaProg.Status.ERROR) {
                        if (mediaProg.exception != null) {
                            mediaProg.exception.printStackTrace();
                        }
                    }
                }
            };
        }

        void bindData(Object item) {
            // Detaches from the previous file before rebinding, looking its entity up in the
            // current snapshot.
            if (resource != null) {
                FileEntity fileEntity = findFileEntity(resource.getUuid(), downloadedFiles);
                if (fileEntity != null) {
                    downloadManager.removeProgressListener(fileEntity, progressCallback);
                }
            }
            if (item instanceof ResourcesBean)
                resource = (ResourcesBean) item;
            else resource = null;
            mProgressBar.setVisibility(selectionMode ? View.INVISIBLE : View.VISIBLE);
            mCheckbox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
            // The listener is removed while the stored state is applied, so binding does not count
            // as a user check and trigger refreshSelection.
            mCheckbox.setOnCheckedChangeListener(null);
            mCheckbox.setChecked(selectedItems.contains(resource));
            mCheckbox.setOnCheckedChangeListener(this);
            if (resource == null) return;
            mTvTitle.getPaint().setFakeBoldText(true);
            mTvTitle.setText(resource.getTitle());
            mTvMemory.setText(MyUtils.formatFileSize(inflater.getContext(), resource.getBytes_size()));
            FileEntity fileEntity = findFileEntity(resource.getUuid(), downloadedFiles);
            if (fileEntity != null) {
                downloadManager.addProgressListener(fileEntity, progressCallback);
            }
            // A file missing from the snapshot gets null progress, which shows the download arrow.
            updateProgress(fileEntity == null ? null : downloadManager.getProgress(fileEntity));
        }

        /**
         * Maps download status to the icon and status text: null shows the arrow, FINISH the
         * complete mark, WAITING the clock, LOADING the percentage, PAUSE or NONE a warning with
         * percentage, and ERROR the retry cycle. The fraction is scaled to a percentage, so 0.42
         * becomes 42.0.
         */
        void updateProgress(MediaProg progress) {
            if (progress == null) {
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.showArrow();
                mTvStatus.setVisibility(View.GONE);
            } else if (progress.status == MediaProg.Status.FINISH) {
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.showComplete();
                mTvStatus.setVisibility(View.VISIBLE);
                mTvStatus.setText("下载完成");
                mTvStatus.setTextColor(inflater.getContext().getResources().getColor(R.color.color_subtitle));
            } else if (progress.status == MediaProg.Status.WAITING) {
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.showClock();
                mTvStatus.setVisibility(View.GONE);
            } else if (progress.status == MediaProg.Status.LOADING) {
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.showProgress((float) (progress.fraction * 100.0));
                mTvStatus.setVisibility(View.VISIBLE);
                mTvStatus.setText("下载中");
                mTvStatus.setTextColor(inflater.getContext().getResources().getColor(R.color.color_theme));
            } else if (progress.status == MediaProg.Status.PAUSE || progress.status == MediaProg.Status.NONE) {
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.showWarning((float) (progress.fraction * 100.0));
                mTvStatus.setVisibility(View.VISIBLE);
                mTvStatus.setText("已暂停");
                mTvStatus.setTextColor(inflater.getContext().getResources().getColor(R.color.color_warning));
            } else if (progress.status == MediaProg.Status.ERROR) {
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.showCycle();
                mTvStatus.setVisibility(View.VISIBLE);
                mTvStatus.setText("下载失败");
                mTvStatus.setTextColor(inflater.getContext().getResources().getColor(R.color.color_forbidden));
            }
            // In selection mode, finished files are greyed out and lose their checkbox, since
            // refreshSelection keeps them selected anyway. The selection is reported again each
            // time such a row updates.
            if (progress != null && progress.status == MediaProg.Status.FINISH && selectionMode) {
                itemView.setBackgroundColor(inflater.getContext().getResources().getColor(R.color.color_background));
                mTvTitle.setTextColor(inflater.getContext().getResources().getColor(R.color.color_subtitle));
                mCheckbox.setVisibility(View.GONE);
                callback.onSelectionChanged(selectedItems);
            } else {
                itemView.setBackgroundColor(inflater.getContext().getResources().getColor(R.color.white));
                mTvTitle.setTextColor(inflater.getContext().getResources().getColor(R.color.color_title));
            }
        }


        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Adds or removes this file, then lets refreshSelection re-add it if it is already
            // downloaded and resync select-all.
            if (isChecked) {
                if (!selectedItems.contains(resource)) {
                    selectedItems.add(resource);
                }
            } else {
                selectedItems.remove(resource);
            }
            refreshSelection();
        }

        @Override
        public void onClick(View v) {
            if (selectionMode) return;
            if (v == mProgressBar && resource != null) {
                refreshDownloaded();
                FileEntity fileEntity = findFileEntity(resource.getUuid(), downloadedFiles);
                if (fileEntity == null) {
                    downloadRecursive(resource);
                    // A full refresh rebuilds the snapshot, so this row finds the new entity on
                    // rebind and attaches its progress listener.
                    notifyDataSetChanged();
                } else {
                    MediaProg progress = downloadManager.getProgress(fileEntity);
                    if (progress.status == MediaProg.Status.NONE || progress.status == MediaProg.Status.PAUSE) {
                        downloadOrConfirm(fileEntity, 1);
                    } else if (progress.status == MediaProg.Status.LOADING) {
                        downloadManager.pauseDownload(fileEntity);
                    } else if (progress.status == MediaProg.Status.FINISH) {
                        callback.todo(resource);
                    } else if (progress.status == MediaProg.Status.ERROR) {
                        downloadOrConfirm(fileEntity, 2);
                    }
                }
            } else if (v == itemView) {
                callback.todo(resource);
            }
        }

    }

    /**
     * Any action value other than 0, 1 or 2 does nothing.
     */
    private void performDownloadAction(FileEntity fileEntity, int action) {
        switch (action) {
            case 0:
                downloadManager.enqueueDownload(fileEntity);
                break;
            case 1:
                downloadManager.resumeDownload(fileEntity);
                break;
            case 2:
                downloadManager.resumeDownload(fileEntity);
                break;
        }
    }

    /**
     * On mobile data with 4G downloads switched off, no download starts; the dialog is shown and
     * the requested action is not carried out.
     */
    private void downloadOrConfirm(FileEntity fileEntity, int action) {
        if (NetWatchdog.isMobileConnected(context) && !AppConstant.is4GDownload) {
            showMobileDialog(fileEntity, action);
        } else {
            performDownloadAction(fileEntity, action);
        }
    }


    /**
     * Confirm casts context to Activity to open the settings screen, so the adapter needs an
     * Activity context for that path. Neither button starts the download.
     */
    public void showMobileDialog(FileEntity fileEntity, int action) {
        new CommonDialog.Builder(context)
                .setMessage(context.getResources().getString(R.string.net_4g_download_tip))
                .setConfirmText(context.getResources().getString(R.string.modify_setting))
                .setCancelText(context.getResources().getString(R.string.dialog_cancel))
                .setListener(new CommonDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog bottomDialog) {
                        SettingActivity.startHideLogin((Activity) context, true);
                        bottomDialog.dismiss();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Row for an outline or a chapter; it shows the folder's name and its recursive file count.
     */
    class FolderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_files_num)
        TextView mTvFilesNum;
        @BindView(R.id.checkbox)
        CheckBox mCheckbox;
        @BindView(R.id.iv_enter)
        ImageView mIvEnter;
        public Object item;

        public FolderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        void bindData(Object item) {
            // Stored so that clicks and checkbox changes act on the bound folder.
            this.item = item;
            mCheckbox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
            mIvEnter.setVisibility(selectionMode ? View.INVISIBLE : View.VISIBLE);
            mCheckbox.setOnCheckedChangeListener(null);
            mCheckbox.setChecked(selectedItems.contains(item));
            mCheckbox.setOnCheckedChangeListener(this);
            if (item instanceof SubjectResBean.OutlineResourcesBean.ChaptersBean) {
                SubjectResBean.OutlineResourcesBean.ChaptersBean folder = (SubjectResBean.OutlineResourcesBean.ChaptersBean) item;
                mTvTitle.setText(folder.getName());
            } else if (item instanceof SubjectResBean.OutlineResourcesBean) {
                SubjectResBean.OutlineResourcesBean folder = (SubjectResBean.OutlineResourcesBean) item;
                mTvTitle.setText(folder.getName());
            }
            // Folders without files hide their checkbox. Because refreshSelection keeps such
            // folders selected, they never prevent select-all from becoming checked.
            int files = countFiles(item);
            mTvFilesNum.setText(String.format("共%d个文件", files));
            if (files == 0) {
                mCheckbox.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            if (selectionMode) return;
            callback.todo(item);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Same flow as for file rows: update the selection, then let refreshSelection re-add
            // empty folders and sync select-all.
            if (isChecked) {
                if (!selectedItems.contains(item)) {
                    selectedItems.add(item);
                }
            } else {
                selectedItems.remove(item);
            }
            refreshSelection();
        }
    }

    public interface SelectionListener extends Callback<Object> {
        void onSelectionChanged(List<Object> selecedtItems);
    }
}
