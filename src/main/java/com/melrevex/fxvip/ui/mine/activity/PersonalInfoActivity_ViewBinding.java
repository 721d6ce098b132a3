/*
 * Connects a PersonalInfoActivity to its layout. The avatar image and five item rows are looked up
 * by id into the activity's fields. The five rows, plus the view with id item_avater, all send
 * taps to onViewClicked. unbind clears the fields and all six listeners, and it can run only once.
 */
package com.melrevex.fxvip.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.MineItemView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views. It is nulled on unbind so that a repeated call can be
   * detected.
   */
  private PersonalInfoActivity target;

  /**
   * Each clickable view is kept here so its listener can be removed in unbind after the activity's
   * fields are cleared.
   */
  private View viewItemNickname;

  private View viewItemGender;

  private View viewItemBirthday;

  private View viewItemSchool;

  private View viewItemMajor;

  private View viewItemAvater;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Binds against the window's decor view, so all ids must already be in the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws with the quoted field name, so layout and
    // fields must be changed together.
    target.mIvAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'mIvAvater'", ImageView.class);
    // Looked up untyped so that one instance both fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.item_nickname, "field 'mItemNickname' and method 'onViewClicked'");
    target.mItemNickname = Utils.castView(view, R.id.item_nickname, "field 'mItemNickname'", MineItemView.class);
    viewItemNickname = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // pending. The tapped view is passed so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_gender, "field 'mItemGender' and method 'onViewClicked'");
    target.mItemGender = Utils.castView(view, R.id.item_gender, "field 'mItemGender'", MineItemView.class);
    viewItemGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_birthday, "field 'mItemBirthday' and method 'onViewClicked'");
    target.mItemBirthday = Utils.castView(view, R.id.item_birthday, "field 'mItemBirthday'", MineItemView.class);
    viewItemBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_school, "field 'mMineReadSchool' and method 'onViewClicked'");
    target.mMineReadSchool = Utils.castView(view, R.id.item_school, "field 'mMineReadSchool'", MineItemView.class);
    viewItemSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_major, "field 'mMineReadMajor' and method 'onViewClicked'");
    target.mMineReadMajor = Utils.castView(view, R.id.item_major, "field 'mMineReadMajor'", MineItemView.class);
    viewItemMajor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is bound only for clicks and has no field, so its id must still be in the layout
    // for binding to succeed.
    view = Utils.findRequiredView(source, R.id.item_avater, "method 'onViewClicked'");
    viewItemAvater = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // The first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvater = null;
    target.mItemNickname = null;
    target.mItemGender = null;
    target.mItemBirthday = null;
    target.mMineReadSchool = null;
    target.mMineReadMajor = null;

    // The listeners hold the activity, so they are removed to stop these views from keeping it
    // reachable.
    viewItemNickname.setOnClickListener(null);
    viewItemNickname = null;
    viewItemGender.setOnClickListener(null);
    viewItemGender = null;
    viewItemBirthday.setOnClickListener(null);
    viewItemBirthday = null;
    viewItemSchool.setOnClickListener(null);
    viewItemSchool = null;
    viewItemMajor.setOnClickListener(null);
    viewItemMajor = null;
    viewItemAvater.setOnClickListener(null);
    viewItemAvater = null;
  }
}
