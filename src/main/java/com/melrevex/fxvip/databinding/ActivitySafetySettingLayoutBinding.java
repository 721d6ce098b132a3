/*
 * Holds typed references to the nine views of the safety-setting layout, two of them MineItemView
 * rows and one a title bar, plus its ConstraintLayout root. Instances come only from bind, reached
 * directly or through inflate, which builds the layout first. bind finds each view by id in a
 * fixed order and builds the object only when all nine are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.MineItemView;
import com.melrevex.fxvip.widget.NormalTitleBar;

public final class ActivitySafetySettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  /**
   * minePassword and minePhone are both MineItemView, so the views under mine_password and
   * mine_phone must be of that class, or the typed lookup throws a ClassCastException.
   */
  @NonNull
  public final MineItemView minePassword;

  @NonNull
  public final MineItemView minePhone;

  @NonNull
  public final NormalTitleBar toolbar;

  @NonNull
  public final TextView tvBindSetting;

  @NonNull
  public final TextView tvLogOff;

  @NonNull
  public final TextView tvQqBind;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWechatBind;

  /**
   * Private, so every instance has passed the full set of checks in bind.
   */
  private ActivitySafetySettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTop, @NonNull MineItemView minePassword,
      @NonNull MineItemView minePhone, @NonNull NormalTitleBar toolbar,
      @NonNull TextView tvBindSetting, @NonNull TextView tvLogOff, @NonNull TextView tvQqBind,
      @NonNull TextView tvTip, @NonNull TextView tvWechatBind) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.minePassword = minePassword;
    this.minePhone = minePhone;
    this.toolbar = toolbar;
    this.tvBindSetting = tvBindSetting;
    this.tvLogOff = tvLogOff;
    this.tvQqBind = tvQqBind;
    this.tvTip = tvTip;
    this.tvWechatBind = tvWechatBind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root bind received, narrowed to ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivitySafetySettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafetySettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; with a non-null parent it still creates LayoutParams of the
    // parent's type for the root, and attaching is done below.
    View root = inflater.inflate(R.layout.activity_safety_setting_layout, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafetySettingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are absent. Example:
      // ll_top, mine_password and mine_phone found but toolbar absent, so id is R.id.toolbar at
      // the break and the message names toolbar.
      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.mine_password;
      MineItemView minePassword = ViewBindings.findChildViewById(rootView, id);
      if (minePassword == null) {
        break missingId;
      }

      id = R.id.mine_phone;
      MineItemView minePhone = ViewBindings.findChildViewById(rootView, id);
      if (minePhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NormalTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bind_setting;
      TextView tvBindSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvBindSetting == null) {
        break missingId;
      }

      id = R.id.tv_log_off;
      TextView tvLogOff = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOff == null) {
        break missingId;
      }

      id = R.id.tv_qq_bind;
      TextView tvQqBind = ViewBindings.findChildViewById(rootView, id);
      if (tvQqBind == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_wechat_bind;
      TextView tvWechatBind = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatBind == null) {
        break missingId;
      }

      // The root is cast after every lookup succeeds, so a non-ConstraintLayout root that holds
      // all nine ids fails with a ClassCastException here.
      return new ActivitySafetySettingLayoutBinding((ConstraintLayout) rootView, llTop,
          minePassword, minePhone, toolbar, tvBindSetting, tvLogOff, tvQqBind, tvTip,
          tvWechatBind);
    }
    // getResourceName turns the failing int id into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
