/*
 * Shows a teacher's live sessions in a RecyclerView, picking one of six row layouts from each
 * session's status and from how many sessions the list holds. Callers wrap their beans with
 * toItemEntities, which stamps every item with the list size. TeacherLiveItem then folds status
 * and size into the view type that selects a layout registered in the constructor. convert fills
 * that layout, and a row tap goes through handleItemClick, which turns status and booking state
 * into an action string passed to the caller's callback with the bean.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.common.commonutils.TimeUtil;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.TeacherLiveBean;
import com.melrevex.fxvip.utils.ActionCallback;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.List;

public class TeacherLiveRcvAdapter extends BaseMultiItemQuickAdapter<TeacherLiveRcvAdapter.TeacherLiveItem, BaseViewHolder> {

    /**
     * Small row types are the status shifted left by one bit: 1<<1=2 for preview, 2<<1=4 for
     * ongoing and 3<<1=6 for ended.
     */
    private static final int typeSmallPrepare = 2;
    private static final int typeSmallOngoing = 4;
    private static final int typeSmallEnd = 6;
    /**
     * Large row types use an eight-bit shift instead, giving 256, 512 and 768, so they never
     * collide with the small ones.
     */
    private static final int typeLargePrepare = 256;
    private static final int typeLargeOngoing = 512;
    private static final int typeLargeEnd = 768;

    /**
     * Each type must be registered here, because the adapter picks a layout by the value
     * getItemType returns. The callback receives GO_LIVE, BOOKING or PLAYBACK together with the
     * tapped bean.
     */
    public TeacherLiveRcvAdapter(ActionCallback<String, TeacherLiveBean> actionCallback,
                                 @Nullable List<TeacherLiveItem> data) {
        super(data);
        addItemType(typeSmallPrepare, R.layout.item_teacher_live_small_prepare);
        addItemType(typeSmallOngoing, R.layout.item_teacher_live_small_onging);
        addItemType(typeSmallEnd, R.layout.item_teacher_live_small_end);

        addItemType(typeLargePrepare, R.layout.item_teacher_live_large_prepare);
        addItemType(typeLargeOngoing, R.layout.item_teacher_live_large_ongoing);
        addItemType(typeLargeEnd, R.layout.item_teacher_live_large_end);

        setOnItemClickListener((adapter, view, position) ->
                handleItemClick(actionCallback, adapter, view, position));
    }

    /**
     * Taps inside the double-click window are dropped. An unbooked preview yields BOOKING, and a
     * booked one yields GO_LIVE only when entry is allowed; otherwise the tap does nothing.
     * Ongoing yields GO_LIVE, ended yields PLAYBACK, and any other status is ignored.
     */
    private static void handleItemClick(ActionCallback callback, BaseQuickAdapter adapter, View view, int position) {
        if (ValidateUtil.isDoubleClick()) {
            return;
        }

        TeacherLiveBean bean = ((TeacherLiveItem) adapter.getData().get(position)).bean;
        //预告
        if (bean.getStatus() == 1) {
            //1.预定
            if (bean.isBooking_status()) {
                //2.进入直播间
                if (bean.isCan_enter_living()) {
                    callback.onAction("GO_LIVE", bean);
                }
            } else {
                callback.onAction("BOOKING", bean);
            }
        } else if (bean.getStatus() == 2) {
            //直播中
            callback.onAction("GO_LIVE", bean);
        } else if (bean.getStatus() == 3) {
            //回顾
            callback.onAction("PLAYBACK", bean);
        }
    }

    /**
     * Every item gets the size of the whole input list, so all rows from one call share the same
     * size class. An empty list gives an empty result.
     */
    public static List<TeacherLiveItem> toItemEntities(List<TeacherLiveBean> orgBeans) {
        List<TeacherLiveItem> itemList = new ArrayList<>();
        for (TeacherLiveBean bean : orgBeans) {
            itemList.add(new TeacherLiveItem(bean, orgBeans.size()));
        }
        return itemList;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TeacherLiveItem teacherLiveItem) {
        TeacherLiveBean bean = teacherLiveItem.bean;
        ImageLoaderUtils.displayUrl(mContext, (ImageView) holder.getView(R.id.iv_poster), bean.getImage());
        holder.setText(R.id.tv_title, bean.getName());

        if (teacherLiveItem.getItemType() == typeSmallPrepare) {
            holder.setText(R.id.tv_sub_title, bean.getStart_time_format());
            // The two action views get opposite visibility from the booking flag, so only one of
            // them shows on a preview row.
            holder.setGone(R.id.tv_action_prepare, !bean.isBooking_status());
            holder.setGone(R.id.tv_action_prepare_cancel, bean.isBooking_status());
        } else if (teacherLiveItem.getItemType() == typeSmallOngoing) {
            holder.setText(R.id.tv_sub_title, bean.getSub_title());
            ImageLoaderUtils.displayResource(mContext, (ImageView) holder.getView(R.id.iv_living), R.drawable.ic_white_living);
        } else if (teacherLiveItem.getItemType() == typeSmallEnd) {
            // Ended rows read the duration from the session's record and format it with TimeUtil.
            holder.setText(R.id.tv_duration_end, TimeUtil.formatDuration(bean.getRecord().getDuration()));
        } else if (teacherLiveItem.getItemType() == typeLargePrepare) {
            holder.setText(R.id.tv_sub_title, bean.getStart_time_format());
            // Large layouts add a bottom line: the booking count for preview and ongoing rows, and
            // the watch count for ended rows.
            holder.setText(R.id.tv_bottom_title, String.format("%d人已预约", bean.getTotal_booking_amount()));
            holder.setGone(R.id.tv_action_prepare, !bean.isBooking_status());
            holder.setGone(R.id.tv_action_prepare_cancel, bean.isBooking_status());
        } else if (teacherLiveItem.getItemType() == typeLargeOngoing) {
            holder.setText(R.id.tv_sub_title, bean.getSub_title());
            holder.setText(R.id.tv_bottom_title, String.format("%d人已预约", bean.getTotal_booking_amount()));
            ImageLoaderUtils.displayResource(mContext, (ImageView) holder.getView(R.id.iv_living), R.drawable.ic_white_living);
        } else if (teacherLiveItem.getItemType() == typeLargeEnd) {
            holder.setText(R.id.tv_sub_title, bean.getSub_title());
            holder.setText(R.id.tv_duration_end, TimeUtil.formatDuration(bean.getRecord().getDuration()));
            holder.setText(R.id.tv_bottom_title, String.format("%d次观看", bean.getTotal_watching_amount()));
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // iv_tag_like may be absent from a layout, so the animation starts only where the view exists.
        SVGAImageView ivTagLike = holder.getView(R.id.iv_tag_like);
        if (ivTagLike != null) {
            ivTagLike.startAnimation();
        }
    }

    /**
     * Pairs a session bean with the number of sessions in its list, because the view type depends
     * on both.
     */
    static class TeacherLiveItem implements MultiItemEntity {
        protected TeacherLiveBean bean;
        protected int totalCount;         //直播总数量

        public TeacherLiveItem(TeacherLiveBean bean, int totalCount) {
            this.bean = bean;
            this.totalCount = totalCount;
        }

        /**
         * Fewer than three sessions selects the large layouts. For example, status 2 with
         * totalCount 2 gives 2<<8 = 512 (large ongoing), and status 3 with totalCount 5 gives 3<<1
         * = 6 (small ended). Only statuses 1 to 3 land on registered types.
         */
        @Override
        public int getItemType() {
            //2,4,6,256,512,768
            return this.bean.getStatus() << (totalCount < 3 ? 8 : 1);
        }
    }
}
