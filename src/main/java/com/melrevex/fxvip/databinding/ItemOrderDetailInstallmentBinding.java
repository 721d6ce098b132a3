/*
 * Binds the installment row of an order detail screen to typed fields. inflate builds the
 * item_order_detail_installment view tree and passes its root to bind. bind finds the pay-way,
 * price, time and title texts and the line view by id, then stores them with the ConstraintLayout
 * root. Callers that already hold an inflated root can call bind directly. Either path ends in one
 * instance whose fields are all non-null, or in a NullPointerException that names the first child
 * it could not find.
 */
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

public final class ItemOrderDetailInstallmentBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the given root to ConstraintLayout, so a root of any other
     * type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView payWayText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View lineView;

    private ItemOrderDetailInstallmentBinding(@NonNull ConstraintLayout rootLayout,
                                              @NonNull TextView payWayText,
                                              @NonNull TextView priceText,
                                              @NonNull TextView timeText,
                                              @NonNull TextView titleText,
                                              @NonNull View lineView) {
        this.rootLayout = rootLayout;
        this.payWayText = payWayText;
        this.priceText = priceText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.lineView = lineView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemOrderDetailInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no ViewGroup to build LayoutParams from, so the layout_
        // attributes on the root element are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderDetailInstallmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching LayoutParams; adding the
        // view is left to the next step. Passing attachToParent as true requires a non-null
        // parent, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_order_detail_installment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderDetailInstallmentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Each lookup writes its id into id before searching, so a break leaves id naming the view
        // that was absent. For example, with tv_pay_way present and tv_price absent, the block
        // exits at the second check with id equal to R.id.tv_price.
        missingId: {
            id = R.id.tv_pay_way;
            TextView payWayText = ViewBindings.findChildViewById(rootView, id);
            if (payWayText == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.view_line;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            // Reached only when all five lookups found a view; the root cast runs last, so a
            // missing child is reported before a wrong root type.
            return new ItemOrderDetailInstallmentBinding((ConstraintLayout) rootView, payWayText,
                    priceText, timeText, titleText, lineView);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the exception
        // message shows a readable view id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
