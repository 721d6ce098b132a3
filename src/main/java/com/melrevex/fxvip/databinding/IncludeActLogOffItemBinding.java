/*
 * Binds include_act_log_off_item, a ConstraintLayout with an icon ImageView and title and
 * description TextViews. inflate creates the tree, and bind finds the three children by ID. bind
 * either returns a holder of the root and those views or throws for the first ID it could not
 * find.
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

public final class IncludeActLogOffItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private IncludeActLogOffItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivIcon,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeActLogOffItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeActLogOffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; parent, if given, only supplies
    // LayoutParams before the explicit addView.
    View root = inflater.inflate(R.layout.include_act_log_off_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeActLogOffItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_icon is also an ID in fragment_tour_service_process. Lookups stay within rootView's
      // descendants, so each binding resolves the view from its own tree.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if all three lookups returned a view. A root that is not a ConstraintLayout
      // throws ClassCastException.
      return new IncludeActLogOffItemBinding((ConstraintLayout) rootView, ivIcon, tvDesc, tvTitle);
    }
    // Lookup order is iv_icon, tv_desc, tv_title, so a layout missing both tv_desc and tv_title
    // reports only tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
