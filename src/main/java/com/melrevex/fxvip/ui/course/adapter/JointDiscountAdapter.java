/*
 * Shows joint-enrollment offers as a two-level tree on top of TreeRecyclerAdapter. Each root node
 * is a course group with a discount tip, and each child node is a selectable course card with its
 * price. Row types come from visibleNodes by position, and both holders read their data from the
 * node's extra object. Taps on a course card are passed, with its node, to an optional
 * ItemClickListener; the selected state shown is read from the course bean and not kept in the
 * adapter.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.JointDiscountBean;
import com.melrevex.fxvip.bean.JointInfoBean;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.fxvip.widget.treeview.Node;
import com.melrevex.fxvip.widget.treeview.TreeRecyclerAdapter;

import java.util.List;

public class JointDiscountAdapter extends TreeRecyclerAdapter {
    public JointDiscountAdapter(RecyclerView recyclerView, Context context, List<Node> datas, int defaultShowPosition, int defaultShowDepth, int iconExpand) {
        super(recyclerView, context, datas, defaultShowPosition, defaultShowDepth, iconExpand);
    }

    /**
     * View type ids: root nodes use the parent layout, and every other node uses the child layout.
     */
    private final int TYPE_PARENT = 0;
    private final int TYPE_CHILD = 1;

    @Override
    public int getItemViewType(int position) {
        if (visibleNodes.get(position).isRoot()) {
            return TYPE_PARENT;
        }
        return TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_PARENT) {
            return new ParentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_joint_parent_view, parent, false));
        }
        return new ChildViewHolder(LayoutInflater.from(context).inflate(R.layout.item_joint_child_view, parent, false));
    }

    /**
     * 更新数据
     *
     * @param datas
     */
    public void setData(List<Node> datas) {
        // Replaces the visible rows directly, with no expand or collapse processing, and redraws
        // everything; the list passed in is kept as the same reference.
        visibleNodes = datas;
        notifyDataSetChanged();
    }

    public interface ItemClickListener {
        void onItemClick(View view,Node node);
    }

    private ItemClickListener itemClickListener;

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void bindNodeView(Node treeNode, RecyclerView.ViewHolder viewHolder, int position) {
        // Chooses the bind method by the holder class created in onCreateViewHolder; a holder of
        // any other type is left unbound.
        if (viewHolder instanceof ParentViewHolder) {
            ((ParentViewHolder) viewHolder).bindParent(treeNode);
        } else if (viewHolder instanceof ChildViewHolder) {
            ((ChildViewHolder) viewHolder).bindChild(treeNode);
        }
    }

    class ParentViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView nameView;
         View lineView;

         TextView tipView;

        ParentViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            nameView = itemView.findViewById(R.id.tv_parent_name);
            tipView = itemView.findViewById(R.id.tv_parent_name_tip);
            lineView = itemView.findViewById(R.id.view_line);
        }

        private String formatDiscount(JointDiscountBean maxDiscount){
            return maxDiscount != null ? MyUtils.formatFenAsYuan(maxDiscount.getAmount() + "") : "";
        }

        protected void bindParent(Node treeNode) {
            rootView.setTag(treeNode);
            // Only the group at visible index 0 hides its top divider. indexOf scans the visible
            // list on every bind.
            if (visibleNodes.indexOf(treeNode) == 0) {
                lineView.setVisibility(View.GONE);
            }else {
                lineView.setVisibility(View.VISIBLE);
            }
            nameView.getPaint().setFakeBoldText(true);
            JointInfoBean.RelatedGroupsBean data  = (JointInfoBean.RelatedGroupsBean) treeNode.getExtra();
            if(data != null){
                nameView.setText(data.getGroup_name());
                // The discount tip follows these rules. A max of 0 or less hides the tip. A min of
                // 0 or less shows only the max. Otherwise min and max are compared after
                // formatting, so equal text gives a single value and different text gives a
                // min~max range. For example, min 500 and max 1500 give a range, while both at
                // 1000 give one value. The max discount object must not be null here.
                if(data.getGroup_max_discount().getAmount() <= 0){
                    tipView.setVisibility(View.GONE);
                }else {
                    if(data.getGroup_min_discount().getAmount() <= 0){
                        tipView.setVisibility(View.VISIBLE);
                        tipView.setText("选择联报此课程可享" + formatDiscount(data.getGroup_max_discount()) + "元优惠");
                    }else {
                        tipView.setVisibility(View.VISIBLE);
                        if(formatDiscount(data.getGroup_min_discount()).equals(formatDiscount(data.getGroup_max_discount()))){
                            tipView.setText("选择联报此课程可享" + formatDiscount(data.getGroup_min_discount()) + "元优惠");
                        }else {
                            tipView.setText("选择联报此课程可享" + formatDiscount(data.getGroup_min_discount()) + "~"
                                    + formatDiscount(data.getGroup_max_discount()) + "元优惠");
                        }
                    }
                }
            }
            rootView.setOnClickListener(v -> {

            }
            );
        }
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView titleView;
        ImageView selectView;
        TextView priceView;

        View jointRootView;

        ChildViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleView = itemView.findViewById(R.id.tv_title);
            selectView = itemView.findViewById(R.id.iv_select);
            priceView = itemView.findViewById(R.id.tv_price);
            jointRootView = itemView.findViewById(R.id.ic_joint_root);
        }

        private boolean isLastInGroup(Node node) {
            boolean isLastGroup  = visibleNodes.indexOf(node) == visibleNodes.size() - 1;
            List<Node> items = node.getParent().getChildren();
            boolean isLastChild = items.indexOf(node) == items.size() - 1;
            if(isLastGroup && isLastChild){
                return true;
            }
            return false;
        }

        private void setSelectState(boolean isSelect) {
            selectView.setClickable(isSelect);
            if (isSelect) {
                selectView.setImageResource(R.drawable.selector_blue_checked);
            } else {
                selectView.setImageResource(R.mipmap.ic_agree_clickable);
            }
        }

        protected void bindChild(Node treeNode) {
            rootView.setTag(treeNode);
            // Only course beans are bound. For any other extra, the views keep whatever an earlier
            // bind left, but the click listener below is still set.
            if(treeNode.getExtra() instanceof JointInfoBean.RelatedGroupsBean.CoursesBean){
                JointInfoBean.RelatedGroupsBean.CoursesBean data  = (JointInfoBean.RelatedGroupsBean.CoursesBean) treeNode.getExtra();
                titleView.setText(treeNode.getNodeName());
                priceView.setText("¥" + MyUtils.formatFenAsYuan(data.getPriceX() + ""));
                if(data.isSelect()){
                    selectView.setImageResource(R.mipmap.ic_joint_select);
                    jointRootView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_hollow_forbidden_r7));
                }else {
                    selectView.setImageResource(R.mipmap.ic_joint_unselect);
                    jointRootView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_solid_bg_r7));
                }

                // The first course in its group gets no top margin, and each later course gets
                // 10dp, which spaces the cards within a group. The cast requires ic_joint_root to
                // carry RecyclerView.LayoutParams, which holds when it is the item's root view.
                // The margin is changed on the existing params object.
                if(treeNode.getParent().getExtra() != null && treeNode.getParent().getExtra() instanceof JointInfoBean.RelatedGroupsBean){
                    JointInfoBean.RelatedGroupsBean parent = (JointInfoBean.RelatedGroupsBean) treeNode.getParent().getExtra();
                    if(parent != null && parent.getCourses() != null && parent.getCourses().size() > 0){
                        RecyclerView.LayoutParams jointLp = (RecyclerView.LayoutParams) jointRootView.getLayoutParams();
                        if(parent.getCourses().indexOf(data) == 0){
                            jointLp.topMargin = 0;
                        }else {
                            jointLp.topMargin = DisplayUtil.dip2px(context, 10.0F);
                        }
                    }
                }
            }
            // The listener is set again on every bind, so the node it captures is the one this
            // holder currently shows.
            jointRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener != null){
                        itemClickListener.onItemClick(jointRootView,treeNode);
                    }
                }
            });
        }
    }
}
