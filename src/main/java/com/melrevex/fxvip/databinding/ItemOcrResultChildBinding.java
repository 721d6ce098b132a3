/*
 * Binds the item_ocr_result_child layout to its two required TextViews, tv_num and tv_title, under
 * a ConstraintLayout root. inflate inflates the layout, optionally attaches it and calls bind.
 * bind resolves tv_num then tv_title and builds the binding only when both exist. Otherwise it
 * throws NullPointerException naming the first ID that is missing.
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

public final class ItemOcrResultChildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so only bind creates instances, after both views are known to be non-null. tvNum
     * and tvTitle share a type, so their order must match the call in bind.
     */
    private ItemOcrResultChildBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNum,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvNum = tvNum;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOcrResultChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOcrResultChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value for bind. parent supplies layout
        // params and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_ocr_result_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOcrResultChildBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one's ID is reported.
        int id;
        // A failed lookup breaks past the return with id left at that ID. If both views are
        // absent, tv_num is reported because it is tried first.
        missingId: {
            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            // Reached only when tv_num was found. The result is cast to TextView at the
            // assignment.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after both lookups succeed.
            return new ItemOcrResultChildBinding((ConstraintLayout) rootView, tvNum, tvTitle);
        }
        // id names the failed lookup; getResourceName renders it as package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
