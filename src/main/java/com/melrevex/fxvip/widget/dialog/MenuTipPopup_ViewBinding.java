/*
 * Binds the iv_action ImageView from a MenuTipPopup view into the popup's mIvAction field and
 * clears that field on unbind.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class MenuTipPopup_ViewBinding implements Unbinder {
  private MenuTipPopup target;

  @UiThread
  public MenuTipPopup_ViewBinding(MenuTipPopup target, View source) {
    this.target = target;

    target.mIvAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'mIvAction'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so mIvAction can still be cleared. A second
    // unbind throws.
    MenuTipPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAction = null;
  }
}
