package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.OrderItemView;

/**
 * Handle for item_order_goods, with nine child views under a ConstraintLayout root.
 * rcv_button_root is bound as a RecyclerView only. Its adapter and layout manager are not set
 * here.
 */
public final class ItemOrderGoodsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final OrderItemView orderItemView;

    @NonNull
    public final RecyclerView buttonRootRecyclerView;

    @NonNull
    public final TextView actionDescText;

    @NonNull
    public final TextView beforePriceText;

    @NonNull
    public final TextView orderPriceText;

    @NonNull
    public final TextView signOrderTypeText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView tempText;

    @NonNull
    public final View lineView;

    private ItemOrderGoodsBinding(@NonNull ConstraintLayout rootLayout,
                                  @NonNull OrderItemView orderItemView,
                                  @NonNull RecyclerView buttonRootRecyclerView,
                                  @NonNull TextView actionDescText,
                                  @NonNull TextView beforePriceText,
                                  @NonNull TextView orderPriceText,
                                  @NonNull TextView signOrderTypeText,
                                  @NonNull TextView statusText,
                                  @NonNull TextView tempText,
                                  @NonNull View lineView) {
        this.rootLayout = rootLayout;
        this.orderItemView = orderItemView;
        this.buttonRootRecyclerView = buttonRootRecyclerView;
        this.actionDescText = actionDescText;
        this.beforePriceText = beforePriceText;
        this.orderPriceText = orderPriceText;
        this.signOrderTypeText = signOrderTypeText;
        this.statusText = statusText;
        this.tempText = tempText;
        this.lineView = lineView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params. A true attachToParent with a null parent throws
        // at addView.
        View root = inflater.inflate(R.layout.item_order_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderGoodsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.item_order;
            // The lookup's result is cast to OrderItemView on assignment. If item_order holds
            // another view class, this throws ClassCastException instead of reporting a missing
            // view.
            OrderItemView orderItemView = ViewBindings.findChildViewById(rootView, id);
            if (orderItemView == null) {
                break missingId;
            }

            id = R.id.rcv_button_root;
            RecyclerView buttonRootRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (buttonRootRecyclerView == null) {
                break missingId;
            }

            id = R.id.tv_action_des;
            TextView actionDescText = ViewBindings.findChildViewById(rootView, id);
            if (actionDescText == null) {
                break missingId;
            }

            id = R.id.tv_before_price;
            TextView beforePriceText = ViewBindings.findChildViewById(rootView, id);
            if (beforePriceText == null) {
                break missingId;
            }

            id = R.id.tv_order_price;
            TextView orderPriceText = ViewBindings.findChildViewById(rootView, id);
            if (orderPriceText == null) {
                break missingId;
            }

            id = R.id.tv_sign_order_type;
            TextView signOrderTypeText = ViewBindings.findChildViewById(rootView, id);
            if (signOrderTypeText == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.tv_temp;
            TextView tempText = ViewBindings.findChildViewById(rootView, id);
            if (tempText == null) {
                break missingId;
            }

            id = R.id.view_line;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            // Every id must be present. Dropping a view from the layout means dropping its field
            // and lookup here too, or bind always throws.
            return new ItemOrderGoodsBinding((ConstraintLayout) rootView, orderItemView,
                    buttonRootRecyclerView, actionDescText, beforePriceText, orderPriceText,
                    signOrderTypeText, statusText, tempText, lineView);
        }
        // The order of checks decides which id the message names: item_order is checked first and
        // view_line last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
