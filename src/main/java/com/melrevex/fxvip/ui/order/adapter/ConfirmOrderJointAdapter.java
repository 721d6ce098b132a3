/*
 * Shows a two-level tree of joint-enrolment courses on the order confirmation screen. Root nodes
 * become collapsible header rows and their child nodes become course rows with a name and a price.
 * It builds on TreeRecyclerAdapter, which supplies the context and the visibleNodes list that
 * every method here reads. getItemViewType picks a layout from whether the node is a root,
 * onCreateViewHolder inflates the matching holder, and bindNodeView hands each node to that
 * holder. A course row's shape depends on its index in visibleNodes, so the list given to setData
 * must already be in display order.
 */
package com.melrevex.fxvip.ui.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CheckOrderBean;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.fxvip.widget.treeview.OnItemNodeClickListener;
import com.melrevex.fxvip.widget.treeview.Node;
import com.melrevex.fxvip.widget.treeview.TreeRecyclerAdapter;

import java.util.List;

/**
 * 确认订单-报名联报课程列表
 */
public class ConfirmOrderJointAdapter extends TreeRecyclerAdapter {

    // 创建 ViewType，区别 ParentViewHolder 和 ChildViewHolder
    private final int viewTypeParent = 0;
    private final int viewTypeChild = 1;
    private OnItemNodeClickListener itemClickListener;

    public ConfirmOrderJointAdapter(RecyclerView recyclerView, Context context, List<Node> treeNodes, int defaultIcon, int openedIcon, int closedIcon) {
        super(recyclerView, context, treeNodes, defaultIcon, openedIcon, closedIcon);
    }

    @Override
    public int getItemViewType(int position) {
        // The node is looked up by adapter position in visibleNodes. A root gets header type 0 and
        // any other node gets course type 1, the same values onCreateViewHolder uses to choose a
        // layout.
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
            return new ParentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_confirm_order_joint_parent, parent, false));
        } else {
            return new ChildViewHolder(LayoutInflater.from(context).inflate(R.layout.item_confirm_order_joint_child, parent, false));
        }
    }

    public void setData(List<Node> list) {
        // The caller's list becomes the backing list by reference, so later edits to it change
        // what each position resolves to. The base class's allNodes is not touched, and
        // notifyDataSetChanged rebinds every row.
        visibleNodes = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemNodeClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void bindNodeView(Node treeNode, RecyclerView.ViewHolder viewHolder, int position) {
        // The holder's class, not the view type, decides which bind routine runs. This stays in
        // step because onCreateViewHolder creates exactly one holder class per view type.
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
        TextView saveTextView;
        ImageView arrowView;


        ParentViewHolder(@NonNull View itemView) {
            super(itemView);
            itemRoot = itemView;
            parentRoot = itemView.findViewById(R.id.con_parent_root);
            saveTextView = itemView.findViewById(R.id.tv_save);
            arrowView = itemView.findViewById(R.id.iv_arrow);
        }

        /**
         * 绑定父项布局
         */
        protected void bindParent(Node treeNode) {
            // An empty or null node name hides the label completely instead of leaving a blank
            // line.
            if (TextUtils.isEmpty(treeNode.getNodeName())) {
                saveTextView.setVisibility(View.GONE);
            } else {
                saveTextView.setVisibility(View.VISIBLE);
                saveTextView.setText(treeNode.getNodeName());
            }
            // An expanded header gets 18dp of bottom padding, converted to pixels, and an up
            // arrow. A collapsed one gets no padding and a down arrow. Both branches set the
            // padding explicitly because a holder may be reused for a header in the other state.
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
            // A node without an extra payload keeps whatever title, price and tag the reused
            // holder showed before. Only the background and divider below are reset for it.
            if (treeNode.getExtra() != null) {
                itemRoot.setTag(treeNode);

                // The node name set here is overwritten two lines later by the bean's product
                // name, so the bean's name is what appears. The extra must be a JoinCombInfoBean,
                // or the cast throws ClassCastException. The price is turned into a string, passed
                // through MyUtils.formatFenAsYuan and prefixed with ¥.
                titleView.setText(treeNode.getNodeName());

                CheckOrderBean.DetailBean.JoinInfoBean.JoinCombInfoBean listData = (CheckOrderBean.DetailBean.JoinInfoBean.JoinCombInfoBean) treeNode.getExtra();
                titleView.setText(listData.getProduct_name());
                priceView.setText("¥ " + MyUtils.formatFenAsYuan(String.valueOf(listData.getPriceX())));
            }

            // The shape comes from the node's absolute index in visibleNodes. Example: with [root,
            // A, B, C], A at index 1 gets the rounded top, C at index 3 (size 4 minus 1) gets the
            // rounded bottom and no divider, and B gets a flat background colour with a divider.
            // If index 1 is also the last index, the top shape wins but the divider is still
            // hidden.
            boolean isLast = visibleNodes.indexOf(treeNode) == visibleNodes.size() - 1;
            if (visibleNodes.indexOf(treeNode) == 1) {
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
