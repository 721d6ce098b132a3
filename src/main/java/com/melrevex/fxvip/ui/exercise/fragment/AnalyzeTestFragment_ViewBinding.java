/*
 * Binds AnalyzeTestFragment's three view fields and clears them again: the constructor looks up
 * each id in the source view with a type check, failing if any is missing, and unbind nulls the
 * same fields.
 */
package com.melrevex.fxvip.ui.exercise.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.DragView;

import wendu.dsbridge.DWebView;

public class AnalyzeTestFragment_ViewBinding implements Unbinder {
  private AnalyzeTestFragment target;

  @UiThread
  public AnalyzeTestFragment_ViewBinding(AnalyzeTestFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", DWebView.class);
    target.mDragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'mDragView'", DragView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalyzeTestFragment target = this.target;
    // unbind works once per binding; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mDragView = null;
    target.mContainer = null;
  }
}
