/*
 * Builds the same chapter, section and course-section tree as its parent adapter, but inflates the
 * "_new" layouts. View typing, binding and click routing are all taken from the parent. Only
 * course-section rows get their own holder, which adds space after the last number in the
 * horizontal list.
 */
package com.melrevex.fxvip.ui.mine.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.fxvip.R;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.fxvip.widget.treeview.Node;

import java.util.List;

public class CourseChaptersSectionsWithoutStatusAdapter extends CourseChaptersSectionsAdapter {

    /**
     * 构造函数
     */
    public CourseChaptersSectionsWithoutStatusAdapter(RecyclerView tree, Context context, List<Node> datas, int defaultExpandLevel, int level, int layoutId) {
        super(tree, context, datas, defaultExpandLevel, level, layoutId);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Same type-to-holder mapping as the parent with only the layouts changed, so the parent's
        // bindNodeView binds these holders through its instanceof checks.
        if (viewType == ITEM_TYPE_PARENT) {
            return new FirstHolder(LayoutInflater.from(context).inflate(R.layout.item_player_chapter_parent_new, parent, false));
        }
        //设置不同ViewHolder 数据
        else if (viewType == ITEM_TYPE_SECTION) {
            return new SecondHolder(LayoutInflater.from(context).inflate(R.layout.item_player_section_child_new, parent, false));
        }
        return new CustomThirdHolder(LayoutInflater.from(context).inflate(R.layout.item_player_course_section_a_child_new, parent, false));
    }

    public class CustomThirdHolder extends ThirdHolder {

        CustomThirdHolder(View itemView) {
            super(itemView);
            // The decoration is added once per holder, not in bind, so binding the row many times
            // never stacks more decorations on the reused RecyclerView.
            sectionsRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Only the last number gets a 58dp right gap. For example, with 6 numbers the
                    // item at position 5 gets the gap and positions 0 to 4 get none. The null
                    // check covers the time before the first bind sets an adapter.
                    if (parent.getAdapter() != null
                            && parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                        outRect.right = DisplayUtil.dip2px(view.getContext(), 58.0F);
                    } else {
                        // Setting 0 explicitly keeps every other number flush with the next one.
                        outRect.right = 0;
                    }
                }
            });
        }
    }
}
