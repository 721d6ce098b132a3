/*
 * Lists course groups on the order confirmation screen that can be added as a joint enrolment.
 * Each root node is a group header with a discount hint, and each child is a selectable course
 * with a name, a price and a selected or unselected icon. Choosing the view type, creating holders
 * and binding follow TreeRecyclerAdapter's flow, looking nodes up in its visibleNodes list.
 * Tapping a course's icon area passes the node to the listener set through setOnItemClickListener.
 * The adapter never changes a course's selection itself, so the caller must update the bean and
 * rebind for the icon to change.
 */
package com.melrevex.fxvip.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CheckOrderBean;
import com.melrevex.fxvip.bean.JointDiscountBean;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.widget.treeview.OnItemNodeClickListener;
import com.melrevex.fxvip.widget.treeview.Node;
import com.melrevex.fxvip.widget.treeview.TreeRecyclerAdapter;

import java.util.List;

/**
 * 确认订单--报名非联报课程列表
 */
public class ConfirmOrderWithoutJointAdapter extends TreeRecyclerAdapter {

    // 创建 ViewType，区别 ParentViewHolder 和 ChildViewHolder
    private final int viewTypeParent = 0;
    private final int viewTypeChild = 1;
    private OnItemNodeClickListener itemClickListener;

    public ConfirmOrderWithoutJointAdapter(RecyclerView recyclerView, Context context, List<Node> treeNodes, int defaultIcon, int openedIcon, int closedIcon) {
        super(recyclerView, context, treeNodes, defaultIcon, openedIcon, closedIcon);

    }

    @Override
    public int getItemViewType(int position) {
        // Roots become group headers (type 0) and all other nodes become course rows (type 1),
        // matching the two layouts in onCreateViewHolder.
        Node t = visibleNodes.get(position);
        if (t.isRoot()) {
            return viewTypeParent;
        } else {
            return viewTypeChild;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == viewTypeParent) {
            return new ParentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_confirm_order_without_parent, parent, false));
        } else {
            return new ChildViewHolder(LayoutInflater.from(context).inflate(R.layout.item_confirm_order_without_child, parent, false));
        }
    }

    public void setData(List<Node> list) {
        // Both base-class lists are emptied before the base class's addNodes takes in the new
        // list, so rows from an earlier call never linger. Unlike the joint adapter, the caller's
        // list is not held as visibleNodes itself.
        allNodes.clear();
        visibleNodes.clear();
        addNodes(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemNodeClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void bindNodeView(Node treeNode, RecyclerView.ViewHolder viewHolder, int position) {
        // The holder class picks the bind routine. Each view type creates exactly one holder
        // class, so the two stay in step.
        if (viewHolder instanceof ParentViewHolder) {
            ParentViewHolder holder = (ParentViewHolder) viewHolder;
            holder.bindParent(treeNode);
        } else if (viewHolder instanceof ChildViewHolder) {
            ChildViewHolder holder = (ChildViewHolder) viewHolder;
            holder.bindChild(treeNode);
        }
    }

    /**
     * 一级子项 Parent 布局
     */
    class ParentViewHolder extends RecyclerView.ViewHolder {
        View itemRoot;

        TextView groupNameView;
        TextView groupTipView;

        View jointView;

        ParentViewHolder(@NonNull View itemView) {
            super(itemView);
            itemRoot = itemView;
            groupNameView = itemView.findViewById(R.id.tv_parent_name);
            groupTipView = itemView.findViewById(R.id.tv_parent_name_tip);
            jointView = itemView.findViewById(R.id.con_joint);

        }

        /**
         * Returns the formatted amount of a discount bean, or an empty string for null, so callers
         * can concatenate the result without a null check.
         */
        private String formatDiscount(JointDiscountBean discountBean) {
            if (discountBean != null) {
                return MyUtils.formatFenAsYuan(String.valueOf(discountBean.getAmount()));
            }
            return "";
        }

        protected void bindParent(Node treeNode) {
            // Only a node whose extra is a JoinRelatedGroupsBean fills in the header. For any
            // other extra, the reused holder keeps its previous name and hint text.
            if (treeNode.getExtra() instanceof CheckOrderBean.DetailBean.JoinInfoBean.JoinRelatedGroupsBean) {
                CheckOrderBean.DetailBean.JoinInfoBean.JoinRelatedGroupsBean groupBean = (CheckOrderBean.DetailBean.JoinInfoBean.JoinRelatedGroupsBean) treeNode.getExtra();
                if (groupBean != null) {
                    groupNameView.setText(groupBean.getGroup_name());
                    // The hint appears only when both the largest and the smallest group discount
                    // are above zero. Min and max are compared as formatted strings, so min 500
                    // and max 500 show one figure, while min 500 and max 2000 show the range
                    // min~max.
                    if (groupBean.getGroup_max_discount().getAmount() > 0 && groupBean.getGroup_min_discount().getAmount() > 0) {
                        groupTipView.setVisibility(View.VISIBLE);

                        String min = formatDiscount(groupBean.getGroup_min_discount());
                        String max = formatDiscount(groupBean.getGroup_max_discount());
                        if (min.equals(max)) {
                            groupTipView.setText("选择联报此课程可享" + min + "元优惠");
                        } else {
                            groupTipView.setText("选择联报此课程可享" + min + "~" + max + "" +
                                    "元优惠");
                        }
                    } else {
                        groupTipView.setVisibility(View.GONE);
                    }
                }
            }

            // 联报区域点击，当前不做处理
            jointView.setOnClickListener(this::onJointClick);
        }

        private void onJointClick(View view) {

        }

    }

    /**
     * 二级子项 的布局
     */
    class ChildViewHolder extends RecyclerView.ViewHolder {
        View itemRoot;

        TextView titleView;
        TextView priceView;

        View dividerView;
        View iconRootView;
        ImageView selectIconView;

        ChildViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemRoot = itemView;
            titleView = itemView.findViewById(R.id.tv_title);
            priceView = itemView.findViewById(R.id.tv_price);
            dividerView = itemView.findViewById(R.id.view_line);
            iconRootView = itemView.findViewById(R.id.ic_joint_root);
            selectIconView = itemView.findViewById(R.id.iv_select);

        }

        private boolean isLastInGroup(Node treeNode) {
            boolean isLastInAll = visibleNodes.indexOf(treeNode) == visibleNodes.size() - 1;

            Node parent = treeNode.getParent();
            List<Node> parentChildList = parent.getChildren();
            int indexInParent = parentChildList.indexOf(treeNode);
            boolean isLastInParent = indexInParent == parentChildList.size() - 1;

            return isLastInAll && isLastInParent;
        }


        /**
         * Only the icon container view and the node are passed on; the tapped view argument is not
         * forwarded. Nothing happens while no listener is set.
         */
        private void onCourseClick(Node treeNode, View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemNodeClick(iconRootView, treeNode);
            }
        }

        protected void bindChild(Node treeNode) {
            // Without an extra payload, the row keeps the title, price and tag of whatever course
            // the reused holder last showed.
            if (treeNode.getExtra() != null) {
                itemRoot.setTag(treeNode);

                // The node name stays on screen only when the extra is not a CoursesBean.
                // Otherwise the bean's product name replaces it just below.
                titleView.setText(treeNode.getNodeName());

                if (treeNode.getExtra() instanceof CheckOrderBean.DetailBean.JoinInfoBean.JoinRelatedGroupsBean.CoursesBean) {
                    CheckOrderBean.DetailBean.JoinInfoBean.JoinRelatedGroupsBean.CoursesBean listData = (CheckOrderBean.DetailBean.JoinInfoBean.JoinRelatedGroupsBean.CoursesBean) treeNode.getExtra();
                    titleView.setText(listData.getProduct_name());
                    // The price goes through String.valueOf and MyUtils.formatFenAsYuan with a ¥
                    // prefix. The icon follows the bean's isSelect flag on every bind, so a
                    // recycled row never keeps another course's state.
                    priceView.setText("¥ " + MyUtils.formatFenAsYuan(String.valueOf(listData.getPriceX())));
                    if (listData.isSelect()) {
                        selectIconView.setImageResource(R.mipmap.ic_joint_select);
                    } else {
                        selectIconView.setImageResource(R.mipmap.ic_without_joint_unselect);
                    }
                }
            }

            // The lambda captures this bind's node, so a recycled holder reports the course it
            // currently shows. The listener is replaced on each bind.
            View.OnClickListener click = view -> onCourseClick(treeNode, view);

            iconRootView.setOnClickListener(click);
            boolean isLast = visibleNodes.indexOf(treeNode) == visibleNodes.size() - 1;

        }


    }


}
