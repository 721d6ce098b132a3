/*
 * Binds the activity_expressage_detail_activity layout to fifteen typed views under a
 * RelativeLayout root. These are an ImageView, three LinearLayouts, a ScrollView, a title bar,
 * eight TextViews and a plain View. Both inflate overloads build the tree and hand its root to
 * bind. bind resolves each id in a fixed order and constructs the immutable holder only when every
 * view is found. Otherwise it throws with the first absent id's name.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;

public final class ActivityExpressageDetailActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from iv_address_bg, so the field name does not match the id.
   */
  @NonNull
  public final ImageView addressBackground;

  /**
   * Bound from ll_progress. The next field, topLayout, is bound from ll_top.
   */
  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Bound from no_express. The field keeps that id's words in camel case.
   */
  @NonNull
  public final LinearLayout noExpress;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final NormalTitleBar toolbar;

  /**
   * The eight TextView fields drop the tv_ prefix of their ids. For example, tv_order_company
   * becomes orderCompany and tv_oval becomes oval.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView orderCompany;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView oval;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tip;

  /**
   * Bound from view_line11 and typed as plain View, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View viewLine11;

  /**
   * Eight parameters share the TextView type, so the argument order in bind's return call must
   * match this list exactly. A swap would compile and bind the wrong views.
   */
  private ActivityExpressageDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addressBackground, @NonNull LinearLayout progressLayout,
      @NonNull LinearLayout topLayout, @NonNull LinearLayout noExpress, @NonNull ScrollView scroll,
      @NonNull NormalTitleBar toolbar, @NonNull TextView address, @NonNull TextView name,
      @NonNull TextView orderCompany, @NonNull TextView orderNum, @NonNull TextView oval,
      @NonNull TextView result, @NonNull TextView time, @NonNull TextView tip,
      @NonNull View viewLine11) {
    this.rootView = rootView;
    this.addressBackground = addressBackground;
    this.progressLayout = progressLayout;
    this.topLayout = topLayout;
    this.noExpress = noExpress;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.address = address;
    this.name = name;
    this.orderCompany = orderCompany;
    this.orderNum = orderNum;
    this.oval = oval;
    this.result = result;
    this.time = time;
    this.tip = tip;
    this.viewLine11 = viewLine11;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpressageDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout_ attributes are not resolved and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpressageDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps root as the layout's own root,
    // which the RelativeLayout cast in bind relies on.
    View root = inflater.inflate(R.layout.activity_expressage_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpressageDetailActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Example: if iv_address_bg through tv_order_num are found but tv_oval is absent, id still
    // holds R.id.tv_oval at the break. The message then names tv_oval, and tv_result through
    // view_line11 are never checked.
    missingId: {
      id = R.id.iv_address_bg;
      ImageView addressBackground = ViewBindings.findChildViewById(rootView, id);
      if (addressBackground == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.no_express;
      LinearLayout noExpress = ViewBindings.findChildViewById(rootView, id);
      if (noExpress == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NormalTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_order_company;
      TextView orderCompany = ViewBindings.findChildViewById(rootView, id);
      if (orderCompany == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView orderNum = ViewBindings.findChildViewById(rootView, id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.tv_oval;
      TextView oval = ViewBindings.findChildViewById(rootView, id);
      if (oval == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.view_line11;
      View viewLine11 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine11 == null) {
        break missingId;
      }

      // The cast runs only after all fifteen lookups succeed. A root that is not a RelativeLayout
      // raises ClassCastException, not the missing-view message.
      return new ActivityExpressageDetailActivityBinding((RelativeLayout) rootView,
          addressBackground, progressLayout, topLayout, noExpress, scroll, toolbar, address, name,
          orderCompany, orderNum, oval, result, time, tip, viewLine11);
    }
    // getResourceName maps the int id to its package:type/entry text using rootView's resources,
    // giving the exception a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
