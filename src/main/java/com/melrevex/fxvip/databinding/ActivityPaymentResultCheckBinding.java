/*
 * Binds the payment result check layout to typed fields, so callers can reach its button, images,
 * Lottie animation, scroll view, title bar and text views without casting. Both inflate overloads
 * create the layout and hand the new root to bind. bind looks up each required child by id in a
 * fixed order and passes all of them to the private constructor. When any lookup finds nothing,
 * bind stops at that view and throws with its resource name, so a binding exists only when every
 * field was found. The root itself must be a ConstraintLayout, because bind casts it when
 * constructing the object.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;

/**
 * Instances cannot change. Every field is final and set once by the private constructor, so the
 * only way to obtain one is through inflate or bind.
 */
public final class ActivityPaymentResultCheckBinding implements ViewBinding {
  /**
   * The inflated layout root, exposed only through getRoot. It is the same view object that bind
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPayOrder;

  @NonNull
  public final ImageView ivPaymentResult;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ImageView ivSubmitOrder;

  @NonNull
  public final LottieAnimationView lottieResult;

  @NonNull
  public final ScrollView svResultRoot;

  @NonNull
  public final NormalTitleBar toolbar;

  @NonNull
  public final TextView tvConsultTip;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvPayOrder;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPaymentResult;

  @NonNull
  public final TextView tvResultTip;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvSubmitOrder;

  @NonNull
  public final TextView tvTitleOrderNum;

  @NonNull
  public final TextView tvTitlePayPrice;

  /**
   * Private, so that instances come only from bind, which has already checked that every argument
   * is non-null. The constructor stores the references without checks of its own.
   */
  private ActivityPaymentResultCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonBack, @NonNull ImageView ivBg, @NonNull ImageView ivPayOrder,
      @NonNull ImageView ivPaymentResult, @NonNull ImageView ivResult,
      @NonNull ImageView ivSubmitOrder, @NonNull LottieAnimationView lottieResult,
      @NonNull ScrollView svResultRoot, @NonNull NormalTitleBar toolbar,
      @NonNull TextView tvConsultTip, @NonNull TextView tvOrderNum, @NonNull TextView tvPayOrder,
      @NonNull TextView tvPayPrice, @NonNull TextView tvPaymentResult,
      @NonNull TextView tvResultTip, @NonNull TextView tvStatusTitle, @NonNull TextView tvSubmitOrder,
      @NonNull TextView tvTitleOrderNum, @NonNull TextView tvTitlePayPrice) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.ivBg = ivBg;
    this.ivPayOrder = ivPayOrder;
    this.ivPaymentResult = ivPaymentResult;
    this.ivResult = ivResult;
    this.ivSubmitOrder = ivSubmitOrder;
    this.lottieResult = lottieResult;
    this.svResultRoot = svResultRoot;
    this.toolbar = toolbar;
    this.tvConsultTip = tvConsultTip;
    this.tvOrderNum = tvOrderNum;
    this.tvPayOrder = tvPayOrder;
    this.tvPayPrice = tvPayPrice;
    this.tvPaymentResult = tvPaymentResult;
    this.tvResultTip = tvResultTip;
    this.tvStatusTitle = tvStatusTitle;
    this.tvSubmitOrder = tvSubmitOrder;
    this.tvTitleOrderNum = tvTitleOrderNum;
    this.tvTitlePayPrice = tvTitlePayPrice;
  }

  /**
   * Satisfies ViewBinding, so generic code can reach the layout root without knowing the concrete
   * binding type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no layout params from a parent.
   * The caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ActivityPaymentResultCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentResultCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the inflater returns the layout root rather than
    // the parent. A non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_payment_result_check, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. Adding it here rather than through the inflater keeps root as the value passed to
    // bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentResultCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below, and id still
    // holds the id that failed. The return at the end of the block is reached only when all 19
    // views were found.
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names the
      // earliest one. For example, a layout lacking both button_back and iv_bg reports
      // button_back.
      id = R.id.button_back;
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_pay_order;
      ImageView ivPayOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivPayOrder == null) {
        break missingId;
      }

      id = R.id.iv_payment_result;
      ImageView ivPaymentResult = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentResult == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.iv_submit_order;
      ImageView ivSubmitOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmitOrder == null) {
        break missingId;
      }

      id = R.id.lottie_result;
      // findChildViewById is generic, so the declared type is checked at this assignment. A view
      // of another class under this id fails with ClassCastException rather than the missing-view
      // error.
      LottieAnimationView lottieResult = ViewBindings.findChildViewById(rootView, id);
      if (lottieResult == null) {
        break missingId;
      }

      id = R.id.sv_result_root;
      ScrollView svResultRoot = ViewBindings.findChildViewById(rootView, id);
      if (svResultRoot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The custom title bar is found like any other child and is held in the same non-null field
      // contract.
      NormalTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_consult_tip;
      TextView tvConsultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultTip == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_pay_order;
      TextView tvPayOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvPayOrder == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_payment_result;
      TextView tvPaymentResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentResult == null) {
        break missingId;
      }

      id = R.id.tv_result_tip;
      TextView tvResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTip == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit_order;
      TextView tvSubmitOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitOrder == null) {
        break missingId;
      }

      id = R.id.tv_title_order_num;
      TextView tvTitleOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_title_pay_price;
      TextView tvTitlePayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePayPrice == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException only once every child has been found.
      return new ActivityPaymentResultCheckBinding((ConstraintLayout) rootView, buttonBack, ivBg,
          ivPayOrder, ivPaymentResult, ivResult, ivSubmitOrder, lottieResult, svResultRoot, toolbar,
          tvConsultTip, tvOrderNum, tvPayOrder, tvPayPrice, tvPaymentResult, tvResultTip,
          tvStatusTitle, tvSubmitOrder, tvTitleOrderNum, tvTitlePayPrice);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, which keeps the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps bind's @NonNull contract, and the caller
    // never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
