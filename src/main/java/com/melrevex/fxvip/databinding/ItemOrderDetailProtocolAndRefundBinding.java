/*
 * Binds the protocol-and-refund row of an order detail screen. Its ConstraintLayout root holds a
 * center divider and two text views, one to check the protocol and one for the refund detail.
 * inflate builds the tree from item_order_detail_protocol_and_refund and passes the root to bind.
 * bind resolves the children one by one and returns an instance, or throws a NullPointerException
 * naming the first absent id. The root is exposed twice, privately through getRoot and publicly as
 * containerLayout, and both refer to the same view object.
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

public final class ItemOrderDetailProtocolAndRefundBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final View centerLineView;

    /**
     * Holds the same ConstraintLayout as rootLayout, because bind assigns both from rootView; a
     * change made through either field affects one view.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final TextView checkProtocolText;

    @NonNull
    public final TextView refundDetailText;

    private ItemOrderDetailProtocolAndRefundBinding(@NonNull ConstraintLayout rootLayout,
                                                    @NonNull View centerLineView,
                                                    @NonNull ConstraintLayout containerLayout,
                                                    @NonNull TextView checkProtocolText,
                                                    @NonNull TextView refundDetailText) {
        this.rootLayout = rootLayout;
        this.centerLineView = centerLineView;
        this.containerLayout = containerLayout;
        this.checkProtocolText = checkProtocolText;
        this.refundDetailText = refundDetailText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemOrderDetailProtocolAndRefundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderDetailProtocolAndRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here; attaching happens below and throws a
        // NullPointerException if attachToParent is true while the parent is null.
        View root = inflater.inflate(R.layout.item_order_detail_protocol_and_refund, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderDetailProtocolAndRefundBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // id is set before every lookup, so a break leaves it naming the view that was not found.
        // With center_line present and tv_check_protocol absent, the message names
        // tv_check_protocol.
        missingId: {
            id = R.id.center_line;
            View centerLineView = ViewBindings.findChildViewById(rootView, id);
            if (centerLineView == null) {
                break missingId;
            }

            // No lookup happens here, because the container is the root itself. A root that is not
            // a ConstraintLayout throws ClassCastException here, before the text views are
            // searched.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.tv_check_protocol;
            TextView checkProtocolText = ViewBindings.findChildViewById(rootView, id);
            if (checkProtocolText == null) {
                break missingId;
            }

            id = R.id.tv_refund_detail;
            TextView refundDetailText = ViewBindings.findChildViewById(rootView, id);
            if (refundDetailText == null) {
                break missingId;
            }

            // rootView is cast again for the root field, which yields the same object already
            // stored in containerLayout.
            return new ItemOrderDetailProtocolAndRefundBinding((ConstraintLayout) rootView,
                    centerLineView, containerLayout, checkProtocolText, refundDetailText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
