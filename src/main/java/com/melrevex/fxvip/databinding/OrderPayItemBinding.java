/*
 * Holds typed references for the order_pay_item tree: a LinearLayout root, a TextView and a plain
 * View. inflate builds the tree, and bind resolves both children in order, throwing on the first
 * one that is absent, then constructs the instance from them.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class OrderPayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alipayText;

  /**
   * Typed as plain View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View viewLine;

  private OrderPayItemBinding(@NonNull LinearLayout rootView, @NonNull TextView alipayText,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.alipayText = alipayText;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_pay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPayItemBinding bind(@NonNull View rootView) {
    // The field alipayText is filled from the view with ID tv_alipay. The local name follows the
    // ID; the field name does not.
    TextView tvAlipay = ViewBindings.findChildViewById(rootView, R.id.tv_alipay);
    if (tvAlipay == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.tv_alipay);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // This lookup runs only after tv_alipay succeeds, so if both views are missing the exception
    // names tv_alipay.
    View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
    if (viewLine == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.view_line);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    return new OrderPayItemBinding((LinearLayout) rootView, tvAlipay, viewLine);
  }
}
