/*
 * Adapts a list of SailBean records to a RecyclerView with an empty-state view.
 */
package com.melrevex.fxvip.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.SailBean;
import com.melrevex.fxvip.databinding.ItemSailRecordBinding;
import com.melrevex.fxvip.utils.ICallBack1;
import com.melrevex.fxvip.widget.adapter.EmptyRcvAdapter;
import com.google.android.material.button.MaterialButton;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists sale records as cards with cover, name, class hours, code and start time, and hands the
 * card's action-button clicks to the callback. The list is kept non-null by the constructor, so
 * getContentItemCount returns 0 when no data was given. When that happens, the empty layout from
 * getEmptyLayoutId is used and bindEmptyView sets its message. The context is captured when the
 * first view holder is created, and bind uses it afterwards to load images.
 */
public class SailRecordRcvAdapter extends EmptyRcvAdapter<SailRecordRcvAdapter.ViewHolder> {
    /**
     * Set lazily from the first parent in createContentViewHolder; bind needs it for image
     * loading, so holders must be created before any bind.
     */
    private Context context;
    private List<SailBean> sailList;
    private ICallBack1<SailBean> callback;

    public SailRecordRcvAdapter(List<SailBean> sailList, ICallBack1<SailBean> callback) {
        // A null list becomes an empty ArrayList, so the size and get calls never see null and the
        // empty state shows.
        this.sailList = sailList == null ? new ArrayList<>() : sailList;
        this.callback = callback;
    }

    @Override
    protected int getContentItemCount() {
        return sailList.size();
    }

    @Override
    protected void bindEmptyView(View emptyView) {
        super.bindEmptyView(emptyView);
        TextView tvContent = emptyView.findViewById(R.id.tv_content);
        // Replaces the shared empty layout's text with this screen's message about having no
        // course records yet.
        tvContent.setText("还没有开课记录哦");
    }

    @Override
    protected int getEmptyLayoutId() {
        return R.layout.item_empty_layout;
    }

    @Override
    protected void bindContentViewHolder(ViewHolder holder, int pos) {
        SailBean saleBean = sailList.get(pos);
        holder.bind(saleBean);
    }

    @NonNull
    @Override
    protected ViewHolder createContentViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sail_record, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameView, classHoursView, codeView, addTimeView;
        MaterialButton actionButton;
        ImageView coverImage;
        /**
         * The record last bound to this holder; onClick reports it, so a recycled holder reports
         * whichever record it currently shows.
         */
        private SailBean sail;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ItemSailRecordBinding binding = ItemSailRecordBinding.bind(itemView);
            nameView = binding.titleText;
            classHoursView = binding.courseSizeText;
            codeView = binding.classCodeText;
            addTimeView = binding.courseTimeText;
            actionButton = binding.actionButton;
            coverImage = binding.image;
            // One listener per holder instead of per bind; the current record is read from the
            // sail field at click time.
            actionButton.setOnClickListener(this);
        }

        void bind(SailBean sail) {
            ImageLoaderUtils.displayUrl(context, coverImage, sail.getAppImg());
            this.sail = sail;
            nameView.setText(sail.getName());
            classHoursView.setText("共" + sail.getClass_hours() + "课时");
            codeView.setText("课程码：" + sail.getCode());
            // Dots in the time string become dashes, for example a value of 1.2.3 shows as 1-2-3;
            // replaceAll takes a regex, hence the escaped dot.
            addTimeView.setText("开课时间：" + sail.getAdd_time().replaceAll("\\.", "-"));
        }

        @Override
        @QtDataInstrumented
        public void onClick(View v) {
            // Passes the bound record to the caller before recording the click for analytics.
            callback.todo(sail);
            ClickTracker.trackViewOnClick(v);
        }
    }
}
