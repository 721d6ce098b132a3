/*
 * Builds typed references for the popup_bottom_selector_2 layout. Both inflate overloads end in
 * bind, which finds six child views by id in a fixed order: a title, a list, a text field, a
 * count, and cancel and confirm texts. It stores them with the LinearLayout root in final fields,
 * so an existing root passed to bind meets the same checks as a newly inflated one.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

/**
 * Binds popup_bottom_selector_2: its root and each view with an id. A missing view makes bind throw.
 */
public final class PopupBottomSelector2Binding implements ViewBinding {
  /**
   * Private, and handed out by getRoot typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * An EditText, so the view with id et_content must be editable text, or bind fails with
   * ClassCastException when assigning it.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private PopupBottomSelector2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull RecyclerView rvContent, @NonNull EditText etContent, @NonNull TextView tvCount, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.rvContent = rvContent;
    this.etContent = etContent;
    this.tvCount = tvCount;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomSelector2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomSelector2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it. Attaching is done next,
    // only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_bottom_selector_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomSelector2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup in the order tv_title, rv_content, et_content, tv_count,
    // tv_cancel, tv_confirm, so a break leaves it on the first view not found. With rv_content and
    // tv_confirm both absent, rv_content is the one reported.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PopupBottomSelector2Binding((LinearLayout) rootView, tvTitle, rvContent, etContent, tvCount, tvCancel, tvConfirm);
    }
    // Reached only through a break, and the resource name makes the missing id readable in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
