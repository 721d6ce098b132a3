/*
 * Binds the fragment's two annotated view fields from the inflated layout and clears them again on
 * unbind.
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

public class SeriesLiveSearchFragment_ViewBinding implements Unbinder {
  private SeriesLiveSearchFragment target;

  @UiThread
  public SeriesLiveSearchFragment_ViewBinding(SeriesLiveSearchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is used in the error message.
    target.rcv_content_living_series = Utils.findRequiredViewAsType(source, R.id.rcv_content_living_series, "field 'rcv_content_living_series'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeriesLiveSearchFragment target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_content_living_series = null;
    target.smart_refresh = null;
  }
}
