/*
 * Binds the item_home_news_parent layout, a section that holds a title, a RecyclerView of news,
 * two plain background views and an included see-more layout. inflate builds the layout and hands
 * the root to bind. bind looks up the five children in a fixed order, stops at the first one that
 * is missing, and reports it through a NullPointerException. The included layout is exposed as its
 * own binding type, not as a raw view, so callers reach its children through layoutBtn.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemHomeNewsParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutHomeWidgetSeeMoreBinding layoutBtn;

  @NonNull
  public final RecyclerView rcvNews;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final View viewNewsBackground;

  @NonNull
  public final View viewRcvBottom;

  /**
   * Only bind calls this, and it passes each view after that view's null check.
   */
  private ItemHomeNewsParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHomeWidgetSeeMoreBinding layoutBtn, @NonNull RecyclerView rcvNews,
      @NonNull TextView tvNewsTitle, @NonNull View viewNewsBackground,
      @NonNull View viewRcvBottom) {
    this.rootView = rootView;
    this.layoutBtn = layoutBtn;
    this.rcvNews = rcvNews;
    this.tvNewsTitle = tvNewsTitle;
    this.viewNewsBackground = viewNewsBackground;
    this.viewRcvBottom = viewRcvBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewsParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewsParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout params here; attaching is left to the explicit addView, so the
    // returned binding always wraps the item root.
    View root = inflater.inflate(R.layout.item_home_news_parent, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewsParentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break leaves id holding the last id tried. That is the first missing view, because the
    // steps run in a fixed order.
    missingId: {
      id = R.id.layout_btn;
      View layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }
      // The include is first found as a plain View, then wrapped by
      // LayoutHomeWidgetSeeMoreBinding.bind. This happens before rcv_news is searched.
      LayoutHomeWidgetSeeMoreBinding binding_layoutBtn = LayoutHomeWidgetSeeMoreBinding.bind(layoutBtn);

      id = R.id.rcv_news;
      RecyclerView rcvNews = ViewBindings.findChildViewById(rootView, id);
      if (rcvNews == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.view_news_background;
      View viewNewsBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewNewsBackground == null) {
        break missingId;
      }

      // This id is camel case, unlike the others, and is used exactly as written.
      id = R.id.viewRcvBottom;
      View viewRcvBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewRcvBottom == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new ItemHomeNewsParentBinding((ConstraintLayout) rootView, binding_layoutBtn, rcvNews,
          tvNewsTitle, viewNewsBackground, viewRcvBottom);
    }
    // The missing view is reported by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
