/*
 * Binds 21 views of activity_audio_player, including buttons, a seek bar, a tab layout, a
 * ViewPager2 and text views, to typed fields. inflate builds the view tree and passes it to bind,
 * and bind may also be called with a root that already exists. Lookups run one by one in a fixed
 * order, and the first id with no view ends the block and is reported in a NullPointerException.
 * Only a full set of views produces an instance, whose getRoot returns the root as a
 * ConstraintLayout.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.RegionLimitedPagerContainer;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAudioPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView, unlike the ImageButton fields below; the btnClose id has to sit on a view
   * assignable to ImageView or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageButton btnForward15;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final ImageButton btnPlaylist;

  @NonNull
  public final ImageButton btnPrev;

  @NonNull
  public final ImageButton btnRewind15;

  @NonNull
  public final ImageButton btnSpeed;

  @NonNull
  public final FrameLayout flCloseRoot;

  /**
   * A ConstraintLayout Guideline, bound like the other views, so its id must be present too or
   * bind throws.
   */
  @NonNull
  public final Guideline guideLineBottom;

  @NonNull
  public final LinearLayout llTitleBar;

  /**
   * Typed as RegionLimitedPagerContainer; bind looks it up like any other view and checks nothing
   * else about it.
   */
  @NonNull
  public final RegionLimitedPagerContainer pagerContainer;

  @NonNull
  public final TextView progressTip;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvPlaylistTip;

  @NonNull
  public final TextView tvSpeedTip;

  @NonNull
  public final TextView tvTitleBarTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final ViewPager2 vpAudioPlayer;

  /**
   * Stores the views bind found; private so no instance can be built with a missing view.
   */
  private ActivityAudioPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageButton btnForward15, @NonNull ImageButton btnNext, @NonNull ImageButton btnPlay,
      @NonNull ImageButton btnPlaylist, @NonNull ImageButton btnPrev,
      @NonNull ImageButton btnRewind15, @NonNull ImageButton btnSpeed,
      @NonNull FrameLayout flCloseRoot, @NonNull Guideline guideLineBottom,
      @NonNull LinearLayout llTitleBar, @NonNull RegionLimitedPagerContainer pagerContainer,
      @NonNull TextView progressTip, @NonNull SeekBar sbProgress, @NonNull TabLayout tabLayout,
      @NonNull TextView tvCurrent, @NonNull TextView tvPlaylistTip, @NonNull TextView tvSpeedTip,
      @NonNull TextView tvTitleBarTitle, @NonNull TextView tvTotal,
      @NonNull ViewPager2 vpAudioPlayer) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnForward15 = btnForward15;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPlaylist = btnPlaylist;
    this.btnPrev = btnPrev;
    this.btnRewind15 = btnRewind15;
    this.btnSpeed = btnSpeed;
    this.flCloseRoot = flCloseRoot;
    this.guideLineBottom = guideLineBottom;
    this.llTitleBar = llTitleBar;
    this.pagerContainer = pagerContainer;
    this.progressTip = progressTip;
    this.sbProgress = sbProgress;
    this.tabLayout = tabLayout;
    this.tvCurrent = tvCurrent;
    this.tvPlaylistTip = tvPlaylistTip;
    this.tvSpeedTip = tvSpeedTip;
    this.tvTitleBarTitle = tvTitleBarTitle;
    this.tvTotal = tvTotal;
    this.vpAudioPlayer = vpAudioPlayer;
  }

  /**
   * Returns the root given to bind, already typed as ConstraintLayout by the cast there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): detached, with no parent to supply layout parameters.
   */
  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflation never attaches; parent only supplies layout parameters, and
    // addView below does the attaching, which requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if it throws, the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The ids here mix camelCase and snake_case names, such as btnClose and fl_close_root; each
      // lookup uses the R.id constant exactly as the layout names it.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnForward15;
      ImageButton btnForward15 = ViewBindings.findChildViewById(rootView, id);
      if (btnForward15 == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnPlaylist;
      ImageButton btnPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaylist == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      ImageButton btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.btnRewind15;
      ImageButton btnRewind15 = ViewBindings.findChildViewById(rootView, id);
      if (btnRewind15 == null) {
        break missingId;
      }

      id = R.id.btnSpeed;
      ImageButton btnSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed == null) {
        break missingId;
      }

      id = R.id.fl_close_root;
      FrameLayout flCloseRoot = ViewBindings.findChildViewById(rootView, id);
      if (flCloseRoot == null) {
        break missingId;
      }

      id = R.id.guide_line_bottom;
      Guideline guideLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBottom == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      // Order matters only for the report: if pagerContainer and vpAudioPlayer were both missing,
      // the break happens here first and the message names pagerContainer.
      id = R.id.pagerContainer;
      RegionLimitedPagerContainer pagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerContainer == null) {
        break missingId;
      }

      id = R.id.progressTip;
      TextView progressTip = ViewBindings.findChildViewById(rootView, id);
      if (progressTip == null) {
        break missingId;
      }

      id = R.id.sbProgress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvCurrent;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvPlaylistTip;
      TextView tvPlaylistTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylistTip == null) {
        break missingId;
      }

      id = R.id.tvSpeedTip;
      TextView tvSpeedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTip == null) {
        break missingId;
      }

      id = R.id.tv_title_bar_title;
      TextView tvTitleBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBarTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.vpAudioPlayer;
      ViewPager2 vpAudioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vpAudioPlayer == null) {
        break missingId;
      }

      // Reached only after all 21 checks pass; the ConstraintLayout cast is the last way bind can
      // fail, with ClassCastException for another root type.
      return new ActivityAudioPlayerBinding((ConstraintLayout) rootView, btnClose, btnForward15,
          btnNext, btnPlay, btnPlaylist, btnPrev, btnRewind15, btnSpeed, flCloseRoot,
          guideLineBottom, llTitleBar, pagerContainer, progressTip, sbProgress, tabLayout,
          tvCurrent, tvPlaylistTip, tvSpeedTip, tvTitleBarTitle, tvTotal, vpAudioPlayer);
    }
    // getResourceName gives the package:type/name form, so a missing tvTotal is reported by its id
    // name, not a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
