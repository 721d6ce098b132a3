/*
 * Binds the include_act_order_detail_price_done layout, whose LinearLayout root holds five text
 * views, to final fields. The inflate overloads inflate the layout and may attach it, then hand
 * the view to bind. bind finds each text view in turn and is the only path to the private
 * constructor. A missing view ends binding with a NullPointerException that names its id, so a
 * half-filled instance cannot exist.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class IncludeActOrderDetailPriceDoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvBeforeCurPirce;

    @NonNull
    public final TextView tvCouponDiscount;

    @NonNull
    public final TextView tvCurPrice;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvTotalPrice;

    /**
     * bind calls this only after all five text views have been found.
     */
    private IncludeActOrderDetailPriceDoneBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvBeforeCurPirce, @NonNull TextView tvCouponDiscount,
            @NonNull TextView tvCurPrice, @NonNull TextView tvDiscount,
            @NonNull TextView tvTotalPrice) {
        this.rootView = rootView;
        this.tvBeforeCurPirce = tvBeforeCurPirce;
        this.tvCouponDiscount = tvCouponDiscount;
        this.tvCurPrice = tvCurPrice;
        this.tvDiscount = tvDiscount;
        this.tvTotalPrice = tvTotalPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the inflated root detached, with no parent-supplied layout params.
     */
    @NonNull
    public static IncludeActOrderDetailPriceDoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeActOrderDetailPriceDoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred so that the inflater can still build layout params from parent.
        // With attachToParent true, parent has to be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.include_act_order_detail_price_done, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeActOrderDetailPriceDoneBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first child view that is missing.
        int id;
        missingId: {
            // The checks stop at the first absent view. If tv_before_cur_pirce and
            // tv_coupon_discount are present but tv_cur_price is not, id stays R.id.tv_cur_price
            // and none of the later views are looked up.
            id = R.id.tv_before_cur_pirce;
            TextView tvBeforeCurPirce = ViewBindings.findChildViewById(rootView, id);
            if (tvBeforeCurPirce == null) {
                break missingId;
            }

            id = R.id.tv_coupon_discount;
            TextView tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponDiscount == null) {
                break missingId;
            }

            id = R.id.tv_cur_price;
            TextView tvCurPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCurPrice == null) {
                break missingId;
            }

            id = R.id.tv_discount;
            TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tv_total_price;
            TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            // rootView has to be a LinearLayout for this cast to succeed; any other type throws
            // ClassCastException.
            return new IncludeActOrderDetailPriceDoneBinding((LinearLayout) rootView,
                    tvBeforeCurPirce, tvCouponDiscount, tvCurPrice, tvDiscount, tvTotalPrice);
        }
        // Converts the int id into its package:id/entry resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
