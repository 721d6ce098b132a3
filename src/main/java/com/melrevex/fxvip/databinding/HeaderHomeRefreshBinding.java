/*
 * Binds header_home_refresh by inflating it straight into a parent the caller supplies, so the
 * binding's root is that parent and not a view the layout created. bind then requires an ImageView
 * with ID iv_animator beneath it.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class HeaderHomeRefreshBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final ImageView ivAnimator;

  private HeaderHomeRefreshBinding(@NonNull View root, @NonNull ImageView ivAnimator) {
    this.root = root;
    this.ivAnimator = ivAnimator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static HeaderHomeRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the parent does two jobs here: it is both the inflation target
    // and the root that bind receives.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent when parent is non-null,
    // which is why this overload offers no attachToParent choice.
    inflater.inflate(R.layout.header_home_refresh, parent);
    return bind(parent);
  }

  @NonNull
  public static HeaderHomeRefreshBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_animator;
      ImageView ivAnimator = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimator == null) {
        break missingId;
      }

      return new HeaderHomeRefreshBinding(rootView, ivAnimator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
