/*
 * Shows a splash advertisement image for a countdown and then opens MainManagerActivity. A
 * CountDownTimer updates the jump label every second and opens the main screen when it finishes,
 * unless hasJumped is already set. The skip button and a tap on the image both cancel the timer
 * and set hasJumped before leaving. On creation, the stored advertisement list is read from
 * SPUtils, passed through viewModel.updateShowTime with the current ad and the current time, and
 * written back.
 */
package com.melrevex.fxvip.ui.main.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.melrevex.common.commonutils.SPUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.SplashAdvertisingBean
import com.melrevex.fxvip.databinding.ActivitySplashAdvertisingLayoutBinding
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.ui.main.viewmodel.SplashAdvertisingViewModel
import com.melrevex.fxvip.utils.ValidateUtil
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import java.io.Serializable
import kotlin.math.ceil

class SplashAdvertisingActivity : BaseAppVMActivity() {
    companion object {
        /**
         * Extra keys shared by start, which writes them, and initView, which reads them back.
         */
        private const val filePathKey = "filePath"
        private const val beanKey = "mSplashAdvertisingBean"
        /** notice and uri are the launch's push notice and link, handed on to the main screen. */
        @JvmStatic
        fun start(activity: Activity, filePath: String?, mSplashAdvertisingBean: SplashAdvertisingBean?, notice: Serializable? = null, uri: String? = null) {
            val intent = Intent(activity, SplashAdvertisingActivity::class.java)
            intent.putExtra(filePathKey, filePath)
            intent.putExtra(beanKey, mSplashAdvertisingBean)
            intent.putExtra(AppConstant.noticeBeanKey, notice)
            intent.putExtra("uri", uri)
            activity.startActivity(intent)
        }
    }
    private val viewModel by BaseVMActivityViewModelDelegate(SplashAdvertisingViewModel::class.java)
    private val binding by activityViewBinding(ActivitySplashAdvertisingLayoutBinding::inflate)
    // Declared for SplashAdvertisingActivity_ViewBinding; the screen binds through binding and its base runs no ButterKnife.bind, so these stay null.
    @JvmField var mTvJump: TextView? = null
    @JvmField var mIvTop: ImageView? = null

    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Set by skipAd and openAdvertisement before they leave, so a late onFinish cannot open the
     * main screen a second time.
     */
    private var hasJumped :Boolean = false
    private var filePath: String? = null
    private var mSplashAdvertisingBean: SplashAdvertisingBean? = null
    private var advertisingList: List<SplashAdvertisingBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        filePath = intent.getStringExtra(filePathKey)
        // as? gives null when the extra is missing or of another type; the countdown then uses the
        // default and image taps are ignored.
        mSplashAdvertisingBean = intent.getSerializableExtra(beanKey) as? SplashAdvertisingBean

        // 判断广告图片展示时长，未指定时默认三秒
        var showTimes = if (mSplashAdvertisingBean != null && mSplashAdvertisingBean!!.show_time != 0) {
            mSplashAdvertisingBean!!.show_time
        } else {
            3
        }

        // With show_time 5, the timer runs 5000 ms and ticks every 1000 ms.
        mCountDownTimer = object : CountDownTimer(showTimes * 1000L, 1000) {
            override fun onFinish() {
                if (!hasJumped) {
                    navigateToMain()
                }
            }

            // Rounds the remaining time up, so at 4999 ms left the label reads ceil(4.999) = 5
            // rather than 4.
            override fun onTick(millisUntilFinished: Long) {
                binding.jumpText.text = getString(
                    R.string.jump_time,
                    ceil(millisUntilFinished.toDouble() / 1000).toInt()
                )
            }
        }
        mCountDownTimer?.start()

        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .fitsSystemWindows(false)
            .init()

        binding.jumpLayout.setOnClickListener {
            skipAd()
        }

        binding.topImage.setOnClickListener {
            openAdvertisement()
        }

        loadImage(filePath)

        // The list must be read before updateShowTime runs, because the updated result is written
        // back under the same key.
        advertisingList = SPUtils.getDataList(this, AppConstant.splashAdvertisingKey,  object : TypeToken<List<SplashAdvertisingBean>>() {}.type)

        // Receives the current time in milliseconds, together with the ad being shown.
        advertisingList=viewModel.updateShowTime(advertisingList,mSplashAdvertisingBean,System.currentTimeMillis())
        SPUtils.setDataList(this, AppConstant.splashAdvertisingKey, advertisingList)



    }


    private fun loadImage(imagePath: String?) {

        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
        var mRequestOptions = RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(this).load(imagePath).apply(mRequestOptions).transition(
            DrawableTransitionOptions.withCrossFade()).into(binding.topImage)
    }

    /**
     * Turns off the base class clipboard check while the splash is shown.
     */
    override fun isClipboardCheckEnabled(): Boolean {
        return false
    }
    private fun navigateToMain() {
        val intent = Intent(this, MainManagerActivity::class.java)
        // The push message is copied only when the launch intent carries one.
        if (getIntent().getSerializableExtra(AppConstant.jpushMessage) != null) {
            intent.putExtra(
                AppConstant.jpushMessage,
                getIntent().getSerializableExtra(AppConstant.jpushMessage)
            )
        }
        // So are the launch's push notice and link that the splash handed on.
        getIntent().getSerializableExtra(AppConstant.noticeBeanKey)?.let { intent.putExtra(AppConstant.noticeBeanKey, it) }
        getIntent().getStringExtra("uri")?.let { intent.putExtra("uri", it) }
        startActivity(intent)
        // Must directly follow startActivity to replace the default transition with the fade.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish()
    }


    /**
     * 打开广告
     */
    fun openAdvertisement() {
        // Repeated quick taps return here, so only the first tap opens the ad.
        if (ValidateUtil.isDoubleClick()) {
            return
        }
        // Without an ad bean, the tap does nothing and the countdown keeps running.
        if (mSplashAdvertisingBean == null) {
            return
        }


        mCountDownTimer?.cancel()
        hasJumped = true

        val intent = Intent(this@SplashAdvertisingActivity, MainManagerActivity::class.java)
        // Only the ad bean is passed on; no push message, notice or uri is added here, and no fade
        // transition is set.
        intent.putExtra(AppConstant.advertisingMessage, mSplashAdvertisingBean)
        startActivity(intent)
        finish()
    }


    override fun onDestroy() {
        super.onDestroy()

        // Cancelling here stops onFinish from starting the main screen after this activity is
        // gone.
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
            mCountDownTimer = null
        }

    }

    /**
     * 跳过广告
     */
    fun skipAd() {
        // The timer is cancelled first, and then hasJumped is set, so no second navigation can
        // follow.
        mCountDownTimer?.cancel()
        hasJumped = true
        navigateToMain()

    }
}
