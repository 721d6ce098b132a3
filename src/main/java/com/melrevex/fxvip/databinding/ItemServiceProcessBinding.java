/*
 * Collects typed references to the eleven required views of the item_service_process layout, among
 * them a constraintlayout Group, a FrameLayout and a LinearLayout beside image and text views.
 * inflate builds the layout and passes the root to bind. bind checks each id in a fixed order and
 * stops at the first null with an exception naming it. Otherwise it builds the instance around the
 * root cast to ConstraintLayout. getRoot exposes that root, and the public final fields stay fixed
 * afterwards.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemServiceProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup for fl_service_question_root is cast to LinearLayout, so the layout must declare
   * that id on a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout flServiceQuestionRoot;

  /**
   * A Group is found and stored like any other child view; bind does not treat it differently.
   */
  @NonNull
  public final Group groupTip;

  @NonNull
  public final ImageView ivTipSign;

  @NonNull
  public final ImageView ivUnlockSign;

  @NonNull
  public final FrameLayout processContentRoot;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvProcessName;

  @NonNull
  public final TextView tvProcessStep;

  @NonNull
  public final TextView tvServiceQuestion;

  @NonNull
  public final TextView tvSignExample;

  @NonNull
  public final TextView tvTip;

  /**
   * Reached only from bind once all eleven lookups returned non-null views.
   */
  private ItemServiceProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout flServiceQuestionRoot, @NonNull Group groupTip,
      @NonNull ImageView ivTipSign, @NonNull ImageView ivUnlockSign,
      @NonNull FrameLayout processContentRoot, @NonNull Space spaceBottom,
      @NonNull TextView tvProcessName, @NonNull TextView tvProcessStep,
      @NonNull TextView tvServiceQuestion, @NonNull TextView tvSignExample,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.flServiceQuestionRoot = flServiceQuestionRoot;
    this.groupTip = groupTip;
    this.ivTipSign = ivTipSign;
    this.ivUnlockSign = ivUnlockSign;
    this.processContentRoot = processContentRoot;
    this.spaceBottom = spaceBottom;
    this.tvProcessName = tvProcessName;
    this.tvProcessStep = tvProcessStep;
    this.tvServiceQuestion = tvServiceQuestion;
    this.tvSignExample = tvSignExample;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its layout_ attributes are not applied
    // until a container gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attachToRoot false keeps the returned view as the new root, which
    // bind needs, while still deriving layout params from the parent.
    View root = inflater.inflate(R.layout.item_service_process, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceProcessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The id variable sits outside this block so the throw below can still read which lookup
    // failed.
    missingId: {
      id = R.id.fl_service_question_root;
      LinearLayout flServiceQuestionRoot = ViewBindings.findChildViewById(rootView, id);
      if (flServiceQuestionRoot == null) {
        break missingId;
      }

      id = R.id.group_tip;
      Group groupTip = ViewBindings.findChildViewById(rootView, id);
      if (groupTip == null) {
        break missingId;
      }

      id = R.id.iv_tip_sign;
      ImageView ivTipSign = ViewBindings.findChildViewById(rootView, id);
      if (ivTipSign == null) {
        break missingId;
      }

      id = R.id.iv_unlock_sign;
      ImageView ivUnlockSign = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlockSign == null) {
        break missingId;
      }

      id = R.id.process_content_root;
      FrameLayout processContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (processContentRoot == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_process_name;
      TextView tvProcessName = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessName == null) {
        break missingId;
      }

      id = R.id.tv_process_step;
      TextView tvProcessStep = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessStep == null) {
        break missingId;
      }

      id = R.id.tv_service_question;
      TextView tvServiceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceQuestion == null) {
        break missingId;
      }

      id = R.id.tv_sign_example;
      TextView tvSignExample = ViewBindings.findChildViewById(rootView, id);
      if (tvSignExample == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // All children are present; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      return new ItemServiceProcessBinding((ConstraintLayout) rootView, flServiceQuestionRoot,
          groupTip, ivTipSign, ivUnlockSign, processContentRoot, spaceBottom, tvProcessName,
          tvProcessStep, tvServiceQuestion, tvSignExample, tvTip);
    }
    // For example, if group_tip alone is missing, only fl_service_question_root passes, id holds
    // R.id.group_tip, and the message ends in id/group_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
