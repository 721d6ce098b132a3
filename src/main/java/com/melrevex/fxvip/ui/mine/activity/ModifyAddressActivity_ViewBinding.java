/*
 * ButterKnife binding for ModifyAddressActivity. It fills the address form's fields: toolbar,
 * name, contact, location, address text, bottom button, tip, two clear icons and the default
 * switch. It also attaches debounced click listeners that call the activity's handlers. Every view
 * with a listener is kept here so unbind can detach it. After unbind, all ten fields are null and
 * a second unbind throws.
 */
package com.melrevex.fxvip.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.ModifyAddressView;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.melrevex.fxvip.widget.SwitchButton;

/**
 * Five views are both fields and click targets. showLocationPicker, saveAddress and
 * dismissAddressTip take no argument, and both clear icons share clearTextFor.
 */
public class ModifyAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; null means the bindings are gone.
   */
  private ModifyAddressActivity target;

  /**
   * The five fields below are the click targets, kept only so unbind can remove their listeners.
   */
  private View viewLocation;

  private View viewAddAddress;

  private View viewTip;

  private View viewAddressClear;

  private View viewPhoneClear;

  /**
   * Resolves views from the decor view, so setContentView must have run before binding.
   */
  @UiThread
  public ModifyAddressActivity_ViewBinding(ModifyAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyAddressActivity_ViewBinding(final ModifyAddressActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view is not the given type, naming the
    // field in the message.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", NormalTitleBar.class);
    target.mModName = Utils.findRequiredViewAsType(source, R.id.ma_name, "field 'mModName'", ModifyAddressView.class);
    target.mModPhone = Utils.findRequiredViewAsType(source, R.id.ma_contact, "field 'mModPhone'", ModifyAddressView.class);
    // Location row: stored in mModLocation, and a tap calls showLocationPicker() without the view.
    view = Utils.findRequiredView(source, R.id.ma_location, "field 'mModLocation' and method 'showLocationPicker'");
    target.mModLocation = Utils.castView(view, R.id.ma_location, "field 'mModLocation'", ModifyAddressView.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showLocationPicker();
      }
    });
    // The address text field is only assigned and has no click handler.
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    // The bottom button is both mTvBottomAddress and the trigger for saveAddress().
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'mTvBottomAddress' and method 'saveAddress'");
    target.mTvBottomAddress = Utils.castView(view, R.id.tv_add_address, "field 'mTvBottomAddress'", TextView.class);
    viewAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveAddress();
      }
    });
    // Tapping the tip calls dismissAddressTip with no arguments.
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'mTvTip' and method 'dismissAddressTip'");
    target.mTvTip = Utils.castView(view, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    viewTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismissAddressTip();
      }
    });
    // Both clear icons call clearTextFor(v), which must tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.iv_address_clear, "field 'mIvAddressClear' and method 'clearTextFor'");
    target.mIvAddressClear = Utils.castView(view, R.id.iv_address_clear, "field 'mIvAddressClear'", ImageView.class);
    viewAddressClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearTextFor(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_clear, "field 'mIvPhoneClear' and method 'clearTextFor'");
    target.mIvPhoneClear = Utils.castView(view, R.id.iv_phone_clear, "field 'mIvPhoneClear'", ImageView.class);
    viewPhoneClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearTextFor(v);
      }
    });
    // The default-address switch is bound as a field only; it gets no click wiring here.
    target.mSwBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn_default, "field 'mSwBtn'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyAddressActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise call setOnClickListener on views
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten activity fields are nulled, including those that also had listeners.
    target.mToolBar = null;
    target.mModName = null;
    target.mModPhone = null;
    target.mModLocation = null;
    target.mEtAddress = null;
    target.mTvBottomAddress = null;
    target.mTvTip = null;
    target.mIvAddressClear = null;
    target.mIvPhoneClear = null;
    target.mSwBtn = null;

    // Removing each listener lets go of the activity reference that the anonymous listener holds.
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewAddAddress.setOnClickListener(null);
    viewAddAddress = null;
    viewTip.setOnClickListener(null);
    viewTip = null;
    viewAddressClear.setOnClickListener(null);
    viewAddressClear = null;
    viewPhoneClear.setOnClickListener(null);
    viewPhoneClear = null;
  }
}
