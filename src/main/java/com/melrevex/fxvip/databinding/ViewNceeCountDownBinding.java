/*
 * Keeps typed references to the seven child views of layout view_ncee_count_down, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each child by id, and the private constructor only ever receives a complete set of views. A
 * missing id ends binding with a NullPointerException that names that id, so removing or renaming
 * one of these ids in the layout fails the first time the layout is inflated.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ViewNceeCountDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which sets the visibility of every view it references at once.
   */
  @NonNull
  public final Group countGroup;

  @NonNull
  public final LinearLayout fightRootLayout;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView fightBottomText;

  @NonNull
  public final TextView fightTopText;

  @NonNull
  public final TextView nceeYearText;

  @NonNull
  public final TextView remainDayText;

  private ViewNceeCountDownBinding(@NonNull ConstraintLayout rootView, @NonNull Group countGroup,
      @NonNull LinearLayout fightRootLayout, @NonNull TextView dayText,
      @NonNull TextView fightBottomText, @NonNull TextView fightTopText,
      @NonNull TextView nceeYearText, @NonNull TextView remainDayText) {
    this.rootView = rootView;
    this.countGroup = countGroup;
    this.fightRootLayout = fightRootLayout;
    this.dayText = dayText;
    this.fightBottomText = fightBottomText;
    this.fightTopText = fightTopText;
    this.nceeYearText = nceeYearText;
    this.remainDayText = remainDayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_width and layout_height cannot be resolved against a
   * container, so use the three-argument form when the target ViewGroup is known.
   */
  @NonNull
  public static ViewNceeCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNceeCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root instead of parent; parent
    // still supplies the layout params. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.view_ncee_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNceeCountDownBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.group_count;
      Group countGroup = ViewBindings.findChildViewById(rootView, id);
      if (countGroup == null) {
        break missingId;
      }

      id = R.id.ll_fight_root;
      LinearLayout fightRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (fightRootLayout == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.tv_fight_bottom;
      TextView fightBottomText = ViewBindings.findChildViewById(rootView, id);
      if (fightBottomText == null) {
        break missingId;
      }

      id = R.id.tv_fight_top;
      TextView fightTopText = ViewBindings.findChildViewById(rootView, id);
      if (fightTopText == null) {
        break missingId;
      }

      id = R.id.tv_ncee_year;
      TextView nceeYearText = ViewBindings.findChildViewById(rootView, id);
      if (nceeYearText == null) {
        break missingId;
      }

      id = R.id.tv_remain_day;
      TextView remainDayText = ViewBindings.findChildViewById(rootView, id);
      if (remainDayText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, but only after all seven lookups have succeeded.
      return new ViewNceeCountDownBinding((ConstraintLayout) rootView, countGroup, fightRootLayout,
          dayText, fightBottomText, fightTopText, nceeYearText, remainDayText);
    }
    // This line is reached only through a break. For example, if tv_day is absent, id was last set
    // to R.id.tv_day, and getResourceName turns it into its package:id/tv_day form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
