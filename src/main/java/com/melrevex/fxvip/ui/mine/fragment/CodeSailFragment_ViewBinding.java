/*
 * Connects CodeSailFragment's annotated fields and click handler to real views. The constructor
 * looks up each required ID in the source view, casts it to the field's type, and gives the five
 * clickable views debouncing listeners that all forward to onViewClicked. Those five views are
 * kept in private fields so that unbind can detach their listeners. unbind clears every field on
 * the fragment and works once; a second call throws IllegalStateException.
 */
package com.melrevex.fxvip.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class CodeSailFragment_ViewBinding implements Unbinder {
  private CodeSailFragment target;

  @UiThread
  public CodeSailFragment_ViewBinding(CodeSailFragment target, View source) {
    this.target = target;

    // The lookup fails with an exception naming this field if tv_open is missing from the layout,
    // so every ID here must exist in the inflated view.
    target.mTvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'mTvOpen'", TextView.class);
    target.mWhiteLineView = Utils.findRequiredView(source, R.id.view_white_line, "field 'mWhiteLineView'");
    target.mRightView = Utils.findRequiredView(source, R.id.ll_right, "field 'mRightView'");
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'mTvPayNum'", TextView.class);
    target.mQrCodeView = Utils.findRequiredView(source, R.id.ll_qrcode, "field 'mQrCodeView'");
    View view;
    // iv_qr_code is both a field and a click target, so it is looked up once, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode' and method 'onViewClicked'");
    target.mIvQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    qrCodeClickView = view;
    // The debouncing listener ignores rapid repeat clicks and passes the clicked view on, so its
    // ID chooses the case in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_group_code, "field 'mTvCode'", TextView.class);
    target.mPersonQrCodeView = Utils.findRequiredView(source, R.id.group_code, "field 'mPersonQrCodeView'");
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'onViewClicked'");
    target.mTvCopy = Utils.castView(view, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
    copyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewQQ = Utils.findRequiredView(source, R.id.ll_qq, "field 'mViewQQ'");
    target.mTvQQ = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'mTvQQ'", TextView.class);
    target.mBottomView = Utils.findRequiredView(source, R.id.con_bottom, "field 'mBottomView'");
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
    target.iv_animator = Utils.findRequiredViewAsType(source, R.id.iv_animator, "field 'iv_animator'", ImageView.class);
    // tv_study, tv_back_main_page and fl_click have no fields on the fragment. Only their
    // listeners are attached, and each view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_study, "method 'onViewClicked'");
    studyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_main_page, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_click, "method 'onViewClicked'");
    flClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeSailFragment target = this.target;
    // Clearing target first is what makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOpen = null;
    target.mWhiteLineView = null;
    target.mRightView = null;
    target.mTvOrderNum = null;
    target.mTvPayNum = null;
    target.mQrCodeView = null;
    target.mIvQrCode = null;
    target.mTvCode = null;
    target.mPersonQrCodeView = null;
    target.mTvCopy = null;
    target.mViewQQ = null;
    target.mTvQQ = null;
    target.mBottomView = null;
    target.mTvTip = null;
    target.ll_loading = null;
    target.iv_animator = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listener classes.
    qrCodeClickView.setOnClickListener(null);
    qrCodeClickView = null;
    copyClickView.setOnClickListener(null);
    copyClickView = null;
    studyClickView.setOnClickListener(null);
    studyClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    flClickView.setOnClickListener(null);
    flClickView = null;
  }

  /**
   * Clicked views kept only so unbind can remove their listeners.
   */
  private View qrCodeClickView;

  private View copyClickView;

  private View studyClickView;

  private View backClickView;

  private View flClickView;
}
