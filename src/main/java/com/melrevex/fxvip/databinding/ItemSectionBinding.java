/*
 * Binds the item_section layout, a ConstraintLayout root with two required text views for speed
 * and type. bind reuses the root itself for the section layout field, so only the two text views
 * are looked up. If either text view is absent, bind throws NullPointerException naming that id.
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
 * 布局文件{@code item_section.xml}的 {@link ViewBinding}, 避免使用
 * findViewById 的方式绑定 view
 */
public final class ItemSectionBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * The same object that getRoot returns; bind fills both from the root view.
     */
    @NonNull
    public final ConstraintLayout sectionLayout;

    @NonNull
    public final TextView speedText;

    @NonNull
    public final TextView typeText;

    private ItemSectionBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout sectionLayout,
            @NonNull TextView speedText,
            @NonNull TextView typeText) {
        this.rootLayout = rootLayout;
        this.sectionLayout = sectionLayout;
        this.speedText = speedText;
        this.typeText = typeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the item root, not the parent, for
        // bind. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSectionBinding bind(@NonNull View rootView) {
        // Assigned only before the two text view lookups, because the section layout needs no
        // lookup; a failure can therefore name only tv_speed or tv_type.
        int id;
        missingId: {
            // The root view itself is also exposed as the section layout.
            ConstraintLayout sectionLayout = (ConstraintLayout) rootView;

            // tv_speed is checked first, so if both text views are absent, it is the one reported.
            id = R.id.tv_speed;
            TextView speedText = ViewBindings.findChildViewById(rootView, id);
            if (speedText == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            // The root is passed twice, once as the root and once as sectionLayout.
            return new ItemSectionBinding((ConstraintLayout) rootView, sectionLayout, speedText,
                    typeText);
        }
        // A missing type view, for instance, yields a message ending in
        // com.melrevex.fxvip:id/tv_type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
