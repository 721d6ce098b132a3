/*
 * Builds an end-of-playback panel and toggles it inside the player's ConstraintLayout. Subclasses
 * supply the layout, and the panel is inflated only on the first request to show it. Later calls
 * only switch it between VISIBLE and GONE. Each time it is shown, the tip row, the exercise
 * buttons and the next-video button are refreshed from the player's PlayerConfig, and the player
 * view is told whether to show its course button. Taps on the panel go back to
 * CoursePlayerContract.View and are reported to ClickTracker.
 */
package com.melrevex.fxvip.ui.course.activity.player.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.NextVideoInfo;
import com.melrevex.fxvip.ui.course.activity.player.CoursePlayerContract;
import com.melrevex.fxvip.widget.newplayer.PlayerConfig;
import com.melrevex.fxvip.widget.newplayer.ScreenDirection;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoScreenUtils;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

/**
 * 有练习时结束页
 */
public abstract class AbsCourseHasExerciseView {

    /**
     * Container the panel is inserted into; its context is also used to inflate the layout and
     * resolve strings.
     */
    private final ConstraintLayout parentLayout;
    private final CoursePlayerContract.View playerView;
    /**
     * Stays null until the first call with visible true, then is reused, so the height from
     * getLayoutHeight is fixed by the orientation at that first show.
     */
    private RelativeLayout exerciseView;
    /**
     * Holds the last requested state even when the panel was never created, such as a first call
     * with false.
     */
    private boolean visible;

    /** 动态添加 exerciseView 到第1个位置*/
    private static final int INSERT_INDEX = 1;

    /**
     * Only stores references; nothing is inflated or added here.
     */
    public AbsCourseHasExerciseView(ConstraintLayout parentLayout, CoursePlayerContract.View view) {
        this.parentLayout = parentLayout;
        this.playerView = view;
    }

    /**
     * The returned layout's root must be a RelativeLayout because of the cast on inflation, and it
     * must contain an ImageView with id tv_fake_back, which is used without a null check.
     */
    protected abstract int getLayoutId();

    /**
     * Portrait uses a fixed height from TorlevoScreenUtils; any other direction fills the parent.
     */
    private int getLayoutHeight() {
        if (playerView.getPlayerConfig().direction == ScreenDirection.PORTRAIT)
            return TorlevoScreenUtils.getPortraitHeight();
        else
            return ConstraintLayout.LayoutParams.MATCH_PARENT;
    }

    /**
     * visible=true creates or shows the panel and then refreshes its contents; visible=false only
     * hides it. changeSame decides whether the auto-play label is made visible and is passed on to
     * showCourseButton.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void updateVisibility(boolean visible, boolean changeSame) {
        this.visible = visible;
        PlayerConfig playerConfig = playerView.getPlayerConfig();
        Context context = parentLayout.getContext();
        if (exerciseView != null) {
            if (visible)
                exerciseView.setVisibility(View.VISIBLE);
            else
                exerciseView.setVisibility(View.GONE);
        } else if (visible) {
            // Inflated with attachToRoot false so that the ConstraintLayout params built below are
            // the ones used by addView.
            exerciseView = (RelativeLayout) LayoutInflater.from(
                    parentLayout.getContext()).inflate(getLayoutId(), parentLayout, false);
            // consumeTouch always returns true, so touches on the panel never reach the player
            // views behind it.
            exerciseView.setOnTouchListener((v, event) -> consumeTouch(v, event));
            ImageView fakeBackView = exerciseView.findViewById(R.id.tv_fake_back);
            fakeBackView.setOnClickListener(view -> {
                onFakeBackClick(view);
            });
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, getLayoutHeight());
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            // Inserted at child index 1, so in drawing order it sits above child 0 and below the
            // children that come after it.
            parentLayout.addView(exerciseView, INSERT_INDEX, params);
        }
        // Runs on every show, including re-showing an existing panel, so texts and listeners
        // follow the current PlayerConfig.
        if (visible) {
            LinearLayout llTip = exerciseView.findViewById(R.id.ll_tip);
            // With a watermark the tip row keeps its previous visibility. Otherwise it shows only
            // when videoInfo exists and its paper uuid is non-empty.
            if (llTip != null && !playerConfig.isWatermark) {
                llTip.setVisibility(playerConfig.videoInfo == null
                        || TextUtils.isEmpty(playerConfig.videoInfo.getPaper_uuid()) ? View.GONE : View.VISIBLE);
            }
            NextVideoInfo videoInfo = playerConfig.videoInfo;
            // These views are optional in the layout and are each null-checked before use.
            TextView tvNext = exerciseView == null ? null : exerciseView.findViewById(R.id.tv_next);
            TextView tvAutoPlay = exerciseView == null ? null : exerciseView.findViewById(R.id.tv_auto_play);
            TextView tvStartExercise = exerciseView == null ? null : exerciseView.findViewById(R.id.tv_start_exercise);
            TextView tvRestartExercise = exerciseView == null ? null : exerciseView.findViewById(R.id.tv_restart_exercise);
            if (tvStartExercise != null) {
                // setFlags replaces every paint flag with the underline flag, so anti-aliasing has
                // to be turned back on in the next line.
                tvStartExercise.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                tvStartExercise.getPaint().setAntiAlias(true);//抗锯齿
                tvStartExercise.setOnClickListener(v -> onStartExerciseClick(tvAutoPlay, v));
            }
            if (tvRestartExercise!= null)
                tvRestartExercise.setOnClickListener(v -> onRestartExerciseClick(v));
            // The next-video path needs all four: videoInfo present, autoPlay on, next-video info
            // present and a non-empty next video id. Any missing one hides both buttons.
            if (videoInfo != null && playerConfig.autoPlay && videoInfo.getNext_video_info() != null
                    && !TextUtils.isEmpty(videoInfo.getNext_video_info().getVideo_id())) {
                if (tvNext != null) {
                    tvNext.setVisibility(View.VISIBLE);
                    tvNext.setOnClickListener(v -> onNextVideoClick(v));
                    // Same chapter shows the "next section" string; a different chapter shows
                    // "next chapter".
                    tvNext.setText(context.getString(videoInfo.getNext_video_info().isIs_same_chapter() ?
                            R.string.continue_study_next_section : R.string.continue_study_next_chapter));
                }
                // With changeSame false the auto-play label keeps whatever visibility it already
                // had.
                if (tvAutoPlay != null && changeSame) {
                    tvAutoPlay.setVisibility(View.VISIBLE);
                }
                playerView.showCourseButton(true, videoInfo.getNext_video_info().isIs_same_chapter(), tvAutoPlay, changeSame);
            } else {
                if (tvNext != null)
                    tvNext.setVisibility(View.GONE);
                if (tvAutoPlay != null)
                    tvAutoPlay.setVisibility(View.GONE);
                playerView.showCourseButton(false, false, null, false);
            }
        }
    }

    /**
     * Always returns true, which consumes every touch event on the panel.
     */
    private static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    @QtDataInstrumented
    private void onFakeBackClick(View view) {
        // The back button on the panel calls the player's load-failure handler.
        playerView.onLoadFailed();
        ClickTracker.trackViewOnClick(view);
    }

    @QtDataInstrumented
    private void onStartExerciseClick(TextView tvAutoPlay, View view) {
        playerView.showTipView(tvAutoPlay);
        ClickTracker.trackViewOnClick(view);
    }

    @QtDataInstrumented
    private void onRestartExerciseClick(View view) {
        // Hides the panel before asking the player to react as if the network had changed.
        updateVisibility(false, false);
        playerView.onNetworkChanged();
        ClickTracker.trackViewOnClick(view);
    }

    @QtDataInstrumented
    private void onNextVideoClick(View view) {
        // Hides the panel, advances through the player's completion handler, then hides the course
        // button.
        updateVisibility(false, false);
        playerView.onPlayComplete();
        playerView.showCourseButton(false, false, null, false);
        ClickTracker.trackViewOnClick(view);
    }

    /**
     * Reports the last requested state, not the view's actual visibility.
     */
    public boolean isVisible() {
        return visible;
    }
}
