/*
 * Wraps the include_service_err view tree, a LinearLayout root with two required TextViews, in an
 * object of typed references. Both inflate overloads end in bind, which checks the root type
 * first, then resolves tv_content and tv_try_again in that order. It throws a NullPointerException
 * naming the first of these that is missing.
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

public final class IncludeServiceErrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * The same object as rootLayout, because bind takes both from the root view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView tryAgainText;

  private IncludeServiceErrBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout container, @NonNull TextView contentText,
      @NonNull TextView tryAgainText) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.contentText = contentText;
    this.tryAgainText = tryAgainText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IncludeServiceErrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeServiceErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. The explicit addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_service_err, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeServiceErrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before any lookup means a root that is not a LinearLayout fails with
      // ClassCastException even if both children are present.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Runs only when tv_content was found. If both children are missing, the message names
      // tv_content alone.
      id = R.id.tv_try_again;
      TextView tryAgainText = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainText == null) {
        break missingId;
      }

      return new IncludeServiceErrBinding((LinearLayout) rootView, container, contentText,
          tryAgainText);
    }
    // The numeric ID of the failed lookup is turned into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
