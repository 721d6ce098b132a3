/*
 * Runs the sign-in screen, which offers phone and password login, QQ and WeChat login through
 * ShareSDK, links to one-key login, registration and password reset, and a debug picker of saved
 * accounts. Each entry point checks the agreement checkbox and, if it is unchecked, runs the login
 * only after the user confirms a dialog. Logins go to LoginViewModel, and its loginResult LiveData
 * comes back to onLoginResult. That method either saves the session or opens BindMobileActivity
 * with the social data kept in bindContainer. The loginType and loginSucceeded fields carry state
 * from the login request to the analytics call and to onDestroy.
 */
package com.melrevex.fxvip.ui.account.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.commonutils.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.common.commonutils.KVDataPersistenceUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.analytics.AppLoginType
import com.melrevex.fxvip.analytics.TrackPage
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.auth.AuthSessionManager
import com.melrevex.fxvip.bean.LoginBean
import com.melrevex.fxvip.bean.body.MobilePwdBody
import com.melrevex.fxvip.bean.entity.Container
import com.melrevex.fxvip.bean.entity.PageName
import com.melrevex.fxvip.databinding.ActLoginBinding
import com.melrevex.fxvip.databinding.IncludeLoginFooterBinding
import com.melrevex.fxvip.environment.DevEnvironmentConfig
import com.melrevex.fxvip.push.PushLoginSyncService
import com.melrevex.fxvip.ui.account.viewmodel.LoginViewModel
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.utils.MobUtils
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.ValidateUtil
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.widget.dialog.LoginConfirmDialog
import com.melrevex.fxvip.widget.pickerview.utils.PickerCallBack
import com.melrevex.fxvip.widget.pickerview.view.PickerView
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

/**
 * Sign-in screen tracked under PageName.SIGN_IN. A successful login posts eventLoginSuccess, and
 * this screen finishes when it receives that event or eventLoginCancel.
 */
@TrackPage(PageName.SIGN_IN)
class LoginActivity : BaseAppVMActivity() {

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            // Prepares the session manager before the screen opens. onDestroy later reports the
            // outcome through onReloginFinished.
            AuthSessionManager.prepareForLoginFlow()
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        }
    }

    private val binding: ActLoginBinding by activityViewBinding(ActLoginBinding::inflate)
    private val viewModel: LoginViewModel by BaseVMActivityViewModelDelegate(LoginViewModel::class.java)
    /**
     * Binds the footer include by going from the tv_qq_login view up two parents. The layout must
     * keep that nesting, and the !! throws if the view is missing.
     */
    private val footerBinding by lazy {
        // 底部第三方登录按钮（QQ/微信/一键登录）
        val parent = binding.root.findViewById<View>(R.id.tv_qq_login)!!.parent as View
        IncludeLoginFooterBinding.bind(parent.parent as View)
    }

    private lateinit var platformActionListener: PlatformActionListener
    /**
     * Holds the phone and password clear icons, filled by initClearIcons, so that
     * hideClearIconsExcept can hide all but one of them.
     */
    private val clearIcons = ArrayList<ImageView>()

    /**
     * Set only when a QQ or WeChat login completes. Slots 0 to 3 hold openid, provider, the JSON
     * of the raw result map and unionid, and they are read in that order when BindMobileActivity
     * is started. For QQ, slot 0 is null because no openid is put into params.
     */
    private var bindContainer: Container? = null
    /**
     * Login kind passed to analytics. It is PASSWORD for phone logins, WX for WeChat and null for
     * QQ, so QQ logins are not tracked. onLoginSuccess clears it.
     */
    private var loginType: AppLoginType? = null
    /**
     * Becomes true only in onLoginSuccess, and is reported to AuthSessionManager when the screen
     * finishes.
     */
    private var loginSucceeded: Boolean = false

    override fun isClipboardCheckEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(PageName.SIGN_IN.pageName)
        // Observers are registered before the views are set up, so results from any later click
        // are received.
        initObservers()
        initView()
    }

    override fun onDestroy() {
        // Checks isFinishing so the relogin outcome is reported only when the screen really
        // closes, not when it is destroyed and recreated.
        if (isFinishing) {
            AuthSessionManager.onReloginFinished(loginSucceeded)
        }
        super.onDestroy()
    }

    private fun initObservers() {
        rxManager?.subscribeEvent<Any>(AppConstant.eventLoginSuccess) { finish() }
        rxManager?.subscribeEvent<Any>(AppConstant.eventLoginCancel) { finish() }
        viewModel.loginResult.observe(this) { loginBean -> onLoginResult(loginBean) }
        // The view model signals that a phone number must be bound, and goBindMobile opens that
        // screen only if a social login filled bindContainer.
        viewModel.bindPhoneRequired.observe(this) { goBindMobile() }
    }

    private fun initView() {
        // The password and QQ footer entries are hidden, though their click handlers are still
        // bound later.
        footerBinding.pwdLogin.visibility = View.GONE
        footerBinding.qqLogin.visibility = View.GONE

        // 登录协议样式
        MyUtils.setUserAgreementSpan(this, binding.tvAgreement)
        // 清除按钮列表
        initClearIcons()
        // 密码明文显示
        MyUtils.togglePasswordVisibility(binding.etPwd, false)
        binding.cbShowPwd.setOnCheckedChangeListener { _, isChecked ->
            MyUtils.togglePasswordVisibility(binding.etPwd, isChecked)
        }
        // 输入框监听
        binding.etUsername.addTextChangedListener(MyEtWatcher(binding.etUsername))
        binding.etPwd.addTextChangedListener(MyEtWatcher(binding.etPwd))
        // Each field gets its own watcher and focus listener, and these switch on the field id to
        // choose which clear icon to update.
        binding.etUsername.onFocusChangeListener = MyEtFocusListener(binding.etUsername)
        binding.etPwd.onFocusChangeListener = MyEtFocusListener(binding.etPwd)

        // 初始化第三方登录监听
        initPlatformListener()
        // 绑定点击事件
        bindClickListeners()

        // 快速模式登录（调试用）
        initQuickModeLoginPicker()
    }

    private fun initPlatformListener() {
        // Shared by the QQ and WeChat login calls. Results are passed to runOnUiThread before the
        // view model or a toast is touched.
        platformActionListener = object : PlatformActionListener {
            override fun onComplete(platform: Platform, action: Int, hashMap: HashMap<String, Any>) {
                try {
                    val dbJson = JSONObject(platform.db.exportData())
                    val params = HashMap<String, Any?>()
                    params["extra_data"] = hashMap
                    if (TextUtils.equals(platform.name, QQ.NAME)) {
                        // For QQ, the platform user id is sent as unionid and no openid is set.
                        val unionid = platform.db.userId
                        params["unionid"] = unionid
                        params["provider"] = "qq"
                    } else if (TextUtils.equals(platform.name, Wechat.NAME)) {
                        // getString throws if the key is absent; the catch below then shows a
                        // failure toast, and the view model is never called.
                        params["unionid"] = dbJson.getString("unionid")
                        params["provider"] = "wechat"
                        params["openid"] = dbJson.getString("openid")
                    } else {
                        // Any other platform is ignored, and no login request is sent.
                        return
                    }
                    // 供绑定手机号页面使用
                    loginType =
                        if (TextUtils.equals(platform.name, Wechat.NAME)) AppLoginType.WX else null
                    // Saves the social data before the login request, so a later bind-phone step
                    // can reuse it.
                    bindContainer = Container().apply {
                        putValue(0, params["openid"])
                        putValue(1, params["provider"])
                        putValue(2, Gson().toJson(hashMap))
                        putValue(3, params["unionid"])
                    }
                    runOnUiThread {
                        viewModel.socialLogin(params)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    runOnUiThread {
                        showToast("登录失败，请重试")
                    }
                }
            }

            override fun onError(platform: Platform, action: Int, throwable: Throwable) {
                // Errors are only logged, and the user sees no message.
                LogUtils.logErrorFormat(throwable, platform.name)
            }

            override fun onCancel(platform: Platform, action: Int) {
                // 取消登录，不需要提示
            }
        }
    }

    private fun initQuickModeLoginPicker() {
        DevEnvironmentConfig.runQuickMode<Unit>(object : DevEnvironmentConfig.QuickModeFunctions {
            override fun invoke(vararg args: Any) {
                // Reads the saved MobilePwdBody list stored under the key "QuickLogin" and lists
                // their mobile numbers in a picker.
                KVDataPersistenceUtils.readList(KVDataPersistenceUtils.persistance, 
                    "QuickLogin",
                    MobilePwdBody::class.java
                )?.let {
                    if (it.isNotEmpty()) {
                        val data = ArrayList<String>()
                        for (item in it) {
                            data.add(item.mobile)
                        }
                        PickerView(this@LoginActivity, data, object : PickerCallBack<String> {
                            override fun onSelect(option1: String?, option2: String?, option3: String?) {
                                if (!TextUtils.isEmpty(option1)) {
                                    // Maps the chosen mobile back to its saved body. If two
                                    // entries share a mobile, indexOf returns the first one.
                                    val index = data.indexOf(option1)
                                    if (index >= 0) {
                                        loginWithQuickBody(it[index])
                                    }
                                }
                            }

                            override fun onCancel() = Unit
                        }, false).apply {
                            // The list is known to be non-empty here, so the first entry can be
                            // preselected safely.
                            selectOption(data[0])
                            show()
                        }
                    }
                }
            }
        })
    }

    private fun bindClickListeners() {
        // Single debouncing drops repeated taps on the same view within a short window, so one tap
        // sends at most one login or starts at most one screen.
        ClickUtils.applySingleDebouncing(binding.ivClose) { onCloseClick() }
        ClickUtils.applySingleDebouncing(binding.tvLogin) { onLoginClick() }
        ClickUtils.applySingleDebouncing(binding.tvForgetPwd) { onForgetPwdClick() }
        ClickUtils.applySingleDebouncing(binding.tvRegisterAccount) { onRegisterClick() }
        ClickUtils.applySingleDebouncing(binding.ivPhoneClear) { onClearPhoneClick() }
        ClickUtils.applySingleDebouncing(binding.ivPwdClear) { onClearPwdClick() }

        // 第三方登录
        ClickUtils.applySingleDebouncing(footerBinding.qqLogin) { onQqClick() }
        ClickUtils.applySingleDebouncing(footerBinding.wechatLogin) { onWechatClick() }
        ClickUtils.applySingleDebouncing(footerBinding.quickLogin) { onOneKeyClick() }
    }

    private fun onCloseClick() {
        finish()
    }

    private fun onLoginClick() {
        handlePasswordLogin()
    }

    private fun onForgetPwdClick() {
        ForgetPwdActivity.start(this)
    }

    private fun onRegisterClick() {
        RegisterActivity.start(this)
    }

    private fun onClearPhoneClick() {
        binding.etUsername.setText("")
    }

    private fun onClearPwdClick() {
        binding.etPwd.setText("")
    }

    private fun onQqClick() {
        handleQqLogin()
    }

    private fun onWechatClick() {
        handleWechatLogin()
    }

    private fun onOneKeyClick() {
        // 跳转一键登录界面
        OneKeyLoginActivity.start(this, false)
    }

    private fun handlePasswordLogin() {
        // Only the phone number is checked against the mobile pattern. The password is sent as
        // typed, and the login button is enabled only when both fields are non-empty.
        val phone = binding.etUsername.phoneText
        val pwd = binding.etPwd.text.toString()
        if (!RegexUtils.isMobileExact(phone)) {
            showToast("请输入有效的手机号")
            return
        }
        if (!binding.cbAgreement.isChecked) {
            // When the agreement is unchecked, the login is wrapped in the dialog's confirm action
            // and does not run now.
            showAgreementConfirmDialog {
                loginWithPassword(phone, pwd)
            }
            return
        }
        loginWithPassword(phone, pwd)
    }

    private fun handleQqLogin() {
        if (!binding.cbAgreement.isChecked) {
            showAgreementConfirmDialog {
                MobUtils.login(this, QQ.NAME, platformActionListener)
            }
            return
        }
        MobUtils.login(this, QQ.NAME, platformActionListener)
    }

    private fun handleWechatLogin() {
        // 判断有无安装微信
        if (!ValidateUtil.isWechatInstalled(this)) {
            ToastUtils.show(resources.getString(R.string.please_install_wechat))
            return
        }
        if (!binding.cbAgreement.isChecked) {
            showAgreementConfirmDialog {
                MobUtils.login(this, Wechat.NAME, platformActionListener)
            }
            return
        }
        MobUtils.login(this, Wechat.NAME, platformActionListener)
    }

    /**
     * 登录协议弹框
     */
    private fun showAgreementConfirmDialog(function: () -> Unit) {
        // Only confirm runs the callback, and it runs before the dialog is dismissed. Close and
        // cancel just dismiss it, so the login is dropped.
        val builder = LoginConfirmDialog.Builder(this)
        builder.setTitle("提示")
        builder.setMessage("")
        builder.setConfirmText("同意")
        builder.setCancelText("取消")
        builder.setListener(object : LoginConfirmDialog.OnListener {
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
        builder.show()
    }

    private fun initClearIcons() {
        clearIcons.clear()
        // 手机号清除图标和密码清除图标
        clearIcons.add(binding.ivPhoneClear)
        clearIcons.add(binding.ivPwdClear)
    }

    /**
     * 文本输入框监听
     */
    private inner class MyEtWatcher(private val view: View) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // 登录按钮是否可用
            binding.tvLogin.isEnabled =
                !TextUtils.isEmpty(binding.etUsername.phoneText) && !TextUtils.isEmpty(
                    binding.etPwd.text
                )

            when (view.id) {
                R.id.et_username -> {
                    val text = binding.etUsername.text.toString()
                    updateClearIcon(text, binding.ivPhoneClear)
                }

                R.id.et_pwd -> {
                    val text = binding.etPwd.text.toString()
                    updateClearIcon(text, binding.ivPwdClear)
                }
            }
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }

    /**
     * 文本获取焦点监听
     */
    private inner class MyEtFocusListener(private val view: View) : View.OnFocusChangeListener {
        /**
         * Ignores hasFocus, so it runs both when the field gains focus and when it loses it. Each
         * time it shows this field's icon if the field has text and hides every other icon.
         */
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            when (view.id) {
                R.id.et_username -> {
                    val text = binding.etUsername.text.toString()
                    updateClearIcon(text, binding.ivPhoneClear)
                    hideClearIconsExcept(binding.ivPhoneClear)
                }

                R.id.et_pwd -> {
                    val text = binding.etPwd.text.toString()
                    updateClearIcon(text, binding.ivPwdClear)
                    hideClearIconsExcept(binding.ivPwdClear)
                }
            }
        }
    }

    /**
     * 更新清除按钮状态
     */
    private fun updateClearIcon(text: String?, icon: ImageView) {
        // The icon is shown only for non-empty text. Both null and "" hide it.
        icon.visibility = if (!TextUtils.isEmpty(text)) View.VISIBLE else View.GONE
    }

    private fun hideClearIconsExcept(excludeView: View) {
        for (view in clearIcons) {
            // Icons are matched by view id, so each icon needs a distinct id.
            if (excludeView.id == view.id) continue
            view.visibility = View.GONE
        }
    }

    private fun goBindMobile() {
        // Does nothing unless a QQ or WeChat login has filled bindContainer.
        val content = bindContainer ?: return
        BindMobileActivity.start(
            this,
            content.getValue(0) as String?,
            content.getValue(1) as String?,
            content.getValue(2) as String?,
            content.getValue(3) as String?
        )
    }

    private fun loginWithQuickBody(t: MobilePwdBody) {
        loginType = AppLoginType.PASSWORD  // 更改登录类型
        // Sends the saved body as is, without the phone check or the agreement check.
        viewModel.phonePwdLogin(t)
    }

    private fun loginWithPassword(account: String, password: String) {
        loginType = AppLoginType.PASSWORD
        viewModel.loginWithPhonePassword(account, password)
    }

    /**
     * 保存登录信息
     */
    private fun onLoginSuccess(bean: LoginBean) {
        // The session is stored first. Push sync and analytics follow, and the success event goes
        // out last, which also makes this screen finish through its own subscription.
        AuthSessionManager.updateSession(bean)
        loginSucceeded = true

        PushLoginSyncService.onLogin(this, bean)

        // 埋点
        loginType?.let {
            AppAnalytics.trackAppLogin(
                bean.getUser_info()?.mobile, it
            )
        }
        // Cleared so a later success with no new login type set is not tracked again under the old
        // type.
        loginType = null

        // 发送登录成功事件
        rxManager?.postEvent(AppConstant.eventLoginSuccess, null)
    }

    private fun onLoginResult(bean: LoginBean?) {
        // Only a non-null result with exists equal to 1 completes the login. A null result, or any
        // other value, falls through to the bind-phone step.
        if (bean != null && bean.exists == 1) {
            // 用户已存在，直接完成登录
            onLoginSuccess(bean)
            return
        }

        // If an earlier social login filled bindContainer, opens the bind screen with its values,
        // even when this result came from a password login. With no container, nothing happens.
        bindContainer?.let {
            BindMobileActivity.start(
                this,
                it.getValue(0) as String?,
                it.getValue(1) as String?,
                it.getValue(2) as String?,
                it.getValue(3) as String?
            )
        }
    }
}
