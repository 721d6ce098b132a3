/*
 * Gives typed access to the views of the item_service_list layout. inflate creates the layout with
 * a LayoutInflater and hands the fresh root to bind, and bind can also be given a root that is
 * already inflated. bind looks up fourteen required children by id and stops at the first null,
 * throwing with that id's resource name. Only when all fourteen are present does it pass them to
 * the private constructor. The instance keeps the root privately behind getRoot and the children
 * in public final fields that never change.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.ui.course.widget.ServiceListStepTab;

public final class ItemServiceListBinding implements ViewBinding {
  /**
   * bind fills this with a ConstraintLayout cast, so the layout's root element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divideDashLine;

  @NonNull
  public final FrameLayout flProcessRoot;

  @NonNull
  public final ImageView ivDetailTip;

  @NonNull
  public final ImageView ivInfoCardBackground;

  @NonNull
  public final ImageView ivScoreSign;

  @NonNull
  public final ImageView ivServiceDecoration;

  @NonNull
  public final ServiceListStepTab serviceTab;

  /**
   * This Space comes from androidx.legacy.widget, not android.widget, and bind's lookup is cast to
   * that class.
   */
  @NonNull
  public final Space spaceNameTop;

  @NonNull
  public final Space spaceScoreTop;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDetailTip;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvStudentProvince;

  @NonNull
  public final TextView tvStudentScore;

  private ItemServiceListBinding(@NonNull ConstraintLayout rootView, @NonNull View divideDashLine,
      @NonNull FrameLayout flProcessRoot, @NonNull ImageView ivDetailTip,
      @NonNull ImageView ivInfoCardBackground, @NonNull ImageView ivScoreSign,
      @NonNull ImageView ivServiceDecoration, @NonNull ServiceListStepTab serviceTab,
      @NonNull Space spaceNameTop, @NonNull Space spaceScoreTop, @NonNull TextView tvCourseName,
      @NonNull TextView tvDetailTip, @NonNull TextView tvStudentName,
      @NonNull TextView tvStudentProvince, @NonNull TextView tvStudentScore) {
    this.rootView = rootView;
    this.divideDashLine = divideDashLine;
    this.flProcessRoot = flProcessRoot;
    this.ivDetailTip = ivDetailTip;
    this.ivInfoCardBackground = ivInfoCardBackground;
    this.ivScoreSign = ivScoreSign;
    this.ivServiceDecoration = ivServiceDecoration;
    this.serviceTab = serviceTab;
    this.spaceNameTop = spaceNameTop;
    this.spaceScoreTop = spaceScoreTop;
    this.tvCourseName = tvCourseName;
    this.tvDetailTip = tvDetailTip;
    this.tvStudentName = tvStudentName;
    this.tvStudentProvince = tvStudentProvince;
    this.tvStudentScore = tvStudentScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; without a parent the inflater cannot apply the root's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the new root, which bind needs;
    // passing the parent still lets it provide layout params before any manual addView.
    View root = inflater.inflate(R.layout.item_service_list, parent, false);
    // parent may be null only while attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById result is assigned to a typed local, so a view with the right id but
   * another class throws ClassCastException instead of breaking out; divideDashLine is typed as
   * plain View and accepts any view class.
   */
  @NonNull
  public static ItemServiceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Every null check breaks out here to reach the throw; otherwise the only way past the block
    // is the return at its end.
    missingId: {
      id = R.id.divide_dash_line;
      View divideDashLine = ViewBindings.findChildViewById(rootView, id);
      if (divideDashLine == null) {
        break missingId;
      }

      id = R.id.fl_process_root;
      FrameLayout flProcessRoot = ViewBindings.findChildViewById(rootView, id);
      if (flProcessRoot == null) {
        break missingId;
      }

      id = R.id.iv_detail_tip;
      ImageView ivDetailTip = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailTip == null) {
        break missingId;
      }

      id = R.id.iv_info_card_background;
      ImageView ivInfoCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoCardBackground == null) {
        break missingId;
      }

      id = R.id.iv_score_sign;
      ImageView ivScoreSign = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreSign == null) {
        break missingId;
      }

      id = R.id.iv_service_decoration;
      ImageView ivServiceDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceDecoration == null) {
        break missingId;
      }

      // serviceTab is found and cast the same way as the framework views.
      id = R.id.service_tab;
      ServiceListStepTab serviceTab = ViewBindings.findChildViewById(rootView, id);
      if (serviceTab == null) {
        break missingId;
      }

      id = R.id.space_name_top;
      Space spaceNameTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceNameTop == null) {
        break missingId;
      }

      id = R.id.space_score_top;
      Space spaceScoreTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceScoreTop == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_detail_tip;
      TextView tvDetailTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTip == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tv_student_province;
      TextView tvStudentProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentProvince == null) {
        break missingId;
      }

      id = R.id.tv_student_score;
      TextView tvStudentScore = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentScore == null) {
        break missingId;
      }

      // For instance, with all fourteen present but a FrameLayout as root, this cast throws
      // ClassCastException, not the missing-view NullPointerException.
      return new ItemServiceListBinding((ConstraintLayout) rootView, divideDashLine, flProcessRoot,
          ivDetailTip, ivInfoCardBackground, ivScoreSign, ivServiceDecoration, serviceTab,
          spaceNameTop, spaceScoreTop, tvCourseName, tvDetailTip, tvStudentName, tvStudentProvince,
          tvStudentScore);
    }
    // id still holds the failing lookup; if only iv_service_decoration were absent, five lookups
    // pass and the message ends in id/iv_service_decoration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
