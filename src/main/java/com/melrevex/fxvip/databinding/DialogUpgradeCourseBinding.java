/*
 * Binds the views of the dialog_upgrade_course layout to typed fields. The layout has a button,
 * eight guidelines, six plain text views and one justified text view. The inflate overloads create
 * the tree and delegate to bind, or callers bind an existing tree directly. bind checks each id in
 * a fixed order and builds the binding only when all are present. Otherwise it throws for the
 * first id missing. Unlike the tour SKU binding, the root is not also exposed as a public field;
 * it is reached only through getRoot.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.JustifyAlignTextView;
import com.google.android.material.button.MaterialButton;

public final class DialogUpgradeCourseBinding implements ViewBinding {
  /**
   * The inflated root, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * Guidelines are looked up like any other child, so a layout that drops one fails bind even if
   * nothing reads this field.
   */
  @NonNull
  public final Guideline nameBottomGuideline;

  @NonNull
  public final Guideline numberBottomGuideline;

  @NonNull
  public final Guideline priceBottomGuideline;

  @NonNull
  public final Guideline priceTopGuideline;

  @NonNull
  public final Guideline tipTopGuideline;

  @NonNull
  public final Guideline titleGuideline;

  @NonNull
  public final Guideline titleEndGuideline;

  @NonNull
  public final Guideline titleStartGuideline;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nameTitleText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView numberTitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceTitleText;

  @NonNull
  public final JustifyAlignTextView tipText;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor is private and called only from bind, once every view below has been found. It
   * stores references without checking them.
   */
  private DialogUpgradeCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull Guideline nameBottomGuideline,
      @NonNull Guideline numberBottomGuideline, @NonNull Guideline priceBottomGuideline,
      @NonNull Guideline priceTopGuideline, @NonNull Guideline tipTopGuideline,
      @NonNull Guideline titleGuideline, @NonNull Guideline titleEndGuideline,
      @NonNull Guideline titleStartGuideline, @NonNull TextView nameText,
      @NonNull TextView nameTitleText, @NonNull TextView numberText,
      @NonNull TextView numberTitleText, @NonNull TextView priceText,
      @NonNull TextView priceTitleText, @NonNull JustifyAlignTextView tipText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.nameBottomGuideline = nameBottomGuideline;
    this.numberBottomGuideline = numberBottomGuideline;
    this.priceBottomGuideline = priceBottomGuideline;
    this.priceTopGuideline = priceTopGuideline;
    this.tipTopGuideline = tipTopGuideline;
    this.titleGuideline = titleGuideline;
    this.titleEndGuideline = titleEndGuideline;
    this.titleStartGuideline = titleStartGuideline;
    this.nameText = nameText;
    this.nameTitleText = nameTitleText;
    this.numberText = numberText;
    this.numberTitleText = numberTitleText;
    this.priceText = priceText;
    this.priceTitleText = priceTitleText;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent supplying layout params.
   */
  @NonNull
  public static DialogUpgradeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so root is always this layout's root and bind
    // searches the right tree. Attaching happens next, by hand, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_upgrade_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break leaves this block on the first null lookup, which skips the constructor and falls
    // through to the exception below.
    missingId: {
      // findChildViewById looks through the root's descendants and returns null when the id is not
      // there, which is what each check tests.
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.line_name_bottom;
      Guideline nameBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (nameBottomGuideline == null) {
        break missingId;
      }

      id = R.id.line_number_bottom;
      Guideline numberBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (numberBottomGuideline == null) {
        break missingId;
      }

      id = R.id.line_price_bottom;
      Guideline priceBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (priceBottomGuideline == null) {
        break missingId;
      }

      id = R.id.line_price_top;
      Guideline priceTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (priceTopGuideline == null) {
        break missingId;
      }

      id = R.id.line_tip_top;
      Guideline tipTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (tipTopGuideline == null) {
        break missingId;
      }

      id = R.id.line_title;
      Guideline titleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (titleGuideline == null) {
        break missingId;
      }

      id = R.id.line_title_end;
      Guideline titleEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (titleEndGuideline == null) {
        break missingId;
      }

      id = R.id.line_title_start;
      Guideline titleStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (titleStartGuideline == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView nameTitleText = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleText == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.tv_number_title;
      TextView numberTitleText = ViewBindings.findChildViewById(rootView, id);
      if (numberTitleText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView priceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (priceTitleText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      // The generic lookup is cast at this assignment. If the view with this id is a plain
      // TextView instead of a JustifyAlignTextView, this line throws ClassCastException rather
      // than the missing-view exception.
      JustifyAlignTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups. A layout whose root has
      // another type therefore fails only once every child has been found.
      return new DialogUpgradeCourseBinding((ConstraintLayout) rootView, button,
          nameBottomGuideline, numberBottomGuideline, priceBottomGuideline, priceTopGuideline,
          tipTopGuideline, titleGuideline, titleEndGuideline, titleStartGuideline, nameText,
          nameTitleText, numberText, numberTitleText, priceText, priceTitleText, tipText,
          titleText);
    }
    // id keeps the value set by the last attempted lookup, which is the one that failed. For
    // example, if tv_number and tv_price were both absent, the message names tv_number because it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
