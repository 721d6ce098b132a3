/*
 * Base activity for a video player screen. It reads a PlayerConfig from the launching intent,
 * binds the player view's callbacks, and keeps the controller, toolbar, immersion bar and guide
 * overlay in step with playerConfig.direction. Network events from rxManager drive a mobile-data
 * prompt: a switch to 4G records whether playback was running and pauses it, and a later return to
 * Wi-Fi or a confirm on the dialog starts playback again. A transient audio focus loss pauses
 * playback and sets pausedByFocus, which a focus gain or onResume consumes. Back presses and
 * finish go through shouldFinish, which leaves landscape before closing the screen when more than
 * one direction is allowed.
 */
package com.melrevex.fxvip.ui.course.activity.player;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.video.ITorlevoVideoView;
import com.flyco.tablayout.SlidingTabLayout;
import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.common.commonwidget.basepopup.BasePopupWindow;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.bean.SpeedBean;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.fxvip.widget.aliplayer.NetWatchdog;
import com.melrevex.fxvip.widget.dialog.CommonDialog;
import com.melrevex.fxvip.widget.dialog.ModifyBitRatePopup;
import com.melrevex.fxvip.widget.dialog.ModifyPlayBackgroundPopup;
import com.melrevex.fxvip.widget.dialog.ModifySpeedPopup;
import com.melrevex.fxvip.widget.newplayer.PlayerConfig;
import com.melrevex.fxvip.widget.newplayer.TorlevoPlayerView;
import com.melrevex.fxvip.widget.newplayer.ScreenDirection;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoScreenUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

/**
 * Abstract players from Activities.
 * Responsible of <ul><li> Initialize the layout <li> Initialize the player <li> Handle UI interactions <li> Handle network changes</ul>
 */
public abstract class TorlevoPlayerActivity<T extends BasePresenter, E extends BaseModel> extends BaseAppActivity<T, E> {
    /**
     * Intent extra key whose value readPlayerConfig reads as a serializable PlayerConfig.
     */
    public static final String EXTRA_PLAYER_CONFIG = "extraPlayerConfig";

    protected ConstraintLayout parentLayout;
    protected FrameLayout toolbarLayout;
    public TorlevoPlayerView playerView;
    /**
     * Non-null only while a 4G prompt exists; both dialog buttons set it back to null, so the next
     * showNet4gDialog(true) builds a new one.
     */
    protected CommonDialog.Builder net4gDialog;
    private ModifyBitRatePopup bitRatePopup;
    protected FrameLayout contentLayout;
    private ImageView guideView;
    /**
     * True only when a transient audio focus loss paused a playing video; a focus gain or onResume
     * clears it and restarts playback.
     */
    private boolean pausedByFocus;
    /**
     * Guards wasPlaying so that repeated 4G events keep the playing state from the first save, not
     * the already-paused state seen later.
     */
    private boolean hasSavedPlayState;
    private boolean wasPlaying;
    /**
     * Shared mutable config: screen toggles and back handling flip direction in place, and bit
     * rate changes and progress saves write startProgress.
     */
    public PlayerConfig playerConfig;
    public TextView titleView;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_torlevo_player_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Must run first, because every later step dereferences playerConfig.
        readPlayerConfig(getIntent());

        TorlevoScreenUtils.setupScreen(this);
        parentLayout = findViewById(R.id.cl_parent);
        toolbarLayout = findViewById(R.id.fm_toolbar);
        playerView = findViewById(R.id.pl_player);
        contentLayout = findViewById(R.id.fl_content);
        guideView = findViewById(R.id.iv_guide);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);
        titleView = findViewById(R.id.tv_title);

        // Views are looked up before these calls because each of them dereferences them;
        // refreshPlayerController also fills the toolbar through addToolbarViews.
        bindPlayerListeners();
        refreshPlayerController();
        initPlayer();
        registerEventListeners();
        updateImmersionBar();
    }

    protected void onAfterInit() {

    }

    protected void bindPlayerListeners() {
        guideView.setOnClickListener(this::onGuideClick);
        playerView.setOnChangeScreenDirectionListener(this::onScreenDirectionChanged);
        playerView.setOnPlayStateClickListener(TorlevoPlayerActivity::onPlayStateClick);
        playerView.setOnPlayBgClickListener(this::showPlayBackgroundPopup);
        playerView.setOnSpeedSelectClickListener(this::showSpeedPopup);
        playerView.setOnBitRateClickListenerEnable(this::showBitRatePopup);
        // 当控制栏显示的时候执行 handleControllerVisibility
        playerView.setControllerShowListener(this::handleControllerVisibility);
        playerView.setAudioFocusChangeListener(this::onAudioFocusChange);
    }

    @QtDataInstrumented
    private void onGuideClick(View v) {
        // Records under a direction-specific preference key that the guide was seen, so
        // showGuideIfNeeded skips it for that direction afterwards.
        guideView.setVisibility(View.GONE);
        SPUtils.getInstance().put(
                playerConfig.direction == ScreenDirection.PORTRAIT
                        ? AppConstant.videoGuidePortTip
                        : AppConstant.videoGuideLandTip, true);
        ClickTracker.trackViewOnClick(v);
    }

    private void onScreenDirectionChanged() {
        // The immersion bar is not touched here; onConfigurationChanged and controller visibility
        // changes refresh it.
        playerConfig.direction = ScreenDirection.opposite(playerConfig.direction);
        refreshPlayerController();
    }

    private static void onPlayStateClick(AppConstant.TorlevoPlayMode mode) {
    }

    private void showPlayBackgroundPopup() {
        BasePopupWindow popupWindow = new ModifyPlayBackgroundPopup(this);
        popupWindow.setPopupGravity(Gravity.END);
        popupWindow.showPopupWindow();
    }

    private void showSpeedPopup() {
        final String speedTxt;
        // The popup starts from the current speed as text, so a speed of 1.5 gives "1.5x".
        speedTxt = playerView.getSpeed() + "x";
        // Both are static, global values set before the popup is built; isOfflineMode becomes true
        // for any direction other than portrait.
        ModifySpeedPopup.direction = playerConfig.direction;
        AppConstant.isOfflineMode = ModifySpeedPopup.direction != ScreenDirection.PORTRAIT;
        BasePopupWindow popupWindow = new ModifySpeedPopup(this, new SpeedBean(speedTxt, 1.0f), DisplayUtil.dip2px(this, 120.0f), -1);
        popupWindow.setPopupGravity(Gravity.END);
        popupWindow.setOutSideDismiss(false);
        popupWindow.getPopupWindow().setFocusable(false);
        popupWindow.showPopupWindow();
    }

    private void showBitRatePopup(PolyvBitRate torlevoBitRate) {
        // Forced true whatever the direction, unlike showSpeedPopup.
        AppConstant.isOfflineMode = true;
        // Lists playerConfig.bitRates with the current rate selected; a pick calls
        // onBitRateSelected.
        bitRatePopup = new ModifyBitRatePopup(this, -1, playerConfig.bitRates, torlevoBitRate, this::onBitRateSelected);
        bitRatePopup.getPopupWindow().setFocusable(false);
        bitRatePopup.setPopupGravity(Gravity.END);
        bitRatePopup.setSelectedRate(torlevoBitRate);
        bitRatePopup.showPopupWindow();
    }

    private void onBitRateSelected(PolyvBitRate selectedTorlevoBitRate) {
        // Stores the position before switching rates; unlike saveCurrentProgress, it also stores
        // zero.
        playerConfig.startProgress = playerView.getCurrentPosition();
        playerView.selectBitRate(selectedTorlevoBitRate);
    }

    private void handleControllerVisibility(int visibility) {
        // The subclass reacts first, then the bars, and the toolbar takes the same visibility
        // value as the controller.
        onControllerVisibility(visibility);
        updateImmersionBar();
        toolbarLayout.setVisibility(visibility);
    }

    private void onAudioFocusChange(ITorlevoVideoView videoView, int focusChange) {
        switch (focusChange) {
            // Only a transient loss pauses, and only while playing, so pausedByFocus marks pauses
            // this code caused; permanent loss and other changes fall to default and are ignored.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (playerView.isPlayingNow()) {
                    playerView.pausePlayback();
                    pausedByFocus = true;
                }
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                // Regaining focus starts playback only while the network is connected, and only
                // if a transient focus loss paused it.
                if (pausedByFocus && AppConstant.isNetworkConnected) {
                    pausedByFocus = false;
                    startPlayback();
                }
                break;
            default:
        }
    }

    @Override
    public void finish() {
        // Routing finish through shouldFinish means a landscape screen with several allowed
        // directions turns back instead of closing.
        boolean SHOULD_FINISH = shouldFinish();
        if (SHOULD_FINISH)
            super.finish();
    }

    @Override
    public void onBackPressed() {
        boolean SHOULD_FINISH = shouldFinish();
        if (SHOULD_FINISH)
            super.onBackPressed();
    }

    /**
     * Should the activity be finished
     */
    protected boolean shouldFinish() {
        // A single allowed direction leaves nothing to switch to. Example: with two allowed
        // directions and LAND_SCAPE current, the first back press flips direction, refreshes the
        // controller and returns false; a second press, now not landscape, returns true.
        if (playerConfig.allowedDirections.length == 1) {
            return true;
        }
        if (playerConfig.direction == ScreenDirection.LAND_SCAPE) {
            playerConfig.direction = ScreenDirection.opposite(playerConfig.direction);
            refreshPlayerController();
            return false;
        } else {
            return true;
        }
    }

    protected void readPlayerConfig(Intent intent) {
        // An absent extra falls back to a default PlayerConfig, so later code needs no null
        // checks.
        playerConfig = (PlayerConfig) intent.getSerializableExtra(EXTRA_PLAYER_CONFIG);
        if (playerConfig == null) {
            playerConfig = new PlayerConfig();
        }
    }

    protected void registerEventListeners() {
        // Speed picks from the popup and network transitions arrive as rxManager events.
        rxManager.subscribeEvent(AppConstant.eventPopupSpeed, this::onSpeedChanged);
        rxManager.subscribeEvent(AppConstant.event4gToWifi, this::onSwitchToWifi);
        rxManager.subscribeEvent(AppConstant.eventWifiTo4g, this::onSwitchTo4g);
    }

    private void onSpeedChanged(Object object) {
        // The payload is expected to be a SpeedBean.
        SpeedBean bean = (SpeedBean) object;
        playerView.setSpeed(bean.getSpeed());
        playerView.setSpeedTxt(bean.getTxt());
    }

    private void onSwitchToWifi(Object o) {
        // Dismisses any open 4G prompt; playback restarts only if savePlayState saw it playing.
        showNet4gDialog(false);
        restorePlayState();
    }

    private void onSwitchTo4g(Object o) {
        // Until the prompt has been shown, a switch saves state, pauses and asks; after that only
        // a toast appears and playback is left alone. hasShownPrompt is not set here.
        if (!AppConstant.hasShownPrompt) {
            savePlayState();
            showNet4gDialog(true);
        } else {
            showWarningToast(getResources().getString(R.string.net_4g_tip));
        }
    }

    private void savePlayState() {
        // Example: a 4G event while playing stores true and pauses; a second 4G event before
        // restore sees a paused player, but the guard keeps true.
        if (!hasSavedPlayState) {
            wasPlaying = playerView != null && playerView.isPlayingNow();
        }
        hasSavedPlayState = true;
        saveCurrentProgress();
        pausePlayer();
    }

    private void resetPlayState() {
        hasSavedPlayState = false;
        wasPlaying = false;
    }

    private void restorePlayState() {
        // Read before resetPlayState clears both flags.
        boolean wasPlayingFlag = hasSavedPlayState && wasPlaying;
        resetPlayState();
        if (wasPlayingFlag) {
            startPlayback();
        }
    }

    /**
     * 4G提示弹窗
     *
     * @param show 显示或者隐藏
     */
    protected void showNet4gDialog(boolean show) {
        // Builds only when asked to show and none exists; a hide request with no dialog does
        // nothing.
        if (net4gDialog == null && show) {
            net4gDialog = new CommonDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.net_4g_tip))
                    .setConfirmText(getResources().getString(R.string.continue_play))
                    .setCancelText(getResources().getString(R.string.cancel_play))
                    .setListener(new CommonDialog.OnListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            // resetPlayState drops the saved state so a later Wi-Fi event does not
                            // start playback a second time.
                            net4gDialog = null;
                            resetPlayState();
                            startPlayback();
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            net4gDialog = null;
                            resetPlayState();
                            onPlaybackCancelled();
                            // finish here goes through shouldFinish, which flips to portrait
                            // rather than closing.
                            if (playerConfig.direction == ScreenDirection.LAND_SCAPE && playerConfig.allowedDirections.length > 1) {
                                finish();
                            }
                        }
                    });
        }
        if (net4gDialog != null) {
            if (show) {
                net4gDialog.show();
            } else {
                net4gDialog.dismiss();
            }
        }
    }

    /**
     * Lets the subclass react when the user declines playback on mobile data.
     */
    abstract void onPlaybackCancelled();

    /**
     * 返回true表示处于移动网络且尚未提示过，此时弹出4G提示弹窗。 点击继续播放时，调用{@link TorlevoPlayerActivity#startPlayback()}
     */
    protected boolean checkMobileNetworkPrompt() {
        // True only on a mobile connection before the prompt was shown; the return value tells the
        // double-click interceptor caller that the dialog took over.
        boolean noWifi = NetWatchdog.isMobileConnected(this) && !AppConstant.hasShownPrompt;
        if (noWifi) {
            showNet4gDialog(true);
            return true;
        }
        return false;
    }

    protected void onPlayerPrepared() {
        // Once prepared, the guide is shown if unseen, the speed is reapplied from its text and
        // the current bit rate is selected again.
        showGuideIfNeeded();
        try {
            // Example: "1.25x" parses to 1.25f. A null or malformed text lands in the catch, which
            // resets the text to "1.0x" without changing the speed.
            float tmpSpeedFloat = Float.parseFloat(playerView.getSpeedTxt().replace("x", ""));
            playerView.setSpeed(tmpSpeedFloat);
        } catch (Exception e) {
            playerView.setSpeedTxt("1.0x");
            e.printStackTrace();
        }
        if (playerView.getBitRate() != null) {
            playerView.selectBitRate(playerView.getBitRate());
        }
    }

    private void updateGuideLayout() {
        // Only a visible guide is resized.
        if (guideView.getVisibility() == View.VISIBLE) {
            if (ScreenDirection.LAND_SCAPE == playerConfig.direction) {
                if (guideView != null) {
                    // -1 is MATCH_PARENT, so in landscape the guide fills the height; in portrait
                    // it takes the player's portrait height.
                    guideView.getLayoutParams().height = -1;
                    guideView.setBackgroundResource(R.mipmap.ic_video_guide);
                }
            } else {
                if (guideView != null) {
                    guideView.getLayoutParams().height = TorlevoScreenUtils.getPortraitHeight();
                    guideView.setBackgroundResource(R.mipmap.ic_video_guide_port);
                }
            }
        }
    }

    private void showGuideIfNeeded() {
        // Each direction has its own key, so each orientation's guide shows until it is tapped.
        if (!SPUtils.getInstance().getBoolean(
                playerConfig.direction == ScreenDirection.PORTRAIT
                        ? AppConstant.videoGuidePortTip
                        : AppConstant.videoGuideLandTip)) {
            guideView.setVisibility(View.VISIBLE);
            updateGuideLayout();
        }
    }

    private void initPlayer() {
        // onPlayerPrepared becomes the prepared callback, and checkMobileNetworkPrompt becomes the
        // double-click interceptor.
        playerView.setAspectRatio(playerConfig.mode);
        playerView.setOutPreparedListener(this::onPlayerPrepared);
        playerView.configureTimeouts();
        playerView.setDoubleClickDoubleInterceptListener(this::checkMobileNetworkPrompt);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After rotation the bars are reapplied, and the guide is checked again against the new
        // direction's key.
        updateImmersionBar();
        showGuideIfNeeded();
    }

    /**
     * 根据视频方向更新状态栏
     */
    protected void updateImmersionBar() {
        // Landscape hides the bars without fitting system windows; portrait calls
        // TorlevoScreenUtils.setPortrait, then shows the bars with fitsSystemWindows enabled.
        if (playerConfig.direction == ScreenDirection.LAND_SCAPE) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR)
                    .statusBarColor(R.color.black)
                    .statusBarDarkFont(false)
                    .fitsSystemWindows(false)
                    .init();
        } else {
            TorlevoScreenUtils.setPortrait(this);
            ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR)
                    .statusBarColor(R.color.black)
                    .statusBarDarkFont(false)
                    .fitsSystemWindows(true)
                    .init();
        }
    }

    protected abstract void onControllerVisibility(int visibility);

    @Override
    protected void onResume() {
        super.onResume();
        // When AppConstant.isPlayBackground is set, resume and stop are not forwarded to the
        // player.
        if (playerView != null && !AppConstant.isPlayBackground) {
            playerView.onActivityResume();
        }
        // This also restarts playback after a transient focus loss even if no focus gain event
        // arrived.
        if (pausedByFocus) {
            pausedByFocus = false;
            startPlayback();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (playerView != null && !AppConstant.isPlayBackground) {
            playerView.onActivityStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerView != null) {
            playerView.destroyPlayer();
        }
    }

    protected void startPlayback() {
        if (playerView != null) {
            playerView.startPlayback();
        }
    }

    protected void pausePlayer() {
        if (playerView != null) {
            playerView.pausePlayback();
        }
    }

    abstract View createControlBarView();

    abstract View createTitleBarView();

    protected void addToolbarViews() {
        // The bars are added once; later refreshPlayerController calls find children and skip, so
        // each bar is created once per activity.
        if (toolbarLayout.getChildCount() <= 0) {
            toolbarLayout.addView(createTitleBarView());
            toolbarLayout.addView(createControlBarView());
        }
    }

    protected void saveCurrentProgress() {
        if (playerView != null && playerConfig != null) {
            // Non-positive positions are ignored, so a player that has not started does not
            // overwrite an earlier startProgress.
            int currentPosition = playerView.getCurrentPosition();
            if (currentPosition > 0) {
                playerConfig.startProgress = currentPosition;
            }
        }
    }

    protected void refreshPlayerController() {
        // Landscape refreshes the controller and portrait resets it; the visible and locked flags
        // then come from the config either way.
        if (ScreenDirection.LAND_SCAPE == playerConfig.direction) {
            playerView.refreshController();
        } else {
            playerView.resetController();
        }
        playerView.setControllerVisibleFlag(playerConfig.playable);
        playerView.setControllerLocked(playerConfig.locked);
        addToolbarViews();
    }
}
