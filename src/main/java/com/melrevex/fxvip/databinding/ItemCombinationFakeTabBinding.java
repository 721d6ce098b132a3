/*
 * Holds typed references to the views of the item_combination_fake_tab layout, whose root is a
 * ConstraintLayout. Callers get an instance from inflate, which inflates the layout and hands its
 * root to bind, or from bind directly on a root inflated elsewhere. bind looks up fifteen child
 * views by id in a fixed order and either returns a binding with every field set or throws at the
 * first missing view. After that the object only hands out the stored references and keeps no
 * other state.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot; every public field is final and set once in the constructor.
 */
public final class ItemCombinationFakeTabBinding implements ViewBinding {
    /**
     * The same view that was passed to bind, kept private and exposed only through getRoot as a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View fakeBottomDivide;

    /**
     * A ConstraintLayout Group, so visibility set on it is applied to all the views it references;
     * groupRight works the same way for its own views.
     */
    @NonNull
    public final Group groupLeft;

    @NonNull
    public final Group groupRight;

    @NonNull
    public final ImageView ivLeftBg;

    @NonNull
    public final ImageView ivLeftIcon;

    @NonNull
    public final ImageView ivRightBg;

    @NonNull
    public final ImageView ivRightIcon;

    /**
     * The six Guideline fields are layout anchors with no content of their own, but bind still
     * requires each one, so removing any of them from the layout makes bind throw.
     */
    @NonNull
    public final Guideline lineLeftEnd1;

    @NonNull
    public final Guideline lineLeftEnd2;

    @NonNull
    public final Guideline lineLeftStart;

    @NonNull
    public final Guideline lineRightEnd;

    @NonNull
    public final Guideline lineRightStart1;

    @NonNull
    public final Guideline lineRightStart2;

    @NonNull
    public final TextView tvLeftCourseName;

    @NonNull
    public final TextView tvRightCourseName;

    /**
     * Private, so the only instances are the ones bind builds from non-null lookups; many
     * arguments share a type, so a swapped argument in bind would still compile and bind the wrong
     * view.
     */
    private ItemCombinationFakeTabBinding(@NonNull ConstraintLayout rootView, @NonNull View fakeBottomDivide,
            @NonNull Group groupLeft, @NonNull Group groupRight, @NonNull ImageView ivLeftBg,
            @NonNull ImageView ivLeftIcon, @NonNull ImageView ivRightBg, @NonNull ImageView ivRightIcon,
            @NonNull Guideline lineLeftEnd1, @NonNull Guideline lineLeftEnd2, @NonNull Guideline lineLeftStart,
            @NonNull Guideline lineRightEnd, @NonNull Guideline lineRightStart1, @NonNull Guideline lineRightStart2,
            @NonNull TextView tvLeftCourseName, @NonNull TextView tvRightCourseName) {
        this.rootView = rootView;
        this.fakeBottomDivide = fakeBottomDivide;
        this.groupLeft = groupLeft;
        this.groupRight = groupRight;
        this.ivLeftBg = ivLeftBg;
        this.ivLeftIcon = ivLeftIcon;
        this.ivRightBg = ivRightBg;
        this.ivRightIcon = ivRightIcon;
        this.lineLeftEnd1 = lineLeftEnd1;
        this.lineLeftEnd2 = lineLeftEnd2;
        this.lineLeftStart = lineLeftStart;
        this.lineRightEnd = lineRightEnd;
        this.lineRightStart1 = lineRightStart1;
        this.lineRightStart2 = lineRightStart2;
        this.tvLeftCourseName = tvLeftCourseName;
        this.tvRightCourseName = tvRightCourseName;
    }

    @NonNull
    public static ItemCombinationFakeTabBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so the throw at the end names exactly
        // the view that failed. Lookups run top to bottom and stop at the first miss: if both
        // iv_left_bg and tv_left_course_name are absent, only iv_left_bg is reported.
        int id = R.id.fake_bottom_divide;
        // Searches the views below rootView; each cast that follows throws ClassCastException if
        // the view under that id is of a different type.
        View view = ViewBindings.findChildViewById(rootView, R.id.fake_bottom_divide);
        if (view != null) {
            id = R.id.group_left;
            Group groupLeft = (Group) ViewBindings.findChildViewById(rootView, R.id.group_left);
            if (groupLeft != null) {
                id = R.id.group_right;
                Group groupRight = (Group) ViewBindings.findChildViewById(rootView, R.id.group_right);
                if (groupRight != null) {
                    id = R.id.iv_left_bg;
                    ImageView ivLeftBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_left_bg);
                    if (ivLeftBg != null) {
                        id = R.id.iv_left_icon;
                        ImageView ivLeftIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_left_icon);
                        if (ivLeftIcon != null) {
                            id = R.id.iv_right_bg;
                            ImageView ivRightBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_right_bg);
                            if (ivRightBg != null) {
                                id = R.id.iv_right_icon;
                                ImageView ivRightIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_right_icon);
                                if (ivRightIcon != null) {
                                    id = R.id.line_left_end_1;
                                    Guideline lineLeftEnd1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.line_left_end_1);
                                    if (lineLeftEnd1 != null) {
                                        id = R.id.line_left_end_2;
                                        Guideline lineLeftEnd2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.line_left_end_2);
                                        if (lineLeftEnd2 != null) {
                                            id = R.id.line_left_start;
                                            Guideline lineLeftStart = (Guideline) ViewBindings.findChildViewById(rootView, R.id.line_left_start);
                                            if (lineLeftStart != null) {
                                                id = R.id.line_right_end;
                                                Guideline lineRightEnd = (Guideline) ViewBindings.findChildViewById(rootView, R.id.line_right_end);
                                                if (lineRightEnd != null) {
                                                    id = R.id.line_right_start_1;
                                                    Guideline lineRightStart1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.line_right_start_1);
                                                    if (lineRightStart1 != null) {
                                                        id = R.id.line_right_start_2;
                                                        Guideline lineRightStart2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.line_right_start_2);
                                                        if (lineRightStart2 != null) {
                                                            id = R.id.tv_left_course_name;
                                                            TextView tvLeftCourseName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_left_course_name);
                                                            if (tvLeftCourseName != null) {
                                                                id = R.id.tv_right_course_name;
                                                                TextView tvRightCourseName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_right_course_name);
                                                                if (tvRightCourseName != null) {
                                                                    // The root is cast to ConstraintLayout only here,
                                                                    // after every lookup has succeeded, so a root of
                                                                    // another type fails with ClassCastException rather
                                                                    // than the missing-view error.
                                                                    return new ItemCombinationFakeTabBinding((ConstraintLayout) rootView, view, groupLeft, groupRight, ivLeftBg, ivLeftIcon, ivRightBg, ivRightIcon, lineLeftEnd1, lineLeftEnd2, lineLeftStart, lineRightEnd, lineRightStart1, lineRightStart2, tvLeftCourseName, tvRightCourseName);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, so a partly filled binding is never
        // returned. getResourceName gives the full name; for example, a missing group_left yields
        // "com.melrevex.fxvip:id/group_left".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemCombinationFakeTabBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout parameters of the inflated root are not resolved
        // against any parent and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCombinationFakeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent so it can build layout params for it, but attach is always
        // false here so the call returns the item root that bind needs; attaching is done below
        // instead.
        View root = inflater.inflate(R.layout.item_combination_fake_tab, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so if a view is missing it throws with the root already
        // added to parent.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object that was passed to bind, already cast to ConstraintLayout.
        return this.rootView;
    }
}
