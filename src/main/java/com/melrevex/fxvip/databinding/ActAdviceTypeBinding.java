/*
 * Binds the act_advice_type layout, whose root is a LinearLayout, and exposes one nested
 * LinearLayout found under lin_rooot. inflate builds the view tree and passes it to bind, which
 * checks for that view and only then builds the object.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ActAdviceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linRoot;

  private ActAdviceTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linRoot) {
    this.rootView = rootView;
    this.linRoot = linRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAdviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAdviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand, so the view passed to bind is always
    // the layout root and never parent.
    View root = inflater.inflate(R.layout.act_advice_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAdviceTypeBinding bind(@NonNull View rootView) {

    // findChildViewById searches below rootView, so linRoot is a view inside the root and not the
    // root itself.
    LinearLayout linRoot = ViewBindings.findChildViewById(rootView, R.id.lin_rooot);
    if (linRoot == null) {
      String missingId = rootView.getResources().getResourceName(R.id.lin_rooot);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActAdviceTypeBinding((LinearLayout) rootView, linRoot);
  }
}
