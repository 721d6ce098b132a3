/*
 * Binds three views of a StepTestFragment's inflated layout onto its fields: the web view, the
 * drag view and the container. The constructor looks each one up by id in the source view and
 * casts it to the field's type. unbind clears the stored fragment before the three fields, so any
 * call after the first throws instead of running twice.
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

public class StepTestFragment_ViewBinding implements Unbinder {
  private StepTestFragment target;

  @UiThread
  public StepTestFragment_ViewBinding(StepTestFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws rather than leaving the field null when the id is absent or
    // the view has another class; the quoted string names the field in that error.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", DWebView.class);
    target.mDragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'mDragView'", DragView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepTestFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mWebView = null;
    target.mDragView = null;
    target.mContainer = null;
  }
}
