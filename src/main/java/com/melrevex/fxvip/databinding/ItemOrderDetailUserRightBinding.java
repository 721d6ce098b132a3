/*
 * Binds the user-rights item of an order detail screen, a LinearLayout root that contains a
 * ComposeView and a rights header LinearLayout. Both inflate overloads go through bind, which
 * finds compose_view and then ll_detail_rights_header. The root is stored twice, as the private
 * rootLayout and as the public contentLayout. A missing child ends in a NullPointerException
 * naming its id.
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

public final class ItemOrderDetailUserRightBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ComposeView composeView;
    /**
     * Found under ll_detail_rights_header among the root's descendants; unlike contentLayout, it
     * is a separate view from the root.
     */
    @NonNull
    public final LinearLayout rightsHeaderLayout;

    /**
     * Same object as rootLayout, since bind assigns it from rootView without a lookup.
     */
    @NonNull
    public final LinearLayout contentLayout;

    private ItemOrderDetailUserRightBinding(@NonNull LinearLayout rootLayout,
                                            @NonNull ComposeView composeView,
                                            @NonNull LinearLayout rightsHeaderLayout,
                                            @NonNull LinearLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.composeView = composeView;
        this.rightsHeaderLayout = rightsHeaderLayout;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemOrderDetailUserRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderDetailUserRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for LayoutParams; attaching happens below and throws a
        // NullPointerException when attachToParent is true with a null parent.
        View root = inflater.inflate(R.layout.item_order_detail_user_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderDetailUserRightBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // If both children are absent, only compose_view is reported, because it is checked first
        // and the block exits at the first null.
        missingId: {
            id = R.id.compose_view;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }
            id = R.id.ll_detail_rights_header;
            LinearLayout rightsHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightsHeaderLayout == null) {
                break missingId;
            }
            // The cast to LinearLayout comes after both lookups, so a missing child is reported
            // before a wrong root type raises ClassCastException.
            LinearLayout contentLayout = (LinearLayout) rootView;

            return new ItemOrderDetailUserRightBinding((LinearLayout) rootView, composeView, rightsHeaderLayout, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
