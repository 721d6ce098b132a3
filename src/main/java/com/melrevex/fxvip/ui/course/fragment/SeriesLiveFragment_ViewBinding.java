/*
 * Fills and clears the fragment's five bound view fields. The constructor looks up each id in the
 * inflated root and casts it, and findRequiredViewAsType throws when a view is missing or has the
 * wrong type. unbind sets every field and the stored fragment to null; a second call finds the
 * reference already null and throws.
 */
package com.melrevex.fxvip.ui.course.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SeriesLiveFragment_ViewBinding implements Unbinder {
  private SeriesLiveFragment fragment;

  /**
   * Must run on the UI thread with source being the fragment's inflated layout root.
   */
  @UiThread
  public SeriesLiveFragment_ViewBinding(SeriesLiveFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mFilterLl = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'mFilterLl'", LinearLayout.class);
    fragment.mFilterTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_filter_type, "field 'mFilterTypeTv'", TextView.class);
    fragment.mFilterSubjectTv = Utils.findRequiredViewAsType(source, R.id.tv_filter_subject, "field 'mFilterSubjectTv'", TextView.class);
    fragment.rcv_content_living_series = Utils.findRequiredViewAsType(source, R.id.rcv_content_living_series, "field 'rcv_content_living_series'", RecyclerView.class);
    fragment.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeriesLiveFragment target = this.fragment;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.mFilterLl = null;
    target.mFilterTypeTv = null;
    target.mFilterSubjectTv = null;
    target.rcv_content_living_series = null;
    target.smart_refresh = null;
  }
}
