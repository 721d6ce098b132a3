/*
 * Wraps the layout item_empty_layout, whose root is a ConstraintLayout, with typed references to
 * an image, a LinearLayout container, a bottom tip text and two content texts. Either inflate
 * overload produces the root view and passes it to bind. bind finds the five children by id in a
 * fixed order, and the private constructor only stores them. A returned binding therefore has
 * every field set, and a layout missing any of the ids throws from bind instead.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvContent;

  /**
   * Bound to the view with id tv_content_2, which is looked up separately from tv_content; each of
   * the two fields refers to its own TextView.
   */
  @NonNull
  public final TextView tvContent2;

  private ItemEmptyLayoutBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivContent,
      @NonNull LinearLayout llContent, @NonNull TextView tvBottomTip, @NonNull TextView tvContent,
      @NonNull TextView tvContent2) {
    this.root = root;
    this.ivContent = ivContent;
    this.llContent = llContent;
    this.tvBottomTip = tvBottomTip;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself; the parent, if
    // given, only provides layout params. Attaching is left to the next step, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order of checks is iv_content, ll_content, tv_bottom_tip, tv_content, tv_content_2. For
      // example, if only tv_bottom_tip and tv_content_2 are absent, the break happens at
      // tv_bottom_tip and that is the id reported.
      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown here.
      return new ItemEmptyLayoutBinding((ConstraintLayout) rootView, ivContent, llContent,
          tvBottomTip, tvContent, tvContent2);
    }
    // Converts the id left by the break into its package:id/entry name so the error says which
    // child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
