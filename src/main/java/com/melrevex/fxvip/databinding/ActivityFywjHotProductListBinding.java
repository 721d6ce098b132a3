/*
 * Binds the layout R.layout.activity_fywj_hot_product_list, whose root is a SmartRefreshLayout
 * holding a toolbar, two tab containers and a ViewPager2, to sixteen typed fields. inflate builds
 * the tree without attaching it and passes it to bind. bind looks up fifteen ids in a fixed order
 * and throws a NullPointerException at the first one that is absent. The sixteenth field,
 * refreshLayout, is not looked up: it is the root itself, so it and getRoot return the same
 * object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melrevex.fxvip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityFywjHotProductListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ImageView headerImage;

  /**
   * Bound from the id iv_back, not from an id named after the field; renaming that id in the
   * layout requires changing the lookup in bind.
   */
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView ivHotProductTabSelected;

  @NonNull
  public final ImageView ivNewBookTabSelected;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout tabGroup;

  @NonNull
  public final ConstraintLayout tabHotProduct;

  @NonNull
  public final ConstraintLayout tabNewBook;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Bound from tv_hot_product_tab; newBookTabText likewise comes from tv_new_book_tab.
   */
  @NonNull
  public final TextView hotProductTabText;

  @NonNull
  public final TextView newBookTabText;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final View viewHotProductTabIndicator;

  @NonNull
  public final View viewNewBookTabIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private: only bind calls it, after every looked-up view has been found, so no field is null.
   */
  private ActivityFywjHotProductListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConstraintLayout contentRoot, @NonNull ImageView headerImage,
      @NonNull ImageView backIcon, @NonNull ImageView ivHotProductTabSelected,
      @NonNull ImageView ivNewBookTabSelected, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout tabGroup, @NonNull ConstraintLayout tabHotProduct,
      @NonNull ConstraintLayout tabNewBook, @NonNull ConstraintLayout toolbar,
      @NonNull TextView hotProductTabText, @NonNull TextView newBookTabText,
      @NonNull TextView tvToolbarTitle, @NonNull View viewHotProductTabIndicator,
      @NonNull View viewNewBookTabIndicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.headerImage = headerImage;
    this.backIcon = backIcon;
    this.ivHotProductTabSelected = ivHotProductTabSelected;
    this.ivNewBookTabSelected = ivNewBookTabSelected;
    this.refreshLayout = refreshLayout;
    this.tabGroup = tabGroup;
    this.tabHotProduct = tabHotProduct;
    this.tabNewBook = tabNewBook;
    this.toolbar = toolbar;
    this.hotProductTabText = hotProductTabText;
    this.newBookTabText = newBookTabText;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewHotProductTabIndicator = viewHotProductTabIndicator;
    this.viewNewBookTabIndicator = viewNewBookTabIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFywjHotProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller must place getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFywjHotProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; when attachToParent is true the root is added with addView
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fywj_hot_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFywjHotProductListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.content_root;
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_hot_product_tab_selected;
      ImageView ivHotProductTabSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivHotProductTabSelected == null) {
        break missingId;
      }

      id = R.id.iv_new_book_tab_selected;
      ImageView ivNewBookTabSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivNewBookTabSelected == null) {
        break missingId;
      }

      // The root itself is the refresh layout, so this cast replaces a lookup; a root of another
      // type throws ClassCastException here, after five successful lookups, rather than a
      // missing-view error.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tab_group;
      LinearLayout tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.tab_hot_product;
      ConstraintLayout tabHotProduct = ViewBindings.findChildViewById(rootView, id);
      if (tabHotProduct == null) {
        break missingId;
      }

      id = R.id.tab_new_book;
      ConstraintLayout tabNewBook = ViewBindings.findChildViewById(rootView, id);
      if (tabNewBook == null) {
        break missingId;
      }

      // Every id must be present, so the lookup order only decides which missing id is reported
      // first.
      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_hot_product_tab;
      TextView hotProductTabText = ViewBindings.findChildViewById(rootView, id);
      if (hotProductTabText == null) {
        break missingId;
      }

      id = R.id.tv_new_book_tab;
      TextView newBookTabText = ViewBindings.findChildViewById(rootView, id);
      if (newBookTabText == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_hot_product_tab_indicator;
      View viewHotProductTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewHotProductTabIndicator == null) {
        break missingId;
      }

      id = R.id.view_new_book_tab_indicator;
      View viewNewBookTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewNewBookTabIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts rootView again for the private root field; it is the same object already held in
      // refreshLayout.
      return new ActivityFywjHotProductListBinding((SmartRefreshLayout) rootView, contentRoot,
          headerImage, backIcon, ivHotProductTabSelected, ivNewBookTabSelected, refreshLayout,
          tabGroup, tabHotProduct, tabNewBook, toolbar, hotProductTabText, newBookTabText,
          tvToolbarTitle, viewHotProductTabIndicator, viewNewBookTabIndicator, viewPager);
    }
    // getResourceName turns the int id into a qualified name such as package:id/view_pager, so the
    // exception shows the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
