/*
 * Binds the four views of the user progress layout: an indicator image, an NCEEProgressView, a
 * RoundCornerTextView time-period label and a year-and-province text. inflate inflates the layout
 * without attaching, optionally adds it to the parent, and then calls bind. bind checks the four
 * ids in order and throws a NullPointerException naming the first one missing.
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
import com.melrevex.fxvip.ui.main.widget.NCEEProgressView;
import com.melrevex.fxvip.widget.corner.RoundCornerTextView;

public final class ViewUserNceeProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProgressIndicator;

  @NonNull
  public final NCEEProgressView progressView;

  @NonNull
  public final RoundCornerTextView tvTimePeriod;

  /**
   * Bound to R.id.tv_timeline_year_and_province, even though the field name does not follow that
   * id.
   */
  @NonNull
  public final TextView timelineYearAndProvinceText;

  private ViewUserNceeProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProgressIndicator, @NonNull NCEEProgressView progressView,
      @NonNull RoundCornerTextView tvTimePeriod, @NonNull TextView timelineYearAndProvinceText) {
    this.rootView = rootView;
    this.ivProgressIndicator = ivProgressIndicator;
    this.progressView = progressView;
    this.tvTimePeriod = tvTimePeriod;
    this.timelineYearAndProvinceText = timelineYearAndProvinceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserNceeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserNceeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when asked for, happens on the next
    // line.
    View root = inflater.inflate(R.layout.view_user_ncee_progress, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserNceeProgressBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the error path reports the id that failed.
    int id;
    missingId: {
      id = R.id.iv_progress_indicator;
      ImageView ivProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressIndicator == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // The generic lookup casts to the declared type, so a view with this id but of another class
      // throws ClassCastException here rather than returning null.
      NCEEProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_time_period;
      RoundCornerTextView tvTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePeriod == null) {
        break missingId;
      }

      id = R.id.tv_timeline_year_and_province;
      TextView timelineYearAndProvinceText = ViewBindings.findChildViewById(rootView, id);
      if (timelineYearAndProvinceText == null) {
        break missingId;
      }

      // The root cast comes only after every child has been found, so a wrong root type surfaces
      // last.
      return new ViewUserNceeProgressBinding((ConstraintLayout) rootView, ivProgressIndicator,
          progressView, tvTimePeriod, timelineYearAndProvinceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
