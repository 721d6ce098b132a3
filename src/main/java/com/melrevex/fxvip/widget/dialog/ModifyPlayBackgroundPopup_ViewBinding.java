/*
 * Binds the dismiss area, the con_anim container and the SwitchButton of a
 * ModifyPlayBackgroundPopup into its fields and clears all three on unbind; this binding adds no
 * listeners.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.SwitchButton;

public class ModifyPlayBackgroundPopup_ViewBinding implements Unbinder {
  private ModifyPlayBackgroundPopup target;

  @UiThread
  public ModifyPlayBackgroundPopup_ViewBinding(ModifyPlayBackgroundPopup target, View source) {
    this.target = target;

    target.mClickToDismiss = Utils.findRequiredViewAsType(source, R.id.click_to_dismiss, "field 'mClickToDismiss'", ConstraintLayout.class);
    // mAnimView comes from con_anim, so the field name and the layout id differ. Both it and
    // click_to_dismiss must be ConstraintLayouts, or the lookup throws.
    target.mAnimView = Utils.findRequiredViewAsType(source, R.id.con_anim, "field 'mAnimView'", ConstraintLayout.class);
    // The switch is looked up by the app's own SwitchButton class and checked by type like the
    // others.
    target.mSwBtn = Utils.findRequiredViewAsType(source, R.id.sw_btn, "field 'mSwBtn'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPlayBackgroundPopup target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClickToDismiss = null;
    target.mAnimView = null;
    target.mSwBtn = null;
  }
}
