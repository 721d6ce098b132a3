/*
 * Binds the include_downloading_bottom layout, a ConstraintLayout root holding two text views, to
 * final fields. Both inflate overloads pass the inflated view to bind. bind checks tv_all_start
 * and then tv_all_stop, and it constructs an instance only when both exist. The layout field and
 * the root are the same view.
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

public final class IncludeDownloadingBottomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView tvAllStart;

    @NonNull
    public final TextView tvAllStop;

    /**
     * bind passes the root view both as rootView and as layout.
     */
    private IncludeDownloadingBottomBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout, @NonNull TextView tvAllStart,
            @NonNull TextView tvAllStop) {
        this.rootView = rootView;
        this.layout = layout;
        this.tvAllStart = tvAllStart;
        this.tvAllStop = tvAllStop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeDownloadingBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeDownloadingBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to create layout params for the root. If attachToParent is true,
        // parent must be non-null since addView is called on it.
        View root = inflater.inflate(R.layout.include_downloading_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeDownloadingBottomBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first child view that is missing.
        int id;
        missingId: {
            // The child search never matches the root, so the root is taken directly by cast. A
            // root that is not a ConstraintLayout throws ClassCastException before any lookup.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.tv_all_start;
            TextView tvAllStart = ViewBindings.findChildViewById(rootView, id);
            if (tvAllStart == null) {
                break missingId;
            }

            // This step is reached only once tv_all_start is found; if tv_all_stop is then absent,
            // id is R.id.tv_all_stop after the break.
            id = R.id.tv_all_stop;
            TextView tvAllStop = ViewBindings.findChildViewById(rootView, id);
            if (tvAllStop == null) {
                break missingId;
            }

            return new IncludeDownloadingBottomBinding((ConstraintLayout) rootView, layout,
                    tvAllStart, tvAllStop);
        }
        // Gives the resource name of the first missing id, such as id/tv_all_stop, for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
