/*
 * Binds a layout with a ConstraintLayout root to a TabLayout and a ViewPager2. inflate builds the
 * view tree from the layout resource and forwards it to bind. bind checks the two children in
 * order and returns an immutable holder only when both exist. Otherwise it throws a
 * NullPointerException whose message ends in the full resource name of the first id not found.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melrevex.fxvip.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentPackageOutlineListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabPackageOutline;

  @NonNull
  public final ViewPager2 vpPackageOutline;

  private FragmentPackageOutlineListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabPackageOutline, @NonNull ViewPager2 vpPackageOutline) {
    this.rootView = rootView;
    this.tabPackageOutline = tabPackageOutline;
    this.vpPackageOutline = vpPackageOutline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackageOutlineListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so no LayoutParams are derived from the root's
    // XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackageOutlineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call, so the root returned is the layout's own root.
    // The manual addView that may follow needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_package_outline_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackageOutlineListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tab_package_outline;
      // The lookup is cast to TabLayout at this assignment. A view with this id but a different
      // class throws ClassCastException instead of taking the missing-view path.
      TabLayout tabPackageOutline = ViewBindings.findChildViewById(rootView, id);
      if (tabPackageOutline == null) {
        break missingId;
      }

      // Reached only when tab_package_outline exists, so a failure at this step names
      // vp_package_outline.
      id = R.id.vp_package_outline;
      ViewPager2 vpPackageOutline = ViewBindings.findChildViewById(rootView, id);
      if (vpPackageOutline == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after both children resolve.
      return new FragmentPackageOutlineListBinding((ConstraintLayout) rootView, tabPackageOutline,
          vpPackageOutline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
