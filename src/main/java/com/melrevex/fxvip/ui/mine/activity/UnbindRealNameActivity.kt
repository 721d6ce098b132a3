/*
 * Implements the screen that removes real-name verification after an SMS code check. It shows the
 * masked account mobile and lets the user request a code through the view model. It then runs a
 * 60-second countdown on the send button; when the countdown ends normally it calls
 * enableCodeSend, so the codeSendEnabled observer can turn the button back on. The unbind button
 * is tinted by whether the code field is non-empty, and it only forwards the code to the view
 * model in that case. The activity never finishes in response to the unbind call itself; it closes
 * only when the eventUnbindRealName event arrives.
 */
package com.melrevex.fxvip.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextWatcher
import android.util.Log
import androidx.core.widget.addTextChangedListener
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.base.BaseVMActivity
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppCache
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.databinding.ActivityUnbindRealNameBinding
import com.melrevex.fxvip.ui.mine.viewmodel.UnbindRealNameViewModel
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.utils.extensions.getColor as color
import com.melrevex.fxvip.utils.extensions.getOrCreateCoroutineScope
import com.melrevex.fxvip.utils.extensions.maskMiddle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 解除实名认证
 */
class UnbindRealNameActivity : BaseVMActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // The launch carries no extras; the screen reads the mobile from AppCache instead of
            // from the intent.
            val starter = Intent(context, UnbindRealNameActivity::class.java)
            context.startActivity(starter)
        }
    }

    private val binding: ActivityUnbindRealNameBinding by activityViewBinding(
        ActivityUnbindRealNameBinding::inflate
    )
    private val viewModel: UnbindRealNameViewModel by BaseVMActivityViewModelDelegate(
        UnbindRealNameViewModel::class.java
    )

    /**
     * 是否有验证码输入
     */
    private var hasCodeInput = false

    /**
     * 验证码输入框监听
     */
    private var textWatcher: TextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initObservers()
        initView()
    }

    /**
     * 初始化观察者
     */
    private fun initObservers() {
        viewModel.codeSendEnabled.observe(this) {
            binding.buttonSendCode.apply {
                // Only the enabled state resets the label. When disabled, the text is left alone
                // so the countdown label written by startCountDown stays visible, and only the
                // colour changes.
                if (it) {
                    text = "发送验证码"
                }
                setTextColor(color(if (it) R.color.color_theme else R.color.color_text))
            }
        }
        // 收到事件时关闭当前页面
        rxManager?.subscribeEvent<Any>(AppConstant.eventUnbindRealName) {
            // The event payload is ignored, so any post on this key finishes the activity.
            onFinishEvent(it)
        }
    }

    /**
     * 关闭当前页面
     */
    private fun onFinishEvent(any: Any?) {
        finish()
    }

    /**
     * 初始化页面内容
     */
    private fun initView() {
        // 标题
        binding.toolbar.setTitleTxt("解除实名认证")
        // 手机号码提示
        binding.phoneTipText.text =
            "获取${maskMiddle(AppCache.getInstance().mobile, 3, 4)}的短信验证"
        // 发送验证码
        ClickUtils.applySingleDebouncing(binding.buttonSendCode) {
            // A null value, as before the view model first posts, counts as disabled, so the click
            // does nothing. The countdown starts right after sendCode is called, without waiting
            // for its result.
            if (viewModel.codeSendEnabled.value == true) {
                viewModel.sendCode()
                // 执行验证码的倒计时
                startCountDown()
            }
        }
        // 提交解绑
        ClickUtils.applySingleDebouncing(binding.unbindButton) {
            doOnUnbind()
        }
        // 验证码输入框的监听
        textWatcher = binding.etInputCode.addTextChangedListener(
            afterTextChanged = {
                hasCodeInput = (it?.toString()?.length ?: 0) > 0
                if (hasCodeInput) {
                    // Any non-empty text, even one character, switches to the theme colour. A null
                    // Editable counts as empty.
                    binding.unbindButton.setBackgroundColor(
                        color(R.color.color_theme)
                    )
                } else {
                    binding.unbindButton.setBackgroundColor(
                        color(R.color.color_hint)
                    )
                }
            })
        // 解绑按钮初始显示为未激活颜色
        binding.unbindButton.setBackgroundColor(color(R.color.color_hint))
    }

    /**
     * 执行解绑的操作
     */
    private fun doOnUnbind() {
        // With no code typed, the tap is silently ignored; hasCodeInput is kept current by the
        // watcher set up in initView.
        if (hasCodeInput) {
            viewModel.unbind(binding.etInputCode.text.toString())
        }
    }

    /**
     * 执行验证码的倒计时操作
     */
    private fun startCountDown() {
        // 倒计时时间
        val duration = 60
        // 更改验证码按钮显示的文字
        binding.buttonSendCode.text = "${duration}s再次获取"
        // 倒计时结束的时间点
        val endMillis = duration * 1000L + System.currentTimeMillis()

        // 协程执行
        binding.buttonSendCode.getOrCreateCoroutineScope().launch {
            try {
                // IO 线程执行
                withContext(Dispatchers.IO) {
                    // The flow runs on IO and switches to Main for each label update. onCompletion
                    // calls enableCodeSend only when the flow ended without an exception, so a
                    // cancelled or failed countdown never re-enables sending from here.
                    flow {
                        // 循环更新数值
                        while (true) {
                            // The remaining time is recomputed from the fixed end point on each
                            // pass, so delay drift does not build up across ticks. The label shows
                            // whole seconds plus one: 59,400 ms left shows 60s, and 400 ms shows
                            // 1s. So 0s is never displayed before the loop breaks.
                            val remainder = endMillis - System.currentTimeMillis()

                            // 时间计算，当余值小于等于0 退出，否则继续
                            if (remainder <= 0) {
                                break
                            } else {
                                // 倒计时数据发射
                                emit((remainder / 1000 + 1).toInt())
                                // 延时1s
                                delay(1000L)
                            }
                        }
                    }.onEach {
                        // 数据处理，数据切换到 Main 处理
                        withContext(Dispatchers.Main) {
                            binding.buttonSendCode.text = "${it}s再次获取"
                        }
                    }.onCompletion {
                        // 结束回调
                        withContext(Dispatchers.Main) {
                            // 正常结束后启用验证码发送
                            if (it == null) viewModel.enableCodeSend()
                        }
                    }.onStart {
                        // 开始回调，切换到 Main
                        withContext(Dispatchers.Main) {
                        }
                    }.collect {
                    }
                }
            } catch (e: Exception) {
                // Exceptions from the countdown are only logged. A CancellationException raised by
                // withContext when the scope is cancelled is also caught here.
                Log.e("CourouError", e.message ?: "")
                e.printStackTrace()
            }
        }.start()
    }
}
