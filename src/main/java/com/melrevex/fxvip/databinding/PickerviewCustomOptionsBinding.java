/*
 * Holds typed references for the pickerview_custom_options tree: a LinearLayout root, three
 * WheelView columns, an inner LinearLayout, and cancel and confirm TextViews. Callers either
 * inflate the layout, which forwards the new tree to bind, or call bind on a tree they already
 * have. bind resolves six children in a fixed order and constructs the instance only after every
 * lookup succeeds, so every public field is non-null once a binding exists. The fields are final
 * and set once in the private constructor.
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

import com.contrarywind.view.WheelView;
import com.melrevex.fxvip.R;

public final class PickerviewCustomOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three wheels are separate fields bound from the IDs options1, options2 and options3;
   * nothing in this class links their contents.
   */
  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  /**
   * A LinearLayout found under the root by the ID optionspicker, stored apart from rootView.
   */
  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private PickerviewCustomOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView options1, @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewCustomOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewCustomOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.pickerview_custom_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewCustomOptionsBinding bind(@NonNull View rootView) {
    // Checks run in field order from options1 to tv_confirm, so when several views are missing the
    // message names the first. For example, it names options2 if options1 exists and options2 does
    // not.
    WheelView options1 = ViewBindings.findChildViewById(rootView, R.id.options1);
    if (options1 == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.options1);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    WheelView options2 = ViewBindings.findChildViewById(rootView, R.id.options2);
    if (options2 == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.options2);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    WheelView options3 = ViewBindings.findChildViewById(rootView, R.id.options3);
    if (options3 == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.options3);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, R.id.optionspicker);
    if (optionspicker == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.optionspicker);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
    if (tvCancel == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.tv_cancel);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    TextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
    if (tvConfirm == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.tv_confirm);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The root cast throws ClassCastException if the tree's root is not a LinearLayout, and it
    // happens only after all six child checks have passed.
    return new PickerviewCustomOptionsBinding((LinearLayout) rootView, options1, options2, options3,
        optionspicker, tvCancel, tvConfirm);
  }
}
