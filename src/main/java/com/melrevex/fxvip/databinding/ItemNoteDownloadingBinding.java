/*
 * Binds item_note_downloading, whose root is a SwipeItemLayout, to six fields: a main FrameLayout,
 * a loading ImageView, a rule line, and delete, tips and title TextViews. Callers either inflate
 * through one of the two inflate overloads or pass an already inflated root to bind. Both routes
 * end in bind, which checks the six ids in a fixed order. It returns a binding with every field
 * set, or throws naming the first id it could not find.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.common.commonwidget.SwipeItemLayout;
import com.melrevex.fxvip.R;

public final class ItemNoteDownloadingBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final FrameLayout fmMain;

  @NonNull
  public final ImageView ivNoteLoadingGif;

  @NonNull
  public final View ruleLine;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private ItemNoteDownloadingBinding(@NonNull SwipeItemLayout rootView,
      @NonNull FrameLayout fmMain, @NonNull ImageView ivNoteLoadingGif, @NonNull View ruleLine,
      @NonNull TextView tvDelete, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fmMain = fmMain;
    this.ivNoteLoadingGif = ivNoteLoadingGif;
    this.ruleLine = ruleLine;
    this.tvDelete = tvDelete;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view itself; the check below does that
    // instead, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_note_downloading, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteDownloadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The block exits at the first null, so the order fm_main, iv_note_loading_gif, rule_line,
      // tv_delete, tv_tips, tv_title decides which id is reported when more than one view is
      // missing.
      id = R.id.fm_main;
      FrameLayout fmMain = ViewBindings.findChildViewById(rootView, id);
      if (fmMain == null) {
        break missingId;
      }

      id = R.id.iv_note_loading_gif;
      ImageView ivNoteLoadingGif = ViewBindings.findChildViewById(rootView, id);
      if (ivNoteLoadingGif == null) {
        break missingId;
      }

      id = R.id.rule_line;
      View ruleLine = ViewBindings.findChildViewById(rootView, id);
      if (ruleLine == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views. The cast requires the layout's root to
      // be a SwipeItemLayout.
      return new ItemNoteDownloadingBinding((SwipeItemLayout) rootView, fmMain, ivNoteLoadingGif,
          ruleLine, tvDelete, tvTips, tvTitle);
    }
    // id still holds the id whose lookup returned null, for instance R.id.tv_tips if only that
    // view is absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
