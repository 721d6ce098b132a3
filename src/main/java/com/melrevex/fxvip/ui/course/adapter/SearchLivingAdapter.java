/*
 * Fills a search result list of live sessions, choosing one of three row layouts from each item's
 * type code: 1 for sessions open for booking, 2 for sessions shown with a real-time count and
 * animated tags, 3 for finished sessions with a recording length. convert() fills the row for
 * whichever type it receives, and onViewAttachedToWindow() starts the SVGA animations of type 2
 * rows each time one attaches. Every branch also tags its action view with the item name under
 * position_content through SensorsDataUtil.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevex.common.commonutils.TimeUtil;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.utils.SensorsDataUtil;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.HashMap;
import java.util.List;

public class SearchLivingAdapter extends BaseMultiItemQuickAdapter<TeacherLiveItem, SearchLivingAdapter.LivingViewHolder> {

    /**
     * The three type codes registered here are the only ones convert() and
     * onViewAttachedToWindow() handle; an item reporting any other type gets no fields filled.
     */
    public SearchLivingAdapter(List<TeacherLiveItem> data) {
        super(data);
        addItemType(1, R.layout.item_teacher_live_prepare);
        addItemType(2, R.layout.item_teacher_live_living_search);
        addItemType(3, R.layout.item_teacher_live_end);
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void convert(@NonNull LivingViewHolder helper, TeacherLiveItem item) {
        if (item.getItemType() == 1) {
            // The divider is shown on every row after adapter position 0 and hidden on the first
            // row.
            helper.setGone(R.id.view_line, helper.getAdapterPosition() > 0);

            // 分组标题
            TextView tvGroupName = (TextView) helper.getView(R.id.tv_group_name);
            // A grouped child hides the header; any other item shows its formatted start time as
            // the header text.
            if (item.groupChild) {
                tvGroupName.setVisibility(View.GONE);
            } else {
                tvGroupName.setVisibility(View.VISIBLE);
                tvGroupName.setText(item.getStart_time_format());
            }
            ImageLoaderUtils.displayUrl(mContext, (ImageView) helper.getView(R.id.iv_poster), item.getImage());
            helper.setText(R.id.tv_title, item.getName());
            helper.setText(R.id.tv_sub_title, String.format("开播时间：%s", item.getStart_time_format()));
            // %d needs an integral booking count, or String.format throws
            // IllegalFormatConversionException.
            helper.setText(R.id.tv_user_count, String.format("%d人已预约", item.getTotal_booking_amount()));

            TextView tv_action_prepare = (TextView) helper.getView(R.id.tv_action_prepare);
            // A booked item shows 已预约 on a disabled button; an unbooked one shows 预约直播 on an
            // enabled button.
            tv_action_prepare.setEnabled(!item.isBooking_status());
            tv_action_prepare.setText(item.isBooking_status() ? "已预约" : "预约直播");

            // 埋点
            SensorsDataUtil.setViewProperties(tv_action_prepare, new HashMap<String, String>() {
                {
                    put("position_content", item.getName());
                }
            });
        } else if (item.getItemType() == 2) {
            ImageLoaderUtils.displayUrl(mContext, (ImageView) helper.getView(R.id.iv_poster), item.getImage());
            helper.setText(R.id.tv_title, item.getName());
            helper.setText(R.id.tv_sub_title, item.getSub_title());
            // %s accepts the real-time count whatever its type, unlike the %d used for the other
            // two row types.
            helper.setText(R.id.tv_user_count, String.format("%s次观看",item.getRealtime_count()));

            // 埋点
            TextView tv_action_living = helper.itemView.findViewById(R.id.tv_action_living);
            SensorsDataUtil.setViewProperties(tv_action_living, new HashMap<String, String>() {
                {
                    put("position_content", item.getName());
                }
            });
        } else if (item.getItemType() == 3) {
            // Same divider rule as type 1: hidden only at position 0.
            helper.setGone(R.id.view_line, helper.getAdapterPosition() > 0);
            ImageLoaderUtils.displayUrl(mContext, (ImageView) helper.getView(R.id.iv_poster), item.getImage());
            helper.setText(R.id.tv_title, item.getName());
            helper.setText(R.id.tv_sub_title, item.getSub_title());
            helper.setText(R.id.tv_user_count, String.format("%d次观看", item.getTotal_watching_amount()));
            // getRecord() is dereferenced without a check, so every type 3 item must carry a
            // record.
            helper.setText(R.id.tv_duration_end, TimeUtil.formatDuration(item.getRecord().getDuration()));

            // 埋点
            TextView tv_action_end = helper.itemView.findViewById(R.id.tv_action_end);
            SensorsDataUtil.setViewProperties(tv_action_end, new HashMap<String, String>() {
                {
                    put("position_content", item.getName());
                }
            });
        }
    }

    /**
     * Runs each time a row scrolls into view, so a live row's animations restart after recycling.
     * The null check on iv_tag_like skips layouts without that view; iv_tag_living is then assumed
     * present.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull LivingViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getItemViewType() == 2) {
            SVGAImageView ivLike = ((SVGAImageView) holder.getView(R.id.iv_tag_like));
            if (ivLike != null) {
                ivLike.startAnimation();
                ((SVGAImageView) holder.getView(R.id.iv_tag_living)).startAnimation();
            }
        }
    }

    /**
     * Adds nothing to BaseViewHolder and serves as the adapter's holder type argument.
     */
    static class LivingViewHolder extends BaseViewHolder {

        public LivingViewHolder(View view) {
            super(view);
        }
    }

}
