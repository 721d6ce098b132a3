/*
 * Gives typed access to the views of the activity_live_tip_layout layout. inflate builds the view
 * tree from that layout and hands its root to bind, which looks up fourteen child views by id and
 * stores them in final fields of a new instance. bind can also be called on its own for a tree
 * that was inflated elsewhere. Callers use getRoot for the whole tree and the public fields to
 * reach each child. No instance exists unless all fourteen lookups succeed.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.SwitchView;

/**
 * The constructor is private, so instances come only from bind, and every field below is non-null
 * once an object exists.
 */
public final class ActivityLiveTipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final TextView goSetting;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAppInform;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final LinearLayout llSun;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final SwitchView switchAuth;

  @NonNull
  public final TextView tvApp;

  @NonNull
  public final TextView tvBindPublic;

  @NonNull
  public final TextView tvBindWechat;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final View viewLine;

  /**
   * Only stores the references that bind found and runs no lookups or checks itself, so the
   * non-null rule holds only because bind is the sole caller.
   */
  private ActivityLiveTipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTop, @NonNull TextView goSetting, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAppInform, @NonNull LinearLayout llCalendar,
      @NonNull LinearLayout llSun, @NonNull LinearLayout llWechat, @NonNull SwitchView switchAuth,
      @NonNull TextView tvApp, @NonNull TextView tvBindPublic, @NonNull TextView tvBindWechat,
      @NonNull TextView tvCalendar, @NonNull TextView tvWechat, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.goSetting = goSetting;
    this.ivBack = ivBack;
    this.llAppInform = llAppInform;
    this.llCalendar = llCalendar;
    this.llSun = llSun;
    this.llWechat = llWechat;
    this.switchAuth = switchAuth;
    this.tvApp = tvApp;
    this.tvBindPublic = tvBindPublic;
    this.tvBindWechat = tvBindWechat;
    this.tvCalendar = tvCalendar;
    this.tvWechat = tvWechat;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout parameters for the
    // root from parent; adding the root is left to the explicit step below.
    View root = inflater.inflate(R.layout.activity_live_tip_layout, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveTipLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.go_setting;
      TextView goSetting = ViewBindings.findChildViewById(rootView, id);
      if (goSetting == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_app_inform;
      LinearLayout llAppInform = ViewBindings.findChildViewById(rootView, id);
      if (llAppInform == null) {
        break missingId;
      }

      id = R.id.ll_calendar;
      LinearLayout llCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.ll_sun;
      LinearLayout llSun = ViewBindings.findChildViewById(rootView, id);
      if (llSun == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.switch_auth;
      SwitchView switchAuth = ViewBindings.findChildViewById(rootView, id);
      if (switchAuth == null) {
        break missingId;
      }

      id = R.id.tv_app;
      TextView tvApp = ViewBindings.findChildViewById(rootView, id);
      if (tvApp == null) {
        break missingId;
      }

      id = R.id.tv_bind_public;
      TextView tvBindPublic = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPublic == null) {
        break missingId;
      }

      id = R.id.tv_bind_wechat;
      TextView tvBindWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWechat == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      TextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views.
      return new ActivityLiveTipLayoutBinding((ConstraintLayout) rootView, flTop, goSetting, ivBack,
          llAppInform, llCalendar, llSun, llWechat, switchAuth, tvApp, tvBindPublic, tvBindWechat,
          tvCalendar, tvWechat, viewLine);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into a
    // readable name of the form package:id/entry, for example one ending in id/switch_auth when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
