/*
 * Builds the optional header for an order detail: a background drawable plus a styled sentence,
 * wrapped in a model. The flags are checked in order, showHeadInfo first and then isUpgradeOrder.
 * When neither flag is set the method returns null, so the caller gets no header model.
 */
package com.melrevex.fxvip.ui.order.provider.detail.info.head;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.local.order.OrderDetailTypeHeadBean;
import com.melrevex.fxvip.bean.local.order.OrderDetailTypeHeadModel;
import com.melrevex.fxvip.utils.extensions.ResourcesExtKt;

import org.jetbrains.annotations.Nullable;

public final class OrderTypeHeadProviderKt {
    @Nullable
    public static final OrderDetailTypeHeadModel createTypeHeadModel(boolean showHeadInfo, boolean isUpgradeOrder, boolean showChangeOrderText) {
        OrderDetailTypeHeadBean bean;
        if (showHeadInfo) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            // Inside the head-info branch, showChangeOrderText swaps the whole sentence for a
            // plain changed-order notice with no coloured span; otherwise only the course-change
            // word is tinted.
            if (showChangeOrderText) {
                stringBuilder.append("本订单为更改后的订单");
            } else {
                stringBuilder.append("本课程为");
                // start is read before the highlighted word is appended, so the span covers
                // exactly that word: the prefix is 4 characters, so the span runs from 4 to 6.
                int start = stringBuilder.length();
                int color = ResourcesExtKt.getColor(R.color.upgrade_tip_yellow);
                stringBuilder.append("换课");
                // The span excludes its end, so the suffix appended next does not take the colour.
                stringBuilder.setSpan(new ForegroundColorSpan(color), start, stringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                stringBuilder.append("的课程");
            }
            // The builder is turned into a SpannedString before it goes into the bean, so the bean
            // holds a fixed copy of the text and span.
            SpannedString spannableText = new SpannedString(stringBuilder);
            bean = new OrderDetailTypeHeadBean(R.drawable.icon_order_detail_change_course_info_background, spannableText);
        } else if (isUpgradeOrder) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append("本课程为");
            int start = stringBuilder.length();
            int color = ResourcesExtKt.getColor(R.color.upgrade_tip_yellow);
            stringBuilder.append("升级");
            stringBuilder.setSpan(new ForegroundColorSpan(color), start, stringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            stringBuilder.append("课程");
            SpannedString spannableText = new SpannedString(stringBuilder);
            bean = new OrderDetailTypeHeadBean(R.drawable.icon_order_detail_upgrade_info_background, spannableText);
        } else {
            bean = null;
        }
        if (bean == null) {
            return null;
        }
        return new OrderDetailTypeHeadModel(bean);
    }
}
