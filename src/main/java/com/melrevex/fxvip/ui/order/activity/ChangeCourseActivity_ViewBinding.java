/*
 * Connects a ChangeCourseActivity to the views of its layout. The constructor looks up twenty-one
 * views by id and stores them in the activity's fields, then hooks the confirm and refuse views to
 * activity methods; unbind undoes all of it. Every lookup is required, so a layout that lacks any
 * of these ids, or holds one under another class, makes the constructor throw
 * IllegalStateException. The binding keeps the activity and the two clickable views so that unbind
 * can clear the fields and detach the listeners, and it can be unbound only once.
 */
package com.melrevex.fxvip.ui.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;

public class ChangeCourseActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The first unbind call sets it to null, which is how a second call is
   * detected.
   */
  private ChangeCourseActivity target;

  /**
   * Kept only so unbind can remove the confirm view's click listener; the activity has no field
   * for this view.
   */
  private View confirmView;

  private View refuseView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the first required lookup throws.
   */
  @UiThread
  public ChangeCourseActivity_ViewBinding(ChangeCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source can be any view whose subtree holds these layout ids; each lookup searches it by id.
   */
  @UiThread
  public ChangeCourseActivity_ViewBinding(final ChangeCourseActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, naming the quoted field text and the
    // resource, when the id is absent or the view is not of the given class. A broken layout
    // therefore fails here at bind time, not later as a null or cast error.
    target.mNormalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title, "field 'mNormalTitleBar'", NormalTitleBar.class);
    target.tv_change_course = Utils.findRequiredViewAsType(source, R.id.tv_change_course, "field 'tv_change_course'", TextView.class);
    target.tv_change_price = Utils.findRequiredViewAsType(source, R.id.tv_change_price, "field 'tv_change_price'", TextView.class);
    target.tv_discount_change_price = Utils.findRequiredViewAsType(source, R.id.tv_discount_change_price, "field 'tv_discount_change_price'", TextView.class);
    target.tv_old_course = Utils.findRequiredViewAsType(source, R.id.tv_old_course, "field 'tv_old_course'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_discount_price = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tv_discount_price'", TextView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNum'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'mTvPayWay'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_total_cost = Utils.findRequiredViewAsType(source, R.id.tv_total_cost, "field 'tv_total_cost'", TextView.class);
    target.tv_total_pay = Utils.findRequiredViewAsType(source, R.id.tv_total_pay, "field 'tv_total_pay'", TextView.class);
    target.tv_total_back = Utils.findRequiredViewAsType(source, R.id.tv_total_back, "field 'tv_total_back'", TextView.class);
    target.tv_pay_back_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_back_time, "field 'tv_pay_back_time'", TextView.class);
    target.con_bottom = Utils.findRequiredViewAsType(source, R.id.con_bottom, "field 'con_bottom'", ConstraintLayout.class);
    target.ll_cost = Utils.findRequiredViewAsType(source, R.id.ll_cost, "field 'll_cost'", LinearLayout.class);
    // Fetched as a plain View because only its click is used; the quoted text names the method so
    // a missing id is reported against it.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'submitConfirm'");
    confirmView = view;
    // Confirm calls submitConfirm and refuse calls showRefusePopup, as the activity's own listeners
    // do. The debouncing listener drops repeat taps that arrive before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "method 'showRefusePopup'");
    refuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showRefusePopup();
      }
    });
  }

  /**
   * Clears every field the constructor set and removes both listeners. The anonymous listeners
   * capture target, so detaching them stops the view tree from holding on to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChangeCourseActivity target = this.target;
    // Unbinding twice throws instead of returning quietly, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNormalTitleBar = null;
    target.tv_change_course = null;
    target.tv_change_price = null;
    target.tv_discount_change_price = null;
    target.tv_old_course = null;
    target.tv_price = null;
    target.tv_discount_price = null;
    target.tv_pay = null;
    target.mTvNum = null;
    target.mTvTime = null;
    target.mTvPayTime = null;
    target.mTvPayWay = null;
    target.mTvUserName = null;
    target.mTvPhone = null;
    target.mRecyclerView = null;
    target.tv_total_cost = null;
    target.tv_total_pay = null;
    target.tv_total_back = null;
    target.tv_pay_back_time = null;
    target.con_bottom = null;
    target.ll_cost = null;

    // confirmView and refuseView are non-null here, because the constructor would have thrown
    // without them. A null listener drops the anonymous one along with its reference to the
    // activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
    refuseView.setOnClickListener(null);
    refuseView = null;
  }
}
