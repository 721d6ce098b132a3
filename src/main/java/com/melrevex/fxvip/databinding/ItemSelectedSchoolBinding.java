/*
 * Binds the item_selected_school layout, a ConstraintLayout root holding a dividing line view and
 * two text views for the school's area and name. bind finds these three views in order and wraps
 * them with the root. If one is missing, it throws NullPointerException naming the first id it
 * could not find.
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

/**
 * 布局文件{@code item_selected_school.xml}的 {@link ViewBinding}, 避免使用 findViewById 的方式绑定 view
 */
public final class ItemSelectedSchoolBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Found by id divide_line and typed as a plain View, so only View methods such as
     * setVisibility are available without a cast.
     */
    @NonNull
    public final View divideLine;

    @NonNull
    public final TextView schoolAreaText;

    @NonNull
    public final TextView schoolNameText;

    /**
     * Private, so instances exist only after bind has checked every view for null.
     */
    private ItemSelectedSchoolBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull View divideLine,
            @NonNull TextView schoolAreaText,
            @NonNull TextView schoolNameText) {
        this.rootLayout = rootLayout;
        this.divideLine = divideLine;
        this.schoolAreaText = schoolAreaText;
        this.schoolNameText = schoolNameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemSelectedSchoolBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes produce no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectedSchoolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the item root for bind instead of the
        // parent.
        View root = inflater.inflate(R.layout.item_selected_school, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectedSchoolBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress, so the failure path can name the missing view.
        int id;
        missingId: {
            id = R.id.divide_line;
            View divideLine = ViewBindings.findChildViewById(rootView, id);
            if (divideLine == null) {
                break missingId;
            }

            id = R.id.tv_school_area;
            TextView schoolAreaText = ViewBindings.findChildViewById(rootView, id);
            if (schoolAreaText == null) {
                break missingId;
            }

            id = R.id.tv_school_name;
            TextView schoolNameText = ViewBindings.findChildViewById(rootView, id);
            if (schoolNameText == null) {
                break missingId;
            }

            // The unchecked cast requires the layout's root to be a ConstraintLayout.
            return new ItemSelectedSchoolBinding((ConstraintLayout) rootView, divideLine,
                    schoolAreaText, schoolNameText);
        }
        // For example, a missing name view gives a message ending in
        // com.melrevex.fxvip:id/tv_school_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
