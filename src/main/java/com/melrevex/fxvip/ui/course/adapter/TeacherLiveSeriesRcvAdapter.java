/*
 * Lists a teacher's live series, one row per series with a cover, a session count, a title, a
 * subscribe button and up to two of its sessions. convert binds each row and registers the
 * clickable children. The child-click listener set in the constructor dispatches by view id:
 * series actions (SERIESLIVEDETAIL, BOOKING, CANCELBOOKING) go to the first callback, and session
 * actions (GO_LIVE, PLAYBACK) go to the second. Sessions with status 2 show an animated SVGA
 * indicator instead of a static icon, and onViewAttachedToWindow restarts those animations when a
 * row comes back on screen.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.TeacherLiveseriesBean;
import com.melrevex.fxvip.utils.ActionCallback;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.List;

public class TeacherLiveSeriesRcvAdapter extends BaseQuickAdapter<TeacherLiveseriesBean, BaseViewHolder> {
    /**
     * Two callbacks are needed because series-level and session-level actions carry different bean
     * types.
     */
    public TeacherLiveSeriesRcvAdapter(ActionCallback<String, TeacherLiveseriesBean> actionCallback, ActionCallback<String, TeacherLiveseriesBean.LivingBean> actionCallback1, @Nullable List<TeacherLiveseriesBean> data) {
        super(R.layout.item_live_series_list, data);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A second tap inside the double-click window is ignored before any list index is
                // read.
                if (ValidateUtil.isDoubleClick()) {
                    return;
                }
                TeacherLiveseriesBean bean = (TeacherLiveseriesBean) adapter.getData().get(position);
                if (view.getId() == R.id.cl_live_content) {
                    actionCallback.onAction("SERIESLIVEDETAIL", bean);
                } else if (view.getId() == R.id.tv_live_1) {
                    // The first session slot maps status 2 to GO_LIVE and status 3 to PLAYBACK.
                    // For any other status it enters the room only when can_enter_living is set,
                    // and otherwise shows a toast instead of calling back.
                    if (bean.getLivings().get(0).getStatus() == 2) {
                        actionCallback1.onAction("GO_LIVE", bean.getLivings().get(0));
                    } else if (bean.getLivings().get(0).getStatus() == 3) {
                        actionCallback1.onAction("PLAYBACK", bean.getLivings().get(0));
                    } else if (bean.getLivings().get(0).isCan_enter_living()) {
                        actionCallback1.onAction("GO_LIVE", bean.getLivings().get(0));
                    } else {
                        ToastUtils.showToast("提前15分钟可以进入直播间");
                    }
                } else if (view.getId() == R.id.tv_live_2) {
                    // This reads the second session, so it relies on convert showing tv_live_2
                    // only when the series has at least two sessions. The decision rules match the
                    // first slot.
                    if (bean.getLivings().get(1).getStatus() == 2) {
                        actionCallback1.onAction("GO_LIVE", bean.getLivings().get(1));
                    } else if (bean.getLivings().get(1).getStatus() == 3) {
                        actionCallback1.onAction("PLAYBACK", bean.getLivings().get(1));
                    } else if (bean.getLivings().get(1).isCan_enter_living()) {
                        actionCallback1.onAction("GO_LIVE", bean.getLivings().get(1));
                    } else {
                        ToastUtils.showToast("提前15分钟可以进入直播间");
                    }

                } else if (view.getId() == R.id.tv_live_subscribe) {
                    // The subscribe button toggles: a booked series asks to cancel, and an
                    // unbooked one asks to book. The button's look follows booking_status at the
                    // next bind.
                    if (bean.isBooking_status()) {
                        actionCallback.onAction("CANCELBOOKING", bean);
                    } else {
                        actionCallback.onAction("BOOKING", bean);
                    }
                }
            }
        });

    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, TeacherLiveseriesBean item) {
        // Child clicks reach the constructor's listener only for ids registered here, so any new
        // tappable view needs its own addOnClickListener call.
        helper.addOnClickListener(R.id.cl_live_content);
        helper.addOnClickListener(R.id.tv_live_1);
        helper.addOnClickListener(R.id.tv_live_2);
        helper.addOnClickListener(R.id.tv_live_subscribe);

        ConstraintLayout cl_live_content = helper.getView(R.id.cl_live_content);
        ImageView iv_live_series_header = helper.getView(R.id.iv_live_series_header);
        TextView tv_live_count = helper.getView(R.id.tv_live_count);
        ImageView iv_is_live = helper.getView(R.id.iv_is_live);
        TextView tv_live_title = helper.getView(R.id.tv_live_title);
        TextView tv_teacher_name = helper.getView(R.id.tv_teacher_name);
        ImageView iv_1 = helper.getView(R.id.iv_1);
        TextView tv_live_1 = helper.getView(R.id.tv_live_1);
        ImageView iv_2 = helper.getView(R.id.iv_2);
        TextView tv_live_2 = helper.getView(R.id.tv_live_2);
        FrameLayout fl_1 = helper.getView(R.id.fl_1);
        FrameLayout fl_2 = helper.getView(R.id.fl_2);
        SVGAImageView iv_living_1 = helper.getView(R.id.iv_living_1);
        SVGAImageView iv_living_2 = helper.getView(R.id.iv_living_2);
        TextView tv_live_subscribe = helper.getView(R.id.tv_live_subscribe);

        // Cover corners are rounded by 4dp, converted to pixels for the current screen.
        ImageLoaderUtils.displayRoundCorners(mContext, iv_live_series_header, item.getImage(), DisplayUtil.dp2px(4.0F));
        // The count text uses living_count rather than the size of the livings list, so it can
        // show more sessions than the row displays.
        tv_live_count.setText(String.format("共%d场", item.getLiving_count()));
        // Null or empty names fall back to an empty string, so a reused holder never keeps the
        // previous row's text.
        tv_live_title.setText(TextUtils.isEmpty(item.getSeries_name()) ? "" : item.getSeries_name());
        tv_teacher_name.setText(TextUtils.isEmpty(item.getSeries_sub_name()) ? "" : item.getSeries_sub_name());
        // The live badge shows only when has_living equals exactly 1.
        iv_is_live.setVisibility(item.getHas_living() == 1 ? View.VISIBLE : View.GONE);
        //按钮颜色
        tv_live_subscribe.setTextColor(ContextCompat.getColor(mContext, item.isBooking_status() ? R.color.color_text : R.color.color_forbidden));
        tv_live_subscribe.setText(item.isBooking_status() ? "已订阅" : "订阅");
        tv_live_subscribe.setBackgroundResource(item.isBooking_status() ? R.drawable.solid_dbdde0_r22 : R.drawable.shape_stroke_forbidden_trans6_r15);
        //状态值，1预告，2直播中，3回顾
        List<TeacherLiveseriesBean.LivingBean> livings = item.getLivings();
        // A null or empty livings list takes the last branch, which hides both session slots.
        if (item.getLivings() != null && item.getLivings().size() > 0) {
            // With two or more sessions only the first two are shown, and any extras are never
            // bound.
            if (item.getLivings().size() > 1) {
                fl_1.setVisibility(View.VISIBLE);
                fl_2.setVisibility(View.VISIBLE);
                tv_live_1.setVisibility(View.VISIBLE);
                tv_live_2.setVisibility(View.VISIBLE);
                TeacherLiveseriesBean.LivingBean living1 = livings.get(0);
                TeacherLiveseriesBean.LivingBean living2 = livings.get(1);
                // Status 2 swaps the static icon for the animated view and starts its animation, while
                // any other status shows the static icon. Both views are set either way because
                // the holder may be reused from a row with a different status.
                if (living1.getStatus() == 2) {
                    iv_1.setVisibility(View.GONE);
                    iv_living_1.setVisibility(View.VISIBLE);
                    iv_living_1.startAnimation();
                } else {
                    iv_1.setVisibility(View.VISIBLE);
                    iv_living_1.setVisibility(View.GONE);
                    // Glide loads the static not-live icon from resources on every bind, so the
                    // image is set even on a recycled holder.
                    Glide.with(mContext).load(R.mipmap.icon_series_not_livinf).into(iv_1);
                }
                if (living2.getStatus() == 2) {
                    iv_2.setVisibility(View.GONE);
                    iv_living_2.setVisibility(View.VISIBLE);
                    iv_living_2.startAnimation();
                } else {
                    iv_2.setVisibility(View.VISIBLE);
                    iv_living_2.setVisibility(View.GONE);
                    Glide.with(mContext).load(R.mipmap.icon_series_not_livinf).into(iv_2);
                }

                tv_live_1.setText(TextUtils.isEmpty(living1.getName()) ? "" : living1.getName());
                tv_live_2.setText(TextUtils.isEmpty(living2.getName()) ? "" : living2.getName());

            } else {
                // With exactly one session, the second slot's icon and label are hidden, so
                // nothing from an earlier two-session row shows through.
                fl_1.setVisibility(View.VISIBLE);
                fl_2.setVisibility(View.GONE);
                TeacherLiveseriesBean.LivingBean living1 = livings.get(0);
                if (living1.getStatus() == 2) {
                    iv_1.setVisibility(View.GONE);
                    iv_living_1.setVisibility(View.VISIBLE);
                    iv_living_1.startAnimation();
                } else {
                    iv_1.setVisibility(View.VISIBLE);
                    iv_living_1.setVisibility(View.GONE);
                    Glide.with(mContext).load(R.mipmap.icon_series_not_livinf).into(iv_1);
                }
                tv_live_1.setVisibility(View.VISIBLE);
                tv_live_1.setText(TextUtils.isEmpty(living1.getName()) ? "" : living1.getName());

                iv_2.setVisibility(View.GONE);
                tv_live_2.setVisibility(View.GONE);

            }
        } else {
            fl_1.setVisibility(View.GONE);
            fl_2.setVisibility(View.GONE);
            // Animations are stopped before hiding, so a recycled holder that last showed a live
            // session does not keep playing while hidden.
            iv_living_1.stopAnimation();
            iv_living_2.stopAnimation();
            iv_living_1.setVisibility(View.GONE);
            iv_living_2.setVisibility(View.GONE);
            iv_1.setVisibility(View.GONE);
            iv_2.setVisibility(View.GONE);
            tv_live_1.setVisibility(View.GONE);
            tv_live_2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // A view can be attached again without a rebind, so the animation starts again on whichever live
        // indicators convert left visible.
        if (holder.getView(R.id.iv_living_1).getVisibility() == View.VISIBLE) {
            ((SVGAImageView) holder.getView(R.id.iv_living_1)).startAnimation();
        }
        // Each indicator is checked on its own, since a row can hold one live session and one that
        // is not live.
        if (holder.getView(R.id.iv_living_2).getVisibility() == View.VISIBLE) {
            ((SVGAImageView) holder.getView(R.id.iv_living_2)).startAnimation();
        }
    }
}
