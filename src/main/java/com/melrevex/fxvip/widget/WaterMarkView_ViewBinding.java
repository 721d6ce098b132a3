/*
 * Assigns a WaterMarkView's root container field from a view under a source view. unbind() nulls
 * the field and refuses to run twice.
 */
package com.melrevex.fxvip.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class WaterMarkView_ViewBinding implements Unbinder {
  private WaterMarkView target;

  @UiThread
  public WaterMarkView_ViewBinding(WaterMarkView target) {
    this(target, target);
  }

  @UiThread
  public WaterMarkView_ViewBinding(WaterMarkView target, View source) {
    this.target = target;

    // Throws if con_root is missing or is not a ViewGroup.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.con_root, "field 'mRootView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterMarkView target = this.target;
    // The target was nulled by the first unbind(), so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
  }
}
