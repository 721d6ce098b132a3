/*
 * Collects a phone number and SMS captcha and sends them to the view model's bind call, together
 * with four values passed in through the launching Intent. Text and focus listeners keep the
 * action button, the captcha button and the clear icon in step with the inputs. View-model live
 * data drives the captcha countdown label. A login result updates the session, syncs push and
 * posts a login-success event. That event, or a login-cancel event, finishes the screen, and
 * onDestroy then reports to the session manager whether a login succeeded.
 */
package com.melrevex.fxvip.ui.account.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.RegexUtils
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.analytics.AppLoginType
import com.melrevex.fxvip.analytics.TrackPage
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.auth.AuthSessionManager
import com.melrevex.fxvip.bean.LoginBean
import com.melrevex.fxvip.bean.entity.PageName
import com.melrevex.fxvip.databinding.ActBindMobileBinding
import com.melrevex.fxvip.push.PushLoginSyncService
import com.melrevex.fxvip.ui.account.viewmodel.BindMobileViewModel
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.utils.ValidateUtil
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import kotlin.jvm.JvmStatic

@TrackPage(PageName.BINDING_MOBILE)
class BindMobileActivity : BaseAppVMActivity() {

    private val binding by activityViewBinding(ActBindMobileBinding::inflate)
    private val viewModel by BaseVMActivityViewModelDelegate(BindMobileViewModel::class.java)

    /**
     * Filled from Intent extras in onCreate and forwarded unchanged to bindMobile. Each may be
     * null if the caller omitted it.
     */
    private var sourceId: String? = null
    private var loginType: String? = null
    private var authCode: String? = null
    private var authExtra: String? = null
    /**
     * Set only in onBindSuccess and read in onDestroy, so the session manager learns whether this
     * relogin ended in success.
     */
    private var loginSucceeded = false

    /**
     * 事件回调
     */
    private fun initObserver() {
        // onBindSuccess posts this same event, so a successful bind here also closes the screen
        // through this handler.
        rxManager?.subscribeEvent<Any>(
            AppConstant.eventLoginSuccess
        ) { finish() }

        rxManager?.subscribeEvent<Any>(
            AppConstant.eventLoginCancel
        ) { finish() }

        viewModel.captchaSent.observe(this) {
            ToastUtils.showToast(resources.getString(R.string.code_send_success))
            // The button stays disabled until onCountdown reaches zero and re-enables it.
            binding.tvCaptcha.isEnabled = false
        }

        viewModel.countdown.observe(this) {
            onCountdown(it)
        }

        viewModel.loginResult.observe(this) { bean ->
            onBindSuccess(bean!!)
        }
    }

    private fun onBindSuccess(bean: LoginBean) {
        AuthSessionManager.updateSession(bean)
        // Set before the success event is posted, because that event finishes the activity and
        // onDestroy reads this flag.
        loginSucceeded = true
        PushLoginSyncService.onLogin(this, bean)
        PushLoginSyncService.onLoginSuccess(this, bean)
        // Analytics is tracked only for the "wechat" login type. Other types post the event
        // without tracking.
        if (loginType == "wechat") {
            AppAnalytics.trackAppLogin(bean.user_info?.mobile, AppLoginType.WX)
        }
        rxManager?.postEvent(AppConstant.eventLoginSuccess, null)
    }

    private fun onCountdown(count: Int?) {
        // Null counts as 0. For example, 30 shows "30秒后重发", while 0 or null restores "获取验证码" and
        // re-enables the button.
        val value = count ?: 0
        if (value > 0) {
            binding.tvCaptcha.text = "${value}秒后重发"
        } else {
            binding.tvCaptcha.text = "获取验证码"
            binding.tvCaptcha.isEnabled = true
        }
    }

    /**
     * 访问控件
     */
    private fun initView() {
        binding.etUsername.addTextChangedListener(MyEtWatcher(binding.etUsername))
        binding.etCaptcha.addTextChangedListener(MyEtWatcher(binding.etCaptcha))
        binding.etUsername.onFocusChangeListener = MyEtFocusListener(binding.etUsername)
        binding.etCaptcha.onFocusChangeListener = MyEtFocusListener(binding.etCaptcha)
        binding.tvCaptcha.setOnClickListener { view -> onViewClicked(view) }
        binding.tvAction.setOnClickListener { view -> onViewClicked(view) }
        binding.ivPhoneClear.setOnClickListener { view -> onViewClicked(view) }
        binding.ivBack.setOnClickListener { view -> onViewClicked(view) }
    }

    override fun isClipboardCheckEnabled(): Boolean {
        return false
    }

    private inner class MyEtWatcher(private val modifyAddressView: View) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The action button needs only both fields to be non-empty. The phone format is not
            // checked here.
            binding.tvAction.isEnabled = !TextUtils.isEmpty(binding.etUsername.getPhoneText()) &&
                    !TextUtils.isEmpty(binding.etCaptcha.text)
            // Comparing against the idle label keeps the captcha button disabled during a running
            // countdown, even for a valid number. A change to the label strings in onCountdown
            // must be mirrored here.
            binding.tvCaptcha.isEnabled = RegexUtils.isMobileExact(binding.etUsername.getPhoneText()) &&
                    binding.tvCaptcha.text.toString() == "获取验证码"

            // Both fields share this watcher class, but only the phone field drives the clear
            // icon.
            if (modifyAddressView.id == R.id.et_username) {
                updateClearVisibility(binding.etUsername.text.toString(), binding.ivPhoneClear)
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private inner class MyEtFocusListener(private val modifyAddressView: View) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (modifyAddressView.id == R.id.et_username) {
                updateClearVisibility(binding.etUsername.text.toString(), binding.ivPhoneClear)
            } else if (modifyAddressView.id == R.id.et_captcha) {
                // When the captcha field gains or loses focus, the phone clear icon is hidden.
                binding.ivPhoneClear.visibility = View.GONE
            }
        }
    }

    private fun updateClearVisibility(inputText: String, clearView: ImageView) {
        clearView.visibility = if (!TextUtils.isEmpty(inputText)) View.VISIBLE else View.GONE
    }

    private fun onViewClicked(v: View) {
        // A tap that ValidateUtil reports as a double click is ignored, so one gesture cannot send
        // two captcha or bind requests.
        if (ValidateUtil.isDoubleClick()) {
            return
        }
        when (v.id) {
            R.id.iv_back -> finish()
            // Setting empty text fires MyEtWatcher, which hides this icon and re-evaluates both
            // buttons.
            R.id.iv_phone_clear -> binding.etUsername.setText("")
            R.id.tv_captcha -> viewModel.getCaptcha(binding.etUsername.getPhoneText())
            R.id.tv_action -> viewModel.bindMobile(
                sourceId,
                loginType,
                authCode,
                authExtra,
                binding.etUsername.getPhoneText(),
                binding.etCaptcha.text.toString()
            )
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: Context, sourceId: String?, loginType: String?, authCode: String?, authExtra: String?) {
            val intent = Intent(activity, BindMobileActivity::class.java).apply {
                // These keys must match the getStringExtra calls in onCreate.
                putExtra("a", sourceId)
                putExtra("b", loginType)
                putExtra("c", authCode)
                putExtra("d", authExtra)
            }
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(PageName.BINDING_MOBILE.pageName)
        sourceId = intent.getStringExtra("a")
        loginType = intent.getStringExtra("b")
        authCode = intent.getStringExtra("c")
        authExtra = intent.getStringExtra("d")
        initObserver()
        initView()
    }

    override fun onDestroy() {
        // Only a real finish reports. A destroy for a configuration change leaves isFinishing
        // false and skips it.
        if (isFinishing) {
            AuthSessionManager.onReloginFinished(loginSucceeded)
        }
        super.onDestroy()
    }
}
