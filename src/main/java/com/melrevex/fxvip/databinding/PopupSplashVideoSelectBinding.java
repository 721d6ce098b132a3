/*
 * Binds the popup_splash_video_select layout: a FrameLayout root holding a RecyclerView and three
 * TextViews. inflate creates the root and hands it to bind, which looks up each child by ID in
 * order and returns a binding only when all four exist, so the public fields are never null.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class PopupSplashVideoSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTitle;

  private PopupSplashVideoSelectBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rcvContent, @NonNull TextView tvConfirm, @NonNull TextView tvStep,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rcvContent = rcvContent;
    this.tvConfirm = tvConfirm;
    this.tvStep = tvStep;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSplashVideoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSplashVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens in addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_splash_video_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSplashVideoSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before searching, so a break leaves id pointing at the first
    // absent view and no later view is searched.
    missingId: {
      id = R.id.rcv_content;
      RecyclerView rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new PopupSplashVideoSelectBinding((FrameLayout) rootView, rcvContent, tvConfirm,
          tvStep, tvTitle);
    }
    // Example: if tv_step is absent, rcv_content and tv_confirm were found, id holds R.id.tv_step,
    // and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
