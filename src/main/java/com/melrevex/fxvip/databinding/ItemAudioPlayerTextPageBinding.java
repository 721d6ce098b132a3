/*
 * Binds the item_audio_player_text_page layout to a ComposeView, an ImageView and a
 * NestedScrollView under a FrameLayout root. Both inflate overloads end in bind, which resolves
 * the three children in order. bind builds the holder only when every child is present and
 * otherwise throws, naming the first missing id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemAudioPlayerTextPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * A ComposeView displays nothing until content is set on it, so the holder only provides the
   * host view.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView ivTextBg;

  @NonNull
  public final NestedScrollView textScrollRoot;

  private ItemAudioPlayerTextPageBinding(@NonNull FrameLayout root,
      @NonNull ComposeView composeView, @NonNull ImageView ivTextBg,
      @NonNull NestedScrollView textScrollRoot) {
    this.root = root;
    this.composeView = composeView;
    this.ivTextBg = ivTextBg;
    this.textScrollRoot = textScrollRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAudioPlayerTextPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioPlayerTextPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root rather than the parent. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_audio_player_text_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioPlayerTextPageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // ivTextBg and textScrollRoot are camel-case ids, unlike compose_view, and must match the
      // layout exactly.
      id = R.id.ivTextBg;
      ImageView ivTextBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTextBg == null) {
        break missingId;
      }

      id = R.id.textScrollRoot;
      NestedScrollView textScrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (textScrollRoot == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout, otherwise
      // ClassCastException is thrown.
      return new ItemAudioPlayerTextPageBinding((FrameLayout) rootView, composeView, ivTextBg,
          textScrollRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
