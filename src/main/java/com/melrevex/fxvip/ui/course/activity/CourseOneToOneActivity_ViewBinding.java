/*
 * Looks up each required view in the given root and stores it in the matching field of the
 * activity. For the three tappable views it also keeps a private reference and attaches a
 * debounced listener that forwards to the activity. A missing view, or one of the wrong type,
 * makes the lookup throw, with the quoted field and method names in the message. unbind reverses
 * all of this and may run only once per binding.
 */
package com.melrevex.fxvip.ui.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.AllCheckView;

/**
 * Binds the one-to-one course screen's @BindView fields and routes clicks on the two guides and
 * the check-all view to onViewClicked.
 */
public class CourseOneToOneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bound; unbind checks and clears it, which is what makes a second unbind
   * fail.
   */
  private CourseOneToOneActivity target;

  /**
   * Kept so unbind can remove the listener without going through the activity's fields.
   */
  private View ivSwitchGuideView;

  private View ivGuideView;

  /**
   * iv_check_all has no field on the activity, so this is the only reference left to detach its
   * listener.
   */
  private View ivCheckAllView;

  @UiThread
  public CourseOneToOneActivity_ViewBinding(CourseOneToOneActivity target) {
    // Searches the whole window, so the activity's content view must already be set or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseOneToOneActivity_ViewBinding(final CourseOneToOneActivity target, View source) {
    this.target = target;

    View view;
    target.mAllCheckView = Utils.findRequiredViewAsType(source, R.id.all_check, "field 'mAllCheckView'", AllCheckView.class);
    target.mLineView = Utils.findRequiredView(source, R.id.view_line_3, "field 'mLineView'");
    target.mIvDownloadAnim = Utils.findRequiredViewAsType(source, R.id.iv_download_anim, "field 'mIvDownloadAnim'", ImageView.class);
    target.mIvMyDownloadDot = Utils.findRequiredViewAsType(source, R.id.iv_step_download_dot, "field 'mIvMyDownloadDot'", ImageView.class);
    // Found as a plain View for the listener, then cast separately so the field gets its ImageView
    // type.
    view = Utils.findRequiredView(source, R.id.iv_switch_guide, "field 'mIvSwitchGuide' and method 'onViewClicked'");
    target.mIvSwitchGuide = Utils.castView(view, R.id.iv_switch_guide, "field 'mIvSwitchGuide'", ImageView.class);
    ivSwitchGuideView = view;
    // The debounced listener drops further taps until the main thread has run the re-enable step
    // it posts after a click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views call the same method with the tapped view, which is the only thing that
        // tells them apart here.
        target.onViewClicked(v);
      }
    });
    target.mTvStepTitle = Utils.findRequiredViewAsType(source, R.id.tv_step_title, "field 'mTvStepTitle'", TextView.class);
    target.mTvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'mTvNoResult'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.net_scroll, "field 'mNestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_guide, "field 'mIvGuide' and method 'onViewClicked'");
    target.mIvGuide = Utils.castView(view, R.id.iv_guide, "field 'mIvGuide'", ImageView.class);
    ivGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvMyDownload = Utils.findRequiredViewAsType(source, R.id.tv_my_download, "field 'mTvMyDownload'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTabView = Utils.findRequiredView(source, R.id.con_tab, "field 'mTabView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.comm_tablayout, "field 'mCommonTabLayout'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_check_all, "method 'onViewClicked'");
    ivCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseOneToOneActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAllCheckView = null;
    target.mLineView = null;
    target.mIvDownloadAnim = null;
    target.mIvMyDownloadDot = null;
    target.mIvSwitchGuide = null;
    target.mTvStepTitle = null;
    target.mTvNoResult = null;
    target.mNestedScrollView = null;
    target.mIvGuide = null;
    target.mTvBack = null;
    target.mTvMyDownload = null;
    target.mTvRight = null;
    target.mTabView = null;
    target.mRecyclerView = null;
    target.mCommonTabLayout = null;

    // Listeners are removed because each one holds the activity; otherwise the views would keep it
    // reachable.
    ivSwitchGuideView.setOnClickListener(null);
    ivSwitchGuideView = null;
    ivGuideView.setOnClickListener(null);
    ivGuideView = null;
    ivCheckAllView.setOnClickListener(null);
    ivCheckAllView = null;
  }
}
