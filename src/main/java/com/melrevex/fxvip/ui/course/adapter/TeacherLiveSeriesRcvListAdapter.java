/*
 * Renders each live series as a card with a cover image, session count, title, subtitle, live
 * badge, subscribe button and up to two session rows taken from getLivings(). Every bind in
 * convert registers the four clickable child views, and the single child-click listener set in the
 * constructor turns each click into an action string for one of two callbacks. The status of the
 * first two sessions decides whether a row shows an animated SVGA indicator or a static icon
 * loaded with Glide. onViewAttachedToWindow restarts any SVGA indicator that convert left visible.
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

public class TeacherLiveSeriesRcvListAdapter extends BaseQuickAdapter<TeacherLiveseriesBean, BaseViewHolder> {

    /**
     * actionCallback receives the whole series with SERIESLIVEDETAIL, BOOKING or CANCELBOOKING,
     * while goLiveLookBackCallback receives one LivingBean with GO_LIVE or PLAYBACK.
     */
    public TeacherLiveSeriesRcvListAdapter(ActionCallback<String, TeacherLiveseriesBean> actionCallback, ActionCallback<String, TeacherLiveseriesBean.LivingBean> goLiveLookBackCallback, @Nullable List<TeacherLiveseriesBean> data) {
        super(R.layout.item_live_series, data);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Rapid repeat taps are dropped here, before any item is read or any callback
                // fires.
                if (ValidateUtil.isDoubleClick()) return;
                // The bean is read from the adapter's current data at the clicked position, so it
                // reflects the latest list contents.
                TeacherLiveseriesBean liveseriesBean = (TeacherLiveseriesBean) adapter.getData().get(position);
                if (view.getId() == R.id.cl_live_content) {
                    actionCallback.onAction("SERIESLIVEDETAIL", liveseriesBean);
                } else if (view.getId() == R.id.tv_live_1) {
                    // Row 1 is getLivings().get(0): status 2 sends GO_LIVE, status 3 sends
                    // PLAYBACK, and any other status sends GO_LIVE only when isCan_enter_living is
                    // true.
                    if (liveseriesBean.getLivings().get(0).getStatus() == 2) {
                        goLiveLookBackCallback.onAction("GO_LIVE", liveseriesBean.getLivings().get(0));
                    } else if (liveseriesBean.getLivings().get(0).getStatus() == 3) {
                        //回放
                        goLiveLookBackCallback.onAction("PLAYBACK", liveseriesBean.getLivings().get(0));
                    } else {

                        //判断状态是否可以进入直播页
                        if (liveseriesBean.getLivings().get(0).isCan_enter_living()) {
                            goLiveLookBackCallback.onAction("GO_LIVE", liveseriesBean.getLivings().get(0));
                        } else {
                            // When entry is not yet allowed, only a toast is shown and neither
                            // callback is called.
                            ToastUtils.showToast("提前15分钟可以进入直播间");
                        }
                    }


                } else if (view.getId() == R.id.tv_live_2) {
                    // Row 2 applies the same status rules as row 1 to getLivings().get(1).
                    if (liveseriesBean.getLivings().get(1).getStatus() == 2) {
                        goLiveLookBackCallback.onAction("GO_LIVE", liveseriesBean.getLivings().get(1));
                    } else if (liveseriesBean.getLivings().get(1).getStatus() == 3) {
                        goLiveLookBackCallback.onAction("PLAYBACK", liveseriesBean.getLivings().get(1));
                    } else {

                        //判断状态是否可以进入直播页
                        if (liveseriesBean.getLivings().get(1).isCan_enter_living()) {
                            goLiveLookBackCallback.onAction("GO_LIVE", liveseriesBean.getLivings().get(1));
                        } else {
                            ToastUtils.showToast("提前15分钟可以进入直播间");
                        }
                    }
                } else if (view.getId() == R.id.tv_live_subscribe) {
                    // Nothing here changes isBooking_status, so the button's label and style
                    // change only after the bean is updated and the item is rebound.
                    if (liveseriesBean.isBooking_status()) {
                        //取消预约
                        actionCallback.onAction("CANCELBOOKING", liveseriesBean);
                    } else {
                        //去预约
                        actionCallback.onAction("BOOKING", liveseriesBean);
                    }
                }
            }
        });
    }

    /**
     * Runs on every bind of a possibly recycled holder, so each view state set below has to be set
     * on every path, or the holder keeps values from its previous item.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, TeacherLiveseriesBean item) {
        // Only child ids registered here reach onItemChildClick, so a new clickable view needs
        // both a line here and a branch in the constructor's listener.
        helper.addOnClickListener(R.id.cl_live_content);
        helper.addOnClickListener(R.id.tv_live_1);
        helper.addOnClickListener(R.id.tv_live_2);
        helper.addOnClickListener(R.id.tv_live_subscribe);

        ConstraintLayout clLiveContent = helper.getView(R.id.cl_live_content);
        ImageView ivLiveSeriesHeader = helper.getView(R.id.iv_live_series_header);
        TextView tvLiveCount = helper.getView(R.id.tv_live_count);
        ImageView ivIsLive = helper.getView(R.id.iv_is_live);
        TextView tvLiveTitle = helper.getView(R.id.tv_live_title);
        TextView tvTeacherName = helper.getView(R.id.tv_teacher_name);
        ImageView ivLive1 = helper.getView(R.id.iv_1);
        TextView tvLive1 = helper.getView(R.id.tv_live_1);
        ImageView ivLive2 = helper.getView(R.id.iv_2);
        TextView tvLive2 = helper.getView(R.id.tv_live_2);
        FrameLayout fl1 = helper.getView(R.id.fl_1);
        FrameLayout fl2 = helper.getView(R.id.fl_2);
        SVGAImageView svgaImageView1 = helper.getView(R.id.iv_living_1);
        SVGAImageView svgaImageView2 = helper.getView(R.id.iv_living_2);
        TextView tvLiveSubscribe = helper.getView(R.id.tv_live_subscribe);

        // The 4dp corner radius is converted to pixels for the current screen density.
        ImageLoaderUtils.displayRoundCorners(mContext, ivLiveSeriesHeader, item.getImage(), DisplayUtil.dp2px(4.0F));
        // A living count of 5 is formatted into the label as 共5场.
        tvLiveCount.setText(String.format("共%d场", item.getLiving_count()));
        // A null or empty name becomes "", so a recycled row never shows the previous item's
        // title.
        tvLiveTitle.setText(TextUtils.isEmpty(item.getSeries_name()) ? "" : item.getSeries_name());
        tvTeacherName.setText(TextUtils.isEmpty(item.getSeries_sub_name()) ? "" : item.getSeries_sub_name());
        // The badge is visible only when has_living is exactly 1, and any other value hides it.
        ivIsLive.setVisibility(item.getHas_living() == 1 ? View.VISIBLE : View.GONE);
        // Colour, text and background below all use isBooking_status, so the button's three
        // properties stay consistent with one another.
        tvLiveSubscribe.setTextColor(ContextCompat.getColor(mContext, item.isBooking_status() ? R.color.color_text : R.color.color_forbidden));
        tvLiveSubscribe.setText(item.isBooking_status() ? "已订阅" : "订阅");
        tvLiveSubscribe.setBackgroundResource(item.isBooking_status() ? R.drawable.solid_dbdde0_r22 : R.drawable.shape_stroke_forbidden_trans6_r15);

        // There are three layouts: two or more sessions show rows for the first two and ignore the
        // rest, exactly one shows only row 1, and a null or empty list hides both rows' contents.
        if (item.getLivings() != null && item.getLivings().size() > 0) {
            if (item.getLivings().size() > 1) {
                fl1.setVisibility(View.VISIBLE);
                fl2.setVisibility(View.VISIBLE);
                tvLive1.setVisibility(View.VISIBLE);
                tvLive2.setVisibility(View.VISIBLE);
                TeacherLiveseriesBean.LivingBean livingBean1 = item.getLivings().get(0);
                TeacherLiveseriesBean.LivingBean livingBean2 = item.getLivings().get(1);

                // Status 2 hides the static icon and starts the SVGA animation. Otherwise the
                // animation is stopped and hidden, so a recycled holder does not keep animating,
                // and the static icon is loaded instead.
                if (livingBean1.getStatus() == 2) {
                    ivLive1.setVisibility(View.GONE);
                    svgaImageView1.setVisibility(View.VISIBLE);
                    svgaImageView1.startAnimation();
                } else {
                    ivLive1.setVisibility(View.VISIBLE);
                    svgaImageView1.setVisibility(View.GONE);
                    svgaImageView1.stopAnimation();

                    Glide.with(mContext).load(R.mipmap.icon_series_not_livinf).into(ivLive1);
                }

                // Row 2 follows the same status rule as row 1, using the second session.
                if (livingBean2.getStatus() == 2) {
                    ivLive2.setVisibility(View.GONE);
                    svgaImageView2.setVisibility(View.VISIBLE);
                    svgaImageView2.startAnimation();
                } else {
                    ivLive2.setVisibility(View.VISIBLE);
                    svgaImageView2.setVisibility(View.GONE);
                    svgaImageView2.stopAnimation();
                    Glide.with(mContext).load(R.mipmap.icon_series_not_livinf).into(ivLive2);
                }

                tvLive1.setText(TextUtils.isEmpty(livingBean1.getName()) ? "" : livingBean1.getName());
                tvLive2.setText(TextUtils.isEmpty(livingBean2.getName()) ? "" : livingBean2.getName());

            } else {
                // With a single session, the second frame is hidden while the first stays visible.
                fl1.setVisibility(View.VISIBLE);
                fl2.setVisibility(View.GONE);

                TeacherLiveseriesBean.LivingBean livingBean1 = item.getLivings().get(0);
                // This repeats row 1's status rule for the one-session layout.
                if (livingBean1.getStatus() == 2) {
                    ivLive1.setVisibility(View.GONE);
                    svgaImageView1.setVisibility(View.VISIBLE);
                    svgaImageView1.startAnimation();
                } else {
                    ivLive1.setVisibility(View.VISIBLE);
                    svgaImageView1.setVisibility(View.GONE);
                    Glide.with(mContext).load(R.mipmap.icon_series_not_livinf).into(ivLive1);
                }

                tvLive1.setVisibility(View.VISIBLE);
                tvLive1.setText(TextUtils.isEmpty(livingBean1.getName()) ? "" : livingBean1.getName());

                ivLive2.setVisibility(View.GONE);
                tvLive2.setVisibility(View.GONE);
            }
        } else {
            // With no sessions, the indicators, icons and texts of both rows are hidden.
            svgaImageView1.setVisibility(View.GONE);
            svgaImageView2.setVisibility(View.GONE);
            ivLive1.setVisibility(View.GONE);
            ivLive2.setVisibility(View.GONE);
            tvLive1.setVisibility(View.GONE);
            tvLive2.setVisibility(View.GONE);
        }
    }

    /**
     * A holder reattached without a new convert call still shows its indicators as visible, so
     * their animations are started again here based only on current visibility.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getView(R.id.iv_living_1).getVisibility() == View.VISIBLE) {
            ((SVGAImageView) holder.getView(R.id.iv_living_1)).startAnimation();
        }
        if (holder.getView(R.id.iv_living_2).getVisibility() == View.VISIBLE) {
            ((SVGAImageView) holder.getView(R.id.iv_living_2)).startAnimation();
        }
    }
}
