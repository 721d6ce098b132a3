/*
 * Binds a layout with a ConstraintLayout root to a TabLayout and a ViewPager2. inflate builds the
 * tree from the layout resource and passes the root to bind. bind requires both children, checking
 * the tab strip first, and either returns a holder with final fields or throws a
 * NullPointerException naming the first missing id.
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

public final class FragmentOutlineListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabOutline;

  @NonNull
  public final ViewPager2 vpOutline;

  private FragmentOutlineListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabOutline, @NonNull ViewPager2 vpOutline) {
    this.rootView = rootView;
    this.tabOutline = tabOutline;
    this.vpOutline = vpOutline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutlineListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not converted into LayoutParams until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutlineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches, so the returned root is always the layout's root. When
    // attachToParent is true, addView runs afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_outline_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutlineListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // tab_outline is checked before vp_outline. If both are absent, the message names
      // tab_outline.
      id = R.id.tab_outline;
      TabLayout tabOutline = ViewBindings.findChildViewById(rootView, id);
      if (tabOutline == null) {
        break missingId;
      }

      id = R.id.vp_outline;
      ViewPager2 vpOutline = ViewBindings.findChildViewById(rootView, id);
      if (vpOutline == null) {
        break missingId;
      }

      // The root cast happens after both lookups. A non-ConstraintLayout root throws
      // ClassCastException only once both children are found.
      return new FragmentOutlineListBinding((ConstraintLayout) rootView, tabOutline, vpOutline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
