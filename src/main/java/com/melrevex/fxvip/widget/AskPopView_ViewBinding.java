/*
 * ButterKnife binding for AskPopView that fills its popup card and three content views and nulls
 * them on unbind.
 */
package com.melrevex.fxvip.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.google.android.material.imageview.ShapeableImageView;

public class AskPopView_ViewBinding implements Unbinder {
  private AskPopView target;

  @UiThread
  public AskPopView_ViewBinding(AskPopView target) {
    this(target, target);
  }

  @UiThread
  public AskPopView_ViewBinding(AskPopView target, View source) {
    this.target = target;

    // Bound as a plain View with no type check; AskPopView.initView replaces this reference with
    // the view itself right after binding.
    target.popupView = Utils.findRequiredView(source, R.id.popup_view, "field 'popupView'");
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHeadView'", ShapeableImageView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskPopView target = this.target;
    // A second unbind throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupView = null;
    target.mHeadView = null;
    target.mNameView = null;
    target.mContentView = null;
  }
}
