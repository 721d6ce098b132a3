/*
 * Binds eight views of DirectionalFragment from its inflated layout into the fragment's fields and
 * clears them on unbind. The views are a group-check text, a list, a sticky header widget, a
 * school-picker text, an empty-page container, a content text, an intent row and a school-name
 * text. Every id is required, so one missing or mistyped view makes binding throw.
 */
package com.melrevex.fxvip.ui.course.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.StickView;

public class DirectionalFragment_ViewBinding implements Unbinder {
  private DirectionalFragment target;

  @UiThread
  public DirectionalFragment_ViewBinding(DirectionalFragment target, View source) {
    // The target is kept so that unbind can null the same fields. A null target later marks the
    // binding as already cleared.
    this.target = target;

    target.mTvCheckGroup = Utils.findRequiredViewAsType(source, R.id.tv_check_group, "field 'mTvCheckGroup'", TextView.class);
    // The field is bound from outline_rec, not from a view named recyclerView, so the layout must
    // use that id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.outline_rec, "field 'mRecyclerView'", RecyclerView.class);
    // StickView is a widget of this app. The layout must declare that exact class under
    // stick_view.
    target.mStickView = Utils.findRequiredViewAsType(source, R.id.stick_view, "field 'mStickView'", StickView.class);
    target.mTvGetSchool = Utils.findRequiredViewAsType(source, R.id.tv_get_school, "field 'mTvGetSchool'", TextView.class);
    target.mLlEmptyPage = Utils.findRequiredViewAsType(source, R.id.ll_empty_page, "field 'mLlEmptyPage'", LinearLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRlIntent = Utils.findRequiredViewAsType(source, R.id.rl_intent, "field 'mRlIntent'", RelativeLayout.class);
    // The field name is used as declared. The quoted text only labels the field in the exception
    // if the lookup fails.
    target.mTvSchoolNName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'mTvSchoolNName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectionalFragment target = this.target;
    // unbind may run once. After that, target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all eight fields drops the fragment's references to a destroyed layout, so later
    // fragment code must expect nulls.
    target.mTvCheckGroup = null;
    target.mRecyclerView = null;
    target.mStickView = null;
    target.mTvGetSchool = null;
    target.mLlEmptyPage = null;
    target.mTvContent = null;
    target.mRlIntent = null;
    target.mTvSchoolNName = null;
  }
}
