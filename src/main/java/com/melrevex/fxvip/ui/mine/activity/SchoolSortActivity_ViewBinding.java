/*
 * Looks up the views of SchoolSortActivity's layout by resource id and stores them in the
 * activity's fields, then wires two click handlers: the clear button calls clearSearch() and the
 * other-option view calls selectOther(). The constructor fills the fields, and unbind() later
 * nulls them and detaches both listeners; unbind() may run only once. The two clickable views are
 * also kept here so unbind() can still reach them after the activity's fields are cleared.
 */
package com.melrevex.fxvip.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.melrevex.fxvip.widget.IndexBar;
import com.melrevex.fxvip.widget.NormalTitleBar;

public class SchoolSortActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null by unbind(), which is how a second unbind() call is
   * detected.
   */
  private SchoolSortActivity target;

  /**
   * Held only so unbind() can remove the clear-button listener.
   */
  private View viewIvEtClose;

  private View viewTvOther;

  @UiThread
  public SchoolSortActivity_ViewBinding(SchoolSortActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolSortActivity_ViewBinding(final SchoolSortActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent
    // from the layout or the view has a different type. A layout edit that drops or retypes a view
    // therefore fails here at bind time rather than later as a null or cast error.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // Looked up once as a plain View and then cast, because the same view serves both as the
    // mIvClose field and as the click source.
    view = Utils.findRequiredView(source, R.id.iv_et_close, "field 'mIvClose' and method 'clearSearch'");
    target.mIvClose = Utils.castView(view, R.id.iv_et_close, "field 'mIvClose'", ImageView.class);
    viewIvEtClose = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // released, so clearSearch() does not run twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearSearch();
      }
    });
    target.mNormalTitleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mNormalTitleBar'", NormalTitleBar.class);
    target.tvMultiChoiceTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_multi_choice_title_1, "field 'tvMultiChoiceTitle1'", TextView.class);
    target.tvMultiChoiceTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_multi_choice_title_2, "field 'tvMultiChoiceTitle2'", TextView.class);
    target.rcvMultiChoice = Utils.findRequiredViewAsType(source, R.id.rcv_multi_choice, "field 'rcvMultiChoice'", RecyclerView.class);
    target.constMultiChoice = Utils.findRequiredViewAsType(source, R.id.const_multi_choice, "field 'constMultiChoice'", ConstraintLayout.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvHint'", TextView.class);
    // Same pattern as the clear button: the tvOther field and the selectOther() click handler
    // share one lookup.
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'selectOther'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    viewTvOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectOther();
      }
    });
    target.mOtherViw = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'mOtherViw'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before clearing makes a second unbind()
    // throw instead of clearing again.
    SchoolSortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mIvClose = null;
    target.mNormalTitleBar = null;
    target.tvMultiChoiceTitle1 = null;
    target.tvMultiChoiceTitle2 = null;
    target.rcvMultiChoice = null;
    target.constMultiChoice = null;
    target.mTvTotal = null;
    target.mRecyclerView = null;
    target.mIndexBar = null;
    target.mTvHint = null;
    target.tvOther = null;
    target.mOtherViw = null;

    // Detaching drops the anonymous listeners, which capture the activity, from views that may
    // outlive this binding.
    viewIvEtClose.setOnClickListener(null);
    viewIvEtClose = null;
    viewTvOther.setOnClickListener(null);
    viewTvOther = null;
  }
}
