/*
 * Binds a layout with a LinearLayout root holding eleven views: a LinearLayout, three ImageViews,
 * a ConstraintLayout, a ProgressBar, a Material TabLayout, three TextViews and a ViewPager2. The
 * inflate overloads create the tree from the layout resource and pass its root to bind. bind looks
 * up each view by id, throws on the first one missing, and otherwise passes all of them to the
 * private constructor. This class only holds references: it sets no listeners, text, adapters or
 * tab-to-pager links.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melrevex.fxvip.R;
import com.google.android.material.tabs.TabLayout;

public final class DialogAudioPlayOutlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout rather than a button widget; the lookup only requires the view with id
   * btnSwitchPlayMode to be a LinearLayout or subclass.
   */
  @NonNull
  public final LinearLayout btnSwitchPlayMode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCourseCover;

  @NonNull
  public final ImageView ivSwitchPlayMode;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabOutline;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseProgress;

  @NonNull
  public final TextView tvSwitchPlayMode;

  @NonNull
  public final ViewPager2 vpOutline;

  /**
   * Arguments arrive from bind in field order; several share a type, so this order and the call in
   * bind must change together.
   */
  private DialogAudioPlayOutlineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnSwitchPlayMode, @NonNull ImageView ivClose,
      @NonNull ImageView ivCourseCover, @NonNull ImageView ivSwitchPlayMode,
      @NonNull ConstraintLayout layoutHeader, @NonNull ProgressBar progressBar,
      @NonNull TabLayout tabOutline, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseProgress, @NonNull TextView tvSwitchPlayMode,
      @NonNull ViewPager2 vpOutline) {
    this.rootView = rootView;
    this.btnSwitchPlayMode = btnSwitchPlayMode;
    this.ivClose = ivClose;
    this.ivCourseCover = ivCourseCover;
    this.ivSwitchPlayMode = ivSwitchPlayMode;
    this.layoutHeader = layoutHeader;
    this.progressBar = progressBar;
    this.tabOutline = tabOutline;
    this.tvCourseName = tvCourseName;
    this.tvCourseProgress = tvCourseProgress;
    this.tvSwitchPlayMode = tvSwitchPlayMode;
    this.vpOutline = vpOutline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioPlayOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params on the XML root are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioPlayOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed, the inflater returns the layout root rather than parent, yet sizes its
    // LayoutParams for the parent type; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_audio_play_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioPlayOutlineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // Breaking from this labeled block skips the return and reaches the error path, with id
    // holding the lookup that failed.
    missingId: {
      // Ids in this layout mix camelCase (btnSwitchPlayMode) and snake_case (layout_header,
      // vp_outline), while all fields are camelCase, so match a field to the layout by the id used
      // here, not by the field name.
      id = R.id.btnSwitchPlayMode;
      LinearLayout btnSwitchPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchPlayMode == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCourseCover;
      ImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.ivSwitchPlayMode;
      ImageView ivSwitchPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchPlayMode == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tab_outline;
      // TabLayout is the Material class; a view of another class with id tab_outline makes the
      // typed assignment throw ClassCastException.
      TabLayout tabOutline = ViewBindings.findChildViewById(rootView, id);
      if (tabOutline == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvCourseProgress;
      TextView tvCourseProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseProgress == null) {
        break missingId;
      }

      id = R.id.tvSwitchPlayMode;
      TextView tvSwitchPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchPlayMode == null) {
        break missingId;
      }

      id = R.id.vp_outline;
      ViewPager2 vpOutline = ViewBindings.findChildViewById(rootView, id);
      if (vpOutline == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another type throws
      // ClassCastException.
      return new DialogAudioPlayOutlineBinding((LinearLayout) rootView, btnSwitchPlayMode, ivClose,
          ivCourseCover, ivSwitchPlayMode, layoutHeader, progressBar, tabOutline, tvCourseName,
          tvCourseProgress, tvSwitchPlayMode, vpOutline);
    }
    // Example: if progress_bar is missing, five lookups succeed, the sixth breaks with id equal to
    // R.id.progress_bar, and the message ends with a name of the form package:id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
