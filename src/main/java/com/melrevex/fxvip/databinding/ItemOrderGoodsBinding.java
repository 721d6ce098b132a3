/*
 * Binds the goods row of an order list. item_order_goods inflates to a ConstraintLayout holding an
 * OrderItemView, a RecyclerView for buttons, six text views and a divider line. inflate hands the
 * root to bind, which resolves the nine children in a fixed order. It stops at the first missing
 * child and reports its resource name in a NullPointerException. On success the nine views and the
 * root are kept in final fields, so later access needs no further id lookups.
 */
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

public final class ItemOrderGoodsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * The generic lookup result is cast to OrderItemView by the assignment in bind, so a view of
     * another type under R.id.item_order fails with ClassCastException.
     */
    @NonNull
    public final OrderItemView itemOrder;

    /**
     * Found under rcv_button_root; bind only locates it and sets no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView rcvButtonRoot;

    @NonNull
    public final TextView tvActionDes;

    @NonNull
    public final TextView tvBeforePrice;

    @NonNull
    public final TextView tvOrderPrice;

    @NonNull
    public final TextView tvSignOrderType;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTemp;

    @NonNull
    public final View viewLine;

    private ItemOrderGoodsBinding(@NonNull ConstraintLayout rootLayout,
                                  @NonNull OrderItemView itemOrder,
                                  @NonNull RecyclerView rcvButtonRoot,
                                  @NonNull TextView tvActionDes,
                                  @NonNull TextView tvBeforePrice,
                                  @NonNull TextView tvOrderPrice,
                                  @NonNull TextView tvSignOrderType,
                                  @NonNull TextView tvStatus,
                                  @NonNull TextView tvTemp,
                                  @NonNull View viewLine) {
        this.rootLayout = rootLayout;
        this.itemOrder = itemOrder;
        this.rcvButtonRoot = rcvButtonRoot;
        this.tvActionDes = tvActionDes;
        this.tvBeforePrice = tvBeforePrice;
        this.tvOrderPrice = tvOrderPrice;
        this.tvSignOrderType = tvSignOrderType;
        this.tvStatus = tvStatus;
        this.tvTemp = tvTemp;
        this.viewLine = viewLine;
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
        // The parent only supplies LayoutParams here; the add below needs a non-null parent
        // whenever attachToParent is true.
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
        // The checks run in the order item_order, rcv_button_root, tv_action_des, tv_before_price,
        // tv_order_price, tv_sign_order_type, tv_status, tv_temp and view_line. For example, if
        // tv_order_price and tv_status are both absent, id holds R.id.tv_order_price at the fifth
        // check, and only that name appears in the message.
        missingId: {
            id = R.id.item_order;
            OrderItemView itemOrder = ViewBindings.findChildViewById(rootView, id);
            if (itemOrder == null) {
                break missingId;
            }

            id = R.id.rcv_button_root;
            RecyclerView rcvButtonRoot = ViewBindings.findChildViewById(rootView, id);
            if (rcvButtonRoot == null) {
                break missingId;
            }

            id = R.id.tv_action_des;
            TextView tvActionDes = ViewBindings.findChildViewById(rootView, id);
            if (tvActionDes == null) {
                break missingId;
            }

            id = R.id.tv_before_price;
            TextView tvBeforePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvBeforePrice == null) {
                break missingId;
            }

            id = R.id.tv_order_price;
            TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderPrice == null) {
                break missingId;
            }

            id = R.id.tv_sign_order_type;
            TextView tvSignOrderType = ViewBindings.findChildViewById(rootView, id);
            if (tvSignOrderType == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_temp;
            TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvTemp == null) {
                break missingId;
            }

            id = R.id.view_line;
            // view_line is looked up as a plain View, so a view of any type under that id passes.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The root cast runs only after every child has been found.
            return new ItemOrderGoodsBinding((ConstraintLayout) rootView, itemOrder,
                    rcvButtonRoot, tvActionDes, tvBeforePrice, tvOrderPrice,
                    tvSignOrderType, tvStatus, tvTemp, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
