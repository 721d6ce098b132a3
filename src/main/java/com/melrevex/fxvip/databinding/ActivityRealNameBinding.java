/*
 * Collects typed, final references to nine children of the real-name layout, two of them project
 * widgets, alongside its ConstraintLayout root. Instances come from inflate, which inflates the
 * layout and then calls bind on its root, or from bind called directly on an existing tree. bind
 * fetches each child by id and throws as soon as one is not found, naming that id, so a binding it
 * returns holds no null view.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.ui.course.widget.DisabledNoTouchEditTextView;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.google.android.material.button.MaterialButton;

public final class ActivityRealNameBinding implements ViewBinding {
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final TextView identityCardTitleText;
    @NonNull
    public final EditText realNameEditText;
    @NonNull
    public final DisabledNoTouchEditTextView identityCardEditText;
    @NonNull
    public final TextView realNameTipText;
    @NonNull
    public final ImageView showHideIdCardImage;
    @NonNull
    public final NormalTitleBar titleBar;
    @NonNull
    public final MaterialButton unbindButton;
    @NonNull
    public final TextView realNameTitleText;
    /**
     * Exposed only through getRoot; it is the view passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Parameter order must match the call at the end of bind; several parameters share a type, so
     * a swap would still compile and bind the wrong views.
     */
    private ActivityRealNameBinding(@NonNull ConstraintLayout rootLayout,
                                    @NonNull MaterialButton primaryButton,
                                    @NonNull MaterialButton unbindButton,
                                    @NonNull DisabledNoTouchEditTextView identityCardEditText,
                                    @NonNull TextView identityCardTitleText,
                                    @NonNull EditText realNameEditText,
                                    @NonNull ImageView showHideIdCardImage,
                                    @NonNull NormalTitleBar titleBar,
                                    @NonNull TextView realNameTipText,
                                    @NonNull TextView realNameTitleText) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.unbindButton = unbindButton;
        this.identityCardEditText = identityCardEditText;
        this.identityCardTitleText = identityCardTitleText;
        this.realNameEditText = realNameEditText;
        this.showHideIdCardImage = showHideIdCardImage;
        this.titleBar = titleBar;
        this.realNameTipText = realNameTipText;
        this.realNameTitleText = realNameTitleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attaching, so the caller adds getRoot to the
        // screen.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater only reads layout params from parent; any attaching happens
        // in the next step.
        View view = inflater.inflate(R.layout.activity_real_name, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent set to true throws NullPointerException
            // here.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityRealNameBinding bind(@NonNull View rootView) {
        int id;
        // The label gives one exit for every failed lookup: break skips the return and lands on
        // the throw, with id naming the view that was not found.
        missingId:
        {
            // Field names do not follow the ids: button becomes primaryButton and toolbar becomes
            // titleBar, so this method is where each layout id is tied to its field.
            id = R.id.button;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) break missingId;
            // Lookups run in alphabetical id order. For example, with both button_unbind and
            // toolbar missing, button succeeds, this lookup fails first, the message names
            // button_unbind, and toolbar is never checked.
            id = R.id.button_unbind;
            MaterialButton unbindButton = ViewBindings.findChildViewById(rootView, id);
            if (unbindButton == null) break missingId;
            // Declared as DisabledNoTouchEditTextView, so a view with this id of another class
            // makes the assignment throw ClassCastException instead of taking the missing-id path.
            id = R.id.et_identity_card;
            DisabledNoTouchEditTextView identityCardEditText = ViewBindings.findChildViewById(rootView, id);
            if (identityCardEditText == null) break missingId;
            id = R.id.et_identity_card_title;
            TextView identityCardTitleText = ViewBindings.findChildViewById(rootView, id);
            if (identityCardTitleText == null) break missingId;
            id = R.id.et_real_name;
            EditText realNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (realNameEditText == null) break missingId;
            id = R.id.iv_show_or_hide_id_card;
            ImageView showHideIdCardImage = ViewBindings.findChildViewById(rootView, id);
            if (showHideIdCardImage == null) break missingId;
            id = R.id.toolbar;
            NormalTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) break missingId;
            id = R.id.tv_real_name_tip;
            TextView realNameTipText = ViewBindings.findChildViewById(rootView, id);
            if (realNameTipText == null) break missingId;
            id = R.id.tv_real_name_title;
            TextView realNameTitleText = ViewBindings.findChildViewById(rootView, id);
            if (realNameTitleText == null) break missingId;

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even after
            // all nine children were found.
            return new ActivityRealNameBinding((ConstraintLayout) rootView, primaryButton, unbindButton, identityCardEditText, identityCardTitleText, realNameEditText, showHideIdCardImage, titleBar, realNameTipText, realNameTitleText);
        }
        // getResourceName yields the full name of the missing id, so the thrown message identifies
        // which view is absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
