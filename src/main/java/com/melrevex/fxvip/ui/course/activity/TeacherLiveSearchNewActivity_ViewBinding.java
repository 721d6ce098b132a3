/*
 * Binds the search activity's views and click handlers by resource id. The constructor looks up
 * each view under the given root, stores it in the activity's fields, and wires the delete icon to
 * ondDel and the cancel text to onClose. The two clicked views are kept so that unbind can detach
 * their listeners. unbind clears the target reference first, so a second call throws.
 */
package com.melrevex.fxvip.ui.course.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.melrevex.fxvip.R;

public class TeacherLiveSearchNewActivity_ViewBinding implements Unbinder {
  private TeacherLiveSearchNewActivity target;

  private View viewDeleteContent;

  private View viewCancel;

  @UiThread
  public TeacherLiveSearchNewActivity_ViewBinding(TeacherLiveSearchNewActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherLiveSearchNewActivity_ViewBinding(TeacherLiveSearchNewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that message.
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mInputEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_content, "field 'mDelIv' and method 'ondDel'");
    target.mDelIv = Utils.castView(view, R.id.iv_delete_content, "field 'mDelIv'", ImageView.class);
    viewDeleteContent = view;
    // ButterKnife's debouncing listener ignores further taps until the current click has been
    // handled, so rapid repeat taps run ondDel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ondDel();
      }
    });
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClose'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherLiveSearchNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views, so the guard above rejects any later call.
    this.target = null;

    target.mTabs = null;
    target.mViewpager = null;
    target.mInputEt = null;
    target.mDelIv = null;
    target.ll_empty = null;

    // Detaching the listeners drops the anonymous classes' references to the target activity.
    viewDeleteContent.setOnClickListener(null);
    viewDeleteContent = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
