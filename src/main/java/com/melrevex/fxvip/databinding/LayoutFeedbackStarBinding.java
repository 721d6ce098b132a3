/*
 * Wraps layout_feedback_star, a RelativeLayout-rooted layout with five rating images, a
 * LinearLayout and a text view. inflate builds the tree and forwards the root to bind. bind
 * resolves seven ids in field order, throws naming the first one absent, and otherwise passes all
 * seven views to the private constructor. The rating images are kept as five separate fields, so
 * code that needs them as a sequence must gather them itself.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class LayoutFeedbackStarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRating1;

  @NonNull
  public final ImageView ivRating2;

  @NonNull
  public final ImageView ivRating3;

  @NonNull
  public final ImageView ivRating4;

  @NonNull
  public final ImageView ivRating5;

  /**
   * Its id is written llImage, not underscored like the other ids, so the layout must keep that
   * exact id for R.id.llImage to exist.
   */
  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final TextView tvContent;

  private LayoutFeedbackStarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRating1,
      @NonNull ImageView ivRating2, @NonNull ImageView ivRating3, @NonNull ImageView ivRating4,
      @NonNull ImageView ivRating5, @NonNull LinearLayout llImage, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivRating1 = ivRating1;
    this.ivRating2 = ivRating2;
    this.ivRating3 = ivRating3;
    this.ivRating4 = ivRating4;
    this.ivRating5 = ivRating5;
    this.llImage = llImage;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackStarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_feedback_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackStarBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    // Images are checked from iv_rating_1 to iv_rating_5, then llImage and tv_content. For
    // example, if iv_rating_3 and tv_content are both absent, only iv_rating_3 is reported.
    missingId: {
      ImageView ivRating1 = ViewBindings.findChildViewById(rootView, R.id.iv_rating_1);
      if (ivRating1 == null) {
        id = R.id.iv_rating_1;
        break missingId;
      }

      ImageView ivRating2 = ViewBindings.findChildViewById(rootView, R.id.iv_rating_2);
      if (ivRating2 == null) {
        id = R.id.iv_rating_2;
        break missingId;
      }

      ImageView ivRating3 = ViewBindings.findChildViewById(rootView, R.id.iv_rating_3);
      if (ivRating3 == null) {
        id = R.id.iv_rating_3;
        break missingId;
      }

      ImageView ivRating4 = ViewBindings.findChildViewById(rootView, R.id.iv_rating_4);
      if (ivRating4 == null) {
        id = R.id.iv_rating_4;
        break missingId;
      }

      ImageView ivRating5 = ViewBindings.findChildViewById(rootView, R.id.iv_rating_5);
      if (ivRating5 == null) {
        id = R.id.iv_rating_5;
        break missingId;
      }

      LinearLayout llImage = ViewBindings.findChildViewById(rootView, R.id.llImage);
      if (llImage == null) {
        id = R.id.llImage;
        break missingId;
      }

      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        id = R.id.tv_content;
        break missingId;
      }

      // The cast requires a RelativeLayout root and fails with ClassCastException for any other
      // root type.
      return new LayoutFeedbackStarBinding((RelativeLayout) rootView, ivRating1, ivRating2,
          ivRating3, ivRating4, ivRating5, llImage, tvContent);
    }
    // Only a break leads here, so id is set; getResourceName turns it into the full resource name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
