/*
 * Wraps the include_politics_brush_toolbar_layout view tree, a RelativeLayout root with eight
 * required children, in an object of typed references. The inflate overloads inflate the layout
 * without attaching it, optionally add it to a parent, and then call bind. bind searches the
 * children one ID at a time in a fixed order and throws for the first one missing. The root is
 * exposed twice, through getRoot and through container, and both refer to the same view.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class IncludePoliticsBrushToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView downloadAnimImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ImageView stepDownloadDotImage;

  /**
   * The same object as rootLayout, because bind fills both from the root view cast to
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView myDownloadText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView stepTitleText;

  /**
   * The view with ID tv_study_search is held as an ImageView. The layout must therefore supply an
   * ImageView or a subclass there, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView studySearchImage;

  private IncludePoliticsBrushToolbarLayoutBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView downloadAnimImage, @NonNull ImageView moreImage,
      @NonNull ImageView stepDownloadDotImage, @NonNull RelativeLayout container,
      @NonNull TextView backText, @NonNull TextView myDownloadText, @NonNull TextView rightText,
      @NonNull TextView stepTitleText, @NonNull ImageView studySearchImage) {
    this.rootLayout = rootLayout;
    this.downloadAnimImage = downloadAnimImage;
    this.moreImage = moreImage;
    this.stepDownloadDotImage = stepDownloadDotImage;
    this.container = container;
    this.backText = backText;
    this.myDownloadText = myDownloadText;
    this.rightText = rightText;
    this.stepTitleText = stepTitleText;
    this.studySearchImage = studySearchImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IncludePoliticsBrushToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePoliticsBrushToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attaching is done separately
    // below, so a null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.include_politics_brush_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePoliticsBrushToolbarLayoutBinding bind(@NonNull View rootView) {
    // id keeps the latest ID searched, so after an early exit from the labeled block it names the
    // missing child.
    int id;
    missingId: {
      id = R.id.iv_download_anim;
      ImageView downloadAnimImage = ViewBindings.findChildViewById(rootView, id);
      if (downloadAnimImage == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.iv_step_download_dot;
      ImageView stepDownloadDotImage = ViewBindings.findChildViewById(rootView, id);
      if (stepDownloadDotImage == null) {
        break missingId;
      }

      // This cast comes after the first three lookups. If any of those children is missing, the
      // missing-view exception is thrown before the root's type is ever checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_back;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.tv_my_download;
      TextView myDownloadText = ViewBindings.findChildViewById(rootView, id);
      if (myDownloadText == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      TextView stepTitleText = ViewBindings.findChildViewById(rootView, id);
      if (stepTitleText == null) {
        break missingId;
      }

      // This is the last lookup, so it runs only when every earlier child was found.
      id = R.id.tv_study_search;
      ImageView studySearchImage = ViewBindings.findChildViewById(rootView, id);
      if (studySearchImage == null) {
        break missingId;
      }

      return new IncludePoliticsBrushToolbarLayoutBinding((RelativeLayout) rootView,
          downloadAnimImage, moreImage, stepDownloadDotImage, container, backText, myDownloadText,
          rightText, stepTitleText, studySearchImage);
    }
    // Converts the numeric ID of the missing child to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
