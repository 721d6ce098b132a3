/*
 * Shows groups of books in an expandable list where each group header carries a title, an expand
 * arrow and optional divider views, and each non-empty group expands into one child row.
 * getChildrenCount reports at most one child, and getChildView fills that row with one text view
 * per book in the group. setShowDivider switches between two divider styles used by every header.
 * It should be called before the list draws, or followed by a refresh, since headers only read the
 * flag when they are bound.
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

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.BooksBean;
import com.melrevex.fxvip.bean.MyBookBean;
import com.melrevex.fxvip.widget.ChildTxtView;

import java.util.List;

public class NoSendExpandAdapter extends BaseExpandableListAdapter {
    /**
     * Group data; each MyBookBean supplies the header name and the book list rendered in its
     * single child row.
     */
    private List<MyBookBean> bookGroups;
    private Context context;
    /**
     * When true, headers between groups use topView as a separator; when false, each header shows
     * lineView instead.
     */
    private boolean showDivider = true;

    public NoSendExpandAdapter(Context context, List<MyBookBean> bookGroups) {
        this.context = context;
        this.bookGroups = bookGroups;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    @Override
    public int getGroupCount() {
        return bookGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        MyBookBean group = bookGroups.get(groupPosition);
        // Collapses all books of a group into one child row, so a group with 3 books reports 1
        // child, and an empty or null list reports 0.
        return group.getBooks() == null ? 0 : group.getBooks().size() > 0 ? 1 : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return bookGroups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Only childPosition 0 is ever requested because each group has at most one child, so this
        // returns the group's first book.
        return bookGroups.get(groupPosition).getBooks().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The holder is created once per inflated header and stored in the view tag, so recycled
        // headers skip the findViewById lookups.
        GroupViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_not_send_parent, parent, false);
            viewHolder = new GroupViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_parent_title);
            viewHolder.arrow = (ImageView) convertView.findViewById(R.id.iv_up_down);
            viewHolder.topView = convertView.findViewById(R.id.view_top);
            viewHolder.lineView = convertView.findViewById(R.id.line_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }

        MyBookBean group = bookGroups.get(groupPosition);
        viewHolder.title.setText((group.getName()));
        // The first group never gets a top separator, so the list does not start with a gap.
        if (groupPosition == 0) {
            viewHolder.topView.setVisibility(View.GONE);
        } else {
            if (showDivider) {
                viewHolder.topView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.topView.setVisibility(View.GONE);
            }
        }

        // lineView is the inverse of showDivider, so exactly one of the two divider styles is
        // active for any header after the first.
        if (showDivider) {
            viewHolder.lineView.setVisibility(View.GONE);
        } else {
            viewHolder.lineView.setVisibility(View.VISIBLE);
        }

        // A group without books cannot expand, so its arrow is hidden, although the up/down image
        // is still set below.
        if (group.getBooks() == null || group.getBooks().isEmpty()) {
            viewHolder.arrow.setVisibility(View.GONE);
        } else {
            viewHolder.arrow.setVisibility(View.VISIBLE);
        }

        if (isExpanded) {
            viewHolder.arrow.setImageResource(R.mipmap.ic_up);
        } else {
            viewHolder.arrow.setImageResource(R.mipmap.ic_down);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_not_send_child, parent, false);
            viewHolder = new ChildViewHolder();
            viewHolder.root = (ViewGroup) convertView.findViewById(R.id.ll_child_root);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }
        // Recycled child rows still hold the previous group's book views, so they are cleared
        // before the current group's books are added.
        viewHolder.root.removeAllViews();
        List<BooksBean> books = bookGroups.get(groupPosition).getBooks();
        // Builds one ChildTxtView per book. For example, a group of 3 books yields 3 views stacked
        // in ll_child_root, styled at 14sp in the text color.
        for (int i = 0; i < books.size(); i++) {
            BooksBean child = books.get(i);
            ChildTxtView childTxtView = new ChildTxtView(context);
            childTxtView.setTxt(child.getName());
            childTxtView.getTvTitle().setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            childTxtView.getTvTitle().setTextColor(context.getResources().getColor(R.color.color_text));
            viewHolder.root.addView(childTxtView);
        }
        return convertView;
    }

    class GroupViewHolder {
        TextView title;
        ImageView arrow;
        View topView;
        View lineView;
    }

    class ChildViewHolder {
        TextView title;
        ViewGroup root;
    }

}
