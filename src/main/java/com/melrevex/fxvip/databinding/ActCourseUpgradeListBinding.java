/*
 * Binds the act_course_upgrade_list layout: a title bar, a RecyclerView and a SmartRefreshLayout
 * found under a LinearLayout root. inflate creates the layout and hands its root to bind. bind
 * checks each of the three ids and throws, naming the first one absent, instead of returning a
 * partial binding.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActCourseUpgradeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id rcv_content; the field names differ from the layout ids, e.g. titleBar
   * comes from ntb_Title and refreshLayout from smart_refresh.
   */
  @NonNull
  public final RecyclerView content;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NormalTitleBar titleBar;

  private ActCourseUpgradeListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView content, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NormalTitleBar titleBar) {
    this.rootView = rootView;
    this.content = content;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCourseUpgradeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCourseUpgradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.act_course_upgrade_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCourseUpgradeListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run title bar, list, refresh layout; when several views are absent, that order
    // decides which id the message names.
    missingId: {
      id = R.id.ntb_Title;
      NormalTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.rcv_content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Constructor arguments follow field order, not lookup order.
      return new ActCourseUpgradeListBinding((LinearLayout) rootView, content, refreshLayout,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
