/*
 * Binds the item_service_plan_simulator layout to seven typed view fields. inflate builds the
 * layout and passes its root to bind. bind finds each required child by id in declaration order
 * and throws naming the first one missing. Otherwise it constructs the instance with the root cast
 * to ConstraintLayout, and getRoot then returns that root.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemServicePlanSimulatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divideLine;

  @NonNull
  public final ImageView ivDashLine;

  @NonNull
  public final ImageView ivSimulatorSign;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSee;

  @NonNull
  public final TextView tvSubject;

  private ItemServicePlanSimulatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divideLine, @NonNull ImageView ivDashLine, @NonNull ImageView ivSimulatorSign,
      @NonNull TextView tvMajor, @NonNull TextView tvScore, @NonNull TextView tvSee,
      @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.ivDashLine = ivDashLine;
    this.ivSimulatorSign = ivSimulatorSign;
    this.tvMajor = tvMajor;
    this.tvScore = tvScore;
    this.tvSee = tvSee;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicePlanSimulatorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached and without layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicePlanSimulatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root for bind, not the parent; the
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_service_plan_simulator, parent, false);
    // Requires a non-null parent when true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * divideLine is typed as plain View, so any view with that id passes; the other six locals are
   * cast to ImageView or TextView, and a mismatched class throws ClassCastException.
   */
  @NonNull
  public static ItemServicePlanSimulatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block lets every null check share one throw; reaching the return means all seven
    // views were found.
    missingId: {
      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.iv_dash_line;
      ImageView ivDashLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDashLine == null) {
        break missingId;
      }

      id = R.id.iv_simulator_sign;
      ImageView ivSimulatorSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSimulatorSign == null) {
        break missingId;
      }

      id = R.id.tv_major;
      TextView tvMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvMajor == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      return new ItemServicePlanSimulatorBinding((ConstraintLayout) rootView, divideLine,
          ivDashLine, ivSimulatorSign, tvMajor, tvScore, tvSee, tvSubject);
    }
    // Worked case: if tv_see alone is missing, five lookups pass, id holds R.id.tv_see, and the
    // message ends in id/tv_see.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
