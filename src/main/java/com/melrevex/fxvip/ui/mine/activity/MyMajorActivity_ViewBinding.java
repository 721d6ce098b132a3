/*
 * Binds the major screen's two content labels and title bar into the activity, and sends taps on
 * both labels to its onClick method. The label views are also stored here so unbind can remove
 * their listeners after it clears the activity's fields. A binding created with only the activity
 * searches the window's decor view, so the layout must already be set. A missing or wrongly typed
 * view throws during construction.
 */
package com.melrevex.fxvip.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;

public class MyMajorActivity_ViewBinding implements Unbinder {
  private MyMajorActivity target;

  private View tvMajorContent1View;

  private View tvMajorContent2View;

  @UiThread
  public MyMajorActivity_ViewBinding(MyMajorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMajorActivity_ViewBinding(final MyMajorActivity target, View source) {
    this.target = target;

    View view;
    // The same view serves as both the typed field and the click source; castView checks that it
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_major_content_1, "field 'tvMajorContent1' and method 'onClick'");
    target.tvMajorContent1 = Utils.castView(view, R.id.tv_major_content_1, "field 'tvMajorContent1'", TextView.class);
    tvMajorContent1View = view;
    // Both labels share onClick, which switches on the view id; the debouncing listener drops
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_major_content_2, "field 'tvMajorContent2' and method 'onClick'");
    target.tvMajorContent2 = Utils.castView(view, R.id.tv_major_content_2, "field 'tvMajorContent2'", TextView.class);
    tvMajorContent2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title bar only fills a field and gets no click listener.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", NormalTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMajorActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMajorContent1 = null;
    target.tvMajorContent2 = null;
    target.titleBar = null;

    tvMajorContent1View.setOnClickListener(null);
    tvMajorContent1View = null;
    tvMajorContent2View.setOnClickListener(null);
    tvMajorContent2View = null;
  }
}
