/*
 * Gives typed, final references to the ten named children of the quick login layout and to its
 * FrameLayout root. inflate builds the view tree and passes its root to bind, and bind can also be
 * called on its own for a tree that already exists. bind looks up every child by id and builds the
 * binding only when all of them are present. The first missing child ends the search with an
 * exception that names its id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.PhoneEditText;

public final class ActivityQuickLoginLayoutBinding implements ViewBinding {
    @NonNull
    public final CheckBox agreementCheckBox;
    @NonNull
    public final TextView agreementText;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final TextView getCodeText;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView loginText;
    @NonNull
    public final PhoneEditText etUsername;
    /**
     * Returned by getRoot as a FrameLayout; bind casts the view it receives, so a layout whose top
     * element is another type fails with ClassCastException.
     */
    private final FrameLayout rootLayout;
    @NonNull
    public final TextView oneKeyLoginText;
    @NonNull
    public final ImageView ivPhoneClear;
    @NonNull
    public final TextView pageNameText;

    /**
     * Private, so every instance comes from bind, which has already rejected null for each
     * argument; the values are stored without further checks.
     */
    private ActivityQuickLoginLayoutBinding(@NonNull FrameLayout rootLayout,
                                            @NonNull CheckBox agreementCheckBox,
                                            @NonNull EditText etCode,
                                            @NonNull PhoneEditText etUsername,
                                            @NonNull ImageView closeImage,
                                            @NonNull ImageView ivPhoneClear,
                                            @NonNull TextView agreementText,
                                            @NonNull TextView getCodeText,
                                            @NonNull TextView loginText,
                                            @NonNull TextView oneKeyLoginText,
                                            @NonNull TextView pageNameText) {
        this.rootLayout = rootLayout;
        this.agreementCheckBox = agreementCheckBox;
        this.etCode = etCode;
        this.etUsername = etUsername;
        this.closeImage = closeImage;
        this.ivPhoneClear = ivPhoneClear;
        this.agreementText = agreementText;
        this.getCodeText = getCodeText;
        this.loginText = loginText;
        this.oneKeyLoginText = oneKeyLoginText;
        this.pageNameText = pageNameText;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityQuickLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and is not attached, so
        // the caller must place getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQuickLoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, even when asked to; parent is still passed so the root
        // gets layout params from it, and the addView below does any attaching.
        View view = inflater.inflate(R.layout.activity_quick_login_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityQuickLoginLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block to the throw below, with id still set
        // to the id that failed; the return inside is reached only when all ten lookups succeed.
        missingId:
        {
            // Ids are tried in alphabetical order of their names and the first null stops the
            // search, so only the first missing view is reported. For example, if tv_login and
            // tv_page_name were both absent, the seven earlier lookups would succeed and the error
            // would name tv_login.
            id = R.id.cb_agreement;
            CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (agreementCheckBox == null) break missingId;
            id = R.id.et_code;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) break missingId;
            id = R.id.et_username;
            PhoneEditText etUsername = ViewBindings.findChildViewById(rootView, id);
            if (etUsername == null) break missingId;
            id = R.id.iv_close;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) break missingId;
            id = R.id.iv_phone_clear;
            ImageView ivPhoneClear = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoneClear == null) break missingId;
            id = R.id.tv_agreement;
            TextView agreementText = ViewBindings.findChildViewById(rootView, id);
            if (agreementText == null) break missingId;
            id = R.id.tv_get_code;
            TextView getCodeText = ViewBindings.findChildViewById(rootView, id);
            if (getCodeText == null) break missingId;
            id = R.id.tv_login;
            TextView loginText = ViewBindings.findChildViewById(rootView, id);
            if (loginText == null) break missingId;
            id = R.id.tv_one_key_login;
            TextView oneKeyLoginText = ViewBindings.findChildViewById(rootView, id);
            if (oneKeyLoginText == null) break missingId;
            id = R.id.tv_page_name;
            TextView pageNameText = ViewBindings.findChildViewById(rootView, id);
            if (pageNameText == null) break missingId;

            return new ActivityQuickLoginLayoutBinding((FrameLayout) rootView, agreementCheckBox, etCode, etUsername, closeImage, ivPhoneClear, agreementText, getCodeText, loginText, oneKeyLoginText, pageNameText);
        }
        // Turns the numeric id into its full resource name, which ends in id/ followed by the id's
        // name, for use in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
