/*
 * Exposes six descendant views of the popup_open_wechat layout through typed fields, and its
 * FrameLayout root through getRoot. The inflate overloads create the view tree and pass it to
 * bind. bind resolves each id in a fixed order and returns a complete binding when all are
 * present; otherwise it throws, so callers never see a partly filled instance.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class PopupOpenWechatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Separate from the root field: this is a FrameLayout found under the root by id, not the root
   * itself.
   */
  @NonNull
  public final FrameLayout clickToDismiss;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout popupAnim;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContent;

  private PopupOpenWechatBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clickToDismiss,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull RelativeLayout popupAnim,
      @NonNull TextView tvAction, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.clickToDismiss = clickToDismiss;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.popupAnim = popupAnim;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOpenWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOpenWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off. If attachment is requested, the addView below does it, and
    // that call needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_open_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOpenWechatBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path; id always holds
    // the id of the view currently being looked up.
    missingId: {
      id = R.id.click_to_dismiss;
      FrameLayout clickToDismiss = ViewBindings.findChildViewById(rootView, id);
      if (clickToDismiss == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.popup_anim;
      RelativeLayout popupAnim = ViewBindings.findChildViewById(rootView, id);
      if (popupAnim == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast to FrameLayout to match getRoot's return type; a layout with a different
      // root class throws a ClassCastException.
      return new PopupOpenWechatBinding((FrameLayout) rootView, clickToDismiss, ivBg, ivClose,
          popupAnim, tvAction, tvContent);
    }
    // For example, if iv_bg is absent the block breaks right after its lookup and the message
    // names iv_bg; the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
