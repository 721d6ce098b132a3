/*
 * Binds the activity_analyze_sheet_layout layout under a ConstraintLayout root: a LinearLayout
 * content area, a toolbar ConstraintLayout, a back ImageView, a divider View, and an included
 * layout wrapped in its own IncludeResultTypeLayoutBinding. bind resolves the ids in a fixed order
 * and returns only after every one is found. The included part is looked up as a plain View and
 * then handed to the nested binding's bind. A missing view ends in a NullPointerException naming
 * the first absent id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ActivityAnalyzeSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final ConstraintLayout conToolbar;

  @NonNull
  public final ImageView ivBack;

  /**
   * A nested binding built from the view found under result_type, not the raw view itself.
   */
  @NonNull
  public final IncludeResultTypeLayoutBinding resultType;

  @NonNull
  public final View viewLine;

  private ActivityAnalyzeSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clContent, @NonNull ConstraintLayout conToolbar,
      @NonNull ImageView ivBack, @NonNull IncludeResultTypeLayoutBinding resultType,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.conToolbar = conToolbar;
    this.ivBack = ivBack;
    this.resultType = resultType;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnalyzeSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalyzeSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_analyze_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnalyzeSheetLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_content;
      LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.con_toolbar;
      ConstraintLayout conToolbar = ViewBindings.findChildViewById(rootView, id);
      if (conToolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.result_type;
      // Looked up as a plain View; the typed wrapper comes from
      // IncludeResultTypeLayoutBinding.bind on the next line.
      View resultType = ViewBindings.findChildViewById(rootView, id);
      if (resultType == null) {
        break missingId;
      }
      // This runs before view_line is looked up. Whatever the nested bind does with the
      // result_type view therefore happens before a missing view_line could be reported.
      IncludeResultTypeLayoutBinding binding_resultType = IncludeResultTypeLayoutBinding.bind(resultType);

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ActivityAnalyzeSheetLayoutBinding((ConstraintLayout) rootView, clContent,
          conToolbar, ivBack, binding_resultType, viewLine);
    }
    // For example, if cl_content, con_toolbar and iv_back are found but result_type is not, id
    // still holds result_type and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
