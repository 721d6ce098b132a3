/*
 * Gives OpenCourseFragment its RecyclerView and SmartRefreshLayout by looking both up by id inside
 * the root view with a class check, and sets both fields back to null on unbind. A missing or
 * mismatched view makes the constructor fail at once.
 */
package com.melrevex.fxvip.ui.course.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OpenCourseFragment_ViewBinding implements Unbinder {
  private OpenCourseFragment target;

  @UiThread
  public OpenCourseFragment_ViewBinding(OpenCourseFragment target, View source) {
    this.target = target;

    target.mRcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'mRcvContent'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenCourseFragment target = this.target;
    // unbind works once: after the target is cleared, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvContent = null;
    target.mSmartRefresh = null;
  }
}
