/*
 * Shows course groups as tappable labels and marks the one whose product matches the adapter's
 * current product with a different background, text colour and a visible check view. A tap passes
 * the group bound to that holder to the callback. The highlight only moves when updateData
 * supplies a new product and list, which rebinds every row.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CourseDetailBean;
import com.melrevex.fxvip.utils.Callback;

import java.util.List;

/**
 * 课程分组
 */

public class CourseGroupRcvAdapter extends RecyclerView.Adapter<CourseGroupRcvAdapter.ViewHolder> {

    private List<CourseDetailBean.GroupBean> groups;
    /**
     * Product key of the selected group; a row is highlighted when its group's product equals
     * this.
     */
    private String product;
    private Context context;
    private Callback<CourseDetailBean.GroupBean> listener;

    public CourseGroupRcvAdapter(Context context, List<CourseDetailBean.GroupBean> groups, String product, Callback<CourseDetailBean.GroupBean> listener) {
        this.context = context;
        this.groups = groups;
        this.product = product;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(groups.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_course_group, parent, false);
        return new ViewHolder(view);
    }

    /**
     * notifyDataSetChanged rebinds every row, which is needed because a new product can change the
     * highlight of any row, not just one.
     */
    public void updateData(String product, List<CourseDetailBean.GroupBean> groups) {
        this.product = product;
        this.groups = groups;
        this.notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.iv_select_2)
        ImageView iv_select_2;

        private CourseDetailBean.GroupBean group;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the text view takes taps. The listener is attached once per holder and reads
            // the group field at click time, so it reports whichever group was bound last.
            mTvContent.setOnClickListener(this);
        }

        protected void bind(CourseDetailBean.GroupBean group) {
            this.group = group;
            mTvContent.setText(group.shorter);
            // TextUtils.equals is null-safe and treats two nulls as equal, so when product is null
            // every group with a null product is highlighted.
            mTvContent.setBackgroundResource(TextUtils.equals(group.product, product) ? R.drawable.shape_solid_stroke_blue_r2 : R.drawable.shape_hollow_f7f8fc_r2);
            mTvContent.setTextColor(context.getResources().getColor(TextUtils.equals(group.product, product) ? R.color.color_theme : R.color.color_subtitle));
            iv_select_2.setVisibility(TextUtils.equals(group.product, product) ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View v) {
            // Hands the bound group to the callback and leaves selection changes to whoever
            // handles it.
            listener.todo(group);
        }
    }
}
