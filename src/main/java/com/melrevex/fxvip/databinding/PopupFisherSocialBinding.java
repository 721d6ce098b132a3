/*
 * Gives typed access to the popup_fisher_social layout. inflate creates the tree and bind resolves
 * its children. Seven children are looked up by id under the root: a tips text, close and positive
 * images, a custom SocialView, negative and positive texts and a subtitle. The tv_title child is
 * bound as a LinearLayout. rootLayout is not looked up at all; it is the root itself cast to
 * LinearLayout, so it and rootView always hold the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.SocialView;

public final class PopupFisherSocialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupTipsQq;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPositive;

  /**
   * Same object as rootView; bind takes it from the root rather than searching, so no missing-view
   * error can name it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * A custom widget; bind accepts it only if the view under social_view is a SocialView, otherwise
   * the assignment throws ClassCastException.
   */
  @NonNull
  public final SocialView socialView;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Bound as a LinearLayout despite the tv prefix, so the layout must use a LinearLayout under
   * tv_title.
   */
  @NonNull
  public final LinearLayout tvTitle;

  private PopupFisherSocialBinding(@NonNull LinearLayout rootView, @NonNull TextView groupTipsQq,
      @NonNull ImageView ivClose, @NonNull ImageView ivPositive, @NonNull LinearLayout rootLayout,
      @NonNull SocialView socialView, @NonNull TextView tvNegative, @NonNull TextView tvPositive,
      @NonNull TextView tvSubTitle, @NonNull LinearLayout tvTitle) {
    this.rootView = rootView;
    this.groupTipsQq = groupTipsQq;
    this.ivClose = ivClose;
    this.ivPositive = ivPositive;
    this.rootLayout = rootLayout;
    this.socialView = socialView;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFisherSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFisherSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without attaching; addView below attaches only on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_fisher_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFisherSocialBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.group_tips_qq;
      TextView groupTipsQq = ViewBindings.findChildViewById(rootView, id);
      if (groupTipsQq == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_positive;
      ImageView ivPositive = ViewBindings.findChildViewById(rootView, id);
      if (ivPositive == null) {
        break missingId;
      }

      // The root itself, taken without a lookup; findChildViewById would not match the root, so
      // searching for it would always fail.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.social_view;
      SocialView socialView = ViewBindings.findChildViewById(rootView, id);
      if (socialView == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      LinearLayout tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast twice to the same type, once above for rootLayout and once here; both
      // casts succeed or fail together.
      return new PopupFisherSocialBinding((LinearLayout) rootView, groupTipsQq, ivClose, ivPositive,
          rootLayout, socialView, tvNegative, tvPositive, tvSubTitle, tvTitle);
    }
    // Any of the seven looked-up ids can be named here, never root_layout, because that step has
    // no break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
