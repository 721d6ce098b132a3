/*
 * Binds the views of the dxm_pay_item layout, such as two edit fields, their containers, several
 * labels and a tip image, to typed fields. Inflation goes through bind, which finds each view by
 * id in a fixed order. It returns a binding only when none is missing and otherwise throws naming
 * the first absent id. Fields are final and set once by the private constructor.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class DxmPayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText mobileEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final ImageView tipImage;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView label18Text;

  @NonNull
  public final TextView label22Text;

  @NonNull
  public final TextView starText;

  @NonNull
  public final TextView tipText;

  /**
   * The constructor is private, so a binding exists only after bind has found all nine child
   * views.
   */
  private DxmPayItemBinding(@NonNull ConstraintLayout rootView, @NonNull EditText mobileEdit,
      @NonNull EditText nameEdit, @NonNull ImageView tipImage, @NonNull LinearLayout mobileLayout,
      @NonNull LinearLayout nameLayout, @NonNull TextView label18Text,
      @NonNull TextView label22Text, @NonNull TextView starText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.mobileEdit = mobileEdit;
    this.nameEdit = nameEdit;
    this.tipImage = tipImage;
    this.mobileLayout = mobileLayout;
    this.nameLayout = nameLayout;
    this.label18Text = label18Text;
    this.label22Text = label22Text;
    this.starText = starText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DxmPayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the code below calls addView on
   * it.
   */
  @NonNull
  public static DxmPayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but false keeps the inflater from attaching and so from
    // returning the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.dxm_pay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DxmPayItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out of this block. The constructor is reached only when every
    // check passes.
    missingId: {
      id = R.id.et_mobile;
      EditText mobileEdit = ViewBindings.findChildViewById(rootView, id);
      if (mobileEdit == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView tipImage = ViewBindings.findChildViewById(rootView, id);
      if (tipImage == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      LinearLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.tv_18;
      TextView label18Text = ViewBindings.findChildViewById(rootView, id);
      if (label18Text == null) {
        break missingId;
      }

      id = R.id.tv_22;
      TextView label22Text = ViewBindings.findChildViewById(rootView, id);
      if (label22Text == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView starText = ViewBindings.findChildViewById(rootView, id);
      if (starText == null) {
        break missingId;
      }

      // The same tv_tip id is bound as a JustifyAlignTextView in DialogUpgradeCourseBinding. Each
      // binding searches only its own tree, so here any TextView with that id is accepted.
      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new DxmPayItemBinding((ConstraintLayout) rootView, mobileEdit, nameEdit, tipImage,
          mobileLayout, nameLayout, label18Text, label22Text, starText, tipText);
    }
    // Only the first missing id is reported. For example, with et_name and tv_tip both absent, the
    // message names et_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
