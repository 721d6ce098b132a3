/*
 * Binds the announcement parent layout: a ViewFlipper child and a LinearLayout root that is also
 * exposed as parentLayout. inflate builds the view and bind resolves the flipper. Because the root
 * is shared, getRoot and parentLayout return the same view.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemHomeAnnouncementParentBinding implements ViewBinding {

    @NonNull
    public final ViewFlipper announcementViewFlipper;

    @NonNull
    public final LinearLayout parentLayout;

    @NonNull
    private final LinearLayout rootView;

    private ItemHomeAnnouncementParentBinding(@NonNull LinearLayout linearLayout, @NonNull ViewFlipper viewFlipper, @NonNull LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.announcementViewFlipper = viewFlipper;
        this.parentLayout = linearLayout2;
    }

    @NonNull
    public static ItemHomeAnnouncementParentBinding bind(@NonNull View view) {
        // announcement_view_flipper is the only required child, and if it is absent the exception
        // names that id's resource name.
        int i = R.id.announcement_view_flipper;
        ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(view, R.id.announcement_view_flipper);
        if (viewFlipper != null) {
            // parentLayout is not looked up by id. The root is passed twice, so rootView and
            // parentLayout refer to one object, and changes made through either affect the same
            // view.
            LinearLayout linearLayout = (LinearLayout) view;
            return new ItemHomeAnnouncementParentBinding(linearLayout, viewFlipper, linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemHomeAnnouncementParentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemHomeAnnouncementParentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is inflated unattached and then added to viewGroup only when z is true, in
        // which case viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.item_home_announcement_parent, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
