/*
 * Binds the item_audio_player_cover_page layout to four children under a ConstraintLayout root: a
 * Guideline, a FitTopImageView, a ShapeableImageView and a Space. Either inflate overload passes
 * the new root to bind. bind resolves the children in declaration order and either returns the
 * populated holder or throws, naming the first id that returned null. Fields are final and never
 * reassigned after construction.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.FitTopImageView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemAudioPlayerCoverPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A Guideline is a ConstraintLayout helper that other views constrain against. Moving it through
   * its layout params shifts every view attached to it.
   */
  @NonNull
  public final Guideline guideLineCoverStart;

  @NonNull
  public final FitTopImageView ivBg;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final Space spaceCoverTop;

  private ItemAudioPlayerCoverPageBinding(@NonNull ConstraintLayout root,
      @NonNull Guideline guideLineCoverStart, @NonNull FitTopImageView ivBg,
      @NonNull ShapeableImageView ivCover, @NonNull Space spaceCoverTop) {
    this.root = root;
    this.guideLineCoverStart = guideLineCoverStart;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.spaceCoverTop = spaceCoverTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAudioPlayerCoverPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioPlayerCoverPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the new root, while the parent still supplies layout
    // parameters. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_audio_player_cover_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioPlayerCoverPageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // Lookups stop at the first null. With iv_bg and space_cover_top both missing, the message
    // names iv_bg.
    missingId: {
      id = R.id.guide_line_cover_start;
      Guideline guideLineCoverStart = ViewBindings.findChildViewById(rootView, id);
      if (guideLineCoverStart == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      FitTopImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // This id is ivCover, while its neighbours use underscore names, so the layout must declare
      // exactly ivCover. A view of a class other than ShapeableImageView under it throws
      // ClassCastException.
      id = R.id.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.space_cover_top;
      Space spaceCoverTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceCoverTop == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout top element.
      return new ItemAudioPlayerCoverPageBinding((ConstraintLayout) rootView, guideLineCoverStart,
          ivBg, ivCover, spaceCoverTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
