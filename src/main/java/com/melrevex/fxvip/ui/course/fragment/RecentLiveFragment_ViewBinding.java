/*
 * Looks up each view of the recent-live fragment layout by its resource id and stores it in the
 * matching field of the fragment, then clears those fields again on unbind. The constructor fills
 * sixteen fields in one pass and unbind nulls the same sixteen, so a field added to one list must
 * also be added to the other. After unbind, the instance holds no target and cannot be unbound
 * again.
 */
package com.melrevex.fxvip.ui.course.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecentLiveFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private RecentLiveFragment target;

  @UiThread
  public RecentLiveFragment_ViewBinding(RecentLiveFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view is not of the given class,
    // and the quoted description names the field in that error.
    target.mFilterLl = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'mFilterLl'", LinearLayout.class);
    target.mFilterTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_filter_time, "field 'mFilterTimeTv'", TextView.class);
    target.mFilterTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_filter_type, "field 'mFilterTypeTv'", TextView.class);
    target.mFilterSubjectTv = Utils.findRequiredViewAsType(source, R.id.tv_filter_subject, "field 'mFilterSubjectTv'", TextView.class);
    target.mRcvContentLiving = Utils.findRequiredViewAsType(source, R.id.rcv_content_living, "field 'mRcvContentLiving'", RecyclerView.class);
    target.mTvPrepareTitle = Utils.findRequiredViewAsType(source, R.id.tv_prepare_title, "field 'mTvPrepareTitle'", TextView.class);
    target.mTvPrepareCount = Utils.findRequiredViewAsType(source, R.id.tv_prepare_count, "field 'mTvPrepareCount'", TextView.class);
    target.mRcvPrepare = Utils.findRequiredViewAsType(source, R.id.rcv_prepare, "field 'mRcvPrepare'", RecyclerView.class);
    target.mConstPrepare = Utils.findRequiredViewAsType(source, R.id.const_prepare, "field 'mConstPrepare'", ConstraintLayout.class);
    target.mTvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'mTvRecommendTitle'", TextView.class);
    target.mTvRecommendCount = Utils.findRequiredViewAsType(source, R.id.tv_recommend_count, "field 'mTvRecommendCount'", TextView.class);
    target.mRcvRecommend = Utils.findRequiredViewAsType(source, R.id.rcv_recommend, "field 'mRcvRecommend'", RecyclerView.class);
    target.mTvRecommendFooter = Utils.findRequiredViewAsType(source, R.id.tv_recommend_footer, "field 'mTvRecommendFooter'", TextView.class);
    target.mConstRecommend = Utils.findRequiredViewAsType(source, R.id.const_recommend, "field 'mConstRecommend'", ConstraintLayout.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentLiveFragment target = this.target;
    // A second unbind is an error rather than a no-op, because the first call has already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields means this binding no longer keeps the
    // fragment reachable.
    this.target = null;

    // Nulling the fields lets the views be released while the fragment instance itself stays
    // around.
    target.mFilterLl = null;
    target.mFilterTimeTv = null;
    target.mFilterTypeTv = null;
    target.mFilterSubjectTv = null;
    target.mRcvContentLiving = null;
    target.mTvPrepareTitle = null;
    target.mTvPrepareCount = null;
    target.mRcvPrepare = null;
    target.mConstPrepare = null;
    target.mTvRecommendTitle = null;
    target.mTvRecommendCount = null;
    target.mRcvRecommend = null;
    target.mTvRecommendFooter = null;
    target.mConstRecommend = null;
    target.mSmartRefresh = null;
    target.mNestedScrollView = null;
  }
}
