/*
 * Binds the popup_bottom_living_time_select layout to typed fields: a start/end RadioGroup, a
 * TimeSelectView, and cancel, filter, title and close views inside content containers. inflate
 * builds the tree, optionally adds it to a parent, then delegates to bind. bind resolves each
 * child by id in a fixed order and constructs the holder only after all ten lookups succeed.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.time.TimeSelectView;

public final class PopupBottomLivingTimeSelectBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; this layout has no separate public field for
   * the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RadioButton rbEnd;

  @NonNull
  public final RadioButton rbStart;

  @NonNull
  public final RadioGroup rgTime;

  @NonNull
  public final TimeSelectView timeSelect;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, so every field set here is non-null once an instance exists.
   */
  private PopupBottomLivingTimeSelectBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flParent, @NonNull ImageView ivDialogClose,
      @NonNull LinearLayout llContent, @NonNull RadioButton rbEnd, @NonNull RadioButton rbStart,
      @NonNull RadioGroup rgTime, @NonNull TimeSelectView timeSelect, @NonNull TextView tvCancel,
      @NonNull TextView tvFilter, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flParent = flParent;
    this.ivDialogClose = ivDialogClose;
    this.llContent = llContent;
    this.rbEnd = rbEnd;
    this.rbStart = rbStart;
    this.rgTime = rgTime;
    this.timeSelect = timeSelect;
    this.tvCancel = tvCancel;
    this.tvFilter = tvFilter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomLivingTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomLivingTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToParent flag is not passed to the inflater; the root is added afterwards with
    // addView, and a null parent combined with true fails there.
    View root = inflater.inflate(R.layout.popup_bottom_living_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomLivingTimeSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The id assignment comes before each lookup so that after a break the variable still holds
    // the id that failed. Earlier ids are overwritten as each lookup passes.
    missingId: {
      id = R.id.fl_parent;
      FrameLayout flParent = ViewBindings.findChildViewById(rootView, id);
      if (flParent == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rb_end;
      RadioButton rbEnd = ViewBindings.findChildViewById(rootView, id);
      if (rbEnd == null) {
        break missingId;
      }

      id = R.id.rb_start;
      RadioButton rbStart = ViewBindings.findChildViewById(rootView, id);
      if (rbStart == null) {
        break missingId;
      }

      id = R.id.rg_time;
      RadioGroup rgTime = ViewBindings.findChildViewById(rootView, id);
      if (rgTime == null) {
        break missingId;
      }

      // findChildViewById is generic, so if a view with this id exists but is not a
      // TimeSelectView, the assignment throws ClassCastException instead of reaching the null
      // check.
      id = R.id.time_select;
      TimeSelectView timeSelect = ViewBindings.findChildViewById(rootView, id);
      if (timeSelect == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike the subject and type variants, the root is cast only here, after all lookups. A
      // missing child is therefore reported before a wrong root type would be.
      return new PopupBottomLivingTimeSelectBinding((FrameLayout) rootView, flParent, ivDialogClose,
          llContent, rbEnd, rbStart, rgTime, timeSelect, tvCancel, tvFilter, tvTitle);
    }
    // Reached only through a break, so id is always one of the ten required ids. The resource name
    // gives a readable message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
