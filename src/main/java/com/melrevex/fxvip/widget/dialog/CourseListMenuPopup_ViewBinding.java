/*
 * Binds the course list popup's four fields to views in the inflated popup layout and releases
 * them again. The constructor finds both lists, the animation root and the dismiss area by id, and
 * fails if one is missing or of the wrong type. unbind sets each field back to null.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class CourseListMenuPopup_ViewBinding implements Unbinder {
  private CourseListMenuPopup target;

  @UiThread
  public CourseListMenuPopup_ViewBinding(CourseListMenuPopup target, View source) {
    this.target = target;

    target.mRcvMenu = Utils.findRequiredViewAsType(source, R.id.rcv_menu, "field 'mRcvMenu'", RecyclerView.class);
    target.mRcvSubmenu = Utils.findRequiredViewAsType(source, R.id.rcv_submenu, "field 'mRcvSubmenu'", RecyclerView.class);
    target.mPopupAnimRoot = Utils.findRequiredViewAsType(source, R.id.popup_anim_root, "field 'mPopupAnimRoot'", LinearLayout.class);
    target.mClickToDismiss = Utils.findRequiredViewAsType(source, R.id.click_to_dismiss, "field 'mClickToDismiss'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListMenuPopup target = this.target;
    // Each binding can be released only once; a second call throws because target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvMenu = null;
    target.mRcvSubmenu = null;
    target.mPopupAnimRoot = null;
    target.mClickToDismiss = null;
  }
}
