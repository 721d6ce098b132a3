/*
 * Plays course videos section by section. The presenter supplies chapters, video info and section
 * lists; this screen plays the current section, restores and saves playback progress, and moves
 * between sections. A section switch is a two-step handshake. canPlaySection claims the shared
 * switch gate, records the pending section and pauses playback. Then showCourseDetail applies the
 * new video, or onSectionSelected drops the switch, and both release the gate through
 * resetPendingSwitch. Progress snapshots are built only while the gate is idle, and each newly
 * applied video gets a reset high-water mark and a fresh session id.
 */
package com.melrevex.fxvip.ui.course.activity.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.melrevex.common.base.BaseFragmentAdapter;
import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.common.commonwidget.basepopup.BasePopupWindow;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.analytics.AnalyticsProperties;
import com.melrevex.fxvip.analytics.AppAnalytics;
import com.melrevex.fxvip.analytics.PageStaySession;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.AllowCommentBean;
import com.melrevex.fxvip.bean.CourseStepBean;
import com.melrevex.fxvip.bean.ParamsInfoBean;
import com.melrevex.fxvip.bean.VideoInfoBean;
import com.melrevex.fxvip.environment.DevEnvironmentConfig;
import com.melrevex.fxvip.player.audio.AudioServiceConnector;
import com.melrevex.fxvip.player.progress.CoursePlaybackProgressPolicy;
import com.melrevex.fxvip.player.progress.CoursePlaybackSwitchGate;
import com.melrevex.fxvip.player.progress.PlaybackPositionHighWaterMark;
import com.melrevex.fxvip.player.progress.PlaybackProgressSnapshotBean;
import com.melrevex.fxvip.player.progress.PlaybackProgressTriggerReason;
import com.melrevex.fxvip.player.progress.PlaybackProgressV2Store;
import com.melrevex.fxvip.ui.course.activity.player.widget.AskQuestionView;
import com.melrevex.fxvip.ui.course.activity.player.widget.CourseHasExerciseLandView;
import com.melrevex.fxvip.ui.course.activity.player.widget.CourseHasExercisePortView;
import com.melrevex.fxvip.ui.course.activity.player.widget.LandToolbar;
import com.melrevex.fxvip.ui.course.activity.player.widget.PlayerToolbarListener;
import com.melrevex.fxvip.ui.course.activity.player.widget.PortToolbar;
import com.melrevex.fxvip.ui.course.fragment.CommentFragment;
import com.melrevex.fxvip.ui.course.fragment.OutlineNewFragment;
import com.melrevex.fxvip.ui.course.model.CourseSectionListModel;
import com.melrevex.fxvip.ui.exercise.activity.StepTestActivity;
import com.melrevex.fxvip.ui.exercise.activity.TestReportActivity;
import com.melrevex.fxvip.utils.DataTreatingUtil;
import com.melrevex.fxvip.utils.VideoPositionUploadUtil;
import com.melrevex.fxvip.widget.aliplayer.NetWatchdog;
import com.melrevex.fxvip.widget.dialog.CommonDialog;
import com.melrevex.fxvip.widget.dialog.ModifySectionPopup;
import com.melrevex.fxvip.widget.dialog.NoPublishPopup;
import com.melrevex.fxvip.widget.dialog.QuizOkPopup;
import com.melrevex.fxvip.widget.newplayer.PlayerConfig;
import com.melrevex.fxvip.widget.newplayer.TorlevoPlayerMediaControllerNew;
import com.melrevex.fxvip.widget.newplayer.TorlevoPlayerView;
import com.melrevex.fxvip.widget.newplayer.ScreenDirection;
import com.melrevex.fxvip.widget.newplayer.marker.ChapterMarker;
import com.melrevex.fxvip.widget.newplayer.marker.ChapterMarkerProvider;
import com.melrevex.fxvip.widget.newplayer.marker.EmptyChapterMarkerProvider;
import com.melrevex.fxvip.widget.newplayer.marker.InjectedChapterMarkerProvider;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoErrorMessageUtils;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CoursePlayerActivity extends TorlevoPlayerActivity<CoursePlayerPresenter, CourseSectionListModel>
        implements View.OnClickListener, CoursePlayerContract.View, PlayerToolbarListener {

    /**
     * Static hand-off fields. readPlayerConfig copies them into playerConfig when they are
     * non-null, and onDestroy sets both back to null.
     */
    public static List<CourseStepBean.ChaptersBean> chapterList;
    public static ParamsInfoBean paramsInfo;
    private PortToolbar portToolbar;
    private LandToolbar landToolbar;

    private CourseHasExerciseLandView landExerciseView;
    private CourseHasExercisePortView portExerciseView;

    /**
     * Tracks the current position and the furthest position reached for the loaded video. It is
     * reset to the video's stored time when a video is applied, and reset to 0 when the network
     * changes.
     */
    private final PlaybackPositionHighWaterMark positionHighWaterMark = new PlaybackPositionHighWaterMark(0L);

    /**
     * Tab titles, in the same order as tabFragments: the outline page first, then the comment
     * page.
     */
    String[] tabTitles = {"播放列表", "互动讨论区"};
    List<Fragment> tabFragments = new ArrayList<>();
    private OutlineNewFragment outlineFragment;
    List<CourseStepBean.ChaptersBean> chapters;
    private CountDownTimer autoPlayTimer;
    private CountDownTimer progressSaveTimer;
    private CommentFragment commentFragment;
    /**
     * Raised on every chapter-marker refresh and once more in onDestroy. Marker results tagged
     * with an older value are dropped, so callbacks for a previous video, or for a destroyed
     * screen, change nothing.
     */
    private int requestVersion;
    private ChapterMarkerProvider chapterMarkerProvider;
    /**
     * Replaced whenever a new video is applied or the network changes, and sent with every
     * progress snapshot.
     */
    private String sessionId = UUID.randomUUID().toString();
    /**
     * The user id read when the config is read. While it is empty, no snapshot is built, and saved
     * progress is read back only while it still equals the stored user id.
     */
    private String progressKey;
    /**
     * Shared with the presenter in initData. While it is not idle, buildProgressSnapshot returns
     * null and showVideoInfo ignores incoming video info.
     */
    private final CoursePlaybackSwitchGate switchGate = new CoursePlaybackSwitchGate();
    private CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean pendingSection;
    private ParamsInfoBean pendingParams;
    /**
     * Holds the request id of the claimed switch, not a playback position. -1 means no switch is
     * pending.
     */
    private long pendingSwitchPosition = -1L;
    private boolean wasPlayingBeforeSwitch;
    private AskQuestionView askQuestionView;
    /**
     * Makes saveExitProgress run at most once per screen.
     */
    private boolean exitProgressSaved = false;
    /**
     * Popups currently on screen. Each one removes itself in its dismiss listener, and
     * shouldFinish dismisses all of them before the screen may close.
     */
    private final ArrayList<BasePopupWindow> popupWindows = new ArrayList<>();

    /**
     * Every duration the session reports goes to reportSingleDuration together with the current
     * page properties. The session is added as a lifecycle observer in readPlayerConfig.
     */
    private final PageStaySession<Map<String, Object>> pageStaySession = new PageStaySession<>(0L,
            (properties, duration) -> reportSingleDuration(properties, duration));

    private void applyChapterMarkers(int version, String videoId, List<ChapterMarker> markers) {
        // Keeps a result only if it is from the latest request and for the video still loaded. For
        // example, if markers for video A arrive after a refresh for video B raised the version
        // from 3 to 4, their version 3 does not match 4 and they are discarded.
        if (version != requestVersion || playerConfig.videoInfo == null || !TextUtils.equals(videoId, playerConfig.videoInfo.getVideo_id())) {
            return;
        }
        playerView.setChapterMarkers(markers);
    }

    private void postChapterMarkers(int version, String videoId, List<ChapterMarker> markers) {
        // The provider may call back from any thread, so the view update and its staleness check
        // run on the UI thread.
        runOnUiThread(() -> applyChapterMarkers(version, videoId, markers));
    }

    private void refreshChapterMarkers(String videoId) {
        // The version is taken before loading so that the callback carries the number of its own
        // request.
        int version = ++requestVersion;
        if (chapterMarkerProvider == null) {
            // The provider is built once, on the first refresh, from the chapter markers in the
            // config at that moment. Later refreshes reuse it.
            chapterMarkerProvider = playerConfig.chapterMarkers != null && !playerConfig.chapterMarkers.isEmpty()
                    ? new InjectedChapterMarkerProvider(videoId, playerConfig.chapterMarkers)
                    : new EmptyChapterMarkerProvider();
        }
        chapterMarkerProvider.loadMarkers(videoId, markers -> postChapterMarkers(version, videoId, markers));
    }

    private static void reportSingleDuration(Map<String, Object> properties, long duration) {
        // A duration of zero or less is not reported.
        if (duration < 1) return;
        // Adds single_duration as a string to a new map, so the map passed in is left unchanged.
        Map<String, Object> props = new LinkedHashMap<>(properties);
        props.put("single_duration", Long.toString(duration));
        AppAnalytics.trackCourseAudition(props);
    }

    /**
     * 播放事件中传入的课件
     */
    private void handleCourseSection(Object data) {
        // Payload of eventPopupSection. A payload of any other type throws ClassCastException
        // here.
        CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean sectionsBean = (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) data;
        playSection(sectionsBean);
    }

    /**
     * 选择播放章节
     */
    private void playSection(CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean sectionsBean) {
        // Cancels any auto-play countdown before asking the presenter for the section.
        showCourseButton(false, false, null, false);
        // The presenter receives the result of copy() on the current params, not the params object
        // itself.
        presenter.playSectionItem(sectionsBean, playerConfig.paramsInfo.copy());
    }

    private void dismissQuizPopup(Object data) {
        ((QuizOkPopup) data).dismiss();
        // Closing the quiz confirmation popup resumes playback.
        startPlayback();
    }

    private void showOutlineFragment() {
        if (playerConfig.paramsInfo != null) {
            // The outline is added only when the params point at a section with a non-empty uuid.
            // Otherwise outlineFragment is not set here, and showOutline then skips the title
            // update.
            if (playerConfig.paramsInfo.getCourseSectionsBean() != null && !TextUtils.isEmpty(playerConfig.paramsInfo.getCourseSectionsBean().getUuid())) {
                outlineFragment = OutlineNewFragment.newInstanceWithType(playerConfig.paramsInfo, chapters, playerConfig.getCurrentSection(), OutlineNewFragment.OutlineType.Play);
                // commitAllowingStateLoss lets the add go through even after the activity state
                // has been saved.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fl_content, outlineFragment)
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * 更新当前课件选中
     */
    @Override
    public void onSectionLocked(CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean sectionsBean) {
        // Until an outline fragment exists, neither the selection nor the title is updated.
        if (outlineFragment != null) {
            outlineFragment.selectSection(sectionsBean);
            updateTitleText();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter is attached only after the base setup, and then gets the same gate this
        // screen checks.
        presenter.attach(this, model);
        presenter.setSwitchGate(switchGate);
    }

    /**
     * Picks a title in this order: the section name in auto-play mode when a section is current,
     * then a non-empty token, then the video name. If none of these applies, it returns an empty
     * string.
     */
    private String resolveTitle() {
        if (playerConfig.autoPlay && playerConfig.getCurrentSection() != null) {
            return playerConfig.getCurrentSection().getName();
        }
        if (!TextUtils.isEmpty(playerConfig.token)) {
            return playerConfig.token;
        }
        return playerConfig.videoInfo != null ? playerConfig.videoInfo.getVideo_name() : "";
    }

    private PlaybackProgressSnapshotBean buildProgressSnapshot(long position, boolean completed) {
        // Returns null during a switch, without a progress key, or when the video, params or
        // current section is missing. In those cases the high-water mark is left untouched.
        if (!switchGate.isIdle() || TextUtils.isEmpty(progressKey) || playerConfig == null
                || playerConfig.videoInfo == null || playerConfig.paramsInfo == null || playerConfig.getCurrentSection() == null) {
            return null;
        }
        // Completion marks the given position as the end. Any other position is passed to the
        // mark's update.
        if (completed) {
            positionHighWaterMark.markCompleted(position);
        } else {
            positionHighWaterMark.update(position);
        }
        // The snapshot combines the mark's current position and its highest position with the
        // course, subject, section and session ids. The timer tick and seek-complete callers
        // discard it, so for them only the mark advances.
        return VideoPositionUploadUtil.buildSnapshot(progressKey,
                1,
                playerConfig.videoInfo.getVideo_id(),
                "",
                positionHighWaterMark.getPosition(),
                positionHighWaterMark.getHighWaterMark(),
                playerConfig.paramsInfo.getCourseId(),
                playerConfig.paramsInfo.getSubjectId(),
                playerConfig.getCurrentSection().getUuid(),
                positionHighWaterMark.isCompleted(),
                sessionId);
    }

    private boolean shouldRetryPlay(int code) {
        // Retries only when a video is loaded and canRetry accepts the error code.
        return playerConfig.videoInfo != null && TorlevoErrorMessageUtils.canRetry(code);
    }

    @Override
    protected void onControllerVisibility(int visibility) {
        // The ask-question button shows only in quiz mode while the controller is visible (0 is
        // View.VISIBLE).
        toggleAskQuestion(playerConfig.isQuizMode() && visibility == 0);
    }

    private boolean isExerciseEnabled() {
        // True only when both the preview and locked flags are set. trackPageStay uses it to
        // decide whether to track the page.
        return playerConfig != null && playerConfig.isPreview && playerConfig.isLocked;
    }

    /**
     * Sets the section name as the title. In watermark mode it overwrites that with a label built
     * from the section's order_idx.
     */
    private void updateTitleText() {
        if (playerConfig.getCurrentSection() != null && titleView != null) {
            titleView.setText(playerConfig.getCurrentSection().getName());
            if (getPlayerConfig().isWatermark) {
                String order_idx = String.format("第%s题", playerConfig.getCurrentSection().getOrder_idx());
                titleView.setText(order_idx);
            }
        }
    }

    private void toggleAskQuestion(boolean visible) {
        if (visible) {
            // Created lazily, once, on parentLayout. Later calls only switch the button's
            // visibility.
            if (askQuestionView == null) {
                askQuestionView = new AskQuestionView(parentLayout);
                askQuestionView.setListener(new AskQuestionView.AskViewListener() {
                    @Override
                    public void onQuizToggled(boolean visible) {
                        // Opening the quiz hands a screenshot of the player to the form and pauses
                        // playback. Closing the quiz resumes playback.
                        if (visible) {
                            if (playerView != null) {
                                askQuestionView.setSnapshot(playerView.captureScreenshot());
                                playerView.pausePlayback();
                            }
                        } else {
                            startPlayback();
                        }
                    }

                    @Override
                    public void onQuizSubmitted(String number, String text) {
                        // Saves the current position as start progress before the comment is sent.
                        playerConfig.startProgress = playerView.getCurrentPosition();
                        presenter.submitComment(number, text);
                    }
                });
            }
            askQuestionView.setQuizButtonVisibility(View.VISIBLE);
        } else if (askQuestionView != null) {
            askQuestionView.setQuizButtonVisibility(View.GONE);
        }
    }

    private void updateExerciseViews(boolean visible, boolean animate) {
        // Both exercise views are created lazily. Only the one matching the current direction can
        // be shown, which is why a rotation calls this again.
        if (landExerciseView == null) {
            landExerciseView = new CourseHasExerciseLandView(parentLayout, this);
        }
        landExerciseView.updateVisibility(visible && playerConfig.direction == ScreenDirection.LAND_SCAPE, animate);
        if (portExerciseView == null) {
            portExerciseView = new CourseHasExercisePortView(parentLayout, this);
        }
        portExerciseView.updateVisibility(visible && playerConfig.direction == ScreenDirection.PORTRAIT, animate);
    }

    public static void start(Activity activity, PlayerConfig config) {
        // The config travels under the extra key extraPlayerConfig, and audio playback through the
        // connector is stopped before the screen opens.
        Intent intent=new Intent(activity, CoursePlayerActivity.class);
        intent.putExtra("extraPlayerConfig", config);
        AudioServiceConnector.INSTANCE.stopPlayback();
        activity.startActivity(intent);
    }

    private void updateToolbarTitle() {
        String title = playerConfig.getTitle();
        portToolbar.setTitle(title);
        landToolbar.setTitle(title);
    }

    private void applyVideo(VideoInfoBean videoInfo) {
        // Null video info is ignored and nothing on screen changes.
        if (videoInfo == null) {
            return;
        }
        // These UI refreshes run before videoInfo is replaced below, so they still see the
        // previous video info.
        presenter.reloadWithPaper();
        onSectionLocked(playerConfig.paramsInfo.getCourseSectionsBean());
        updateToolbarTitle();
        updateExerciseViews(false, false);
        playerConfig.videoInfo = videoInfo;
        playerConfig.paramsInfo.setPaperId(videoInfo.getPaper_uuid());
        // Resuming starts from the stored time of the video. The mark and session are reset so
        // that snapshots belong to this video.
        playerConfig.startProgress = playerConfig.videoInfo.getTime();
        positionHighWaterMark.reset(playerConfig.startProgress);
        sessionId = UUID.randomUUID().toString();
        if (playerConfig.getCurrentSection() != null) {
            CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean cur = playerConfig.getCurrentSection();
            // Names the video after the section, and rebuilds the chapter and section beans from
            // the params so saveCourseStep gets their uuids and names.
            playerConfig.videoInfo.setVideo_name(cur.getName());
            ParamsInfoBean params = playerConfig.paramsInfo;
            CourseStepBean.ChaptersBean chaptersBean = new CourseStepBean.ChaptersBean();
            chaptersBean.setUuid(params.getChapterId());
            chaptersBean.setName(params.getChapterName());
            CourseStepBean.ChaptersBean.SectionsBean sectionsBean = new CourseStepBean.ChaptersBean.SectionsBean();
            sectionsBean.setUuid(params.getSectionId());
            sectionsBean.setName(params.getSectionName());
            cur.setChaptersBean(chaptersBean);
            cur.setSectionsBean(sectionsBean);
            DataTreatingUtil.saveCourseStep(this, cur.getChaptersBean().getUuid(), cur.getSectionsBean().getUuid(), cur.getUuid(),
                    cur.getName(), false, playerConfig.paramsInfo, 2, 0, null, null, false, false);
        }
        // Page-stay tracking switches to the new video before playback starts. onFinish2 then
        // refreshes the wrong-question buttons.
        trackPageStay();
        playVideo();
        onFinish2();
    }

    @Override
    public void showCourseButton(boolean show, boolean isNext, TextView tvNext, boolean autoPlay) {
        // When show is false, the countdown is cancelled and tvNext is hidden. When show is true
        // but autoPlay is false, nothing happens.
        if (!show) {
            if (autoPlayTimer != null) {
                autoPlayTimer.cancel();
                autoPlayTimer = null;
            }
            if (tvNext != null) {
                tvNext.setVisibility(View.GONE);
            }
        } else if (autoPlay) {
            // A 4-second countdown that ticks every second. When it finishes, it advances exactly
            // as the next button does.
            autoPlayTimer = new CountDownTimer(4000, 1000) {
                @SuppressLint("SetTextI18n")
                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks that arrive after the player view is gone are ignored.
                    if (playerView == null) {
                        return;
                    }
                    // For example, 3980 ms left gives 3, shown with "节" when isNext is true and
                    // "章" otherwise. A tick that rounds down to 0 leaves the label as it was.
                    long second = millisUntilFinished / 1000;
                    if (second != 0 && tvNext != null) {
                        tvNext.setVisibility(View.VISIBLE);
                        tvNext.setText(second + "秒后自动播放下一" + (isNext ? "节" : "章"));
                    }
                }

                @Override
                public void onFinish() {
                    // Hides the exercise views, then moves on through onPlayComplete, which also
                    // dismisses the section popups.
                    updateExerciseViews(false, false);
                    onPlayComplete();
                }
            }.start();
        }


    }

    @Override
    public void onPlayerPrepared() {
        super.onPlayerPrepared();
        onPlayStart();
        playerView.setOpenMarquee(playerConfig.hasParamsInfo());
        toggleAskQuestion(playerConfig.isQuizMode());
        // 恢复上次的播放进度
        if (!presenter.paperPending) {
            TorlevoPlayerView start = playerView;
            int startTime = getPlayerConfig().startProgress;
            // Locally saved progress is consulted only when the video, params and section exist
            // and the stored user still matches progressKey.
            if (CoursePlaybackProgressPolicy.allConditionsMet(playerConfig.videoInfo != null,
                    playerConfig.paramsInfo != null,
                    playerConfig.getCurrentSection() != null,
                    isProgressKeyCurrent())) {
                PlaybackProgressSnapshotBean savedProgress = VideoPositionUploadUtil.buildSnapshotWithKey(progressKey,
                        1, playerConfig.videoInfo.getVideo_id(), "", playerConfig.paramsInfo.getCourseId()
                        , playerConfig.paramsInfo.getSubjectId(), playerConfig.getCurrentSection().getUuid(), sessionId);
                // The later position wins. For example, a start of 60000 and a saved time of 90000
                // give 90000.
                if (savedProgress != null && (savedProgress.time != null && savedProgress.time > startTime)) {
                    startTime = savedProgress.time.intValue();
                }
            }
            // Seeks only if at least 5000 remain before the end. For example, a duration of 600000
            // and a start of 597000 leave 3000, so no seek happens and paperPending stays false.
            if (playerConfig.videoInfo.getDuration() - startTime >= 5000) {
                playerConfig.startProgress = startTime;
                start.seekToPosition(startTime);//断点播放
                presenter.paperPending = true;
            }
        }

        // When both conditions hold, the timer is started twice. startProgressTimer cancels the
        // first one, so only one timer keeps running.
        if (getPlayerConfig().getCurrentSection() != null) {
            startProgressTimer(playerView.getDuration());
        }
        if (presenter.isSwitching) {
            startProgressTimer(playerView.getDuration());
        }
    }

    private void startProgressTimer(long duration) {
        // Only one save timer may exist, so any earlier timer is cancelled first.
        cancelProgressTimer();
        // Videos shorter than 10 seconds get no periodic progress tracking.
        if (duration < 10 * 1000) {
            return;
        }
        // Ticks every 10 seconds for as long as the video's duration, measured as real time from
        // the start.
        progressSaveTimer = new CountDownTimer(duration, 10 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                TorlevoPlayerView player = playerView;
                if (player == null) {
                    //关闭视频后，该onTick方法依然执行
                    return;
                }
                // Acts only while playing and past position 0. With a current section it advances
                // the high-water mark. Without one it keeps the position in startProgress.
                if (player.isPlayingNow() && playerView.getCurrentPosition() != 0) {
                    int progress = playerView.getCurrentPosition();
                    if (playerConfig.getCurrentSection() != null) {
                        buildProgressSnapshot(progress, false);
                    } else {
                        playerConfig.startProgress = progress;
                    }
                }
            }

            @Override
            public void onFinish() {
            }
        };
        progressSaveTimer.start();
    }

    private void cancelProgressTimer() {
        if (progressSaveTimer != null) {
            progressSaveTimer.cancel();
            progressSaveTimer = null;
        }
    }

    private void saveExitProgress() {
        // Runs once at most, and only while the config and player view still exist.
        if (exitProgressSaved || playerConfig == null || playerView == null) {
            return;
        }
        exitProgressSaved = true;
        // startProgress is updated even when no section is current.
        playerConfig.startProgress = playerView.getCurrentPosition();
        if (playerConfig.getCurrentSection() == null) {
            return;
        }
        PlaybackProgressSnapshotBean snapshot =
                buildProgressSnapshot(playerConfig.startProgress, false);
        // The same snapshot, which may be null, goes to the presenter twice: once tagged EXIT and
        // once untagged.
        presenter.saveProgressWithReason(snapshot, PlaybackProgressTriggerReason.EXIT);
        presenter.saveProgressSnapshot(snapshot);
    }

    public void showCommentDisabled() {
        // Layout without comments: one content area holding the outline fragment, with the tabs
        // and pager hidden.
        contentLayout.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        showOutline();
    }

    @Override
    public void showSectionList(List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> list) {
        // The section picker button shows only in auto-play mode with a non-empty section list.
        landToolbar.setSectionVisible(playerConfig.autoPlay && list != null && !list.isEmpty());
        portToolbar.setSectionVisible(playerConfig.autoPlay && list != null && !list.isEmpty());
    }

    @Override
    public void showTipView(TextView tipView) {
        // Cancels the auto-play countdown and hides tipView before opening the exercise.
        showCourseButton(false, false, tipView, false);
        CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean cur = playerConfig.getCurrentSection();
        if (cur != null) {
            // Sets the exercise type from a string resource. With no answer id a new test opens;
            // otherwise the existing report opens.
            playerConfig.paramsInfo.setExam_paper_type(getResources().getString(R.string.class_exercise1));
            if (TextUtils.isEmpty(cur.getAnswer_id())) {
                StepTestActivity.start(this, playerConfig.paramsInfo);
            } else {
                TestReportActivity.startWithType(this, cur.getAnswer_id(), playerConfig.paramsInfo, 1);
            }
            // A landscape-only config, or a multi-direction config that is currently in landscape,
            // then presses back. The two length checks exclude each other, so back is pressed at
            // most once.
            if (playerConfig.allowedDirections.length == 1 && playerConfig.allowedDirections[0] == ScreenDirection.LAND_SCAPE) {
                onBackPressed();
            }
            if (playerConfig.allowedDirections.length > 1 && playerConfig.direction == ScreenDirection.LAND_SCAPE) {
                onBackPressed();
            }
        }
    }

    /**
     * Saves the outgoing position tagged SECTION_SWITCH. canPlaySection calls it before the gate
     * is claimed.
     */
    public void hideLoading() {
        PlaybackProgressSnapshotBean snapshot =
                buildProgressSnapshot(playerView.getCurrentPosition(), false);
        presenter.saveProgressWithReason(snapshot, PlaybackProgressTriggerReason.SECTION_SWITCH);
        presenter.saveProgressSnapshot(snapshot);
    }

    @Override
    protected void addToolbarViews() {
        super.addToolbarViews();
        // The base class calls this again on every rotation; the toolbars are made once.
        if (portToolbar == null) {
            portToolbar = new PortToolbar(this, this);
            landToolbar = new LandToolbar(this, this);
        }
        // For directions other than these two, both toolbars keep their current visibility.
        if (playerConfig.direction == ScreenDirection.LAND_SCAPE) {//横屏
            portToolbar.setToolbarVisible(false);
            landToolbar.setToolbarVisible(true);
        } else if (playerConfig.direction == ScreenDirection.PORTRAIT) {//竖屏
            portToolbar.setToolbarVisible(true);
            landToolbar.setToolbarVisible(false);
        }
    }

    @Override
    public void showBitRateList(List<PolyvBitRate> bitRates) {
        // Stores the bitrates and enables the controller only when there is at least one.
        playerConfig.bitRates = bitRates;
        if (playerView != null) {
            playerView.setControllerEnabled(bitRates != null && !bitRates.isEmpty());
        }
    }

    @Override
    public void onSectionSelected(CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean section) {
        // Ends a switch that brought no new video. Calls for any section other than the pending
        // one are ignored.
        if (!isPendingSection(section)) {
            return;
        }
        // Read before the reset clears it, so playback resumes only if it was running when the
        // switch was claimed.
        boolean wasPlaying = wasPlayingBeforeSwitch;
        resetPendingSwitch();
        if (wasPlaying) {
            startPlayback();
        }
    }

    private void resetPendingSwitch() {
        // The id is kept before the fields are cleared, so the gate is released with the id that
        // claimed it.
        long requestId = pendingSwitchPosition;
        pendingSection = null;
        pendingParams = null;
        pendingSwitchPosition = -1L;
        wasPlayingBeforeSwitch = false;
        switchGate.release(requestId);
    }

    private void dismissModifyPopups() {
        for (BasePopupWindow item : popupWindows) {
            // Only section-picker popups are dismissed. Each dismissed popup takes itself out of
            // the list through its dismiss listener.
            if (item instanceof ModifySectionPopup) {
                item.dismiss();
            }
        }
    }

    private boolean isPendingSection(
            CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean section) {
        // Matches by uuid, and two null uuids also count as equal.
        return pendingSection != null && section != null
                && TextUtils.equals(pendingSection.getUuid(), section.getUuid());
    }

    @Override
    protected void registerEventListeners() {
        super.registerEventListeners();
        // Routes eventPopupSection payloads to handleCourseSection.
        rxManager.subscribeEvent(AppConstant.eventPopupSection, this::handleCourseSection);
    }

    @Override
    public void showAllowComment(AllowCommentBean allowComment) {
        // The comment tabs appear only when direct_school is empty, allowComment is non-null and
        // allows comments, and the screen is in portrait. Every other case gets the single outline
        // view.
        if (TextUtils.isEmpty(playerConfig.paramsInfo.getDirect_school())) {
            if (allowComment != null) {
                if (playerConfig.direction == ScreenDirection.LAND_SCAPE) {
                    showCommentDisabled();
                } else {
                    if (allowComment.isAllow_comment()) {
                        contentLayout.setVisibility(View.GONE);
                        tabLayout.setVisibility(View.VISIBLE);
                        viewPager.setVisibility(View.VISIBLE);
                        // setupTabs appends to tabFragments each time it is called.
                        setupTabs();
                    } else {
                        showCommentDisabled();
                    }
                }
            } else {
                showCommentDisabled();
            }
        } else {
            showCommentDisabled();
        }
    }

    private void onPlaybackCompleted() {
        // With a current section, completion marks the high-water mark at the duration, shows the
        // exercise views with animation and saves tagged COMPLETION. Without one, the views are
        // hidden.
        if (playerConfig.getCurrentSection() != null) {
            PlaybackProgressSnapshotBean snapshot =
                    buildProgressSnapshot(playerView.getDuration(), true);
            updateExerciseViews(true, true);
            presenter.saveProgressWithReason(snapshot, PlaybackProgressTriggerReason.COMPLETION);
        } else {
            updateExerciseViews(false, false);
        }
    }

    @Override
    public void onSectionClick() {
        // No popup opens when the presenter has no sections.
        if (presenter.sectionList == null || presenter.sectionList.size() == 0) {
            return;
        }
        // The last argument is true only when more than one direction is allowed and either
        // selections is non-empty or the config is live.
        BasePopupWindow popup = new ModifySectionPopup(this,
                playerConfig.getCurrentSection(), presenter.sectionList, playerConfig.paramsInfo.getSectionName(),
                playerConfig.allowedDirections.length > 1 && (!playerConfig.selections.isEmpty() || playerConfig.isLive));
        // A non-focusable PopupWindow does not take key events, so back presses reach the
        // activity, where shouldFinish closes the popup.
        popup.getPopupWindow().setFocusable(false);
        popup.setPopupGravity(Gravity.END);
        popup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindows.remove(popup);
            }
        });
        // Tracked so that shouldFinish and dismissModifyPopups can reach it.
        popupWindows.add(popup);
        popup.showPopupWindow();
    }

    @Override
    public void onCollectionClick() {
        // Requires a video, params and a current section. An uncollected video sends a collect
        // request built from the config.
        if (playerConfig.videoInfo != null && playerConfig.paramsInfo != null && playerConfig.getCurrentSection() != null) {
            if (playerConfig.videoInfo.isIs_collect()) {
                presenter.setPlayerConfig(playerConfig);
            } else {
                presenter.collectCourse(presenter.buildCollectBody(playerConfig));
            }
        }
    }

    protected void playVideo() {
        // The marquee is on whenever params info exists.
        playerView.setOpenMarquee(playerConfig.hasParamsInfo());
        if (playerConfig.videoInfo != null) {
            String vid = playerConfig.videoInfo.getVideo_id();
            // Viewer extra info is set to courseId and subjectId joined by a comma.
            if (PolyvSDKClient.getInstance() != null && playerConfig.paramsInfo != null) {
                PolyvSDKClient.getInstance().getViewerInfo().setViewerExtraInfo2(playerConfig.paramsInfo.courseId + "," + playerConfig.paramsInfo.getSubjectId());
            }
            // Clears the old markers before the new vid is set. The refresh then loads the new
            // video's markers under a new version.
            playerView.setChapterMarkers(null);
            playerView.setVid(vid);
            refreshChapterMarkers(vid);
            playerView.startPlayback();
        }
        // Cleared even when there is no video, so the next prepare applies the resume seek.
        presenter.paperPending = false;
    }

    @Override
    public void showVideoInfo(VideoInfoBean videoInfo) {
        // During a switch, video info from this path is dropped. The switched video arrives
        // through showCourseDetail instead.
        if (switchGate.isIdle()) {
            applyVideo(videoInfo);
        }
    }

    /**
     * 设置Tab title
     */
    public void setTabTitle(int index, String text) {
        // Does nothing when there is no title view at that index or when text is null.
        if (tabLayout.getTitleView(index) != null) {
            TextView title = tabLayout.getTitleView(index);
            if (title != null && text != null) {
                title.setText(text);
            }
        }
    }

    @Override
    public void onLoadFailed() {
        onBackPressed();
    }

    @Override
    public void onSectionChanged(CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean section) {
        // A section without its chapter and section beans cannot be played.
        if (section == null) {
            return;
        }
        CourseStepBean.ChaptersBean chaptersBean = section.getChaptersBean();
        CourseStepBean.ChaptersBean.SectionsBean sectionsBean = section.getSectionsBean();
        CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean resourcesBean = null;
        if (chaptersBean == null || sectionsBean == null) {
            return;
        }

        // Status 0 shows a popup in watermark mode and a toast otherwise. Status 2 shows a
        // different toast. Any other status goes on to play.
        if (playerConfig.isWatermark) {
            if (0 == section.getPublish_status()) {//未发布
                new NoPublishPopup(this).showPopupWindow();
                return;
            }

        } else {
            if (0 == section.getPublish_status()) {//未发布
                ToastUtils.show(getResources().getString(R.string.no_publish));
                return;
            }
        }

        if (2 == section.getPublish_status()) {//待发布
            ToastUtils.show(getResources().getString(R.string.wait_publish));
            return;
        }

        // Only sections whose mold is 1 are played; other molds fall through without any action.
        final int courseSectionType = 1;
        if (courseSectionType == section.getMold()) {
            // 课程章节
            if (section.getVideoResource() != null) {
                resourcesBean = section.getVideoResource();
            }

            for (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean resBean : section.getResources()) {
                if (resBean.getType_id() == 0) {
                    resourcesBean = resBean;
                    break;
                }
            }
            if (resourcesBean != null) {
                // On mobile data, before the prompt has been shown, playback waits for the
                // dialog's confirm. Cancel does nothing.
                if (NetWatchdog.isMobileConnected(this) && !AppConstant.hasShownPrompt) {
                    NetworkStatusCheckStarter.showNetworkCheckDialog(this, new CommonDialog.OnListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            playSection(section);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    });
                } else {
                    playSection(section);
                }

            }
        }
    }

    @Override
    public void showCourseDetail(CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean detail,
                                 ParamsInfoBean params, VideoInfoBean videoInfo,
                                 List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> selections) {
        // Results for anything other than the pending section are discarded. A result without
        // video info ends the switch through onSectionSelected.
        if (!isPendingSection(detail)) {
            return;
        }
        if (videoInfo == null) {
            onSectionSelected(detail);
            return;
        }
        // The new params start from copy() of the params saved when the switch was claimed, with
        // detail set as the current section.
        ParamsInfoBean nextParams = pendingParams.copy();
        nextParams.setCourseSectionsBean(detail);
        playerConfig.setParamsInfo(nextParams);
        playerConfig.syncParams(detail);
        playerConfig.videoInfo = videoInfo;
        // Starts from the video's stored time and resets the mark and session. The gate is
        // released before applyVideo, because showVideoInfo and buildProgressSnapshot only act
        // while it is idle.
        playerConfig.startProgress = playerConfig.videoInfo.getTime();
        presenter.applySectionList(selections);
        positionHighWaterMark.reset(playerConfig.startProgress);
        sessionId = UUID.randomUUID().toString();
        resetPendingSwitch();
        applyVideo(videoInfo);
    }

    @Override
    public boolean canPlaySection(CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean section,
                                  ParamsInfoBean params, long requestId) {
        // Refuses the switch when either argument is null, another switch is pending, or requestId
        // is not the current request.
        if (section == null || params == null || pendingSection != null
                || !switchGate.isCurrent(requestId)) {
            return false;
        }
        // Saves the outgoing video's progress before the claim.
        hideLoading();
        // The claim can still fail. In that case nothing is recorded as pending and playback is
        // not paused.
        if (!switchGate.claim(requestId)) {
            return false;
        }
        pendingSection = section;
        pendingParams = params.copy();
        pendingSwitchPosition = requestId;
        // Remembers whether the video was playing, so that onSectionSelected can resume it.
        wasPlayingBeforeSwitch = playerView != null && playerView.isPlayingNow();
        pausePlayer();
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // Screen capture blocking follows the dev-environment URL-switch flag.
        playerView.setScreenCaptureDisabled(this,
                DevEnvironmentConfig.isUrlSwitchEnabled());
        // The presenter starts loading only after the base views exist.
        presenter.startPlayback();
    }

    @Override
    public void onSeekComplete() {
        // Posts eventReloadMyCourse with an empty payload after each seek.
        rxManager.postEvent(AppConstant.eventReloadMyCourse, "");
    }

    public void showOutline() {
        showOutlineFragment();
        if (outlineFragment != null) {
            updateTitleText();
        }
    }

    @Override
    public void initPlayer(PlayerConfig playerConfig, String watermarkText) {
        // Forwarded only once the comment tab has been created.
        if (commentFragment != null) {
            commentFragment.refreshWithConfig(playerConfig, watermarkText);
        }
    }

    /**
     * 初始化播放列表和讨论区两个Tab
     */
    public void setupTabs() {
        // outlineFragment is reassigned to the tab's instance, so later selection and title
        // updates act on the tab.
        tabFragments.add(outlineFragment = OutlineNewFragment.newInstanceWithType(playerConfig.paramsInfo, chapters, playerConfig.getCurrentSection(), OutlineNewFragment.OutlineType.Play));
        tabFragments.add(commentFragment = CommentFragment.newInstance());
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), tabFragments);
        // The limit equals the page count, so both pages stay alive offscreen.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);

        tabLayout.setViewPager(viewPager, tabTitles);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        viewPager.setCurrentItem(0);

        if (outlineFragment != null) {
            updateTitleText();
        }
    }

    @Override
    @QtDataInstrumented
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a rotation, the shown state moves to the view for the new direction. Both views
        // are created together, so when the landscape view exists the portrait view does too.
        if (landExerciseView != null) {
            updateExerciseViews(landExerciseView.isVisible() || portExerciseView.isVisible(), false);
        }
        // Landscape pans the window for the keyboard and portrait resizes it. Both start with the
        // keyboard hidden.
        if (playerConfig.direction == ScreenDirection.LAND_SCAPE) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    private boolean isProgressKeyCurrent() {
        // Compares the user stored now with the one read at open. An empty key is never current.
        String currentKey = PlaybackProgressV2Store.loadCurrentUserId();
        return !TextUtils.isEmpty(progressKey) && TextUtils.equals(progressKey, currentKey);
    }

    @Override
    public void onPlayStart() {
        // The collection buttons are enabled, with the video's collect state, only when a video is
        // available.
        if (playerConfig.isVideoAvailable()) {
            portToolbar.setCollectionState(true, playerConfig.videoInfo.isIs_collect());
            landToolbar.setCollectionState(true, playerConfig.videoInfo.isIs_collect());
        } else {
            landToolbar.setCollectionState(false, false);
            portToolbar.setCollectionState(false, false);
        }
    }

    @Override
    protected boolean shouldFinish() {
        // The first back press closes every tracked popup and keeps the screen open. Only a back
        // press with no popups reaches the base decision.
        if (!popupWindows.isEmpty()) {
            for (BasePopupWindow item : popupWindows) {
                item.dismiss();
            }
            popupWindows.clear();
            return false;
        }
        return super.shouldFinish();
    }

    @Override
    public void onFinish2() {
        // Wrong-question buttons are enabled only for downloaded configs whose video has a
        // question id.
        if (playerConfig.isDownloaded && playerConfig.videoInfo != null) {
            landToolbar.setWrongQuestionState(!TextUtils.isEmpty(playerConfig.videoInfo.getQuestion_id()), playerConfig.videoInfo.isIs_question_collect());
            portToolbar.setWrongQuestionState(!TextUtils.isEmpty(playerConfig.videoInfo.getQuestion_id()), playerConfig.videoInfo.isIs_question_collect());
        } else {
            landToolbar.setWrongQuestionState(false, false);
            portToolbar.setWrongQuestionState(false, false);
        }
    }

    @Override
    public void showChapters(List<CourseStepBean.ChaptersBean> list) {
        // A non-empty list restores the section named in the params, or else selects the first
        // section, then loads the section list and plays. A null or empty list shows a toast and
        // closes the screen.
        if (list != null && !list.isEmpty()) {
            chapters = list;
            if (playerConfig.paramsInfo.getCourseSectionsBean() != null
                    && !TextUtils.isEmpty(playerConfig.paramsInfo.getCourseSectionsBean().getUuid())) {
                playerConfig.restoreCurrentSection();
            } else {
                playerConfig.selectFirstSection();
            }
            presenter.loadSectionList(playerConfig.paramsInfo.courseId);
            presenter.playCurrent();
        } else {
            ToastUtils.show("获取章节列表失败！");
            finish();
        }
    }

    @Override
    public void hideCommentPanel() {
        askQuestionView.hideQuiz();
        String courseId = playerConfig.paramsInfo != null ? playerConfig.paramsInfo.getCourseId() : "";
        // Tracked per course id, or under an empty key when there are no params. The first
        // submission shows the confirmation popup; later ones resume playback and show a toast.
        if (!SPUtils.getInstance().getBoolean(courseId)) {
            QuizOkPopup popup = new QuizOkPopup(this, this::dismissQuizPopup);
            popup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popupWindows.remove(popup);
                }
            });
            popupWindows.add(popup);
            popup.showPopupWindow();
        } else {
            startPlayback();
            ToastUtils.show(getResources().getString(R.string.has_submit_question)
                    + "。" + getResources().getString(R.string.u_can_see));
        }
        // The flag is stored after either branch, so the popup appears only once per course.
        SPUtils.getInstance().put(courseId, true);
    }

    @Override
    public void onWrongQuestionClick() {
        // Requests the opposite of the current question-collect flag, and only when the video has
        // a question id.
        if (playerConfig.videoInfo == null || TextUtils.isEmpty(playerConfig.videoInfo.getQuestion_id())) {
            return;
        }
        presenter.collectQuestion(playerConfig.videoInfo.getQuestion_id(), !playerConfig.videoInfo.isIs_question_collect(), playerConfig.paramsInfo.courseId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK) {
            // Only successful results with request code 170 are passed to the comment fragment.
            if (requestCode==170) {
                commentFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void readPlayerConfig(Intent intent) {
        super.readPlayerConfig(intent);
        // The user id is captured here. isProgressKeyCurrent later compares it with the stored
        // one.
        progressKey = PlaybackProgressV2Store.loadCurrentUserId();
        // The static hand-off values override what the intent config carried.
        if (chapterList != null) {
            playerConfig.setChapters(chapterList);
        }
        if (paramsInfo != null) {
            playerConfig.setParamsInfo(paramsInfo);
        }
        // Starts the first page-stay period, then ties the session to this activity's lifecycle.
        trackPageStay();
        getLifecycle().addObserver(pageStaySession);
    }

    private void trackPageStay() {
        // When exercise mode is off, the session switches to a null page.
        if (!isExerciseEnabled()) {
            pageStaySession.switchPage(null);
            return;
        }
        // Properties are built from the configured ids and the resolved title. They go along with
        // a list of the configured video id and the loaded video id, which is null when no video
        // is loaded.
        pageStaySession.switchPage(
                AnalyticsProperties.INSTANCE.buildCoursePlayProperties(playerConfig.videoId, playerConfig.ccId, resolveTitle(), 0L),
                Arrays.asList(playerConfig.videoId, playerConfig.videoInfo != null ? playerConfig.videoInfo.getVideo_id() : null));
    }

    @Override
    protected void bindPlayerListeners() {
        super.bindPlayerListeners();
        // The previous button maps to onPlayerRetry, which plays the previous section. The next
        // button advances like completion.
        playerView.setITorlevoOnCompletionListener2(this::onPlaybackCompleted);
        playerView.setITorlevoOnSeekCompleteListener2(this::onSeekCompleted);
        playerView.setRetryPlayListener(this::onRetryPlay);
        playerView.setOnPreviousNextClickListener(new TorlevoPlayerMediaControllerNew.OnPreviousNextClickListener() {
            @Override
            public void onPreviousClick() {
                onPlayerRetry();
            }

            @Override
            public void onNextClick() {
                onPlayComplete();
            }
        });
        playerView.setOnSeekingStateChangeListener(this::onSeekingStateChanged);
    }

    private void onSeekCompleted() {
        // Only while playing. A non-zero position with a current section advances the high-water
        // mark, and the snapshot is discarded.
        if (playerView.isPlayingNow()) {
            playerConfig.startProgress = playerView.getCurrentPosition();
            if (playerConfig.startProgress != 0 && playerConfig.getCurrentSection() != null) {
                buildProgressSnapshot(playerConfig.startProgress, false);
            }
        }
    }

    private void onRetryPlay(int errorCode) {
        // Retryable errors switch the bitrate to automatic first. Every retry clears the error
        // view and reloads the video.
        if (shouldRetryPlay(errorCode)) {
            playerView.selectBitRate(PolyvBitRate.ziDong);
        }
        playerView.resetErrorView();
        playVideo();
    }

    private void onSeekingStateChanged(boolean seeking) {
        if (portToolbar != null) {
            // The portrait toolbar hides only while seeking in portrait.
            boolean hideMap = seeking && playerConfig.direction == ScreenDirection.PORTRAIT;
            portToolbar.setHidden(hideMap);
        }
    }

    /**
     * 上一视频
     */
    @Override
    public void onPlayerRetry() {
        // Plays the previous section through the presenter.
        presenter.playPrevious();
    }

    /**
     * 播放下一个
     */
    @Override
    public void onPlayComplete() {
        // Open section pickers are closed before the presenter advances.
        dismissModifyPopups();
        presenter.playNext();
    }

    @Override
    public void onNetworkChanged() {
        // Cancels auto-play and restarts progress tracking from 0 with a new session before
        // toggling play and pause.
        showCourseButton(false, false, null, false);
        positionHighWaterMark.reset(0L);
        sessionId = UUID.randomUUID().toString();
        playerConfig.startProgress = 0;
        playerView.togglePlayPause();
    }

    @Override
    protected void onDestroy() {
        // Saves exit progress while the player view still exists. The version bump then makes
        // pending marker callbacks stale, and the static hand-off fields are cleared.
        saveExitProgress();
        requestVersion += 1;
        chapterList = null;
        paramsInfo = null;
        cancelProgressTimer();
        showCourseButton(false, false, null, false);
        setResult(RESULT_OK, new Intent());
        super.onDestroy();
    }

    @Override
    void onPlaybackCancelled() {
        // Saves tagged EXIT without setting exitProgressSaved, so onDestroy still saves once more
        // later.
        if (playerConfig.getCurrentSection() == null) {
            return;
        }
        PlaybackProgressSnapshotBean snapshot =
                buildProgressSnapshot(playerView.getCurrentPosition(), false);
        presenter.saveProgressWithReason(snapshot, PlaybackProgressTriggerReason.EXIT);
    }

    @Override
    View createTitleBarView() {
        // The title bar uses the landscape toolbar layout and the control bar uses the portrait
        // one, both inflated into toolbarLayout without being attached.
        return LayoutInflater.from(this).inflate(R.layout.view_course_player_toolbar_land, toolbarLayout, false);
    }

    @Override
    View createControlBarView() {
        return LayoutInflater.from(this).inflate(R.layout.view_course_player_toolbar_port, toolbarLayout, false);
    }

    @Override
    public PlayerConfig getPlayerConfig() {
        return playerConfig;
    }
}
