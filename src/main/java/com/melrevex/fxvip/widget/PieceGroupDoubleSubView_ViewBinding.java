/*
 * Assigns PieceGroupDoubleSubView's two PieceGroupSubView children from a view tree and clears
 * them again. The constructor resolves spell_first_sub and spell_second_sub under source and casts
 * them; unbind nulls its target reference and both fields, which is the state
 * PieceGroupDoubleSubView.reset checks for.
 */
package com.melrevex.fxvip.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class PieceGroupDoubleSubView_ViewBinding implements Unbinder {
  private PieceGroupDoubleSubView target;

  @UiThread
  public PieceGroupDoubleSubView_ViewBinding(PieceGroupDoubleSubView target) {
    // The container is used as its own source because it inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public PieceGroupDoubleSubView_ViewBinding(PieceGroupDoubleSubView target, View source) {
    this.target = target;

    // Both lookups are required and cast to PieceGroupSubView, so a child of another type under
    // either id makes binding throw.
    target.mFirstView = Utils.findRequiredViewAsType(source, R.id.spell_first_sub, "field 'mFirstView'", PieceGroupSubView.class);
    target.mSecondView = Utils.findRequiredViewAsType(source, R.id.spell_second_sub, "field 'mSecondView'", PieceGroupSubView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PieceGroupDoubleSubView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirstView = null;
    target.mSecondView = null;
  }
}
