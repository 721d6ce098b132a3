/*
 * Keeps direct references to the views of the fragment_mine_layout resource, a screen of header,
 * shortcut rows, menu items, a banner and a refreshable scroll area. The inflate overloads create
 * the view tree and pass its root to bind. bind resolves each required child, 40 in all, by id in
 * field order. It throws on the first one absent and otherwise builds the holder through the
 * private constructor. Several fields carry names unlike the ids they come from, so searching the
 * layout by a field name can find nothing.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.common.widget.GlyphBoundsTextView;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.MineItemView;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentMineLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conHead;

  /**
   * Typed as plain View, so any view class with the id divider_goods_consult satisfies the lookup.
   */
  @NonNull
  public final View dividerGoodsConsult;

  /**
   * icHead and ivBadge are ShapeableImageViews, while the other iv fields are plain ImageViews; an
   * XML element of a plainer class fails the typed lookup in bind.
   */
  @NonNull
  public final ShapeableImageView icHead;

  @NonNull
  public final ImageView ivAccountInfo;

  @NonNull
  public final ShapeableImageView ivBadge;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivCodeSail;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final LinearLayout llCart;

  @NonNull
  public final LinearLayout llCodeSail;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llNormalQuestion;

  /**
   * llOrder is a ConstraintLayout even though the other ll fields are LinearLayouts.
   */
  @NonNull
  public final ConstraintLayout llOrder;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final MineItemView mineAddress;

  @NonNull
  public final MineItemView mineFeedback;

  @NonNull
  public final MineItemView mineFywj;

  @NonNull
  public final MineItemView mineGoodsConsult;

  @NonNull
  public final MineItemView mineMessage;

  @NonNull
  public final MineItemView mineMoreSettings;

  @NonNull
  public final MineItemView mineOnlineService;

  @NonNull
  public final BannerViewPager mineBanner;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Bound from the id smart_refresh, not smart_refresh_layout.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final NormalTitleBar mineHeaderBar;

  @NonNull
  public final GlyphBoundsTextView tvCart;

  @NonNull
  public final TextView tvChickenSoup;

  @NonNull
  public final GlyphBoundsTextView tvCodeSail;

  @NonNull
  public final GlyphBoundsTextView tvCollection;

  /**
   * mineCoupon is bound from the id tv_coupon, unlike its sibling fields named after their ids.
   */
  @NonNull
  public final GlyphBoundsTextView mineCoupon;

  /**
   * tvLoginBtn is bound from the id tv_edit_title; no id matching the field name is looked up.
   */
  @NonNull
  public final TextView tvLoginBtn;

  @NonNull
  public final TextView tvHasWaitPayTip;

  /**
   * Bound from the id tv_mine_normal_question.
   */
  @NonNull
  public final TextView tvNormalQuestion;

  @NonNull
  public final GlyphBoundsTextView tvOrder;

  @NonNull
  public final TextView tvStudentSummary;

  @NonNull
  public final GlyphBoundsTextView tvUserName;

  /**
   * Every argument is positional and many share a type. Putting ivCart and ivCodeSail in each
   * other's slot, or two MineItemViews, would compile and silently bind each field to the wrong
   * view. The argument order in bind must match this list exactly.
   */
  private FragmentMineLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conHead, @NonNull View dividerGoodsConsult,
      @NonNull ShapeableImageView icHead, @NonNull ImageView ivAccountInfo,
      @NonNull ShapeableImageView ivBadge, @NonNull ImageView ivCart,
      @NonNull ImageView ivCodeSail, @NonNull ImageView ivCollection, @NonNull ImageView ivCoupon,
      @NonNull ImageView ivOrder, @NonNull LinearLayout llCart, @NonNull LinearLayout llCodeSail,
      @NonNull LinearLayout llCollection, @NonNull LinearLayout llCoupon,
      @NonNull LinearLayout llMenu, @NonNull LinearLayout llNormalQuestion,
      @NonNull ConstraintLayout llOrder, @NonNull LinearLayout llRoot,
      @NonNull MineItemView mineAddress, @NonNull MineItemView mineFeedback,
      @NonNull MineItemView mineFywj, @NonNull MineItemView mineGoodsConsult,
      @NonNull MineItemView mineMessage, @NonNull MineItemView mineMoreSettings,
      @NonNull MineItemView mineOnlineService, @NonNull BannerViewPager mineBanner,
      @NonNull NestedScrollView scrollView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull NormalTitleBar mineHeaderBar, @NonNull GlyphBoundsTextView tvCart,
      @NonNull TextView tvChickenSoup, @NonNull GlyphBoundsTextView tvCodeSail,
      @NonNull GlyphBoundsTextView tvCollection, @NonNull GlyphBoundsTextView mineCoupon,
      @NonNull TextView tvLoginBtn, @NonNull TextView tvHasWaitPayTip,
      @NonNull TextView tvNormalQuestion, @NonNull GlyphBoundsTextView tvOrder,
      @NonNull TextView tvStudentSummary, @NonNull GlyphBoundsTextView tvUserName) {
    // rootView stays private and is exposed only through getRoot.
    this.rootView = rootView;
    this.conHead = conHead;
    this.dividerGoodsConsult = dividerGoodsConsult;
    this.icHead = icHead;
    this.ivAccountInfo = ivAccountInfo;
    this.ivBadge = ivBadge;
    this.ivCart = ivCart;
    this.ivCodeSail = ivCodeSail;
    this.ivCollection = ivCollection;
    this.ivCoupon = ivCoupon;
    this.ivOrder = ivOrder;
    this.llCart = llCart;
    this.llCodeSail = llCodeSail;
    this.llCollection = llCollection;
    this.llCoupon = llCoupon;
    this.llMenu = llMenu;
    this.llNormalQuestion = llNormalQuestion;
    this.llOrder = llOrder;
    this.llRoot = llRoot;
    this.mineAddress = mineAddress;
    this.mineFeedback = mineFeedback;
    this.mineFywj = mineFywj;
    this.mineGoodsConsult = mineGoodsConsult;
    this.mineMessage = mineMessage;
    this.mineMoreSettings = mineMoreSettings;
    this.mineOnlineService = mineOnlineService;
    this.mineBanner = mineBanner;
    this.scrollView = scrollView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.mineHeaderBar = mineHeaderBar;
    this.tvCart = tvCart;
    this.tvChickenSoup = tvChickenSoup;
    this.tvCodeSail = tvCodeSail;
    this.tvCollection = tvCollection;
    this.mineCoupon = mineCoupon;
    this.tvLoginBtn = tvLoginBtn;
    this.tvHasWaitPayTip = tvHasWaitPayTip;
    this.tvNormalQuestion = tvNormalQuestion;
    this.tvOrder = tvOrder;
    this.tvStudentSummary = tvStudentSummary;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below so the view is
    // added exactly once. attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_mine_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id on the first absent view and skips
    // all later lookups. The search result is generic, so it is checked against the local's
    // declared type on assignment. A view found under the right id but of the wrong class throws
    // ClassCastException instead of the missing-view exception.
    missingId: {
      id = R.id.con_head;
      ConstraintLayout conHead = ViewBindings.findChildViewById(rootView, id);
      if (conHead == null) {
        break missingId;
      }

      id = R.id.divider_goods_consult;
      View dividerGoodsConsult = ViewBindings.findChildViewById(rootView, id);
      if (dividerGoodsConsult == null) {
        break missingId;
      }

      id = R.id.ic_head;
      ShapeableImageView icHead = ViewBindings.findChildViewById(rootView, id);
      if (icHead == null) {
        break missingId;
      }

      id = R.id.iv_account_info;
      ImageView ivAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountInfo == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      ShapeableImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_cart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.iv_code_sail;
      ImageView ivCodeSail = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeSail == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_coupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.iv_order;
      ImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.ll_cart;
      LinearLayout llCart = ViewBindings.findChildViewById(rootView, id);
      if (llCart == null) {
        break missingId;
      }

      id = R.id.ll_code_sail;
      LinearLayout llCodeSail = ViewBindings.findChildViewById(rootView, id);
      if (llCodeSail == null) {
        break missingId;
      }

      id = R.id.ll_collection;
      LinearLayout llCollection = ViewBindings.findChildViewById(rootView, id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_normal_question;
      LinearLayout llNormalQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llNormalQuestion == null) {
        break missingId;
      }

      id = R.id.ll_order;
      ConstraintLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      // The seven MineItemView lookups that start here share one type. Each field is tied to its
      // row only by the id string, so two XML ids swapped between rows go undetected by bind.
      id = R.id.mine_address;
      MineItemView mineAddress = ViewBindings.findChildViewById(rootView, id);
      if (mineAddress == null) {
        break missingId;
      }

      id = R.id.mine_feedback;
      MineItemView mineFeedback = ViewBindings.findChildViewById(rootView, id);
      if (mineFeedback == null) {
        break missingId;
      }

      id = R.id.mine_fywj;
      MineItemView mineFywj = ViewBindings.findChildViewById(rootView, id);
      if (mineFywj == null) {
        break missingId;
      }

      id = R.id.mine_goods_consult;
      MineItemView mineGoodsConsult = ViewBindings.findChildViewById(rootView, id);
      if (mineGoodsConsult == null) {
        break missingId;
      }

      id = R.id.mine_message;
      MineItemView mineMessage = ViewBindings.findChildViewById(rootView, id);
      if (mineMessage == null) {
        break missingId;
      }

      id = R.id.mine_more_settings;
      MineItemView mineMoreSettings = ViewBindings.findChildViewById(rootView, id);
      if (mineMoreSettings == null) {
        break missingId;
      }

      id = R.id.mine_online_service;
      MineItemView mineOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (mineOnlineService == null) {
        break missingId;
      }

      // The field mineBanner is bound from the id rcv_mine_advertisement. Renaming either
      // one does not rename the other.
      id = R.id.rcv_mine_advertisement;
      BannerViewPager mineBanner = ViewBindings.findChildViewById(rootView, id);
      if (mineBanner == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      // The field name differs from the id, so renaming the id smart_refresh needs an edit here,
      // not a field search.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The field mineHeaderBar is bound from the id toolbar. That element must be a NormalTitleBar, or
      // the assignment throws.
      id = R.id.toolbar;
      NormalTitleBar mineHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (mineHeaderBar == null) {
        break missingId;
      }

      id = R.id.tv_cart;
      GlyphBoundsTextView tvCart = ViewBindings.findChildViewById(rootView, id);
      if (tvCart == null) {
        break missingId;
      }

      id = R.id.tv_chicken_soup;
      TextView tvChickenSoup = ViewBindings.findChildViewById(rootView, id);
      if (tvChickenSoup == null) {
        break missingId;
      }

      id = R.id.tv_code_sail;
      GlyphBoundsTextView tvCodeSail = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeSail == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      GlyphBoundsTextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      // The field mineCoupon is bound from the id tv_coupon; renaming either one does not rename
      // the other.
      GlyphBoundsTextView mineCoupon = ViewBindings.findChildViewById(rootView, id);
      if (mineCoupon == null) {
        break missingId;
      }

      id = R.id.tv_edit_title;
      // The field tvLoginBtn is bound from the id tv_edit_title. Changing that element's text or
      // role in the XML changes what this field points at.
      TextView tvLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginBtn == null) {
        break missingId;
      }

      id = R.id.tv_has_wait_pay_tip;
      TextView tvHasWaitPayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHasWaitPayTip == null) {
        break missingId;
      }

      id = R.id.tv_mine_normal_question;
      // The field tvNormalQuestion is bound from tv_mine_normal_question, while the container
      // llNormalQuestion uses ll_normal_question.
      TextView tvNormalQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalQuestion == null) {
        break missingId;
      }

      id = R.id.tv_order;
      GlyphBoundsTextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_student_summary;
      TextView tvStudentSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentSummary == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      GlyphBoundsTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other root
      // class. The arguments follow the constructor's order, not the order of the lookups above:
      // mineBanner and mineHeaderBar sit where their field names fall.
      return new FragmentMineLayoutBinding((ConstraintLayout) rootView, conHead, dividerGoodsConsult,
          icHead, ivAccountInfo, ivBadge, ivCart, ivCodeSail, ivCollection, ivCoupon, ivOrder,
          llCart, llCodeSail, llCollection, llCoupon, llMenu, llNormalQuestion, llOrder, llRoot,
          mineAddress, mineFeedback, mineFywj, mineGoodsConsult, mineMessage, mineMoreSettings,
          mineOnlineService, mineBanner, scrollView, smartRefreshLayout, mineHeaderBar, tvCart,
          tvChickenSoup, tvCodeSail, tvCollection, mineCoupon, tvLoginBtn, tvHasWaitPayTip,
          tvNormalQuestion, tvOrder, tvStudentSummary, tvUserName);
    }
    // The id left by the break is turned into its "package:id/name" form. For example, a layout
    // without tv_edit_title yields a message ending in "id/tv_edit_title", even though the field
    // is called tvLoginBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
