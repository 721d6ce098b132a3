/*
 * Binds the three views of a QuestionListImagesRcvAdapter.ViewHolder to the holder's fields by id
 * and type. unbind() releases them by dropping the holder reference and nulling the same three
 * fields, and a second unbind() throws because the reference is already null.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.common.widget.NiceImageView;
import com.melrevex.fxvip.R;

public class QuestionListImagesRcvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionListImagesRcvAdapter.ViewHolder holder;

  @UiThread
  public QuestionListImagesRcvAdapter$ViewHolder_ViewBinding(
      QuestionListImagesRcvAdapter.ViewHolder holder, View view) {
    this.holder = holder;

    // A missing id or a wrong view type makes these required lookups throw, naming the field.
    holder.mIvContent = Utils.findRequiredViewAsType(view, R.id.iv_content, "field 'mIvContent'", NiceImageView.class);
    holder.mIvDelete = Utils.findRequiredViewAsType(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    holder.mFmAdd = Utils.findRequiredViewAsType(view, R.id.fm_add, "field 'mFmAdd'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionListImagesRcvAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mIvContent = null;
    holder.mIvDelete = null;
    holder.mFmAdd = null;
  }
}
