/*
 * Connects a CodeSailActivity to its layout. The constructor looks up thirteen views by id and
 * stores them in the activity's fields, and it wires the views with ids tv_search, cons_result and
 * tv_action to the activity's onViewClicked. unbind reverses this by clearing the fields and the
 * three click listeners, and it may run only once per binding.
 */
package com.melrevex.fxvip.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public class CodeSailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views. It is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private CodeSailActivity target;

  /**
   * The three clickable views are also kept in their own fields so unbind can still detach their
   * listeners after the activity's fields have been cleared.
   */
  private View viewTvSearch;

  private View viewConsResult;

  private View viewTvAction;

  @UiThread
  public CodeSailActivity_ViewBinding(CodeSailActivity target) {
    // Searches from the window's decor view, so every id must already be in the activity's content
    // view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeSailActivity_ViewBinding(final CodeSailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // another type, so a layout that drops one of these views fails at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", NormalTitleBar.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // The view is found untyped first so that the same instance can be cast into the field and
    // also receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    viewTvSearch = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still pending, so a fast double tap reaches onViewClicked once; the tapped view is passed on
    // so the activity can tell the three apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTvTitle'", TextView.class);
    target.mRcvTeacherInfo = Utils.findRequiredViewAsType(source, R.id.rcv_teacher_info, "field 'mRcvTeacherInfo'", RecyclerView.class);
    target.mTvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'mTvSales'", TextView.class);
    target.mTvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mTvOriginPrice'", TextView.class);
    target.mTvCurPrice = Utils.findRequiredViewAsType(source, R.id.tv_cur_price, "field 'mTvCurPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cons_result, "field 'mConsResult' and method 'onViewClicked'");
    target.mConsResult = Utils.castView(view, R.id.cons_result, "field 'mConsResult'", ConstraintLayout.class);
    viewConsResult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'mTvAction' and method 'onViewClicked'");
    target.mTvAction = Utils.castView(view, R.id.tv_action, "field 'mTvAction'", TextView.class);
    viewTvAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCodeContentView = Utils.findRequiredViewAsType(source, R.id.fl_code_content, "field 'mCodeContentView'", FrameLayout.class);
    // No type is given here, so any view class with this id is accepted and the field only needs
    // to be a View.
    target.mBgRootView = Utils.findRequiredView(source, R.id.ll_bg_root, "field 'mBgRootView'");
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeSailActivity target = this.target;
    // Because target was nulled by the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEtSearch = null;
    target.mTvSearch = null;
    target.mTvTitle = null;
    target.mRcvTeacherInfo = null;
    target.mTvSales = null;
    target.mTvOriginPrice = null;
    target.mTvCurPrice = null;
    target.mConsResult = null;
    target.mTvAction = null;
    target.mCodeContentView = null;
    target.mBgRootView = null;
    target.mEmptyView = null;

    // The listeners are removed because each one holds the activity, which would otherwise stay
    // reachable through these views.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewConsResult.setOnClickListener(null);
    viewConsResult = null;
    viewTvAction.setOnClickListener(null);
    viewTvAction = null;
  }
}
