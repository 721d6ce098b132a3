/*
 * Holds the views of the item_home_live layout: eight descendants plus the ConstraintLayout root.
 * bind searches the inflated tree for each id in turn and reaches the private constructor only
 * once all eight are found. As a result, every public field is non-null for the life of the
 * binding. The field types come from the assignments in bind, so each id in the layout must be
 * declared with a matching view class.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.MatrixImageView;

public final class ItemHomeLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MatrixImageView because bind assigns the iv_avatar view to that type. If the layout
   * declares a different class under this id, the assignment fails with ClassCastException rather
   * than returning null.
   */
  @NonNull
  public final MatrixImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivStatusLock;

  /**
   * A Lottie animation view; starting, stopping or swapping its animation goes through this field.
   */
  @NonNull
  public final LottieAnimationView lavLiving;

  @NonNull
  public final LinearLayout llStatus;

  /**
   * Named lockedStatus from the locked_status id, unlike its siblings, whose field names keep the
   * ll_, tv_ and iv_ prefixes.
   */
  @NonNull
  public final LinearLayout lockedStatus;

  @NonNull
  public final TextView tvLiveTeacherName;

  @NonNull
  public final TextView tvLockedStatus;

  private ItemHomeLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull MatrixImageView ivAvatar, @NonNull ImageView ivBg, @NonNull ImageView ivStatusLock,
      @NonNull LottieAnimationView lavLiving, @NonNull LinearLayout llStatus,
      @NonNull LinearLayout lockedStatus, @NonNull TextView tvLiveTeacherName,
      @NonNull TextView tvLockedStatus) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivStatusLock = ivStatusLock;
    this.lavLiving = lavLiving;
    this.llStatus = llStatus;
    this.lockedStatus = lockedStatus;
    this.tvLiveTeacherName = tvLiveTeacherName;
    this.tvLockedStatus = tvLockedStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Passing attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_home_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLiveBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups in order, from iv_avatar to tv_locked_status. id is reassigned before each
    // search, so on a break it holds the id that was not found. For example, if only lav_living is
    // absent, the three earlier views are found and the message names lav_living.
    missingId: {
      id = R.id.iv_avatar;
      MatrixImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_status_lock;
      ImageView ivStatusLock = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusLock == null) {
        break missingId;
      }

      id = R.id.lav_living;
      LottieAnimationView lavLiving = ViewBindings.findChildViewById(rootView, id);
      if (lavLiving == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.locked_status;
      LinearLayout lockedStatus = ViewBindings.findChildViewById(rootView, id);
      if (lockedStatus == null) {
        break missingId;
      }

      id = R.id.tv_live_teacher_name;
      TextView tvLiveTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_locked_status;
      TextView tvLockedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLockedStatus == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root cast here throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ItemHomeLiveBinding((ConstraintLayout) rootView, ivAvatar, ivBg, ivStatusLock,
          lavLiving, llStatus, lockedStatus, tvLiveTeacherName, tvLockedStatus);
    }
    // getResourceName converts the failing id into its resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
