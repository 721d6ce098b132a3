/*
 * Wraps an inflated item_downloading layout whose root is a SwipeItemLayout, giving typed access
 * to an action icon, a checkbox, a main FrameLayout, a progress bar, a rule line and four text
 * views. Callers obtain an instance through inflate or bind; inflate only builds the view tree and
 * hands it to bind. bind finds the nine children by id one after another and builds the binding
 * only after all are present. A missing child ends the walk with a NullPointerException naming
 * that id, so every returned binding holds non-null views.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.common.commonwidget.SwipeItemLayout;
import com.melrevex.fxvip.R;

public final class ItemDownloadingBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  /**
   * Bound to iv_action.
   */
  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView deleteText;

  /**
   * Bound to fm_main.
   */
  @NonNull
  public final FrameLayout fmMain;

  @NonNull
  public final TextView memoryText;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Bound to rule_line and typed only as View.
   */
  @NonNull
  public final View ruleLine;

  /**
   * Bound to tv_status.
   */
  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are matched by position; among the four TextView parameters a swap compiles without
   * error, so the order here must agree with the call in bind.
   */
  private ItemDownloadingBinding(@NonNull SwipeItemLayout rootView, @NonNull ImageView actionIcon,
      @NonNull CheckBox checkbox, @NonNull TextView deleteText, @NonNull FrameLayout fmMain,
      @NonNull TextView memoryText, @NonNull ProgressBar progressbar, @NonNull View ruleLine,
      @NonNull TextView statusText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.checkbox = checkbox;
    this.deleteText = deleteText;
    this.fmMain = fmMain;
    this.memoryText = memoryText;
    this.progressbar = progressbar;
    this.ruleLine = ruleLine;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so parent provides layout params without attaching;
    // attachToParent true then adds the view once here, and a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run checkbox, fm_main, iv_action, progressbar, rule_line, then the tv_ ids. If the
    // layout lacks progressbar, id holds R.id.progressbar at the break, and the later ids are
    // never checked.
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

      id = R.id.iv_action;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rule_line;
      View ruleLine = ViewBindings.findChildViewById(rootView, id);
      if (ruleLine == null) {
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

      id = R.id.tv_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a SwipeItemLayout; the argument
      // order follows the constructor, not the lookup sequence.
      return new ItemDownloadingBinding((SwipeItemLayout) rootView, actionIcon, checkbox, deleteText,
          fmMain, memoryText, progressbar, ruleLine, statusText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
