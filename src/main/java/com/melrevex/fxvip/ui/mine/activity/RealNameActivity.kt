/*
 * Lets the student enter their real name and ID card number, or view and unbind an identity
 * already on record. RealNameViewModel holds the student info LiveData, the raw ID number in its
 * pending value and the save logic. The screen writes field edits into it and reads its value back
 * to enable the submit button. The ID field shows a masked number while unfocused and the raw
 * pending value while focused, and text containing '*' is never stored. Back presses, including
 * the title bar's back, go through one callback that asks before leaving an unfinished
 * verification.
 */
package com.melrevex.fxvip.ui.mine.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.databinding.ActivityRealNameBinding
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.ui.mine.viewmodel.RealNameViewModel
import com.melrevex.fxvip.utils.ViewTouchDelegateUtils
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.maskMiddle
import com.melrevex.fxvip.widget.dialog.CommonDialog
import com.quick.qt.analytics.autotrack.ClickTracker
import java.lang.ref.WeakReference

class RealNameActivity : BaseAppVMActivity() {

    private val binding by activityViewBinding { ActivityRealNameBinding.inflate(it) }

    private val viewModel by BaseVMActivityViewModelDelegate(RealNameViewModel::class.java)

    companion object {

        /**
         * 打开实名认证
         *
         * @param context
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RealNameActivity::class.java))
        }
    }

    /**
     * 按键回调拦截
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // 判断当前是否没认证
            if (viewModel.isIdentityComplete()) {
                finish()
            } else {
                createExitDialog().show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered enabled, so every back press, including the title bar's back in initView,
        // reaches handleOnBackPressed instead of closing the screen directly.
        onBackPressedDispatcher.addCallback(backPressedCallback)

        // Closes this screen whenever eventUnbindRealName is posted on the event bus.
        rxManager?.subscribeEvent<Any>(AppConstant.eventUnbindRealName) {
            // 通知实名认证页关闭
            finish()
        }

        initView()

        // Loading before observing is fine: LiveData hands its latest value to the observer once
        // it is registered and the activity is active.
        viewModel.loadStudentIdentityInfo()

        viewModel.getStudentInfoLiveData().observe(this) {
            binding.realNameEditText.setText(it.studentName)
            // The field shows the masked number while the raw one goes to the pending value, which
            // the focus listener in initView puts back when the field gains focus.
            binding.identityCardEditText.setText(it.idCard.maskMiddle(3, 4))
            viewModel.setPendingValue(it.idCard)

            // 已经实名认证了
            if (it.studentName.isNullOrEmpty() || it.idCard.isNullOrEmpty()) return@observe

            // Reached only when both name and ID number are present: the form turns read-only, the
            // submit button is hidden and the reveal and unbind controls appear.
            binding.primaryButton.visibility = View.GONE
            binding.identityCardEditText.isEnabled = false
            binding.realNameEditText.isEnabled = false
            binding.showHideIdCardImage.run {
                visibility = View.VISIBLE
                ViewTouchDelegateUtils.applyTouchDelegate(
                    WeakReference(this),
                    DisplayUtil.getDimensionPixelSize(R.dimen.dp_200),
                    DisplayUtil.getDimensionPixelSize(R.dimen.dp_200)
                )
                // Local to this emission, so each new value resets the toggle to masked; the first
                // tap shows the full number with icon_show_id_card, the next masks it again.
                var isShowing = false // 当前没显示身份证号
                setOnClickListener { view ->
                    if (isShowing) {
                        setImageResource(R.drawable.icon_hide_id_card)
                        binding.identityCardEditText.setText(it.idCard.maskMiddle(3, 4))
                    } else {
                        setImageResource(R.drawable.icon_show_id_card)
                        binding.identityCardEditText.setText(it.idCard)
                    }
                    isShowing = !isShowing
                    ClickTracker.trackViewOnClick(view)
                }
            }
            binding.unbindButton.run {
                visibility = View.VISIBLE
                setBackgroundColor(getColor(R.color.transparent))
                // Debounced so a quick double tap opens UnbindRealNameActivity once.
                ClickUtils.applySingleDebouncing(this) {
                    UnbindRealNameActivity.start(this@RealNameActivity)
                    ClickTracker.trackViewOnClick(it)
                }
            }
        }

        // Errors from the view model are shown in a dialog that has only a confirm button.
        viewModel.getErrorMessageEvent().observe(this) {
            showMessageDialog(it)
        }
    }

    /**
     * Decides from the view model's current value, not the field text, so it follows only edits
     * that updateStudentName and updateIdCard have stored; while that value is still null the
     * button is left as it is.
     */
    private fun updateSubmitButton() {
        viewModel.getStudentInfoLiveData().value?.let { value ->
            // 更新按钮
            if (value.studentName.isNullOrEmpty() || value.idCard.isNullOrEmpty()) {
                // 非当前验证状态
                binding.primaryButton.run {
                    isEnabled = false
                    setBackgroundColor(getColor(R.color.color_hint))
                }
            } else {
                // 顶将通过验证状态
                binding.primaryButton.run {
                    isEnabled = true
                    setBackgroundColor(getColor(R.color.color_theme))
                }
            }
        }
    }

    /**
     * 提示还未实名认证
     */
    private fun createExitDialog(): Dialog {
        // Built but not shown here; handleOnBackPressed shows it, confirm finishes the activity
        // and cancel leaves the user on the form.
        return CommonDialog.Builder(this).setMessage("实名认证尚未完成,确认退出吗?")
            .setConfirmText(getString(R.string.make_sure))
            .setCancelText(getString(R.string.dialog_cancel))
            .setListener(object : CommonDialog.OnListener {
                override fun onConfirm(dialog: Dialog?) {
                    finish()
                }

                override fun onCancel(dialog: Dialog?) {

                }
            }).dialog
    }

    /**
     * 弹出提示弹窗，仅可点击确定按钮
     *
     * @param message 提示语句
     */
    private fun showMessageDialog(message: String) {
        CommonDialog.Builder(this).setMessage(message).hideCancel().setConfirmText("我知道了").show()
    }

    private fun initView() {
        binding.titleBar.setBackClickListener {
            onBackPressedDispatcher.onBackPressed()
            ClickTracker.trackViewOnClick(it)
        }
        binding.realNameEditText.setOnFocusChangeListener { _, hasFocus: Boolean ->
            if (hasFocus) {
                // 已经获取焦点了，将输入框光标设置在末尾
                binding.realNameEditText.setSelection(binding.realNameEditText.text?.length ?: 0)
            }
        }
        binding.realNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                // Every name edit goes straight to the view model, then the submit button is
                // re-evaluated.
                viewModel.updateStudentName(text)
                updateSubmitButton()
            }
        })
        binding.identityCardEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Masked text set by the observer or on focus loss contains '*' and arrives while
                // the field is unfocused, so this guard keeps it out of the pending value and the
                // view model.
                if (binding.identityCardEditText.hasFocus() && s != null && !s.contains("*")) {
                    // 有焦点且不包含*
                    viewModel.setPendingValue(s.toString())
                    viewModel.updateIdCard(s.toString())
                }
                updateSubmitButton()
            }
        })
        // Focus gain restores the raw pending value with the cursor at its end; the watcher then
        // stores it again, which changes nothing since it holds no '*'.
        binding.identityCardEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // 显示上次被文本框清空的旧数据，获取焦点时设置文本框文本
                binding.identityCardEditText.setText(viewModel.getPendingValue() ?: "")
                binding.identityCardEditText.setSelection(viewModel.getPendingValue()?.length ?: 0)
            } else {
                // 7 equals the 3 and 4 passed to maskMiddle; shorter input stays unmasked when
                // focus leaves.
                if (binding.identityCardEditText.text.length >= 7) { // 仅当文本长度>=7时处理
                    // 失去焦点时隐藏中间位数
                    val text = binding.identityCardEditText.text
                    binding.identityCardEditText.setText(maskMiddle(text?.toString(), 3, 4))
                }
            }

        }
        // Debounced; an empty name or ID shows a toast and stops before saving, and the click is
        // tracked on every path.
        ClickUtils.applySingleDebouncing(binding.primaryButton) {
            when {
                binding.realNameEditText.text.isNullOrEmpty() -> {
                    showToastRes(R.string.input_real_name)
                    ClickTracker.trackViewOnClick(it)
                    return@applySingleDebouncing
                }

                binding.identityCardEditText.text.isNullOrEmpty() -> {
                    showToastRes(R.string.input_student_identity_card_please)
                    ClickTracker.trackViewOnClick(it)
                    return@applySingleDebouncing
                }
            }

            // Clearing focus first lets the focus listener mask the number before the save.
            binding.identityCardEditText.clearFocus()
            // Takes no arguments, so it saves what the view model already holds, not the field
            // text.
            viewModel.saveStudentInfo()
            ClickTracker.trackViewOnClick(it)
        }
    }

}
