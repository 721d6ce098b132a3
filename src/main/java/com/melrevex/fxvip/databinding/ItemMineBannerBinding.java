/*
 * Binds the item_mine_banner layout, a ConstraintLayout root containing one NiceImageView with id
 * iv_content. inflate creates the view and calls bind, which resolves that child and returns the
 * binding, or throws a NullPointerException naming the child when it is absent.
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

import com.melrevex.common.widget.NiceImageView;
import com.melrevex.fxvip.R;

public final class ItemMineBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NiceImageView ivContent;

  private ItemMineBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NiceImageView ivContent) {
    this.rootView = rootView;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root layout params; attaching happens below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_content;
      // The generic lookup returns the found view typed as NiceImageView, so a child with this id
      // of an unrelated type fails with ClassCastException.
      NiceImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      return new ItemMineBannerBinding((ConstraintLayout) rootView, ivContent);
    }
    // id still holds R.id.iv_content, the only lookup in this method, so the message always names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
