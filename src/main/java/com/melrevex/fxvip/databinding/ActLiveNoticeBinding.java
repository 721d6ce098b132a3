/*
 * Binds the act_live_notice layout, a RecyclerView and a title bar under a LinearLayout root. bind
 * checks both ids and either returns the binding or throws naming the missing view.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;

public final class ActLiveNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Taken from the id rcv_content, which the field renames to content.
   */
  @NonNull
  public final RecyclerView content;

  @NonNull
  public final NormalTitleBar toolbar;

  private ActLiveNoticeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView content,
      @NonNull NormalTitleBar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLiveNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLiveNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; it is attached below on request and must then be
    // non-null.
    View root = inflater.inflate(R.layout.act_live_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLiveNoticeBinding bind(@NonNull View rootView) {
    // The list is looked up before the toolbar, so when both are absent the message names
    // rcv_content.
    int id;
    missingId: {
      id = R.id.rcv_content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NormalTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when both lookups returned views.
      return new ActLiveNoticeBinding((LinearLayout) rootView, content, toolbar);
    }
    // Converts the recorded id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
