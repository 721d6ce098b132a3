/*
 * Binds the item_college_introduction layout, whose root is itself a TextView with no child views
 * to look up. inflate creates that view and bind only checks it and wraps it, so getRoot returns
 * the TextView directly.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrevex.fxvip.R;

public final class ItemCollegeIntroductionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemCollegeIntroductionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollegeIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollegeIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_college_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollegeIntroductionBinding bind(@NonNull View rootView) {
    // An explicit check, because with no child lookups the cast below would otherwise accept null
    // and store it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException here.
    return new ItemCollegeIntroductionBinding((TextView) rootView);
  }
}
