/*
 * Lists course subjects by name with a checked or unchecked icon. Only the row at checkedPosition
 * shows as checked, and taps reach the listener only when the adapter was built as clickable.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.melrevex.common.adapter.BaseRecyclerAdapter;
import com.melrevex.common.adapter.RecyclerViewHolder;
import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.MyCourseDetailBean;

import java.util.List;

/**
 * 课程科目列表
 */

public class SubjectAdapter1 extends BaseRecyclerAdapter {
    private Context context;
    private List<MyCourseDetailBean.SubjectsInfoBean.AllSubjectsBean.SubjectsBean> subjects;
    //是否可以点击
    private boolean clickable;
    //选中项
    private int checkedPosition = -1;

    public SubjectAdapter1(Context context, List<MyCourseDetailBean.SubjectsInfoBean.AllSubjectsBean.SubjectsBean> subjects,
                           int layoutResId, boolean clickable) {
        super(context, subjects, layoutResId);
        this.context = context;
        this.subjects = subjects;
        this.clickable = clickable;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MyCourseDetailBean.SubjectsInfoBean.AllSubjectsBean.SubjectsBean bean = subjects.get(position);
        //是否选中指定科目
        ImageView ivCheck = (ImageView) holder.getView(R.id.iv_check);
        // Only the row whose position equals checkedPosition gets the checked icon.
        if (checkedPosition == position) {
            ivCheck.setImageResource(R.mipmap.ic_checked_w30);
        } else {
            ivCheck.setImageResource(R.mipmap.ic_uncheck_w30);
        }
        //科目名称
        holder.setText(R.id.tv_subject, bean.getName());
        //是否可以点击
        if (clickable) {
            //点击监听
            holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap before a listener is set does nothing; the position passed on is the
                    // one captured at bind time.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(holder.getView(R.id.root), position);
                    }
                }
            });
        }
    }

    /**
     * This only stores the value; the caller must notify the adapter for the icons to change.
     */
    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
