/*
 * Wires the menu row holder to its inflated item view. The constructor looks up the text view and
 * the corner marker by id and stores them on the holder, and unbind clears both fields.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class CourseListMenuPopup$MenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseListMenuPopup.MenuAdapter.ViewHolder target;

  @UiThread
  public CourseListMenuPopup$MenuAdapter$ViewHolder_ViewBinding(
          CourseListMenuPopup.MenuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mViewCorner = Utils.findRequiredView(source, R.id.view_corner, "field 'mViewCorner'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListMenuPopup.MenuAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mViewCorner = null;
  }
}
