/*
 * Binds the image-detail layout. inflate builds the tree, and bind finds the view pager, the title
 * bar and the page-number text under the root, then wraps them in one instance. The root is stored
 * twice, as the private root and as the public container field, so both hold the same
 * ConstraintLayout. A missing child makes bind throw, naming the first absent view.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;

public final class ActivityImageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ViewPager idViewpager;

  @NonNull
  public final NormalTitleBar titleBar;

  @NonNull
  public final TextView tvPage;

  private ActivityImageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ViewPager idViewpager,
      @NonNull NormalTitleBar titleBar, @NonNull TextView tvPage) {
    this.rootView = rootView;
    this.container = container;
    this.idViewpager = idViewpager;
    this.titleBar = titleBar;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The container is the root itself, taken by cast rather than by lookup, so it can never be
      // reported missing. A root of any other type fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run pager, then title bar, then page text. If two of them are missing, only the
      // earlier one is named.
      id = R.id.id_viewpager;
      ViewPager idViewpager = ViewBindings.findChildViewById(rootView, id);
      if (idViewpager == null) {
        break missingId;
      }

      id = R.id.title_bar;
      NormalTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      return new ActivityImageDetailBinding((ConstraintLayout) rootView, container, idViewpager,
          titleBar, tvPage);
    }
    // Reached only through a break, with id naming the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
