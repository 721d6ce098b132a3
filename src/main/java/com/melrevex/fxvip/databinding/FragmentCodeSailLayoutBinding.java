/*
 * Gives typed access to the 27 child views of the fragment_code_sail_layout layout plus its
 * ConstraintLayout root. Control runs one way: an inflate overload builds the view tree from the
 * layout resource and hands its root to bind. bind resolves each child by id in declaration order
 * and calls the private constructor only when all 27 are found. A missing child stops the chain
 * with a NullPointerException naming that id, so a binding never exists with a null field.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class FragmentCodeSailLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, not one found by id, so it has no entry in
   * the lookup chain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardArea;

  @NonNull
  public final ConstraintLayout conBottom;

  @NonNull
  public final ConstraintLayout conParent;

  @NonNull
  public final FrameLayout flClick;

  @NonNull
  public final LinearLayout groupCode;

  @NonNull
  public final ImageView ivAnimator;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llOrderPay;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llQrcode;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvAddGroup;

  @NonNull
  public final TextView tvBackMainPage;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGroupCode;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvPayNum;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final TextView tvTip;

  /**
   * Declared as plain View, so a view of any type carrying the view_line id satisfies the lookup;
   * viewWhiteLine works the same way.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewWhiteLine;

  /**
   * Private, so instances come only from bind, which passes arguments in field order. Swapping two
   * arguments of the same type, such as two LinearLayouts, would still compile but store the wrong
   * views.
   */
  private FragmentCodeSailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardArea, @NonNull ConstraintLayout conBottom,
      @NonNull ConstraintLayout conParent, @NonNull FrameLayout flClick,
      @NonNull LinearLayout groupCode, @NonNull ImageView ivAnimator, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llLoading,
      @NonNull LinearLayout llOrder, @NonNull LinearLayout llOrderPay, @NonNull LinearLayout llQq,
      @NonNull LinearLayout llQrcode, @NonNull LinearLayout llRight, @NonNull TextView tvAddGroup,
      @NonNull TextView tvBackMainPage, @NonNull TextView tvCopy, @NonNull TextView tvDesc,
      @NonNull TextView tvGroupCode, @NonNull TextView tvOpen, @NonNull TextView tvOrderNum,
      @NonNull TextView tvPayNum, @NonNull TextView tvQq, @NonNull TextView tvStudy,
      @NonNull TextView tvTip, @NonNull View viewLine, @NonNull View viewWhiteLine) {
    this.rootView = rootView;
    this.cardArea = cardArea;
    this.conBottom = conBottom;
    this.conParent = conParent;
    this.flClick = flClick;
    this.groupCode = groupCode;
    this.ivAnimator = ivAnimator;
    this.ivQrCode = ivQrCode;
    this.llBottom = llBottom;
    this.llLoading = llLoading;
    this.llOrder = llOrder;
    this.llOrderPay = llOrderPay;
    this.llQq = llQq;
    this.llQrcode = llQrcode;
    this.llRight = llRight;
    this.tvAddGroup = tvAddGroup;
    this.tvBackMainPage = tvBackMainPage;
    this.tvCopy = tvCopy;
    this.tvDesc = tvDesc;
    this.tvGroupCode = tvGroupCode;
    this.tvOpen = tvOpen;
    this.tvOrderNum = tvOrderNum;
    this.tvPayNum = tvPayNum;
    this.tvQq = tvQq;
    this.tvStudy = tvStudy;
    this.tvTip = tvTip;
    this.viewLine = viewLine;
    this.viewWhiteLine = viewWhiteLine;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root's concrete
   * type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeSailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment, so the
    // caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeSailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag, so the inflater returns the layout root.
    // With true it would return the parent, and bind would then search and cast the parent instead
    // of the layout root.
    View root = inflater.inflate(R.layout.fragment_code_sail_layout, parent, false);
    // A true flag requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeSailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its id into id before looking it up, so breaking out of this labelled
    // block leaves id pointing at the view that was not found.
    missingId: {
      id = R.id.card_area;
      // findChildViewById is generic. If a view with card_area exists but is not a CardView, this
      // assignment throws ClassCastException instead of reaching the missing-id path. The same
      // holds for each typed lookup below.
      CardView cardArea = ViewBindings.findChildViewById(rootView, id);
      if (cardArea == null) {
        break missingId;
      }

      id = R.id.con_bottom;
      // conBottom and conParent are nested ConstraintLayouts found by id; the root
      // ConstraintLayout is not among them.
      ConstraintLayout conBottom = ViewBindings.findChildViewById(rootView, id);
      if (conBottom == null) {
        break missingId;
      }

      id = R.id.con_parent;
      ConstraintLayout conParent = ViewBindings.findChildViewById(rootView, id);
      if (conParent == null) {
        break missingId;
      }

      id = R.id.fl_click;
      FrameLayout flClick = ViewBindings.findChildViewById(rootView, id);
      if (flClick == null) {
        break missingId;
      }

      id = R.id.group_code;
      LinearLayout groupCode = ViewBindings.findChildViewById(rootView, id);
      if (groupCode == null) {
        break missingId;
      }

      id = R.id.iv_animator;
      ImageView ivAnimator = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimator == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_order_pay;
      LinearLayout llOrderPay = ViewBindings.findChildViewById(rootView, id);
      if (llOrderPay == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_qrcode;
      LinearLayout llQrcode = ViewBindings.findChildViewById(rootView, id);
      if (llQrcode == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      // The TextView lookups follow all layout and image lookups. One missing TextView still
      // aborts the whole binding, even when every view above was found.
      id = R.id.tv_add_group;
      TextView tvAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGroup == null) {
        break missingId;
      }

      id = R.id.tv_back_main_page;
      TextView tvBackMainPage = ViewBindings.findChildViewById(rootView, id);
      if (tvBackMainPage == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_group_code;
      TextView tvGroupCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCode == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_pay_num;
      TextView tvPayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNum == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_study;
      TextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // view_line and view_white_line are checked last. Passing both is the only way control falls
      // through to the constructor call.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_white_line;
      View viewWhiteLine = ViewBindings.findChildViewById(rootView, id);
      if (viewWhiteLine == null) {
        break missingId;
      }

      // Reached only after all 27 lookups return non-null. The cast needs the passed root to be a
      // ConstraintLayout; otherwise a ClassCastException is thrown here, after all lookups have
      // already run.
      return new FragmentCodeSailLayoutBinding((ConstraintLayout) rootView, cardArea, conBottom,
          conParent, flClick, groupCode, ivAnimator, ivQrCode, llBottom, llLoading, llOrder,
          llOrderPay, llQq, llQrcode, llRight, tvAddGroup, tvBackMainPage, tvCopy, tvDesc,
          tvGroupCode, tvOpen, tvOrderNum, tvPayNum, tvQq, tvStudy, tvTip, viewLine, viewWhiteLine);
    }
    // For example, if only tv_qq is absent, the 22 lookups before it succeed and the break leaves
    // id at R.id.tv_qq. The four later lookups never run, and getResourceName supplies the
    // package:id/tv_qq name.
    String missingId = rootView.getResources().getResourceName(id);
    // A caller of bind or inflate receives this NullPointerException when the layout lacks any
    // required view, even though no reference was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
