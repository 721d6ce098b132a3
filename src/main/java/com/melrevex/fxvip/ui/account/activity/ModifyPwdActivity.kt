/*
 * Password-reset screen: the phone number is filled from AppCache and locked, the user asks for a
 * captcha, then types a new password twice. Text watchers on all four fields recompute whether the
 * submit and captcha buttons are enabled. Watchers and focus listeners also show a password
 * field's clear icon only while that field is non-empty and focused. Each click validates its
 * input before calling ModifyPwdViewModel, whose observed codeSent, countDown and passwordModified
 * values drive the captcha button label and close the screen. onCreate registers observers before
 * initView wires the views.
 */
package com.melrevex.fxvip.ui.account.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.RegexUtils
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppCache
import com.melrevex.fxvip.bean.entity.PageName
import com.melrevex.fxvip.databinding.ActivityModifyPwdLayoutBinding
import com.melrevex.fxvip.ui.account.viewmodel.ModifyPwdViewModel
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.quick.qt.analytics.android.sdk.QtDataInstrumented
import com.quick.qt.analytics.autotrack.ClickTracker

class ModifyPwdActivity : BaseAppVMActivity() {

    private val binding by activityViewBinding(ActivityModifyPwdLayoutBinding::inflate)
    private val viewModel: ModifyPwdViewModel by BaseVMActivityViewModelDelegate(ModifyPwdViewModel::class.java)
    /**
     * Holds the two password clear icons; initClearButtons fills it, and hideOtherClearButtons
     * matches against it by view id.
     */
    private val clearButtons = ArrayList<ImageView>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setTitle(PageName.EMPTY.pageName)
        observeViewModel()
        initView()
    }


    override fun isClipboardCheckEnabled(): Boolean = false

    private fun requestCaptcha() {
        val phone = binding.etUsername.phoneText
        // A partial or malformed number stops here with a toast, so no captcha request is sent for
        // it.
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showToast(resources.getString(R.string.please_input_valid_phone))
            return
        }
        viewModel.sendCaptcha(phone)
    }

    private fun resetPassword() {
        val phone = binding.etUsername.phoneText
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showToast(resources.getString(R.string.please_input_valid_phone))
            return
        }
        val code = binding.etCaptcha.text.toString()
        // Only emptiness is checked for the captcha.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(resources.getString(R.string.please_input_valid_code))
            return
        }
        val pass = binding.etNewPwd.text.toString()
        // Length must be 6 to 16 inclusive: 5 characters are rejected, 16 are accepted.
        if (pass.length < 6 || pass.length > 16) {
            ToastUtils.showToast(resources.getString(R.string.please_input_valid_pwd))
            return
        }
        val rePass = binding.etNewPwdAgain.text.toString()
        // The checks run in order and return at the first failure, so at most one toast shows per
        // tap.
        if (pass != rePass) {
            ToastUtils.showToast(resources.getString(R.string.pwd_not_same))
            return
        }
        viewModel.resetPassword(phone, code, pass)
    }

    // Hides every clear button except the one belonging to the given view
    private fun hideOtherClearButtons(button: View) {
        // Matching is by id: when called with etCaptcha, whose id matches neither icon, both icons
        // are hidden.
        for (clearButton in clearButtons) {
            if (button.id != clearButton.id) {
                clearButton.visibility = View.GONE
            }
        }
    }

    private fun initClearButtons() {
        // Clearing first keeps a repeated call from adding the icons twice.
        clearButtons.clear()
        clearButtons.add(binding.ivPwdClear)
        clearButtons.add(binding.ivPwdClearAgain)
    }

    private fun observeViewModel() {
        viewModel.codeSent.observe(this) {
            ToastUtils.showInfoToast(resources.getString(R.string.code_send_success))
            // Disabled at once after a send so it can't be tapped during the countdown;
            // updateCountDown re-enables it when the count reaches zero.
            binding.captchaText.isEnabled = false
        }
        viewModel.countDown.observe(this, ::updateCountDown)
        viewModel.passwordModified.observe(this) {
            ToastUtils.showToast(resources.getString(R.string.pwd_modify_success))
            // Closes the screen once the view model reports success.
            finish()
        }
    }

    @QtDataInstrumented
    private fun onShowNewPwdChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Each handler acts first and then reports the view to ClickTracker.
        MyUtils.togglePasswordVisibility(binding.etNewPwd, isChecked)
        ClickTracker.trackViewOnClick(buttonView)
    }

    @QtDataInstrumented
    private fun onShowNewPwdAgainChanged(buttonView: CompoundButton, isChecked: Boolean) {
        MyUtils.togglePasswordVisibility(binding.etNewPwdAgain, isChecked)
        ClickTracker.trackViewOnClick(buttonView)
    }

    @QtDataInstrumented
    private fun onCaptchaClick(v: View) {
        requestCaptcha()
        ClickTracker.trackViewOnClick(v)
    }

    @QtDataInstrumented
    private fun onSubmitClick(v: View) {
        resetPassword()
        ClickTracker.trackViewOnClick(v)
    }

    @QtDataInstrumented
    private fun onClearNewPwdClick(v: View) {
        binding.etNewPwd.setText("")
        ClickTracker.trackViewOnClick(v)
    }

    @QtDataInstrumented
    private fun onClearNewPwdAgainClick(v: View) {
        binding.etNewPwdAgain.setText("")
        ClickTracker.trackViewOnClick(v)
    }

    private fun updateCountDown(time: Int?) {
        // A null emission counts as 0, so it resets the button like a finished countdown.
        val value = time ?: 0
        if (value > 0) {
            // With 42 left, the label shows the remaining seconds, e.g. "42秒后重发".
            binding.captchaText.text = "${value}秒后重发"
        } else {
            binding.captchaText.text = resources.getString(R.string.get_code)
            // Only this branch re-enables the button after a send.
            binding.captchaText.isEnabled = true
        }
    }

    private fun updateClearVisibility(editValue: String, clearButton: ImageView) {
        clearButton.visibility = if (TextUtils.isEmpty(editValue)) View.GONE else View.VISIBLE
    }

    /**
     * One watcher per field; the view it holds decides which clear icon, if any, it updates.
     */
    private inner class MyEtWatcher(private val modifyAddressView: View) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.actionText.isEnabled = !TextUtils.isEmpty(binding.etUsername.phoneText) &&
                    !TextUtils.isEmpty(binding.etCaptcha.text) &&
                    !TextUtils.isEmpty(binding.etNewPwd.text) &&
                    !TextUtils.isEmpty(binding.etNewPwdAgain.text)
            // During the countdown the label holds the seconds text, not get_code, so typing can't
            // re-enable the button until the countdown resets the label.
            binding.captchaText.isEnabled = RegexUtils.isMobileExact(binding.etUsername.phoneText) &&
                    binding.captchaText.text.toString() == resources.getString(R.string.get_code)
            // Watchers for the username and captcha fields match neither id and only update the
            // buttons' enabled state.
            if (modifyAddressView.id == R.id.et_new_pwd) {
                val pwd = binding.etNewPwd.text.toString()
                updateClearVisibility(pwd, binding.ivPwdClear)
            } else if (modifyAddressView.id == R.id.et_new_pwd_again) {
                val pwd = binding.etNewPwdAgain.text.toString()
                updateClearVisibility(pwd, binding.ivPwdClearAgain)
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private inner class MyEtFocusListener(private val modifyAddressView: View) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (modifyAddressView.id == R.id.et_new_pwd) {
                val pwd = binding.etNewPwd.text.toString()
                updateClearVisibility(pwd, binding.ivPwdClear)
                hideOtherClearButtons(binding.ivPwdClear)
            } else if (modifyAddressView.id == R.id.et_new_pwd_again) {
                val pwd = binding.etNewPwdAgain.text.toString()
                updateClearVisibility(pwd, binding.ivPwdClearAgain)
                hideOtherClearButtons(binding.ivPwdClearAgain)
            } else if (modifyAddressView.id == R.id.et_captcha) {
                // Focusing the captcha field hides both password clear icons.
                hideOtherClearButtons(binding.etCaptcha)
            }
        }
    }

    private fun initView() {
        // The number comes from AppCache and can't be edited, so the field takes no focus.
        binding.etUsername.isFocusable = false
        binding.etUsername.isFocusableInTouchMode = false
        // Both password fields start masked.
        MyUtils.togglePasswordVisibility(binding.etNewPwd, false)
        MyUtils.togglePasswordVisibility(binding.etNewPwdAgain, false)
        binding.showNewPwdCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            onShowNewPwdChanged(buttonView, isChecked)
        }
        binding.showNewPwdAgainCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            onShowNewPwdAgainChanged(buttonView, isChecked)
        }
        initClearButtons()
        binding.etUsername.addTextChangedListener(MyEtWatcher(binding.etUsername))
        binding.etCaptcha.addTextChangedListener(MyEtWatcher(binding.etCaptcha))
        binding.etNewPwd.addTextChangedListener(MyEtWatcher(binding.etNewPwd))
        binding.etNewPwdAgain.addTextChangedListener(MyEtWatcher(binding.etNewPwdAgain))
        // Set after the watchers are attached, so they run once and compute the initial enabled
        // state of the captcha button.
        binding.etUsername.setText(AppCache.getInstance().mobile)

        // The username field gets no focus listener since it can't take focus.
        binding.etCaptcha.onFocusChangeListener = MyEtFocusListener(binding.etCaptcha)
        binding.etNewPwd.onFocusChangeListener = MyEtFocusListener(binding.etNewPwd)
        binding.etNewPwdAgain.onFocusChangeListener = MyEtFocusListener(binding.etNewPwdAgain)
        // Debouncing drops quick repeat taps, so one tap sends one captcha or reset request.
        ClickUtils.applySingleDebouncing(binding.captchaText) { v -> onCaptchaClick(v) }
        ClickUtils.applySingleDebouncing(binding.actionText) { v -> onSubmitClick(v) }
        ClickUtils.applySingleDebouncing(binding.ivPwdClear) { v -> onClearNewPwdClick(v) }
        ClickUtils.applySingleDebouncing(binding.ivPwdClearAgain) { v -> onClearNewPwdAgainClick(v) }
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            // No extras are passed; the phone number is read from AppCache in initView.
            val intent = Intent(activity, ModifyPwdActivity::class.java)
            activity.startActivity(intent)
        }
    }

}
