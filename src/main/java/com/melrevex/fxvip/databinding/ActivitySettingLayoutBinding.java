/*
 * Binds the twenty-two child views of the activity_setting_layout layout, whose root is a
 * LinearLayout, to typed final fields. The inflate overloads inflate the layout and pass its root
 * to bind, and bind may also be given a root inflated elsewhere. bind looks each view up by id in
 * a fixed order and stops at the first id it cannot find, throwing a NullPointerException that
 * names it. Otherwise it passes all the views, in constructor order, to the private constructor.
 * Several field names do not follow their ids, so the lookup lines, not the field names, show
 * which layout id backs each field.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.MineItemView;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.melrevex.fxvip.widget.SwitchButton;
import com.melrevex.fxvip.widget.corner.RoundCornerTextView;

/**
 * Instances exist only through bind, because the constructor is private, and every field is final,
 * so a binding never points at a partial set of views.
 */
public final class ActivitySettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHardSoft;

  @NonNull
  public final ConstraintLayout clWechatRoot;

  /**
   * Found by id like every other field, independently of rootView, which is what getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final MineItemView mineCache;

  @NonNull
  public final MineItemView minePassword;

  @NonNull
  public final MineItemView minePhone;

  @NonNull
  public final MineItemView mineVersion;

  @NonNull
  public final TextView otherSettingsTitle;

  /**
   * Both divider lines are typed as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View passwordDivideLine;

  @NonNull
  public final View phoneDivideLine;

  @NonNull
  public final TextView safeSettingsTitle;

  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final SwitchButton switchBtnPlay;

  @NonNull
  public final NormalTitleBar toolbar;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvLogOff;

  /**
   * The only field typed RoundCornerTextView; it comes from tv_logout and is a different view from
   * tvLogOff, which comes from tv_log_off, though the two names differ only in their ending.
   */
  @NonNull
  public final RoundCornerTextView tvLogout;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Named showStateSelectText but filled from tv_show_state_select, unlike the tv-prefixed field
   * names around it.
   */
  @NonNull
  public final TextView showStateSelectText;

  @NonNull
  public final TextView tvStateSwitchSubtitle;

  @NonNull
  public final TextView tvStateSwitchTitle;

  @NonNull
  public final TextView tvWechatBind;

  /**
   * Arguments are positional, with nine TextViews and four MineItemViews among them, so swapping
   * two of one type in the call from bind compiles and binds fields to the wrong views.
   */
  private ActivitySettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHardSoft, @NonNull ConstraintLayout clWechatRoot,
      @NonNull LinearLayout llRoot, @NonNull MineItemView mineCache,
      @NonNull MineItemView minePassword, @NonNull MineItemView minePhone,
      @NonNull MineItemView mineVersion, @NonNull TextView otherSettingsTitle,
      @NonNull View passwordDivideLine, @NonNull View phoneDivideLine,
      @NonNull TextView safeSettingsTitle, @NonNull ScrollView scrollRoot,
      @NonNull SwitchButton switchBtnPlay, @NonNull NormalTitleBar toolbar,
      @NonNull TextView tvAboutUs, @NonNull TextView tvLogOff,
      @NonNull RoundCornerTextView tvLogout, @NonNull TextView tvPrivacy,
      @NonNull TextView showStateSelectText, @NonNull TextView tvStateSwitchSubtitle,
      @NonNull TextView tvStateSwitchTitle, @NonNull TextView tvWechatBind) {
    this.rootView = rootView;
    this.clHardSoft = clHardSoft;
    this.clWechatRoot = clWechatRoot;
    this.llRoot = llRoot;
    this.mineCache = mineCache;
    this.minePassword = minePassword;
    this.minePhone = minePhone;
    this.mineVersion = mineVersion;
    this.otherSettingsTitle = otherSettingsTitle;
    this.passwordDivideLine = passwordDivideLine;
    this.phoneDivideLine = phoneDivideLine;
    this.safeSettingsTitle = safeSettingsTitle;
    this.scrollRoot = scrollRoot;
    this.switchBtnPlay = switchBtnPlay;
    this.toolbar = toolbar;
    this.tvAboutUs = tvAboutUs;
    this.tvLogOff = tvLogOff;
    this.tvLogout = tvLogout;
    this.tvPrivacy = tvPrivacy;
    this.showStateSelectText = showStateSelectText;
    this.tvStateSwitchSubtitle = tvStateSwitchSubtitle;
    this.tvStateSwitchTitle = tvStateSwitchTitle;
    this.tvWechatBind = tvWechatBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater cannot derive layout params for the root; use the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the view is added below instead, and parent is still passed so
    // the root's layout params are built for it.
    View root = inflater.inflate(R.layout.activity_setting_layout, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, otherwise this
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_hard_soft;
      // The lookup result is cast to the declared type on assignment, so a view that exists under
      // this id but is not a ConstraintLayout throws ClassCastException instead of taking the
      // missing-id path.
      ConstraintLayout clHardSoft = ViewBindings.findChildViewById(rootView, id);
      if (clHardSoft == null) {
        break missingId;
      }

      // The field clWechatRoot is filled from the id cl_wechat_root. Renaming either side
      // independently breaks this lookup.
      id = R.id.cl_wechat_root;
      ConstraintLayout clWechatRoot = ViewBindings.findChildViewById(rootView, id);
      if (clWechatRoot == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.mine_cache;
      MineItemView mineCache = ViewBindings.findChildViewById(rootView, id);
      if (mineCache == null) {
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

      id = R.id.mine_version;
      MineItemView mineVersion = ViewBindings.findChildViewById(rootView, id);
      if (mineVersion == null) {
        break missingId;
      }

      id = R.id.other_settings_title;
      TextView otherSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherSettingsTitle == null) {
        break missingId;
      }

      id = R.id.password_divide_line;
      View passwordDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (passwordDivideLine == null) {
        break missingId;
      }

      id = R.id.phone_divide_line;
      View phoneDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (phoneDivideLine == null) {
        break missingId;
      }

      id = R.id.safe_settings_title;
      TextView safeSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (safeSettingsTitle == null) {
        break missingId;
      }

      id = R.id.scroll_root;
      ScrollView scrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollRoot == null) {
        break missingId;
      }

      id = R.id.switch_btn_play;
      SwitchButton switchBtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (switchBtnPlay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The field is named toolbar and holds a NormalTitleBar; ActivitySortLayoutBinding binds the
      // same id to a field named titleBar.
      NormalTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_log_off;
      TextView tvLogOff = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOff == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      RoundCornerTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_show_state_select;
      TextView showStateSelectText = ViewBindings.findChildViewById(rootView, id);
      if (showStateSelectText == null) {
        break missingId;
      }

      id = R.id.tv_state_switch_subtitle;
      TextView tvStateSwitchSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStateSwitchSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_state_switch_title;
      TextView tvStateSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStateSwitchTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat_bind;
      TextView tvWechatBind = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatBind == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise, after all twenty-two lookups succeed; the argument order must match the
      // constructor exactly.
      return new ActivitySettingLayoutBinding((LinearLayout) rootView, clHardSoft, clWechatRoot,
          llRoot, mineCache, minePassword, minePhone, mineVersion, otherSettingsTitle,
          passwordDivideLine, phoneDivideLine, safeSettingsTitle, scrollRoot, switchBtnPlay,
          toolbar, tvAboutUs, tvLogOff, tvLogout, tvPrivacy, showStateSelectText,
          tvStateSwitchSubtitle, tvStateSwitchTitle, tvWechatBind);
    }
    // getResourceName turns the failing id into a package:id/entry string, for example one ending
    // in tv_wechat_bind when only that last view is absent, and the message reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
