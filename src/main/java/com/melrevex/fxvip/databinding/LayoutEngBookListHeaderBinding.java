/*
 * Wraps layout_eng_book_list_header, whose whole content is one TextView that is also the root.
 * The binding therefore has no child fields, and bind performs no id lookups.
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

public final class LayoutEngBookListHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutEngBookListHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEngBookListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEngBookListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and addView attaches when asked, which requires a non-null parent
    // in that case.
    View root = inflater.inflate(R.layout.layout_eng_book_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEngBookListHeaderBinding bind(@NonNull View rootView) {
    // With no children to find, the only check is on the root itself, and the exception message is
    // the parameter name rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a TextView; ClassCastException otherwise.
    return new LayoutEngBookListHeaderBinding((TextView) rootView);
  }
}
