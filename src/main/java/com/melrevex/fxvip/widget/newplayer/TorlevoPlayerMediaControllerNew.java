/*
 * Drives a TorlevoVideoView through an overlay of portrait and landscape control bars. The bars'
 * progress and time labels are refreshed by a self-rescheduling handler tick while the controller
 * is showing, and it auto-hides after a delay. Dragging a seek bar, or calling seekWithPreview,
 * opens a seek session through beginDragSeek or beginSeekFromBar. The session shows a floating
 * preview with a frame fetched on one background thread, the chapter title at that point, and a
 * haptic tick when a chapter marker is crossed; resetPlayback closes it through endSeek.
 * seekGeneration and previewRequestId let posted callbacks and background results detect that they
 * are stale. Setup needs setMediaPlayer, then setupVideo, and attachAnchor before any layout
 * switch, because the switches resize anchorView.
 */
package com.melrevex.fxvip.widget.newplayer;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.utils.FileUtil;
import com.melrevex.fxvip.widget.newplayer.marker.ChapterMarker;
import com.melrevex.fxvip.widget.newplayer.marker.ChapterMarkerCrossingTracker;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoScreenUtils;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoSensorHelper;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoTickSeekBar;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoTimeUtils;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 视频控制器
 */
public class TorlevoPlayerMediaControllerNew extends TorlevoBaseMediaController {

    /**
     * Default auto-hide delay in ms, used by show() and after seeks and button presses;
     * scheduleHide will not arm it while a seek session is active.
     */
    private static final int HIDE_DELAY_MS = 5000;
    /**
     * Handler message codes: MSG_HIDE runs hide(), and MSG_PROGRESS runs updateProgressView, which
     * posts the next MSG_PROGRESS itself for as long as the controller is showing.
     */
    private static final int MSG_HIDE = 12;
    private static final int MSG_PROGRESS = 13;
    /**
     * Assigned only by setMediaPlayer. Most methods return early when it is null, but the play,
     * 15-second and bit-rate click handlers call it directly, so a player must be set before those
     * buttons are usable.
     */
    private TorlevoVideoView videoView = null;
    private TorlevoVideoVO videoVO;
    /**
     * Because inflate is given this as root and attaches, it returns this controller, so
     * rootView.findViewById and findViewById search the same tree and the later cast to ViewGroup
     * holds.
     */
    private final View rootView;
    /**
     * The player container resized by switchToLandscapeLayout and switchToPortraitLayout and read
     * for the marker popup's height; set only by attachAnchorAndParent.
     */
    private View anchorView;

    public interface OnScreenModeClickListener {
        void onScreenModeClick();
    }

    private OnPlayBgClickListener playBgClickListener;
    private OnScreenModeClickListener screenModeClickListener;
    private OnSlow15ClickListener slow15ClickListener;
    private OnQuick15ClickListener quick15ClickListener;
    private OnSpeedSelectClickListener speedSelectClickListener;
    private OnBitRateClickListener bitRateClickListener;
    private OnPreviousNextClickListener previousNextClickListener;
    private OnPlayStateClickListener playStateClickListener;
    private OnSeekListener seekListener;
    private ControllerShowListener controllerShowListener;
    private ImageView screenModeButton;
    private TextView bitRateText;
    private ImageView screenLockButton;
    private TextView playBgButton;
    private ImageView fullScreenButton;
    private RelativeLayout portLayout;
    private TextView speedPort;
    private ImageView playStatusPort;
    private TorlevoTickSeekBar seekBarPort;
    private TextView currentTimePort;
    private TextView totalTimePort;
    private View controlBarPort;
    private RelativeLayout landLayout;
    private TextView speedLand;
    private ImageView playStatusLand;
    private TorlevoTickSeekBar seekBarLand;
    private LinearLayout previewLayout;
    private LinearLayout previewContainer;
    private FrameLayout previewFrame;
    private ImageView previousButton;
    private ImageView nextButton;
    private ImageView previewImage;
    private TextView previewTime;
    private TextView previewTitle;
    private GestureSeekProgressView gestureSeekView;
    private TextView currentTimeLand;
    private TextView totalTimeLand;
    private OnSeekingStateChangeListener seekingStateChangeListener;
    private ViewGroup controllerParent;
    /**
     * Markers supplied through setChapterMarkers; while this list is empty, refreshVisibleMarkers
     * builds markers from the video's keyframes instead.
     */
    private final List<ChapterMarker> chapterMarkers = new ArrayList<>();
    /**
     * Markers that passed the range and title filter, sorted by position; the ascending order is
     * required by updatePreview, which stops scanning at the first marker past the current point.
     */
    private final List<ChapterMarker> visibleChapterMarkers = new ArrayList<>();
    /**
     * Remembers the last checked position so triggerCrossingHaptic can tell when a marker lies
     * between it and the new one; reset at the start of every resetPlayback and
     * refreshVisibleMarkers.
     */
    private final ChapterMarkerCrossingTracker chapterTracker = new ChapterMarkerCrossingTracker();
    private PopupWindow markerPopup;
    private ImageView slow15Button;
    private ImageView quick15Button;
    /**
     * Last value reported to seekingStateChangeListener, so repeated begin or end calls notify
     * only on an actual change.
     */
    private boolean seeking;
    /**
     * The bar being dragged by touch (set by beginDragSeek); pendingSeekBar below is the bar moved
     * by seekWithPreview. Each begin method clears the other one, so at most one is non-null.
     */
    private TorlevoTickSeekBar activeSeekBar;
    private TorlevoTickSeekBar pendingSeekBar;
    private View controlBarLand;
    /**
     * Views hidden for a landscape seek, mapped to their visibility beforehand; the linked map
     * restores them in the order they were hidden.
     */
    private final Map<View, Integer> savedVisibilities = new LinkedHashMap<>();
    /**
     * seekTracking marks a touch drag and seekStopped a programmatic seek; either one makes
     * isSeekInProgress true, which blocks auto-hide and makes onDelayedSeekEnd skip its work.
     */
    private boolean seekTracking;
    private boolean seekStopped;
    /**
     * Incremented by every begin and end of a session, so a callback posted by an older endSeek
     * sees a different number and does nothing.
     */
    private int seekGeneration;
    /**
     * Makes setFullScreenSeekingControlsHidden act once per transition, so a second hide cannot
     * overwrite the saved visibilities with the already hidden state.
     */
    private boolean fullScreenSeekingHidden;
    /**
     * Tracks only the frame-0 prefetch submitted by requestPreviewBitmap; per-position preview
     * tasks from updatePreview go through execute and are not held here.
     */
    private Future<?> previewFuture;
    /**
     * Frame at position 0, written from the worker thread and from the main thread (hence
     * volatile); fetchPreviewBitmap serves bucket 0 from it without querying the player.
     */
    private volatile Bitmap cachedPreviewBitmap;
    /**
     * Bumped for each new preview request and on every reset; the worker and the posted UI
     * callback compare their own id against it and drop their result when it no longer matches.
     */
    private volatile int previewRequestId;
    /**
     * One worker thread with an unbounded queue; updatePreview clears the queue before queueing,
     * so at most the newest request waits behind the one running.
     */
    private final ThreadPoolExecutor previewExecutor;
    /**
     * Last 500 ms bucket requested; -1 means none, so the first position after a reset always
     * issues a fetch.
     */
    private long lastPreviewPosition = -1L;
    /**
     * Controller visibility as tracked by show and hide, kept apart from View visibility so hide()
     * can skip its work when nothing is showing.
     */
    private boolean showing;
    /**
     * While true, updateProgressView leaves the elapsed label and bar progress alone, so playback
     * ticks do not pull the thumb away from where the user is dragging.
     */
    private boolean seekDragging;
    /**
     * Set true when show() receives a negative timeout, which is the case where scheduleHide arms
     * no hide.
     */
    private boolean autoHideFlag;
    /**
     * Set by applyCompactLayout; when true, hide() still ends any seek and closes popups but
     * leaves the controller visible.
     */
    boolean hideBlocked = false;


    public TorlevoPlayerMediaControllerNew(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * Set by playOrPause and passed to playStateClickListener: it holds PLAY_MODE right after a
     * pause and PAUSE_MODE right after a start.
     */
    private AppConstant.TorlevoPlayMode playMode = AppConstant.TorlevoPlayMode.PLAY_MODE;

    /**
     * Last value given to setBitRate; while it is still ziDong, onBitRateClick reports ziDong
     * instead of asking the player for its current rate.
     */
    private PolyvBitRate bitRate = PolyvBitRate.ziDong;

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so hide and progress
     * ticks run on the thread that built the view.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message message) {
            switch(message.what) {
                case MSG_HIDE:
                    hide();
                    break;
                case MSG_PROGRESS:
                    updateProgressView();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Built in bindViews from the context cast to Activity, so the controller has to be created
     * with an Activity context.
     */
    private TorlevoSensorHelper sensorHelper;


    /**
     * Shared by the portrait and landscape bars; each callback casts the SeekBar to
     * TorlevoTickSeekBar, which both bars are.
     */
    SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress set from code (updateProgressView, seekWithPreview) arrives with fromUser
            // false and is ignored; seekWithPreview drives its own preview.
            if (!fromUser)
                return;
            scheduleHide(HIDE_DELAY_MS);
            if (videoView != null) {
                // Maps bar progress to ms in long arithmetic. With max 1000, progress 500 and
                // duration 7,200,000 ms, the product 3.6e9 would overflow int; divided by 1000 it
                // gives 3,600,000 ms.
                int newPosition = (int) (videoView.getDuration() * (long) progress / seekBar.getMax());
                String time = TorlevoTimeUtils.formatDuration(newPosition);
                currentTimeLand.setText(time + "/");
                currentTimePort.setText(time + "/");
                // The haptic check passes the bar's dragging style as its fromUser flag, so ticks
                // depend on the bar being styled as dragging.
                triggerCrossingHaptic(newPosition, ((TorlevoTickSeekBar) seekBar).isDraggingStyle());
                updatePreview((TorlevoTickSeekBar) seekBar, newPosition);

            }
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
            // Any open marker popup is closed before the drag session opens.
            dismissPopupsAndResetBars();
            beginDragSeek((TorlevoTickSeekBar) seekBar);
            if (!seekBar.isSelected()) {
                seekBar.setSelected(true);
            }
            if (videoView != null) {
                int newPosition = (int) ((long) videoView.getDuration() * seekBar.getProgress() / seekBar.getMax());
                // Seeds the crossing tracker with the touch-down position, so crossings are
                // measured from where the drag began.
                chapterTracker.setLastPosition(newPosition);
                updatePreview((TorlevoTickSeekBar) seekBar, newPosition);
            }
        }

        // Closes the session before the seek; it must run before scheduleHide, because
        // scheduleHide arms nothing while isSeekInProgress is true.
        @QtDataInstrumented
        public void onStopTrackingTouch(SeekBar seekBar) {
            resetPlayback();
            scheduleHide(HIDE_DELAY_MS);
            if (videoView != null) {
                int position = (int) ((long) videoView.getDuration() * seekBar.getProgress() / seekBar.getMax());
                // Outside the completed state a plain seekTo is enough; in the completed state the
                // seek is paired with start() and is made only when the compared values put the
                // target before the end.
                if (!videoView.isCompletedState()) {
                    videoView.seekTo(position);
                } else {
                    if (videoView.isCompletedState() && position / seekBar.getMax() * seekBar.getMax() < videoView.getDuration() / seekBar.getMax() * seekBar.getMax()) {
                        videoView.seekTo(position);
                        videoView.start();
                    }
                }
            }
            // Reports the release to the click analytics tracker.
            ClickTracker.trackViewOnClick(seekBar);
        }
    };

    /**
     * Runs on the preview worker thread: a blocking fetch, then a post to the UI thread, where
     * showPreviewBitmap discards the frame if requestId has gone stale meanwhile.
     */
    private void postPreviewFrame(final TorlevoVideoView requestVideo,
                                  final long positionBucketMs,
                                  final int requestId) {
        final Bitmap previewBitmap = fetchPreviewBitmap(requestVideo, positionBucketMs, requestId);
        post(new Runnable() {
            @Override
            public void run() {
                showPreviewBitmap(requestId, previewBitmap, positionBucketMs);
            }
        });
    }

    /**
     * 截图
     */
    private void takeScreenshot(){
        // Grabs the current frame and writes it as a JPEG at quality 100; every outcome, success
        // or each kind of failure, is reported with a short toast.
        if (null == videoView){
            showToast("截图失败：videoView is null");
            return;
        }
        Bitmap bitmap = videoView.screenshot();
        if (null == bitmap){
            showToast("截图失败：bitmap is null");
            return;
        }
        // The file name is fixed, so each screenshot replaces the previous one in the save
        // directory.
        String fileName = new File(FileUtil.getSaveDir(getContext())+File.separator+"torlevoSnapShot.jpg").getAbsolutePath();
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(fileName);
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)){
                showToast("截图成功："+fileName);
            }else {
                showToast("截图失败：bitmap compress fail");
            }
        } catch (Exception e) {
            showToast("截图失败："+e.getMessage());
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
            }
        }

    }

    /**
     * Turns the video's keyframes into markers, skipping entries with no text. keytime is in
     * seconds: keytime 90 gives 90,000 ms and, when getId() is not positive, the id "sdk-90000";
     * negative times clamp to 0.
     */
    private List<ChapterMarker> buildChapterMarkers() {
        if (videoVO == null || videoVO.getVideokeyframes() == null) {
            return Collections.emptyList();
        }
        List<ChapterMarker> markers = new ArrayList<>();
        for (TorlevoVideoVO.Videokeyframe keyframe : videoVO.getVideokeyframes()) {
            if (keyframe == null || keyframe.getKeycontext() == null || keyframe.getKeycontext().trim().isEmpty()) {
                continue;
            }
            long positionMs = Math.max(0L, keyframe.getKeytime() * 1000L);
            String id = keyframe.getId() > 0 ? String.valueOf(keyframe.getId()) : "sdk-" + positionMs;
            markers.add(new ChapterMarker(id, positionMs, keyframe.getKeycontext().trim()));
        }
        return markers;
    }

    /**
     * While the screen is locked (landscape only), listeners are told GONE whatever the real
     * visibility is.
     */
    private void notifyVisibility(int visibility) {
        if (controllerShowListener != null) {
            if (isScreenLocked()) {
                controllerShowListener.show(View.GONE);
            } else {
                controllerShowListener.show(visibility);
            }
        }
    }

    /**
     * Notifies seekingStateChangeListener only when the value actually flips.
     */
    private void setSeekingState(boolean value) {
        if (seeking == value) {
            return;
        }
        seeking = value;
        if (seekingStateChangeListener != null) {
            seekingStateChangeListener.onSeekingStateChanged(value);
        }
    }

    /**
     * Seeks to the marker clamped to [0, duration]. In the completed state it also restarts
     * playback, but only when the target lies before the end. The auto-hide timer restarts
     * afterwards.
     */
    private void onMarkerClicked(TorlevoTickSeekBar seekBar, ChapterMarker marker, boolean fromUser) {
        dismissPopupsAndResetBars();
        if (marker == null || videoView == null || videoView.getDuration() <= 0) {
            return;
        }
        int target = (int) Math.max(0L, Math.min(marker.getPositionMs(), videoView.getDuration()));
        if (!videoView.isCompletedState()) {
            videoView.seekTo(target);
        } else if (target < videoView.getDuration()) {
            videoView.seekTo(target);
            videoView.start();
        }
        scheduleHide(HIDE_DELAY_MS);
    }

    /**
     * Rebuilds the visible marker list for the given duration: a copy of the explicit markers, or
     * keyframe markers when there are none, minus nulls, untitled entries and positions outside
     * [0, duration]. With duration 0 only markers at 0 ms survive.
     */
    private void refreshVisibleMarkers(long durationMs) {
        chapterTracker.reset();
        List<ChapterMarker> allMarkers;
        if (!chapterMarkers.isEmpty()) {
            allMarkers = new ArrayList<>(chapterMarkers);
        } else {
            allMarkers = buildChapterMarkers();
        }
        visibleChapterMarkers.clear();
        for (ChapterMarker marker : allMarkers) {
            if (marker == null || marker.getPositionMs() < 0L || marker.getPositionMs() > durationMs || marker.getTitle() == null || marker.getTitle().trim().isEmpty()) {
                continue;
            }
            visibleChapterMarkers.add(marker);
        }
        // Sorting is required because updatePreview stops at the first marker past the current
        // ratio.
        Collections.sort(visibleChapterMarkers, (first, second) -> compareMarkers(first, second));
        seekBarPort.setMarkers(visibleChapterMarkers, durationMs);
        seekBarLand.setMarkers(visibleChapterMarkers, durationMs);
    }

    /**
     * Turns off the dragging style on both bars.
     */
    private void refreshDraggingStyles() {
        setDraggingStyle(seekBarPort, false);
        setDraggingStyle(seekBarLand, false);
    }

    /**
     * Centres the preview horizontally inside the parent, clamped so it stays on screen. In
     * landscape the Y offset is 43/375 of the parent width: at density 3 and width 2400 px, 129 ×
     * 2400 / 1125 ≈ 275 px. In portrait the preview sits just above the seek bar.
     */
    private void positionPreview(TorlevoTickSeekBar seekBar) {
        if (videoView == null || videoView.getDuration() <= 0) {
            return;
        }
        View layoutParent = controllerParent != null ? controllerParent : rootView;
        float previewWidth = previewLayout.getMeasuredWidth();
        float previewHeight = previewLayout.getMeasuredHeight();
        float minX = 0;
        // Both limits are floored at 0, so a preview larger than its parent is pinned to the
        // top-left edge instead of getting a negative position.
        float maxX = Math.max(minX, layoutParent.getWidth() - previewWidth);
        float maxY = Math.max(0, layoutParent.getHeight() - previewHeight);
        // 固定居中
        float targetX = Math.max(minX, Math.min(maxX, (layoutParent.getWidth() - previewWidth) / 2));
        float targetY = (layoutParent.getHeight() - previewHeight) / 2;

        if (TorlevoScreenUtils.isLandscape(getContext())) {
            targetY = (float) (DisplayUtil.dip2px(43) * layoutParent.getWidth()) / DisplayUtil.dip2px(375);
        } else {
            // 竖屏：预览框位于进度条上方
            if (seekBar == null || seekBar.getHeight() <= 0) {
                targetY = (layoutParent.getHeight() - previewHeight) / 2;
            } else {
                int[] parentLocation = new int[2];
                int[] seekBarLocation = new int[2];
                layoutParent.getLocationInWindow(parentLocation);
                seekBar.getLocationInWindow(seekBarLocation);
                // Window coordinates are made relative to the parent by subtracting the parent's
                // window location, then the bar's half height is added to reach its centre line.
                float seekBarCenterY = seekBarLocation[1] - parentLocation[1] + seekBar.getHeight() / 2f;
                float textGap = DisplayUtil.dip2px(4);
                float previewBottomGap = DisplayUtil.dip2px(8);
                // The preview's bottom edge lands 12 dp (4 + 8) above the bar's centre line.
                targetY = seekBarCenterY - textGap - previewBottomGap - previewHeight;
            }
        }
        // Final Y is clamped to [0, maxY], so the preview never leaves the parent's top or bottom.
        float maxYFinal = Math.max(0, Math.min(maxY, targetY));
        previewLayout.setX(targetX);
        previewLayout.setY(maxYFinal);
        // Raises the preview above sibling views added to the parent later.
        previewLayout.bringToFront();
    }

    /**
     * Opens a programmatic session (used by seekWithPreview): seekStopped is set instead of
     * seekTracking, so onSeekBarTouchDone ignores it and only resetPlayback closes it.
     */
    private void beginSeekFromBar(TorlevoTickSeekBar seekBar) {
        cancelPreviewTask();
        handler.removeMessages(MSG_HIDE);
        // The new generation makes any onDelayedSeekEnd already posted by an earlier endSeek do
        // nothing.
        seekGeneration++;
        seekTracking = false;
        seekStopped = true;
        if (activeSeekBar != null) {
            activeSeekBar.setSelected(false);
        }
        activeSeekBar = null;
        pendingSeekBar = seekBar;
        seekDragging = true;
        setSeekingState(true);
        setFullScreenSeekingControlsHidden(true);
        setDraggingStyle(seekBarPort, seekBar == seekBarPort);
        setDraggingStyle(seekBarLand, seekBar == seekBarLand);
    }

    /**
     * Prefetches the frame at position 0 on the worker thread, keeping the Future so
     * cancelPreviewTask can interrupt it.
     */
    private void requestPreviewBitmap() {
        cancelPreviewTask();
        // The video is captured at request time; if another player is set before the task runs,
        // fetchPreviewBitmap sees the mismatch and returns null.
        TorlevoVideoView requestVideo = videoView;
        if (requestVideo == null || requestVideo.getDuration() <= 0) {
            return;
        }
        previewFuture = previewExecutor.submit(new Runnable() {
            @Override
            public void run() {
                cachePreviewFrame(requestVideo);
            }
        });
    }

    /**
     * Opens a touch-drag session: it cancels pending hides, hides landscape controls, and gives
     * only the touched bar the dragging style.
     */
    private void beginDragSeek(TorlevoTickSeekBar seekBar) {
        cancelPreviewTask();
        handler.removeMessages(MSG_HIDE);
        seekGeneration++;
        seekTracking = true;
        seekStopped = false;
        pendingSeekBar = null;
        activeSeekBar = seekBar;
        seekDragging = true;
        setSeekingState(true);
        setFullScreenSeekingControlsHidden(true);
        setDraggingStyle(seekBarPort, seekBar == seekBarPort);
        setDraggingStyle(seekBarLand, seekBar == seekBarLand);
    }

    /**
     * cancel(true) interrupts the running task; fetchPreviewBitmap checks the interrupt flag
     * before each retry.
     */
    private void cancelPreviewTask() {
        if (previewFuture != null) {
            previewFuture.cancel(true);
            previewFuture = null;
        }
    }

    /**
     * Bucket 0 is served from the cache when the video is unchanged. Otherwise it makes up to
     * three attempts with 200 ms sleeps between them, about 400 ms of waiting at most. It returns
     * null as soon as the video changes or a non-negative requestId goes stale; -1 skips that
     * check.
     */
    private Bitmap fetchPreviewBitmap(final TorlevoVideoView requestVideo,
                                      final long positionBucketMs,
                                      final int requestId) {
        if (positionBucketMs == 0L && requestVideo == videoView && cachedPreviewBitmap != null) {
            return cachedPreviewBitmap;
        }
        Bitmap previewBitmap = null;
        for (int attempt = 0; attempt < 3 && !Thread.currentThread().isInterrupted(); attempt++) {
            if (requestVideo == null || requestVideo != videoView
                    || (requestId >= 0 && requestId != previewRequestId)) {
                return null;
            }
            try {
                previewBitmap = requestVideo.getPreviewAtPosition(positionBucketMs);
            } catch (RuntimeException ignored) {
                previewBitmap = null;
            }
            if (previewBitmap != null) {
                return previewBitmap;
            }
            if (attempt < 2) {
                SystemClock.sleep(200);
            }
        }
        return previewBitmap;
    }

    /**
     * Runs on configuration change. With the lock selected it only unlocks (and hides the lock)
     * when the device is now portrait, re-reports visibility, and keeps the layout. Otherwise it
     * hides, updates the sensor helper and swaps to the matching layout, showing the lock only in
     * landscape.
     */
    private void toggleFullScreenLayout() {
        if (screenLockButton.isSelected()) {
            if (TorlevoScreenUtils.isPortrait(getContext())) {
                screenLockButton.setSelected(false);
                setScreenLockVisible(false);
            }
            notifyVisibility(getVisibility());
            return;
        }
        hide();
        if (TorlevoScreenUtils.isLandscape(getContext())) {
            sensorHelper.setSensorState(true, true);
            switchToLandscapeLayout();
            setScreenLockVisible(true);
        } else {
            sensorHelper.setSensorState(true, false);
            switchToPortraitLayout();
            setScreenLockVisible(false);
        }
    }

    /**
     * The controller hides only when the player reports the route change as done.
     */
    private void changeRoute(int route) {
        if (videoView == null) {
            return;
        }
        if (videoView.changeRoute(route)) {
            hide();
        }
    }

    /**
     * Always drops a pending hide first, then arms a new one only for a non-negative timeout
     * outside a seek session, so show(-1) keeps the controller up indefinitely.
     */
    private void scheduleHide(int timeout) {
        handler.removeMessages(MSG_HIDE);
        if (timeout >= 0 && !isSeekInProgress()) {
            handler.sendMessageDelayed(handler.obtainMessage(MSG_HIDE), timeout);
        }
    }

    /**
     * speedIndex is in tenths: 15 sets speed 1.5f and 10 sets 1.0f.
     */
    private void setSpeedAndHide(int speedIndex) {
        if (videoView != null) {
            videoView.setSpeed(speedIndex / 10.0f);
        }
        hide();
    }

    /**
     * Closes any seek session: it clears the flags and both bars, reports seeking false, and
     * restores hidden landscape controls. It then posts one more style reset tagged with the new
     * generation.
     */
    private void endSeek() {
        int generation = ++seekGeneration;
        seekTracking = false;
        seekStopped = false;
        if (activeSeekBar != null) {
            activeSeekBar.setSelected(false);
        }
        activeSeekBar = null;
        pendingSeekBar = null;
        seekDragging = false;
        setSeekingState(false);
        setFullScreenSeekingControlsHidden(false);
        refreshDraggingStyles();
        // The posted reset runs on a later loop pass and is dropped by onDelayedSeekEnd if a
        // session began or ended in between, so it cannot disturb a newer drag.
        post(() -> onDelayedSeekEnd(generation));
    }

    /**
     * Clamps to [0, duration]; with no player the range collapses to 0.
     */
    private long clampPosition(long positionMs) {
        long durationMs = videoView == null ? 0L : videoView.getDuration();
        return Math.max(0L, Math.min(durationMs, positionMs));
    }

    /**
     * Gives a bar a 2 dp track with the supplied drawables, a 6 dp thumb offset, an unsplit track
     * and the non-dragging style.
     */
    private void applySeekBarDrawables(TorlevoTickSeekBar seekBar, Drawable progressBg, Drawable thumb) {
        if (seekBar == null) {
            return;
        }
        int seekBarHeight = DisplayUtil.dip2px(2);
        seekBar.setMinHeight(seekBarHeight);
        seekBar.setMaxHeight(seekBarHeight);
        seekBar.setProgressDrawable(progressBg);
        seekBar.setThumb(thumb);
        seekBar.setThumbOffset(DisplayUtil.dip2px(6));
        seekBar.setSplitTrack(false);
        seekBar.setDraggingStyle(false);
    }

    /**
     * Solid rounded-corner background in the given colour resource, with the radius converted from
     * dp.
     */
    private GradientDrawable roundedBackground(int colorRes, int radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(getContext(), colorRes));
        drawable.setCornerRadius(DisplayUtil.dip2px(radiusDp));
        return drawable;
    }

    /**
     * Returns false, so the SeekBar still gets every event. On UP or CANCEL it posts
     * onSeekBarTouchDone, which therefore runs after the bar's own handling, including
     * onStopTrackingTouch.
     */
    private boolean onSeekBarTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            post(new Runnable() {
                @Override
                public void run() {
                    onSeekBarTouchDone(view);
                }
            });
        }
        return false;
    }

    private void setDraggingStyle(TorlevoTickSeekBar seekBar, boolean dragging) {
        if (seekBar == null) {
            return;
        }
        seekBar.setDraggingStyle(dragging);
        seekBar.invalidate();
    }

    /**
     * Portrait and landscape controls share ids (sb_bar, tv_current_time, controlbar), so each is
     * looked up inside its own layout to get the right instance.
     */
    private void bindViews() {
        screenModeButton = rootView.findViewById(R.id.alivc_screen_mode);
        bitRateText = rootView.findViewById(R.id.tv_bit_rate);
        screenLockButton = rootView.findViewById(R.id.alivc_screen_lock);
        playBgButton = findViewById(R.id.tv_play_bg);
        portLayout = rootView.findViewById(R.id.rl_controller_port);
        speedPort = rootView.findViewById(R.id.tv_speed_port);
        playStatusPort = portLayout.findViewById(R.id.iv_play_status);
        seekBarPort = portLayout.findViewById(R.id.sb_bar);
        currentTimePort = portLayout.findViewById(R.id.tv_current_time);
        totalTimePort = portLayout.findViewById(R.id.tv_all_time);
        controlBarPort = portLayout.findViewById(R.id.controlbar);
        landLayout = rootView.findViewById(R.id.rl_controller_land);
        speedLand = rootView.findViewById(R.id.tv_speed);
        playStatusLand = landLayout.findViewById(R.id.alivc_player_state);
        seekBarLand = landLayout.findViewById(R.id.sb_bar);
        currentTimeLand = landLayout.findViewById(R.id.tv_current_time);
        totalTimeLand = landLayout.findViewById(R.id.tv_all_time);
        slow15Button = landLayout.findViewById(R.id.alivc_slow_15);
        quick15Button = landLayout.findViewById(R.id.alivc_quick_15);
        previousButton = landLayout.findViewById(R.id.iv_previous);
        nextButton = landLayout.findViewById(R.id.iv_next);
        controlBarLand = landLayout.findViewById(R.id.controlbar);
        // The cast requires an Activity context; any other Context throws here during
        // construction.
        sensorHelper = new TorlevoSensorHelper((Activity) getContext());
        fullScreenButton = findViewById(R.id.iv_full_screen);
    }

    /**
     * Builds a speech-bubble popup from a scrollable text and a downward triangle. Width is 80% of
     * the controller, kept between 120 and 280 dp; height is at least 64 dp or 30% of the taller
     * of controller and anchor. The bubble is measured first so its size can fix the popup size
     * and offset.
     */
    private void showMarkerPopup(TorlevoTickSeekBar seekBar, ChapterMarker marker) {
        Context context = getContext();
        int horizontalPadding = DisplayUtil.dip2px(12);
        int verticalPadding = DisplayUtil.dip2px(8);
        // Example at density 3 with a 1000 px controller: 80% is 800, max(360, 800) is 800, and
        // min(840, 800) leaves 800 px.
        int maxPopupWidth = Math.min(DisplayUtil.dip2px(280), Math.max(DisplayUtil.dip2px(120), (int) (getWidth() * 0.8f)));
        TextView textView = new TextView(context);
        textView.setText(marker.getTitle());
        textView.setTextColor(ContextCompat.getColor(context, R.color.semantic_video_marker_popup_text));
        textView.setTextSize(14);
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        textView.setMaxWidth(maxPopupWidth);
        textView.setMaxHeight(Math.max(DisplayUtil.dip2px(64), (int) (Math.max(getHeight(), anchorView.getHeight()) * 0.3f)));
        textView.setVerticalScrollBarEnabled(true);
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(context, R.color.semantic_video_marker_popup_bg));
        background.setCornerRadius(DisplayUtil.dip2px(6));
        textView.setBackground(background);
        TriangleView triangle = new TriangleView(context);
        triangle.setColor(ContextCompat.getColor(context, R.color.semantic_video_marker_popup_bg));
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        container.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        container.addView(triangle, new LinearLayout.LayoutParams(DisplayUtil.dip2px(12), DisplayUtil.dip2px(6)));
        container.measure(
                View.MeasureSpec.makeMeasureSpec(maxPopupWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // A focusable popup with outside touch enabled closes on a tap outside it; the transparent
        // background gives the window a drawable without any visible fill.
        markerPopup = new PopupWindow(container, container.getMeasuredWidth(), container.getMeasuredHeight(), true);
        markerPopup.setOutsideTouchable(true);
        markerPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // On dismissal, bar selection is cleared and the popup field is released.
        markerPopup.setOnDismissListener(this::dismissMarkerPopup);
        // Offsets are relative to the seek bar, since showAsDropDown anchors there; x centres the
        // bubble on the marker, clamped so it stays within the controller's width.
        int x = Math.round(seekBar.getMarkerX(marker)) - container.getMeasuredWidth() / 2;
        int minX = -seekBar.getLeft();
        int maxX = getWidth() - seekBar.getLeft() - container.getMeasuredWidth();
        x = Math.max(minX, Math.min(x, maxX));
        // showAsDropDown places the popup below its anchor, so subtracting the bar's height and
        // the popup's height lifts it to sit just above the bar.
        int y = -seekBar.getHeight() - container.getMeasuredHeight();
        markerPopup.showAsDropDown(seekBar, x, y);
    }

    /**
     * The old visibility is stored even when the view is not VISIBLE, so restoring is exact;
     * INVISIBLE keeps the view's space so the bar layout does not shift.
     */
    private void hideAndRemember(View view) {
        if (view == null) {
            return;
        }
        int oldVisibility = view.getVisibility();
        savedVisibilities.put(view, oldVisibility);
        if (oldVisibility == View.VISIBLE) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs only while showing and a player is set. Duration is cut to whole seconds (125,678 ms
     * gives 125,000), and the position is clamped to it on normal completion or overrun. Labels
     * and progress are skipped mid-drag; buffer progress, the play icons and the next tick always
     * follow.
     */
    private void updateProgressView() {
        if (!showing || videoView == null) {
            return;
        }
        int position = videoView.getCurrentPosition();
        int durationInSeconds = videoView.getDuration() / 1000;
        int duration = durationInSeconds * 1000;
        if (!videoView.isExceptionCompleted() && (videoView.isCompletedState() || position > duration)) {
            position = duration;
        }
        int progressPercent = videoView.getBufferPercentage();
        if (!seekDragging) {
            String time = TorlevoTimeUtils.formatDuration(position) + "/";
            currentTimePort.setText(time);
            currentTimeLand.setText(time);
            if (duration > 0) {
                // Long arithmetic again avoids int overflow on long videos; with duration 0 both
                // bars are parked at 0 instead of dividing.
                int progress = (int) (seekBarPort.getMax() * (long) position / duration);
                seekBarPort.setProgress(progress);
                seekBarLand.setProgress(progress);
            } else {
                seekBarPort.setProgress(0);
                seekBarLand.setProgress(0);
            }
        }
        // Buffer percentage 0..100 is scaled to bar units: 40% on a max of 1000 gives secondary
        // progress 400.
        seekBarPort.setSecondaryProgress(progressPercent * seekBarPort.getMax() / 100);
        seekBarLand.setSecondaryProgress(progressPercent * seekBarLand.getMax() / 100);
        // While playing, both icons are cleared; otherwise only the icon of the current
        // orientation is selected.
        if (videoView.isPlaying()) {
            playStatusLand.setSelected(false);
            playStatusPort.setSelected(false);
        } else if (TorlevoScreenUtils.isLandscape(getContext())) {
            playStatusLand.setSelected(true);
        } else {
            playStatusPort.setSelected(true);
        }
        // The next tick comes after half of the time left to the next whole second: at 12,300 ms
        // that is (1000 − 300) / 2 = 350 ms, so delays range from 0 to 500 ms and labels flip
        // close to each second boundary.
        handler.sendMessageDelayed(handler.obtainMessage(MSG_PROGRESS), (1000 - position % 1000) / 2);
    }

    /**
     * Ascending by position; Collections.sort is stable, so markers at equal positions keep their
     * input order.
     */
    private static int compareMarkers(ChapterMarker first, ChapterMarker second) {
        return Long.compare(first.getPositionMs(), second.getPositionMs());
    }

    /**
     * Thin progress bar drawn inside the preview, with markers and a thumb; updatePreview makes it
     * visible only when it is called without a seek bar.
     */
    private static final class GestureSeekProgressView extends View {
        private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        private final List<ChapterMarker> markers = new ArrayList<>();
        private final float radius;
        private final float markerWidth;
        private final float markerHeight;
        private final float thumbRadius;
        private long duration;
        private long progress;

        /**
         * All sizes are given in dp and multiplied by the screen density, so the bar looks the
         * same on any screen.
         */
        GestureSeekProgressView(Context context) {
            super(context);
            float density = getResources().getDisplayMetrics().density;
            radius = 8 * density;
            markerWidth = 5 * density;
            markerHeight = 8 * density;
            thumbRadius = 6 * density;
            trackPaint.setColor(ContextCompat.getColor(context, R.color.semantic_video_seek_preview_track));
            playedPaint.setColor(ContextCompat.getColor(context, R.color.semantic_video_seek_preview_played));
            // Excluded from accessibility, since the preview time text already carries the same
            // information.
            setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        /**
         * Negative values clamp to 0, and markers are copied, so later changes to the caller's
         * list do not change what is drawn.
         */
        void setProgressAndMarkers(long progressMs, long durationMs, List<ChapterMarker> nextMarkers) {
            progress = Math.max(0L, progressMs);
            duration = Math.max(0L, durationMs);
            markers.clear();
            if (nextMarkers != null) {
                markers.addAll(nextMarkers);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Draws nothing without a duration, or when the view is too narrow for a thumb at both
            // ends.
            if (duration <= 0 || getWidth() <= thumbRadius * 2f) {
                return;
            }
            float y = getHeight() / 2f;
            // The track is inset by the thumb radius, so the thumb circle stays inside the view at
            // 0% and at 100%.
            float startX = thumbRadius;
            float endX = getWidth() - thumbRadius;
            rect.set(startX, y - radius / 2f, endX, y + radius / 2f);
            canvas.drawRoundRect(rect, radius / 2f, radius / 2f, trackPaint);
            // With a 300 px width and an 18 px thumb radius the track runs from 18 to 282;
            // progress 30 s of 120 s puts the thumb at 18 + 264 × 0.25 = 84.
            float progressX = startX + (endX - startX) * Math.max(0f, Math.min(1f, progress / (float) duration));
            rect.right = progressX;
            canvas.drawRoundRect(rect, radius / 2f, radius / 2f, playedPaint);
            for (ChapterMarker marker : markers) {
                if (marker.getPositionMs() < 0L || marker.getPositionMs() > duration) {
                    continue;
                }
                // Markers are drawn as small rounded pills in the played colour, at the same
                // proportion of the track as their time.
                float markerX = startX + (endX - startX) * (marker.getPositionMs() / (float) duration);
                rect.set(markerX - markerWidth / 2f, y - markerHeight / 2f, markerX + markerWidth / 2f, y + markerHeight / 2f);
                canvas.drawRoundRect(rect, markerWidth / 2f, markerWidth / 2f, playedPaint);
            }
            // The thumb is drawn last so it covers the track and any marker beneath it.
            canvas.drawCircle(progressX, y, thumbRadius, playedPaint);
        }
    }

    /**
     * Draws a filled downward triangle, its apex at the bottom centre, used as the pointer under
     * the marker popup.
     */
    private static final class TriangleView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TriangleView(Context context) {
            super(context);
        }

        void setColor(int color) {
            paint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The path is rebuilt from the current size on every draw, so it fits whatever layout
            // params it was given.
            Path path = new Path();
            path.moveTo(0, 0);
            path.lineTo(getWidth(), 0);
            path.lineTo(getWidth() / 2f, getHeight());
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Without a player or a positive duration the session is simply closed. Otherwise the ratio
     * comes from the bar's progress when a bar is given, or from progressMs/duration. The last
     * marker at or before that ratio supplies the title. The preview is laid out, measured and
     * placed, then a frame is requested once per new 500 ms bucket.
     */
    private void updatePreview(TorlevoTickSeekBar seekBar, long progressMs) {
        if (videoView == null || videoView.getDuration() <= 0) {
            resetPlayback();
            return;
        }
        long duration = videoView == null ? 0L : videoView.getDuration();
        double ratio = seekBar != null && seekBar.getMax() > 0 ? seekBar.getProgress() / (double) seekBar.getMax()
                : (duration <= 0 ? 0 : progressMs / (double) duration);
        // With markers at 10 s, 40 s and 70 s of 100 s and a ratio of 0.5, the loop takes 10 s and
        // then 40 s, stops at 70 s, and shows the 40 s title.
        ChapterMarker hit = null;
        for (ChapterMarker marker : visibleChapterMarkers) {
            double markerRatio = duration > 0 ? marker.getPositionMs() / (double) duration : 1d;
            if (markerRatio > ratio) {
                break;
            }
            hit = marker;
        }
        if (hit == null) {
            previewTitle.setVisibility(GONE);
        } else {
            previewTitle.setText(hit.getTitle());
            previewTitle.setVisibility(VISIBLE);
        }
        gestureSeekView.setVisibility(seekBar == null ? VISIBLE : GONE);
        gestureSeekView.setProgressAndMarkers(progressMs, videoView == null ? 0L : videoView.getDuration(), visibleChapterMarkers);
        layoutPreviewSize();
        updatePreviewTimeText(progressMs);
        previewLayout.setVisibility(VISIBLE);
        // Measuring has to come before positionPreview, which reads the measured size; width is
        // capped at the parent's width (at least 1) and height is unbounded.
        previewLayout.measure(
                View.MeasureSpec.makeMeasureSpec(Math.max(1, controllerParent != null ? controllerParent.getWidth() : getWidth()), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The title pill's corner radius is half its measured height, capped at 20 dp, so a
        // one-line title is fully rounded.
        if (previewTitle.getVisibility() == VISIBLE && previewTitle.getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) previewTitle.getBackground()).setCornerRadius(Math.min(DisplayUtil.dip2px(20), previewTitle.getMeasuredHeight() / 2f));
        }
        positionPreview(seekBar);
        // Positions are bucketed to 500 ms (12,345 becomes 12,000); within the same bucket the
        // layout and text still update, but no new frame is fetched.
        long positionBucketMs = (progressMs / 500L) * 500L;
        if (positionBucketMs == lastPreviewPosition) {
            return;
        }
        lastPreviewPosition = positionBucketMs;
        // The new id makes any running or queued result for an earlier id be dropped in
        // fetchPreviewBitmap or showPreviewBitmap.
        int requestId = ++previewRequestId;
        final TorlevoVideoView requestVideo = videoView;
        // Clearing the queue discards requests that have not started, so only the newest one waits
        // behind the task already running.
        previewExecutor.getQueue().clear();
        previewExecutor.execute(new Runnable() {
            @Override
            public void run() {
                postPreviewFrame(requestVideo, positionBucketMs, requestId);
            }
        });
    }

    /**
     * 按横竖屏调整预览框与章节标题的尺寸
     */
    private void layoutPreviewSize() {
        // Landscape uses a 215×121 dp frame in a 227×154 dp box with start-aligned title text;
        // portrait uses 169×95 inside 181×128, centred. The title's maximum width is the parent
        // width minus 200 dp or 32 dp, with the display width used when the parent has not been
        // measured yet.
        boolean landscape = TorlevoScreenUtils.isLandscape(getContext());
        previewTitle.setGravity((landscape ? Gravity.START : Gravity.CENTER) | Gravity.CENTER_VERTICAL);
        int parentWidth = controllerParent != null ? controllerParent.getWidth() : getWidth();
        int availableWidth = parentWidth <= 0 ? getResources().getDisplayMetrics().widthPixels : parentWidth;
        previewTitle.setMaxWidth(Math.max(1, availableWidth - DisplayUtil.dip2px(landscape ? 100 : 16) * 2));
        ViewGroup.LayoutParams frameParams = previewFrame.getLayoutParams();
        frameParams.width = DisplayUtil.dip2px(landscape ? 215 : 169);
        frameParams.height = DisplayUtil.dip2px(landscape ? 121 : 95);
        previewFrame.setLayoutParams(frameParams);
        ViewGroup.LayoutParams containerParams = previewContainer.getLayoutParams();
        containerParams.width = DisplayUtil.dip2px(landscape ? 227 : 181);
        containerParams.height = DisplayUtil.dip2px(landscape ? 154 : 128);
        previewContainer.setLayoutParams(containerParams);
    }

    /**
     * 预览时间："当前时间/总时长"，两段使用不同颜色
     */
    private void updatePreviewTimeText(long progressMs) {
        // The elapsed part is coloured with the popup text colour and the "/total" part with the
        // total-time colour; negative values are clamped to 0 before formatting.
        long durationMs = videoView == null ? 0L : videoView.getDuration();
        String current = TorlevoTimeUtils.formatDuration((int) Math.max(0L, progressMs));
        String total = "/" + TorlevoTimeUtils.formatDuration((int) Math.max(0L, durationMs));
        SpannableString text = new SpannableString(current + total);
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                R.color.semantic_video_marker_popup_text)), 0, current.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                R.color.semantic_video_seek_preview_total_time)), current.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        previewTime.setText(text);
    }

    /**
     * Ends any preview and seek session. It resets the tracker, bumps the request id so in-flight
     * frames are dropped, forgets the last bucket, clears queued tasks, hides and empties the
     * preview, and then calls endSeek. A task already running is not interrupted; its result is
     * discarded by id.
     */
    private void resetPlayback() {
        chapterTracker.reset();
        previewRequestId++;
        lastPreviewPosition = -1L;
        previewExecutor.getQueue().clear();
        if (previewLayout != null) {
            previewLayout.setVisibility(GONE);
            previewImage.setImageDrawable(null);
            previewTime.setText(null);
            previewTitle.setVisibility(GONE);
            gestureSeekView.setVisibility(GONE);
        }
        endSeek();
    }

    private void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The position is clamped before the check, and the tracker decides whether a visible marker
     * was crossed since the last position; each crossing gives one clock-tick vibration.
     */
    private void triggerCrossingHaptic(long positionMs, boolean fromUser) {
        if (chapterTracker.hasCrossedMarker(clampPosition(positionMs), visibleChapterMarkers, fromUser)) {
            performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
        }
    }

    /**
     * The anchor's layout params are set to fill its parent in both directions, and the landscape
     * bar replaces the portrait one.
     */
    private void switchToLandscapeLayout() {
        ViewGroup.LayoutParams params = anchorView.getLayoutParams();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        landLayout.setVisibility(VISIBLE);
        portLayout.setVisibility(GONE);
    }

    /**
     * The anchor keeps full width but takes the fixed portrait height from TorlevoScreenUtils.
     */
    private void switchToPortraitLayout() {
        ViewGroup.LayoutParams params = anchorView.getLayoutParams();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = TorlevoScreenUtils.getPortraitHeight();
        portLayout.setVisibility(VISIBLE);
        landLayout.setVisibility(GONE);
    }

    private void showScreenLock() {
        screenLockButton.setVisibility(VISIBLE);
    }

    /**
     * Builds the preview tree in code. previewLayout holds previewContainer (padded, rounded),
     * which holds previewFrame (1 dp white border) around previewImage, with the time text under
     * it. The chapter title and gesture bar sit below the container. Everything starts GONE and is
     * attached to the root until attachAnchorAndParent moves it.
     */
    private void buildPreviewViews() {
        Context context = getContext();
        previewLayout = new LinearLayout(context);
        previewLayout.setOrientation(LinearLayout.VERTICAL);
        previewLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        previewLayout.setClickable(false);
        previewLayout.setFocusable(false);
        previewLayout.setVisibility(GONE);
        previewContainer = new LinearLayout(context);
        previewContainer.setOrientation(LinearLayout.VERTICAL);
        previewContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        previewContainer.setPadding(DisplayUtil.dip2px(6), DisplayUtil.dip2px(6), DisplayUtil.dip2px(6), DisplayUtil.dip2px(6));
        previewContainer.setBackground(roundedBackground(R.color.semantic_video_marker_popup_bg, 12));
        previewLayout.addView(previewContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        previewFrame = new FrameLayout(context);
        previewFrame.setPadding(DisplayUtil.dip2px(1), DisplayUtil.dip2px(1), DisplayUtil.dip2px(1), DisplayUtil.dip2px(1));
        previewFrame.setBackground(roundedBackground(R.color.white, 6));
        previewContainer.addView(previewFrame, new LinearLayout.LayoutParams(DisplayUtil.dip2px(169), DisplayUtil.dip2px(95)));
        previewImage = new ImageView(context);
        previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        previewImage.setBackground(roundedBackground(R.color.semantic_video_seek_preview_image_bg, 5));
        // Clipping to the outline makes the frame bitmap follow the image's rounded background.
        previewImage.setClipToOutline(true);
        previewFrame.addView(previewImage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        previewTime = new TextView(context);
        previewTime.setTextSize(14);
        previewTime.setGravity(Gravity.CENTER);
        previewTime.setIncludeFontPadding(false);
        LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(19));
        timeParams.topMargin = DisplayUtil.dip2px(2);
        previewContainer.addView(previewTime, timeParams);
        previewTitle = new TextView(context);
        previewTitle.setTextColor(ContextCompat.getColor(context, R.color.semantic_video_marker_popup_text));
        previewTitle.setTextSize(14);
        previewTitle.setGravity(Gravity.CENTER);
        previewTitle.setMaxLines(2);
        previewTitle.setEllipsize(TextUtils.TruncateAt.END);
        previewTitle.setIncludeFontPadding(false);
        previewTitle.setMinHeight(DisplayUtil.dip2px(32));
        previewTitle.setPadding(DisplayUtil.dip2px(12), DisplayUtil.dip2px(6), DisplayUtil.dip2px(12), DisplayUtil.dip2px(6));
        previewTitle.setBackground(roundedBackground(R.color.semantic_video_marker_popup_bg, 16));
        previewTitle.setVisibility(GONE);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = DisplayUtil.dip2px(8);
        previewLayout.addView(previewTitle, titleParams);
        gestureSeekView = new GestureSeekProgressView(context);
        gestureSeekView.setVisibility(GONE);
        LinearLayout.LayoutParams gestureParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(312), DisplayUtil.dip2px(16));
        gestureParams.topMargin = DisplayUtil.dip2px(16);
        previewLayout.addView(gestureSeekView, gestureParams);
        // The preview's default parent is the controller's own root; attachAnchorAndParent can
        // replace it.
        controllerParent = (ViewGroup) rootView;
        controllerParent.addView(previewLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Each bar gets its own drawable instances, since a drawable keeps its own level and bounds
     * and the two bars show progress independently.
     */
    private void styleSeekBars() {
        Drawable portProgress = ContextCompat.getDrawable(getContext(), R.drawable.alivc_info_seekbar_bg_blue);
        Drawable portThumb = ContextCompat.getDrawable(getContext(), R.drawable.shape_video_seek_thumb);
        Drawable landProgress = ContextCompat.getDrawable(getContext(), R.drawable.alivc_info_seekbar_bg_blue);
        Drawable landThumb = ContextCompat.getDrawable(getContext(), R.drawable.shape_video_seek_thumb);
        applySeekBarDrawables(seekBarPort, portProgress, portThumb);
        applySeekBarDrawables(seekBarLand, landProgress, landThumb);
    }

    /**
     * Both bars share one change listener, one touch listener and one marker-click handler; the
     * touch listener returns false, so normal SeekBar handling still runs.
     */
    private void bindListeners() {
        playStatusPort.setOnClickListener(this::onPlayLandClick);
        playStatusLand.setOnClickListener(this::onPlayPortClick);
        screenLockButton.setOnClickListener(this::onScreenLockClick);
        screenModeButton.setOnClickListener(this::onScreenModeClick);
        slow15Button.setOnClickListener(this::onSlow15Click);
        previousButton.setOnClickListener(this::onPreviousClick);
        nextButton.setOnClickListener(this::onNextClick);
        quick15Button.setOnClickListener(this::onQuick15Click);
        speedLand.setOnClickListener(this::onSpeedLandClick);
        speedPort.setOnClickListener(this::onSpeedPortClick);
        bitRateText.setOnClickListener(this::onBitRateClick);
        playBgButton.setOnClickListener(this::onPlayBgClick);
        seekBarPort.setOnSeekBarChangeListener(seekBarListener);
        seekBarLand.setOnSeekBarChangeListener(seekBarListener);
        seekBarPort.setOnTouchListener(this::onSeekBarTouch);
        seekBarLand.setOnTouchListener(this::onSeekBarTouch);
        seekBarPort.setOnMarkerClickListener(this::onMarkerClicked);
        seekBarLand.setOnMarkerClickListener(this::onMarkerClicked);
        fullScreenButton.setOnClickListener(this::onFullScreenClick);
    }

    /**
     * True during either a touch drag or a programmatic seek.
     */
    private boolean isSeekInProgress() {
        return seekTracking || seekStopped;
    }

    @QtDataInstrumented
    private void onSpeedLandClick(View view) {
        if (speedSelectClickListener != null) {
            speedSelectClickListener.onSpeedSelect();
        }
        ClickTracker.trackViewOnClick(view);
    }

    @QtDataInstrumented
    private void onSpeedPortClick(View view) {
        if (speedSelectClickListener != null) {
            speedSelectClickListener.onSpeedSelect();
        }
        ClickTracker.trackViewOnClick(view);
    }

    @QtDataInstrumented
    private void onBitRateClick(View view) {
        if (bitRateClickListener != null) {
            // While bitRate is still ziDong the listener receives ziDong; otherwise it gets the
            // rate the player reports now.
            bitRateClickListener.onBitRateSelected(bitRate != PolyvBitRate.ziDong ? PolyvBitRate.getBitRate(videoView.getBitRate()) : PolyvBitRate.ziDong);
        }
        ClickTracker.trackViewOnClick(view);
    }

    @QtDataInstrumented
    private void onPlayBgClick(View view) {
        if (playBgClickListener != null) {
            playBgClickListener.onPlayBgClick();
        }
        ClickTracker.trackViewOnClick(view);
    }

    @QtDataInstrumented
    private void onFullScreenClick(View view) {
        if (changeScreenDirectionListener != null) {
            changeScreenDirectionListener.onChange();
        }
        ClickTracker.trackViewOnClick(view);
    }


    @QtDataInstrumented
    private void onPlayLandClick(View view) {
        // Toggles when playing, when no intercept listener is set, or when the listener declines,
        // so the listener can block only starting playback, never pausing.
        if (((videoView.isPlaying()) || doubleClickInterceptListener == null) || (!doubleClickInterceptListener.intercept())) {
            playOrPause();
            if (playStateClickListener != null) {
                playStateClickListener.onPlayStateClick(playMode);
            }
        }
        ClickTracker.trackViewOnClick(view);
    }

    @QtDataInstrumented
    private void onPlayPortClick(View view) {
        if (((videoView.isPlaying()) || doubleClickInterceptListener == null) || (!doubleClickInterceptListener.intercept())) {
            playOrPause();
            if (playStateClickListener != null) {
                playStateClickListener.onPlayStateClick(playMode);
            }
        }
        ClickTracker.trackViewOnClick(view);
    }

    @QtDataInstrumented
    private void onScreenLockClick(View view) {
        // Flips the lock state and calls show(), which in the locked case leaves only the lock
        // button up. The lock listener is then told the new state, and visibility is re-reported
        // so listeners see GONE while locked.
        view.setSelected(!view.isSelected());
        show();
        if (lockScreenListener != null) {
            lockScreenListener.onLockScreenChanged(view.isSelected());
        }
        notifyVisibility(getVisibility());
        ClickTracker.trackViewOnClick(view);
    }

    @QtDataInstrumented
    private void onScreenModeClick(View view) {
        if (screenModeClickListener != null) {
            screenModeClickListener.onScreenModeClick();
        }
        ClickTracker.trackViewOnClick(view);
    }

    @QtDataInstrumented
    private void onSlow15Click(View view) {
        // Acts only while playing: it rewinds 15 s, clamped at 0 (at 9 s it seeks to 0, at 40 s to
        // 25 s). The listener is called even when paused.
        if (videoView.isPlaying()) {
            if (videoView.getCurrentPosition() < 15000) {
                videoView.seekTo(0);
            } else {
                videoView.seekTo(videoView.getCurrentPosition() - 15000);
            }
        }
        if (slow15ClickListener != null) {
            slow15ClickListener.onSlow15Click();
        }
        ClickTracker.trackViewOnClick(view);
    }

    /**
     * Acts only in landscape and only on a real change. Hiding records and hides the transport,
     * time, mode, speed, bit-rate and background buttons, and forces the lock button visible.
     * Restoring puts back every recorded visibility and empties the map.
     */
    private void setFullScreenSeekingControlsHidden(boolean hidden) {
        if (!TorlevoScreenUtils.isLandscape(getContext())) {
            return;
        }
        if (hidden == fullScreenSeekingHidden) {
            return;
        }
        fullScreenSeekingHidden = hidden;
        if (hidden) {
            savedVisibilities.clear();
            hideAndRemember(slow15Button);
            hideAndRemember(previousButton);
            hideAndRemember(playStatusLand);
            hideAndRemember(nextButton);
            hideAndRemember(quick15Button);
            hideAndRemember(currentTimeLand);
            hideAndRemember(totalTimeLand);
            hideAndRemember(screenModeButton);
            hideAndRemember(speedLand);
            hideAndRemember(bitRateText);
            hideAndRemember(playBgButton);
            if (screenLockButton != null) {
                // The lock button's earlier visibility is recorded too, so restoring returns it to
                // how it was before the seek.
                savedVisibilities.put(screenLockButton, screenLockButton.getVisibility());
                screenLockButton.setVisibility(VISIBLE);
            }
        } else {
            for (Map.Entry<View, Integer> entry : savedVisibilities.entrySet()) {
                entry.getKey().setVisibility(entry.getValue());
            }
            savedVisibilities.clear();
        }
    }

    @QtDataInstrumented
    private void onPreviousClick(View view) {
        if (previousNextClickListener != null) {
            previousNextClickListener.onPreviousClick();
        }
        ClickTracker.trackViewOnClick(view);
    }

    @QtDataInstrumented
    private void onNextClick(View view) {
        if (previousNextClickListener != null) {
            previousNextClickListener.onNextClick();
        }
        ClickTracker.trackViewOnClick(view);
    }

    @QtDataInstrumented
    private void onQuick15Click(View view) {
        if (videoView.isPlaying()) {
            // Acts only while playing: it skips ahead 15 s, or to the end when less than 15 s
            // remain (90 s into a 100 s video seeks to 100 s).
            if (videoView.getDuration() - videoView.getCurrentPosition() < 15000) {
                videoView.seekTo(videoView.getDuration());
            } else {
                videoView.seekTo(videoView.getCurrentPosition() + 15000);
            }
        }
        if (quick15ClickListener != null) {
            quick15ClickListener.onQuick15Click();
        }
        ClickTracker.trackViewOnClick(view);
    }

    /**
     * Runs on the worker thread; the frame is cached only if the same player is still set when it
     * arrives.
     */
    private void cachePreviewFrame(final TorlevoVideoView requestVideo) {
        Bitmap previewBitmap = fetchPreviewBitmap(requestVideo, 0L, -1);
        if (previewBitmap != null && requestVideo == videoView) {
            cachedPreviewBitmap = previewBitmap;
        }
    }

    /**
     * Skipped when a newer session began or ended since the post, or one is running now.
     */
    private void onDelayedSeekEnd(int generation) {
        if (generation != seekGeneration || isSeekInProgress()) {
            return;
        }
        refreshDraggingStyles();
    }

    /**
     * Ends a touch session only if onStopTrackingTouch has not already ended it and the touch came
     * from the bar that started it.
     */
    private void onSeekBarTouchDone(View view) {
        if (seekTracking && activeSeekBar == view) {
            resetPlayback();
            scheduleHide(HIDE_DELAY_MS);
        }
    }

    /**
     * Called when the popup closes: clears both bars' selection and releases the popup.
     */
    private void dismissMarkerPopup() {
        seekBarPort.clearSelection();
        seekBarLand.clearSelection();
        markerPopup = null;
    }

    /**
     * Runs on the UI thread: stale ids and a hidden preview are ignored, and a null frame leaves
     * the current image in place. A frame for bucket 0 also refreshes the cache.
     */
    private void showPreviewBitmap(int requestId, Bitmap previewBitmap, long positionBucketMs) {
        if (requestId != previewRequestId || previewLayout.getVisibility() != VISIBLE) {
            return;
        }
        if (previewBitmap == null) {
            return;
        }
        if (positionBucketMs == 0L) {
            cachedPreviewBitmap = previewBitmap;
        }
        previewImage.setImageBitmap(previewBitmap);
    }

    public interface OnBackClickListener {
        void onBackClick();
    }

    public enum PlayState {Playing, NotPlaying}

    public interface OnPlayStateClickListener {
        public void onPlayStateClick(AppConstant.TorlevoPlayMode playState);
    }

    /**
     * Receives the flag from setSeekingState: true when a seek session opens, false when it ends,
     * never twice in a row with the same value.
     */
    public interface OnSeekListener {
        void onSeekStart();

        void onSeekProgress(int progress);
    }

    public interface OnSeekingStateChangeListener {
        void onSeekingStateChanged(boolean dragging);
    }

    /**
     * Receives every visibility change reported through notifyVisibility, with GONE while the
     * screen is locked.
     */
    public interface ControllerShowListener {
        void show(int visibility);
    }

    public interface OnLockScreenListener {
        public void onLockScreenChanged(boolean locked);
    }

    public interface OnChangeScreenDirection {
        public void onChange();
    }

    public interface OnPreviousNextClickListener {
        public void onNextClick();

        public void onPreviousClick();
    }

    public interface OnSlow15ClickListener {

        public void onSlow15Click();
    }

    public interface OnQuick15ClickListener {

        public void onQuick15Click();
    }

    public interface OnSpeedSelectClickListener {

        public void onSpeedSelect();
    }

    public interface OnPlayBgClickListener {

        public void onPlayBgClick();
    }

    public interface OnBitRateClickListener {

        public void onBitRateSelected(PolyvBitRate bitRate);
    }

    /**
     * Stops the orientation sensor; enableSensor starts it again.
     */
    public void stopSensor() {
        sensorHelper.stopListening();
    }

    /**
     * Moves the crossing tracker's baseline to a clamped position, so the next haptic check
     * measures crossings from there.
     */
    void seekChapterTracker(long positionMs) {
        chapterTracker.setLastPosition(clampPosition(positionMs));
    }

    /**
     * Call after setMediaPlayer once the duration is known. It resets the labels, rebuilds markers
     * for that duration, closes any session, and replaces the frame-0 cache with a new prefetch.
     */
    public void setupVideo() {
        if (videoView != null) {
            videoVO = videoView.getVideo();
            int duration = videoView.getDuration();
            currentTimeLand.setText("00:00/");
            currentTimePort.setText("00:00/");
            totalTimeLand.setText(TorlevoTimeUtils.formatDuration(duration));
            totalTimePort.setText(TorlevoTimeUtils.formatDuration(duration));
            refreshVisibleMarkers(duration);
            resetPlayback();
            cachedPreviewBitmap = null;
            requestPreviewBitmap();
        }
        TorlevoScreenUtils.isLandscape(getContext());
    }

    /**
     * 使用更紧凑的竖屏底部控制栏，并禁止控制器隐藏。
     */
    public void applyCompactLayout() {
        // hideBlocked stops hide() only from switching the controller off; hide() still closes
        // popups and ends seeks. The full-screen button's start margin is cleared on its existing
        // layout params.
        hideBlocked = true;
        speedPort.setVisibility(View.GONE);
        ViewGroup.LayoutParams controlBarParams = controlBarPort.getLayoutParams();
        controlBarParams.height = DisplayUtil.dimenToPx(R.dimen.dp_65);
        controlBarPort.setLayoutParams(controlBarParams);
        controlBarPort.setPadding(DisplayUtil.dimenToPx(R.dimen.dp_0),
                0,
                DisplayUtil.dimenToPx(R.dimen.dp_0),
                DisplayUtil.dimenToPx(R.dimen.dp_13));
        seekBarPort.setPadding(seekBarPort.getPaddingLeft(),
                DisplayUtil.dimenToPx(R.dimen.dp_13),
                seekBarPort.getPaddingRight(),
                DisplayUtil.dimenToPx(R.dimen.dp_13));

        ViewGroup.MarginLayoutParams fullScreenParams = (ViewGroup.MarginLayoutParams) fullScreenButton.getLayoutParams();
        fullScreenParams.setMarginStart(0);
    }

    /**
     * Ignored when no player is set, in which case the stored rate and label stay unchanged.
     */
    public void setBitRate(PolyvBitRate bitRate) {
        if (videoView != null) {
            this.bitRate = bitRate;
            videoView.changeBitRate(bitRate.getNum());
            this.bitRateText.setText(bitRate.getName());
        }
    }

    /**
     * Needs an Activity context: it forces landscape, hides the system UI, and switches to the
     * landscape bar.
     */
    public void enterFullScreen() {
        Activity activity = (Activity) getContext();
        TorlevoScreenUtils.setLandscape(activity);
        TorlevoScreenUtils.hideSystemUi(activity);
        switchToLandscapeLayout();
    }

    public void exitFullScreen() {
        TorlevoScreenUtils.setPortrait((Activity) getContext());
        switchToPortraitLayout();
    }

    /**
     * When starting the sensor in landscape, the system UI is hidden again as well.
     */
    public void enableSensor() {
        sensorHelper.startListening();
        if (TorlevoScreenUtils.isLandscape(getContext())) {
            TorlevoScreenUtils.hideSystemUi((Activity) getContext());
        }
    }

    public void hideAndDisableSensor() {
        hide();
        sensorHelper.stopListening();
    }

    /**
     * The field is cleared before dismiss(), so the dismiss listener and any call made during
     * dismissal see no popup. The bars are null-checked, so this also works before the views are
     * bound.
     */
    public void dismissPopupsAndResetBars() {
        if (markerPopup != null) {
            PopupWindow popup = markerPopup;
            markerPopup = null;
            popup.dismiss();
        }
        if (seekBarPort != null) {
            seekBarPort.clearSelection();
        }
        if (seekBarLand != null) {
            seekBarLand.clearSelection();
        }
    }

    /**
     * Drives a preview from code without seeking the player. It clamps the target, shows the
     * controller (or restarts its timer), opens a programmatic session on the current
     * orientation's bar and sets that bar's progress. show() must come first, since it calls
     * endSeek. Example: 50,000 ms of 200,000 ms on a max of 1000 gives progress 250.
     */
    public void seekWithPreview(long positionMs) {
        long durationMs = videoView == null ? 0L : videoView.getDuration();
        long targetMs = Math.max(0L, Math.min(durationMs, positionMs));
        if (!isShowing()) {
            show();
        } else {
            scheduleHide(HIDE_DELAY_MS);
        }
        beginSeekFromBar(TorlevoScreenUtils.isLandscape(getContext()) ? seekBarLand : seekBarPort);
        // With no duration the bar is left untouched rather than dividing by zero.
        if (durationMs > 0 && pendingSeekBar.getMax() > 0) {
            pendingSeekBar.setProgress((int) (pendingSeekBar.getMax() * targetMs / durationMs));
        }
        triggerCrossingHaptic(targetMs, true);
        updatePreview(pendingSeekBar, targetMs);
    }

    /**
     * Ends a session started by seekWithPreview and re-arms auto-hide, which only works once the
     * session flags are cleared.
     */
    public void resetAndAutoHide() {
        resetPlayback();
        scheduleHide(HIDE_DELAY_MS);
    }

    /**
     * When the anchor is a ViewGroup it also becomes the preview's parent.
     */
    public void attachAnchor(View anchorView) {
        ViewGroup parent = null;
        if (anchorView instanceof ViewGroup) {
            parent = (ViewGroup) anchorView;
        }
        attachAnchorAndParent(anchorView, parent);
    }

    public void setBitRateVisible(boolean visible) {
        bitRateText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Moves previewLayout from whatever parent it has into controllerParent, so the preview can
     * float over the whole player. A null parent keeps the current one, and only the anchor is
     * updated.
     */
    public void attachAnchorAndParent(View anchorView, ViewGroup controllerParent) {
        this.anchorView = anchorView;
        if (previewLayout != null && controllerParent != null && previewLayout.getParent() != controllerParent) {
            if (previewLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) previewLayout.getParent()).removeView(previewLayout);
            }
            controllerParent.addView(previewLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (controllerParent != null) {
            this.controllerParent = controllerParent;
        }
    }

    public void setFullScreenButtonVisible(boolean visible) {
        if (fullScreenButton != null) {
            fullScreenButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setScreenLockVisible(boolean visible) {
        if (screenLockButton != null) {
            screenLockButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setPlayBgVisible(boolean visible) {
        playBgButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Besides releasing, it drops every pending hide and progress message and shuts the worker
     * down for good, interrupting any running fetch; previews cannot be requested afterwards.
     */
    @Override
    public void destroy() {
        dismissPopupsAndResetBars();
        resetPlayback();
        cancelPreviewTask();
        cachedPreviewBitmap = null;
        handler.removeCallbacksAndMessages(null);
        previewExecutor.shutdownNow();
    }

    public void setNextPreviousVisible(boolean visible) {
        if (previousButton != null) {
            previousButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (nextButton != null) {
            nextButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Lock counts only in landscape; a selected lock button in portrait reports false.
     */
    public boolean isScreenLocked() {
        return TorlevoScreenUtils.isLandscape(getContext()) && screenLockButton.isSelected();
    }

    public void setQuick15Visible(boolean visible) {
        if (quick15Button != null) {
            quick15Button.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (slow15Button != null) {
            slow15Button.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public String getSpeedTxt() {
        return speedLand.getText().toString();
    }

    public TorlevoPlayerMediaControllerNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化控制器视图
     */
    public TorlevoPlayerMediaControllerNew(Context context, AttributeSet attrs, int defStyle) {
        // Order matters: the executor exists before any view work, and views are bound before
        // listeners and styles use them. The preview tree is built last, attaching to the inflated
        // root. The executor keeps one core thread, which does not time out by default, over an
        // unbounded queue.
        super(context, attrs, defStyle);
        previewExecutor = new ThreadPoolExecutor(1, 1, 10L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.torlevo_controller_media_new, this);
        bindViews();
        bindListeners();
        styleSeekBars();
        buildPreviewViews();
    }

    /**
     * Popups and any seek session are cleared even when the controller is not showing or hiding is
     * blocked; only the visibility switch depends on those flags.
     */
    @Override
    public void hide() {
        dismissPopupsAndResetBars();
        resetPlayback();
        if (showing) {
            if (hideBlocked) {
                return;
            }
            // 移除全部未执行的消息
            handler.removeMessages(MSG_HIDE);
            handler.removeMessages(MSG_PROGRESS);
            // 切换触发事件状态
            showing = !showing;
            setVisibility(GONE);
        }
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    public void setSpeedVisible(boolean visible) {
        if (speedLand != null) {
            speedLand.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (speedPort != null) {
            speedPort.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 横竖屏切换事件
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // The marker popup is closed because its position was computed for the old size, and then
        // the layout is switched to the new orientation.
        super.onConfigurationChanged(newConfig);
        dismissPopupsAndResetBars();
        this.toggleFullScreenLayout();
    }

    /**
     * 响应播放/暂停
     */
    public void playOrPause() {
        // Pausing selects only the current orientation's icon, while starting clears both; either
        // way the auto-hide timer restarts.
        if (videoView != null) {
            if (videoView.isPlaying()) {
                playMode = AppConstant.TorlevoPlayMode.PLAY_MODE;
                videoView.pause();
                if (TorlevoScreenUtils.isLandscape(getContext())) {  //横屏
                    playStatusLand.setSelected(true);
                } else {
                    playStatusPort.setSelected(true);
                }
            } else {
                playMode = AppConstant.TorlevoPlayMode.PAUSE_MODE;
                videoView.start();
                playStatusPort.setSelected(false);
                playStatusLand.setSelected(false);
            }
        }
        scheduleHide(HIDE_DELAY_MS);
    }


    /**
     * 释放拖动预览相关资源
     */
    @Override
    public void release() {
        // Clears previews and the cache like destroy() but keeps the handler and worker thread, so
        // the controller can be used again.
        dismissPopupsAndResetBars();
        resetPlayback();
        cancelPreviewTask();
        cachedPreviewBitmap = null;
    }

    /**
     * A null list clears the explicit markers, so keyframe markers take over again. Visibility is
     * computed for the current duration, which is 0 without a player, leaving only markers at 0
     * ms.
     */
    public void setChapterMarkers(List<ChapterMarker> markers) {
        dismissPopupsAndResetBars();
        resetPlayback();
        chapterMarkers.clear();
        if (markers != null) {
            chapterMarkers.addAll(markers);
        }
        refreshVisibleMarkers(videoView == null ? 0L : videoView.getDuration());
    }

    public void setControllerShowListener(ControllerShowListener controllerShowListener) {
        this.controllerShowListener = controllerShowListener;
    }

    private TorlevoPlayerView.OnDoubleClickDoubleInterceptListener doubleClickInterceptListener;

    public void setDoubleClickDoubleInterceptListener(TorlevoPlayerView.OnDoubleClickDoubleInterceptListener doubleClickInterceptListener) {
        this.doubleClickInterceptListener = doubleClickInterceptListener;
    }

    /**
     * Only stores the player; labels, markers and the preview cache are refreshed by setupVideo.
     */
    @Override
    public void setMediaPlayer(ITorlevoVideoView view) {
        // Throws ClassCastException for any ITorlevoVideoView that is not a TorlevoVideoView.
        videoView = (TorlevoVideoView) view;
    }

    /**
     * A null listener is ignored; otherwise the bit-rate label is refreshed from the stored rate.
     */
    public void setOnBitRateClickListenerEnable(OnBitRateClickListener bitRateClickListenerEnable) {
        if (bitRateClickListenerEnable == null) {
            return;
        }
        this.bitRateClickListener = bitRateClickListenerEnable;
        bitRateText.setText(bitRate.getName());
    }

    private OnChangeScreenDirection changeScreenDirectionListener;

    public void setOnChangeScreenDirection(OnChangeScreenDirection direction) {
        this.changeScreenDirectionListener = direction;
    }

    private OnLockScreenListener lockScreenListener;

    public void setOnLockScreenListener(OnLockScreenListener listener) {
        this.lockScreenListener = listener;
    }

    public void setOnPlayBgClickListener(OnPlayBgClickListener playBgClickListener) {
        this.playBgClickListener = playBgClickListener;
    }

    public void setOnPlayStateClickListener(OnPlayStateClickListener playStateClickListener) {
        this.playStateClickListener = playStateClickListener;
    }

    public void setOnPreviousNextClickListener(OnPreviousNextClickListener previousNextClickListener) {
        this.previousNextClickListener = previousNextClickListener;
    }

    public void setOnQuick15ClickListener(OnQuick15ClickListener quick15ClickListener) {
        this.quick15ClickListener = quick15ClickListener;
    }

    public void setOnSeekListener(OnSeekListener seekListener) {
        this.seekListener = seekListener;
    }

    public void setOnSeekingStateChangeListener(OnSeekingStateChangeListener listener) {
        this.seekingStateChangeListener = listener;
    }

    public void setOnSlow15ClickListener(OnSlow15ClickListener slow15ClickListener) {
        this.slow15ClickListener = slow15ClickListener;
    }

    public void setOnSpeedSelectClickListener(OnSpeedSelectClickListener speedSelectClickListener) {
        this.speedSelectClickListener = speedSelectClickListener;
    }


    /**
     * Both speed labels are kept in step; getSpeedTxt reads the landscape one.
     */
    public void setSpeedTxt(String speedName) {
        speedLand.setText(speedName);
        speedPort.setText(speedName);
    }


    /**
     * 控制条显示和隐藏
     */
    @Override
    public void setVisibility(int visibility) {
        // Every visibility change, from show, hide or outside code, is also reported through
        // notifyVisibility.
        super.setVisibility(visibility);
        notifyVisibility(visibility);
    }

    /**
     * Any seek session is ended first, and a negative timeout disables auto-hide. When locked, the
     * controller becomes visible with only the lock button and the landscape bar hidden, and
     * progress ticks are not restarted. When unlocked, the tick chain restarts at once and focus
     * is requested on the first show.
     */
    @Override
    public void show(int timeout) {
        endSeek();
        if (timeout < 0) {
            autoHideFlag = true;
        } else {
            autoHideFlag = false;
        }
        if (screenLockButton.isSelected()) {//如果是锁屏状态
            this.setVisibility(VISIBLE);
            showScreenLock();
            controlBarLand.setVisibility(GONE);
            // 切换触发事件状态
            showing = true;
        } else {
            controlBarLand.setVisibility(VISIBLE);
            // Removing before sending keeps a single MSG_PROGRESS chain alive instead of stacking
            // one per show.
            handler.removeMessages(MSG_PROGRESS);
            handler.sendEmptyMessage(MSG_PROGRESS);
            if (!showing) {
                requestFocus();
                // 切换触发事件状态
                showing = !showing;
                setVisibility(VISIBLE);
            }
        }

        // The lock button is never left visible in portrait.
        if (TorlevoScreenUtils.isPortrait(getContext())) {
            setScreenLockVisible(false);
        }
        scheduleHide(timeout);
    }

    @Override
    public void show() {
        show(HIDE_DELAY_MS);
    }

    /**
     * Does nothing; anchoring goes through attachAnchor or attachAnchorAndParent.
     */
    @Override
    public void setAnchorView(View anchorView) {
    }

}
