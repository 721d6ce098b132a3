/*
 * Connects the address screen's views to the activity. Four display views are looked up by id and
 * cast to their types. Three clickable views (an edit icon, a clickable row and an add-address
 * icon) all send clicks to the activity's single onViewClicked handler, which must tell them apart
 * by the view it receives. Each clickable view is also kept in a private field here so unbind can
 * detach its listener; the add-address icon exists nowhere else. The constructor needs the content
 * view to be set, and unbind may be called only once.
 */
package com.melrevex.fxvip.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.melrevex.fxvip.R;

public class MyExpressageActivity_ViewBinding implements Unbinder {
  private MyExpressageActivity target;

  /**
   * Kept only so unbind can clear this view's listener.
   */
  private View ivEditView;

  private View llClickView;

  private View ivAddAddressView;

  @UiThread
  public MyExpressageActivity_ViewBinding(MyExpressageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExpressageActivity_ViewBinding(final MyExpressageActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup in turn; each listener captures target rather than this
    // variable.
    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mCommTabLayout = Utils.findRequiredViewAsType(source, R.id.comm_tablayout, "field 'mCommTabLayout'", CommonTabLayout.class);
    target.mAddressRootView = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mAddressRootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'mIvEdit' and method 'onViewClicked'");
    target.mIvEdit = Utils.castView(view, R.id.iv_edit, "field 'mIvEdit'", ImageView.class);
    ivEditView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps does not fire the
    // handler several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so the activity field needs no widget type.
    view = Utils.findRequiredView(source, R.id.ll_click, "field 'mClickView' and method 'onViewClicked'");
    target.mClickView = view;
    llClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up only for its click; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_add_address, "method 'onViewClicked'");
    ivAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExpressageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvAddress = null;
    target.mCommTabLayout = null;
    target.mAddressRootView = null;
    target.mIvEdit = null;
    target.mClickView = null;

    // Listeners are removed so the views no longer reach back to the released activity.
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    llClickView.setOnClickListener(null);
    llClickView = null;
    ivAddAddressView.setOnClickListener(null);
    ivAddAddressView = null;
  }
}
