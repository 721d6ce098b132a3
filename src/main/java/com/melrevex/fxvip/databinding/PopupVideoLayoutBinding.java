/*
 * Gives typed references to the ConstraintLayout root of the popup_video_layout layout and to
 * seven views inside it, one of them a TorlevoPlayerSimpleView from the app's widget package. The
 * inflate overloads create the root and pass it to bind, which finds each child by ID in a fixed
 * order. A binding is returned only when all seven are found; the first missing view ends the
 * search and is named in the thrown exception.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerSimpleView;

public final class PopupVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conContent;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVideoClose;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind requires the view with ID video_view to be a TorlevoPlayerSimpleView or a subclass of it.
   */
  @NonNull
  public final TorlevoPlayerSimpleView videoView;

  /**
   * Private: instances come only from bind, after all seven children have been found.
   */
  private PopupVideoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conContent, @NonNull ImageView ivCover,
      @NonNull ImageView ivPlay, @NonNull ImageView ivVideoClose,
      @NonNull TextView tvGo, @NonNull TextView tvTitle,
      @NonNull TorlevoPlayerSimpleView videoView) {
    this.rootView = rootView;
    this.conContent = conContent;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.ivVideoClose = ivVideoClose;
    this.tvGo = tvGo;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only shapes layout params, and addView below
    // attaches it, needing a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is named conContent but the ID searched is R.id.con_conetnt; the layout must use
      // that exact ID, and a miss is reported under that name.
      id = R.id.con_conetnt;
      ConstraintLayout conContent = ViewBindings.findChildViewById(rootView, id);
      if (conContent == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_video_close;
      ImageView ivVideoClose = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoClose == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The found view is assigned to the player type, so a view with this ID of another class
      // fails here with ClassCastException instead of yielding null.
      TorlevoPlayerSimpleView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new PopupVideoLayoutBinding((ConstraintLayout) rootView, conContent, ivCover, ivPlay,
          ivVideoClose, tvGo, tvTitle, videoView);
    }
    // Example: if iv_play is absent, con_conetnt and iv_cover were found, id holds R.id.iv_play,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
