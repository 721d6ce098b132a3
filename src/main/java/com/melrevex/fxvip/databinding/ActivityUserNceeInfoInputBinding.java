/*
 * Gives typed access to the views of the activity_user_ncee_info_input layout: two ComposeView
 * hosts, a scroll container, a subject selector, a title bar and a bottom row with cancel and
 * submit texts. inflate passes the new root to bind. bind resolves eight ids in a fixed order and
 * builds the instance only when each is found. A missing view stops the lookups and raises an
 * exception that names its id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.melrevex.fxvip.widget.SelectSubjectView;

public final class ActivityUserNceeInfoInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.compose_head. A ComposeView hosts Compose content inside this view tree, but
   * this binding only finds the host and sets no content.
   */
  @NonNull
  public final ComposeView headCompose;

  @NonNull
  public final ComposeView composeScore;

  /**
   * Bound from R.id.ll_bottom_root; the field name and the id differ.
   */
  @NonNull
  public final LinearLayout bottomRoot;

  @NonNull
  public final NestedScrollView scrollRoot;

  @NonNull
  public final SelectSubjectView selectSubjectView;

  @NonNull
  public final NormalTitleBar toolbar;

  @NonNull
  public final TextView tvCancel;

  /**
   * Bound from R.id.tv_submit, not from an id that matches the field name.
   */
  @NonNull
  public final TextView submitText;

  private ActivityUserNceeInfoInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView headCompose, @NonNull ComposeView composeScore,
      @NonNull LinearLayout bottomRoot, @NonNull NestedScrollView scrollRoot,
      @NonNull SelectSubjectView selectSubjectView, @NonNull NormalTitleBar toolbar,
      @NonNull TextView tvCancel, @NonNull TextView submitText) {
    this.rootView = rootView;
    this.headCompose = headCompose;
    this.composeScore = composeScore;
    this.bottomRoot = bottomRoot;
    this.scrollRoot = scrollRoot;
    this.selectSubjectView = selectSubjectView;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserNceeInfoInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserNceeInfoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own root. The parent, if given,
    // only shapes its layout parameters until the addView below.
    View root = inflater.inflate(R.layout.activity_user_ncee_info_input, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserNceeInfoInputBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. For example, if compose_head and compose_score
    // resolve but ll_bottom_root is absent, the break leaves id at R.id.ll_bottom_root, and that
    // name is reported.
    int id;
    missingId: {
      id = R.id.compose_head;
      ComposeView headCompose = ViewBindings.findChildViewById(rootView, id);
      if (headCompose == null) {
        break missingId;
      }

      id = R.id.compose_score;
      ComposeView composeScore = ViewBindings.findChildViewById(rootView, id);
      if (composeScore == null) {
        break missingId;
      }

      id = R.id.ll_bottom_root;
      LinearLayout bottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomRoot == null) {
        break missingId;
      }

      id = R.id.scroll_root;
      NestedScrollView scrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollRoot == null) {
        break missingId;
      }

      id = R.id.select_subject_view;
      SelectSubjectView selectSubjectView = ViewBindings.findChildViewById(rootView, id);
      if (selectSubjectView == null) {
        break missingId;
      }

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

      id = R.id.tv_submit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and fails with ClassCastException for any other
      // root type.
      return new ActivityUserNceeInfoInputBinding((ConstraintLayout) rootView, headCompose,
          composeScore, bottomRoot, scrollRoot, selectSubjectView, toolbar, tvCancel, submitText);
    }
    // The numeric id is turned into its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
