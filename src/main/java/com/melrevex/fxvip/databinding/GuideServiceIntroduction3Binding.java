/*
 * Binds guide_service_introduction_3, a ConstraintLayout root with one required ImageView. inflate
 * produces the tree and calls bind. bind either finds iv_guide_target_tab and wraps it with the
 * root, or throws naming that ID.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class GuideServiceIntroduction3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivGuideTargetTab;

  private GuideServiceIntroduction3Binding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivGuideTargetTab) {
    this.root = root;
    this.ivGuideTargetTab = ivGuideTargetTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuideServiceIntroduction3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideServiceIntroduction3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_service_introduction_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideServiceIntroduction3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same ID is used by GuideServiceIntroduction2Binding. Each binding searches only under
      // the root it is given, so each one resolves the view in its own tree.
      id = R.id.iv_guide_target_tab;
      ImageView ivGuideTargetTab = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideTargetTab == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new GuideServiceIntroduction3Binding((ConstraintLayout) rootView, ivGuideTargetTab);
    }
    // With a single lookup, id can only be R.id.iv_guide_target_tab at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
