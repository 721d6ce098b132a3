/*
 * Binds the views of the course detail layout to typed fields so callers can reach them without
 * their own lookups. Views come in through inflate, which builds the layout, or through bind,
 * which takes a root that was already inflated. Bind searches under the root for every required id
 * in a fixed order and gives up at the first one it cannot find. If all are found, it passes them
 * to the private constructor, which stores them in final fields. getRoot then hands back the outer
 * FrameLayout, for example to attach it to a window or a parent.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.melrevex.common.commonwidget.NoScrollViewPager;
import com.melrevex.common.widget.NetworkErrorView;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.AskPopView;
import com.melrevex.fxvip.widget.CourseKillPriceView;
import com.melrevex.fxvip.widget.JointBuyView;
import com.melrevex.fxvip.widget.SpellSingleBuyView;
import com.melrevex.fxvip.widget.StartSpellView;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlyerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Instances can only come from bind, because the constructor is private. The fields are final, so
 * each instance keeps the views of one inflated tree for its whole life, and a new tree needs a
 * new binding.
 */
public final class ActivityCourseDetailLayoutBinding implements ViewBinding {
  /**
   * Private and typed FrameLayout because bind casts the root to FrameLayout before construction.
   * Callers reach it only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from R.id.ali_player, the first id bind checks. A layout without it fails before any
   * other view is looked up.
   */
  @NonNull
  public final TorlevoPlyerView aliPlayer;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collToolbar;

  /**
   * Typed as the third-party CommonTabLayout. A view under comm_tablayout of another class makes
   * the assignment in bind throw ClassCastException, not the missing-view error.
   */
  @NonNull
  public final CommonTabLayout commTablayout;

  @NonNull
  public final ConstraintLayout conBotoom;

  @NonNull
  public final LinearLayout conBuy;

  @NonNull
  public final ConstraintLayout conPrice;

  @NonNull
  public final ConstraintLayout consInfoRoot;

  @NonNull
  public final ConstraintLayout flSpellContent;

  /**
   * A FrameLayout inside the root, not the root itself. The root is held separately in rootView
   * and returned by getRoot.
   */
  @NonNull
  public final FrameLayout flView;

  @NonNull
  public final FrameLayout fmCouponWrapper;

  @NonNull
  public final LinearLayout fmGroupEntrance;

  @NonNull
  public final ImageView ivAd1;

  @NonNull
  public final ImageView ivAd2;

  @NonNull
  public final ImageView ivAdTwo1;

  @NonNull
  public final ImageView ivAdTwo2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottomMiao;

  @NonNull
  public final ImageView ivClose1;

  @NonNull
  public final ImageView ivClose2;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFloating;

  @NonNull
  public final ImageView ivMiao;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivScrollHead;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ImageView ivShare;

  /**
   * The field is joinView but its id is R.id.join_view and its type is JointBuyView. Keep this
   * field, the id in bind and the constructor argument in step when renaming any of them.
   */
  @NonNull
  public final JointBuyView joinView;

  @NonNull
  public final CourseKillPriceView killPriceView;

  @NonNull
  public final LinearLayout linService;

  @NonNull
  public final LinearLayout llAsk;

  @NonNull
  public final LinearLayout llAskSub;

  @NonNull
  public final LinearLayout llBottomLeft;

  @NonNull
  public final LinearLayout llIsUpgrade;

  @NonNull
  public final LinearLayout llMoreCourser;

  @NonNull
  public final LinearLayout llRollTip;

  @NonNull
  public final LinearLayout llRvSku;

  @NonNull
  public final NetworkErrorView networkView;

  @NonNull
  public final AskPopView popupView;

  /**
   * The binding only holds this RecyclerView. Adapters and layout managers have to be set on it
   * elsewhere.
   */
  @NonNull
  public final RecyclerView rcvFlexSubjs;

  @NonNull
  public final RecyclerView rcvTag;

  @NonNull
  public final SpellSingleBuyView spellSingleBuyView;

  @NonNull
  public final StartSpellView startSpellView;

  /**
   * Declared as the androidx appcompat Toolbar, so the view under R.id.toolbar must be that class
   * or a subclass. A framework Toolbar there fails with a cast error in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as plain View, so only View methods are usable without a cast. bind still requires it to
   * be present.
   */
  @NonNull
  public final View toolbarLine;

  @NonNull
  public final TextView tvBottomOriginPrice;

  @NonNull
  public final TextView tvBottomPrice;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyOver;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCourseHour;

  @NonNull
  public final TextView tvCustomize;

  @NonNull
  public final TextView tvGroupEntrance;

  @NonNull
  public final TextView tvHasBuy;

  @NonNull
  public final TextView tvHasSell;

  @NonNull
  public final TextView tvIsUpgradeButton;

  @NonNull
  public final TextView tvIsUpgradeMessage;

  @NonNull
  public final TextView tvScrollContent;

  @NonNull
  public final TextView tvSeePieceProgress;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeCurPrice;

  @NonNull
  public final TextView tvTimeOriginPrice;

  @NonNull
  public final TextView tvTimeTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Filled from R.id.tv_Y, an id with a capital letter. The field name drops the underscore, but
   * the id must keep the exact casing.
   */
  @NonNull
  public final TextView tvY;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine6;

  @NonNull
  public final View viewNotchBuffer;

  @NonNull
  public final View viewPhoneCallLine;

  /**
   * Filled from R.id.viewpager, the last id bind checks. It is reported as missing only when every
   * earlier id was found.
   */
  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * The parameters must arrive in exactly the order bind passes them. Many neighbours share a
   * type, such as the runs of ImageView and TextView arguments, so a swap still compiles and
   * quietly stores a view under the wrong field.
   */
  private ActivityCourseDetailLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TorlevoPlyerView aliPlayer, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collToolbar, @NonNull CommonTabLayout commTablayout,
      @NonNull ConstraintLayout conBotoom, @NonNull LinearLayout conBuy,
      @NonNull ConstraintLayout conPrice, @NonNull ConstraintLayout consInfoRoot,
      @NonNull ConstraintLayout flSpellContent, @NonNull FrameLayout flView,
      @NonNull FrameLayout fmCouponWrapper, @NonNull LinearLayout fmGroupEntrance,
      @NonNull ImageView ivAd1, @NonNull ImageView ivAd2, @NonNull ImageView ivAdTwo1,
      @NonNull ImageView ivAdTwo2, @NonNull ImageView ivBack, @NonNull ImageView ivBottomMiao,
      @NonNull ImageView ivClose1, @NonNull ImageView ivClose2, @NonNull ImageView ivCoupon,
      @NonNull ImageView ivCover, @NonNull ImageView ivFloating, @NonNull ImageView ivMiao,
      @NonNull ImageView ivPlay, @NonNull ImageView ivScrollHead, @NonNull ImageView ivService,
      @NonNull ImageView ivShare, @NonNull JointBuyView joinView,
      @NonNull CourseKillPriceView killPriceView, @NonNull LinearLayout linService,
      @NonNull LinearLayout llAsk, @NonNull LinearLayout llAskSub,
      @NonNull LinearLayout llBottomLeft, @NonNull LinearLayout llIsUpgrade,
      @NonNull LinearLayout llMoreCourser, @NonNull LinearLayout llRollTip,
      @NonNull LinearLayout llRvSku, @NonNull NetworkErrorView networkView,
      @NonNull AskPopView popupView, @NonNull RecyclerView rcvFlexSubjs,
      @NonNull RecyclerView rcvTag, @NonNull SpellSingleBuyView spellSingleBuyView,
      @NonNull StartSpellView startSpellView, @NonNull Toolbar toolbar, @NonNull View toolbarLine,
      @NonNull TextView tvBottomOriginPrice, @NonNull TextView tvBottomPrice,
      @NonNull TextView tvBuy, @NonNull TextView tvBuyOver, @NonNull TextView tvCoupon,
      @NonNull TextView tvCourseHour, @NonNull TextView tvCustomize,
      @NonNull TextView tvGroupEntrance, @NonNull TextView tvHasBuy, @NonNull TextView tvHasSell,
      @NonNull TextView tvIsUpgradeButton, @NonNull TextView tvIsUpgradeMessage,
      @NonNull TextView tvScrollContent, @NonNull TextView tvSeePieceProgress,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTemp, @NonNull TextView tvTime,
      @NonNull TextView tvTimeCurPrice, @NonNull TextView tvTimeOriginPrice,
      @NonNull TextView tvTimeTip, @NonNull TextView tvTitle, @NonNull TextView tvToolbarTitle,
      @NonNull TextView tvY, @NonNull View viewLine, @NonNull View viewLine1,
      @NonNull View viewLine6, @NonNull View viewNotchBuffer, @NonNull View viewPhoneCallLine,
      @NonNull NoScrollViewPager viewpager) {
    // Each field is assigned exactly once, here. The views are kept as references to the live
    // tree, so later changes made through a field show on screen.
    this.rootView = rootView;
    this.aliPlayer = aliPlayer;
    this.appBarLayout = appBarLayout;
    this.collToolbar = collToolbar;
    this.commTablayout = commTablayout;
    this.conBotoom = conBotoom;
    this.conBuy = conBuy;
    this.conPrice = conPrice;
    this.consInfoRoot = consInfoRoot;
    this.flSpellContent = flSpellContent;
    this.flView = flView;
    this.fmCouponWrapper = fmCouponWrapper;
    this.fmGroupEntrance = fmGroupEntrance;
    this.ivAd1 = ivAd1;
    this.ivAd2 = ivAd2;
    this.ivAdTwo1 = ivAdTwo1;
    this.ivAdTwo2 = ivAdTwo2;
    this.ivBack = ivBack;
    this.ivBottomMiao = ivBottomMiao;
    this.ivClose1 = ivClose1;
    this.ivClose2 = ivClose2;
    this.ivCoupon = ivCoupon;
    this.ivCover = ivCover;
    this.ivFloating = ivFloating;
    this.ivMiao = ivMiao;
    this.ivPlay = ivPlay;
    this.ivScrollHead = ivScrollHead;
    this.ivService = ivService;
    this.ivShare = ivShare;
    this.joinView = joinView;
    this.killPriceView = killPriceView;
    this.linService = linService;
    this.llAsk = llAsk;
    this.llAskSub = llAskSub;
    this.llBottomLeft = llBottomLeft;
    this.llIsUpgrade = llIsUpgrade;
    this.llMoreCourser = llMoreCourser;
    this.llRollTip = llRollTip;
    this.llRvSku = llRvSku;
    this.networkView = networkView;
    this.popupView = popupView;
    this.rcvFlexSubjs = rcvFlexSubjs;
    this.rcvTag = rcvTag;
    this.spellSingleBuyView = spellSingleBuyView;
    this.startSpellView = startSpellView;
    this.toolbar = toolbar;
    this.toolbarLine = toolbarLine;
    this.tvBottomOriginPrice = tvBottomOriginPrice;
    this.tvBottomPrice = tvBottomPrice;
    this.tvBuy = tvBuy;
    this.tvBuyOver = tvBuyOver;
    this.tvCoupon = tvCoupon;
    this.tvCourseHour = tvCourseHour;
    this.tvCustomize = tvCustomize;
    this.tvGroupEntrance = tvGroupEntrance;
    this.tvHasBuy = tvHasBuy;
    this.tvHasSell = tvHasSell;
    this.tvIsUpgradeButton = tvIsUpgradeButton;
    this.tvIsUpgradeMessage = tvIsUpgradeMessage;
    this.tvScrollContent = tvScrollContent;
    this.tvSeePieceProgress = tvSeePieceProgress;
    this.tvSubTitle = tvSubTitle;
    this.tvTemp = tvTemp;
    this.tvTime = tvTime;
    this.tvTimeCurPrice = tvTimeCurPrice;
    this.tvTimeOriginPrice = tvTimeOriginPrice;
    this.tvTimeTip = tvTimeTip;
    this.tvTitle = tvTitle;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvY = tvY;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine6 = viewLine6;
    this.viewNotchBuffer = viewNotchBuffer;
    this.viewPhoneCallLine = viewPhoneCallLine;
    // Being the last assignment, this completes construction. Every public field is non-null from
    // here on, matching its @NonNull annotation, because bind never calls the constructor with a
    // missing view.
    this.viewpager = viewpager;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, so callers get the concrete root
   * type without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object that was passed to bind, not a new view, so attaching it attaches
    // the whole bound tree.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater does not resolve
   * the layout_ attributes of the root against any container.
   */
  @NonNull
  public static ActivityCourseDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the null check the three-argument
    // form needs on parent is never reached.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used to add the root. When
   * it is false, parent may be null.
   */
  @NonNull
  public static ActivityCourseDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed to false, even when the caller asked to attach.
    // LayoutInflater then returns the layout's own root rather than parent, which is the view bind
    // needs. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_course_detail_layout, parent, false);
    // Attaching is done by hand after inflation so the returned root stays the layout root. With
    // parent null and attachToParent true, the call below throws NullPointerException.
    if (attachToParent) {
      // Adds the root as the last child of parent. This happens before bind, so a lookup failure
      // in bind leaves the view already attached.
      parent.addView(root);
    }
    // The inflated root goes through the same validation as a caller-supplied root. A layout file
    // missing a required id fails here with the missing-view error.
    return bind(root);
  }

  /**
   * Accepts any root view but only succeeds when every required id is found under it and the root
   * is a FrameLayout. The result is a binding or an exception, never null.
   */
  @NonNull
  public static ActivityCourseDetailLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    // The labeled block holds all lookups. A break jumps to the code after the block, which only
    // runs on failure, because the success path returns from inside the block.
    missingId: {
      // id is set before each lookup, so when a break happens it still holds the id that was not
      // found, and the error message can name it.
      id = R.id.ali_player;
      // findChildViewById returns null when nothing under rootView has this id. The result is
      // typed by its target variable, so a view of another class fails at this assignment.
      TorlevoPlyerView aliPlayer = ViewBindings.findChildViewById(rootView, id);
      // A null result stops every later lookup. When several ids are missing, only the first in
      // this order is reported.
      if (aliPlayer == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coll_toolbar;
      CollapsingToolbarLayout collToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collToolbar == null) {
        break missingId;
      }

      id = R.id.comm_tablayout;
      CommonTabLayout commTablayout = ViewBindings.findChildViewById(rootView, id);
      if (commTablayout == null) {
        break missingId;
      }

      // The id con_botoom is spelled this way in the R class, and the lookup must use that
      // spelling to find the view.
      id = R.id.con_botoom;
      ConstraintLayout conBotoom = ViewBindings.findChildViewById(rootView, id);
      if (conBotoom == null) {
        break missingId;
      }

      id = R.id.con_buy;
      LinearLayout conBuy = ViewBindings.findChildViewById(rootView, id);
      if (conBuy == null) {
        break missingId;
      }

      id = R.id.con_price;
      ConstraintLayout conPrice = ViewBindings.findChildViewById(rootView, id);
      if (conPrice == null) {
        break missingId;
      }

      id = R.id.cons_info_root;
      ConstraintLayout consInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (consInfoRoot == null) {
        break missingId;
      }

      id = R.id.fl_spell_content;
      ConstraintLayout flSpellContent = ViewBindings.findChildViewById(rootView, id);
      if (flSpellContent == null) {
        break missingId;
      }

      id = R.id.fl_view;
      FrameLayout flView = ViewBindings.findChildViewById(rootView, id);
      if (flView == null) {
        break missingId;
      }

      id = R.id.fm_coupon_wrapper;
      FrameLayout fmCouponWrapper = ViewBindings.findChildViewById(rootView, id);
      if (fmCouponWrapper == null) {
        break missingId;
      }

      id = R.id.fm_group_entrance;
      LinearLayout fmGroupEntrance = ViewBindings.findChildViewById(rootView, id);
      if (fmGroupEntrance == null) {
        break missingId;
      }

      // The two ad ids iv_ad_1 and iv_ad_2 are checked separately from iv_ad_two_1 and
      // iv_ad_two_2, so all four views must exist.
      id = R.id.iv_ad_1;
      ImageView ivAd1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAd1 == null) {
        break missingId;
      }

      id = R.id.iv_ad_2;
      ImageView ivAd2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAd2 == null) {
        break missingId;
      }

      id = R.id.iv_ad_two_1;
      ImageView ivAdTwo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdTwo1 == null) {
        break missingId;
      }

      id = R.id.iv_ad_two_2;
      ImageView ivAdTwo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdTwo2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bottom_miao;
      ImageView ivBottomMiao = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomMiao == null) {
        break missingId;
      }

      id = R.id.iv_close_1;
      ImageView ivClose1 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose1 == null) {
        break missingId;
      }

      id = R.id.iv_close_2;
      ImageView ivClose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose2 == null) {
        break missingId;
      }

      id = R.id.iv_coupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_floating;
      ImageView ivFloating = ViewBindings.findChildViewById(rootView, id);
      if (ivFloating == null) {
        break missingId;
      }

      id = R.id.iv_miao;
      ImageView ivMiao = ViewBindings.findChildViewById(rootView, id);
      if (ivMiao == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_scroll_head;
      ImageView ivScrollHead = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollHead == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // Here the id and the field name differ: join_view fills joinView, whose type is
      // JointBuyView.
      id = R.id.join_view;
      JointBuyView joinView = ViewBindings.findChildViewById(rootView, id);
      if (joinView == null) {
        break missingId;
      }

      // Assigning to CourseKillPriceView ties this id to that custom class, as with the other
      // custom views bound here.
      id = R.id.kill_price_view;
      CourseKillPriceView killPriceView = ViewBindings.findChildViewById(rootView, id);
      if (killPriceView == null) {
        break missingId;
      }

      id = R.id.lin_service;
      LinearLayout linService = ViewBindings.findChildViewById(rootView, id);
      if (linService == null) {
        break missingId;
      }

      id = R.id.ll_ask;
      LinearLayout llAsk = ViewBindings.findChildViewById(rootView, id);
      if (llAsk == null) {
        break missingId;
      }

      id = R.id.ll_ask_sub;
      LinearLayout llAskSub = ViewBindings.findChildViewById(rootView, id);
      if (llAskSub == null) {
        break missingId;
      }

      id = R.id.ll_bottom_left;
      LinearLayout llBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLeft == null) {
        break missingId;
      }

      id = R.id.ll_is_upgrade;
      LinearLayout llIsUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (llIsUpgrade == null) {
        break missingId;
      }

      id = R.id.ll_more_courser;
      LinearLayout llMoreCourser = ViewBindings.findChildViewById(rootView, id);
      if (llMoreCourser == null) {
        break missingId;
      }

      id = R.id.ll_roll_tip;
      LinearLayout llRollTip = ViewBindings.findChildViewById(rootView, id);
      if (llRollTip == null) {
        break missingId;
      }

      id = R.id.ll_rv_sku;
      LinearLayout llRvSku = ViewBindings.findChildViewById(rootView, id);
      if (llRvSku == null) {
        break missingId;
      }

      // The NetworkErrorView is required like any other child, so a layout without it fails even
      // if the error view is never shown.
      id = R.id.network_view;
      NetworkErrorView networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
        break missingId;
      }

      id = R.id.popup_view;
      AskPopView popupView = ViewBindings.findChildViewById(rootView, id);
      if (popupView == null) {
        break missingId;
      }

      id = R.id.rcv_flex_subjs;
      RecyclerView rcvFlexSubjs = ViewBindings.findChildViewById(rootView, id);
      if (rcvFlexSubjs == null) {
        break missingId;
      }

      id = R.id.rcv_tag;
      RecyclerView rcvTag = ViewBindings.findChildViewById(rootView, id);
      if (rcvTag == null) {
        break missingId;
      }

      id = R.id.spell_single_buy_view;
      SpellSingleBuyView spellSingleBuyView = ViewBindings.findChildViewById(rootView, id);
      if (spellSingleBuyView == null) {
        break missingId;
      }

      id = R.id.start_spell_view;
      StartSpellView startSpellView = ViewBindings.findChildViewById(rootView, id);
      if (startSpellView == null) {
        break missingId;
      }

      // The toolbar is looked up by id under rootView like the other views, so the Toolbar class
      // must match the field type.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // toolbar_line is bound as a plain View, so any view class under that id satisfies this
      // lookup.
      id = R.id.toolbar_line;
      View toolbarLine = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLine == null) {
        break missingId;
      }

      id = R.id.tv_bottom_origin_price;
      TextView tvBottomOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_bottom_price;
      TextView tvBottomPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomPrice == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_buy_over;
      TextView tvBuyOver = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyOver == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_course_hour;
      TextView tvCourseHour = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseHour == null) {
        break missingId;
      }

      id = R.id.tv_customize;
      TextView tvCustomize = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomize == null) {
        break missingId;
      }

      id = R.id.tv_group_entrance;
      TextView tvGroupEntrance = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupEntrance == null) {
        break missingId;
      }

      id = R.id.tv_has_buy;
      TextView tvHasBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvHasBuy == null) {
        break missingId;
      }

      id = R.id.tv_has_sell;
      TextView tvHasSell = ViewBindings.findChildViewById(rootView, id);
      if (tvHasSell == null) {
        break missingId;
      }

      id = R.id.tv_is_upgrade_button;
      TextView tvIsUpgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (tvIsUpgradeButton == null) {
        break missingId;
      }

      id = R.id.tv_is_upgrade_message;
      TextView tvIsUpgradeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvIsUpgradeMessage == null) {
        break missingId;
      }

      id = R.id.tv_scroll_content;
      TextView tvScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollContent == null) {
        break missingId;
      }

      id = R.id.tv_see_piece_progress;
      TextView tvSeePieceProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvSeePieceProgress == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_cur_price;
      TextView tvTimeCurPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCurPrice == null) {
        break missingId;
      }

      id = R.id.tv_time_origin_price;
      TextView tvTimeOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_time_tip;
      TextView tvTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Lookup by R.id.tv_Y. Changing the id's case in the layout changes the R field name and
      // breaks this line.
      id = R.id.tv_Y;
      TextView tvY = ViewBindings.findChildViewById(rootView, id);
      if (tvY == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      id = R.id.view_notch_buffer;
      View viewNotchBuffer = ViewBindings.findChildViewById(rootView, id);
      if (viewNotchBuffer == null) {
        break missingId;
      }

      id = R.id.view_phone_call_line;
      View viewPhoneCallLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneCallLine == null) {
        break missingId;
      }

      // The last lookup. When it succeeds, control falls through to the constructor call and never
      // reaches the error code after the block.
      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Every required view has been found, so the root is now cast to FrameLayout. A root of
      // another class throws ClassCastException here, after all lookups have passed. The argument
      // list must follow the constructor's parameter order one for one.
      return new ActivityCourseDetailLayoutBinding((FrameLayout) rootView, aliPlayer, appBarLayout,
          collToolbar, commTablayout, conBotoom, conBuy, conPrice, consInfoRoot, flSpellContent,
          flView, fmCouponWrapper, fmGroupEntrance, ivAd1, ivAd2, ivAdTwo1, ivAdTwo2, ivBack,
          ivBottomMiao, ivClose1, ivClose2, ivCoupon, ivCover, ivFloating, ivMiao, ivPlay,
          ivScrollHead, ivService, ivShare, joinView, killPriceView, linService, llAsk, llAskSub,
          llBottomLeft, llIsUpgrade, llMoreCourser, llRollTip, llRvSku, networkView, popupView,
          rcvFlexSubjs, rcvTag, spellSingleBuyView, startSpellView, toolbar, toolbarLine,
          tvBottomOriginPrice, tvBottomPrice, tvBuy, tvBuyOver, tvCoupon, tvCourseHour, tvCustomize,
          tvGroupEntrance, tvHasBuy, tvHasSell, tvIsUpgradeButton, tvIsUpgradeMessage,
          tvScrollContent, tvSeePieceProgress, tvSubTitle, tvTemp, tvTime, tvTimeCurPrice,
          tvTimeOriginPrice, tvTimeTip, tvTitle, tvToolbarTitle, tvY, viewLine, viewLine1, viewLine6,
          viewNotchBuffer, viewPhoneCallLine, viewpager);
    }
    // Reached only through a break, with id naming the view that was not found. Example: if a
    // layout lacks iv_cover, every check from ali_player through iv_coupon passes, id becomes
    // R.id.iv_cover, and getResourceName turns it into a full name of the form
    // package:id/iv_cover.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails by throwing rather than returning null, so a caller of bind or inflate never gets a
    // half-filled binding. The message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
