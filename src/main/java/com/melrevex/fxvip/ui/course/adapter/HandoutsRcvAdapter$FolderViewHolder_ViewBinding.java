/*
 * Finds the title, file-count, checkbox and enter-icon views of a folder row by id in the source
 * view and assigns them to the FolderViewHolder fields, then nulls them on unbind. The target
 * field is cleared on the first unbind, so any later call throws.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class HandoutsRcvAdapter$FolderViewHolder_ViewBinding implements Unbinder {
  private HandoutsRcvAdapter.FolderViewHolder target;

  @UiThread
  public HandoutsRcvAdapter$FolderViewHolder_ViewBinding(HandoutsRcvAdapter.FolderViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvFilesNum = Utils.findRequiredViewAsType(source, R.id.tv_files_num, "field 'mTvFilesNum'", TextView.class);
    // The folder row uses the same checkbox and title ids as the file row, so both row layouts
    // must define them.
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    target.mIvEnter = Utils.findRequiredViewAsType(source, R.id.iv_enter, "field 'mIvEnter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandoutsRcvAdapter.FolderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvFilesNum = null;
    target.mCheckbox = null;
    target.mIvEnter = null;
  }
}
