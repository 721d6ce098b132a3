/*
 * Gives typed access to the nine child views of the item_study_live1 layout, including an SVGA
 * animation view from the svgaplayer library. The inflate overloads create the tree and delegate
 * to bind. bind resolves every child by ID in a fixed order and builds the holder only if all nine
 * are present. The root is cast to ConstraintLayout only when the holder is built, and
 * livingContent is a separate nested ConstraintLayout found by ID, not the root.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItemStudyLive1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested container looked up at cl_living_content, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout livingContent;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView livingStatus;

  /**
   * Bound to scg_series and typed as the svgaplayer view, so the layout element with that ID must
   * be that class or a subclass for the assignment to hold.
   */
  @NonNull
  public final SVGAImageView series;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final TextView time;

  private ItemStudyLive1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout livingContent, @NonNull ImageView avatar,
      @NonNull ImageView livingStatus, @NonNull SVGAImageView series,
      @NonNull TextView courseTitle, @NonNull TextView day, @NonNull TextView tag,
      @NonNull TextView teacherName, @NonNull TextView time) {
    this.rootView = rootView;
    this.livingContent = livingContent;
    this.avatar = avatar;
    this.livingStatus = livingStatus;
    this.series = series;
    this.courseTitle = courseTitle;
    this.day = day;
    this.tag = tag;
    this.teacherName = teacherName;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyLive1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyLive1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true; the parent argument only
    // shapes its layout parameters, and addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_study_live1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyLive1Binding bind(@NonNull View rootView) {
    int id;
    // Nine lookups share one id variable, so the exception always names the first missing view in
    // this order. For example, if the first six IDs resolve but tv_teacher_name does not, id holds
    // that ID when the block is left and tv_time is skipped.
    missingId: {
      id = R.id.cl_living_content;
      ConstraintLayout livingContent = ViewBindings.findChildViewById(rootView, id);
      if (livingContent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_living_status;
      ImageView livingStatus = ViewBindings.findChildViewById(rootView, id);
      if (livingStatus == null) {
        break missingId;
      }

      id = R.id.scg_series;
      SVGAImageView series = ViewBindings.findChildViewById(rootView, id);
      if (series == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView teacherName = ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root happens only here, after all lookups succeed; a root
      // of another type that has all nine children fails with ClassCastException at this point.
      return new ItemStudyLive1Binding((ConstraintLayout) rootView, livingContent, avatar,
          livingStatus, series, courseTitle, day, tag, teacherName, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
