/*
 * Binds the children of the activity_modify_address_layout resource to typed final fields, so
 * callers reach each child without repeated id lookups. A caller either inflates the layout
 * through one of the two inflate methods, which both end in bind, or passes an already inflated
 * root to bind directly. bind looks up twenty-one children by id. Only when every lookup succeeds
 * does it call the private constructor, which stores them along with the root; otherwise it throws
 * before any binding object exists. The fields are final, so a binding always refers to the view
 * tree it was built from.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.ModifyAddressView;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.melrevex.fxvip.widget.SwitchButton;

public final class ActivityModifyAddressLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. bind casts the given view
   * to ConstraintLayout only after all 21 lookups succeed, so a root of another type fails at that
   * point with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from the layout ids: this one comes from con_address_detail, defaultLayout
   * from con_default and topLayout from con_top.
   */
  @NonNull
  public final ConstraintLayout addressDetailLayout;

  @NonNull
  public final ConstraintLayout defaultLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final ImageView ivAddressClear;

  @NonNull
  public final ImageView ivPhoneClear;

  @NonNull
  public final ModifyAddressView maContact;

  @NonNull
  public final ModifyAddressView maLocation;

  @NonNull
  public final ModifyAddressView maName;

  /**
   * Taken from switch_btn_default; titleBar below comes from the id toolbar.
   */
  @NonNull
  public final SwitchButton defaultSwitch;

  @NonNull
  public final NormalTitleBar titleBar;

  /**
   * The four TextViews map to tv_add_address, tv_default, tv_detail_address and tv_tip, in that
   * order.
   */
  @NonNull
  public final TextView addAddressText;

  @NonNull
  public final TextView defaultText;

  @NonNull
  public final TextView detailAddressText;

  @NonNull
  public final TextView tipText;

  /**
   * line1 to line5 come from v_line1 to v_line5, and viewLine from view_line. They are typed as
   * plain View, so any view type at those ids satisfies them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private ActivityModifyAddressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressDetailLayout, @NonNull ConstraintLayout defaultLayout,
      @NonNull ConstraintLayout topLayout, @NonNull EditText etAddress,
      @NonNull ImageView ivAddressClear, @NonNull ImageView ivPhoneClear,
      @NonNull ModifyAddressView maContact, @NonNull ModifyAddressView maLocation,
      @NonNull ModifyAddressView maName, @NonNull SwitchButton defaultSwitch,
      @NonNull NormalTitleBar titleBar, @NonNull TextView addAddressText,
      @NonNull TextView defaultText, @NonNull TextView detailAddressText,
      @NonNull TextView tipText, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull View line5, @NonNull View viewLine) {
    this.rootView = rootView;
    this.addressDetailLayout = addressDetailLayout;
    this.defaultLayout = defaultLayout;
    this.topLayout = topLayout;
    this.etAddress = etAddress;
    this.ivAddressClear = ivAddressClear;
    this.ivPhoneClear = ivPhoneClear;
    this.maContact = maContact;
    this.maLocation = maLocation;
    this.maName = maName;
    this.defaultSwitch = defaultSwitch;
    this.titleBar = titleBar;
    this.addAddressText = addAddressText;
    this.defaultText = defaultText;
    this.detailAddressText = detailAddressText;
    this.tipText = tipText;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false. With true, LayoutInflater would return parent instead of
    // the inflated root, and bind would search the wrong view. parent is still passed so it can
    // supply layout parameters.
    View root = inflater.inflate(R.layout.activity_modify_address_layout, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityModifyAddressLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below, with id still
    // holding the id that failed. Reaching the return means all 21 lookups succeeded.
    missingId: {
      id = R.id.con_address_detail;
      ConstraintLayout addressDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailLayout == null) {
        break missingId;
      }

      id = R.id.con_default;
      ConstraintLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.con_top;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.iv_address_clear;
      ImageView ivAddressClear = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressClear == null) {
        break missingId;
      }

      id = R.id.iv_phone_clear;
      ImageView ivPhoneClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneClear == null) {
        break missingId;
      }

      id = R.id.ma_contact;
      ModifyAddressView maContact = ViewBindings.findChildViewById(rootView, id);
      if (maContact == null) {
        break missingId;
      }

      id = R.id.ma_location;
      ModifyAddressView maLocation = ViewBindings.findChildViewById(rootView, id);
      if (maLocation == null) {
        break missingId;
      }

      id = R.id.ma_name;
      ModifyAddressView maName = ViewBindings.findChildViewById(rootView, id);
      if (maName == null) {
        break missingId;
      }

      id = R.id.switch_btn_default;
      SwitchButton defaultSwitch = ViewBindings.findChildViewById(rootView, id);
      if (defaultSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NormalTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add_address;
      TextView addAddressText = ViewBindings.findChildViewById(rootView, id);
      if (addAddressText == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView defaultText = ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.tv_detail_address;
      TextView detailAddressText = ViewBindings.findChildViewById(rootView, id);
      if (detailAddressText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.v_line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.v_line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.v_line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ActivityModifyAddressLayoutBinding((ConstraintLayout) rootView,
          addressDetailLayout, defaultLayout, topLayout, etAddress, ivAddressClear,
          ivPhoneClear, maContact, maLocation, maName, defaultSwitch, titleBar,
          addAddressText, defaultText, detailAddressText, tipText, line1, line2, line3, line4, line5,
          viewLine);
    }
    // getResourceName turns the int into its full resource name. A missing con_default, for
    // example, gives a message ending in id/con_default rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partly filled binding means every public field of a returned
    // binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
