/*
 * Binds R.layout.activity_tour_album to a title bar and a ViewPager2 found by id under the root.
 * inflate creates the tree and calls bind, which builds the binding only if both lookups succeed
 * and otherwise throws a NullPointerException naming the missing id.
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
import com.melrevex.fxvip.widget.NormalTitleBar;

public final class ActivityTourAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NormalTitleBar toolbar;

  @NonNull
  public final ViewPager2 vpAlbum;

  private ActivityTourAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull NormalTitleBar toolbar, @NonNull ViewPager2 vpAlbum) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.vpAlbum = vpAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only supplies layout parameters. Attaching then needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_tour_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourAlbumBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure path can name the missing view.
    int id;
    // With only two lookups, a missing toolbar is reported as toolbar, and the vp_album lookup
    // runs only after toolbar is found.
    missingId: {
      id = R.id.toolbar;
      NormalTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The field name vpAlbum differs from its id vp_album. A failure message names the id,
      // not the field.
      id = R.id.vp_album;
      ViewPager2 vpAlbum = ViewBindings.findChildViewById(rootView, id);
      if (vpAlbum == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means bind works only on a view whose root has that
      // type; any other type fails with a ClassCastException.
      return new ActivityTourAlbumBinding((ConstraintLayout) rootView, toolbar, vpAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
