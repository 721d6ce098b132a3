/*
 * Wraps an inflated item_downloaded layout rooted in a SwipeItemLayout, exposing a checkbox, a
 * corner icon, a main FrameLayout and four text views. Both inflate methods pass the new tree to
 * bind, which resolves all seven children by id in a fixed order. The private constructor runs
 * only when every lookup succeeds; otherwise bind throws with the name of the first missing id, so
 * a returned binding holds no null views.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.common.commonwidget.SwipeItemLayout;
import com.melrevex.fxvip.R;

public final class ItemDownloadedBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Bound to iv_corner.
   */
  @NonNull
  public final ImageView cornerIcon;

  @NonNull
  public final TextView deleteText;

  /**
   * Bound to fm_main.
   */
  @NonNull
  public final FrameLayout fmMain;

  @NonNull
  public final TextView memoryText;

  /**
   * Bound to tv_number.
   */
  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView titleText;

  /**
   * Four TextView parameters sit side by side here, so callers must pass them by position; a
   * swapped pair compiles and mislabels the views.
   */
  private ItemDownloadedBinding(@NonNull SwipeItemLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView cornerIcon, @NonNull TextView deleteText, @NonNull FrameLayout fmMain,
      @NonNull TextView memoryText, @NonNull TextView numberText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.cornerIcon = cornerIcon;
    this.deleteText = deleteText;
    this.fmMain = fmMain;
    this.memoryText = memoryText;
    this.numberText = numberText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so parent only shapes the layout params; attaching happens in the
    // next step and needs a non-null parent, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_downloaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is checkbox, fm_main, iv_corner, then the tv_ ids. If fm_main and tv_title are both
    // absent, the break happens at fm_main, so only fm_main is reported.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.fm_main;
      FrameLayout fmMain = ViewBindings.findChildViewById(rootView, id);
      if (fmMain == null) {
        break missingId;
      }

      id = R.id.iv_corner;
      ImageView cornerIcon = ViewBindings.findChildViewById(rootView, id);
      if (cornerIcon == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_memory;
      TextView memoryText = ViewBindings.findChildViewById(rootView, id);
      if (memoryText == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a SwipeItemLayout root and throws ClassCastException otherwise; the
      // arguments follow the constructor's order, which differs from the lookup order.
      return new ItemDownloadedBinding((SwipeItemLayout) rootView, checkbox, cornerIcon, deleteText,
          fmMain, memoryText, numberText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
