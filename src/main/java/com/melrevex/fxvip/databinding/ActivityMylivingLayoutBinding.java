/*
 * Builds typed references for the activity_myliving_layout layout. inflate creates the view tree
 * and passes its root to bind. bind finds seven child views by id in a fixed order and stores
 * them, with the LinearLayout root, in final public fields set once by the private constructor.
 * Binding an existing root therefore checks the same views in the same order as inflating a new
 * one.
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
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.melrevex.fxvip.R;

/**
 * Binds activity_myliving_layout: its root and each view with an id. A missing view makes bind throw.
 */
public final class ActivityMylivingLayoutBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CommonTabLayout myLivingTabLayout;

  @NonNull
  public final TextView tvCourseConfirm;

  @NonNull
  public final TextView tvLookingMyLivingPlan;

  @NonNull
  public final TextView tvReserve;

  @NonNull
  public final ImageView vipExclusiveCover;

  @NonNull
  public final ViewPager myLivingViewpager;

  private ActivityMylivingLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull CommonTabLayout myLivingTabLayout, @NonNull TextView tvCourseConfirm, @NonNull TextView tvLookingMyLivingPlan, @NonNull TextView tvReserve, @NonNull ImageView vipExclusiveCover, @NonNull ViewPager myLivingViewpager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.myLivingTabLayout = myLivingTabLayout;
    this.tvCourseConfirm = tvCourseConfirm;
    this.tvLookingMyLivingPlan = tvLookingMyLivingPlan;
    this.tvReserve = tvReserve;
    this.vipExclusiveCover = vipExclusiveCover;
    this.myLivingViewpager = myLivingViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMylivingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMylivingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater uses the parent only for layout params. The explicit addView
    // then attaches the root when requested, and it fails on a null parent.
    View root = inflater.inflate(R.layout.activity_myliving_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMylivingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is iv_back, my_living_tab_layout, tv_course_confirm,
    // tv_looking_my_living_plan, tv_reserve, vip_exclusive_cover, my_living_viewpager. id is
    // written before each lookup, so a break leaves it on the first view not found. For example, a
    // missing tv_reserve is reported even if vip_exclusive_cover is also missing.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.my_living_tab_layout;
      CommonTabLayout myLivingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLivingTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_course_confirm;
      TextView tvCourseConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseConfirm == null) {
        break missingId;
      }

      id = R.id.tv_looking_my_living_plan;
      TextView tvLookingMyLivingPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvLookingMyLivingPlan == null) {
        break missingId;
      }

      id = R.id.tv_reserve;
      TextView tvReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvReserve == null) {
        break missingId;
      }

      id = R.id.vip_exclusive_cover;
      ImageView vipExclusiveCover = ViewBindings.findChildViewById(rootView, id);
      if (vipExclusiveCover == null) {
        break missingId;
      }

      id = R.id.my_living_viewpager;
      ViewPager myLivingViewpager = ViewBindings.findChildViewById(rootView, id);
      if (myLivingViewpager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMylivingLayoutBinding((LinearLayout) rootView, ivBack, myLivingTabLayout, tvCourseConfirm, tvLookingMyLivingPlan, tvReserve, vipExclusiveCover, myLivingViewpager);
    }
    // Reached only through a break, and the id is turned into its resource name so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
