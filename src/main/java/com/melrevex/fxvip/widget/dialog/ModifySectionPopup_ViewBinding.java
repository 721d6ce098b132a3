/*
 * Binds the close view, the RecyclerView and the section-name text of a ModifySectionPopup into
 * its fields and clears them on unbind.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class ModifySectionPopup_ViewBinding implements Unbinder {
  private ModifySectionPopup target;

  @UiThread
  public ModifySectionPopup_ViewBinding(ModifySectionPopup target, View source) {
    this.target = target;

    // mClickToDismiss is taken from iv_close with findRequiredView, which checks only that the
    // view exists and not its class. The two lookups after it do check their class.
    target.mClickToDismiss = Utils.findRequiredView(source, R.id.iv_close, "field 'mClickToDismiss'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvSectionName = Utils.findRequiredViewAsType(source, R.id.tv_section_name, "field 'mTvSectionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifySectionPopup target = this.target;
    // A repeated unbind throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClickToDismiss = null;
    target.mRecyclerView = null;
    target.mTvSectionName = null;
  }
}
