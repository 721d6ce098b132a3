/*
 * Wraps layout_eng_ranking_header: a ConstraintLayout holding two Space views, three included
 * sections each bound through IncludeEngRankingHeaderItemBinding, and two text views. inflate
 * creates the tree and hands it to bind. bind looks up the children in field order, stops with an
 * exception at the first absent id, and wraps each included root view in its own nested binding as
 * soon as it is found. The finished binding exposes those nested bindings rather than the included
 * root views.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class LayoutEngRankingHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space anchorRank2;

  @NonNull
  public final Space anchorRank3;

  /**
   * layoutRank1 to layoutRank3 are nested binding objects built by
   * IncludeEngRankingHeaderItemBinding.bind, not the included views themselves.
   */
  @NonNull
  public final IncludeEngRankingHeaderItemBinding layoutRank1;

  @NonNull
  public final IncludeEngRankingHeaderItemBinding layoutRank2;

  @NonNull
  public final IncludeEngRankingHeaderItemBinding layoutRank3;

  @NonNull
  public final TextView tvRefreshTime;

  @NonNull
  public final TextView tvRule;

  private LayoutEngRankingHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space anchorRank2, @NonNull Space anchorRank3,
      @NonNull IncludeEngRankingHeaderItemBinding layoutRank1,
      @NonNull IncludeEngRankingHeaderItemBinding layoutRank2,
      @NonNull IncludeEngRankingHeaderItemBinding layoutRank3, @NonNull TextView tvRefreshTime,
      @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.anchorRank2 = anchorRank2;
    this.anchorRank3 = anchorRank3;
    this.layoutRank1 = layoutRank1;
    this.layoutRank2 = layoutRank2;
    this.layoutRank3 = layoutRank3;
    this.tvRefreshTime = tvRefreshTime;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEngRankingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEngRankingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does it when attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_eng_ranking_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEngRankingHeaderBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Checks run anchor_rank_2, anchor_rank_3, layout_rank_1, layout_rank_2, layout_rank_3,
      // tv_refresh_time, tv_rule. For example, with both layout_rank_2 and tv_rule absent, the
      // message names layout_rank_2.
      Space anchorRank2 = ViewBindings.findChildViewById(rootView, R.id.anchor_rank_2);
      if (anchorRank2 == null) {
        id = R.id.anchor_rank_2;
        break missingId;
      }

      Space anchorRank3 = ViewBindings.findChildViewById(rootView, R.id.anchor_rank_3);
      if (anchorRank3 == null) {
        id = R.id.anchor_rank_3;
        break missingId;
      }

      // Fetched as a plain View because only its presence is checked here; what the included
      // layout must contain is left to the nested bind.
      View layoutRank1 = ViewBindings.findChildViewById(rootView, R.id.layout_rank_1);
      if (layoutRank1 == null) {
        id = R.id.layout_rank_1;
        break missingId;
      }
      // The nested bind runs right after its include is found and before later ids are checked, so
      // anything it throws surfaces ahead of a missing layout_rank_2 or tv_rule.
      IncludeEngRankingHeaderItemBinding binding_layoutRank1 = IncludeEngRankingHeaderItemBinding.bind(layoutRank1);

      View layoutRank2 = ViewBindings.findChildViewById(rootView, R.id.layout_rank_2);
      if (layoutRank2 == null) {
        id = R.id.layout_rank_2;
        break missingId;
      }
      IncludeEngRankingHeaderItemBinding binding_layoutRank2 = IncludeEngRankingHeaderItemBinding.bind(layoutRank2);

      View layoutRank3 = ViewBindings.findChildViewById(rootView, R.id.layout_rank_3);
      if (layoutRank3 == null) {
        id = R.id.layout_rank_3;
        break missingId;
      }
      IncludeEngRankingHeaderItemBinding binding_layoutRank3 = IncludeEngRankingHeaderItemBinding.bind(layoutRank3);

      TextView tvRefreshTime = ViewBindings.findChildViewById(rootView, R.id.tv_refresh_time);
      if (tvRefreshTime == null) {
        id = R.id.tv_refresh_time;
        break missingId;
      }

      TextView tvRule = ViewBindings.findChildViewById(rootView, R.id.tv_rule);
      if (tvRule == null) {
        id = R.id.tv_rule;
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; by this point every nested binding has
      // already been built.
      return new LayoutEngRankingHeaderBinding((ConstraintLayout) rootView, anchorRank2, anchorRank3,
          binding_layoutRank1, binding_layoutRank2, binding_layoutRank3, tvRefreshTime, tvRule);
    }
    // Reached only through a break, so id names the first absent view; failures inside nested
    // binds never come through here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
