/*
 * Displays the joint-enrolment courses of an existing order as a two-level tree. Root nodes are
 * subject headers with an expand arrow, and children are course rows with a name and a price. It
 * follows the same flow as the confirm-order joint list over the base class's visibleNodes: the
 * type comes from isRoot, the holder from the type, and the binding from the holder class. Unlike
 * that list, a course row's rounded corners and divider depend on its place among its parent's
 * children, not its place in the whole visible list, so every child node must have a parent.
 */
package com.melrevex.fxvip.ui.order.adapter;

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
import com.melrevex.fxvip.bean.OrderDetailBean;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.fxvip.widget.treeview.OnItemNodeClickListener;
import com.melrevex.fxvip.widget.treeview.Node;
import com.melrevex.fxvip.widget.treeview.TreeRecyclerAdapter;

import java.util.List;

/**
 * 订单详情--报名联报课程列表
 */
public class OrderDetailJointAdapter extends TreeRecyclerAdapter {

    // 创建 ViewType，区别 ParentViewHolder 和 ChildViewHolder
    private final int viewTypeParent = 0;
    private final int viewTypeChild = 1;
    private OnItemNodeClickListener itemClickListener;

    public OrderDetailJointAdapter(RecyclerView recyclerView, Context context, List<Node> treeNodes, int defaultIcon, int openedIcon, int closedIcon) {
        super(recyclerView, context, treeNodes, defaultIcon, openedIcon, closedIcon);
    }

    @Override
    public int getItemViewType(int position) {
        // A root maps to header type 0 and any other node to course type 1, the same values
        // onCreateViewHolder checks.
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
            return new ParentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_detail_joint_parent, parent, false));
        } else {
            return new ChildViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_detail_joint_child, parent, false));
        }
    }

    public void setData(List<Node> list) {
        // The caller's list is held by reference as visibleNodes, and allNodes is not touched.
        // notifyDataSetChanged then rebinds every row.
        visibleNodes = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemNodeClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void bindNodeView(Node treeNode, RecyclerView.ViewHolder viewHolder, int position) {
        // The holder class picks the bind routine. Each view type creates exactly one holder
        // class.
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
        View parentRoot;
        TextView subjectView;
        ImageView arrowView;


        ParentViewHolder(@NonNull View itemView) {
            super(itemView);
            itemRoot = itemView;
            parentRoot = itemView.findViewById(R.id.con_parent_root);
            subjectView = itemView.findViewById(R.id.tv_select_subkect);
            arrowView = itemView.findViewById(R.id.iv_arrow);
        }

        /**
         * 绑定父项布局
         */
        protected void bindParent(Node treeNode) {
            // The node name is set directly, so an empty or null name leaves a blank label rather
            // than hiding it.
            subjectView.setText(treeNode.getNodeName());

            // An expanded header gets 18dp of bottom padding in pixels and an up arrow. A
            // collapsed header gets no padding and a down arrow. Both branches set the padding
            // because holders are reused across states.
            if (treeNode.isExpanded()) {
                parentRoot.setPadding(0, 0, 0, 0);
                parentRoot.setPadding(0, 0, 0, DisplayUtil.dip2px(context, 18.0F));
                arrowView.setImageResource(R.mipmap.ic_joint_up);
            } else {
                parentRoot.setPadding(0, 0, 0, 0);
                arrowView.setImageResource(R.mipmap.ic_joint_down);
            }
        }

    }

    /**
     * 二级子项 的布局
     */
    class ChildViewHolder extends RecyclerView.ViewHolder {
        View itemRoot;

        View iconRootView;
        TextView titleView;
        TextView priceView;

        View dividerView;

        ChildViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemRoot = itemView;
            iconRootView = itemView.findViewById(R.id.ic_joint_root);
            titleView = itemView.findViewById(R.id.tv_title);
            priceView = itemView.findViewById(R.id.tv_price);
            dividerView = itemView.findViewById(R.id.view_line);

        }

        private boolean isLastInGroup(Node treeNode) {
            boolean isLastInAll = visibleNodes.indexOf(treeNode) == visibleNodes.size() - 1;

            Node parent = treeNode.getParent();
            List<Node> parentChildList = parent.getChildren();
            int indexInParent = parentChildList.indexOf(treeNode);
            boolean isLastInParent = indexInParent == parentChildList.size() - 1;

            return isLastInAll && isLastInParent;
        }

        protected void bindChild(Node treeNode) {
            // A node without an extra keeps the previous holder's title, price and tag. Only the
            // shape and divider below are reset.
            if (treeNode.getExtra() != null) {
                itemRoot.setTag(treeNode);

                titleView.setText(treeNode.getNodeName());

                // The extra must be an OrderDetailBean JoinCombInfoBean, or the cast throws. Its
                // public fields are read directly, and product_name replaces the node name set
                // just above.
                OrderDetailBean.JoinInfoBean.JoinCombInfoBean listData = (OrderDetailBean.JoinInfoBean.JoinCombInfoBean) treeNode.getExtra();
                titleView.setText(listData.product_name);
                // This screen formats the price with formatFenAsYuan, while the confirm page uses
                // formatPrice.
                priceView.setText("¥ " + MyUtils.formatFenAsYuan(String.valueOf(listData.priceX)));
            }

            // These are indexes within the child's own subject group. The first child gets the
            // rounded top. The last child gets the rounded bottom and no divider. A lone child
            // takes the top shape and hides the divider.
            List<Node> siblings = treeNode.getParent().getChildren();
            // Example: a subject with children [A, B, C]. A at index 0 gets the rounded top, C at
            // index 2 (size 3 minus 1) gets the rounded bottom and no divider, and B gets a flat
            // colour with a divider. getParent must not be null here.
            int indexInGroup = siblings.indexOf(treeNode);
            boolean isLast = indexInGroup == siblings.size() - 1;
            if (indexInGroup == 0) {
                iconRootView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_solid_bg_r7_top));
            } else if (isLast) {
                iconRootView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_solid_bg_r7_bottom));
            } else {
                iconRootView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_background));
            }
            dividerView.setVisibility(isLast ? View.GONE : View.VISIBLE);
        }


    }

}
