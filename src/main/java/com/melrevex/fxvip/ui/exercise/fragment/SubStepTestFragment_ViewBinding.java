/*
 * Looks up the sub_webview view in a SubStepTestFragment's layout, casts it to DWebView and stores
 * it in mWebView; unbind sets that field back to null. Because the stored target is cleared first,
 * any unbind after the first throws IllegalStateException instead of repeating.
 */
package com.melrevex.fxvip.ui.exercise.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

import wendu.dsbridge.DWebView;

public class SubStepTestFragment_ViewBinding implements Unbinder {
  private SubStepTestFragment target;

  @UiThread
  public SubStepTestFragment_ViewBinding(SubStepTestFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.sub_webview, "field 'mWebView'", DWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubStepTestFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mWebView = null;
  }
}
