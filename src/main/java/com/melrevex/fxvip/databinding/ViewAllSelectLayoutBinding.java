/*
 * Binds the view_all_select_layout resource to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up each required child by id and either returns a binding
 * holding them or throws, naming the first id it could not find. The root must be a LinearLayout,
 * and it fills two fields at once: rootView and selectLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ViewAllSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckAll;

  /**
   * Holds the same object as rootView, because bind takes it from the root itself rather than
   * searching the children.
   */
  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final TextView tvAllDownload;

  @NonNull
  public final TextView tvLeftRoom;

  private ViewAllSelectLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheckAll,
      @NonNull LinearLayout selectLayout, @NonNull TextView tvAllDownload,
      @NonNull TextView tvLeftRoom) {
    this.rootView = rootView;
    this.ivCheckAll = ivCheckAll;
    this.selectLayout = selectLayout;
    this.tvAllDownload = tvAllDownload;
    this.tvLeftRoom = tvLeftRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. When attachToParent is true, the
   * view is added afterwards, so passing true with a null parent fails at addView.
   */
  @NonNull
  public static ViewAllSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means bind always runs on a fully inflated
    // tree, whether or not it ends up attached.
    View root = inflater.inflate(R.layout.view_all_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAllSelectLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.iv_check_all;
      ImageView ivCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAll == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so the root is cast here instead of being
      // looked up. A root of any other type throws ClassCastException.
      LinearLayout selectLayout = (LinearLayout) rootView;

      id = R.id.tv_all_download;
      TextView tvAllDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDownload == null) {
        break missingId;
      }

      id = R.id.tv_left_room;
      TextView tvLeftRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftRoom == null) {
        break missingId;
      }

      return new ViewAllSelectLayoutBinding((LinearLayout) rootView, ivCheckAll, selectLayout,
          tvAllDownload, tvLeftRoom);
    }
    // getResourceName returns the package:type/name form, so a missing tv_left_room gives a
    // message ending in id/tv_left_room.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
