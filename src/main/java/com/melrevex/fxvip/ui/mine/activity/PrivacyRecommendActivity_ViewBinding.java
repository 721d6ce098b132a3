/*
 * Binds the privacy screen's switch button into the activity's field from the given root view, and
 * sets the field back to null on unbind. Only this one view is bound, and no listener is attached
 * here. A second call to unbind throws, because target is cleared on the first call.
 */
package com.melrevex.fxvip.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.SwitchButton;

public class PrivacyRecommendActivity_ViewBinding implements Unbinder {
  private PrivacyRecommendActivity target;

  @UiThread
  public PrivacyRecommendActivity_ViewBinding(PrivacyRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyRecommendActivity_ViewBinding(PrivacyRecommendActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a SwitchButton.
    target.mSwitchPrivacyBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn_privacy, "field 'mSwitchPrivacyBtn'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyRecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchPrivacyBtn = null;
  }
}
