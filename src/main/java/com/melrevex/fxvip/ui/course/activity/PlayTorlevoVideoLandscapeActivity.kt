/*
 * Plays a course video full-screen in landscape from one of three sources: a server video
 * described by VideoInfoBean and ParamsInfoBean, a direct URL, or a downloaded file found through
 * a FileEntity. When a course section is given, initData requests the section list, and the
 * observers then chain replaceSections, playCurrentSection, the view model's getVideoInfo,
 * applyVideoInfo and loadVideoSource. The player's prepared callback then restores the saved
 * position. Position is saved on seek, completion, back and section change, and it is uploaded
 * through the view model. For downloaded files, a failed upload is kept in an SPUtils
 * offline-progress list, and a later success removes it. The mode flags hasCourseSection and
 * hasFileTask, set in initData, decide which save and upload path each callback takes.
 */
package com.melrevex.fxvip.ui.course.activity

import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerVolumeView
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerLightView
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.easefun.polyv.livecommon.module.data.OnPolyvDestoryActivityEvent
import com.easefun.polyvsdk.PolyvBitRate
import com.easefun.polyvsdk.video.TorlevoPlayErrorReason
import com.easefun.polyvsdk.video.listener.ITorlevoOnCompletionListener2
import com.easefun.polyvsdk.video.listener.ITorlevoOnPreparedListener2
import com.easefun.polyvsdk.video.listener.ITorlevoOnSeekCompleteListener2
import com.melrevex.common.commonutils.CollectionUtils
import com.melrevex.common.commonutils.SPUtils
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.fxvip.R
import com.melrevex.common.commonutils.NetWorkUtils
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.OnlyForEventBusRegisterEvent
import com.melrevex.fxvip.bean.CourseStepBean
import com.melrevex.fxvip.bean.OfflineCourseProgressBean
import com.melrevex.fxvip.bean.ParamsInfoBean
import com.melrevex.fxvip.bean.ProgressExtraBean
import com.melrevex.fxvip.bean.SpeedBean
import com.melrevex.fxvip.bean.UploadVideoBean
import com.melrevex.fxvip.bean.VideoInfoBean
import com.melrevex.fxvip.bean.body.CollectBody
import com.melrevex.fxvip.bean.body.FaqPostBody
import com.melrevex.fxvip.bean.body.VideoBody
import com.melrevex.fxvip.bean.database.FileEntity
import com.melrevex.fxvip.databinding.ActivityPlayTorlevoVideoLandscapeLayoutBinding
import com.melrevex.fxvip.event.VideoEvent
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.ui.course.viewmodel.PlayTorlevoVideoLandscapeViewModel
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.utils.FileUtil
import com.melrevex.fxvip.utils.ICallBack1
import com.melrevex.fxvip.utils.ValidateUtil
import com.melrevex.fxvip.utils.VideoPositionUploadUtil
import com.melrevex.fxvip.utils.download.DownloadContext
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.widget.dialog.CommonDialog
import com.melrevex.fxvip.widget.dialog.ModifyBitRatePopup
import com.melrevex.fxvip.widget.dialog.ModifyPlayBackgroundPopup
import com.melrevex.fxvip.widget.dialog.ModifySectionPopup
import com.melrevex.fxvip.widget.dialog.ModifySpeedPopup
import com.melrevex.fxvip.widget.dialog.QuizOkPopup
import com.melrevex.fxvip.widget.newplayer.ScreenDirection
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerMediaController
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerPlayErrorView
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import java.io.File

/**
 *
 * 保利威视--横屏版本
 *
 */
class PlayTorlevoVideoLandscapeActivity : BaseAppVMActivity() {

    /**
     * ViewBinding 形式
     */
    private val binding: ActivityPlayTorlevoVideoLandscapeLayoutBinding by activityViewBinding(
        ActivityPlayTorlevoVideoLandscapeLayoutBinding::inflate
    )
    /**
     * Section lists, video info, progress uploads, questions and collect requests go through this
     * view model, and their results come back through the observers attached in observeViewModel.
     */
    private val viewModel: PlayTorlevoVideoLandscapeViewModel by BaseVMActivityViewModelDelegate(
        PlayTorlevoVideoLandscapeViewModel::class.java
    )

    /**
     * Database access for downloaded video records: findFileEntity looks a record up by task tag,
     * and saveLocalProgress writes updated play times back through update.
     */
    private val downloadContext = DownloadContext()
    /**
     * Course sections of the current section, replaced wholesale by replaceSections. It backs the
     * section popup and the same-section step of playNextVideo, and an empty list hides the
     * section button.
     */
    private val sectionList =
        ArrayList<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean>()

    /**
     * For a downloaded file, this is a video id passed to loadVideoById for the VIDEO type, or a
     * path passed to setVideoPath for PLAY_BACK. It is also sent as the question's video id.
     */
    private var localVid: String? = null
    private var isLocalFile = false
    private var isAudition = false
    /**
     * Download record from the intent. When non-null it turns on file-task mode, and its taskTag
     * keys both the database record and the OkGo download Progress.
     */
    private var fileEntity: FileEntity? = null
    private var videoInfo: VideoInfoBean? = null
    /**
     * Starts as PLAY_BACK and becomes VIDEO only when the intent's FileEntity has the VIDEO file
     * type. It picks the loader in loadVideoSource and gates the quiz and question context for
     * downloaded files.
     */
    private var localVideoType: AppConstant.LocalVideoType = AppConstant.LocalVideoType.PLAY_BACK
    private var title: String? = null
    private var cover: String? = null
    private var videoUrl: String? = null
    /**
     * Last known position. initData seeds it from the saved file record, and loadVideoSource from
     * videoInfo.time. The prepared callback seeks to it, and syncPlayPosition overwrites it with
     * the player's position.
     */
    private var playPosition = 0
    private var paramsInfo: ParamsInfoBean? = null
    private var bitRatePopup: ModifyBitRatePopup? = null
    private var bitRateClickListener: TorlevoPlayerMediaController.OnBitRateClickListener? = null
    private var snapshot: Bitmap? = null
    /**
     * Fixed cache file set in onCreate; each quiz capture overwrites the same file, and
     * submitQuestion attaches this path as the question image.
     */
    private var snapshotPath: String? = null

    /**
     * Marks that the one-time seek to playPosition has been done for the current source;
     * loadVideoSource clears it so the next prepared callback may seek again.
     */
    private var progressUploaded = false
    private var currentSection: CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean? = null
    /**
     * True when the intent carries a ParamsInfoBean with a course section. Saving then goes
     * through VideoPositionUploadUtil and uploadPositionDelayed.
     */
    private var hasCourseSection = false
    /**
     * True for downloaded files, which makes progress go to the local record and
     * uploadVideoProgress. getProgressExtra also sets it as a side effect.
     */
    private var hasFileTask = false
    /**
     * Rebuilt by showNetTipDialog, which runs once in initView and again before each show in
     * onNetTipEvent.
     */
    private var netTipDialog: CommonDialog.Builder? = null
    /**
     * Timer started after prepare for course and file videos; its callbacks do nothing, and
     * cancelCountdown stops it on clicks and in onDestroy.
     */
    private var countdownTimer: CountDownTimer? = null
    /**
     * Four-second auto-play timer started on course completion when a next video exists.
     */
    private var nextCountdownTimer: CountDownTimer? = null

    companion object {

        /**
         * Opens a server video. Only the VideoInfoBean is passed, so initData finds no
         * ParamsInfoBean from this entry and course-section mode stays off.
         */
        @JvmStatic
        fun start(activity: Activity, videoInfoBean: VideoInfoBean?) {
            val intent = Intent(activity, PlayTorlevoVideoLandscapeActivity::class.java)
            intent.putExtra("videoInfoBean", videoInfoBean)
            activity.startActivity(intent)
        }

        /**
         * Opens a downloaded file. A non-null FileEntity turns on file-task mode in initData, and
         * isLocalFile selects the local branch of loadVideoSource.
         */
        @JvmStatic
        fun startLocal(
            activity: Activity,
            localVid: String?,
            title: String?,
            isLocalFile: Boolean,
            fileEntity: FileEntity?
        ) {
            val intent = Intent(activity, PlayTorlevoVideoLandscapeActivity::class.java)
            intent.putExtra("localVid", localVid)
            intent.putExtra("title", title)
            intent.putExtra("isLocalFile", isLocalFile)
            intent.putExtra("fileEntityTask", fileEntity)
            activity.startActivity(intent)
        }

        /**
         * Plays a direct URL; with no VideoInfoBean, loadVideoSource takes the setVideoPath
         * branch.
         */
        @JvmStatic
        fun startWithUrl(activity: Context, videoUrl: String?, title: String?) {
            val intent = Intent(activity, PlayTorlevoVideoLandscapeActivity::class.java)
            intent.putExtra("videoUrl", videoUrl)
            intent.putExtra("title", title)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The title feature and the keep-screen-on and full-screen flags are set before
        // super.onCreate, since requestWindowFeature has to run before any content is added to the
        // window.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        // EventBus registration requires at least one @Subscribe method on the class, which
        // onlyForRegister supplies; onDestroy unregisters.
        EventBus.getDefault().register(this)
        snapshotPath = FileUtil.getCacheDirPath(this) + File.separator + "snapShot.png"
        // Observers are attached before initView, because initData may start a section-list
        // request right away, and its result arrives through these observers.
        observeViewModel()
        initView()
    }

    private fun observeViewModel() {

        /**
         * 获取视频信息资源
         */
        viewModel.videoInfo.observe(this) { applyVideoInfo(it) }

        /**
         * 当前视频所在小节的章节列表，请求回的数据在此处理
         */
        viewModel.sectionList.observe(this) { replaceSections(it) }

        /**
         * 视频播放-上报进度成功回调
         */
        viewModel.uploadTimeSuccess.observe(this) {
            // On upload success, any stored offline entry for this file is dropped, and other
            // screens are asked to refresh course progress.
            removeOfflineProgress()
        }

        /**
         * 视频播放-上报进度失败回调
         */
        viewModel.uploadTimeError.observe(this) {
            // On upload failure, progress is kept in the offline list. For videos that are not
            // downloaded files, saveOfflineProgress returns at once because fileEntity is null.
            saveOfflineProgress()
        }

        viewModel.faqSuccess.observe(this) {
            submitQuiz()
        }
        viewModel.collectSuccess.observe(this) {
            markCollect()
        }
        viewModel.cancelCollectSuccess.observe(this) {
            cancelCollect()
        }
    }

    /**
     * 取消视频收藏
     */
    private fun cancelCollect() {
        // Runs after the server confirms removal: it flips the local flag and shows the
        // not-collected state, so the next collect click goes to submitCourseRecord.
        videoInfo!!.isIs_collect = !videoInfo!!.isIs_collect
        binding.polvview.controlView.setCollected(false)
    }

    /**
     * 标记该视频为收藏状态
     */
    private fun markCollect() {
        // Runs after the server confirms the collect: it flips the local flag, so the next click
        // sends cancelCollect instead.
        videoInfo!!.isIs_collect = !videoInfo!!.isIs_collect
        binding.polvview.controlView.setCollected(true)
        ToastUtils.showShort("收藏成功，请前往个人中心查看")
    }

    private fun initView() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .init()
        // Draws the start-exercise text underlined and anti-aliased.
        binding.tvStartExercise.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvStartExercise.paint.isAntiAlias = true
        // Builds the mobile-network dialog up front, so onNetTipEvent and onNetTipDismiss find a
        // non-null builder when they call isShowing.
        showNetTipDialog()

        // Returning true consumes every touch on the end-of-video overlay, so taps on its empty
        // area have no effect.
        binding.llHasExercise.setOnTouchListener { _, _ -> true }
        binding.tvStartExercise.setOnClickListener { handleViewClick(it) }
        binding.tvRestartExercise.setOnClickListener { handleViewClick(it) }
        binding.tvNext.setOnClickListener { handleViewClick(it) }
        binding.ivBack.setOnClickListener { handleViewClick(it) }
        binding.ivGuide.setOnClickListener { handleViewClick(it) }

        // Player listeners are set before initData, which may start loading a source at once.
        setupPlayer()

        registerRxEvents()
        initData()
    }

    private fun setupPlayer() {
        //初始化播放器
        binding.polvview.startMarquee()

        binding.polvview.setAspectRatio(0)

        // Runs each time a source is prepared. The steps go in order: guide hint, function and
        // collect state, quiz button, title, speed, the one-time seek, and then the course timer.
        binding.polvview.setOutPreparedListener(object : ITorlevoOnPreparedListener2 {
            override fun onPrepared() {
                // The guide image shows until the user taps it once, which stores
                // videoGuideLandTip through handleViewClick.
                if (!SPUtils.getInstance().getBoolean(AppConstant.videoGuideLandTip)) {
                    binding.ivGuide.visibility = View.VISIBLE
                }
                if (videoInfo != null && !isAudition) {
                    // When isTryWatch is true, player functions are disabled. In audition mode
                    // this block is skipped, because initData has already disabled functions and
                    // collect for that case.
                    binding.polvview.setFunctionEnable(!videoInfo!!.isTryWatch)
                    binding.polvview.controlView.setCollected(videoInfo!!.isIs_collect)
                }
                // The quiz button follows paramsInfo.isQuiz for course videos. For downloaded
                // VIDEO files it follows isQuiz in the JSON extra, and an extra that fails to
                // parse leaves the button as it was.
                if (paramsInfo != null) {
                    binding.polvview.setOpenMarquee(true)
                    binding.polvview.controlView.setQuizVisible(paramsInfo!!.isQuiz)
                } else if (isLocalFile && localVideoType == AppConstant.LocalVideoType.VIDEO) {
                    try {
                        val extraJson = JSONObject(fileEntity!!.extra)
                        val isQuiz = extraJson.optBoolean(AppConstant.isQuiz)
                        binding.polvview.controlView.setQuizVisible(isQuiz)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                // When a section exists, the title comes from currentSection and replaces the
                // title set in loadVideoSource.
                onSectionChangedTitle()
                binding.polvview.setTitle(title)
                try {
                    // Re-applies the speed shown on the label, so "1.5x" becomes 1.5f. If the
                    // label does not parse, only the label is reset to "1.0x".
                    val speed = binding.polvview.speedTxt.replace("x", "").toFloat()
                    binding.polvview.speed = speed
                } catch (e: Exception) {
                    binding.polvview.setSpeedTxt("1.0x")
                    e.printStackTrace()
                }

                // Local files seek once to the saved position, even when it is 0. Server videos
                // seek only when playPosition is non-zero and duration minus saved time is at
                // least 5000. For example, duration 600000 with time 597000 leaves 3000, so no
                // seek is made.
                if (isLocalFile && !progressUploaded) {//如果是离线文件，则直接定位到上次播放位置
                    binding.polvview.seekToPosition(playPosition)
                    progressUploaded = true
                } else {
                    //播放位置恢复
                    if (videoInfo != null && playPosition != 0 && !progressUploaded) {
                        if (videoInfo!!.duration - videoInfo!!.time >= 5000) {
                            binding.polvview.seekToPosition(playPosition)
                            progressUploaded = true
                        }
                    }
                }
                //开启倒计时
                if (hasCourseSection) {
                    startCountdown(binding.polvview.duration.toLong())
                }
                if (hasFileTask) {
                    startCountdown(binding.polvview.duration.toLong())
                }
            }
        })

        binding.polvview.setOnBackClickListener(object : TorlevoPlayerMediaController.OnBackClickListener {
            override fun onBackClick() {
                // Posts the current position on EventBus, as a string in videoUrl, before saving.
                // Course videos schedule the delayed save with isFinish false. Downloaded files
                // are written to the offline list only when there is no network.
                EventBus.getDefault().post(VideoEvent().apply { videoUrl = syncPlayPosition().toString() })
                if (hasCourseSection) {
                    uploadPositionDelayed(false)
                } else if (hasFileTask) {
                    uploadVideoProgress(false)
                }
                finish()
            }
        })

        binding.polvview.setOnPlayStateClickListener(object : TorlevoPlayerMediaController.OnPlayStateClickListener {
            override fun onPlayStateClick(playMode: AppConstant.TorlevoPlayMode) {
            }
        })

        binding.polvview.setOnPlayBgClickListener(object : TorlevoPlayerMediaController.OnPlayBgClickListener {
            override fun onPlayBgClick() {
                // Opens the background-play popup docked to the right edge.
                ModifyPlayBackgroundPopup(this@PlayTorlevoVideoLandscapeActivity).run {
                    setPopupGravity(Gravity.RIGHT)
                    showPopupWindow()
                }
            }
        })

        binding.polvview.setOnSpeedSelectClickListener(object : TorlevoPlayerMediaController.OnSpeedSelectClickListener {
            override fun onSpeedSelectClick() {
                // Formats the current speed as a label such as "1.25x". onSpeedChanged applies the
                // SpeedBean values that arrive on eventPopupSpeed.
                val speedLabel = "${binding.polvview.speed}x"
                AppConstant.isLandscapePlay = true
                ModifySpeedPopup.direction = ScreenDirection.LAND_SCAPE
                ModifySpeedPopup(
                    this@PlayTorlevoVideoLandscapeActivity,
                    SpeedBean(speedLabel, 1f),
                    DisplayUtil.dip2px(this@PlayTorlevoVideoLandscapeActivity, 120f),
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).run {
                    setPopupGravity(Gravity.RIGHT)
                    showPopupWindow()
                }
            }
        })

        // The bit-rate popup is created on first use and reused afterwards, with only its selected
        // rate updated. loadVideoSource hands this listener to the player only for server videos.
        bitRateClickListener =
            object : TorlevoPlayerMediaController.OnBitRateClickListener {
                override fun onBitRateSelected(bitRate: PolyvBitRate) {
                    if (bitRatePopup == null) {
                        AppConstant.isLandscapePlay = true
                        bitRatePopup = ModifyBitRatePopup(
                            this@PlayTorlevoVideoLandscapeActivity,
                            ViewGroup.LayoutParams.MATCH_PARENT, bitRate
                        ) { selectedBitRate ->
                            binding.polvview.setBitRate(selectedBitRate)
                        }
                        bitRatePopup!!.setPopupGravity(Gravity.RIGHT)
                    } else {
                        bitRatePopup!!.setSelectedRate(bitRate)
                    }
                    bitRatePopup!!.showPopupWindow()
                }
            }

        binding.polvview.setOnQuizClickListener(object : TorlevoPlayerMediaController.OnQuizClickListener {
            override fun onQuizClick() {
                // Captures the current frame and saves it to snapshotPath so submitQuestion can
                // attach it, then shows the question panel and pauses. onQuizCloseClick or
                // submitQuiz resumes playback.
                snapshot = binding.polvview.captureScreenshot()
                val snap = snapshot
                val shotPath = snapshotPath
                if (snap != null && shotPath != null) {
                    binding.quizView.saveBitmap(snap, shotPath)
                }
                binding.quizView.visibility = View.VISIBLE
                binding.quizView.showQuiz(snapshot)
                binding.polvview.pausePlayback()
            }
        })

        // Closing the panel resumes playback, and the submit action sends the question.
        binding.quizView.closeView { onQuizCloseClick() }

        binding.quizView.startQuiz { submitQuestion() }

        binding.polvview.setITorlevoOnCompletionListener2(object : ITorlevoOnCompletionListener2 {
            override fun onCompletion() {
                // Course videos record the full duration as both position values, show the
                // exercise overlay, upload with isFinish true and, if hasNextVideo, start the
                // four-second auto-play. Downloaded files upload at once when online.
                if (hasCourseSection) {
                    VideoPositionUploadUtil.saveUploadVideo(
                        this@PlayTorlevoVideoLandscapeActivity, 1, videoInfo!!.video_id, "",
                        binding.polvview.duration.toLong(), binding.polvview.duration.toLong(),
                        paramsInfo!!.courseId, paramsInfo!!.subjectId,
                        currentSection!!.uuid
                    )// 播放结束上传位置
                    binding.llHasExercise.visibility = View.VISIBLE
                    // The exercise tip shows only when the video has a paper_uuid.
                    binding.llTip.visibility = if (videoInfo!!.paper_uuid.isNullOrEmpty()) View.GONE else View.VISIBLE
                    uploadPositionDelayed(true)
                    if (hasNextVideo()) {
                        binding.tvNext.visibility = View.VISIBLE
                        // The label depends on whether the next video is in the same chapter.
                        binding.tvNext.text =
                            if (videoInfo!!.next_video_info.isIs_same_chapter)
                                getString(R.string.continue_study_next_section)
                            else
                                getString(R.string.continue_study_next_chapter)
                        binding.tvAutoPlay.visibility = View.VISIBLE
                        startNextCountdown()
                    } else {
                        binding.tvNext.visibility = View.GONE
                        binding.tvAutoPlay.visibility = View.GONE
                        cancelNextCountdown()
                    }
                } else if (hasFileTask) {
                    uploadVideoProgress(true)
                } else {
                    binding.llHasExercise.visibility = View.GONE
                }
            }
        })

        binding.polvview.setITorlevoOnSeekCompleteListener2(object : ITorlevoOnSeekCompleteListener2 {
            override fun onSeekComplete() {
                // Saves only while playing and away from position 0, so seeks that end paused or
                // at the start are not recorded.
                if (binding.polvview.isPlaying && syncPlayPosition() != 0) {// 拖动事件处理完成
                    if (hasCourseSection) {
                        VideoPositionUploadUtil.saveUploadVideo(
                            this@PlayTorlevoVideoLandscapeActivity, 1, videoInfo!!.video_id, "",
                            syncPlayPosition().toLong(), syncPlayPosition().toLong(),
                            paramsInfo!!.courseId, paramsInfo!!.subjectId,
                            currentSection!!.uuid
                        )
                    } else if (hasFileTask) {
                        saveLocalProgress()
                    }
                }
            }
        })

        binding.polvview.setOnSectionClickListener(object : TorlevoPlayerMediaController.OnSectionClickListener {
            override fun onSectionClick() {
                // With no sections loaded the click does nothing. onSectionChanged handles the
                // choice that arrives on eventPopupSection.
                if (sectionList.size == 0) {
                    return
                }
                ModifySectionPopup(this@PlayTorlevoVideoLandscapeActivity, currentSection, sectionList, paramsInfo!!.sectionName, false).run {
                    setPopupGravity(Gravity.RIGHT)
                    showPopupWindow()
                }
            }
        })

        binding.polvview.setRetryPlayListener(object : TorlevoPlayerPlayErrorView.IRetryPlayListener {
            override fun onRetryPlay(@TorlevoPlayErrorReason.PlayErrorReason error: Int) {
                // Server videos are reset to automatic bit rate before reloading. loadVideoSource
                // clears progressUploaded so the next prepare may seek, and syncPlayPosition then
                // overwrites playPosition with the player's current position.
                if (videoInfo != null) {
                    //重置为自动清晰度
                    binding.polvview.setBitRate(PolyvBitRate.ziDong)
                }
                loadVideoSource()
                syncPlayPosition()
            }
        })

        binding.polvview.setOnQuick15ClickListener(object : TorlevoPlayerMediaController.OnQuick15ClickListener {
            override fun onQuick15Click() {
            }
        })

        binding.polvview.setOnSlow15ClickListener(object : TorlevoPlayerMediaController.OnSlow15ClickListener {
            override fun onSlow15Click() {
            }
        })

        binding.polvview.setOnScreenLockClickListener(object : TorlevoPlayerMediaController.OnLockScreenListener {
            override fun onLockScreen(lock: Boolean) {
            }
        })

        binding.polvview.setOnBrightnessChangeListener(object : TorlevoPlayerLightView.OnBrightnessChangeListener {
            override fun onBrightnessChanged(brightness: String?) {
            }
        })

        binding.polvview.setOnSoundChangeListener(object : TorlevoPlayerVolumeView.OnSoundChangeListener {
            override fun onSoundChanged(sound: String?) {
            }
        })

        binding.polvview.setOnCollectClickListener(object : TorlevoPlayerMediaController.OnCollectClickListener {
            override fun onCollectClick() {
                // Ignored unless both beans exist. A collected video sends cancelCollect, and any
                // other video goes through submitCourseRecord; the local flag changes only in the
                // success observers.
                if (videoInfo == null || paramsInfo == null) return
                if (videoInfo!!.isIs_collect) {
                    viewModel.cancelCollect(
                        paramsInfo!!.courseId, paramsInfo!!.chapterId, paramsInfo!!.sectionId,
                        paramsInfo!!.courseSectionsBean.uuid,
                        paramsInfo!!.subjectId, paramsInfo!!.direct_school
                    )
                } else {
                    submitCourseRecord()
                }
            }
        })
    }

    /**
     * 关闭题目提问页面并继续播放
     */
    private fun onQuizCloseClick() {
        binding.quizView.visibility = View.GONE
        binding.polvview.startPlayback()
    }

    /**
     * 提交视频中的提问
     */
    private fun submitQuestion() {
        // Repeated taps are dropped, and empty text shows a toast and stops. Course context comes
        // from paramsInfo, or for downloaded VIDEO files from the FileEntity and its JSON extra.
        // With neither, every holder stays null and the ids stay empty.
        if (ValidateUtil.isDoubleClick()) return
        if (TextUtils.isEmpty(binding.quizView.getContent())) {
            ToastUtils.showShort(resources.getString(R.string.no_less_ten))
            return
        }
        val images = ArrayList<String>()
        val body = FaqPostBody()
        var course: FaqPostBody.ContentHolder? = null
        var chapter: FaqPostBody.ContentHolder? = null
        var section: FaqPostBody.ContentHolder? = null
        var courseSection: FaqPostBody.ContentHolder? = null
        var subjectId = ""
        var videoId = ""
        if (paramsInfo != null) {
            course = FaqPostBody.ContentHolder(paramsInfo!!.courseId, paramsInfo!!.courseName)
            chapter = FaqPostBody.ContentHolder(paramsInfo!!.chapterId, paramsInfo!!.chapterName)
            section = FaqPostBody.ContentHolder(paramsInfo!!.sectionId, paramsInfo!!.sectionName)
            courseSection = FaqPostBody.ContentHolder(
                paramsInfo!!.courseSectionsBean.uuid,
                paramsInfo!!.courseSectionsBean.name
            )
            subjectId = paramsInfo!!.subjectId
            // Relies on videoInfo being set whenever paramsInfo is.
            videoId = videoInfo!!.video_id
        } else if (isLocalFile && localVideoType == AppConstant.LocalVideoType.VIDEO) {
            // 缓存视频，章节信息保存在 extra 中
            try {
                // If the extra is not valid JSON, the constructor throws before any holder is set,
                // so nothing from the file is used.
                val extraJson = JSONObject(fileEntity!!.extra)
                course = FaqPostBody.ContentHolder(fileEntity!!.courseId, fileEntity!!.couseName)
                chapter = FaqPostBody.ContentHolder(
                    extraJson.optString(AppConstant.chapterUuidKey),
                    extraJson.optString(AppConstant.chapterNameKey)
                )
                section = FaqPostBody.ContentHolder(
                    extraJson.optString(AppConstant.sectionUuidKey),
                    extraJson.optString(AppConstant.sectionNameKey)
                )
                courseSection = FaqPostBody.ContentHolder(
                    extraJson.optString(AppConstant.courseSectionUuidKey),
                    extraJson.optString(AppConstant.courseSectionNameKey)
                )
                subjectId = fileEntity!!.subjectId
                videoId = localVid ?: ""
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        body.content = binding.quizView.getContent()
        body.course = course
        body.chapter = chapter
        body.section = section
        body.course_section = courseSection
        body.subject = subjectId
        body.content = binding.quizView.getContent()
        body.video_url = videoId
        body.source = "视频页"
        // The image is attached only when captureScreenshot returned a bitmap; the path is the
        // file that saveBitmap wrote.
        if (snapshot != null) {
            val path = snapshotPath
            if (path != null) {
                images.add(path)
            }
        }
        body.images = images
        // The question is tied to the current playback position, sent as a string.
        body.video_node = syncPlayPosition().toString()
        viewModel.postFaq(body)
    }

    /**
     * 播放时长不少于 10 秒时开启课程计时
     */
    private fun startCountdown(duration: Long) {
        // Durations under 10 * 1000 are ignored. For example, 9000 creates no timer, while 600000
        // creates one that ticks every 1000.
        if (duration < 10 * 1000) return
        countdownTimer = object : CountDownTimer(duration, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
            }
        }
        countdownTimer!!.start()
    }

    private fun initData() {
        // Reads every launch extra. The extras "paramsInfoBean" and "isAudition" are read here,
        // although the start methods in this class do not put them.
        videoInfo = intent.getSerializableExtra("videoInfoBean") as? VideoInfoBean
        paramsInfo = intent.getSerializableExtra("paramsInfoBean") as? ParamsInfoBean
        videoUrl = intent.getStringExtra("videoUrl")
        title = intent.getStringExtra("title")
        isLocalFile = intent.getBooleanExtra("isLocalFile", false)
        isAudition = intent.getBooleanExtra("isAudition", false)
        fileEntity = intent.getSerializableExtra("fileEntityTask") as? FileEntity
        localVid = intent.getStringExtra("localVid")

        // A downloaded VIDEO resumes from the database record's currentPlayTime. A PLAY_BACK file
        // resumes from the ProgressExtraBean held in OkGo's Progress.extra3.
        if (fileEntity != null) {
            hasFileTask = true
            if (AppConstant.FileType.VIDEO == fileEntity!!.fileType) {
                localVideoType = AppConstant.LocalVideoType.VIDEO
                val fileEntity = findFileEntity()
                if (fileEntity != null) {
                    playPosition = fileEntity.currentPlayTime.toInt()
                }
            } else if (AppConstant.FileType.PLAYBACK == fileEntity!!.fileType) {
                localVideoType = AppConstant.LocalVideoType.PLAY_BACK
                val extraBean = getProgressExtra()
                if (extraBean != null) {
                    playPosition = extraBean.currentTime.toInt()
                }
            }
        }
        if (paramsInfo != null) {
            currentSection = paramsInfo!!.courseSectionsBean
            if (videoInfo != null) {
                // Copies the paper id so the exercise flow receives it along with paramsInfo.
                paramsInfo!!.paperId = videoInfo!!.paper_uuid
            }
            // With a course section, the section list is requested and the method returns.
            // Playback then starts when the list arrives through replaceSections, so the audition
            // setup and loadVideoSource below are skipped.
            if (currentSection != null) {
                hasCourseSection = true
                viewModel.getSectionList(
                    paramsInfo!!.courseId,
                    paramsInfo!!.subjectId,
                    paramsInfo!!.sectionId,
                    paramsInfo!!.direct_school
                )
                return
            }
        }
        if (isAudition) {
            // Audition mode disables player functions and shows the video as not collected.
            binding.polvview.setFunctionEnable(false)
            binding.polvview.controlView.setCollected(false)
        }
        loadVideoSource()
    }

    /**
     * 是否有下一节课
     *
     * @return
     */
    private fun hasNextVideo(): Boolean {
        val videoInfo = videoInfo
        // True only for a non-empty next video id; a null at any level gives false.
        return videoInfo?.next_video_info?.video_id?.isNotEmpty() == true
    }

    /**
     * 拼接 VideoInfoBean 信息
     *
     * @param videoInfo
     */
    private fun applyVideoInfo(videoInfo: VideoInfoBean?) {
        // Hides the exercise overlay first, so a new section starts without it. This requires
        // paramsInfo to be non-null.
        binding.llHasExercise.visibility = View.GONE
        if (videoInfo == null) return
        this.videoInfo = videoInfo
        paramsInfo!!.paperId = videoInfo.paper_uuid
        // Names the video after the section. It also attaches chapter and section beans built from
        // paramsInfo to currentSection and broadcasts it on eventCurrentSection before loading.
        if (currentSection != null) {
            videoInfo.video_name = currentSection!!.name
            val chaptersBean = CourseStepBean.ChaptersBean()
            chaptersBean.uuid = paramsInfo!!.chapterId
            chaptersBean.name = paramsInfo!!.chapterName
            val subSectionBean = CourseStepBean.ChaptersBean.SectionsBean()
            subSectionBean.uuid = paramsInfo!!.sectionId
            subSectionBean.name = paramsInfo!!.sectionName
            currentSection!!.chaptersBean = chaptersBean
            currentSection!!.sectionsBean = subSectionBean
            rxManager?.postEvent(AppConstant.eventCurrentSection, currentSection)
        }
        loadVideoSource()
    }

    /**
     * 播放器加载资源信息
     */
    private fun loadVideoSource() {
        // Sources are tried in order: VideoInfoBean by vid, then URL, then local file. When none
        // applies, nothing is loaded.
        if (videoInfo != null) {
            // Server videos resume from the time stored in videoInfo, which replaces any earlier
            // playPosition.
            playPosition = videoInfo!!.time
            cover = videoInfo!!.cover
            title = videoInfo!!.video_name
            binding.polvview.setVid(videoInfo!!.video_id)
        } else if (!TextUtils.isEmpty(videoUrl)) {
            binding.polvview.setVideoPath(videoUrl!!)
        } else if (isLocalFile) {
            if (localVideoType == AppConstant.LocalVideoType.VIDEO) {
                binding.polvview.loadVideoById(localVid!!, true)
            } else if (localVideoType == AppConstant.LocalVideoType.PLAY_BACK) {
                binding.polvview.setVideoPath(localVid!!)
            }
            binding.polvview.setOpenMarquee(true)//离线视频开启跑马灯
        }
        progressUploaded = false
        // Only server videos get the bit-rate listener; URL and local sources get null.
        binding.polvview.setOnBitRateClickListenerEnable(if (videoInfo != null) bitRateClickListener else null)
    }

    /**
     * 启动下一节课程倒计时监听器
     */
    private fun startNextCountdown() {
        // Runs 4000 ms with 1000 ms ticks, and the label shows whole seconds left, so 2999 ms
        // shows 2. A tick under 1000 ms leaves the label as it is. onFinish plays the next video,
        // and any handled click cancels the timer first.
        nextCountdownTimer = object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val time = millisUntilFinished / 1000
                if (time != 0L) {
                    binding.tvAutoPlay.text = "${time}秒后自动播放下一节"
                }
            }

            override fun onFinish() {
                playNextVideo()
            }
        }
        nextCountdownTimer!!.start()
    }

    /**
     * 自动播放下一节课程
     */
    private fun playNextVideo() {
        // Hides the overlay, then moves on if a next video id exists. Within the same section it
        // takes the next entry of sectionList.
        binding.llHasExercise.visibility = View.GONE
        val nextInfo = videoInfo
        if (null == nextInfo) {
            return
        }
        if (nextInfo.next_video_info == null) {
            return
        }
        if (TextUtils.isEmpty(nextInfo.next_video_info.video_id)) return
        if (nextInfo.next_video_info.isIs_same_section) {
            // If currentSection is not in the list, indexOf gives -1 and the first entry is
            // played. At the last entry, or with an empty list, nothing happens.
            val index = sectionList.indexOf(currentSection)
            if (index < sectionList.size - 1) {
                currentSection = sectionList[index + 1]
                playCurrentSection()
            }
        } else if (!TextUtils.isEmpty(nextInfo.next_video_info.section)) {
            // For another section, paramsInfo is rewritten and a new list is requested.
            // replaceSections keeps currentSection only if the new list contains it, and otherwise
            // starts at the first entry.
            paramsInfo!!.chapterId = nextInfo.next_video_info.chapter
            paramsInfo!!.chapterName = nextInfo.next_video_info.chapter_name
            paramsInfo!!.sectionId = nextInfo.next_video_info.section
            paramsInfo!!.sectionName = nextInfo.next_video_info.section_name
            viewModel.getSectionList(
                paramsInfo!!.courseId, paramsInfo!!.subjectId, paramsInfo!!.sectionId,
                paramsInfo!!.direct_school
            )
        }
    }

    /**
     * 取消下一节课程倒计时监听
     */
    private fun cancelNextCountdown() {
        // Safe to call repeatedly, because the reference is cleared after cancel.
        if (nextCountdownTimer != null) {
            nextCountdownTimer!!.cancel()
            nextCountdownTimer = null
        }
    }

    /**
     * 取消倒计时监听
     */
    private fun cancelCountdown() {
        // Clears the reference after cancel, so repeated calls do nothing.
        if (countdownTimer != null) {
            countdownTimer!!.cancel()
            countdownTimer = null
        }
    }

    /**
     * 上传离线文件的播放进度，无网络时保存到本地
     *
     * @param isNetwork 是否立即上传
     */
    private fun uploadVideoProgress(isNetwork: Boolean) {
        // Needs both the FileEntity and its database record. With no network, progress goes to the
        // offline list. Online, it is uploaded only when isNetwork is true, so a false call while
        // online sends nothing.
        if (fileEntity == null) return
        val entity = findFileEntity() ?: return
        val courseSectionId = entity.courseSectionId
        val body = VideoBody()
        fillVideoBody(body, entity)
        if (!NetWorkUtils.isNetConnected(this)) {
            // 网络不可用时，保存记录
            saveOfflineProgress()
        } else if (isNetwork) {
            viewModel.uploadVideoTime(
                entity.courseId,
                entity.subjectId,
                courseSectionId,
                body, ""
            )
        }
    }

    /**
     * 保存视频播放进度，仅离线视频需要用
     */
    private fun saveLocalProgress() {
        // Requires fileEntity. For VIDEO, it writes currentPlayTime and raises maxPlayTime in the
        // database record; a seek back from 300000 to 120000 stores current 120000 and keeps max
        // 300000.
        if (AppConstant.FileType.VIDEO == fileEntity!!.fileType) {//我的视频
            val entity = findFileEntity() ?: return
            entity.currentPlayTime = syncPlayPosition().toLong()
            if (entity.maxPlayTime < syncPlayPosition()) {
                entity.maxPlayTime = syncPlayPosition().toLong()
            }
            downloadContext.update(entity)
        } else if (AppConstant.FileType.PLAYBACK == fileEntity!!.fileType) { //后台视频
            // PLAY_BACK writes the same current and maximum pair into the Progress extra3 bean,
            // creating one if missing, and saves it through DownloadManager. With no matching
            // Progress, nothing is written.
            val progress = findProgress(DownloadManager.getInstance().all!!) ?: return
            val extra = progress.extra3
            val extraBean: ProgressExtraBean? = if (extra is ProgressExtraBean) extra else null
            val bean = extraBean ?: ProgressExtraBean()
            bean.currentTime = syncPlayPosition().toLong()
            if (bean.maxTime < syncPlayPosition()) {
                bean.maxTime = syncPlayPosition().toLong()
            }
            progress.extra3 = bean
            DownloadManager.getInstance().update(progress)
        }
    }

    /**
     * 上传失败时，将离线播放进度保存到本地
     */
    private fun saveOfflineProgress() {
        // Entries are keyed by courseId, subjectId and courseSectionId. A match is replaced in
        // place; otherwise the entry is appended, and a missing list starts a new one. Each path
        // writes the whole list back.
        if (fileEntity == null) {
            return
        }
        val entity = findFileEntity() ?: return
        val courseSectionId = entity.courseSectionId
        val body = VideoBody()
        fillVideoBody(body, entity)
        val uploadVideoBean = UploadVideoBean()
        uploadVideoBean.courseId = entity.courseId
        uploadVideoBean.subjectId = entity.subjectId
        uploadVideoBean.videoBody = body
        uploadVideoBean.courseSectionId = courseSectionId

        val offlineBean = OfflineCourseProgressBean()
        offlineBean.courseId = entity.courseId
        offlineBean.subjectId = entity.subjectId
        offlineBean.courseSectionId = courseSectionId
        offlineBean.videoBody = body
        // The stored list is read as OfflineCourseProgressBean elements through a Gson TypeToken,
        // so each element is cast back below.
        val list: MutableList<Any?>? = SPUtils.getDataList(
            this,
            "SPKEY_OFFLINE_PROGRESS",
            object : TypeToken<List<OfflineCourseProgressBean>>() {}.type
        )
        if (list != null) {
            for (i in list.indices) {
                val bean = list[i] as OfflineCourseProgressBean
                if (bean.courseId == offlineBean.courseId
                    && bean.subjectId == offlineBean.subjectId
                    && bean.courseSectionId == offlineBean.courseSectionId
                ) {
                    list[i] = offlineBean
                    SPUtils.setDataList(
                        this,
                        "SPKEY_OFFLINE_PROGRESS",
                        list
                    )
                    return
                }
            }
            list.add(offlineBean)
            SPUtils.setDataList(
                this,
                "SPKEY_OFFLINE_PROGRESS",
                list
            )
        } else {
            val offlineList = ArrayList<OfflineCourseProgressBean>()
            offlineList.add(offlineBean)
            SPUtils.setDataList(
                this,
                "SPKEY_OFFLINE_PROGRESS",
                offlineList
            )
        }
    }

    private fun fillVideoBody(
        body: VideoBody,
        entity: FileEntity
    ) {
        // VIDEO files send mold 1, with the database record's times and its url as source_id.
        // Other files send mold 5, with times from the Progress extra (0 when absent) and the
        // classroom as both source_id and classroom.
        if (AppConstant.FileType.VIDEO == entity.fileType) {//我的视频
            body.mold = 1
            body.time = entity.currentPlayTime
            body.max_time = entity.maxPlayTime
            body.source_id = entity.url
            body.classroom = ""
        } else {//后台视频
            val extra = getProgressExtra()
            body.mold = 5
            body.time = extra?.currentTime ?: 0L
            body.max_time = extra?.maxTime ?: 0L
            body.source_id = entity.classRoom
            body.classroom = entity.classRoom
        }
    }

    /**
     * 继续播放
     */
    private fun resumePlayback() {
        binding.polvview.startPlayback()
    }

    /**
     * 创建移动网络播放提示弹窗
     */
    private fun showNetTipDialog() {
        // Confirming resumes playback. Cancelling schedules the delayed save for course videos and
        // closes the screen.
        netTipDialog = CommonDialog.Builder(this)
            .setMessage(resources.getString(R.string.net_4g_tip))
            .setConfirmText(resources.getString(R.string.continue_play))
            .setCancelText(resources.getString(R.string.cancel_play))
            .setListener(object : CommonDialog.OnListener {
                override fun onConfirm(dialog: Dialog) {
                    binding.polvview.startPlayback()
                    dialog.dismiss()
                }

                override fun onCancel(dialog: Dialog) {
                    dialog.dismiss()
                    if (hasCourseSection) {
                        uploadPositionDelayed(false)
                    }
                    finish()
                }
            })
    }

    /**
     * 切换章节后切换标题
     */
    private fun onSectionChangedTitle() {
        // A politics-question section is titled with a numbered label built from order_idx, and
        // any other section uses its name. Without a section the title is left unchanged.
        if (currentSection != null) {
            title =
                if (currentSection!!.isIs_politics_ques_class) {
                    "第" + currentSection!!.order_idx + "题"
                } else currentSection!!.name
        }
    }

    /**
     * 上传服务器收藏该视频方法
     */
    private fun submitCourseRecord() {
        // Requires paramsInfo, currentSection and videoInfo. An empty image and a null school are
        // sent as empty strings, and video_type 0 and source_mold 1 are fixed.
        val body = CollectBody()
        body.course = paramsInfo!!.courseId
        body.chapter = paramsInfo!!.chapterId
        body.section = paramsInfo!!.sectionId
        body.course_section = currentSection!!.uuid
        body.chapter_name = paramsInfo!!.chapterName
        body.section_name = paramsInfo!!.sectionName
        body.course_section_name = currentSection!!.name
        body.cover = if (TextUtils.isEmpty(videoInfo!!.video_image)) "" else videoInfo!!.video_image
        body.video_id = videoInfo!!.video_id
        body.video_type = 0
        body.video_time = videoInfo!!.duration.toLong()
        body.subject = paramsInfo!!.subjectId
        body.source_mold = 1
        body.order_idx = currentSection!!.order_idx
        body.school = if (null == paramsInfo!!.direct_school) "" else paramsInfo!!.direct_school
        viewModel.postCollect(body)
    }

    /**
     * 切换到移动网络时暂停播放并弹出提示
     */
    private fun onNetTipEvent(o: Any?) {
        // Local files are never paused here. For streams, when mobile playback is not allowed and
        // the dialog is not showing, playback pauses and a freshly built dialog is shown unless
        // the activity is finishing. When mobile playback is allowed, only a toast appears.
        if (!isLocalFile && !AppConstant.is4GPlay && !netTipDialog!!.isShowing()) {
            binding.polvview.pausePlayback()
            if (!isFinishing) {
                showNetTipDialog()
                netTipDialog!!.show()
            }
            return
        } else if (AppConstant.is4GPlay) {
            showToast(resources.getString(R.string.net_4g_tip))
        }
    }

    /**
     * 切换小节后播放所选小节
     */
    private fun onSectionChanged(o: Any?) {
        // Casts the payload and stores the section in paramsInfo so later requests use it. It then
        // uploads the pending position with isFinish true and requests the new section's video
        // info.
        currentSection =
            o as CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean
        paramsInfo!!.courseSectionsBean = currentSection
        uploadPositionDelayed(true)
        playCurrentSection()
    }

    /**
     * 关闭移动网络提示弹窗并继续播放
     */
    private fun onNetTipDismiss(o: Any?) {
        // Switching back to Wi-Fi closes the mobile-network dialog if it is showing and resumes
        // playback.
        if (netTipDialog != null) {
            if (netTipDialog!!.isShowing()) {
                netTipDialog!!.dismiss()
            }
        }
        binding.polvview.startPlayback()
    }

    override fun onBackPressed() {
        //离开时间上传
        if (hasCourseSection) {
            uploadPositionDelayed(false)
        } else if (hasFileTask) {
            uploadVideoProgress(false)
        }
        finish()
    }

    /**
     * 替换章节信息并且播放
     */
    private fun replaceSections(list: List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean>) {
        // The list is replaced first so hasSections reflects it. A matching section, found by
        // equals, is swapped for the list's own instance; otherwise the first entry is chosen, and
        // an empty list keeps currentSection.
        sectionList.clear()
        sectionList.addAll(list)
        binding.polvview.controlView.setSectionVisible(hasSections())
        if (list.contains(currentSection)) {
            val index = list.indexOf(currentSection)
            currentSection = list[index]
        } else if (!CollectionUtils.isEmpty(list)) {
            currentSection = list[0]
        }
        playCurrentSection()
    }

    /**
     * 根据data数据库 获取对应完成的视频任务
     */
    private fun findFileEntity(): FileEntity? {
        // Returns null when there is no FileEntity or no database record with its taskTag.
        return if (fileEntity == null) null else downloadContext.queryByTaskTag(fileEntity!!.taskTag)
    }

    private fun findProgress(list: List<Progress>): Progress? {
        // Requires fileEntity; when several tasks share the tag, the last match wins.
        var progress: Progress? = null
        for (p in list) {
            if (fileEntity!!.taskTag == p.tag) {
                progress = p
            }
        }
        return progress
    }

    /**
     * 获取前面保存的bean，里面有离线保存到本地信息
     */
    private fun getProgressExtra(): ProgressExtraBean? {
        // Sets hasFileTask as a side effect. It returns null when no Progress matches or when
        // extra3 holds another type.
        val tasks = DownloadManager.getInstance().all
        val progress = findProgress(tasks) ?: return null
        hasFileTask = true
        val extra = progress.extra3
        return if (extra is ProgressExtraBean) extra else null
    }

    /**
     * 单独播放章节
     */
    private fun playCurrentSection() {
        // Needs a section with both uuid and video_id, plus a non-null paramsInfo. The result
        // comes back through the videoInfo observer into applyVideoInfo.
        val sectionBean = currentSection ?: return
        if (TextUtils.isEmpty(sectionBean.uuid)) return
        if (TextUtils.isEmpty(sectionBean.video_id)) return
        viewModel.getVideoInfo(
            sectionBean.uuid,
            sectionBean.video_id,
            paramsInfo!!.subjectId,
            paramsInfo!!.stageId,
            paramsInfo!!.chapterId,
            paramsInfo!!.sectionId,
            sectionBean.mold.toString(),
            paramsInfo!!.courseId,
            paramsInfo!!.direct_school
        )
    }

    private fun hasSections(): Boolean {
        return sectionList.size != 0
    }

    /**
     *
     * 同步当前播放位置
     * @return 当前播放位置
     */
    private fun syncPlayPosition(): Int {
        // Each call reads the player and stores the value, so every caller also updates
        // playPosition.
        playPosition = binding.polvview.currentPosition
        return playPosition
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onlyForRegister(event: OnlyForEventBusRegisterEvent) {}

    /**
     * Forwards the event to rx subscribers as a course-progress refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshStatus(message: OnPolyvDestoryActivityEvent) {
        rxManager?.postEvent(AppConstant.eventRefreshCourseProgressOnResume, "")
    }

    /**
     * 注册页面所需的事件回调
     */
    private fun registerRxEvents() {
        // Connects popup choices and network changes: speed, section, mobile-to-Wi-Fi and
        // Wi-Fi-to-mobile. When rxManager is null, no subscription is made.
        rxManager?.subscribeEvent(AppConstant.eventPopupSpeed) { o: Any? ->
            onSpeedChanged(o)
        }
        rxManager?.subscribeEvent(AppConstant.eventPopupSection) { o: Any? ->
            onSectionChanged(o)
        }
        rxManager?.subscribeEvent(AppConstant.event4gToWifi) { o: Any? ->
            onNetTipDismiss(o)
        }
        rxManager?.subscribeEvent(AppConstant.eventWifiTo4g) { o: Any? ->
            onNetTipEvent(o)
        }
        // 该事件不做业务实现
        rxManager?.subscribeEvent<Any?>(AppConstant.eventPlayerState) { }
        // 该事件不做业务实现
        rxManager?.subscribeEvent<Any?>(AppConstant.eventPlayerProgress) { }
    }

    /**
     * 提问提交成功后的处理
     */
    private fun submitQuiz() {
        // Clears and hides the question panel.
        binding.quizView.clearContent()
        binding.quizView.visibility = View.GONE
        val filterKey: String = when {
            paramsInfo != null -> paramsInfo!!.courseId
            isLocalFile && localVideoType == AppConstant.LocalVideoType.VIDEO -> {
                // 缓存视频
                fileEntity!!.courseId
            }
            else -> ""
        }
        // The first submission for a course shows QuizOkPopup, which resumes playback when its
        // callback fires. Later ones resume at once and show a toast. The flag is stored in
        // SPUtils under the course id.
        if (!SPUtils.getInstance()
                .getBoolean(filterKey)
        ) { // 首次提交弹出提示框
            QuizOkPopup(this, object : ICallBack1<Any> {
                override fun todo(o: Any) {
                    (o as QuizOkPopup).dismiss()
                    resumePlayback()
                }
            }).showPopupWindow()
        } else {
            // 再次提交，提醒已经提交过了
            resumePlayback()
            ToastUtils.showShort(
                resources.getString(R.string.has_submit_question)
                        + "。" + resources.getString(R.string.u_can_see)
            )
        }
        SPUtils.getInstance()
            .put(filterKey, true)
    }

    /**
     * 点击当前页面的主跳转事件 - 到视频的上一页
     *
     * @param view 控件
     */
    private fun handleViewClick(view: View) {
        // Double taps are dropped, and both timers are cancelled for every handled click,
        // including the guide image.
        if (ValidateUtil.isDoubleClick()) return
        cancelNextCountdown()
        cancelCountdown()
        when (view.id) {
            R.id.iv_back -> {
                // Back schedules the delayed save, but with isFinish false nothing is uploaded.
                if (hasCourseSection) {
                    uploadPositionDelayed(false)
                }
                finish()
            }
            R.id.iv_guide -> {
                binding.ivGuide.visibility = View.GONE
                SPUtils.getInstance().put(AppConstant.videoGuideLandTip, true)
            }
            R.id.tv_next -> playNextVideo()
            // Restart hides the overlay and plays again from position 0.
            R.id.tv_restart_exercise -> {
                binding.llHasExercise.visibility = View.GONE
                binding.polvview.seekToPosition(0)
                binding.polvview.startPlayback()
            }
            R.id.tv_start_exercise -> {
                // Start exercise broadcasts paramsInfo on eventGoExercise and closes the player.
                rxManager?.postEvent(AppConstant.eventGoExercise, paramsInfo)
                finish()
            }
        }
    }

    /**
     * 延迟上传播放位置
     *
     * @param isFinish
     */
    private fun uploadPositionDelayed(isFinish: Boolean) {
        // Waits 500 ms through a Handler on the calling thread's looper, here the main thread. It
        // then reads the record returned by getCurrentUploadVideo.
        Handler().postDelayed({
            val bean: UploadVideoBean? = VideoPositionUploadUtil.getCurrentUploadVideo(
                this
            )
            // Uploads and clears the record only when isFinish is true and a record exists; with
            // false, the block reads and does nothing.
            if (bean != null && isFinish) {
                viewModel.uploadVideoTime(
                    bean.courseId, bean.subjectId,
                    bean.courseSectionId, bean.videoBody, ""
                )
                VideoPositionUploadUtil.clearForCurrentUser(this)
            }
        }, 500)
    }

    /**
     * 上传成功后，移除本地保存的离线进度
     */
    private fun removeOfflineProgress() {
        // The refresh event is posted for every upload success, before the FileEntity check.
        rxManager?.postEvent(AppConstant.eventRefreshCourseProgressOnResume, "")
        if (fileEntity == null) return
        val entity = findFileEntity()
        val list: MutableList<Any?>? = SPUtils.getDataList(
            this, "SPKEY_OFFLINE_PROGRESS",
            object : TypeToken<List<OfflineCourseProgressBean>>() {}.type
        )
        if (list != null) {
            for (i in list.indices) {
                // Matching here uses courseId, subjectId and courseSectionId, and only the first
                // match is removed. This requires the database record to exist, because entity is
                // dereferenced with !!.
                val bean = list[i] as OfflineCourseProgressBean
                if (bean.courseId == entity!!.courseId
                    && bean.subjectId == entity.subjectId
                    && bean.courseSectionId == entity.courseSectionId
                ) {
                    list.removeAt(i)
                    SPUtils.setDataList(
                        this,
                        "SPKEY_OFFLINE_PROGRESS",
                        list
                    )
                    break
                }
            }
        }
    }

    /**
     * 处理速度切换事件
     *
     * @param o 倍速信息
     */
    private fun onSpeedChanged(o: Any?) {
        // Casts the payload to SpeedBean, then sets both the speed and its label.
        val info = o as SpeedBean
        binding.polvview.speed = info.speed
        binding.polvview.setSpeedTxt(info.txt)
    }

    override fun onDestroy() {
        // Reports lesson and watch durations with their ratio, so 30000 of 120000 gives 0.25. A
        // duration of 0 makes the ratio non-finite, which JSONObject.put rejects with
        // JSONException, and the event then carries only the two durations.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("lesson_duration", binding.polvview.duration)
            jsonObject.put("watch_duration", binding.polvview.currentPosition)
            jsonObject.put(
                "watch_percentage",
                binding.polvview.currentPosition.toDouble() / binding.polvview.duration
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Unregisters from EventBus, then closes the dialog, stops both timers, and releases the
        // player before super.onDestroy.
        EventBus.getDefault().unregister(this)
        rxManager?.postEvent(AppConstant.eventRefreshVideoTime, jsonObject)
        if (netTipDialog != null) {
            if (netTipDialog!!.isShowing()) {
                netTipDialog!!.dismiss()
                netTipDialog = null
            }
        }
        cancelCountdown()
        cancelNextCountdown()
        isAudition = false
        binding.polvview.releasePlayer()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // When background play is on, the player is left running across pause and resume.
        if (!AppConstant.isPlayBackground) {
            binding.polvview.resumePlayback()
        }
    }

    override fun onStop() {
        super.onStop()
        // Playback stops on onStop unless background play is enabled.
        if (!AppConstant.isPlayBackground) {
            binding.polvview.stopPlayback()
        }
    }
}
