/*
 * Binds layout view_pay_type: a ConstraintLayout root holding a CheckBox, two ImageViews, a
 * RecyclerView and a TextView. Both inflate overloads delegate to bind. bind resolves the five ids
 * in the order cb_select, iv_arrow, iv_type_sign, rcv_installment_terms, tv_type_name, and
 * constructs the binding only when all five are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ViewPayTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView typeSignImage;

  /**
   * Only the RecyclerView reference is bound here; bind sets no adapter on it, so callers must
   * supply one before any items appear.
   */
  @NonNull
  public final RecyclerView installmentTermsList;

  @NonNull
  public final TextView typeNameText;

  /**
   * The constructor is private, so bind is the only source of instances and every field is
   * guaranteed non-null.
   */
  private ViewPayTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox selectCheckBox, @NonNull ImageView arrowImage,
      @NonNull ImageView typeSignImage, @NonNull RecyclerView installmentTermsList,
      @NonNull TextView typeNameText) {
    this.rootView = rootView;
    this.selectCheckBox = selectCheckBox;
    this.arrowImage = arrowImage;
    this.typeSignImage = typeSignImage;
    this.installmentTermsList = installmentTermsList;
    this.typeNameText = typeNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root; parent, when given, still
    // supplies the layout params. Passing attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.view_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPayTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.iv_type_sign;
      ImageView typeSignImage = ViewBindings.findChildViewById(rootView, id);
      if (typeSignImage == null) {
        break missingId;
      }

      id = R.id.rcv_installment_terms;
      RecyclerView installmentTermsList = ViewBindings.findChildViewById(rootView, id);
      if (installmentTermsList == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView typeNameText = ViewBindings.findChildViewById(rootView, id);
      if (typeNameText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // lookups have already succeeded.
      return new ViewPayTypeBinding((ConstraintLayout) rootView, selectCheckBox, arrowImage,
          typeSignImage, installmentTermsList, typeNameText);
    }
    // For example, if rcv_installment_terms is missing, the first three lookups succeeded, id is
    // R.id.rcv_installment_terms, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
