/*
 * Binds R.layout.fragment_home_manager to typed fields under a ConstraintLayout root: a header
 * held as a nested IncludeFraHomeHeaderBinding, a TabLayout, an InterceptingFrameLayout, a
 * LinearLayout and a ViewPager2. inflate inflates the layout and passes the root to bind, which
 * finds each child by id in field order and throws naming the first one missing. The header is the
 * only view not stored as found. bind takes its root view, wraps it with
 * IncludeFraHomeHeaderBinding.bind, and callers then reach the header's views through homeHeader.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.InterceptingFrameLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the header's own binding rather than a View. Its root is the view found under
   * R.id.home_header.
   */
  @NonNull
  public final IncludeFraHomeHeaderBinding homeHeader;

  @NonNull
  public final TabLayout homeManagerTab;

  @NonNull
  public final InterceptingFrameLayout interceptingFrameLayout;

  @NonNull
  public final LinearLayout llHomeManagerHead;

  @NonNull
  public final ViewPager2 vpHomeManager;

  private FragmentHomeManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeFraHomeHeaderBinding homeHeader, @NonNull TabLayout homeManagerTab,
      @NonNull InterceptingFrameLayout interceptingFrameLayout,
      @NonNull LinearLayout llHomeManagerHead, @NonNull ViewPager2 vpHomeManager) {
    this.rootView = rootView;
    this.homeHeader = homeHeader;
    this.homeManagerTab = homeManagerTab;
    this.interceptingFrameLayout = interceptingFrameLayout;
    this.llHomeManagerHead = llHomeManagerHead;
    this.vpHomeManager = vpHomeManager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent. A true attachToParent needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_home_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeManagerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each lookup sets id first and breaks out on null. The code after the block then turns id
    // into a resource name for the exception.
    missingId: {
      id = R.id.home_header;
      // Looked up as a plain View because only the header's root is needed here. Its typed
      // children come from the nested bind below.
      View homeHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader == null) {
        break missingId;
      }
      // Runs right after the header lookup and before the remaining checks, so id still holds
      // R.id.home_header during this call.
      IncludeFraHomeHeaderBinding binding_homeHeader = IncludeFraHomeHeaderBinding.bind(homeHeader);

      id = R.id.home_manager_tab;
      TabLayout homeManagerTab = ViewBindings.findChildViewById(rootView, id);
      if (homeManagerTab == null) {
        break missingId;
      }

      id = R.id.intercepting_frame_layout;
      InterceptingFrameLayout interceptingFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (interceptingFrameLayout == null) {
        break missingId;
      }

      id = R.id.ll_home_manager_head;
      LinearLayout llHomeManagerHead = ViewBindings.findChildViewById(rootView, id);
      if (llHomeManagerHead == null) {
        break missingId;
      }

      id = R.id.vp_home_manager;
      ViewPager2 vpHomeManager = ViewBindings.findChildViewById(rootView, id);
      if (vpHomeManager == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentHomeManagerBinding((ConstraintLayout) rootView, binding_homeHeader,
          homeManagerTab, interceptingFrameLayout, llHomeManagerHead, vpHomeManager);
    }
    // For example, if only R.id.vp_home_manager is missing, every earlier check passes and the
    // message ends in com.melrevex.fxvip:id/vp_home_manager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
