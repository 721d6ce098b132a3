/*
 * Binds the item_study_live layout, whose ConstraintLayout root holds an avatar, a living-status
 * image, an SVGA animation view and five text views. inflate creates the tree and bind resolves
 * the eight children by ID in a fixed order. The root is exposed twice, as the private rootView
 * returned by getRoot and as the public rootLayout, and both are the same object. The first child
 * that cannot be found stops binding with a NullPointerException naming its resource.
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

public final class ItemStudyLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of the root taken from the cast in bind; changes made through it also affect getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView livingStatus;

  /**
   * Located at scg_series; the layout element there must be the svgaplayer image view type.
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

  private ItemStudyLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView avatar,
      @NonNull ImageView livingStatus, @NonNull SVGAImageView series,
      @NonNull TextView courseTitle, @NonNull TextView day, @NonNull TextView tag,
      @NonNull TextView teacherName, @NonNull TextView time) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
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
  public static ItemStudyLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps both overloads on the same
    // path through bind; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_study_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyLiveBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a wrong root type fails with ClassCastException before
    // any child is searched.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    int id;
    // id is reassigned ahead of each lookup so the exception reports the first absent view. For
    // example, with iv_avatar and iv_living_status present but scg_series missing, the message
    // ends in id/scg_series and no later IDs are searched.
    missingId: {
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

      // The root is cast again here although rootLayout already holds the same cast reference;
      // both fields end up identical.
      return new ItemStudyLiveBinding((ConstraintLayout) rootView, rootLayout, avatar, livingStatus,
          series, courseTitle, day, tag, teacherName, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
