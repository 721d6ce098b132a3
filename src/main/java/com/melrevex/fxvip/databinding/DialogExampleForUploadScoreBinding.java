/*
 * Binds the dialog_example_for_upload_score layout to typed references for a scrolling text area,
 * a clickable image, a close icon, a divider and a title. Either inflate overload ends in bind,
 * which resolves six child IDs in a fixed order. bind returns a holder only when all six exist,
 * and otherwise throws, naming the first missing ID. The root must be a ConstraintLayout, which is
 * checked only after every child has been found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.ui.service.widget.ClickToOpenDetailImageView;

public final class DialogExampleForUploadScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divideLine;

  /**
   * The lookup type is inferred from ClickToOpenDetailImageView. A plain image view under
   * introduction_1 would throw ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final ClickToOpenDetailImageView introduction1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvTitle;

  private DialogExampleForUploadScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divideLine, @NonNull ClickToOpenDetailImageView introduction1,
      @NonNull ImageView ivClose, @NonNull ScrollView scrollView, @NonNull TextView tvIntroduction,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.introduction1 = introduction1;
    this.ivClose = ivClose;
    this.scrollView = scrollView;
    this.tvIntroduction = tvIntroduction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExampleForUploadScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExampleForUploadScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below and only when asked, so
    // attachToParent true requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_example_for_upload_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExampleForUploadScoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id set to the child that was not found; falling through means
    // all six succeeded.
    missingId: {
      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.introduction_1;
      ClickToOpenDetailImageView introduction1 = ViewBindings.findChildViewById(rootView, id);
      if (introduction1 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens here, after all lookups. A root of another type throws
      // ClassCastException instead of the missing-ID error.
      return new DialogExampleForUploadScoreBinding((ConstraintLayout) rootView, divideLine,
          introduction1, ivClose, scrollView, tvIntroduction, tvTitle);
    }
    // The numeric ID left by the failed step is turned into its resource name, such as
    // scroll_view, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
