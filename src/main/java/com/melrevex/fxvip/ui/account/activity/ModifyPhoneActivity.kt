/*
 * Lets a user replace the mobile number bound to their account. It shows the current number
 * masked, takes a new number and a verification code, and passes them to ModifyPhoneViewModel to
 * send the code or submit the change. The ViewModel's countDown values drive the get-code button's
 * label, colour and clickability. Its user value ends the flow: the new number is written into
 * AppCache's summary and the screen closes. Text watchers on both fields re-check which buttons
 * are enabled on every edit.
 */
package com.melrevex.fxvip.ui.account.activity

import android.app.Activity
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
import com.melrevex.fxvip.app.AppCache
import com.melrevex.fxvip.bean.UserBean
import com.melrevex.fxvip.bean.entity.PageName
import com.melrevex.fxvip.databinding.ActivityModifyPhoneLayoutBinding
import com.melrevex.fxvip.ui.account.viewmodel.ModifyPhoneViewModel
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.quick.qt.analytics.android.sdk.QtDataInstrumented
import com.quick.qt.analytics.autotrack.ClickTracker

class ModifyPhoneActivity : BaseAppVMActivity() {

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            // No extras are passed; the current number is read from AppCache in initView.
            val intent = Intent(activity, ModifyPhoneActivity::class.java)

            activity.startActivity(intent)
        }

        @QtDataInstrumented
        private fun onSendCodeClick(activity: ModifyPhoneActivity, view: View) {
            val viewModel = activity.viewModel
            viewModel.sendCode(activity.binding.etPhone.getPhoneText())
            ClickTracker.trackViewOnClick(view)
        }

        @QtDataInstrumented
        private fun onSubmitClick(activity: ModifyPhoneActivity, view: View) {
            val viewModel = activity.viewModel
            // Sends the raw text of both fields; the button is enabled only while both are
            // non-empty.
            viewModel.modifyPhone(activity.binding.etPhone.getPhoneText(), activity.binding.etCode.getText().toString())
            ClickTracker.trackViewOnClick(view)
        }

        @QtDataInstrumented
        private fun onClearPhoneClick(activity: ModifyPhoneActivity, view: View) {
            activity.binding.etPhone.setText("")
            ClickTracker.trackViewOnClick(view)
        }
    }

    /**
     * Binds to the current activity's layout and allows accessing views by id without `findViewById`.
     */
    private val bindingDelegate = activityViewBinding { layoutInflater ->
        ActivityModifyPhoneLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Binds to the ViewModel of the current activity.
     */
    private val viewModelDelegate = BaseVMActivityViewModelDelegate(ModifyPhoneViewModel::class.java)

    private val viewModel by viewModelDelegate

    private val binding by bindingDelegate

    private fun observeViewModel() {
        // This only shows a toast; the button's state is driven separately by countDown.
        viewModel.codeSent.observe(this) {
            ToastUtils.showShort(resources.getString(R.string.code_send_success))
        }
        viewModel.countDown.observe(this) { updateCountdown(it) }
        viewModel.user.observe(this) { handleUserUpdate(it) }
    }

    override fun isClipboardCheckEnabled(): Boolean = false

    /**
     * A null bean still shows the success toast, stores a null mobile in the summary and closes
     * the screen.
     */
    private fun handleUserUpdate(bean: UserBean?) {
        val string = resources.getString(R.string.phone_modify_success)
        showToast(string)
        val summary = AppCache.getInstance().summary
        summary.mobile = bean?.mobile
        AppCache.getInstance().updateSummary(summary)
        finish()
    }

    /**
     * One watcher is attached to each field, and targetView records which field it belongs to.
     */
    private inner class MyEtWatcher constructor(private val targetView: View) : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            binding.registerText.isEnabled =
                (!TextUtils.isEmpty(binding.etPhone.getPhoneText())) &&
                        (!TextUtils.isEmpty(binding.etCode.getText()))

            // Typing re-enables get-code only when the number fully matches a mobile pattern and
            // the label is back to get_code. During a countdown the label holds the formatted
            // time, so edits cannot re-enable the button early.
            binding.getCodeText.isEnabled =
                RegexUtils.isMobileExact(binding.etPhone.getPhoneText()) &&
                        binding.getCodeText.getText().toString() == resources.getString(R.string.get_code)

            // The clear button belongs to the phone field only, so edits in the code field leave
            // it alone.
            if (targetView.id == R.id.et_phone) {
                updateClearButton(
                    binding.etPhone.getText().toString(),
                    binding.ivPhoneClear
                )
            }
        }

        override fun afterTextChanged(editable: Editable?) {
        }
    }

    private fun updateClearButton(s: String, view: ImageView) {
        view.visibility = if (!TextUtils.isEmpty(s)) View.VISIBLE else View.GONE
    }

    private fun updateCountdown(countdown: Int?) {
        // A null countdown counts as 0 and restores the idle button.
        val second = countdown ?: 0

        if (second > 0) {
            // Clicks are blocked while isEnabled is left unchanged. For example, countdown 5 gives
            // border colour and code_time formatted with 5, and 0 gives theme colour and get_code.
            binding.getCodeText.isClickable = false
            binding.getCodeText.isSelected = false
            binding.getCodeText.setTextColor(
                ContextCompat.getColor(
                    this@ModifyPhoneActivity,
                    R.color.color_border
                )
            )
            binding.getCodeText.text = getString(R.string.code_time, second)
        } else {
            binding.getCodeText.isClickable = true
            binding.getCodeText.isSelected = true
            binding.getCodeText.setTextColor(
                ContextCompat.getColor(
                    this@ModifyPhoneActivity,
                    R.color.color_theme
                )
            )
            binding.getCodeText.setText(R.string.get_code)
            // After the countdown the button is enabled only if the typed number is a valid mobile
            // number.
            binding.getCodeText.isEnabled = RegexUtils.isMobileExact(binding.etPhone.getPhoneText())
        }
    }

    private fun initView() {
        val phone = AppCache.getInstance().mobile
        var phoneHint = ""
        if (!TextUtils.isEmpty(phone)) {
            // Keeps the first three and last four characters, so "12345678901" becomes
            // "123****8901".
            phoneHint = phone!!.substring(0, 3) + "****" + phone!!.substring(
                phone.length - 4,
                phone.length
            )
            binding.phoneText.text = "当前绑定手机号:$phoneHint"
        }
        // Submit starts disabled because the watchers only run after the first edit.
        binding.registerText.isEnabled = false
        binding.etPhone.addTextChangedListener(MyEtWatcher(binding.etPhone))
        binding.etCode.addTextChangedListener(MyEtWatcher(binding.etCode))
        binding.etPhone.onFocusChangeListener = MyEtFocusListener(
            binding.etPhone
        )
        binding.etCode.onFocusChangeListener = MyEtFocusListener(
            binding.etCode
        )

        // The debounced listeners ignore rapid repeat taps, so one press sends a single request.
        ClickUtils.applySingleDebouncing(binding.getCodeText) { onSendCodeClick(this, it) }

        ClickUtils.applySingleDebouncing(binding.registerText) { onSubmitClick(this, it) }

        ClickUtils.applySingleDebouncing(binding.ivPhoneClear) { onClearPhoneClick(this, it) }
    }

    private inner class MyEtFocusListener(private val targetView: View) : View.OnFocusChangeListener {
        /**
         * hasFocus is ignored. Any focus change on the phone field re-checks its clear button, and
         * any focus change on the code field hides it.
         */
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (targetView.id == R.id.et_phone) {
                updateClearButton(
                    binding.etPhone.getText().toString(),
                    binding.ivPhoneClear
                )
            } else if (targetView.id == R.id.et_code) {
                binding.ivPhoneClear.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(PageName.EMPTY.pageName)
        // Observers are registered before initView wires the inputs.
        observeViewModel()
        initView()
    }
}
