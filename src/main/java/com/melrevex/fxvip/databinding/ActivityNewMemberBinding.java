/*
 * Maps the activity_new_member layout to nineteen typed child-view fields plus its
 * ConstraintLayout root. inflate creates the tree from that layout, optionally adds it to a
 * parent, and hands the root to bind. bind looks up each child by id in a fixed order and calls
 * the private constructor only when all nineteen are found. A failed lookup throws instead of
 * returning, so every public field of an existing instance refers to a view inside the same root
 * tree.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.melrevex.fxvip.widget.SelectSubjectView;

public final class ActivityNewMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etRecentScore;

  @NonNull
  public final ImageView ivArrowAddress;

  @NonNull
  public final ImageView ivArrowYear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llRecentScore;

  @NonNull
  public final RelativeLayout rlProvince;

  @NonNull
  public final RelativeLayout rlYear;

  @NonNull
  public final SelectSubjectView selectSubjectView;

  @NonNull
  public final NestedScrollView svRoot;

  @NonNull
  public final NormalTitleBar toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInfoTip;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvProvinceTitle;

  @NonNull
  public final TextView tvRecentScore;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYearTitle;

  /**
   * Only assigns. The argument order must match the call at the end of bind. Several parameters
   * share a type (eight TextViews, four ImageViews), so a swapped pair would still compile but
   * would attach fields to the wrong views.
   */
  private ActivityNewMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etRecentScore, @NonNull ImageView ivArrowAddress,
      @NonNull ImageView ivArrowYear, @NonNull ImageView ivClose, @NonNull ImageView ivHeader,
      @NonNull LinearLayout llRecentScore, @NonNull RelativeLayout rlProvince,
      @NonNull RelativeLayout rlYear, @NonNull SelectSubjectView selectSubjectView,
      @NonNull NestedScrollView svRoot, @NonNull NormalTitleBar toolbar,
      @NonNull TextView tvCancel, @NonNull TextView tvInfoTip, @NonNull TextView tvProvince,
      @NonNull TextView tvProvinceTitle, @NonNull TextView tvRecentScore,
      @NonNull TextView tvSubmit, @NonNull TextView tvYear, @NonNull TextView tvYearTitle) {
    this.rootView = rootView;
    this.etRecentScore = etRecentScore;
    this.ivArrowAddress = ivArrowAddress;
    this.ivArrowYear = ivArrowYear;
    this.ivClose = ivClose;
    this.ivHeader = ivHeader;
    this.llRecentScore = llRecentScore;
    this.rlProvince = rlProvince;
    this.rlYear = rlYear;
    this.selectSubjectView = selectSubjectView;
    this.svRoot = svRoot;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvInfoTip = tvInfoTip;
    this.tvProvince = tvProvince;
    this.tvProvinceTitle = tvProvinceTitle;
    this.tvRecentScore = tvRecentScore;
    this.tvSubmit = tvSubmit;
    this.tvYear = tvYear;
    this.tvYearTitle = tvYearTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call. When attaching is asked for, it happens through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_recent_score;
      EditText etRecentScore = ViewBindings.findChildViewById(rootView, id);
      if (etRecentScore == null) {
        break missingId;
      }

      id = R.id.iv_arrow_address;
      ImageView ivArrowAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowAddress == null) {
        break missingId;
      }

      id = R.id.iv_arrow_year;
      ImageView ivArrowYear = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowYear == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_recent_score;
      LinearLayout llRecentScore = ViewBindings.findChildViewById(rootView, id);
      if (llRecentScore == null) {
        break missingId;
      }

      id = R.id.rl_province;
      RelativeLayout rlProvince = ViewBindings.findChildViewById(rootView, id);
      if (rlProvince == null) {
        break missingId;
      }

      id = R.id.rl_year;
      RelativeLayout rlYear = ViewBindings.findChildViewById(rootView, id);
      if (rlYear == null) {
        break missingId;
      }

      id = R.id.select_subject_view;
      SelectSubjectView selectSubjectView = ViewBindings.findChildViewById(rootView, id);
      if (selectSubjectView == null) {
        break missingId;
      }

      // sv_root is looked up as a child like the others; it is a different view from the
      // ConstraintLayout root returned by getRoot.
      id = R.id.sv_root;
      NestedScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
      if (svRoot == null) {
        break missingId;
      }

      // The local is typed NormalTitleBar, so the view with id toolbar must be that widget or a
      // subclass. Any other type fails the assignment with ClassCastException.
      id = R.id.toolbar;
      NormalTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_info_tip;
      TextView tvInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTip == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_province_title;
      TextView tvProvinceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProvinceTitle == null) {
        break missingId;
      }

      id = R.id.tv_recent_score;
      TextView tvRecentScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentScore == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tv_year_title;
      TextView tvYearTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYearTitle == null) {
        break missingId;
      }

      // Runs only when every lookup above succeeded. The cast makes the root's type a precondition
      // and fails with ClassCastException for any root other than ConstraintLayout.
      return new ActivityNewMemberBinding((ConstraintLayout) rootView, etRecentScore, ivArrowAddress,
          ivArrowYear, ivClose, ivHeader, llRecentScore, rlProvince, rlYear, selectSubjectView,
          svRoot, toolbar, tvCancel, tvInfoTip, tvProvince, tvProvinceTitle, tvRecentScore,
          tvSubmit, tvYear, tvYearTitle);
    }
    // Produces a resource name ending in id/ plus the entry, such as id/et_recent_score when the
    // first lookup fails. The exception message is that name appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
