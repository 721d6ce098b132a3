/*
 * Wraps the login footer: a LinearLayout root holding four text views, one for each login option.
 * Both inflate paths build the tree and pass it to bind. bind resolves the four views in field
 * order and throws at the first absent one, so a built instance always has all four. The binding
 * only holds references; click handling and text live elsewhere.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class IncludeLoginFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pwdLogin;

  @NonNull
  public final TextView qqLogin;

  @NonNull
  public final TextView quickLogin;

  @NonNull
  public final TextView wechatLogin;

  private IncludeLoginFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView pwdLogin,
      @NonNull TextView qqLogin, @NonNull TextView quickLogin, @NonNull TextView wechatLogin) {
    this.rootView = rootView;
    this.pwdLogin = pwdLogin;
    this.qqLogin = qqLogin;
    this.quickLogin = quickLogin;
    this.wechatLogin = wechatLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLoginFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the footer detached, with no parent and so no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoginFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the root is not attached by this call.
    View root = inflater.inflate(R.layout.include_login_footer, parent, false);
    // When attaching, the parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLoginFooterBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_pwd_login;
      // Lookups search beneath the root, so each text view may sit inside nested layouts.
      TextView pwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (pwdLogin == null) {
        break missingId;
      }

      id = R.id.tv_qq_login;
      TextView qqLogin = ViewBindings.findChildViewById(rootView, id);
      if (qqLogin == null) {
        break missingId;
      }

      id = R.id.tv_quick_login;
      TextView quickLogin = ViewBindings.findChildViewById(rootView, id);
      if (quickLogin == null) {
        break missingId;
      }

      id = R.id.tv_wechat_login;
      TextView wechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (wechatLogin == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new IncludeLoginFooterBinding((LinearLayout) rootView, pwdLogin, qqLogin, quickLogin,
          wechatLogin);
    }
    // Reports just the first id that failed. For example, if tv_qq_login and tv_wechat_login are
    // both absent, pwdLogin resolves first and the message names tv_qq_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
