/*
 * Binds a PayResultActivity's result screen. Twenty views are looked up by id into activity
 * fields, and taps on seven views, six of which also fill a field, go to the activity's
 * onViewClicked. Every lookup is required, so any missing id or mismatched class makes the
 * constructor throw IllegalStateException. A view that both fills a field and takes a click is
 * found once, cast into the field, and kept in a private reference. unbind then nulls all fields,
 * detaches every listener, and can run only once.
 */
package com.melrevex.fxvip.ui.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.DiscountGetView;
import com.melrevex.fxvip.widget.PayResultItem;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  /**
   * The seven private view references are kept only so unbind can remove their click listeners.
   */
  private View qqItemView;

  private View qrCodeView;

  private View huituokeButtonView;

  private View qrCodeHuituokeView;

  private View studyView;

  private View backMainPageView;

  /**
   * The copy view has no activity field, so this reference is the binding's only hold on it.
   */
  private View wechatCopyView;

  /**
   * Searches the window's decor view, so the content view must be set before binding.
   */
  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted field text when the id is
    // missing or the view's class differs.
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'mTvPayNum'", TextView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    target.mTvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
    // The quoted text names both the field and the method, so a missing id is reported against
    // both uses.
    view = Utils.findRequiredView(source, R.id.item_qq, "field 'mItemQQ' and method 'onViewClicked'");
    target.mItemQQ = Utils.castView(view, R.id.item_qq, "field 'mItemQQ'", PayResultItem.class);
    qqItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners pass the tapped view to this one handler, which receives it as v and
        // has to tell the views apart itself.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode' and method 'onViewClicked'");
    target.mIvQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvWechatTip = Utils.findRequiredViewAsType(source, R.id.tv_wechat_tip, "field 'mTvWechatTip'", TextView.class);
    target.mTvWechatCode = Utils.findRequiredViewAsType(source, R.id.tv_wechat_code, "field 'mTvWechatCode'", TextView.class);
    target.mConstWechat = Utils.findRequiredViewAsType(source, R.id.const_wechat, "field 'mConstWechat'", ConstraintLayout.class);
    target.mTvDiscountViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_discount_view_title, "field 'mTvDiscountViewTitle'", TextView.class);
    target.mDiscountGetView = Utils.findRequiredViewAsType(source, R.id.discount_view, "field 'mDiscountGetView'", DiscountGetView.class);
    view = Utils.findRequiredView(source, R.id.button_huituoke, "field 'mButtonHuituoke' and method 'onViewClicked'");
    // Stored as a plain View with no cast, so no class check is made for this id.
    target.mButtonHuituoke = view;
    huituokeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Required but not clickable: a missing id still throws here, and the field is typed as a
    // plain View.
    target.mItemHuituoke = Utils.findRequiredView(source, R.id.item_huituoke, "field 'mItemHuituoke'");
    view = Utils.findRequiredView(source, R.id.iv_qr_code_huituoke, "field 'mIvQrCodeHuituoke' and method 'onViewClicked'");
    target.mIvQrCodeHuituoke = Utils.castView(view, R.id.iv_qr_code_huituoke, "field 'mIvQrCodeHuituoke'", ImageView.class);
    qrCodeHuituokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTipsHuiTuoKe = Utils.findRequiredViewAsType(source, R.id.tips_huituoke, "field 'mTvTipsHuiTuoKe'", TextView.class);
    target.mTvTipsHuiTuoKeSub = Utils.findRequiredViewAsType(source, R.id.tips_sub_huituoke, "field 'mTvTipsHuiTuoKeSub'", TextView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mSvResultRoot = Utils.findRequiredViewAsType(source, R.id.sv_result_root, "field 'mSvResultRoot'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_study, "field 'mTvStudy' and method 'onViewClicked'");
    target.mTvStudy = Utils.castView(view, R.id.tv_study, "field 'mTvStudy'", TextView.class);
    studyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_main_page, "field 'mTvBackMainPage' and method 'onViewClicked'");
    target.mTvBackMainPage = Utils.castView(view, R.id.tv_back_main_page, "field 'mTvBackMainPage'", TextView.class);
    backMainPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up only for its click. No field receives this view, so the activity can reach it only
    // through the tapped view handed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_wechat_copy, "method 'onViewClicked'");
    wechatCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls the twenty fields, then detaches the seven listeners that capture the activity; a second
   * call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above rejects any later call even if a step below fails.
    this.target = null;

    target.mTvNum = null;
    target.mTvPayNum = null;
    target.mTvResult = null;
    target.mTvComplete = null;
    target.mItemQQ = null;
    target.mIvQrCode = null;
    target.mTvWechatTip = null;
    target.mTvWechatCode = null;
    target.mConstWechat = null;
    target.mTvDiscountViewTitle = null;
    target.mDiscountGetView = null;
    target.mButtonHuituoke = null;
    target.mItemHuituoke = null;
    target.mIvQrCodeHuituoke = null;
    target.mTvTipsHuiTuoKe = null;
    target.mTvTipsHuiTuoKeSub = null;
    target.mLlBottom = null;
    target.mSvResultRoot = null;
    target.mTvStudy = null;
    target.mTvBackMainPage = null;

    // Each stored view is non-null here, because its required lookup succeeded in the constructor.
    qqItemView.setOnClickListener(null);
    qqItemView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    huituokeButtonView.setOnClickListener(null);
    huituokeButtonView = null;
    qrCodeHuituokeView.setOnClickListener(null);
    qrCodeHuituokeView = null;
    studyView.setOnClickListener(null);
    studyView = null;
    backMainPageView.setOnClickListener(null);
    backMainPageView = null;
    wechatCopyView.setOnClickListener(null);
    wechatCopyView = null;
  }
}
