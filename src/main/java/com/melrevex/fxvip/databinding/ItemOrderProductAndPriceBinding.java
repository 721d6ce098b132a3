/*
 * Binds the product-and-price item, whose LinearLayout root holds a ComposeView and an
 * OrderItemView. inflate builds the tree from item_order_product_and_price and passes it to bind.
 * bind looks up compose_view and then item_order, and stores the root twice, as rootLayout and as
 * contentLayout. A missing child stops bind with a NullPointerException naming that id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.OrderItemView;

public final class ItemOrderProductAndPriceBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ComposeView composeView;

    /**
     * Found under R.id.item_order, searching only the descendants of this binding's root.
     */
    @NonNull
    public final OrderItemView orderItemView;

    /**
     * Refers to the root view itself, the same object as rootLayout.
     */
    @NonNull
    public final LinearLayout contentLayout;

    private ItemOrderProductAndPriceBinding(@NonNull LinearLayout rootLayout,
                                            @NonNull ComposeView composeView,
                                            @NonNull OrderItemView orderItemView,
                                            @NonNull LinearLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.composeView = composeView;
        this.orderItemView = orderItemView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemOrderProductAndPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderProductAndPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for LayoutParams only; attaching below requires a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_order_product_and_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderProductAndPriceBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // compose_view is searched first, so when both children are absent the message names
        // compose_view.
        missingId: {
            id = R.id.compose_view;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.item_order;
            OrderItemView orderItemView = ViewBindings.findChildViewById(rootView, id);
            if (orderItemView == null) {
                break missingId;
            }

            // A plain cast of the root with no lookup; a root of another type throws
            // ClassCastException here.
            LinearLayout contentLayout = (LinearLayout) rootView;

            return new ItemOrderProductAndPriceBinding((LinearLayout) rootView, composeView,
                    orderItemView, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
