/*
 * Binds the act_privacy_recommend layout, a LinearLayout root with an ImageView, a SwitchButton
 * and a NormalTitleBar, to public fields. Both inflate overloads end in bind, which looks up
 * iv_head, switch_btn_privacy and toolbar in that order. It builds the binding only if all three
 * exist. Otherwise it throws, naming the first ID that failed, so a layout missing both the switch
 * and the toolbar reports only switch_btn_privacy.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.melrevex.fxvip.widget.SwitchButton;

/**
 * {@link androidx.viewbinding.ViewBinding} 类，对应 {@link com.melrevex.fxvip.R.layout#act_privacy_recommend} 布局文件
 */
public final class ActPrivacyRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headImage;

  /**
   * Read from the ID switch_btn_privacy; the view there must be the app's own SwitchButton class,
   * not a framework switch.
   */
  @NonNull
  public final SwitchButton privacySwitch;

  @NonNull
  public final NormalTitleBar toolbar;

  private ActPrivacyRecommendBinding(@NonNull LinearLayout rootView, @NonNull ImageView headImage,
      @NonNull SwitchButton privacySwitch, @NonNull NormalTitleBar toolbar) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.privacySwitch = privacySwitch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPrivacyRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the XML root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPrivacyRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept from the inflater so bind receives the layout root; when it is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.act_privacy_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPrivacyRecommendBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The lookup order decides which ID the error reports when several are missing: id is
    // overwritten before each lookup and the break keeps the value that failed.
    missingId: {
      id = R.id.iv_head;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.switch_btn_privacy;
      SwitchButton privacySwitch = ViewBindings.findChildViewById(rootView, id);
      if (privacySwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NormalTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout holds only for this layout's own root view.
      return new ActPrivacyRecommendBinding((LinearLayout) rootView, headImage, privacySwitch,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
