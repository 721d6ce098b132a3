/*
 * Fills sixteen view fields of NewMemberActivity by looking up ids under a root view and casting
 * each view to the field's declared type, and sets them all to null again on unbind. The lookups
 * run in the constructor, so the activity's content view must already be set when a binding is
 * created. A missing id or a view of the wrong class makes the constructor throw.
 */
package com.melrevex.fxvip.ui.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.melrevex.fxvip.widget.SelectSubjectView;

public class NewMemberActivity_ViewBinding implements Unbinder {
  private NewMemberActivity target;

  @UiThread
  public NewMemberActivity_ViewBinding(NewMemberActivity target) {
    // Uses the window's decor view as the search root, which contains the whole content view set
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMemberActivity_ViewBinding(NewMemberActivity target, View source) {
    this.target = target;

    // The string argument names the field, so the error from a failed lookup says which binding
    // broke.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", NormalTitleBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'scrollView'", NestedScrollView.class);
    target.select_subject_view = Utils.findRequiredViewAsType(source, R.id.select_subject_view, "field 'select_subject_view'", SelectSubjectView.class);
    target.rl_year = Utils.findRequiredViewAsType(source, R.id.rl_year, "field 'rl_year'", RelativeLayout.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.rl_province = Utils.findRequiredViewAsType(source, R.id.rl_province, "field 'rl_province'", RelativeLayout.class);
    target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
    target.tv_subject_first = Utils.findRequiredViewAsType(source, R.id.tv_subject_first, "field 'tv_subject_first'", TextView.class);
    target.tv_subject_second = Utils.findRequiredViewAsType(source, R.id.tv_subject_second, "field 'tv_subject_second'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.ll_recent_score = Utils.findRequiredViewAsType(source, R.id.ll_recent_score, "field 'll_recent_score'", LinearLayout.class);
    target.et_recent_score = Utils.findRequiredViewAsType(source, R.id.et_recent_score, "field 'et_recent_score'", EditText.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvInfoTip = Utils.findRequiredViewAsType(source, R.id.tv_info_tip, "field 'tvInfoTip'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means any later unbind call hits the exception above
    // instead of touching the activity again.
    this.target = null;

    // After unbinding, the activity no longer holds these views, and code that reads these fields
    // will see null.
    target.toolbar = null;
    target.scrollView = null;
    target.select_subject_view = null;
    target.rl_year = null;
    target.tv_year = null;
    target.rl_province = null;
    target.tv_province = null;
    target.tv_subject_first = null;
    target.tv_subject_second = null;
    target.tv_submit = null;
    target.tv_cancel = null;
    target.ll_recent_score = null;
    target.et_recent_score = null;
    target.ivHeader = null;
    target.tvInfoTip = null;
    target.ivClose = null;
  }
}
