package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

/**
 * Nine text views and a ConstraintLayout root make up the whole binding; there are no containers
 * or controls besides these.
 */
public final class IncludeActOrderDetailPriceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvBeforeCouponDiscount;

    @NonNull
    public final TextView tvBeforeCurPrice;

    @NonNull
    public final TextView tvBeforeDiscount;

    @NonNull
    public final TextView tvBeforeTotalPrice;

    @NonNull
    public final TextView tvCouponDiscount;

    @NonNull
    public final TextView tvCurPrice;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvPriceRemain;

    @NonNull
    public final TextView tvTotalPrice;

    /**
     * Reached only from bind once every text view has been found, so each public field is non-null
     * for the life of the instance.
     */
    private IncludeActOrderDetailPriceBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvBeforeCouponDiscount, @NonNull TextView tvBeforeCurPrice,
            @NonNull TextView tvBeforeDiscount, @NonNull TextView tvBeforeTotalPrice,
            @NonNull TextView tvCouponDiscount, @NonNull TextView tvCurPrice,
            @NonNull TextView tvDiscount, @NonNull TextView tvPriceRemain,
            @NonNull TextView tvTotalPrice) {
        this.rootView = rootView;
        this.tvBeforeCouponDiscount = tvBeforeCouponDiscount;
        this.tvBeforeCurPrice = tvBeforeCurPrice;
        this.tvBeforeDiscount = tvBeforeDiscount;
        this.tvBeforeTotalPrice = tvBeforeTotalPrice;
        this.tvCouponDiscount = tvCouponDiscount;
        this.tvCurPrice = tvCurPrice;
        this.tvDiscount = tvDiscount;
        this.tvPriceRemain = tvPriceRemain;
        this.tvTotalPrice = tvTotalPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and attachToParent false, so the inflated
     * root is left detached.
     */
    @NonNull
    public static IncludeActOrderDetailPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeActOrderDetailPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only so it can build layout params, and attachment is done
        // separately below. A true attachToParent with a null parent fails on the addView call.
        View root = inflater.inflate(R.layout.include_act_order_detail_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeActOrderDetailPriceBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first child view that is missing.
        int id;
        missingId: {
            // Each step first stores the id it is about to check, so a break always carries the id
            // of the view that failed. For example, a layout that has tv_before_coupon_discount,
            // tv_before_cur_price and tv_before_discount but lacks tv_before_total_price leaves id
            // at R.id.tv_before_total_price.
            id = R.id.tv_before_coupon_discount;
            // The search covers the descendants of rootView, not the root view itself.
            TextView tvBeforeCouponDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvBeforeCouponDiscount == null) {
                break missingId;
            }

            id = R.id.tv_before_cur_price;
            TextView tvBeforeCurPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvBeforeCurPrice == null) {
                break missingId;
            }

            id = R.id.tv_before_discount;
            TextView tvBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvBeforeDiscount == null) {
                break missingId;
            }

            id = R.id.tv_before_total_price;
            TextView tvBeforeTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvBeforeTotalPrice == null) {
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

            id = R.id.tv_price_remain;
            TextView tvPriceRemain = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceRemain == null) {
                break missingId;
            }

            id = R.id.tv_total_price;
            TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            // Throws ClassCastException instead of the missing-view error if rootView is not a
            // ConstraintLayout.
            return new IncludeActOrderDetailPriceBinding((ConstraintLayout) rootView,
                    tvBeforeCouponDiscount, tvBeforeCurPrice, tvBeforeDiscount, tvBeforeTotalPrice,
                    tvCouponDiscount, tvCurPrice, tvDiscount, tvPriceRemain, tvTotalPrice);
        }
        // The message holds the resource name of the missing id, in package:id/entry form, such as
        // id/tv_before_total_price.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
