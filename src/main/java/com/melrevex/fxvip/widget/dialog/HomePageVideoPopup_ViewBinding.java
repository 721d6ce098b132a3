/*
 * Binds HomePageVideoPopup's player, cover, title and button views, and routes clicks on the play,
 * close and action views to its onViewClicked. unbind clears every field and detaches those three
 * listeners.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerSimpleView;

public class HomePageVideoPopup_ViewBinding implements Unbinder {
  private HomePageVideoPopup target;

  private View ivPlayView;

  private View ivVideoCloseView;

  private View tvGoView;

  @UiThread
  public HomePageVideoPopup_ViewBinding(final HomePageVideoPopup target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type throws here, at bind time.
    target.mTorlevoPlayerSimpleView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mTorlevoPlayerSimpleView'", TorlevoPlayerSimpleView.class);
    // One lookup serves both the field and the click handler; the string names both uses for the
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onViewClicked'");
    // castView checks the view found above against ImageView before it is stored.
    target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    ivPlayView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not toggle playback
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The close view gets both a field and a click handler, like the play view.
    view = Utils.findRequiredView(source, R.id.iv_video_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_video_close, "field 'mIvClose'", ImageView.class);
    ivVideoCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The action view is set up the same way; its click dismisses the popup and follows the
    // redirect.
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'mTvGo' and method 'onViewClicked'");
    target.mTvGo = Utils.castView(view, R.id.tv_go, "field 'mTvGo'", TextView.class);
    tvGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HomePageVideoPopup target = this.target;
    // Rejects a second unbind, since the stored views are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With this field null, the popup's dismiss listener skips releasing the player.
    target.mTorlevoPlayerSimpleView = null;
    target.mIvPlay = null;
    target.mIvClose = null;
    target.mTvTitle = null;
    target.mTvGo = null;
    target.mIvCover = null;

    // Each listener is removed before its reference is dropped, so old clicks cannot reach the
    // popup.
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivVideoCloseView.setOnClickListener(null);
    ivVideoCloseView = null;
    tvGoView.setOnClickListener(null);
    tvGoView = null;
  }
}
