/*
 * ButterKnife binding for MajorSelectorActivity that only assigns six views: pager, tab layout,
 * search box, clear icon, search results list and the normal-content group. No click handlers are
 * wired, so no views are kept for unbind, which just nulls the six fields. Each lookup throws if
 * its id is missing or has the wrong type.
 */
package com.melrevex.fxvip.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.melrevex.fxvip.R;

public class MajorSelectorActivity_ViewBinding implements Unbinder {
  private MajorSelectorActivity target;

  /**
   * Looks views up in the window's decor view, which needs the content view set first.
   */
  @UiThread
  public MajorSelectorActivity_ViewBinding(MajorSelectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MajorSelectorActivity_ViewBinding(MajorSelectorActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mIvDeleteContent = Utils.findRequiredViewAsType(source, R.id.iv_delete_content, "field 'mIvDeleteContent'", ImageView.class);
    target.rcvSearchContent = Utils.findRequiredViewAsType(source, R.id.rcv_search_content, "field 'rcvSearchContent'", RecyclerView.class);
    // The Group lets the activity show or hide the whole normal-content set at once.
    target.groupNormalContent = Utils.findRequiredViewAsType(source, R.id.group_normal_content, "field 'groupNormalContent'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorSelectorActivity target = this.target;
    // Bindings can be cleared only once, and a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tabLayout = null;
    target.mEtContent = null;
    target.mIvDeleteContent = null;
    target.rcvSearchContent = null;
    target.groupNormalContent = null;
  }
}
