/*
 * Wraps the include_no_message_layout view tree, a FrameLayout root holding two required
 * TextViews, in an object that exposes typed references to them. Inflating and binding share one
 * path: both inflate overloads call bind, which resolves tv_oval and then tv_result and rejects
 * the view if either is absent.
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

public final class IncludeNoMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final TextView ovalText;

  @NonNull
  public final TextView resultText;

  private IncludeNoMessageLayoutBinding(@NonNull FrameLayout rootLayout,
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
  public static IncludeNoMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent provide layout parameters. Attaching happens by
    // hand only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_no_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoMessageLayoutBinding bind(@NonNull View rootView) {
    // If tv_oval is missing, the break happens before tv_result is searched, so only the first gap
    // is ever reported.
    int id;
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

      // The cast to FrameLayout happens only after both lookups succeed, so a root of another type
      // surfaces as ClassCastException rather than the missing-view message.
      return new IncludeNoMessageLayoutBinding((FrameLayout) rootView, ovalText, resultText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
