/*
 * Binds the fragment_vip layout, a ConstraintLayout root holding a header image, a ViewPager2, a
 * TabLayout and a Space. inflate builds the view tree and hands it to bind. bind resolves the four
 * children by ID in order and fails with the resource name of the first one missing. The resulting
 * object only holds the references.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melrevex.fxvip.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivHeadBackground;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final Space spacePageTop;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentVipBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivHeadBackground,
      @NonNull ViewPager2 pager, @NonNull Space spacePageTop, @NonNull TabLayout tabLayout) {
    this.root = root;
    this.ivHeadBackground = ivHeadBackground;
    this.pager = pager;
    this.spacePageTop = spacePageTop;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added to parent afterwards so that
    // bind gets the ConstraintLayout itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order and id is updated before each one, so a break leaves the
      // ID of the view that could not be found.
      id = R.id.iv_head_background;
      ImageView ivHeadBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBackground == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.space_page_top;
      Space spacePageTop = ViewBindings.findChildViewById(rootView, id);
      if (spacePageTop == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Only reached once all four views were found. The root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentVipBinding((ConstraintLayout) rootView, ivHeadBackground, pager,
          spacePageTop, tabLayout);
    }
    // For example, with pager missing, spacePageTop and tabLayout are not searched, and the
    // message ends in the resource name of R.id.pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
