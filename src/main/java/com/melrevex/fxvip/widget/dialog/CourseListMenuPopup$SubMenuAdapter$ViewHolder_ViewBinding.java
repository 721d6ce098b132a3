/*
 * Wires the submenu row holder to its inflated item view. The constructor stores the text view and
 * the divider line found by id, and unbind sets both fields back to null.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class CourseListMenuPopup$SubMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseListMenuPopup.SubMenuAdapter.ViewHolder target;

  @UiThread
  public CourseListMenuPopup$SubMenuAdapter$ViewHolder_ViewBinding(
          CourseListMenuPopup.SubMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the view lacks the id, so the submenu row layout must contain both
    // tv_content and rule_line.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRuleLine = Utils.findRequiredView(source, R.id.rule_line, "field 'mRuleLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListMenuPopup.SubMenuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mRuleLine = null;
  }
}
