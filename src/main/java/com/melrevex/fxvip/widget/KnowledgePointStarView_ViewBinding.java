package com.melrevex.fxvip.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

/**
 * Binds two TextViews of a KnowledgePointStarView: tv_tip goes to mTvName and tv_txt goes to
 * tvNum. unbind nulls both fields, and a second unbind throws because target is already null.
 */
public class KnowledgePointStarView_ViewBinding implements Unbinder {
  private KnowledgePointStarView target;

  @UiThread
  public KnowledgePointStarView_ViewBinding(KnowledgePointStarView target) {
    this(target, target);
  }

  @UiThread
  public KnowledgePointStarView_ViewBinding(KnowledgePointStarView target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvNum'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // The field is copied to a local so it can be nulled before the target's fields are cleared.
    KnowledgePointStarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.tvNum = null;
  }
}
