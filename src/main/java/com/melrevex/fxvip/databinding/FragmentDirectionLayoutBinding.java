/*
 * Binds the fragment_direction_layout layout: a LinearLayout root and eight required children,
 * including a StickView and a RecyclerView named outlineRec. Either inflate overload creates the
 * tree and passes its root to bind. bind checks each child in declaration order and constructs the
 * binding only after all eight are found. The first missing child ends binding with a
 * NullPointerException naming its id; a successful binding holds only these final references.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.StickView;

public final class FragmentDirectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmptyPage;

  @NonNull
  public final RecyclerView outlineRec;

  @NonNull
  public final RelativeLayout rlIntent;

  @NonNull
  public final StickView stickView;

  @NonNull
  public final TextView tvCheckGroup;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGetSchool;

  @NonNull
  public final TextView tvSchoolName;

  /**
   * Private, so only bind creates instances, and it passes arguments in field order. Four
   * TextViews sit next to each other, so reordering them would compile but swap the views.
   */
  private FragmentDirectionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmptyPage, @NonNull RecyclerView outlineRec,
      @NonNull RelativeLayout rlIntent, @NonNull StickView stickView,
      @NonNull TextView tvCheckGroup, @NonNull TextView tvContent, @NonNull TextView tvGetSchool,
      @NonNull TextView tvSchoolName) {
    this.rootView = rootView;
    this.llEmptyPage = llEmptyPage;
    this.outlineRec = outlineRec;
    this.rlIntent = rlIntent;
    this.stickView = stickView;
    this.tvCheckGroup = tvCheckGroup;
    this.tvContent = tvContent;
    this.tvGetSchool = tvGetSchool;
    this.tvSchoolName = tvSchoolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent layout params are applied and nothing
   * is attached.
   */
  @NonNull
  public static FragmentDirectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent; bind searches
    // beneath and casts that root.
    View root = inflater.inflate(R.layout.fragment_direction_layout, parent, false);
    // When true, parent must be non-null since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written before its lookup, so a break carries the failing id out of the block.
    // For example, a missing tv_content leaves id at R.id.tv_content after the first five lookups
    // pass, and tv_get_school and tv_school_name are never checked.
    missingId: {
      id = R.id.ll_empty_page;
      LinearLayout llEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyPage == null) {
        break missingId;
      }

      id = R.id.outline_rec;
      RecyclerView outlineRec = ViewBindings.findChildViewById(rootView, id);
      if (outlineRec == null) {
        break missingId;
      }

      id = R.id.rl_intent;
      RelativeLayout rlIntent = ViewBindings.findChildViewById(rootView, id);
      if (rlIntent == null) {
        break missingId;
      }

      id = R.id.stick_view;
      // A view with the stick_view id that is not a StickView makes this generic assignment throw
      // ClassCastException rather than report a missing id.
      StickView stickView = ViewBindings.findChildViewById(rootView, id);
      if (stickView == null) {
        break missingId;
      }

      id = R.id.tv_check_group;
      TextView tvCheckGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckGroup == null) {
        break missingId;
      }

      // tv_content is also an id in fra_downloading; each binding searches only beneath its own
      // root, so the two never resolve to each other's view.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_get_school;
      TextView tvGetSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSchool == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the root passed to bind to
      // be a LinearLayout.
      return new FragmentDirectionLayoutBinding((LinearLayout) rootView, llEmptyPage, outlineRec,
          rlIntent, stickView, tvCheckGroup, tvContent, tvGetSchool, tvSchoolName);
    }
    // getResourceName turns the int id into its package:id/name string, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
