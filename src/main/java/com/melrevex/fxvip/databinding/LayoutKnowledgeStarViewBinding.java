/*
 * Wraps layout_knowledge_star_view in typed fields. inflate creates the tree, and bind resolves
 * iv_left, tv_tip and tv_txt in that order. The constructor keeps them beside the ConstraintLayout
 * root. A binding exists only once all three lookups succeed; otherwise bind throws with the
 * missing id's name.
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

public final class LayoutKnowledgeStarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTxt;

  private LayoutKnowledgeStarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeft, @NonNull TextView tvTip, @NonNull TextView tvTxt) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.tvTip = tvTip;
    this.tvTxt = tvTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKnowledgeStarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKnowledgeStarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for its layout params, and attaching separately keeps
    // root pointing at the inflated view. With attachToParent true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.layout_knowledge_star_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKnowledgeStarViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_txt;
      TextView tvTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type gives a
      // ClassCastException here.
      return new LayoutKnowledgeStarViewBinding((ConstraintLayout) rootView, ivLeft, tvTip, tvTxt);
    }
    // id still holds the last id tried, so a missing tv_tip, for example, yields a message with
    // that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
