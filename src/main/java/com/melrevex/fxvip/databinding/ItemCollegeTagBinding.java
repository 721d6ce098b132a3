/*
 * Binds the item_college_tag layout, whose root view is a single TextView. inflate and bind just
 * hand back a holder wrapping that view, which getRoot returns.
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

public final class ItemCollegeTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemCollegeTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollegeTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollegeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_college_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollegeTagBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException whose message is "rootView", since
    // there are no child lookups to catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    return new ItemCollegeTagBinding((TextView) rootView);
  }
}
