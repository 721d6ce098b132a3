/*
 * Inflates or binds the popup_confirm_gift_give_up_2 layout, holding its FrameLayout root, a
 * FrameLayout child, a LinearLayout and two text views. The inflate overloads inflate the layout
 * without attaching it and pass the root to bind, which resolves each child id in turn. The first
 * absent id stops binding with a NullPointerException that names it.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class PopupConfirmGiftGiveUp2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clickToDismiss;

  @NonNull
  public final LinearLayout popupAnim;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvGiveUp;

  private PopupConfirmGiftGiveUp2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clickToDismiss, @NonNull LinearLayout popupAnim,
      @NonNull TextView tvContinue, @NonNull TextView tvGiveUp) {
    this.rootView = rootView;
    this.clickToDismiss = clickToDismiss;
    this.popupAnim = popupAnim;
    this.tvContinue = tvContinue;
    this.tvGiveUp = tvGiveUp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupConfirmGiftGiveUp2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupConfirmGiftGiveUp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so bind gets the layout root rather than
    // the parent. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.popup_confirm_gift_give_up_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupConfirmGiftGiveUp2Binding bind(@NonNull View rootView) {
    // Breaking out of the block reports the first view that was not found.
    int id;
    // Checks run click_to_dismiss, popup_anim, tv_continue, tv_give_up, and the first null stops
    // the search.
    missingId: {
      id = R.id.click_to_dismiss;
      // click_to_dismiss is searched among the root's descendants, so it is a separate child, not
      // the root FrameLayout itself.
      FrameLayout clickToDismiss = ViewBindings.findChildViewById(rootView, id);
      if (clickToDismiss == null) {
        break missingId;
      }

      id = R.id.popup_anim;
      LinearLayout popupAnim = ViewBindings.findChildViewById(rootView, id);
      if (popupAnim == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_give_up;
      TextView tvGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveUp == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views; the root must be a FrameLayout for the
      // cast to succeed.
      return new PopupConfirmGiftGiveUp2Binding((FrameLayout) rootView, clickToDismiss, popupAnim,
          tvContinue, tvGiveUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
