/*
 * Binds the record screen's RecyclerView into the activity's field and sets it to null on unbind.
 * The one-argument constructor looks the view up under the window's decor view. A missing or
 * wrongly typed view throws, and so does a second unbind.
 */
package com.melrevex.fxvip.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class SailRecordActivity_ViewBinding implements Unbinder {
  private SailRecordActivity target;

  @UiThread
  public SailRecordActivity_ViewBinding(SailRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SailRecordActivity_ViewBinding(SailRecordActivity target, View source) {
    this.target = target;

    // Throws if rcv_content is missing or is not a RecyclerView.
    target.mRcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'mRcvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SailRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvContent = null;
  }
}
