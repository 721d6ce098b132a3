/*
 * Gives typed access to the act_open_course layout, a ConstraintLayout root holding a TabLayout, a
 * NormalTitleBar and a ViewPager. Both inflate overloads end in bind. bind builds the binding only
 * when all three IDs resolve. Otherwise it throws, naming the first ID that is absent. Callers
 * then use the public fields for the children and getRoot for the whole tree, for example to pass
 * to setContentView.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.google.android.material.tabs.TabLayout;

/**
 * {@link androidx.viewbinding.ViewBinding} 类，对应 {@link com.melrevex.fxvip.R.layout#act_open_course} 布局文件
 */
public final class ActOpenCourseBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot, which narrows the ViewBinding return type
     * from View to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final NormalTitleBar titleBar;

    @NonNull
    public final ViewPager viewPager;

    private ActOpenCourseBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TabLayout tabLayout,
            @NonNull NormalTitleBar titleBar,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActOpenCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater ignores the layout_ attributes of the XML root, and the
        // view is attached to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActOpenCourseBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is always passed to the inflater as false, so the parent only supplies
        // LayoutParams and the returned view is the layout root itself, which bind needs;
        // attaching happens separately below, so passing true needs a non-null parent.
        View root = inflater.inflate(R.layout.act_open_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActOpenCourseBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            NormalTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast succeeds only if rootView is this layout's ConstraintLayout root; binding
            // any other view type throws ClassCastException here.
            return new ActOpenCourseBinding((ConstraintLayout) rootView, tabLayout, titleBar,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
