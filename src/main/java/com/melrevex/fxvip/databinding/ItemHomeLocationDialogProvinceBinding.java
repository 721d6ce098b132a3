/*
 * Binds one row of item_home_location_dialog_province: a LinearLayout root holding two TextViews,
 * tv_pinyin_initial and tv_province. bind returns a binding only when both are found; otherwise it
 * throws a NullPointerException naming the missing id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemHomeLocationDialogProvinceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPinyinInitial;

  @NonNull
  public final TextView tvProvince;

  private ItemHomeLocationDialogProvinceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPinyinInitial, @NonNull TextView tvProvince) {
    this.rootView = rootView;
    this.tvPinyinInitial = tvPinyinInitial;
    this.tvProvince = tvProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLocationDialogProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLocationDialogProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens in the next step, and only when
    // asked, so a null parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_location_dialog_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLocationDialogProvinceBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search. If tv_pinyin_initial is found but tv_province is
    // missing, id already holds R.id.tv_province when the break happens, so the message names
    // tv_province.
    missingId: {
      id = R.id.tv_pinyin_initial;
      TextView tvPinyinInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvPinyinInitial == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed; another root type throws
      // ClassCastException here.
      return new ItemHomeLocationDialogProvinceBinding((LinearLayout) rootView, tvPinyinInitial,
          tvProvince);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
