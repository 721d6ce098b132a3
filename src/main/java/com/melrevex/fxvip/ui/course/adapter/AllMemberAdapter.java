/*
 * Fills each row of a group member list from its MembersBean, using the role to choose between a
 * waiting-to-invite placeholder (-1) and a filled leader (0) or member (1) row. Leader and member
 * rows share bindMemberInfo, which undoes the placeholder's visibility changes and loads the head
 * image. Because of this, a recycled row can switch between states.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.melrevex.common.adapter.BaseRecyclerAdapter;
import com.melrevex.common.adapter.RecyclerViewHolder;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.PieceGroupDetailBean;

import java.util.List;

public class AllMemberAdapter extends BaseRecyclerAdapter {
    /**
     * Same list that is handed to the base adapter, so a row position indexes straight into it.
     */
    List<PieceGroupDetailBean.MembersBean> members;

    public AllMemberAdapter(Context context, List<PieceGroupDetailBean.MembersBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.members = datas;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // The base binding runs first, so the role-specific settings below are applied after it.
        super.onBindViewHolder(holder, position);
        PieceGroupDetailBean.MembersBean membersBean = members.get(position);
        holder.setText(R.id.tv_name, membersBean.getName());
        // Roles other than -1, 0 and 1 match no case, so such a row only gets its name set here.
        switch (membersBean.getRole()) {
            case -1:// 未邀请
                holder.setVisible(R.id.ll_right, false);
                holder.setVisible(R.id.tv_wait_invite, true);
                holder.setImageResource(R.id.iv_head, R.mipmap.ic_wait_to_invite);
                holder.setVisible(R.id.iv_member_type, false);
                holder.setImageResource(R.id.iv_head, R.mipmap.ic_wait_to_invite);
                break;
            case 0:// 团长
                holder.setImageResource(R.id.iv_member_type, R.mipmap.ic_member_leader);
                // The time label is the local add time followed by a fixed suffix, and only the
                // suffix differs between leader and member rows.
                holder.setText(R.id.tv_time, membersBean.getAdd_time_local() + "发起拼团");
                bindMemberInfo(holder, membersBean);
                break;
            case 1:// 团成员
                holder.setImageResource(R.id.iv_member_type, R.mipmap.ic_member);
                holder.setText(R.id.tv_time, membersBean.getAdd_time_local() + "参与拼团");
                bindMemberInfo(holder, membersBean);
                break;
        }
    }

    /**
     * 绑定成员和团长信息
     */
    private void bindMemberInfo(RecyclerViewHolder holder, PieceGroupDetailBean.MembersBean membersBean) {
        // These three settings reverse the -1 case, which a recycled holder may still carry from
        // another position.
        holder.setVisible(R.id.ll_right, true);
        holder.setVisible(R.id.tv_wait_invite, false);
        holder.setVisible(R.id.iv_member_type, true);

        // With no face URL the head image is cleared, so a reused row does not keep its previous
        // image.
        if (!TextUtils.isEmpty(membersBean.getFace())) {
            ImageLoaderUtils.displayUrl(context, (ImageView) holder.getView(R.id.iv_head), membersBean.getFace());
        } else {
            ((ImageView) holder.getView(R.id.iv_head)).setImageDrawable(null);
        }
    }
}
