/*
 * Attaches the sub_webview view from a SubAnalyzeTestFragment's layout to its webView field,
 * casting it to DWebView, and detaches it on unbind. The target reference is cleared before the
 * field, so unbind works once; a second call finds no target and throws.
 */
package com.melrevex.fxvip.ui.exercise.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

import wendu.dsbridge.DWebView;

public class SubAnalyzeTestFragment_ViewBinding implements Unbinder {
  private SubAnalyzeTestFragment target;

  @UiThread
  public SubAnalyzeTestFragment_ViewBinding(SubAnalyzeTestFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.sub_webview, "field 'webView'", DWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubAnalyzeTestFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.webView = null;
  }
}
