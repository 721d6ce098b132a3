/*
 * Binds the upgrade header of an order product list. item_order_product_upgrade_head inflates to a
 * ConstraintLayout holding a start guideline, an info image and an info text. bind takes the root
 * as containerLayout first, then resolves the guideline, image and text by id. It builds one
 * instance, or throws a NullPointerException naming the first child not found. rootLayout and
 * containerLayout end up as the same object.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemOrderProductUpgradeHeadBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Same view as rootLayout, since both come from rootView in bind.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    /**
     * A ConstraintLayout Guideline positions other children and draws nothing, but bind still
     * requires it under guide_line_upgrade_text_start.
     */
    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final ImageView upgradeInfoImage;

    @NonNull
    public final TextView upgradeInfoText;

    private ItemOrderProductUpgradeHeadBinding(@NonNull ConstraintLayout rootLayout,
                                               @NonNull ConstraintLayout containerLayout,
                                               @NonNull Guideline startGuideline,
                                               @NonNull ImageView upgradeInfoImage,
                                               @NonNull TextView upgradeInfoText) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.startGuideline = startGuideline;
        this.upgradeInfoImage = upgradeInfoImage;
        this.upgradeInfoText = upgradeInfoText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemOrderProductUpgradeHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderProductUpgradeHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the LayoutParams; attachToParent set to true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.item_order_product_upgrade_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderProductUpgradeHeadBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of another type throws ClassCastException
            // before any missing child can be reported. Every break below follows an assignment to
            // id, so the name lookup after the block always gets a real id.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.guide_line_upgrade_text_start;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.iv_upgrade_info;
            ImageView upgradeInfoImage = ViewBindings.findChildViewById(rootView, id);
            if (upgradeInfoImage == null) {
                break missingId;
            }

            // With the guideline and image present but tv_upgrade_info absent, the block exits
            // here and the message names tv_upgrade_info.
            id = R.id.tv_upgrade_info;
            TextView upgradeInfoText = ViewBindings.findChildViewById(rootView, id);
            if (upgradeInfoText == null) {
                break missingId;
            }

            return new ItemOrderProductUpgradeHeadBinding((ConstraintLayout) rootView,
                    containerLayout, startGuideline, upgradeInfoImage, upgradeInfoText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
