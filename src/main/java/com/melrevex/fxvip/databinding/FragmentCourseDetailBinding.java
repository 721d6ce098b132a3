/*
 * Gives typed access to the views of the course detail fragment layout. Callers either inflate
 * R.layout.fragment_course_detail through one of the two inflate methods or pass an already
 * inflated tree to bind. Both paths end in bind, which looks up every child view by id in a fixed
 * order. The first lookup that finds nothing stops the search and raises a NullPointerException
 * naming that resource, so a binding object exists only when all views were found. The resulting
 * fields are final references to the live views, so changes made through them apply to the
 * inflated layout directly.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.melrevex.common.commonwidget.NoScrollViewPager;
import com.melrevex.common.widget.NestedCoordinatorLayout;
import com.melrevex.common.widget.NestedCoordinatorRecyclerView;
import com.melrevex.common.widget.NetworkErrorView;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.JustifyAlignTextView;
import com.melrevex.fxvip.widget.NormalPriceView;
import com.melrevex.fxvip.widget.ReceivableCouponView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Holds one final reference per bound view plus the root. Instances come only from bind, because
 * the constructor is private.
 */
public final class FragmentCourseDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as NestedCoordinatorLayout. getRoot is its only accessor, and bind
   * casts the inflated root to this type before storing it.
   */
  @NonNull
  private final NestedCoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View cartDivideLine;

  @NonNull
  public final ConstraintLayout clCartBottom;

  @NonNull
  public final ConstraintLayout clGoodsPriceRoot;

  @NonNull
  public final ConstraintLayout clProductDetailCart;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CollapsingToolbarLayout collToolbar;

  @NonNull
  public final CommonTabLayout commTablayout;

  @NonNull
  public final View divideLine;

  @NonNull
  public final View divideSubTitle;

  @NonNull
  public final FrameLayout flTeacherList;

  @NonNull
  public final FrameLayout flUpgradeIntroduction;

  /**
   * goodsPriceView and normaPrice share the NormalPriceView type but are separate views found
   * under different ids, so swapping the ids in the layout would still bind without error.
   */
  @NonNull
  public final NormalPriceView goodsPriceView;

  @NonNull
  public final ImageView ivGoodsPrice;

  @NonNull
  public final ImageView ivGoodsPriceDecoration;

  @NonNull
  public final ImageView ivProductDetailCart;

  @NonNull
  public final ImageView ivQwCustomerFloat;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCoverCount;

  @NonNull
  public final NetworkErrorView networkView;

  @NonNull
  public final NormalPriceView normaPrice;

  /**
   * This list alone is a plain RecyclerView, while rcvTag and rcvTeacherList below are typed as
   * NestedCoordinatorRecyclerView and must be declared with that class in the layout.
   */
  @NonNull
  public final RecyclerView rcvNormalKeyAttributes;

  @NonNull
  public final NestedCoordinatorRecyclerView rcvTag;

  @NonNull
  public final NestedCoordinatorRecyclerView rcvTeacherList;

  @NonNull
  public final ReceivableCouponView receivableCouponView;

  /**
   * Both spaces are typed as androidx.legacy.widget.Space, so the layout must use that class for
   * these ids. A framework android.widget.Space under the same id would fail the typed assignment
   * in bind.
   */
  @NonNull
  public final Space spaceGoodsPriceBottom;

  @NonNull
  public final Space spaceKeyAttributeBottom;

  @NonNull
  public final View tabDivideLine;

  @NonNull
  public final TextView tvAddCart;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCartBuy;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvGoodsUpgradeIntroduction;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvProductDetailCart;

  /**
   * Typed as ComposeView, not TextView, despite the tv prefix. Its content is supplied through
   * setContent rather than setText.
   */
  @NonNull
  public final ComposeView tvSubTitle;

  /**
   * Typed as JustifyAlignTextView, so the layout must declare that class under tv_title. bind's
   * assignment casts the found view to this type.
   */
  @NonNull
  public final JustifyAlignTextView tvTitle;

  @NonNull
  public final TextView tvUpgradeIntroduction;

  @NonNull
  public final TextView tvVideoCount;

  @NonNull
  public final View vCoverDivide;

  @NonNull
  public final View viewImageTopCover;

  /**
   * viewpager is a NoScrollViewPager and vpCover is a ViewPager2. They are distinct pager types
   * looked up under different ids.
   */
  @NonNull
  public final NoScrollViewPager viewpager;

  @NonNull
  public final ViewPager2 vpCover;

  /**
   * Only stores the references and performs no null checks, because bind confirms that each view
   * exists before calling it.
   */
  private FragmentCourseDetailBinding(@NonNull NestedCoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View cartDivideLine,
      @NonNull ConstraintLayout clCartBottom, @NonNull ConstraintLayout clGoodsPriceRoot,
      @NonNull ConstraintLayout clProductDetailCart, @NonNull ConstraintLayout clRoot,
      @NonNull CollapsingToolbarLayout collToolbar, @NonNull CommonTabLayout commTablayout,
      @NonNull View divideLine, @NonNull View divideSubTitle, @NonNull FrameLayout flTeacherList,
      @NonNull FrameLayout flUpgradeIntroduction, @NonNull NormalPriceView goodsPriceView,
      @NonNull ImageView ivGoodsPrice, @NonNull ImageView ivGoodsPriceDecoration,
      @NonNull ImageView ivProductDetailCart, @NonNull ImageView ivQwCustomerFloat,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCoverCount,
      @NonNull NetworkErrorView networkView, @NonNull NormalPriceView normaPrice,
      @NonNull RecyclerView rcvNormalKeyAttributes, @NonNull NestedCoordinatorRecyclerView rcvTag,
      @NonNull NestedCoordinatorRecyclerView rcvTeacherList,
      @NonNull ReceivableCouponView receivableCouponView, @NonNull Space spaceGoodsPriceBottom,
      @NonNull Space spaceKeyAttributeBottom, @NonNull View tabDivideLine,
      @NonNull TextView tvAddCart, @NonNull TextView tvBuy, @NonNull TextView tvCartBuy,
      @NonNull TextView tvCourseTime, @NonNull TextView tvGoodsUpgradeIntroduction,
      @NonNull TextView tvImageCount, @NonNull TextView tvProductDetailCart,
      @NonNull ComposeView tvSubTitle, @NonNull JustifyAlignTextView tvTitle,
      @NonNull TextView tvUpgradeIntroduction, @NonNull TextView tvVideoCount,
      @NonNull View vCoverDivide, @NonNull View viewImageTopCover,
      @NonNull NoScrollViewPager viewpager, @NonNull ViewPager2 vpCover) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cartDivideLine = cartDivideLine;
    this.clCartBottom = clCartBottom;
    this.clGoodsPriceRoot = clGoodsPriceRoot;
    this.clProductDetailCart = clProductDetailCart;
    this.clRoot = clRoot;
    this.collToolbar = collToolbar;
    this.commTablayout = commTablayout;
    this.divideLine = divideLine;
    this.divideSubTitle = divideSubTitle;
    this.flTeacherList = flTeacherList;
    this.flUpgradeIntroduction = flUpgradeIntroduction;
    this.goodsPriceView = goodsPriceView;
    this.ivGoodsPrice = ivGoodsPrice;
    this.ivGoodsPriceDecoration = ivGoodsPriceDecoration;
    this.ivProductDetailCart = ivProductDetailCart;
    this.ivQwCustomerFloat = ivQwCustomerFloat;
    this.llBottom = llBottom;
    this.llCoverCount = llCoverCount;
    this.networkView = networkView;
    this.normaPrice = normaPrice;
    this.rcvNormalKeyAttributes = rcvNormalKeyAttributes;
    this.rcvTag = rcvTag;
    this.rcvTeacherList = rcvTeacherList;
    this.receivableCouponView = receivableCouponView;
    this.spaceGoodsPriceBottom = spaceGoodsPriceBottom;
    this.spaceKeyAttributeBottom = spaceKeyAttributeBottom;
    this.tabDivideLine = tabDivideLine;
    this.tvAddCart = tvAddCart;
    this.tvBuy = tvBuy;
    this.tvCartBuy = tvCartBuy;
    this.tvCourseTime = tvCourseTime;
    this.tvGoodsUpgradeIntroduction = tvGoodsUpgradeIntroduction;
    this.tvImageCount = tvImageCount;
    this.tvProductDetailCart = tvProductDetailCart;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvUpgradeIntroduction = tvUpgradeIntroduction;
    this.tvVideoCount = tvVideoCount;
    this.vCoverDivide = vCoverDivide;
    this.viewImageTopCover = viewImageTopCover;
    this.viewpager = viewpager;
    this.vpCover = vpCover;
  }

  /**
   * Returns the same object passed to bind, already cast, so callers get the concrete
   * NestedCoordinatorLayout type without a cast of their own.
   */
  @Override
  @NonNull
  public NestedCoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no ViewGroup from which to build layout params. The
   * root's layout_ attributes take effect only once the caller adds the view to a container.
   */
  @NonNull
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. When a parent is given, it still supplies matching
    // layout params, and any adding happens on the next lines instead.
    View root = inflater.inflate(R.layout.fragment_course_detail, parent, false);
    // When attachToParent is true, parent must be non-null. Otherwise parent.addView throws a
    // NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind runs. A missing child view therefore still throws after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Resolves each view with ViewBindings.findChildViewById, which searches below rootView but not
   * rootView itself. rootView should therefore be the inflated layout root, not one of its
   * children.
   */
  @NonNull
  public static FragmentCourseDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block serves as a jump target. A failed lookup breaks out with id still holding
    // the id that failed, and the return at the end of the block is reached only when every lookup
    // succeeded.
    missingId: {
      // The lookup order fixes which id is reported when several views are absent. For example, if
      // both cl_root and vp_cover are missing, the message names cl_root because it is checked
      // first.
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cart_divide_line;
      View cartDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (cartDivideLine == null) {
        break missingId;
      }

      id = R.id.cl_cart_bottom;
      ConstraintLayout clCartBottom = ViewBindings.findChildViewById(rootView, id);
      if (clCartBottom == null) {
        break missingId;
      }

      id = R.id.cl_goods_price_root;
      ConstraintLayout clGoodsPriceRoot = ViewBindings.findChildViewById(rootView, id);
      if (clGoodsPriceRoot == null) {
        break missingId;
      }

      id = R.id.cl_product_detail_cart;
      ConstraintLayout clProductDetailCart = ViewBindings.findChildViewById(rootView, id);
      if (clProductDetailCart == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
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

      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.divide_sub_title;
      View divideSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (divideSubTitle == null) {
        break missingId;
      }

      id = R.id.fl_teacher_list;
      FrameLayout flTeacherList = ViewBindings.findChildViewById(rootView, id);
      if (flTeacherList == null) {
        break missingId;
      }

      id = R.id.fl_upgrade_introduction;
      FrameLayout flUpgradeIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (flUpgradeIntroduction == null) {
        break missingId;
      }

      id = R.id.goods_price_view;
      NormalPriceView goodsPriceView = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceView == null) {
        break missingId;
      }

      id = R.id.iv_goods_price;
      ImageView ivGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPrice == null) {
        break missingId;
      }

      id = R.id.iv_goods_price_decoration;
      ImageView ivGoodsPriceDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPriceDecoration == null) {
        break missingId;
      }

      id = R.id.iv_product_detail_cart;
      ImageView ivProductDetailCart = ViewBindings.findChildViewById(rootView, id);
      if (ivProductDetailCart == null) {
        break missingId;
      }

      id = R.id.iv_qw_customer_float;
      ImageView ivQwCustomerFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivQwCustomerFloat == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_cover_count;
      LinearLayout llCoverCount = ViewBindings.findChildViewById(rootView, id);
      if (llCoverCount == null) {
        break missingId;
      }

      id = R.id.network_view;
      NetworkErrorView networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
        break missingId;
      }

      id = R.id.norma_price;
      NormalPriceView normaPrice = ViewBindings.findChildViewById(rootView, id);
      if (normaPrice == null) {
        break missingId;
      }

      id = R.id.rcv_normal_key_attributes;
      RecyclerView rcvNormalKeyAttributes = ViewBindings.findChildViewById(rootView, id);
      if (rcvNormalKeyAttributes == null) {
        break missingId;
      }

      id = R.id.rcv_tag;
      NestedCoordinatorRecyclerView rcvTag = ViewBindings.findChildViewById(rootView, id);
      if (rcvTag == null) {
        break missingId;
      }

      id = R.id.rcv_teacher_list;
      NestedCoordinatorRecyclerView rcvTeacherList = ViewBindings.findChildViewById(rootView, id);
      if (rcvTeacherList == null) {
        break missingId;
      }

      id = R.id.receivable_coupon_view;
      ReceivableCouponView receivableCouponView = ViewBindings.findChildViewById(rootView, id);
      if (receivableCouponView == null) {
        break missingId;
      }

      id = R.id.space_goods_price_bottom;
      Space spaceGoodsPriceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceGoodsPriceBottom == null) {
        break missingId;
      }

      id = R.id.space_key_attribute_bottom;
      Space spaceKeyAttributeBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceKeyAttributeBottom == null) {
        break missingId;
      }

      id = R.id.tab_divide_line;
      View tabDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (tabDivideLine == null) {
        break missingId;
      }

      id = R.id.tv_add_cart;
      TextView tvAddCart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCart == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_cart_buy;
      TextView tvCartBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvCartBuy == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_goods_upgrade_introduction;
      TextView tvGoodsUpgradeIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsUpgradeIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tv_product_detail_cart;
      TextView tvProductDetailCart = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetailCart == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      // findChildViewById is generic, so this assignment inserts a cast. A view found under
      // tv_sub_title that is not a ComposeView fails with ClassCastException instead of the
      // missing-view message.
      ComposeView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      JustifyAlignTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_introduction;
      TextView tvUpgradeIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_video_count;
      TextView tvVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCount == null) {
        break missingId;
      }

      id = R.id.v_cover_divide;
      View vCoverDivide = ViewBindings.findChildViewById(rootView, id);
      if (vCoverDivide == null) {
        break missingId;
      }

      id = R.id.view_image_top_cover;
      View viewImageTopCover = ViewBindings.findChildViewById(rootView, id);
      if (viewImageTopCover == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // This is the final lookup. Passing it lets control fall through to the constructor call
      // below.
      id = R.id.vp_cover;
      ViewPager2 vpCover = ViewBindings.findChildViewById(rootView, id);
      if (vpCover == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has passed, so a layout whose root is not a
      // NestedCoordinatorLayout fails here with ClassCastException. The arguments must follow the
      // constructor's parameter order exactly. Many neighbouring parameters share a type such as
      // View or TextView, so a swap would still compile and silently bind the wrong view to a
      // field.
      return new FragmentCourseDetailBinding((NestedCoordinatorLayout) rootView, appBarLayout,
          cartDivideLine, clCartBottom, clGoodsPriceRoot, clProductDetailCart, clRoot,
          collToolbar, commTablayout, divideLine, divideSubTitle, flTeacherList,
          flUpgradeIntroduction, goodsPriceView, ivGoodsPrice, ivGoodsPriceDecoration,
          ivProductDetailCart, ivQwCustomerFloat, llBottom, llCoverCount, networkView, normaPrice,
          rcvNormalKeyAttributes, rcvTag, rcvTeacherList, receivableCouponView,
          spaceGoodsPriceBottom, spaceKeyAttributeBottom, tabDivideLine, tvAddCart, tvBuy,
          tvCartBuy, tvCourseTime, tvGoodsUpgradeIntroduction, tvImageCount, tvProductDetailCart,
          tvSubTitle, tvTitle, tvUpgradeIntroduction, tvVideoCount, vCoverDivide,
          viewImageTopCover, viewpager, vpCover);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so a missing vp_cover yields a message ending in id/vp_cover.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never receive a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
