/*
 * Binds the act_course_rtc_playback layout, a ConstraintLayout root, to five typed views: a
 * TorlevoPlyerView, a back image, a NetworkErrorView, a RecyclerView and a SmartRefreshLayout.
 * Both inflate overloads hand the new tree to bind, which resolves ali_player, iv_back,
 * network_view, rcv_content and smart_refresh in that order. The object is built only after all
 * five resolve; the first miss jumps past the constructor to a NullPointerException that names
 * that id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.common.widget.NetworkErrorView;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlyerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActCourseRtcPlaybackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the TorlevoPlyerView found under ali_player; bind fails if no view has that id.
   */
  @NonNull
  public final TorlevoPlyerView aliPlayer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NetworkErrorView networkView;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private ActCourseRtcPlaybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorlevoPlyerView aliPlayer, @NonNull ImageView ivBack,
      @NonNull NetworkErrorView networkView, @NonNull RecyclerView rcvContent,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.aliPlayer = aliPlayer;
    this.ivBack = ivBack;
    this.networkView = networkView;
    this.rcvContent = rcvContent;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from its XML attributes and is not
   * attached anywhere.
   */
  @NonNull
  public static ActCourseRtcPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCourseRtcPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root and not parent; the manual
    // addView then does the attaching when it is asked for.
    View root = inflater.inflate(R.layout.act_course_rtc_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCourseRtcPlaybackBinding bind(@NonNull View rootView) {
    // Because id changes just before each lookup, a break leaves it at the failed id; if
    // ali_player and iv_back resolve but network_view does not, the message names network_view.
    int id;
    missingId: {
      id = R.id.ali_player;
      // The view under ali_player must be a TorlevoPlyerView, otherwise the assignment throws
      // ClassCastException.
      TorlevoPlyerView aliPlayer = ViewBindings.findChildViewById(rootView, id);
      if (aliPlayer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.network_view;
      NetworkErrorView networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
        break missingId;
      }

      id = R.id.rcv_content;
      RecyclerView rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      return new ActCourseRtcPlaybackBinding((ConstraintLayout) rootView, aliPlayer, ivBack,
          networkView, rcvContent, smartRefresh);
    }
    // Reached only through a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
