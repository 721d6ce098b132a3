/*
 * Holds typed references to the ten views of the service-detail layout, among them a step tab, a
 * process list and a title bar, with a MotionLayout as root. inflate builds the layout and hands
 * its root to bind; bind can also wrap a tree inflated elsewhere. bind looks each id up in a fixed
 * order, builds the object only when all ten are found, and otherwise throws a
 * NullPointerException naming the first id that was absent.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.ui.course.widget.ServiceListStepTab;
import com.melrevex.fxvip.widget.NormalTitleBar;

public final class ActivityServiceDetailBinding implements ViewBinding {
  /**
   * Typed as MotionLayout, so getRoot hands callers the motion-capable root without a cast.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView ivSign;

  /**
   * Held as plain View, so the lookup accepts any view class under iv_top_background.
   */
  @NonNull
  public final View ivTopBackground;

  /**
   * Held as ConstraintLayout, so the view under ll_student_info must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llStudentInfo;

  @NonNull
  public final RecyclerView rvProcess;

  /**
   * ServiceListStepTab lives in the course widget package; the view under R.id.tab must be of that
   * type, or the typed lookup throws a ClassCastException.
   */
  @NonNull
  public final ServiceListStepTab tab;

  @NonNull
  public final NormalTitleBar titleBar;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvStudentProvince;

  @NonNull
  public final TextView tvStudentScore;

  @NonNull
  public final TextView tvStudentSubject;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private ActivityServiceDetailBinding(@NonNull MotionLayout rootView, @NonNull ImageView ivSign,
      @NonNull View ivTopBackground, @NonNull ConstraintLayout llStudentInfo,
      @NonNull RecyclerView rvProcess, @NonNull ServiceListStepTab tab,
      @NonNull NormalTitleBar titleBar, @NonNull TextView tvCourseName,
      @NonNull TextView tvStudentProvince, @NonNull TextView tvStudentScore,
      @NonNull TextView tvStudentSubject) {
    this.rootView = rootView;
    this.ivSign = ivSign;
    this.ivTopBackground = ivTopBackground;
    this.llStudentInfo = llStudentInfo;
    this.rvProcess = rvProcess;
    this.tab = tab;
    this.titleBar = titleBar;
    this.tvCourseName = tvCourseName;
    this.tvStudentProvince = tvStudentProvince;
    this.tvStudentScore = tvStudentScore;
    this.tvStudentSubject = tvStudentSubject;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams built by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent is passed only so the root gets LayoutParams of the
    // parent's type, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_service_detail, parent, false);
    // When attachToParent is true a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // Checked in this order, so the first absent id is the only one reported. Example: iv_sign
      // and iv_top_background found but ll_student_info absent, so id is R.id.ll_student_info at
      // the break and later ids are not looked up.
      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.iv_top_background;
      View ivTopBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBackground == null) {
        break missingId;
      }

      id = R.id.ll_student_info;
      ConstraintLayout llStudentInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStudentInfo == null) {
        break missingId;
      }

      id = R.id.rv_process;
      RecyclerView rvProcess = ViewBindings.findChildViewById(rootView, id);
      if (rvProcess == null) {
        break missingId;
      }

      id = R.id.tab;
      ServiceListStepTab tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title_bar;
      NormalTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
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

      id = R.id.tv_student_subject;
      TextView tvStudentSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentSubject == null) {
        break missingId;
      }

      // The MotionLayout cast runs after all ten lookups, so a tree whose root is another class
      // fails here with a ClassCastException.
      return new ActivityServiceDetailBinding((MotionLayout) rootView, ivSign, ivTopBackground,
          llStudentInfo, rvProcess, tab, titleBar, tvCourseName, tvStudentProvince, tvStudentScore,
          tvStudentSubject);
    }
    // Reached only through a break, so id is the failing id; getResourceName turns it into a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
