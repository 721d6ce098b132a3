/*
 * Builds an expandable list of shipments, with one group per HasSendBookBean. Each group is titled
 * 物流信息 plus a Chinese numeral that counts down from the group count. A group has at most one child
 * row, and that row lists all of the group's books by adding one ChildTxtView per book into a
 * container. The child row's progress view reports taps, with the group and child positions, to an
 * OnItemSubClickListener and then to the click tracker. Group and child views keep their holder in
 * the view tag so recycled views skip the lookups.
 */
package com.melrevex.fxvip.ui.mine.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevex.common.adapter.OnItemSubClickListener;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.HasSendBookBean;
import com.melrevex.fxvip.bean.MyBookBean;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.widget.ChildTxtView;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.List;

public class HasSendExpandAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<HasSendBookBean> bookGroups;
    private OnItemSubClickListener subClickListener;

    public HasSendExpandAdapter(Context context, List<HasSendBookBean> bookGroups) {
        this.context = context;
        this.bookGroups = bookGroups;
    }

    /**
     * Numbers groups in reverse. With 3 groups, position 0 becomes toChineseNumber(3) and position
     * 2 becomes toChineseNumber(1).
     */
    private String toChineseNum(int index) {
        // 物流信息的序号倒序展示
        return MyUtils.toChineseNumber(bookGroups.size() - index);
    }

    public void setOnItemSubClickListener(OnItemSubClickListener subClickListener) {
        this.subClickListener = subClickListener;
    }

    @Override
    public int getGroupCount() {
        return bookGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null group or a null book list gives no child, so that group expands to nothing.
        if (bookGroups.get(groupPosition) == null || bookGroups.get(groupPosition).getSubject_books() == null) {
            return 0;
        }
        // All books share a single child row. The count is 1 for a non-empty list and 0 for an
        // empty one, never the number of books.
        return bookGroups.get(groupPosition).getSubject_books().isEmpty() ? 0 : 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return bookGroups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the whole book list to match the single child row; childPosition is not used.
        return bookGroups.get(groupPosition).getSubject_books();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group and child id is 0 and hasStableIds is false, so rows are not told apart by
        // id.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_has_send_parent, parent, false);
            holder = new GroupViewHolder();
            holder.titleView = convertView.findViewById(R.id.tv_parent_title);
            holder.arrowView = convertView.findViewById(R.id.iv_up_down);
            holder.dividerView = convertView.findViewById(R.id.view_top);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.titleView.setText("物流信息" + toChineseNum(groupPosition));
        //第一个分割线不可见
        if (groupPosition == 0) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        if (isExpanded) {
            holder.arrowView.setImageResource(R.mipmap.ic_up);
        } else {
            holder.arrowView.setImageResource(R.mipmap.ic_down);

        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_has_send_child1, parent, false);
            holder = new ChildViewHolder();
            holder.container = convertView.findViewById(R.id.ll_child_root);
            holder.progressView = convertView.findViewById(R.id.tv_progress);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        holder.progressView.setVisibility(View.VISIBLE);
        {
            // A recycled row still holds the previous group's book views. Clearing first stops
            // books from piling up across binds.
            holder.container.removeAllViews();
            List<MyBookBean> subRoots = bookGroups.get(groupPosition).getSubject_books();
            // A null list returns the row with an empty container, and no new click listener is
            // attached.
            if (subRoots == null) {
                return convertView;
            }
            for (int i = 0; i < subRoots.size(); i++) {
                ChildTxtView childView = new ChildTxtView(context);
                MyBookBean rootsBean = subRoots.get(i);
                childView.setTxt(rootsBean.getName());
                // Each book line is set to 14sp in the text color.
                childView.getTvTitle().setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                childView.getTvTitle().setTextColor(context.getResources().getColor(R.color.color_text));

                holder.container.addView(childView);
            }

            // The lambda captures the positions from this bind, so a tap reports the group the row
            // currently shows.
            holder.progressView.setOnClickListener(v -> onChildSubClick(holder, groupPosition, childPosition, v));
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so the list does not deliver child clicks. The progress
        // view's own listener is the only click path from a child row.
        return false;
    }

    @QtDataInstrumented
    private void onChildSubClick(ChildViewHolder holder, int groupPosition, int childPosition, View view) {
        if (subClickListener != null) {
            subClickListener.onItemSubClick(holder.progressView, groupPosition, childPosition);
        }
        ClickTracker.trackViewOnClick(view);
    }


    class GroupViewHolder {
        TextView titleView; //物流信息标题
        ImageView arrowView; //上下箭头
        View dividerView; //顶部分割线
    }

    class ChildViewHolder {
        TextView progressView;
        ViewGroup container; // 装纳所有书的容器
    }
}
