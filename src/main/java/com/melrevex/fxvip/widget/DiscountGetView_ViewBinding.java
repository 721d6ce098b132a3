/*
 * Binds a DiscountGetView's coupon card: the price, tip, title, subtitle, range and extra-content
 * texts, the get text, the has-got, arrow and check images, the left and currency
 * ConstraintLayouts, and three plain views. rl_right_bottom is the only view given a listener
 * here; its clicks go to toggleExpand through a debouncing listener. That view is also kept in
 * this class so unbind can remove the listener.
 */
package com.melrevex.fxvip.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class DiscountGetView_ViewBinding implements Unbinder {
    private DiscountGetView target;

    private View clickBottomView;

    @UiThread
    public DiscountGetView_ViewBinding(DiscountGetView target) {
        // Passes the target as source, so all ids are searched in its own layout.
        this(target, target);
    }

    @UiThread
    public DiscountGetView_ViewBinding(final DiscountGetView target, View source) {
        this.target = target;

        // Each typed lookup throws, naming its field, if the id is missing or the view is of
        // another type, so a layout that lacks any of these ids fails while binding.
        target.mTvCurPrice = Utils.findRequiredViewAsType(source, R.id.tv_time_cur_price, "field 'mTvCurPrice'", TextView.class);
        target.mTvLeftTipView = Utils.findRequiredViewAsType(source, R.id.tv_left_tip, "field 'mTvLeftTipView'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
        target.mTvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'mTvRange'", TextView.class);
        target.mTvClickGet = Utils.findRequiredViewAsType(source, R.id.tv_click_get, "field 'mTvClickGet'", TextView.class);
        target.mIvHasGet = Utils.findRequiredViewAsType(source, R.id.iv_has_get, "field 'mIvHasGet'", ImageView.class);
        target.mTvExtraContent = Utils.findRequiredViewAsType(source, R.id.tv_extra_content, "field 'mTvExtraContent'", TextView.class);
        target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
        // rl_right_bottom is both a field and the click source for toggleExpand.
        View view = Utils.findRequiredView(source, R.id.rl_right_bottom, "field 'mClickBottomView' and method 'toggleExpand'");
        target.mClickBottomView = view;
        clickBottomView = view;
        // The listener holds target, and through it the whole view, until unbind clears it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.toggleExpand(clicked);
            }
        });
        target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_discount_check, "field 'mIvCheck'", ImageView.class);
        // con_right, tv_discount and tv_rmb are taken as plain Views with no type check.
        target.mRightClickView = Utils.findRequiredView(source, R.id.con_right, "field 'mRightClickView'");
        target.mTvDiscount = Utils.findRequiredView(source, R.id.tv_discount, "field 'mTvDiscount'");
        target.mTvY = Utils.findRequiredView(source, R.id.tv_rmb, "field 'mTvY'");
        target.mLeftViewGroup = Utils.findRequiredViewAsType(source, R.id.con_left, "field 'mLeftViewGroup'", ConstraintLayout.class);
        target.mYViewGroup = Utils.findRequiredViewAsType(source, R.id.con_Y, "field 'mYViewGroup'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscountGetView target = this.target;
        // After the first unbind, target is null and any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCurPrice = null;
        target.mTvLeftTipView = null;
        target.mTvTitle = null;
        target.mTvSubTitle = null;
        target.mTvRange = null;
        target.mTvClickGet = null;
        target.mIvHasGet = null;
        target.mTvExtraContent = null;
        target.mIvArrow = null;
        target.mClickBottomView = null;
        target.mIvCheck = null;
        target.mRightClickView = null;
        target.mTvDiscount = null;
        target.mTvY = null;
        target.mLeftViewGroup = null;
        target.mYViewGroup = null;

        // Only rl_right_bottom received a listener, so it is the only one cleared. clickBottomView
        // is used because the target's field was just nulled.
        clickBottomView.setOnClickListener(null);
        clickBottomView = null;
    }
}
