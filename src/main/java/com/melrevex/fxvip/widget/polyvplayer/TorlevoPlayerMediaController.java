/*
 * Drives a video player's overlay of controls: it inflates its layout into itself, wires each
 * button to the attached TorlevoVideoView or to an optional callback, and keeps a portrait and a
 * landscape seek bar in step with playback. A Handler runs two timed jobs: MSG_HIDE hides the
 * overlay after a delay that show and scheduleHide reset, and MSG_UPDATE_PROGRESS refreshes time,
 * progress, buffer and play-button state, rescheduling itself only while the overlay is showing.
 * The lock button's selected state gates show, orientation handling and isScreenLocked.
 * setMediaPlayer should run before the 15-second buttons are used, and setPlayerContainer before
 * any switch between full screen and portrait, because those paths use the player and container
 * directly.
 */
package com.melrevex.fxvip.widget.polyvplayer;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.video.ITorlevoVideoView;
import com.easefun.polyvsdk.video.TorlevoBaseMediaController;
import com.easefun.polyvsdk.video.TorlevoVideoView;
import com.easefun.polyvsdk.vo.TorlevoVideoVO;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.fxvip.utils.FileUtil;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.io.File;
import java.io.FileOutputStream;

/**
 * TorlevoPlayerMediaController is used to control video play state
 */
public class TorlevoPlayerMediaController extends TorlevoBaseMediaController {
  private static final String TAG = "TorlevoPlayerMediaController";
  private static final int DEFAULT_HIDE_DELAY = 5000; //多少时间自动隐藏播放控制界面，单位：毫秒
  private static final int MSG_HIDE = 12; // 隐藏播放控制界面消息
  private static final int MSG_UPDATE_PROGRESS = 13; // 更新进度消息
  private Context context = null;
  private TorlevoVideoView videoView = null;
  private Activity activity;
  /**
   * Set on every show call, true for a negative timeout, in which case scheduleHide queues no hide
   * message.
   */
  private boolean keepShowing; //show的timeout < 0时，该字段为true
  // 播放模式
  private AppConstant.TorlevoPlayMode playMode = AppConstant.TorlevoPlayMode.PLAY_MODE;

  private View rootView;
  private TextView titleText; //标题
  private View controlBar; //控制栏
  private View titleBar; //顶部标题栏
  private ImageView screenModeButton; //全屏/取消全屏按钮
  private TextView speedText; //速度
  private TextView bitRateText; //码率
  private ImageView playStateButton; //播放/开始按钮
  private ImageView slow15Button; //快退
  private ImageView quick15Button; //快进
  private ImageView lockScreenView; //显示锁屏状态
  private ImageView backButton; //返回按钮

  private ImageView lockScreenButton; //锁屏状态与解锁按钮
  private ImageView sectionButton; //课程目录
  private ImageView collectButton; //操作收藏
  private TextView playBgText; //显示后台播放btn
  private ImageView quizButton; //随堂测按钮
  private LinearLayout smallInfoLayout; //底部进度条父容器
  private TextView smallPosition; //当前时间
  private SeekBar smallSeekBar; //底部进度条
  private TextView smallDuration; //视频总时长
  private LinearLayout largeInfoLayout; //横屏时，进度条父容器
  private View largeInfoBar; //进度条父容器
  private TextView largePosition;  //当前时间
  private TextView largeDuration; //视频总时长
  private SeekBar largeSeekBar; //横屏时，进度条

  //各种点击事件监听器
  private OnSeekListener seekListener;
  private OnBackClickListener backClickListener;
  private OnPlayStateClickListener playStateClickListener;
  private OnLockScreenListener lockScreenListener;
  private OnScreenModeClickListener screenModeClickListener;
  private OnSlow15ClickListener slow15ClickListener;
  private OnQuick15ClickListener quick15ClickListener;
  private OnSectionClickListener sectionClickListener;
  private OnCollectClickListener collectClickListener;
  private OnSpeedSelectClickListener speedSelectClickListener;
  private OnBitRateClickListener bitRateClickListener;
  private OnPlayBgClickListener playBgClickListener;
  private OnQuizClickListener quizClickListener;

  /**
   * Created in findViews from the host activity; resume starts its listening, while disableSensor
   * and hideAndStopSensor stop it.
   */
  private TorlevoSensorHelper sensorHelper; //控制方向传感器，监听屏幕方向的变化，并靠此控制界面方向的切换

  /**
   * Cached by updateVideoInfo and read by hasAudioPath to decide whether the lock button is shown.
   */
  private TorlevoVideoVO videoVO; //视频信息

  /**
   * True between show and hide; updateProgress stops rescheduling itself once this is false.
   */
  private boolean showing; //是否显示ui
  /**
   * While true, updateProgress leaves the position text and progress alone so the user's drag
   * preview is not overwritten.
   */
  private boolean seeking; //用户是否拖动底部的SeekBar

  // 播放器模式是否含有随堂测
  private boolean quizEnabled;
  private View playerContainer; //播放器容器
  // 是否显示标题栏
  private boolean titleBarEnabled = true;
  // 码率
  private PolyvBitRate bitRate = PolyvBitRate.ziDong;

  // 消息处理
  private Handler handler = new Handler(){
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what){
        case MSG_HIDE:
          hide();
          break;
        case MSG_UPDATE_PROGRESS:
          updateProgress();
          break;
      }
    }
  };

  // 拖动进度条监听器
  SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
    // Only previews the target time while dragging; the real seek happens in onStopTrackingTouch.
    // Example: duration 120000 ms, progress 500 of max 1000 gives 120000 * 500 / 1000 = 60000 ms
    // shown as the position.
    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
      if (!fromUser) {
        // We're not interested in programmatically generated changes to
        // the progress bar's position.
        return;
      }
      int id = bar.getId();
      if (id == R.id.alivc_info_small_seekbar || id == R.id.alivc_info_large_seekbar) {
        // Each drag step pushes the auto-hide back another five seconds, so the bar stays visible
        // while the thumb moves.
        scheduleHide(DEFAULT_HIDE_DELAY); // 避免被隐藏
        seeking = true; //停止进度条更新
        if (videoView != null) {
          long duration = videoView.getDuration();
          // duration is a long, so the product is computed in long arithmetic before the cast back
          // to int.
          int newPosition = (int) (duration * progress / bar.getMax());
          smallPosition.setText(TorlevoTimeUtils.formatDuration(newPosition)+"/");
          largePosition.setText(TorlevoTimeUtils.formatDuration(newPosition)+"/");
        }
      }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
      // Toggles the bar's selected state for the length of the touch, which the bar's drawable
      // state can follow.
      if (!bar.isSelected()) {
        bar.setSelected(true);
      }
    }

    @Override
    @QtDataInstrumented
    public void onStopTrackingTouch(SeekBar bar) {
      if (bar.isSelected()) {
        bar.setSelected(false);
      }
      int id = bar.getId();
      if (id == R.id.alivc_info_small_seekbar || id == R.id.alivc_info_large_seekbar) {
        if (videoView != null) {
          // The cast to long keeps duration * progress from overflowing int for long videos.
          int newPosition = (int) (((long) videoView.getDuration() * bar.getProgress()) / bar.getMax());
          // A player not in the completed state just seeks; after completion it must also be
          // started again to resume playing.
          if (!videoView.isCompletedState()) {
            videoView.seekTo(newPosition);
          }else if(videoView.isCompletedState() && newPosition / bar.getMax() * bar.getMax() < videoView.getDuration() / bar.getMax() * bar.getMax()){
            videoView.seekTo(newPosition);
            videoView.start();
          }
        }
        // Clearing the flag lets the next updateProgress run move the bars again.
        seeking = false; //恢复进度条更新
      }
      ClickTracker.trackViewOnClick(bar);
    }
  };

  public TorlevoPlayerMediaController(Context context) {
    this(context,null);
  }

  public TorlevoPlayerMediaController(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * The context is cast to Activity, so this view can only be created from an Activity context.
   * The layout is attached to this view, so rootView and this find the same children; findViews
   * must run before bindListeners and setupSeekBars, which use the fields it fills.
   */
  public TorlevoPlayerMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    this.activity = (Activity) context;
    this.rootView = LayoutInflater.from(getContext()).inflate(R.layout.torlevo_controller_media, this);
    findViews();
    bindListeners();
    setupSeekBars();
  }

  private void findViews() {
    titleText = rootView.findViewById(R.id.alivc_title_title);
    controlBar = rootView.findViewById(R.id.controlbar);
    titleBar = rootView.findViewById(R.id.titlebar);
    screenModeButton = rootView.findViewById(R.id.alivc_screen_mode);
    speedText = rootView.findViewById(R.id.tv_speed);
    bitRateText = rootView.findViewById(R.id.tv_bit_rate);
    playStateButton = findViewById(R.id.alivc_player_state);
    slow15Button = findViewById(R.id.alivc_slow_15);
    quick15Button = findViewById(R.id.alivc_quick_15);
    lockScreenView = findViewById(R.id.alivc_screen_lock);
    backButton = findViewById(R.id.alivc_title_back);
    // Looks up the same id as lockScreenView, so both fields hold one view: the selection toggled
    // through lockScreenView's click is what lockScreenButton.isSelected reads.
    lockScreenButton = rootView.findViewById(R.id.alivc_screen_lock);
    sectionButton = findViewById(R.id.alivc_section);
    collectButton = findViewById(R.id.alivc_title_collect);
    playBgText = findViewById(R.id.tv_play_bg);
    quizButton = findViewById(R.id.alivc_quiz);
    smallInfoLayout = rootView.findViewById(R.id.alivc_info_small_bar);
    smallPosition = rootView.findViewById(R.id.alivc_info_small_position);
    smallDuration = rootView.findViewById(R.id.alivc_info_small_duration);
    smallSeekBar = rootView.findViewById(R.id.alivc_info_small_seekbar);
    largeInfoLayout = rootView.findViewById(R.id.alivc_info_large_bar);
    // Same id as largeInfoLayout, so both fields refer to one view.
    largeInfoBar = findViewById(R.id.alivc_info_large_bar);
    largePosition = findViewById(R.id.alivc_info_large_position);
    largeDuration = findViewById(R.id.alivc_info_large_duration);
    largeSeekBar = findViewById(R.id.alivc_info_large_seekbar);
    sensorHelper = new TorlevoSensorHelper(activity);
  }

  /**
   * Changes the existing layout params of the container in place, so playerContainer must be set
   * first. Only the landscape info bar is shown here.
   */
  private void enterFullScreen() {
    ViewGroup.LayoutParams layoutParams = playerContainer.getLayoutParams();
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT; //充满屏幕
    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
    largeInfoLayout.setVisibility(VISIBLE); //显示横屏时进度条
    smallInfoLayout.setVisibility(GONE);
  }

  private void exitFullScreen() {
    ViewGroup.LayoutParams layoutParams = playerContainer.getLayoutParams();
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    // Portrait height comes from TorlevoScreenUtils rather than a fixed value, and the small info
    // bar replaces the large one.
    layoutParams.height = TorlevoScreenUtils.getPortraitHeight();
    smallInfoLayout.setVisibility(VISIBLE); //显示竖屏时进度条
    largeInfoLayout.setVisibility(GONE);
  }

  private void setupSeekBars() {
    // Each bar gets its own drawable instances, so the two bars can hold different progress and
    // thumb states.
    Drawable pgDrawable = ContextCompat.getDrawable(getContext(),R.drawable.alivc_info_seekbar_bg_blue);
    Drawable thumbDrawable = ContextCompat.getDrawable(getContext(),R.drawable.shape_video_seek_thumb);
    smallSeekBar.setProgressDrawable(pgDrawable); //进度条
    smallSeekBar.setThumb(thumbDrawable); //游标
    Drawable pgDrawable2 = ContextCompat.getDrawable(getContext(),R.drawable.alivc_info_seekbar_bg_blue);
    Drawable thumbDrawable2 = ContextCompat.getDrawable(getContext(),R.drawable.shape_video_seek_thumb);
    largeSeekBar.setProgressDrawable(pgDrawable2);
    largeSeekBar.setThumb(thumbDrawable2);
  }

  private void bindListeners() {
    // 返回按钮
    backButton.setOnClickListener(new OnClickListener() {
      @Override
      @QtDataInstrumented
      public void onClick(View v) {
          if(backClickListener != null){
            backClickListener.onBackClick();
          }
          ClickTracker.trackViewOnClick(v);
      }
    });

    playStateButton.setOnClickListener(new OnClickListener() {
      @Override
      @QtDataInstrumented
      public void onClick(View v) {
        // Toggles playback first, so the callback receives the playMode that playOrPause just set.
        playOrPause();
        if(playStateClickListener != null){
          playStateClickListener.onPlayStateClick(playMode);
        }
        ClickTracker.trackViewOnClick(v);
      }
    });

    lockScreenView.setOnClickListener(new OnClickListener() {
      @Override
      @QtDataInstrumented
      public void onClick(View v) {
        // Flips the lock, then show() redraws the overlay for the new state: locked shows only the
        // lock button, unlocked restores the controls.
        v.setSelected(!v.isSelected());
        show();
        if(lockScreenListener != null){
          lockScreenListener.onLockScreen(v.isSelected());
        }
        ClickTracker.trackViewOnClick(v);
      }
    });

    screenModeButton.setOnClickListener(new OnClickListener() {
      @Override
      @QtDataInstrumented
      public void onClick(View v) {
        if(screenModeClickListener!=null){
          screenModeClickListener.onScreenModeClick();
        }
        ClickTracker.trackViewOnClick(v);
      }
    });

    slow15Button.setOnClickListener(new OnClickListener() {
      @Override
      @QtDataInstrumented
      public void onClick(View v) {
        // 快退
        if (videoView.isPlaying()) {
          if(videoView.getCurrentPosition() < 15000){
            videoView.seekTo(0);
          }else{
            videoView.seekTo(videoView.getCurrentPosition() - 15000);
          }
        }
        if(slow15ClickListener != null){
          slow15ClickListener.onSlow15Click();
        }
        ClickTracker.trackViewOnClick(v);
      }
    });

    quick15Button.setOnClickListener(new OnClickListener() {
      @Override
      @QtDataInstrumented
      public void onClick(View v) {
        // 快进
        if (videoView.isPlaying()) {
          // Only acts while playing. With less than 15 s left it seeks to the duration itself,
          // otherwise 15000 ms forward, e.g. 30000 to 45000.
          if(videoView.getDuration() - videoView.getCurrentPosition() < 15000){
            videoView.seekTo(videoView.getDuration());
          }else{
            videoView.seekTo(videoView.getCurrentPosition() + 15000);
          }
        }
        if(quick15ClickListener != null){
          quick15ClickListener.onQuick15Click();
        }
        ClickTracker.trackViewOnClick(v);
      }
    });

    sectionButton.setOnClickListener(new OnClickListener() {
      @Override
      @QtDataInstrumented
      public void onClick(View v) {
        if(sectionClickListener != null){
          sectionClickListener.onSectionClick();
        }
        ClickTracker.trackViewOnClick(v);
      }
    });

    collectButton.setOnClickListener(v -> {
      if(collectClickListener != null){
        collectClickListener.onCollectClick();
      }
      ClickTracker.trackViewOnClick(v);
    });

    speedText.setOnClickListener(new OnClickListener() {
      @Override
      @QtDataInstrumented
      public void onClick(View v) {
        if(speedSelectClickListener != null){
          speedSelectClickListener.onSpeedSelectClick();
        }
        ClickTracker.trackViewOnClick(v);
      }
    });

    bitRateText.setOnClickListener(new OnClickListener() {
      @Override
      @QtDataInstrumented
      public void onClick(View v) {
        if(bitRateClickListener != null){
          // Reports auto when auto is the stored choice; otherwise converts the player's current
          // bit-rate number through PolyvBitRate.getBitRate.
          bitRateClickListener.onBitRateSelected(bitRate == PolyvBitRate.ziDong?PolyvBitRate.ziDong:PolyvBitRate.getBitRate(videoView.getBitRate()));
        }
        ClickTracker.trackViewOnClick(v);
      }
    });

    playBgText.setOnClickListener(new OnClickListener() {
      @Override
      @QtDataInstrumented
      public void onClick(View v) {
        if(playBgClickListener != null){
          playBgClickListener.onPlayBgClick();
        }
        ClickTracker.trackViewOnClick(v);
      }
    });

    quizButton.setOnClickListener(new OnClickListener() {
      @Override
      @QtDataInstrumented
      public void onClick(View v) {
        if(quizClickListener != null){
          quizClickListener.onQuizClick();
        }
        ClickTracker.trackViewOnClick(v);
      }
    });

    // Both bars share one listener, which tells them apart by view id.
    smallSeekBar.setOnSeekBarChangeListener(seekBarListener);
    largeSeekBar.setOnSeekBarChangeListener(seekBarListener);
  }

  private void takeScreenshot() {
    if (videoView == null) {
      showToast("截图失败：videoView is null");
      return;
    }
    Bitmap bitmap = videoView.screenshot();
    if (bitmap == null) {
      showToast("截图失败：bitmap is null");
      return;
    }
    // Always writes to the same file name in the save directory, so each screenshot replaces the
    // previous one.
    File file = new File(FileUtil.getSaveDir(context) + File.separator + "torlevoSnapShot.jpg");
    String filename = file.getAbsolutePath();
    // Try-with-resources closes the stream on every path, and any failure while opening or writing
    // is reported as a toast with the exception message.
    try (FileOutputStream out = new FileOutputStream(filename)) {
      if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
        showToast("截图成功：" + filename);
      } else {
        showToast("截图失败：bitmap compress fail");
      }
    } catch (Exception e) {
      showToast("截图失败：" + e.getMessage());
    }
  }

  //设置横竖屏切换时控制栏布局和样式
  private void updateOrientationLayout() {
    // While locked, orientation changes leave the layout and sensor state as they are.
    if (lockScreenButton.isSelected()) { // 锁屏不改变
      return;
    }
    // Hides the overlay before switching layouts, so the next show draws the controls for the new
    // orientation.
    hide();
    if (TorlevoScreenUtils.isLandscape(context)) { // 横屏不锁
      // The second argument passed to the sensor helper is whether the screen is now landscape;
      // the lock button is offered only in landscape.
      sensorHelper.setSensorState(true, true);
      enterFullScreen();
      setLockScreenVisible(true);
    } else { // 竖屏不锁
      sensorHelper.setSensorState(true, false);
      exitFullScreen();
      setLockScreenVisible(false);
    }
  }

  private void scheduleHide(int delay) {
    // Removing first keeps a single pending hide, so repeated calls restart the countdown instead
    // of stacking messages; a negative delay only cancels the countdown.
    handler.removeMessages(MSG_HIDE); // scheduleHide会被频繁调用
    // 设置自动隐藏时间
    if (delay >= 0) {
      handler.sendMessageDelayed(handler.obtainMessage(MSG_HIDE), delay);
    }
  }

  private void setPlaySpeed(int progress) {
    if (videoView != null) {
      // The progress value is tenths of normal speed, e.g. 15 becomes 1.5f.
      videoView.setSpeed(progress / 10F);
    }
    hide();
  }

  private void setControlsVisibility(int visibility) {
    // Always passes false, so both the title bar and the control bar follow the requested
    // visibility.
    setBarVisibility(visibility, false);
  }

  // 设置控制栏显示状态
  private void setBarVisibility(int visibility,boolean large) {
    // 标题栏
    if(titleBarEnabled){
      // With titleBarEnabled false the title bar stays gone whatever visibility is asked for.
      titleBar.setVisibility(visibility);
    }else{
      titleBar.setVisibility(GONE);
    }
    // The control bar is left untouched when large is true.
    if (!large) {
      controlBar.setVisibility(visibility);
    }
  }

  private void updateProgress() {
    // Returning here without rescheduling ends the refresh loop until show starts it again.
    if (!showing || videoView == null) {
      return;
    }
    int position = videoView.getCurrentPosition(); //当前播放位置
    // Truncates to whole seconds, e.g. 61750 ms becomes 61000 ms, so a finished video can show its
    // bar as full.
    int duration = (videoView.getDuration()/1000)*1000; // 总时间
    //播放完成时，防止进度条未走完
    if(!videoView.isExceptionCompleted()){
      // Unless the player reports an exceptional completion, a completed or overshooting position
      // is pinned to the truncated duration.
      if (videoView.isCompletedState() || position > duration) {
        position = duration;
      }
    }
    int bufferPercentage = videoView.getBufferPercentage(); //视频载入百分比

    if (!seeking) { //用户没有操作SeekBar游标
      smallPosition.setText(TorlevoTimeUtils.formatDuration(position)+"/");
      largePosition.setText(TorlevoTimeUtils.formatDuration(position)+"/");
      // Scales position to the bar's range in long arithmetic. Example: max 1000, position 30500,
      // duration 61000 gives 500. A duration of 0 or less sets 0 instead of dividing by it.
      if (duration > 0) {
        smallSeekBar.setProgress((int) ((long) smallSeekBar.getMax() * position / duration));
        largeSeekBar.setProgress((int) ((long) largeSeekBar.getMax() * position / duration));
      } else {
        smallSeekBar.setProgress(0);
        largeSeekBar.setProgress(0);
      }
    }

    // Buffer percent maps onto the secondary progress, e.g. 45 % of max 1000 gives 450.
    smallSeekBar.setSecondaryProgress(smallSeekBar.getMax() * bufferPercentage / 100);
    largeSeekBar.setSecondaryProgress(largeSeekBar.getMax() * bufferPercentage / 100);

    // Selected means paused here, matching what playOrPause sets on the same button.
    if (videoView.isPlaying()) {
      playStateButton.setSelected(false);
    } else {
      playStateButton.setSelected(true);
    }

    Message msg = handler.obtainMessage(MSG_UPDATE_PROGRESS);
    // The delay is half the time to the next whole second. Example: at 12300 ms it waits (1000 -
    // 300) / 2 = 350 ms.
    handler.sendMessageDelayed(msg, (1000 - (position % 1000)) / 2); //更新进度
  }

  public void adjustTitleLayout(Context context){
    // Replaces the title bar's layout params with fresh RelativeLayout params 70 dp tall, and adds
    // 25 dp of top padding inside it.
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,DisplayUtil.dip2px(context,70f));
    titleBar.setLayoutParams(layoutParams);
    titleBar.setPadding(0,DisplayUtil.dip2px(context,25f),0,0);
    backButton.setPadding(DisplayUtil.dip2px(context,15f),0, DisplayUtil.dip2px(context,10f),0);
    sectionButton.setPadding(DisplayUtil.dip2px(context,15f),0,DisplayUtil.dip2px(context,7f),0);
  }

  @Override
  public void destroy(){

  }
  
  public String getSpeedTxt(){
    return speedText.getText().toString();
  }

  public void setSpeedTxt(String text){
    speedText.setText(text);
  }

  @Override
  public void hide() {
    // Does nothing when already hidden; otherwise cancels both pending jobs, so the progress loop
    // stops and no stale hide arrives.
    if(showing){
      handler.removeMessages(MSG_HIDE);
      handler.removeMessages(MSG_UPDATE_PROGRESS);
      showing = !showing;
      setVisibility(GONE);
    }
  }

  @Override
  protected void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    updateOrientationLayout();
  }

  public boolean isScreenLocked(){
    // The lock counts only in landscape; a selected lock in portrait reports false.
    return TorlevoScreenUtils.isLandscape(getContext()) && lockScreenButton.isSelected();
  }

  public void disableSensor(){
    sensorHelper.stopListening();
  }

  public void resume(){
    // Pairs with disableSensor and hideAndStopSensor; in landscape the navigation bar is hidden
    // again as well.
    sensorHelper.startListening();
    if (TorlevoScreenUtils.isLandscape(activity)) {
      TorlevoScreenUtils.hideNavigationBar(activity);
    }
  }

  // 切换到横屏全屏
  public void changeToLandscape(){
    // Requests landscape, hides the system bars and switches to the full-screen layout here,
    // without waiting for onConfigurationChanged.
    TorlevoScreenUtils.setLandscape(activity);
    TorlevoScreenUtils.hideStatusBar(activity);
    TorlevoScreenUtils.hideNavigationBar(activity);
    enterFullScreen();
  }

  // 切换到竖屏
  public void changeToPortrait(){
    // Requests portrait and restores the portrait layout; the status and navigation bars are not
    // touched here.
    TorlevoScreenUtils.setPortrait(activity);
    exitFullScreen();
  }

  public void hideAndStopSensor(){
    hide();
    sensorHelper.stopListening();
  }

  @Override
  public boolean isShowing() {
    return showing;
  }

  public void playOrPause(){
    // Without a player only the auto-hide timer is restarted.
    if (videoView != null) { //防止出现异常
      if (videoView.isPlaying()) {
        // Pausing stores PLAY_MODE and selects the button; starting stores PAUSE_MODE and clears
        // it. The play-state callback receives this value.
        playMode = AppConstant.TorlevoPlayMode.PLAY_MODE;
        videoView.pause();
        playStateButton.setSelected(true);
      } else {
        playMode = AppConstant.TorlevoPlayMode.PAUSE_MODE;
        videoView.start();
        playStateButton.setSelected(false);
      }
    }
    // Any press restarts the five-second auto-hide countdown.
    scheduleHide(DEFAULT_HIDE_DELAY);
  }

  private boolean hasAudioPath() {
    return videoVO != null && videoVO.hasAudioPath();
  }

  /**
   * 重置锁屏按钮状态
   */
  public void resetLockState(boolean isAudio) {
    // Audio playback hides the lock button; the lock itself is always cleared.
    lockScreenButton.setVisibility(isAudio?GONE:VISIBLE);
    lockScreenButton.setSelected(false);
  }

  //更新视频信息与时长显示
  public void updateVideoInfo() {
    if (this.videoView != null) {
      // Stores the video info for hasAudioPath and resets the position text, while the duration
      // text comes from the player's current duration.
      videoVO = videoView.getVideo();
      int duration = videoView.getDuration();
      smallPosition.setText("00:00/");
      largePosition.setText("00:00/");
      smallDuration.setText(TorlevoTimeUtils.formatDuration(duration));
      largeDuration.setText(TorlevoTimeUtils.formatDuration(duration));
    }
    TorlevoScreenUtils.isLandscape(context);
  }

  // 更新锁屏按钮显示状态
  private void updateLockButtonVisibility() {
    boolean hasAudioPath = hasAudioPath();
    // The lock button is hidden whenever the cached video has an audio path, and shown otherwise
    // or when no video is cached.
    lockScreenButton.setVisibility(hasAudioPath?GONE:VISIBLE);
  }

  //切换播放线路
  private void switchRoute(int route) {
    // Short-circuit avoids calling changeRoute without a player; the overlay hides only when the
    // route change reports success.
    boolean suc = videoView != null && videoView.changeRoute(route);
    if (suc) {
      hide();
    }
  }

  ///////TorlevoPlayerMediaController对外接口//////
  @Override
  public void show() {
    // Uses the five-second default, so the overlay hides itself unless touched again.
    show(DEFAULT_HIDE_DELAY);
  }

  @Override
  public void show(int timeout) {
    // A negative timeout keeps the overlay up, since scheduleHide queues no hide for it.
    if(timeout < 0){
      keepShowing = true; //不自动隐藏控制栏
    }else{
      keepShowing = false;
    }
    // When locked, only the lock button stays reachable: the quiz button and both bars are hidden,
    // and the progress loop is not started.
    if (lockScreenButton.isSelected()) {
      setVisibility(VISIBLE);
      updateLockButtonVisibility();
      quizButton.setVisibility(GONE);
      setControlsVisibility(GONE);
      showing = true;
    } else {
      // The quiz button reappears only if setQuizVisible last enabled it.
      quizButton.setVisibility(quizEnabled ? VISIBLE : GONE);
      setControlsVisibility(VISIBLE);
      // The progress loop restarts at once, also after a locked show left showing set. Removing
      // first ensures a single loop runs.
      handler.removeMessages(MSG_UPDATE_PROGRESS);
      handler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
      // Focus and visibility change only on the transition from hidden to shown.
      if (!showing) {
        // 显示在前台
        requestFocus();
        showing = !showing;
        setVisibility(VISIBLE);
      }
    }
    // Runs in both branches, so a locked overlay also hides itself after the timeout.
    scheduleHide(timeout);
  }

  @Override
  public void setMediaPlayer(ITorlevoVideoView player) {
    // The player must be a TorlevoVideoView, or this cast throws ClassCastException.
    this.videoView = (TorlevoVideoView) player;
  }

  @Override
  public void setAnchorView(View view) {
  }

  @Override
  public void release() {

  }

  public void setTitleBarEnabled(boolean enabled){
    titleBarEnabled = enabled;
    // Also governs later show calls, because setBarVisibility checks titleBarEnabled each time.
    titleBar.setVisibility(titleBarEnabled?VISIBLE:GONE);
  }

  public void setPlayerContainer(ViewGroup container){
    // Must be set before enterFullScreen or exitFullScreen run, since both read this container's
    // layout params.
    playerContainer = container;
  }

  /**
   * 播放速度选择监听器
   */
  public interface OnSpeedSelectClickListener{
    void onSpeedSelectClick();
  }

  public void setOnSpeedSelectClickListener(OnSpeedSelectClickListener listener){
    speedSelectClickListener = listener;
  }

  /**
   * 拖动进度条监听器
   */
  public interface OnSeekListener{
    void onSeekStart();
    void onSeekChanged(int progress);
  }

  public void setOnSeekListener(OnSeekListener listener){
    seekListener = listener;
  }


  /**
   * 回退15秒点击监听器
   */
  public interface OnSlow15ClickListener{
    void onSlow15Click();
  }

  public void setOnSlow15ClickListener(OnSlow15ClickListener listener){
    slow15ClickListener = listener;
  }

  /**
   * 快进15秒点击监听器
   */
  public interface OnQuick15ClickListener{
    void onQuick15Click();
  }

  public void setOnQuick15ClickListener(OnQuick15ClickListener listener){
    quick15ClickListener = listener;
  }

  /**
   * 锁定屏幕监听器
   */
  public interface OnLockScreenListener{
    void onLockScreen(boolean lock);
  }

  public void setOnLockScreenListener(OnLockScreenListener listener){
    lockScreenListener = listener;
  }

  /**
   * 播放监听器
   */
  public interface OnPlayStateClickListener{
    void onPlayStateClick(AppConstant.TorlevoPlayMode playMode);
  }

  public void setOnPlayStateClickListener(OnPlayStateClickListener listener){
    playStateClickListener = listener;
  }

  /**
   * 全屏或取消全屏监听器
   */
  public interface OnScreenModeClickListener{
    void onScreenModeClick();
  }

  public void setOnScreenModeClickListener(OnScreenModeClickListener listener){
    screenModeClickListener = listener;
  }

  /**
   * 视频返回监听器
   */
  public interface OnBackClickListener{
    void onBackClick();
  }

  public void setOnBackClickListener(OnBackClickListener listener){
    backClickListener = listener;
  }

  /**
   * 视频目录监听器
   */
  public interface OnSectionClickListener{
    void onSectionClick();
  }

  public void setOnSectionClickListener(OnSectionClickListener listener){
    sectionClickListener = listener;
  }

  /**
   * 视频收藏监听器
   */
  public interface OnCollectClickListener{
    void onCollectClick();
  }

  /**
   * Only swaps the icon; the click still just calls the collect listener.
   */
  public void setCollected(boolean isCollected){
    if (isCollected){
      collectButton.setImageResource(R.mipmap.ic_collect);
    }else {
      collectButton.setImageResource(R.mipmap.ic_uncollect);
    }
  }

  public void setCollectVisible(boolean visible){
    collectButton.setVisibility(visible?VISIBLE:GONE);
  }

  public void setOnCollectClickListener(OnCollectClickListener listener){
    collectClickListener = listener;
  }

  public enum PlayState{
    Playing,NotPlaying
  }

  /**
   * 码率选择监听器
   */
  public interface OnBitRateClickListener{
    void onBitRateSelected(PolyvBitRate bitRate);
  }

  public void selectBitRate(PolyvBitRate bitRate){
    if (videoView != null) {
      // Without a player the call is ignored and the stored bit rate and label keep their previous
      // values.
      this.bitRate = bitRate;
      videoView.changeBitRate(bitRate.getNum());
      bitRateText.setText(bitRate.getName());
    }
  }

  public void setOnBitRateClickListenerEnable(OnBitRateClickListener listener){
    // Passing null hides the label but keeps any listener set earlier.
    if (listener!=null){
      bitRateClickListener = listener;
      bitRateText.setText(bitRate.getName());
      bitRateText.setVisibility(VISIBLE);
    }else {
      bitRateText.setVisibility(GONE);
    }
  }

  /**
   * 后台播放监听器
   */
  public interface OnPlayBgClickListener{
    void onPlayBgClick();
  }

  public void setOnPlayBgClickListener(OnPlayBgClickListener listener){
    this.playBgClickListener = listener;
  }

  /**
   * 随堂测监听器
   */
  public interface OnQuizClickListener{
    void onQuizClick();
  }

  public void setOnQuizClickListener(OnQuizClickListener listener){
    quizClickListener = listener;
  }

  public void setQuizVisible(boolean visible){
    // Stored so each unlocked show can restore the quiz button, while a locked show always hides
    // it.
    quizEnabled = visible;
    quizButton.setVisibility(quizEnabled ? VISIBLE : GONE);
  }

  /**
   * 设置章节图标
   *
   * @param iconResId 图标资源Id
   */
  public void setSectionIcon(int iconResId) {
    if (sectionButton != null) {
      sectionButton.setImageResource(iconResId);
    }
  }

  //设置快进快退按钮可见状态
  public void setSlowQuickVisible(boolean visible) {
    if (quick15Button != null) {
      quick15Button.setVisibility(visible?VISIBLE:GONE);
    }
    if (slow15Button != null) {
      slow15Button.setVisibility(visible?VISIBLE:GONE);
    }
  }

  public void setSectionVisible(boolean visible) {
    if (sectionButton != null) {
      sectionButton.setVisibility(visible?VISIBLE:GONE);
    }
  }

  public void setLockScreenVisible(boolean visible) {
    // Also controls the view read as lockScreenButton, since both fields hold the same view.
    if (lockScreenView != null) {
      lockScreenView.setVisibility(visible?VISIBLE:GONE);
    }
  }

  public void setBackVisible(boolean visible) {
    backButton.setVisibility(visible?VISIBLE:GONE);
  }

  public void setSpeedVisible(boolean visible) {
    speedText.setVisibility(visible?VISIBLE:GONE);
  }

  public void setPlayBgVisible(boolean visible) {
    playBgText.setVisibility(visible?VISIBLE:GONE);
  }

  public void setTitle(String title){
    titleText.setText(title);
  }

  public void setTitleBarVisible(boolean visible){
    // Unlike setTitleBarEnabled this changes only the current visibility; the next show applies
    // titleBarEnabled again.
    titleBar.setVisibility(visible?VISIBLE:GONE);
  }

  /////////////////工具方法/////////////////////
  private void showToast(String text) {
    // Uses the stored context, which is the host activity passed to the constructor.
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
  }
}
