/*
 * Binds guide_service_introduction_1, a ConstraintLayout containing a FrameLayout, an ImageView
 * and a TextView. Inflation and binding are split, so a view tree inflated elsewhere can go
 * straight to bind. Both routes end in the same ordered ID checks, and the returned object keeps
 * the root and the three children.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class GuideServiceIntroduction1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout flHighLight;

  @NonNull
  public final ImageView ivGuideTip;

  @NonNull
  public final TextView tvVip;

  private GuideServiceIntroduction1Binding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout flHighLight, @NonNull ImageView ivGuideTip, @NonNull TextView tvVip) {
    this.root = root;
    this.flHighLight = flHighLight;
    this.ivGuideTip = ivGuideTip;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuideServiceIntroduction1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned detached, and the layout params declared on
    // its XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideServiceIntroduction1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_service_introduction_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideServiceIntroduction1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so that the break leaves it pointing at the missing view.
      // fl_high_light is checked first, then iv_guide_tip, then tv_vip.
      id = R.id.fl_high_light;
      FrameLayout flHighLight = ViewBindings.findChildViewById(rootView, id);
      if (flHighLight == null) {
        break missingId;
      }

      id = R.id.iv_guide_tip;
      ImageView ivGuideTip = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideTip == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new GuideServiceIntroduction1Binding((ConstraintLayout) rootView, flHighLight,
          ivGuideTip, tvVip);
    }
    // Turns the failing ID into its full resource name, so a layout without tv_vip fails with a
    // message naming that entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
