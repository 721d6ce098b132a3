/*
 * Binds the fragment_sub_answer layout, a LinearLayout holding one DWebView, so callers get the
 * web view as subWebView and the root from getRoot. bind returns a binding when sub_webview is
 * found and otherwise throws an exception naming that id.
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

import wendu.dsbridge.DWebView;

public final class FragmentSubAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DWebView subWebView;

  private FragmentSubAnswerBinding(@NonNull LinearLayout rootView, @NonNull DWebView subWebView) {
    this.rootView = rootView;
    this.subWebView = subWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the layout root comes back rather than the parent; the parent must
    // still be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sub_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubAnswerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, the only id that can be reported below is sub_webview.
    missingId: {
      id = R.id.sub_webview;
      DWebView subWebView = ViewBindings.findChildViewById(rootView, id);
      if (subWebView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw.
      return new FragmentSubAnswerBinding((LinearLayout) rootView, subWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
