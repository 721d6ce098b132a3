/*
 * Binds a HasSendFragment to its layout by storing the expandable list and the no-result view in
 * its fields; unbind clears both and may run only once.
 */
package com.melrevex.fxvip.ui.mine.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class HasSendFragment_ViewBinding implements Unbinder {
  private HasSendFragment fragment;

  @UiThread
  public HasSendFragment_ViewBinding(HasSendFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mExpandList = Utils.findRequiredViewAsType(source, R.id.expand_list1, "field 'mExpandList'", ExpandableListView.class);
    // No type is given here, so any view with this id is accepted, as long as it exists.
    fragment.mNoResultView = Utils.findRequiredView(source, R.id.no_result, "field 'mNoResultView'");

  }

  @Override
  @CallSuper
  public void unbind() {
    HasSendFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.mExpandList = null;
    fragment.mNoResultView = null;

  }
}
