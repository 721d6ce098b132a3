/*
 * Holds final, typed references to the views of the include_act_order_detail_installment layout.
 * The root is a LinearLayout, and under it are a checkbox, a ConstraintLayout, a nested
 * LinearLayout and five text views. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor, so every instance holds views that were all found under one
 * root. A caller that already has the inflated view can call bind directly and skip inflation.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class IncludeActOrderDetailInstallmentBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same view object that bind
     * received.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbSelect;

    @NonNull
    public final ConstraintLayout consPriceWrapper;

    @NonNull
    public final LinearLayout linAgreementWrapper;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvBeforeCurPrice;

    @NonNull
    public final TextView tvBeforePriceRemain;

    @NonNull
    public final TextView tvCurPrice;

    @NonNull
    public final TextView tvPriceRemain;

    /**
     * Only bind calls this, and only after all eight children were found, so no field of an
     * instance is null.
     */
    private IncludeActOrderDetailInstallmentBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox cbSelect, @NonNull ConstraintLayout consPriceWrapper,
            @NonNull LinearLayout linAgreementWrapper, @NonNull TextView tvAgreement,
            @NonNull TextView tvBeforeCurPrice, @NonNull TextView tvBeforePriceRemain,
            @NonNull TextView tvCurPrice, @NonNull TextView tvPriceRemain) {
        this.rootView = rootView;
        this.cbSelect = cbSelect;
        this.consPriceWrapper = consPriceWrapper;
        this.linAgreementWrapper = linAgreementWrapper;
        this.tvAgreement = tvAgreement;
        this.tvBeforeCurPrice = tvBeforeCurPrice;
        this.tvBeforePriceRemain = tvBeforePriceRemain;
        this.tvCurPrice = tvCurPrice;
        this.tvPriceRemain = tvPriceRemain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach. The root then has no layout params from a
     * container until some caller adds it to one.
     */
    @NonNull
    public static IncludeActOrderDetailInstallmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeActOrderDetailInstallmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view afterwards still lets the inflater build layout params
        // from parent, while the caller decides about attaching. When attachToParent is true,
        // parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.include_act_order_detail_installment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeActOrderDetailInstallmentBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first child view that is missing.
        int id;
        missingId: {
            // The lookups run in this fixed order, so when several views are absent only the first
            // in this order is reported. For example, if cb_select is found but cons_price_wrapper
            // is not, the break leaves id at R.id.cons_price_wrapper.
            id = R.id.cb_select;
            // findChildViewById searches the children of rootView and their descendants, but not
            // rootView itself, and yields null when no view has the id.
            CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
            if (cbSelect == null) {
                break missingId;
            }

            id = R.id.cons_price_wrapper;
            ConstraintLayout consPriceWrapper = ViewBindings.findChildViewById(rootView, id);
            if (consPriceWrapper == null) {
                break missingId;
            }

            id = R.id.lin_agreement_wrapper;
            LinearLayout linAgreementWrapper = ViewBindings.findChildViewById(rootView, id);
            if (linAgreementWrapper == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_before_cur_price;
            TextView tvBeforeCurPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvBeforeCurPrice == null) {
                break missingId;
            }

            id = R.id.tv_before_price_remain;
            TextView tvBeforePriceRemain = ViewBindings.findChildViewById(rootView, id);
            if (tvBeforePriceRemain == null) {
                break missingId;
            }

            id = R.id.tv_cur_price;
            TextView tvCurPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCurPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_remain;
            TextView tvPriceRemain = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceRemain == null) {
                break missingId;
            }

            // The cast needs rootView to be a LinearLayout; a root of another type throws
            // ClassCastException here rather than the missing-view error.
            return new IncludeActOrderDetailInstallmentBinding((LinearLayout) rootView, cbSelect,
                    consPriceWrapper, linAgreementWrapper, tvAgreement, tvBeforeCurPrice,
                    tvBeforePriceRemain, tvCurPrice, tvPriceRemain);
        }
        // getResourceName turns the int id into a readable package:id/entry name, so the message
        // shows, for example, id/cons_price_wrapper instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
