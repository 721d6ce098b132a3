package com.melrevex.fxvip.ui.mine.adapter;

import com.melrevex.fxvip.app.AppConstant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.common.baserx.RxBus;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CourseStatusBean;
import com.melrevex.fxvip.bean.database.FileEntity;
import com.melrevex.fxvip.bean.entity.FileClassBean;
import com.melrevex.fxvip.bean.entity.MediaProg;
import com.melrevex.fxvip.databinding.ItemDownloadedBinding;
import com.melrevex.fxvip.utils.Callback;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.utils.download.DownloadContext;
import com.melrevex.fxvip.widget.adapter.EmptyRcvAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Downloaded files grouped by course, one row per course. The course's state comes from the
 * caller's course list (matched by uuid); a course missing from it counts as frozen (status 0).
 * In edit mode rows are checked for deleteSelected, and the select-all box follows the selection.
 */
public class DownloadedRcvAdapter extends EmptyRcvAdapter<DownloadedRcvAdapter.ViewHolder> {
    private final Context context;
    private final CheckBox selectAllBox;
    private final List<CourseStatusBean> courses;
    private final FileClassListener listener;
    private final DownloadContext downloadManager = new DownloadContext();
    private final List<FileClassBean> fileClasses = new ArrayList<>();
    private final List<FileClassBean> selectedClasses = new ArrayList<>();
    private boolean editMode = false;

    public DownloadedRcvAdapter(Context context, CheckBox selectAllBox, List<CourseStatusBean> courses, FileClassListener listener) {
        this.context = context;
        this.selectAllBox = selectAllBox;
        this.courses = courses;
        this.listener = listener;

        selectAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking clears the selection only when every row was selected, so a row's
                // own uncheck (which unchecks the box) keeps the other rows selected.
                if (isChecked) {
                    selectedClasses.clear();
                    selectedClasses.addAll(fileClasses);
                    notifyDataSetChanged();
                } else if (selectedClasses.size() == fileClasses.size()) {
                    selectedClasses.clear();
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Rebuilds the rows from the finished downloads. Files keep their order inside a course; the
     * courses come in the order of their first file.
     */
    public void refresh() {
        Map<String, List<FileEntity>> byCourse = new LinkedHashMap<>();
        for (FileEntity file : downloadManager.getCompletedList()) {
            String courseId = file.getCourseId() == null ? "" : file.getCourseId();
            List<FileEntity> files = byCourse.get(courseId);
            if (files == null) {
                files = new ArrayList<>();
                byCourse.put(courseId, files);
            }
            files.add(file);
        }
        fileClasses.clear();
        for (Map.Entry<String, List<FileEntity>> entry : byCourse.entrySet()) {
            CourseStatusBean course = findCourse(entry.getKey());
            String name = course != null ? course.getName() : entry.getValue().get(0).getCouseName();
            fileClasses.add(new FileClassBean(name, course != null ? course.getStatus() : 0, entry.getValue()));
        }
        // A row that is gone can no longer be selected; rows are new objects, so match by name.
        List<FileClassBean> stillSelected = new ArrayList<>();
        for (FileClassBean selected : selectedClasses) {
            for (FileClassBean bean : fileClasses) {
                if (bean.getCourseName() != null && bean.getCourseName().equals(selected.getCourseName())) {
                    stillSelected.add(bean);
                }
            }
        }
        selectedClasses.clear();
        selectedClasses.addAll(stillSelected);
        notifyDataSetChanged();
        listener.onFileClassesChanged(fileClasses);
    }

    private CourseStatusBean findCourse(String courseId) {
        for (CourseStatusBean course : courses) {
            if (courseId.equals(course.getUuid())) {
                return course;
            }
        }
        return null;
    }

    public List<FileClassBean> getFileClasses() {
        return fileClasses;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Unchecking while the selection may be full lets the box listener clear it; the explicit
        // clear covers a partial selection.
        selectAllBox.setChecked(false);
        selectedClasses.clear();
        notifyDataSetChanged();
    }

    /**
     * Deletes every file of the checked courses, then rebuilds the rows.
     */
    public void deleteSelected() {
        for (FileClassBean bean : selectedClasses) {
            removeFiles(bean);
        }
        selectedClasses.clear();
        refresh();
        ToastUtils.showShort("已删除");
        selectAllBox.setChecked(false);
    }

    private void removeFiles(FileClassBean bean) {
        for (FileEntity file : bean.getEntityList()) {
            downloadManager.removeFile(file);
        }
    }

    private long getTotalSize(FileClassBean bean) {
        long total = 0;
        for (FileEntity file : bean.getEntityList()) {
            MediaProg prog = downloadManager.getProgress(file);
            if (prog != null) {
                total += prog.totalSize;
            }
        }
        return total;
    }

    @Override
    protected int getContentItemCount() {
        return fileClasses.size();
    }

    @Override
    protected int getEmptyLayoutId() {
        return R.layout.item_empty_layout;
    }

    @Override
    protected void bindEmptyView(View emptyView) {
        super.bindEmptyView(emptyView);
        TextView content = emptyView.findViewById(R.id.tv_content);
        content.setText("暂无文件");
    }

    @Override
    protected void bindContentViewHolder(ViewHolder holder, int position) {
        holder.bind(fileClasses.get(position));
    }

    @NonNull
    @Override
    protected ViewHolder createContentViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_downloaded, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
        private final ItemDownloadedBinding binding;
        private FileClassBean bean;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemDownloadedBinding.bind(itemView);
            binding.fmMain.setOnClickListener(this);
            binding.deleteText.setOnClickListener(this);
        }

        void bind(FileClassBean bean) {
            this.bean = bean;
            binding.titleText.setText(bean.getCourseName());
            binding.numberText.setText(String.valueOf(bean.getEntityList().size()));
            binding.memoryText.setText(MyUtils.formatFileSize(context, getTotalSize(bean)));
            // Only an expired course (status 4) carries the corner stamp.
            if (bean.getStatus() == 4) {
                binding.cornerIcon.setImageResource(R.mipmap.ic_coupon_expired);
                binding.cornerIcon.setVisibility(View.VISIBLE);
            } else {
                binding.cornerIcon.setVisibility(View.GONE);
            }
            binding.checkbox.setVisibility(editMode ? View.VISIBLE : View.GONE);
            // Detached while the state is restored, so rebinding a recycled row changes no selection.
            binding.checkbox.setOnCheckedChangeListener(null);
            binding.checkbox.setChecked(selectedClasses.contains(bean));
            binding.checkbox.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked && !selectedClasses.contains(bean)) {
                selectedClasses.add(bean);
            } else if (!isChecked) {
                selectedClasses.remove(bean);
            }
            selectAllBox.setChecked(!fileClasses.isEmpty() && selectedClasses.size() == fileClasses.size());
        }

        @Override
        public void onClick(View view) {
            if (view == binding.fmMain) {
                // In edit mode a tap on the row does nothing; only the check box selects.
                if (!editMode) {
                    listener.todo(bean);
                }
            } else if (view == binding.deleteText) {
                removeFiles(bean);
                selectedClasses.remove(bean);
                refresh();
                ToastUtils.showShort("已删除");
                RxBus.getInstance().postEventWithName(AppConstant.eventDeleteDownloadMessage, "1");
            }
        }
    }

    public interface FileClassListener extends Callback<FileClassBean> {

        void onFileClassesChanged(List<FileClassBean> beans);
    }
}
