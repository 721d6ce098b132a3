/*
 * Looks up AddressListActivity's recycler view, title bar and empty-address label by id and
 * assigns them to the activity's fields. Debounced clicks on the add-address view are sent to the
 * activity's no-argument onViewClicked. unbind clears those fields and that listener, and it may
 * run only once.
 */
package com.melrevex.fxvip.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View addAddressView;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // The window's decor view is used as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNormalTitleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mNormalTitleBar'", NormalTitleBar.class);
    target.mTvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'mTvNoAddress'", TextView.class);
    // No activity field holds this view. It is kept here only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onViewClicked'");
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    // The target is nulled first, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNormalTitleBar = null;
    target.mTvNoAddress = null;

    addAddressView.setOnClickListener(null);
    addAddressView = null;
  }
}
