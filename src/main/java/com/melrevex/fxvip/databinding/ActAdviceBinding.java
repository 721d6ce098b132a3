/*
 * Binds the eleven required child views of the act_advice layout to final fields. Both inflate
 * overloads create the layout and pass its root to bind. bind looks each view up by id and either
 * builds the binding through the private constructor or throws, naming the first id it failed to
 * find, so a returned binding never holds a missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.MineItemView;

public final class ActAdviceBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind casts the layout root to
   * LinearLayout when it builds the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAdvice;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final MineItemView itemContact;

  @NonNull
  public final MineItemView itemType;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAdviceNum;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvIsHasHistory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadLog;

  /**
   * Private, so every instance comes from bind after all eleven lookups have succeeded.
   */
  private ActAdviceBinding(@NonNull LinearLayout rootView, @NonNull EditText etAdvice,
      @NonNull EditText etContact, @NonNull MineItemView itemContact,
      @NonNull MineItemView itemType, @NonNull ImageView ivBack, @NonNull TextView tvAction,
      @NonNull TextView tvAdviceNum, @NonNull TextView tvHistory, @NonNull TextView tvIsHasHistory,
      @NonNull TextView tvTitle, @NonNull TextView tvUploadLog) {
    this.rootView = rootView;
    this.etAdvice = etAdvice;
    this.etContact = etContact;
    this.itemContact = itemContact;
    this.itemType = itemType;
    this.ivBack = ivBack;
    this.tvAction = tvAction;
    this.tvAdviceNum = tvAdviceNum;
    this.tvHistory = tvHistory;
    this.tvIsHasHistory = tvIsHasHistory;
    this.tvTitle = tvTitle;
    this.tvUploadLog = tvUploadLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static ActAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent to build layout params. Attaching is
    // done below on request, and attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.act_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAdviceBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so breaking out of missingId on the first
    // null leaves that id for the error message. For example, if et_advice is found but et_contact
    // is not, the block ends with id = R.id.et_contact.
    int id;
    missingId: {
      id = R.id.et_advice;
      // findChildViewById searches the root's descendants rather than the root itself, and returns
      // null when nothing matches.
      EditText etAdvice = ViewBindings.findChildViewById(rootView, id);
      if (etAdvice == null) {
        break missingId;
      }

      id = R.id.et_contact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.item_contact;
      MineItemView itemContact = ViewBindings.findChildViewById(rootView, id);
      if (itemContact == null) {
        break missingId;
      }

      id = R.id.item_type;
      MineItemView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_advice_num;
      TextView tvAdviceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviceNum == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_is_has_history;
      TextView tvIsHasHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvIsHasHistory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_log;
      TextView tvUploadLog = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadLog == null) {
        break missingId;
      }

      // Reached only when all lookups returned views; the cast needs the layout root to be a
      // LinearLayout.
      return new ActAdviceBinding((LinearLayout) rootView, etAdvice, etContact, itemContact,
          itemType, ivBack, tvAction, tvAdviceNum, tvHistory, tvIsHasHistory, tvTitle, tvUploadLog);
    }
    // Converts the saved int id into its resource name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
