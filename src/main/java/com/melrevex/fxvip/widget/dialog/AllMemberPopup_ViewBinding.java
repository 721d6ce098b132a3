/*
 * Butter Knife binding that finds the popup's RecyclerView and close ImageView in the inflated
 * source view and stores them on the popup's fields; findRequiredViewAsType throws if an id is
 * missing or has another type. unbind nulls those fields and may run only once, since a second
 * call throws IllegalStateException.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class AllMemberPopup_ViewBinding implements Unbinder {
  private AllMemberPopup target;

  @UiThread
  public AllMemberPopup_ViewBinding(AllMemberPopup target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_member, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllMemberPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mIvClose = null;
  }
}
