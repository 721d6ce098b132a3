/*
 * Shows up to four group tiles, where each member-list entry becomes either a member tile or an
 * invite tile depending on its role. getItemViewType picks the tile kind, and onBindViewHolder
 * fills the tile after the base adapter's own binding. setItemPadding gives every tile except the
 * last a right-hand gap. An invite tile forwards taps to the OnItemClickListener set through
 * setOnItemClickListener.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.melrevex.common.adapter.BaseRecyclerAdapter;
import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.common.adapter.RecyclerViewHolder;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.PieceGroupDetailBean;
import com.melrevex.common.commonutils.DisplayUtil;

import java.util.List;

public class PieceGroupAdapter extends BaseRecyclerAdapter {
    public static final int TYPE_MEMBER = 0;//成员
    public static final int TYPE_INVITE = 1;//邀请好友
    private List<PieceGroupDetailBean.MembersBean> members;
    private OnItemClickListener listener;
    private int groupSize;
    /**
     * Field initializers run after the super constructor returns, so this reads context as
     * BaseRecyclerAdapter's constructor left it.
     */
    private int padding = DisplayUtil.dip2px(context, 25.0F);

    public PieceGroupAdapter(Context context, List<PieceGroupDetailBean.MembersBean> datas, List mOthers, int groupSize) {
        super(context, datas, mOthers);
        this.members = datas;
        this.groupSize = groupSize;
    }

    private void setItemPadding(final int position, View item_root) {
        // With four tiles, positions 0 to 2 get the right gap and position 3 gets none.
        if (getItemCount() - 1 == position) {
            item_root.setPadding(0, 0, 0, 0);
        } else {
            item_root.setPadding(0, 0, padding, 0);
        }
    }

    @Override
    public int getItemCount() {
        // Capped at four: six members give four tiles, and three members give three.
        return members.size() < 4 ? members.size() : 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Role -1 marks an invite entry; any other role is a member.
        if (members.get(position).getRole() != -1) {
            return TYPE_MEMBER;
        } else {
            return TYPE_INVITE;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        //头像(船长,队员) or 邀请按钮
        if (getItemViewType(position) == TYPE_MEMBER) {
            setItemPadding(position, holder.getView(R.id.item_root));

            PieceGroupDetailBean.MembersBean membersBean = members.get(position);
            holder.setText(R.id.tv_member_name, membersBean.getName());

            // An empty face leaves the head image unloaded.
            if (!TextUtils.isEmpty(membersBean.getFace())) {
                ImageLoaderUtils.displayCircle(context, (ImageView) holder.getView(R.id.iv_head), membersBean.getFace());
            }
            // Role 0 gets the leader icon, and role 1 (compared through TYPE_INVITE) gets the
            // plain member icon; other roles set no icon here.
            if (membersBean.getRole() == 0) {
                holder.setImageResource(R.id.iv_member_leader, R.mipmap.ic_member_leader);
            } else if (TYPE_INVITE == membersBean.getRole()) {
                holder.setImageResource(R.id.iv_member_leader, R.mipmap.ic_member);
            }
            holder.setText(R.id.tv_member_name, membersBean.getName());
        } else if (TYPE_INVITE == getItemViewType(position)) {
            setItemPadding(position, holder.getView(R.id.con_invite));
            // The listener field is read at tap time, so a listener set after binding still gets
            // the click, together with the position captured at bind time.
            holder.setOnClickListener(R.id.con_invite, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
