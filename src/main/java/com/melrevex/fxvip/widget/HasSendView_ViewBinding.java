package com.melrevex.fxvip.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

/**
 * Binds the parent title TextView and the llTop LinearLayout of a HasSendView by id, checking each
 * type. unbind nulls both fields, and a second call throws because target has already been
 * cleared.
 */
public class HasSendView_ViewBinding implements Unbinder {
  private HasSendView target;

  @UiThread
  public HasSendView_ViewBinding(HasSendView target) {
    this(target, target);
  }

  @UiThread
  public HasSendView_ViewBinding(HasSendView target, View source) {
    this.target = target;

    target.mTvParentTitle = Utils.findRequiredViewAsType(source, R.id.tv_parent_title, "field 'mTvParentTitle'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // The field is copied to a local before being nulled, so the fields can still be cleared after
    // the guard.
    HasSendView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvParentTitle = null;
    target.llTop = null;
  }
}
