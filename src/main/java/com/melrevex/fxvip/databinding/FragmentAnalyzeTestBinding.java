/*
 * Binds the fragment_analyze_test layout. inflate builds the tree from the layout resource and
 * hands it to bind, which resolves the container, dragView and webView children by id. bind
 * returns a binding whose fields are all non-null, or throws a NullPointerException naming the
 * absent id. No state is kept beyond these references.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.DragView;

import wendu.dsbridge.DWebView;

public final class FragmentAnalyzeTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final DragView dragView;

  @NonNull
  public final DWebView webView;

  private FragmentAnalyzeTestBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container, @NonNull DragView dragView, @NonNull DWebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.dragView = dragView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalyzeTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalyzeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root even when a parent is given; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_analyze_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalyzeTestBinding bind(@NonNull View rootView) {
    int id;
    // Checks run container, then dragView, then webView. A layout lacking both dragView and
    // webView reports only dragView, since the block exits at the first null.
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dragView;
      // If a view with the dragView id exists but is not a DragView, this generic assignment
      // throws ClassCastException instead of taking the missing-id path.
      DragView dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.webView;
      DWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new FragmentAnalyzeTestBinding((LinearLayout) rootView, container, dragView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
