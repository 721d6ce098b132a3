/*
 * Wraps the include_no_expressage_layout view tree, a FrameLayout root with two required
 * TextViews, in an object that holds typed references to them. Both inflate overloads end in bind,
 * which finds each child by ID in a fixed order and throws if one is missing.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class IncludeNoExpressageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final TextView ovalText;

  @NonNull
  public final TextView resultText;

  private IncludeNoExpressageLayoutBinding(@NonNull FrameLayout rootLayout,
      @NonNull TextView ovalText, @NonNull TextView resultText) {
    this.rootLayout = rootLayout;
    this.ovalText = ovalText;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IncludeNoExpressageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoExpressageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself. It is added below only when
    // attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.include_no_expressage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoExpressageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left on the first lookup that returns null, with id still set to that
    // child's ID for the message below.
    missingId: {
      id = R.id.tv_oval;
      TextView ovalText = ViewBindings.findChildViewById(rootView, id);
      if (ovalText == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      return new IncludeNoExpressageLayoutBinding((FrameLayout) rootView, ovalText, resultText);
    }
    // getResourceName turns the numeric ID into its full package, type and entry name, so the
    // exception names the missing view readably instead of as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
