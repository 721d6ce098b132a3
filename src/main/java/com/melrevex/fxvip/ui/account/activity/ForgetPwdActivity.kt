/*
 * Drives a password-reset screen: the user types a phone number, requests a captcha, then submits
 * the captcha with a new password through ForgetPwdViewModel. Clicks pass through onViewClicked to
 * the view model. Its captchaSent, countDown and resetSuccess LiveData come back through
 * observeViewModel, which updates the captcha button or closes the screen. Text watchers recompute
 * which buttons are enabled on every edit. The focus and text listeners share imgViewList so that
 * only the focused field's clear icon is shown.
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
import com.blankj.utilcode.util.RegexUtils
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.entity.PageName
import com.melrevex.fxvip.databinding.ActForgetPwdBinding
import com.melrevex.fxvip.ui.account.viewmodel.ForgetPwdViewModel
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.ValidateUtil
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding

class ForgetPwdActivity : BaseAppVMActivity() {

    private val binding by activityViewBinding(ActForgetPwdBinding::inflate)

    private val forgetViewModel: ForgetPwdViewModel by BaseVMActivityViewModelDelegate(ForgetPwdViewModel::class.java)

    //清除按钮集合
    private val imgViewList = ArrayList<ImageView>()

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            // Starts the screen with no extras, so it always opens with empty fields.
            val intent = Intent(activity, ForgetPwdActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun isClipboardCheckEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(PageName.EMPTY.pageName)
        observeViewModel()
        initView()
    }

    private fun observeViewModel() {
        forgetViewModel.captchaSent.observe(this) {
            ToastUtils.showShort(resources.getString(R.string.code_send_success))
            // Keeps the button disabled after a send until countDown reports zero. MyEtWatcher
            // cannot re-enable it in the meantime, because the label no longer equals the idle
            // text it checks for.
            binding.tvCaptcha.isEnabled = false
        }

        forgetViewModel.countDown.observe(this) { value ->
            updateCaptchaButton(value)
        }

        forgetViewModel.resetSuccess.observe(this) {
            showToast("密码重置成功")
            finish()
        }
    }

    /**
     * A null countdown counts as 0. For 5 the button reads "5秒后重发". At 0 it returns to the exact
     * "获取验证码" label that MyEtWatcher compares against, and it is enabled again.
     */
    private fun updateCaptchaButton(value: Int?) {
        val countdown = value ?: 0
        if (countdown > 0) {
            binding.tvCaptcha.text = "${countdown}秒后重发"
        } else {
            binding.tvCaptcha.text = "获取验证码"
            binding.tvCaptcha.isEnabled = true
        }
    }

    private fun initView() {
        MyUtils.togglePasswordVisibility(binding.etPwd, false)
        binding.cbShowPwd.setOnCheckedChangeListener { _, isChecked ->
            MyUtils.togglePasswordVisibility(binding.etPwd, isChecked)
        }
        //找到那些需要使用的View
        initViewList()

        //添加监听
        initTextChangeListener()
        initFocusListener()

        binding.tvCaptcha.setOnClickListener { view: View -> onViewClicked(view) }
        binding.tvAction.setOnClickListener { view: View -> onViewClicked(view) }
        binding.ivPhoneClear.setOnClickListener { view: View -> onViewClicked(view) }
        binding.ivPwdClear.setOnClickListener { view: View -> onViewClicked(view) }

    }

    private fun onViewClicked(view: View) {
        // Returns early on a repeated tap, as judged by ValidateUtil, so a double tap cannot send
        // two captcha or reset requests.
        if (ValidateUtil.isDoubleClick()) {
            return
        }
        when (view.id) {
            // Clearing the text fires MyEtWatcher, which then hides this clear icon and disables
            // tv_action.
            R.id.iv_phone_clear -> binding.etUsername.setText("")
            R.id.iv_pwd_clear -> binding.etPwd.setText("")
            R.id.tv_captcha -> {
                val username = binding.etUsername.getPhoneText()
                forgetViewModel.getCaptcha(username)
            }

            R.id.tv_action -> {
                // The three values are passed on as typed. On this screen the only precondition is
                // that tv_action is enabled, which happens once all three fields are non-empty.
                val username = binding.etUsername.getPhoneText()
                val captcha = binding.etCaptcha.text.toString()
                val password = binding.etPwd.text.toString()
                forgetViewModel.resetPwd(username, captcha, password)
            }

            else -> {}
        }
    }

    /**
     * Must run before the focus listeners fire, since hideOtherIcons only hides the icons held in
     * this list.
     */
    private fun initViewList() {
        imgViewList.clear()
        imgViewList.add(binding.ivPhoneClear)
        imgViewList.add(binding.ivPwdClear)
    }

    /**
     * 设置TextView的内容改变的监听
     */
    private fun initTextChangeListener() {
        binding.etUsername.addTextChangedListener(MyEtWatcher(binding.etUsername))
        binding.etCaptcha.addTextChangedListener(MyEtWatcher(binding.etCaptcha))
        binding.etPwd.addTextChangedListener(MyEtWatcher(binding.etPwd))
    }


    /**
     * 设置EditText是否获得焦点变化的监听
     */
    private fun initFocusListener() {
        binding.etUsername.onFocusChangeListener = MyEtFocusListener(binding.etUsername)
        binding.etPwd.onFocusChangeListener = MyEtFocusListener(binding.etPwd)
    }


    private fun setClearVisibility(text: String?, imgView: ImageView) {
        imgView.visibility = if (!TextUtils.isEmpty(text)) View.VISIBLE else View.GONE
    }

    /**
     * Hides every clear icon in imgViewList except the one whose id matches currentView. For
     * example, passing ivPhoneClear hides only ivPwdClear.
     */
    private fun hideOtherIcons(currentView: View) {
        for (imgView in imgViewList) {
            if (currentView.id != imgView.id) imgView.visibility = View.GONE
        }
    }

    /**
     * editText is used only for its id, to pick which clear icon to refresh. The button states are
     * recomputed from all three fields on every change, whichever field fired.
     */
    private inner class MyEtWatcher(private val editText: View) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Enabled only when the phone text, captcha and password are all non-empty. Emptying
            // any one of them, including through a clear icon, disables submission again.
            binding.tvAction.isEnabled =
                !TextUtils.isEmpty(binding.etUsername.getPhoneText())
                        && !TextUtils.isEmpty(binding.etCaptcha.text)
                        && !TextUtils.isEmpty(binding.etPwd.text)
            // Requires an exact mobile-number match and the idle label. During a countdown, edits
            // to the phone field therefore leave the button disabled.
            binding.tvCaptcha.isEnabled =
                RegexUtils.isMobileExact(binding.etUsername.getPhoneText())
                        && binding.tvCaptcha.text.toString() == "获取验证码"
            if (editText.id == R.id.et_username) {
                val foucsContent: String = binding.etUsername.text.toString()
                setClearVisibility(foucsContent, binding.ivPhoneClear)
            } else if (editText.id == R.id.et_pwd) {
                val foucsContent: String = binding.etPwd.text.toString()
                setClearVisibility(foucsContent, binding.ivPwdClear)
            }
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    /**
     * Shows the focused field's clear icon when that field has text and hides the other field's
     * icon. etCaptcha has no clear icon and no focus listener, so it is not handled here.
     */
    private inner class MyEtFocusListener(private val editText: View) :
        View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (editText.id == R.id.et_username) {
                val foucsContent: String = binding.etUsername.text.toString()
                setClearVisibility(foucsContent, binding.ivPhoneClear)
                hideOtherIcons(binding.ivPhoneClear)
            } else if (editText.id == R.id.et_pwd) {
                val foucsContent: String = binding.etPwd.text.toString()
                setClearVisibility(foucsContent, binding.ivPwdClear)
                hideOtherIcons(binding.ivPwdClear)
            }
        }
    }
}
