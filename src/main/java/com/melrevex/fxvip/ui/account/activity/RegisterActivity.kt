/*
 * Registration screen that checks the phone, SMS code, password and agreement on the device, then
 * passes captcha requests and registration to RegisterViewModel and reacts to its LiveData. A
 * successful login updates AuthSessionManager and the push sync service, then posts the
 * login-success event. This activity also subscribes to that event, so it finishes itself, and
 * onDestroy reports the result. The isCountingDown flag links updateCountdown and
 * updateButtonStates. Each focus or text change on the phone and password fields recomputes that
 * field's clear icon.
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
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.RegexUtils
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.auth.AuthSessionManager
import com.melrevex.fxvip.bean.LoginBean
import com.melrevex.fxvip.bean.entity.PageName
import com.melrevex.fxvip.databinding.ActivityRegisterLayoutBinding
import com.melrevex.fxvip.push.PushLoginSyncService
import com.melrevex.fxvip.ui.account.viewmodel.RegisterViewModel
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.widget.dialog.CommonDialog
import kotlin.jvm.JvmStatic

/**
 * 注册页
 */
class RegisterActivity : BaseAppVMActivity() {

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, RegisterActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private val binding: ActivityRegisterLayoutBinding by activityViewBinding(ActivityRegisterLayoutBinding::inflate)
    private val viewModel: RegisterViewModel by BaseVMActivityViewModelDelegate(RegisterViewModel::class.java)

    /**
     * Set only by updateCountdown. While it is true, updateButtonStates leaves the get-code button
     * alone, so typing cannot re-enable it during a countdown.
     */
    private var isCountingDown = false

    /** 登录是否成功 */
    private var loginSucceeded: Boolean = false

    /**
     * Holds only the phone and password clear icons, because the code field has none.
     * hideClearIconsExcept walks this list.
     */
    private val clearIcons = ArrayList<ImageView>()

    override fun isClipboardCheckEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(PageName.EMPTY.pageName)
        observeViewModel()
        initView()
    }

    override fun onDestroy() {
        // 页面结束时把本次登录是否成功告知会话管理
        if (isFinishing) {
            // The isFinishing check skips destruction that is not a real finish, such as a
            // configuration change. Closing without logging in reports false.
            AuthSessionManager.onReloginFinished(loginSucceeded)
        }
        super.onDestroy()
    }

    private fun observeViewModel() {
        // onLoginSuccess in this class posts the success event, so a login made here also closes
        // this page through this subscription.
        rxManager?.subscribeEvent<Any>(AppConstant.eventLoginSuccess) { finish() }
        rxManager?.subscribeEvent<Any>(AppConstant.eventLoginCancel) { finish() }

        // Only shows a toast. The button's countdown is driven separately by countDown.
        viewModel.captchaSent.observe(this) {
            ToastUtils.show(resources.getString(R.string.code_send_success))
        }
        viewModel.countDown.observe(this) { value ->
            updateCountdown(value)
        }
        viewModel.accountExists.observe(this) {
            showPhoneRegisteredDialog()
        }
        // The value is asserted non-null with !! before it is handed on.
        viewModel.loginInfo.observe(this) { loginBean ->
            onLoginSuccess(loginBean!!)
        }
    }

    private fun initView() {
        MyUtils.setUserAgreementSpan(this, binding.tvAgreement)
        // These are the starting states. They change once the text watchers call
        // updateButtonStates.
        binding.tvGetCode.isClickable = false
        binding.tvRegister.isEnabled = false
        // This checkbox toggles password visibility, not the agreement. Starting unchecked matches
        // the togglePasswordVisibility(false) call in bindListeners.
        binding.checkbox.isChecked = false

        initClearIcons()
        bindListeners()
    }

    private fun initClearIcons() {
        // Clearing first keeps a repeated call from adding duplicate entries.
        clearIcons.clear()
        clearIcons.add(binding.ivPhoneClear)
        clearIcons.add(binding.ivPwdClear)
    }

    private fun bindListeners() {
        // 输入框监听
        binding.etPhone.addTextChangedListener(MyEtWatcher(binding.etPhone))
        // The code field gets a watcher only so the register button state refreshes. It has no
        // clear-icon branch.
        binding.etCode.addTextChangedListener(MyEtWatcher(binding.etCode))
        binding.etPwd.addTextChangedListener(MyEtWatcher(binding.etPwd))
        binding.etPhone.onFocusChangeListener = MyEtFocusListener(binding.etPhone)
        binding.etPwd.onFocusChangeListener = MyEtFocusListener(binding.etPwd)

        // 密码显示/隐藏
        MyUtils.togglePasswordVisibility(binding.etPwd, false)
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            MyUtils.togglePasswordVisibility(binding.etPwd, isChecked)
        }
        // Agreement state does not affect the register button's enabled state. Only submitRegister
        // checks it.
        binding.cbAgreement.setOnCheckedChangeListener { _, _ ->
            updateButtonStates()
        }

        // 交互
        ClickUtils.applySingleDebouncing(binding.ivClose) { finish() }
        ClickUtils.applySingleDebouncing(binding.tvGetCode) { requestSmsCode() }
        ClickUtils.applySingleDebouncing(binding.tvRegister) { submitRegister() }

        // setText("") fires MyEtWatcher, which hides this icon and refreshes the buttons.
        ClickUtils.applySingleDebouncing(binding.ivPhoneClear) { binding.etPhone.setText("") }
        ClickUtils.applySingleDebouncing(binding.ivPwdClear) { binding.etPwd.setText("") }
    }

    private fun requestSmsCode() {
        val phone = binding.etPhone.phoneText
        // The text must pass the exact mobile-number check before the view model is asked for a
        // captcha.
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.show(resources.getString(R.string.please_input_valid_phone))
            return
        }
        viewModel.requestCaptcha(phone)
    }

    private fun submitRegister() {
        val phone = binding.etPhone.phoneText
        // Checks run in order: phone format, non-empty code, password length 6 to 16 inclusive,
        // then agreement. The first failure shows its toast and stops. For example, a 5-character
        // password is rejected and a 16-character one passes.
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.show(resources.getString(R.string.please_input_valid_phone))
            return
        }
        val code = binding.etCode.text.toString()
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(resources.getString(R.string.please_input_valid_code))
            return
        }
        val pwd = binding.etPwd.text.toString()
        if (pwd.length < 6 || pwd.length > 16) {
            ToastUtils.show(resources.getString(R.string.please_input_valid_pwd))
            return
        }
        if (!binding.cbAgreement.isChecked) {
            ToastUtils.show(resources.getString(R.string.please_agree))
            return
        }
        viewModel.register(phone, code, pwd)
    }

    private fun onLoginSuccess(loginBean: LoginBean) {
        // The session is updated before the event is posted. The event finishes the page, and
        // onDestroy then reports loginSucceeded as true.
        AuthSessionManager.updateSession(loginBean)

        loginSucceeded = true
        PushLoginSyncService.onLogin(this, loginBean)
        PushLoginSyncService.onLoginSuccess(this, loginBean)

        rxManager?.postEvent(AppConstant.eventLoginSuccess, null)
    }

    /**
     * Runs on both gaining and losing focus. It shows its own field's icon when that field has
     * text and hides every other icon in clearIcons.
     */
    private inner class MyEtFocusListener(private val modifyAddressView: View) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (modifyAddressView.id == R.id.et_phone) {
                updateClearIcon(binding.etPhone.text.toString(), binding.ivPhoneClear)
                hideClearIconsExcept(binding.ivPhoneClear)
            } else if (modifyAddressView.id == R.id.et_pwd) {
                updateClearIcon(binding.etPwd.text.toString(), binding.ivPwdClear)
                hideClearIconsExcept(binding.ivPwdClear)
            }
        }
    }

    private inner class MyEtWatcher(private val modifyAddressView: View) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        /**
         * Runs on every edit of the phone, code or password field and refreshes both buttons. Only
         * the phone and password fields also update their clear icon.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            updateButtonStates()

            if (modifyAddressView.id == R.id.et_phone) {
                updateClearIcon(binding.etPhone.text.toString(), binding.ivPhoneClear)
            } else if (modifyAddressView.id == R.id.et_pwd) {
                updateClearIcon(binding.etPwd.text.toString(), binding.ivPwdClear)
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private fun updateClearIcon(text: String, clearIcon: ImageView) {
        // GONE rather than INVISIBLE, so the icon frees its layout space when the field is empty.
        clearIcon.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
    }

    private fun hideClearIconsExcept(visibleIcon: View) {
        for (icon in clearIcons) {
            // Compares by view id, so the icon passed in keeps whatever visibility it already has.
            if (visibleIcon.id != icon.id) {
                icon.visibility = View.GONE
            }
        }
    }

    private fun showPhoneRegisteredDialog() {
        CommonDialog.Builder(this)
            .setMessage(resources.getString(R.string.phone_has_register))
            .setConfirmText(resources.getString(R.string.yes_message))
            .setCancelText(resources.getString(R.string.no_message))
            .setListener(object : CommonDialog.OnListener {
                // Opens LoginActivity without finishing this page. Cancel does nothing.
                override fun onConfirm(dialog: Dialog) {
                    LoginActivity.start(this@RegisterActivity)
                }

                override fun onCancel(dialog: Dialog) { }
            })
            .show()
    }

    private fun updateCountdown(value: Int?) {
        // A null value is treated as 0 and restores the button. For example, 60 disables the
        // button and shows code_time formatted with 60, and 0 re-enables it with the get_code
        // text.
        val sec = value ?: 0
        if (sec > 0) {
            binding.tvGetCode.isClickable = false
            binding.tvGetCode.isSelected = false
            binding.tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.color_border))
            binding.tvGetCode.text = getString(R.string.code_time, sec)
            isCountingDown = true
        } else {
            binding.tvGetCode.isClickable = true
            binding.tvGetCode.isSelected = true
            binding.tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.color_theme))
            binding.tvGetCode.setText(R.string.get_code)
            isCountingDown = false
        }
    }

    private fun updateButtonStates() {
        // For example, with the phone filled and no countdown running, the button becomes
        // clickable in the theme colour. With the phone empty, it becomes unclickable in the
        // border colour.
        if (!isCountingDown) {
            if (!TextUtils.isEmpty(binding.etPhone.phoneText)) {
                binding.tvGetCode.isClickable = true
                binding.tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.color_theme))
            } else {
                binding.tvGetCode.isClickable = false
                binding.tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.color_border))
            }
        }

        // Enabled only when all three fields are non-empty. Formats and the agreement are checked
        // later, in submitRegister.
        binding.tvRegister.isEnabled = (!TextUtils.isEmpty(binding.etPhone.phoneText) &&
                !TextUtils.isEmpty(binding.etCode.text.toString()) &&
                !TextUtils.isEmpty(binding.etPwd.text.toString()))
    }
}
