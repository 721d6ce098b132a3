/*
 * Binds a larger layout under a ConstraintLayout root: a MaterialButton, three nested
 * ConstraintLayouts, four ImageViews, a ShapeableImageView, a ScrollView, a Space and six
 * TextViews. bind performs seventeen id lookups in a fixed order, and the constructor only copies
 * the results into public final fields. A binding therefore either holds every view or is never
 * created. Callers get one by inflating the layout through inflate or by handing an already
 * inflated root to bind. They then read the fields directly and use getRoot to reach the root
 * view.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogAddTeacherWechatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDownload;

  /**
   * Like the other fields it is fetched by id alone; bind does not check how the three
   * ConstraintLayouts nest, only that each id exists below the root.
   */
  @NonNull
  public final ConstraintLayout clFirstRoot;

  @NonNull
  public final ConstraintLayout clSecondRoot;

  @NonNull
  public final ConstraintLayout clThirdRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSecondIntroduction;

  @NonNull
  public final ImageView ivThirdIntroduction;

  @NonNull
  public final ImageView ivTopDecoration;

  /**
   * Declared as ShapeableImageView, so the view with id iv_wechat must be that class or a
   * subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivWechat;

  /**
   * Held as a direct reference even though it is a container; views inside it still get their own
   * fields, because each lookup searches the full subtrees under the root.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Space is the androidx.legacy class, not android.widget.Space, so the layout must use that
   * class for space_content_top or the cast in bind fails.
   */
  @NonNull
  public final Space spaceContentTop;

  @NonNull
  public final TextView tvFirstSign;

  @NonNull
  public final TextView tvFirstTitle;

  @NonNull
  public final TextView tvSecondSign;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvThirdSign;

  @NonNull
  public final TextView tvThirdTitle;

  /**
   * Parameter order matches both the field order and the argument list in bind. Many parameters
   * share a type, so reordering one list without the others would swap views with no compile
   * error.
   */
  private DialogAddTeacherWechatBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDownload, @NonNull ConstraintLayout clFirstRoot,
      @NonNull ConstraintLayout clSecondRoot, @NonNull ConstraintLayout clThirdRoot,
      @NonNull ImageView ivClose, @NonNull ImageView ivSecondIntroduction,
      @NonNull ImageView ivThirdIntroduction, @NonNull ImageView ivTopDecoration,
      @NonNull ShapeableImageView ivWechat, @NonNull ScrollView scrollView,
      @NonNull Space spaceContentTop, @NonNull TextView tvFirstSign, @NonNull TextView tvFirstTitle,
      @NonNull TextView tvSecondSign, @NonNull TextView tvSecondTitle,
      @NonNull TextView tvThirdSign, @NonNull TextView tvThirdTitle) {
    this.rootView = rootView;
    this.buttonDownload = buttonDownload;
    this.clFirstRoot = clFirstRoot;
    this.clSecondRoot = clSecondRoot;
    this.clThirdRoot = clThirdRoot;
    this.ivClose = ivClose;
    this.ivSecondIntroduction = ivSecondIntroduction;
    this.ivThirdIntroduction = ivThirdIntroduction;
    this.ivTopDecoration = ivTopDecoration;
    this.ivWechat = ivWechat;
    this.scrollView = scrollView;
    this.spaceContentTop = spaceContentTop;
    this.tvFirstSign = tvFirstSign;
    this.tvFirstTitle = tvFirstTitle;
    this.tvSecondSign = tvSecondSign;
    this.tvSecondTitle = tvSecondTitle;
    this.tvThirdSign = tvThirdSign;
    this.tvThirdTitle = tvThirdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTeacherWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the XML root's layout params are not applied until the caller adds the view
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTeacherWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout root itself and still gives it
    // LayoutParams for that parent type.
    View root = inflater.inflate(R.layout.dialog_add_teacher_wechat, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTeacherWechatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // Any break leaves this block with id naming the view that failed, which the code after the
    // block reports.
    missingId: {
      // Lookups run alphabetically by id name, and that order decides which missing view is
      // reported when several are absent.
      id = R.id.button_download;
      MaterialButton buttonDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.cl_first_root;
      ConstraintLayout clFirstRoot = ViewBindings.findChildViewById(rootView, id);
      if (clFirstRoot == null) {
        break missingId;
      }

      id = R.id.cl_second_root;
      ConstraintLayout clSecondRoot = ViewBindings.findChildViewById(rootView, id);
      if (clSecondRoot == null) {
        break missingId;
      }

      id = R.id.cl_third_root;
      ConstraintLayout clThirdRoot = ViewBindings.findChildViewById(rootView, id);
      if (clThirdRoot == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_second_introduction;
      ImageView ivSecondIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondIntroduction == null) {
        break missingId;
      }

      id = R.id.iv_third_introduction;
      ImageView ivThirdIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdIntroduction == null) {
        break missingId;
      }

      id = R.id.iv_top_decoration;
      ImageView ivTopDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivTopDecoration == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ShapeableImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space_content_top;
      Space spaceContentTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceContentTop == null) {
        break missingId;
      }

      id = R.id.tv_first_sign;
      TextView tvFirstSign = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstSign == null) {
        break missingId;
      }

      id = R.id.tv_first_title;
      TextView tvFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      id = R.id.tv_second_sign;
      TextView tvSecondSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondSign == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_third_sign;
      TextView tvThirdSign = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdSign == null) {
        break missingId;
      }

      id = R.id.tv_third_title;
      TextView tvThirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdTitle == null) {
        break missingId;
      }

      // All seventeen references are non-null here; a missing one would already have broken out of
      // the block.
      return new DialogAddTeacherWechatBinding((ConstraintLayout) rootView, buttonDownload,
          clFirstRoot, clSecondRoot, clThirdRoot, ivClose, ivSecondIntroduction,
          ivThirdIntroduction, ivTopDecoration, ivWechat, scrollView, spaceContentTop, tvFirstSign,
          tvFirstTitle, tvSecondSign, tvSecondTitle, tvThirdSign, tvThirdTitle);
    }
    // Example: if only tv_third_title is absent, sixteen lookups succeed and the last one breaks,
    // so id is R.id.tv_third_title and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
