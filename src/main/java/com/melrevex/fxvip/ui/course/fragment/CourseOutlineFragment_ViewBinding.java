package com.melrevex.fxvip.ui.course.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

/**
 * Binds the web container and scroll view used by the fragment's initView and scrollToTop. Both
 * ids are required.
 */
public class CourseOutlineFragment_ViewBinding implements Unbinder {
  private CourseOutlineFragment target;

  @UiThread
  public CourseOutlineFragment_ViewBinding(CourseOutlineFragment target, View source) {
    this.target = target;

    target.webContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'webContainer'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.net_scroll, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseOutlineFragment target = this.target;
    // Throws on a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webContainer = null;
    target.nestedScrollView = null;
  }
}
