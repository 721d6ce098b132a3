/*
 * Collects typed references to the twenty-seven child views of activity_pay_result_layout and its
 * ConstraintLayout root, so callers reach them without repeated lookups. Both inflate overloads
 * inflate the layout and hand the root to bind, which can also be used on a view inflated
 * elsewhere. bind resolves the children one by one in the same order as the constructor
 * parameters. It stops at the first id that yields no view and throws an exception naming it;
 * otherwise it builds the holder in one constructor call. Several fields use the app's own widget
 * classes, so the layout must declare those exact classes under the matching ids.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.common.widget.NetworkErrorView;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.DiscountGetView;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.melrevex.fxvip.widget.PayResultItem;
import com.melrevex.fxvip.widget.corner.RoundCornerTextView;

public final class ActivityPayResultLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so this is the same
   * object the caller supplied.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonHuituoke;

  /**
   * A nested ConstraintLayout found under R.id.const_wechat; it is a separate object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout constWechat;

  /**
   * Expects the DiscountGetView class under R.id.discount_view; a different view class there makes
   * bind fail with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final DiscountGetView discountView;

  @NonNull
  public final RelativeLayout itemHuituoke;

  /**
   * PayResultItem read from R.id.item_qq; in the lookup order it sits between item_huituoke and
   * iv_ok.
   */
  @NonNull
  public final PayResultItem itemQq;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivQrCodeHuituoke;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * NetworkErrorView comes from the common.widget package, unlike the other custom view classes
   * here, which come from the fxvip widget packages.
   */
  @NonNull
  public final NetworkErrorView networkView;

  /**
   * A ScrollView found as a child of the root, not the root itself, which stays the
   * ConstraintLayout.
   */
  @NonNull
  public final ScrollView svResultRoot;

  @NonNull
  public final TextView tipsHuituoke;

  @NonNull
  public final TextView tipsSubHuituoke;

  /**
   * Despite the field name, this is a NormalTitleBar, not an androidx Toolbar; code that calls
   * Toolbar methods on it will not compile.
   */
  @NonNull
  public final NormalTitleBar toolbar;

  /**
   * One of two RoundCornerTextView fields, along with tvStudy; the layout must use that class for
   * both ids.
   */
  @NonNull
  public final RoundCornerTextView tvBackMainPage;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDiscountViewTitle;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumTip;

  @NonNull
  public final TextView tvPayNum;

  @NonNull
  public final TextView tvPayTip;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final RoundCornerTextView tvStudy;

  @NonNull
  public final TextView tvWechatCode;

  @NonNull
  public final TextView tvWechatCopy;

  @NonNull
  public final TextView tvWechatTip;

  /**
   * Typed as a plain View, so any view class under R.id.view_line_1 satisfies bind.
   */
  @NonNull
  public final View viewLine1;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, so each public
   * field is non-null once a binding exists.
   */
  private ActivityPayResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonHuituoke, @NonNull ConstraintLayout constWechat,
      @NonNull DiscountGetView discountView, @NonNull RelativeLayout itemHuituoke,
      @NonNull PayResultItem itemQq, @NonNull ImageView ivOk, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivQrCodeHuituoke, @NonNull LinearLayout llBottom,
      @NonNull NetworkErrorView networkView, @NonNull ScrollView svResultRoot,
      @NonNull TextView tipsHuituoke, @NonNull TextView tipsSubHuituoke,
      @NonNull NormalTitleBar toolbar, @NonNull RoundCornerTextView tvBackMainPage,
      @NonNull TextView tvComplete, @NonNull TextView tvDiscountViewTitle, @NonNull TextView tvNum,
      @NonNull TextView tvNumTip, @NonNull TextView tvPayNum, @NonNull TextView tvPayTip,
      @NonNull TextView tvResult, @NonNull RoundCornerTextView tvStudy,
      @NonNull TextView tvWechatCode, @NonNull TextView tvWechatCopy, @NonNull TextView tvWechatTip,
      @NonNull View viewLine1) {
    this.rootView = rootView;
    this.buttonHuituoke = buttonHuituoke;
    this.constWechat = constWechat;
    this.discountView = discountView;
    this.itemHuituoke = itemHuituoke;
    this.itemQq = itemQq;
    this.ivOk = ivOk;
    this.ivQrCode = ivQrCode;
    this.ivQrCodeHuituoke = ivQrCodeHuituoke;
    this.llBottom = llBottom;
    this.networkView = networkView;
    this.svResultRoot = svResultRoot;
    this.tipsHuituoke = tipsHuituoke;
    this.tipsSubHuituoke = tipsSubHuituoke;
    this.toolbar = toolbar;
    this.tvBackMainPage = tvBackMainPage;
    this.tvComplete = tvComplete;
    this.tvDiscountViewTitle = tvDiscountViewTitle;
    this.tvNum = tvNum;
    this.tvNumTip = tvNumTip;
    this.tvPayNum = tvPayNum;
    this.tvPayTip = tvPayTip;
    this.tvResult = tvResult;
    this.tvStudy = tvStudy;
    this.tvWechatCode = tvWechatCode;
    this.tvWechatCopy = tvWechatCopy;
    this.tvWechatTip = tvWechatTip;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root in the XML are ignored and the
   * result is not attached.
   */
  @NonNull
  public static ActivityPayResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent to get its layout parameters but is not attached by the
    // inflater; addView below does that and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets any of the twenty-seven null checks jump straight to the throw; id
    // holds the most recently tried id, so the message names exactly that view.
    missingId: {
      id = R.id.button_huituoke;
      TextView buttonHuituoke = ViewBindings.findChildViewById(rootView, id);
      if (buttonHuituoke == null) {
        break missingId;
      }

      id = R.id.const_wechat;
      ConstraintLayout constWechat = ViewBindings.findChildViewById(rootView, id);
      if (constWechat == null) {
        break missingId;
      }

      id = R.id.discount_view;
      DiscountGetView discountView = ViewBindings.findChildViewById(rootView, id);
      if (discountView == null) {
        break missingId;
      }

      id = R.id.item_huituoke;
      RelativeLayout itemHuituoke = ViewBindings.findChildViewById(rootView, id);
      if (itemHuituoke == null) {
        break missingId;
      }

      id = R.id.item_qq;
      PayResultItem itemQq = ViewBindings.findChildViewById(rootView, id);
      if (itemQq == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_qr_code_huituoke;
      ImageView ivQrCodeHuituoke = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCodeHuituoke == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.network_view;
      NetworkErrorView networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
        break missingId;
      }

      id = R.id.sv_result_root;
      ScrollView svResultRoot = ViewBindings.findChildViewById(rootView, id);
      if (svResultRoot == null) {
        break missingId;
      }

      id = R.id.tips_huituoke;
      TextView tipsHuituoke = ViewBindings.findChildViewById(rootView, id);
      if (tipsHuituoke == null) {
        break missingId;
      }

      id = R.id.tips_sub_huituoke;
      TextView tipsSubHuituoke = ViewBindings.findChildViewById(rootView, id);
      if (tipsSubHuituoke == null) {
        break missingId;
      }

      // R.id.toolbar is bound as a Toolbar in the OCR result binding, but here the same id must
      // resolve to a NormalTitleBar.
      id = R.id.toolbar;
      NormalTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_back_main_page;
      RoundCornerTextView tvBackMainPage = ViewBindings.findChildViewById(rootView, id);
      if (tvBackMainPage == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_discount_view_title;
      TextView tvDiscountViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountViewTitle == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_tip;
      TextView tvNumTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTip == null) {
        break missingId;
      }

      id = R.id.tv_pay_num;
      TextView tvPayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNum == null) {
        break missingId;
      }

      id = R.id.tv_pay_tip;
      TextView tvPayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTip == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_study;
      RoundCornerTextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      id = R.id.tv_wechat_code;
      TextView tvWechatCode = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatCode == null) {
        break missingId;
      }

      id = R.id.tv_wechat_copy;
      TextView tvWechatCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatCopy == null) {
        break missingId;
      }

      id = R.id.tv_wechat_tip;
      TextView tvWechatTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatTip == null) {
        break missingId;
      }

      // Last lookup; passing this check means all twenty-seven views were found.
      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a missing child is reported before a wrong
      // root type would be.
      return new ActivityPayResultLayoutBinding((ConstraintLayout) rootView, buttonHuituoke,
          constWechat, discountView, itemHuituoke, itemQq, ivOk, ivQrCode, ivQrCodeHuituoke,
          llBottom, networkView, svResultRoot, tipsHuituoke, tipsSubHuituoke, toolbar,
          tvBackMainPage, tvComplete, tvDiscountViewTitle, tvNum, tvNumTip, tvPayNum, tvPayTip,
          tvResult, tvStudy, tvWechatCode, tvWechatCopy, tvWechatTip, viewLine1);
    }
    // getResourceName returns the full package:type/entry form; for example, a missing tv_pay_num
    // gives a message ending in id/tv_pay_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
