/*
 * Runs the sign-in screen that logs a user in with a phone number and a verification code, or
 * through QQ or WeChat via ShareSDK. Text watchers and focus listeners keep the get-code button,
 * the login button and the clear icon in step with the inputs. Taps go through debounced handlers
 * that check the phone format and the agreement box before calling the view model. The view
 * model's LiveData sends back code-sent toasts, the countdown and login results, and both the
 * success and cancel events finish the screen. Third-party profile data is kept in thirdPartyInfo
 * so a bind-mobile screen can be opened when the account is new.
 */
package com.melrevex.fxvip.ui.account.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.ImageView

import androidx.core.content.ContextCompat

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat

import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.commonutils.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.analytics.AppLoginType
import com.melrevex.fxvip.analytics.TrackPage
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.auth.AuthSessionManager
import com.melrevex.fxvip.bean.LoginBean
import com.melrevex.fxvip.bean.entity.Container
import com.melrevex.fxvip.bean.entity.PageName
import com.melrevex.fxvip.databinding.ActivityQuickLoginLayoutBinding
import com.melrevex.fxvip.databinding.IncludeLoginFooterBinding
import com.melrevex.fxvip.push.PushLoginSyncService
import com.melrevex.fxvip.ui.account.viewmodel.QuickLoginViewModel
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.utils.MobUtils
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.ValidateUtil
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.widget.dialog.LoginConfirmDialog
import com.google.gson.Gson

import org.json.JSONException
import org.json.JSONObject

@TrackPage(PageName.SIGN_IN)
class QuickLoginActivity : BaseAppVMActivity() {

    companion object {
        private const val EXTRA_JUST_TAKE_A_LOOK = "just_take_a_look"

        @JvmStatic
        fun start(activity: Activity, isJustTakeALook: Boolean) {
            // The session manager is told a login flow is starting before the screen opens; the
            // matching onReloginFinished call happens in onDestroy once this activity finishes.
            AuthSessionManager.prepareForLoginFlow()
            val intent = Intent(activity, QuickLoginActivity::class.java)
                .putExtra(EXTRA_JUST_TAKE_A_LOOK, isJustTakeALook)
            activity.startActivity(intent)
            // The screen enters from the bottom while the caller fades out; this must come right
            // after startActivity to apply to that transition.
            activity.overridePendingTransition(R.anim.act_fade_in_bottom, R.anim.fade_out)
        }
    }

    private val binding by activityViewBinding(ActivityQuickLoginLayoutBinding::inflate)
    private val viewModel: QuickLoginViewModel by BaseVMActivityViewModelDelegate(QuickLoginViewModel::class.java)

    // The footer is found through the grandparent of the QQ login button.
    private val footerBinding by lazy {
        // The non-null assertion throws if the layout has no tv_qq_login; the lookup runs only on
        // first access, which is in initView, called from onCreate after super.onCreate.
        val footer = (binding.root.findViewById<android.view.View>(R.id.tv_qq_login)!!
            .parent as android.view.View)
            .parent as android.view.View
        IncludeLoginFooterBinding.bind(footer)
    }

    private lateinit var platformActionListener: PlatformActionListener
    /**
     * Holds openid, provider, the JSON of the raw platform fields and unionid in slots 0 to 3,
     * filled by a successful QQ or WeChat authorization and read back in the same order by
     * navigateToBindMobile; while it is null, navigateToBindMobile does nothing.
     */
    private var thirdPartyInfo: Container? = null
    /**
     * True while the countdown shows a positive value; refreshGetCodeButton leaves the button
     * alone during that time, so typing cannot re-enable it mid-countdown.
     */
    private var isCountingDown = false
    /**
     * QUICK for code logins, WX for WeChat and null for QQ, so onLoginSuccess skips analytics for
     * QQ logins.
     */
    private var loginType: AppLoginType? = null
    /**
     * Reported to AuthSessionManager when the activity finishes.
     */
    private var loginSucceeded = false

    override fun isClipboardCheckEnabled(): Boolean = false

    override fun onBackPressed() {
        // Both the back key and the close button post a cancel event instead of finishing
        // directly; the eventLoginCancel subscription in observeViewModel then calls finish().
        rxManager?.postEvent(AppConstant.eventLoginCancel, null)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        title = PageName.SIGN_IN.pageName
        observeViewModel()
        initView()
    }

    override fun onDestroy() {
        // isFinishing separates a real exit from a recreation such as a configuration change, so
        // the flow is not reported as over when the activity is merely recreated.
        if (isFinishing) {
            AuthSessionManager.onReloginFinished(loginSucceeded)
        }
        super.onDestroy()
    }

    private fun initView() {
        // Only the password-login entry is shown in this footer; the quick-login and QQ entries
        // are hidden.
        footerBinding.quickLogin.visibility = android.view.View.GONE
        footerBinding.qqLogin.visibility = android.view.View.GONE
        footerBinding.pwdLogin.visibility = android.view.View.VISIBLE
        MyUtils.setUserAgreementSpan(this, binding.agreementText)
        setupInputWatchers()
    }

    private fun setupInputWatchers() {
        // Sets the get-code state before any text arrives, so an empty phone field starts with the
        // button grey and unclickable.
        refreshGetCodeButton()
        binding.etUsername.addTextChangedListener(MyEtWatcher(binding.etUsername))
        binding.etCode.addTextChangedListener(MyEtWatcher(binding.etCode))
        binding.etUsername.onFocusChangeListener = MyEtFocusListener(binding.etUsername)
        binding.etCode.onFocusChangeListener = MyEtFocusListener(binding.etCode)
        // The platform listener must exist before clicks are bound, because the QQ and WeChat
        // handlers pass this lateinit field to MobUtils.login.
        createPlatformListener()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // applySingleDebouncing ignores repeat taps inside its debounce window, so a double tap
        // does not send two code requests or two logins.
        ClickUtils.applySingleDebouncing(binding.closeImage) {
            onBackPressed()
        }
        ClickUtils.applySingleDebouncing(binding.getCodeText) {
            requestCode()
        }
        ClickUtils.applySingleDebouncing(binding.loginText) {
            onPhoneLoginClick()
        }
        ClickUtils.applySingleDebouncing(binding.ivPhoneClear) {
            binding.etUsername.setText("")
        }
        ClickUtils.applySingleDebouncing(binding.oneKeyLoginText) {
            OneKeyLoginActivity.start(this@QuickLoginActivity, false)
        }
        ClickUtils.applySingleDebouncing(footerBinding.qqLogin) {
            onQqLoginClick()
        }
        ClickUtils.applySingleDebouncing(footerBinding.wechatLogin) {
            onWechatLoginClick()
        }
        ClickUtils.applySingleDebouncing(footerBinding.pwdLogin) {
            LoginActivity.start(this@QuickLoginActivity)
        }
    }

    private fun observeViewModel() {
        // The success event comes from onLoginSuccess and the cancel event from onBackPressed;
        // both close the screen.
        rxManager?.subscribeEvent<Any>(AppConstant.eventLoginSuccess) {
            finish()
        }
        rxManager?.subscribeEvent<Any>(AppConstant.eventLoginCancel) {
            finish()
        }
        viewModel.codeSent.observe(this) {
            ToastUtils.show(resources.getString(R.string.code_send_success))
        }
        viewModel.countDown.observe(this) { updateCountdown(it) }
        viewModel.loginResult.observe(this) { handleLoginResult(it) }
        // A bindPhoneRequired signal opens the bind-mobile screen, but only when third-party data
        // is present.
        viewModel.bindPhoneRequired.observe(this) { navigateToBindMobile() }
    }

    private fun onPhoneLoginClick() {
        val phone = binding.etUsername.getPhoneText()
        val code = binding.etCode.text.toString()
        // Only the phone format is checked here; an empty code is covered by the text watcher,
        // which keeps loginText disabled until both fields hold text.
        if (!RegexUtils.isMobileExact(phone)) {
            showToast(resources.getString(R.string.please_input_valid_phone))
            return
        }
        if (!binding.agreementCheckBox.isChecked()) {
            // Without the agreement ticked, the same login runs only if the user confirms the
            // dialog; closing or cancelling it sends nothing.
            showAgreementDialog { loginByQuickCode(phone, code) }
            return
        }
        loginByQuickCode(phone, code)
    }

    private fun loginByQuickCode(phone: String, code: String) {
        loginType = AppLoginType.QUICK
        viewModel.phoneCodeLogin(phone, code)
    }

    private fun handleLoginResult(userInfo: LoginBean?) {
        // Push sync runs for any result that carries user_info, even when the account still needs
        // binding; onLoginSuccess calls it again for existing accounts.
        if (userInfo?.user_info != null) {
            PushLoginSyncService.onLogin(this, userInfo)
        }
        // exists == 1 marks a known account; a null result or any other value, such as 0, takes
        // the bind-mobile path.
        if (userInfo?.exists == 1) {
            onLoginSuccess(userInfo)
        } else {
            navigateToBindMobile()
        }
    }

    private fun navigateToBindMobile() {
        thirdPartyInfo?.let {
            BindMobileActivity.start(
                this@QuickLoginActivity,
                it.getValue(0) as String?,
                it.getValue(1) as String?,
                it.getValue(2) as String?,
                it.getValue(3) as String?
            )
        }
    }

    private fun onQqLoginClick() {
        if (!binding.agreementCheckBox.isChecked()) {
            showAgreementDialog { MobUtils.login(this@QuickLoginActivity, QQ.NAME, platformActionListener) }
            return
        }
        MobUtils.login(this, QQ.NAME, platformActionListener)
    }

    private fun onWechatLoginClick() {
        // The install check runs first, so without WeChat installed the agreement dialog is never
        // shown.
        if (!ValidateUtil.isWechatInstalled(this@QuickLoginActivity)) {
            ToastUtils.show(resources.getString(R.string.please_install_wechat))
            return
        }
        if (!binding.agreementCheckBox.isChecked()) {
            showAgreementDialog { MobUtils.login(this@QuickLoginActivity, Wechat.NAME, platformActionListener) }
            return
        }
        MobUtils.login(this@QuickLoginActivity, Wechat.NAME, platformActionListener)
    }

    private fun requestCode() {
        val phone = binding.etUsername.getPhoneText()
        // This is the same format check as the login path, but it shows an info-style toast; the
        // countdown and the code-sent toast come back through the view model.
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showInfoToast(resources.getString(R.string.please_input_valid_phone))
            return
        }
        viewModel.getCaptcha(phone)
    }

    private fun showAgreementDialog(function: () -> Unit) {
        LoginConfirmDialog.Builder(this)
            .setTitle("提示")
            .setMessage("")
            .setConfirmText("同意")
            .setCancelText("取消")
            .setListener(object : LoginConfirmDialog.OnListener {
                // Confirm runs the pending action before dismissing; close and cancel only
                // dismiss, so the action is dropped.
                override fun onConfirm(dialog: Dialog) {
                    function()
                    dialog.dismiss()
                }

                override fun onClose(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onCancel(dialog: Dialog) {
                    dialog.dismiss()
                }
            })
            .show()
    }

    private fun updateCountdown(time: Int?) {
        // A null value counts as 0. For example, 60 shows the code_time_quick text with 60 in the
        // border colour and unclickable, while 0 or null restores get_code in the theme colour.
        val count = time ?: 0
        if (count > 0) {
            binding.getCodeText.isClickable = false
            binding.getCodeText.isSelected = false
            binding.getCodeText.setTextColor(ContextCompat.getColor(this, R.color.color_border))
            binding.getCodeText.text = getString(R.string.code_time_quick, count)
            isCountingDown = true
        } else {
            binding.getCodeText.isClickable = true
            binding.getCodeText.isSelected = true
            binding.getCodeText.setTextColor(ContextCompat.getColor(this, R.color.color_theme))
            binding.getCodeText.setText(R.string.get_code)
            isCountingDown = false
        }
    }

    private fun refreshGetCodeButton() {
        if (isCountingDown) return
        // The button is enabled only when the phone text has exactly 11 characters; 10 or 12 leave
        // it grey and unclickable. Unlike updateCountdown, this does not touch isSelected.
        if (!TextUtils.isEmpty(binding.etUsername.getPhoneText()) &&
            binding.etUsername.getPhoneText().length == 11
        ) {
            binding.getCodeText.isClickable = true
            binding.getCodeText.setTextColor(ContextCompat.getColor(this, R.color.color_theme))
        } else {
            binding.getCodeText.isClickable = false
            binding.getCodeText.setTextColor(ContextCompat.getColor(this, R.color.color_border))
        }
    }

    private fun createPlatformListener() {
        platformActionListener = object : PlatformActionListener {
            override fun onComplete(platform: Platform, action: Int, hashMap: HashMap<String, Any>) {
                val platDB = platform.db
                try {
                    // exportData gives the platform's stored auth record as JSON. WeChat's openid
                    // and unionid are read from it, while QQ uses the db user id as its unionid.
                    val dbJson = JSONObject(platDB.exportData())
                    val params = HashMap<String, Any?>()
                    // The raw profile map from the platform is sent along as extra_data.
                    params["extra_data"] = hashMap
                    when {
                        TextUtils.equals(platform.name, QQ.NAME) -> {
                            params["unionid"] = platDB.userId
                            params["provider"] = "qq"
                        }
                        TextUtils.equals(platform.name, Wechat.NAME) -> {
                            // getString throws JSONException when the key is missing; that lands
                            // in the catch below and no login is sent.
                            params["unionid"] = dbJson.getString("unionid")
                            params["provider"] = "wechat"
                            params["openid"] = dbJson.getString("openid")
                        }
                        else -> return
                    }
                    loginType = if (TextUtils.equals(platform.name, Wechat.NAME)) AppLoginType.WX else null
                    // The slot order here must match the getValue indexes in navigateToBindMobile;
                    // for QQ, slot 0 holds null because no openid is set.
                    thirdPartyInfo = Container().apply {
                        putValue(0, params["openid"])
                        putValue(1, params["provider"])
                        putValue(2, Gson().toJson(hashMap))
                        putValue(3, params["unionid"])
                    }
                    // runOnUiThread makes the view-model call on the main thread, whichever thread
                    // delivered the callback.
                    runOnUiThread {
                        viewModel.socialLogin(params)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onError(platform: Platform, action: Int, throwable: Throwable) {
                // Authorization errors are only logged; the user gets no message.
                LogUtils.logErrorFormat(throwable, platform.name)
            }

            // A cancelled authorization is ignored, which leaves thirdPartyInfo as it was.
            override fun onCancel(platform: Platform, action: Int) = Unit
        }
    }

    private fun onLoginSuccess(result: LoginBean) {
        // The session is updated and loginSucceeded is set before the success event is posted,
        // because that event finishes the activity and onDestroy then reports loginSucceeded.
        AuthSessionManager.updateSession(result)
        loginSucceeded = true
        PushLoginSyncService.onLogin(this, result)
        loginType?.let {
            AppAnalytics.trackAppLogin(result.user_info?.mobile, it)
        }
        // Cleared so a later login does not reuse the previous type.
        loginType = null
        rxManager?.postEvent(AppConstant.eventLoginSuccess, null)
    }

    private fun setClearIconVisible(text: String?, clearIcon: ImageView) {
        // The clear icon shows only while the text is non-empty; empty or null text hides it.
        clearIcon.visibility = if (TextUtils.isEmpty(text)) {
            android.view.View.GONE
        } else {
            android.view.View.VISIBLE
        }
    }

    private inner class MyEtFocusListener(private val modifyAddressView: android.view.View) :
        android.view.View.OnFocusChangeListener {
        override fun onFocusChange(v: android.view.View?, hasFocus: Boolean) {
            // This runs on both gaining and losing focus, since hasFocus is not checked. The phone
            // field shows the clear icon when it has text, and the code field hides it.
            if (modifyAddressView.id == R.id.et_username) {
                setClearIconVisible(binding.etUsername.text.toString(), binding.ivPhoneClear)
            } else if (modifyAddressView.id == R.id.et_code) {
                binding.ivPhoneClear.visibility = android.view.View.GONE
            }
        }
    }

    private inner class MyEtWatcher(private val modifyAddressView: android.view.View) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Login is enabled only when both the phone and code fields hold text; every edit in
            // either field re-evaluates this and the get-code state.
            binding.loginText.isEnabled = !TextUtils.isEmpty(binding.etUsername.getPhoneText()) &&
                !TextUtils.isEmpty(binding.etCode.text)
            refreshGetCodeButton()
            if (modifyAddressView.id == R.id.et_username) {
                setClearIconVisible(binding.etUsername.text.toString(), binding.ivPhoneClear)
            }
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }
}
