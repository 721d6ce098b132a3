/*
 * Runs the launch screen: it reads the cached splash ad, records the launch link's channel, and
 * asks for privacy consent through UserPrivacyPopup. Only after consent does it start the SDKs,
 * the icon/version request and the playback-progress migration, and then run a one-second logo
 * animation. The end of that animation routes the user either to SplashAdvertisingActivity, when a
 * cached ad file exists, or straight to the main screen, carrying along any push notice and the
 * forwarded launch URI. A companion helper clears a leftover WebView data lock for the current
 * process on Android P and later.
 */
package com.melrevex.fxvip.ui.main.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.location.Location
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.animation.AccelerateInterpolator
import android.webkit.WebView
import android.widget.ImageView
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ProcessUtils
import com.melrevex.common.base.BaseModel
import com.melrevex.common.base.BasePresenter
import com.melrevex.common.baseapp.BaseApplication
import com.melrevex.common.baserx.RxSchedulers
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonutils.SPUtils
import com.melrevex.common.http.Api
import com.melrevex.fxvip.R
import com.melrevex.fxvip.api.OpenService
import com.melrevex.fxvip.app.AppCache
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.BaseAppActivity
import com.melrevex.fxvip.bean.SplashAdvertisingBean
import com.melrevex.fxvip.environment.DevEnvironmentConfig
import com.melrevex.fxvip.player.progress.AndroidLegacyPlaybackProgressStore
import com.melrevex.fxvip.player.progress.PlaybackProgressMigrationResult
import com.melrevex.fxvip.player.progress.PlaybackProgressUploadManager
import com.melrevex.fxvip.player.progress.PlaybackProgressV1Migrator
import com.melrevex.fxvip.player.progress.PlaybackProgressV2Store
import com.melrevex.fxvip.push.PushInitOptions
import com.melrevex.fxvip.push.PushManager
import com.melrevex.fxvip.utils.AMapUtils
import com.melrevex.fxvip.utils.BuglyUtils
import com.melrevex.fxvip.utils.ChangeIconUtils
import com.melrevex.fxvip.utils.ChannelUtils
import com.melrevex.fxvip.utils.ICallBack1
import com.melrevex.fxvip.utils.TorlevoUtils
import com.melrevex.fxvip.utils.UpdateUtil
import com.melrevex.fxvip.utils.VideoPositionUploadUtil
import com.melrevex.fxvip.utils.diagnostics.GcRuntimeSampler
import com.melrevex.fxvip.widget.dialog.UserPrivacyPopup
import com.mob.MobCustomController
import com.mob.MobSDK
import com.xuexiang.xupdate.utils.UpdateUtils
import java.io.File
import java.io.RandomAccessFile
import rx.functions.Action1

/**
 * 启动页
 */
open class SplashActivity : BaseAppActivity<BasePresenter<*, *>, BaseModel>() {

  private val logoView: ImageView by lazy { findViewById<ImageView>(R.id.iv_logo)!! }
  // Filled by SplashActivity_ViewBinding through BaseActivity's ButterKnife.bind; the screen itself reads its logo through logoView.
  @JvmField var ivLogo: ImageView? = null
  private var adLoaded = false // 是否初始化完成（数据加载完成）
  /**
   * Path of the cached ad image, read from SPUtils; the same string is also the key under which
   * the matching SplashAdvertisingBean is stored.
   */
  private var adFilePath: String? = null
  private var advertisingBean: SplashAdvertisingBean? = null
  /**
   * Set by handleIntentUri before the animation can end, so forwardedLaunchUri always sees the
   * intent's data when it runs.
   */
  private var launchUri: Uri? = null

  override fun getLayoutId(): Int = R.layout.act_splash

  companion object {
    @TargetApi(28)
    private fun removeStaleWebViewLock(context: Context, processSuffix: String) {
      // The main process passes an empty suffix and checks app_webview/webview_data.lock; a
      // process named com.x:push checks app_webview_com.x:push/webview_data.lock.
      val lockFilePath = "${context.dataDir.absolutePath}/app_webview$processSuffix/webview_data.lock"
      val lockFile = File(lockFilePath)

      if (lockFile.exists()) {
        try {
          RandomAccessFile(lockFile, "rw").use { randomAccessFile ->
            val fileLock = randomAccessFile.channel.tryLock()

            // A lock we could take means no live process holds the file, so it is released at once
            // and the file is kept.
            if (fileLock != null) {
              fileLock.close()
            } else {
              // tryLock returned null, meaning another process holds the lock; the file is deleted
              // and an empty one is created in its place.
              recreateLockFile(lockFile, lockFile.delete())
            }
          }
        } catch (e: Exception) {
          e.printStackTrace()
          // Any failure while opening or locking the file ends the same way: delete it if it is
          // still there, then recreate it.
          val deleted = if (lockFile.exists()) lockFile.delete() else false
          recreateLockFile(lockFile, deleted)
        }
      }
    }

    private fun recreateLockFile(lockFile: File, deleted: Boolean) {
      try {
        // Recreates only when the delete succeeded and nothing has put the file back, so a file
        // that could not be deleted is left alone.
        if (deleted && !lockFile.exists()) {
          lockFile.createNewFile()
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  override fun initData() {
  }

  private fun checkIconChange() {
    val observable = Api.getService(
      OpenService::class.java
    ).getVersion(UpdateUtils.getVersionName(BaseApplication.getAppContext()), ChannelUtils.getChannel())
      .compose(RxSchedulers.ioMain())

    // Registering with rxManager ties the request's subscription to this screen; the result is
    // delivered on the main thread.
    rxManager.addSubscription(
      observable.subscribe(
        Action1 {
          // Grey mode is updated even when the response has no data; the icon name is saved only
          // when data is present.
          UpdateUtil.updateGrayMode(it?.data)
          it?.data?.let { data ->
            ChangeIconUtils.saveNewIconName(data.appIcon)
          }
        },
        Action1 { throwable ->
          logCheckError(throwable)
        }
      )
    )
  }

  private fun logCheckError(throwable: Throwable) {
    throwable.message.orEmpty()
  }


  override fun initView() {
    initStatusBar()
    if (!adLoaded) {
      adFilePath = SPUtils.getInstance().getString(AppConstant.splashImagePathKey)
      advertisingBean = adFilePath?.let {
        SPUtils.getInstance().getObject(
          this,
          it,
          SplashAdvertisingBean::class.java
        )
      }
    }
    // Reads the launch link and sets the channel before the privacy callback starts the SDKs,
    // which run after this point.
    handleIntentUri()

    // Alpha goes from 1 to 1, so the logo does not change; the 1000 ms animation serves as a fixed
    // pause before routing.
    val animatorX = ObjectAnimator.ofPropertyValuesHolder(
      logoView,
      PropertyValuesHolder.ofFloat("alpha", 1f, 1f)
    )
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(animatorX)
    animatorSet.interpolator = AccelerateInterpolator()
    animatorSet.duration = 1000
    animatorSet.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) {}

      override fun onAnimationEnd(animation: Animator) {
        // Launched from the launcher while other activities already sit below it in the task, the
        // splash just finishes and leaves the existing task in front.
        if (!isTaskRoot) {
          val intent = intent
          if (intent != null) {
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
              && Intent.ACTION_MAIN.equals(action ?: "")
            ) {
              finish()
              return
            }
          }
        }
        // DevEnvironmentConfig is given a callback that calls jumpToMain; the ad or main routing
        // below runs after this call.
        DevEnvironmentConfig.runQuickMode<Unit>(object : DevEnvironmentConfig.QuickModeFunctions {
          override fun invoke(vararg args: Any) {
            jumpToMain()
          }
        })
        // A null or empty path, or a path whose file no longer exists, goes straight to main. Only
        // an existing file opens the ad screen, which hands main the notice and link that jumpToMain
        // would (unless the ad itself is tapped).
        adFilePath?.takeIf { it.isNotEmpty() }?.let {
          if (File(it).exists()) {
            SplashAdvertisingActivity.start(
              this@SplashActivity, it, advertisingBean,
              intent.getSerializableExtra(AppConstant.noticeBeanKey),
              forwardedLaunchUri()
            )
            finish()
          } else {
            jumpToMain()
          }
        }?: run {
          jumpToMain()
        }
      }

      override fun onAnimationCancel(animation: Animator) {}

      override fun onAnimationRepeat(animation: Animator) {}
    })
    rxManager.addSubscription(
      UserPrivacyPopup.showIfNeeded(this, object : ICallBack1<Any?> {
        override fun todo(t: Any?) {
          // The popup reports consent as a Boolean. The SDKs, the icon request, the migration and
          // the animation start only when it is true; on false the screen stays and routing never
          // starts.
          val isCanInit = t as Boolean
          if (isCanInit) {
            LogUtils.markPrivacyGranted()
            initSdks()
            checkIconChange()
            migratePlaybackProgress()
            // The animation starts only after the SDK and migration calls, so routing to main
            // cannot happen before they have run.
            animatorSet.start()
            AMapUtils.release()
          } else {
            Log.d("TorlevoUtils", "协议那边返回False，导致无法初始化")
          }
        }
      })
    )
  }

  // The launch URI is forwarded to main (directly or through the ad screen) only when its "type"
  // query parameter is non-empty.
  private fun forwardedLaunchUri() =
    launchUri?.takeIf { !it.getQueryParameter("type").isNullOrEmpty() }?.toString()

  private fun jumpToMain() {
    val data = Intent()
    // The push notice that a cold start's launch intent carries goes on to main, which opens it.
    val bean = intent.getSerializableExtra(AppConstant.noticeBeanKey)
    bean?.let {
      data.putExtra(AppConstant.noticeBeanKey, it)
    }
    forwardedLaunchUri()?.let { data.putExtra("uri", it) }
    // The target Intent starts empty here; ChangeIconUtils.applyIconChange fills it in before
    // startActivity.
    with(ChangeIconUtils) { applyIconChange(data) }
    startActivity(data)
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    finish()
  }

  private fun initCrashMonitoring() {
    BuglyUtils.init(this)
    BuglyUtils.setupReport(this)
    GcRuntimeSampler.setReportingEnabled(true)
  }

  private fun initSdks() {
    // The device id is stored before crash reporting and push are set up, which come next.
    AppCache.getInstance().setDeviceId(DeviceUtils.getUniqueDeviceId(true))
    initCrashMonitoring()
    initPush()
    // Torlevo 未初始化时在此初始化
    if (!TorlevoUtils.initialized) {
      Log.d("TorlevoUtils", "SplashActivity Torlevo init")
      rxManager.addSubscription(TorlevoUtils.initTorlevoSdk(null, false))
    }
    // The policy grant is submitted with location, app-list and package data turned off, and
    // before MobSDK.init.
    MobSDK.submitPolicyGrantResult(object : MobCustomController() {
      override fun isLocationDataEnable(): Boolean = false

      override fun isAppListDataEnable(): Boolean = false

      override fun getLocation(): Location? = null

      override fun getPackageInfos(): MutableList<PackageInfo>? = null
    }, true)
    MobSDK.init(BaseApplication.getAppContext())
    setupWebViewDataDir()
  }

  private fun initPush() {
    PushManager.init(
      this,
      PushInitOptions(
        R.drawable.icon_notification_launcher
      )
    )
  }

  private fun handleIntentUri() {
    launchUri = intent.data
    val channel = launchUri?.getQueryParameter(AppConstant.channelKey)
    // A missing or empty channel parameter resets the cached channel to an empty string, so no
    // channel from an earlier launch is kept.
    if (channel.isNullOrEmpty().not()) {
      AppCache.getInstance().channel = channel
    } else {
      AppCache.getInstance().channel = ""
    }
  }

  private fun setupWebViewDataDir() {
    // setDataDirectorySuffix exists only from API 28, so older devices skip both the suffix and
    // the lock cleanup.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      return
    }
    try {
      var processName = ProcessUtils.getCurrentProcessName()
      var processSuffix = ""
      // The main process keeps the default directory. Any other process, or a null or empty name
      // (which falls back to packageName), gets its own suffix, and that suffix must be set before
      // WebView is first used in the process.
      if (!TextUtils.equals(packageName, processName)) {
        processName = if (TextUtils.isEmpty(processName)) {
          packageName
        } else {
          processName ?: ""
        }
        WebView.setDataDirectorySuffix(processName)
        processSuffix = "_$processName"
      }
      // 获取应用上下文
      val context = BaseApplication.getAppContext()
      removeStaleWebViewLock(context, processSuffix)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  private fun initStatusBar() {
    initImmersionBarConfig().statusBarDarkFont(true)
      .statusBarColor(R.color.transparent)
      .fitsSystemWindows(false)
      .navigationBarDarkIcon(false)
      .also {
        // From Android 10 the navigation bar is transparent; below that it uses the semi-opaque
        // black color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          it.transparentNavigationBar()
        } else {
          it.navigationBarColor(R.color.nav_bar_black_60)
        }
      }
      .init()
  }

  private fun migratePlaybackProgress() {
    // The legacy store and the V2 store are both bound to the same user id, so progress is
    // migrated within one user's data.
    val userId = PlaybackProgressV2Store.loadCurrentUserId()
    val v2Store = PlaybackProgressV2Store()
    val result = PlaybackProgressV1Migrator(
      userId,
      AndroidLegacyPlaybackProgressStore(this, userId),
      v2Store
    ).migrate()
    LogUtils.logDebugWithTag("PlaybackProgress", "V1 导入结果：$result")
    // Pending uploads run whatever the migration returned.
    PlaybackProgressUploadManager.uploadAllPending()
    // Only the INVALID and WRITE_FAILED results fall back to the older VideoPositionUploadUtil
    // upload for this user.
    if (
      result == PlaybackProgressMigrationResult.INVALID ||
      result == PlaybackProgressMigrationResult.WRITE_FAILED
    ) {
      VideoPositionUploadUtil.sendUploadVideo(this, userId)
    }
  }
}
