/*
 * Two pinned rows above an outline list, a chapter row over a section row, each with a title, an
 * expand arrow and a check box. The host passes in click listeners for the rows and boxes and
 * pushes in titles, expansion and check states; the view keeps no outline state of its own.
 * bindFirstChild and setChildTitle decide whether the section row shows, and updateCheck shows,
 * locks or hides each box according to the editing state.
 */
package com.melrevex.fxvip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.treeview.Node;

/**
 * 大纲列表顶部置顶的章（父）和节（子）两行：滚动时显示当前所在的章节，点击行展开/收起，编辑（下载）
 * 模式下显示勾选框。行的样式与列表中的章、节行一致。
 */
public class StickView extends LinearLayout {

    private final View parentRow;
    private final View childRow;
    private final ImageView parentArrow;
    private final ImageView childArrow;
    private final TextView parentTitle;
    private final TextView childTitle;
    private final ImageView parentCheck;
    private final ImageView childCheck;

    public StickView(Context context) {
        this(context, null);
    }

    public StickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Attached to this layout, so every row and icon below is looked up among its own
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_stick_layout, this, true);
        parentRow = findViewById(R.id.ll_stick_parent);
        childRow = findViewById(R.id.ll_stick_child);
        parentArrow = findViewById(R.id.iv_stick_parent_arrow);
        childArrow = findViewById(R.id.iv_stick_child_arrow);
        parentTitle = findViewById(R.id.tv_stick_parent_title);
        childTitle = findViewById(R.id.tv_stick_child_title);
        parentCheck = findViewById(R.id.iv_stick_parent_check);
        childCheck = findViewById(R.id.iv_stick_child_check);
    }

    public void setParentClick(OnClickListener listener) {
        parentRow.setOnClickListener(listener);
    }

    public void setChildClick(OnClickListener listener) {
        childRow.setOnClickListener(listener);
    }

    public void setOnParentCheckClick(OnClickListener listener) {
        parentCheck.setOnClickListener(listener);
    }

    public void setOnChildCheckClick(OnClickListener listener) {
        childCheck.setOnClickListener(listener);
    }

    /**
     * Only the text and arrow change here; the chapter row's visibility is never changed by this
     * class.
     */
    public void setParentTitle(String title, boolean expanded) {
        parentTitle.setText(title);
        parentArrow.setImageResource(arrowOf(expanded));
    }

    /**
     * Shows the section row for a section (or a lesson's section) at the top of the list.
     */
    public void setChildTitle(String title, boolean expanded) {
        // Made visible on every call, since bindFirstChild may have hidden it.
        childRow.setVisibility(VISIBLE);
        childTitle.setText(title);
        childArrow.setImageResource(arrowOf(expanded));
    }

    /**
     * A chapter at the top shows its first section below it only while the chapter is expanded.
     */
    public void bindFirstChild(boolean parentExpanded, Node firstChild) {
        if (parentExpanded && firstChild != null) {
            // The section row then shows the first section's own expansion, not the chapter's.
            setChildTitle(firstChild.getNodeName(), firstChild.isExpanded());
        } else {
            childRow.setVisibility(GONE);
        }
    }

    public void setParentCheckState(boolean editing, boolean checkable, boolean checked) {
        updateCheck(parentCheck, editing, checkable, checked);
    }

    public void setChildCheckState(boolean editing, boolean checkable, boolean checked) {
        updateCheck(childCheck, editing, checkable, checked);
    }

    /**
     * Changes only the selected state; visibility, icon and clickability stay as the last
     * setParentCheckState left them.
     */
    public void setIvParentCheck(boolean checked) {
        parentCheck.setSelected(checked);
    }

    public void setIvChildCheck(boolean checked) {
        childCheck.setSelected(checked);
    }

    /**
     * As in the list rows: the box shows only while editing; without anything to download it is
     * not clickable and shows the fixed icon.
     */
    private void updateCheck(ImageView check, boolean editing, boolean checkable, boolean checked) {
        // Returning here leaves the previous icon and clickability in place; they are set again
        // the next time editing is on.
        if (!editing) {
            check.setVisibility(GONE);
            return;
        }
        check.setVisibility(VISIBLE);
        check.setClickable(checkable);
        if (checkable) {
            check.setImageResource(R.drawable.selector_blue_checked);
            check.setSelected(checked);
        } else {
            // The fixed icon is shown without touching the selected state, which keeps its earlier
            // value.
            check.setImageResource(R.mipmap.ic_agree_clickable);
        }
    }

    /**
     * Minus for an expanded row, plus for a collapsed one.
     */
    private static int arrowOf(boolean expanded) {
        return expanded ? R.mipmap.ic_minus_step : R.mipmap.ic_plus_step;
    }
}
