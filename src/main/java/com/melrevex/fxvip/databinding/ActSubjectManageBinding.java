/*
 * Gives typed access to the act_subject_manage layout, a LinearLayout root holding a RecyclerView
 * and a TextView. Both inflate overloads end in bind, which resolves rcv_content and then
 * tv_confirm, and builds the binding only if both are present. If either is absent, bind throws a
 * NullPointerException naming that ID's resource, and no binding is returned.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

/**
 * {@link androidx.viewbinding.ViewBinding} 类，对应 {@link com.melrevex.fxvip.R.layout#act_subject_manage} 布局文件
 */
public final class ActSubjectManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contentRecycler;

  /**
   * The field is named confirmText but bound from the ID tv_confirm, and is typed as a TextView
   * rather than a button.
   */
  @NonNull
  public final TextView confirmText;

  private ActSubjectManageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentRecycler, @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.contentRecycler = contentRecycler;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSubjectManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root view is not attached and its layout_ attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSubjectManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so its return value is the layout root bind needs;
    // attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_subject_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSubjectManageBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // If rcv_content is missing, the break leaves id as R.id.rcv_content and tv_confirm is never
    // looked up.
    missingId: {
      id = R.id.rcv_content;
      RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycler == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // The cast holds only when rootView is the LinearLayout at the top of act_subject_manage.
      return new ActSubjectManageBinding((LinearLayout) rootView, contentRecycler, confirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
