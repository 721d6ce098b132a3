/*
 * Wraps the popup_payment_modes layout, which has a FrameLayout root, and exposes four of its
 * descendants, among them a RecyclerView. Both inflate overloads route through bind. bind either
 * returns a binding holding all four views or throws, naming the first id it could not find.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class PopupPaymentModesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clickToDismiss;

  @NonNull
  public final LinearLayout popupAnimRoot;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as ImageView, which is the class bind expects under tv_cancel.
   */
  @NonNull
  public final ImageView tvCancel;

  private PopupPaymentModesBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clickToDismiss, @NonNull LinearLayout popupAnimRoot,
      @NonNull RecyclerView recyclerView, @NonNull ImageView tvCancel) {
    this.rootView = rootView;
    this.clickToDismiss = clickToDismiss;
    this.popupAnimRoot = popupAnimRoot;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPaymentModesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPaymentModesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_payment_modes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPaymentModesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.click_to_dismiss;
      // Lookups run in declaration order, and only the first missing view is reported even if
      // several are absent.
      FrameLayout clickToDismiss = ViewBindings.findChildViewById(rootView, id);
      if (clickToDismiss == null) {
        break missingId;
      }

      id = R.id.popup_anim_root;
      LinearLayout popupAnimRoot = ViewBindings.findChildViewById(rootView, id);
      if (popupAnimRoot == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new PopupPaymentModesBinding((FrameLayout) rootView, clickToDismiss, popupAnimRoot,
          recyclerView, tvCancel);
    }
    // getResourceName gives the package-qualified name of the failing id; it throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
