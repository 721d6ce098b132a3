/*
 * Connects OrderItemView's title, price, course-time, avatar and sku-info views by id and clears
 * them on unbind. Unlike the other bindings here, every lookup is optional, so a field stays null
 * when its id is absent from the source tree. The class is final and unbind nulls the target
 * reference before the five fields, so a repeated unbind throws.
 */
package com.melrevex.fxvip.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class OrderItemView_ViewBinding implements Unbinder {

    private OrderItemView target;

    @UiThread
    public OrderItemView_ViewBinding(OrderItemView target) {
        // Searches the target's own view tree.
        this(target, target);
    }

    @UiThread
    public OrderItemView_ViewBinding(OrderItemView target, View source) {
        this.target = target;
        // findOptionalViewAsType returns null instead of throwing when the id is absent, so any of
        // these five fields can be null afterwards, and code that reads them should allow for
        // that.
        target.mTvTitle = Utils.findOptionalViewAsType(source,
                R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvPrice = Utils.findOptionalViewAsType(source,
                R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvCourseTime = Utils.findOptionalViewAsType(source,
                R.id.tv_course_time, "field 'mTvCourseTime'", TextView.class);
        // The avatar is cast to ShapeableImageView, so a view of another type under iv_avatar
        // fails the type check even though the lookup is optional.
        target.mIvAvatar = Utils.findOptionalViewAsType(source,
                R.id.iv_avatar, "field 'mIvAvatar'", ShapeableImageView.class);
        target.mTvSkuInfo= Utils.findOptionalViewAsType(source,
                R.id.tv_sku_info, "field 'mTvSkuInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderItemView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // From here on the binding holds no target, so a further unbind throws.
        this.target = null;

        target.mTvTitle = null;
        target.mTvPrice = null;
        target.mTvCourseTime = null;
        target.mIvAvatar = null;
        target.mTvSkuInfo= null;
    }
}
