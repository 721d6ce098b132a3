/*
 * Gives typed access to three views of the act_main layout. Either inflate overload builds the
 * layout and calls bind, which finds each view by id in turn and passes them to the private
 * constructor. If any lookup fails, bind throws instead of returning a partly filled binding.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.common.commonwidget.NoScrollViewPager;
import com.melrevex.fxvip.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binds act_main: a LinearLayout root holding the mini player container, the bottom bottomNavigation and
 * a NoScrollViewPager.
 */
public final class ActMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout audioMiniPlayerContainer;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Private; only bind calls it, after all three lookups have succeeded.
   */
  private ActMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout audioMiniPlayerContainer, @NonNull BottomNavigationView bottomNavigation,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.audioMiniPlayerContainer = audioMiniPlayerContainer;
    this.bottomNavigation = bottomNavigation;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false; attaching happens below, and then only with a non-null parent,
    // since addView on null throws NullPointerException.
    View root = inflater.inflate(R.layout.act_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the lookup in progress, so at a break it names the first missing view.
    missingId: {
      id = R.id.audio_mini_player_container;
      FrameLayout audioMiniPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioMiniPlayerContainer == null) {
        break missingId;
      }

      // The field bottomNavigation is filled from the id navigation, so the field name and the
      // layout id differ.
      id = R.id.navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The NoScrollViewPager type comes from the receiving variable; a view with this id of
      // another class throws ClassCastException.
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new ActMainBinding((LinearLayout) rootView, audioMiniPlayerContainer, bottomNavigation,
          viewPager);
    }
    // Example: if navigation is absent, the message ends with a name of the form
    // package:id/navigation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
