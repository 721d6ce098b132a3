/*
 * Binds the act_living_search layout to typed fields for a search input, a delete icon, a result
 * list and a cancel text. inflate builds the tree and bind resolves the four ids in order,
 * throwing for the first one missing. All fields are final and set once by the private
 * constructor.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ActLivingSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivDeleteContent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  private ActLivingSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivDeleteContent, @NonNull RecyclerView rvList,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivDeleteContent = ivDeleteContent;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLivingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLivingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the view stays detached. attachToParent true adds it
    // once below and requires a non-null parent.
    View root = inflater.inflate(R.layout.act_living_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLivingSearchBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id left at the failing entry. If rv_list is missing,
    // tv_cancel is never searched.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_delete_content;
      ImageView ivDeleteContent = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteContent == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The supplied root must be a LinearLayout, or this cast throws ClassCastException after all
      // four lookups succeed.
      return new ActLivingSearchBinding((LinearLayout) rootView, etContent, ivDeleteContent,
          rvList, tvCancel);
    }
    // getResourceName turns that id into a string like "com.melrevex.fxvip:id/rv_list" for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
