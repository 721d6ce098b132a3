/*
 * Finds the nested scroll view and the web container in CourseDetailFragment's layout and stores
 * them in the fragment, then sets both back to null on unbind. Both ids are required, so binding
 * throws if either is absent or of another type.
 */
package com.melrevex.fxvip.ui.course.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class CourseDetailFragment_ViewBinding implements Unbinder {
  private CourseDetailFragment target;

  @UiThread
  public CourseDetailFragment_ViewBinding(CourseDetailFragment target, View source) {
    // The stored target lets unbind clear exactly this fragment's fields. It is nulled there so
    // that a second unbind can be detected.
    this.target = target;

    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.net_scroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.webContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'webContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailFragment target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedScrollView = null;
    target.webContainer = null;
  }
}
