/*
 * Drives a security settings screen that opens the phone, password and log-off screens and binds
 * or unbinds QQ and WeChat accounts. onCreate attaches the view model observers first, then sets
 * the click handlers, builds the ShareSDK listener and asks the view model for the current social
 * bindings. Each provider button keeps its bound state in its view tag. updateBindStyle writes
 * that tag whenever socials, bindResult or unbindResult emit, and a click reads it to choose
 * between an unbind confirmation and a third-party login. A finished login sends its id to
 * viewModel.bindSocial, and the result comes back through bindResult.
 */
package com.melrevex.fxvip.ui.mine.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat

import com.blankj.utilcode.util.PermissionUtils

import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.entity.PageName
import com.melrevex.fxvip.databinding.ActivitySafetySettingLayoutBinding
import com.melrevex.fxvip.ui.account.activity.ModifyPhoneActivity
import com.melrevex.fxvip.ui.account.activity.ModifyPwdActivity
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.ui.mine.viewmodel.SafetySettingViewModel
import com.melrevex.fxvip.utils.MobUtils
import com.melrevex.fxvip.utils.PermissionHelper
import com.melrevex.fxvip.utils.ValidateUtil
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.widget.MineItemView
import com.melrevex.fxvip.widget.dialog.CommonDialog
import com.google.gson.Gson

import java.util.HashMap

class SafetySettingActivity : BaseAppVMActivity() {
    private val binding by activityViewBinding(ActivitySafetySettingLayoutBinding::inflate)
    // Declared for SafetySettingActivity_ViewBinding; the screen binds through binding and runs no ButterKnife.bind, so these stay null.
    @JvmField var mPhoneView: MineItemView? = null
    @JvmField var mPasswordView: MineItemView? = null
    @JvmField var mTvWechatBind: TextView? = null
    @JvmField var mTvQqBind: TextView? = null
    @JvmField var mTvSinaBind: TextView? = null
    private val viewModel by BaseVMActivityViewModelDelegate(SafetySettingViewModel::class.java)
    /**
     * Assigned in initView during onCreate, so it is set before any click can pass it to
     * MobUtils.login.
     */
    private lateinit var platformActionListener: PlatformActionListener
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = PageName.SECURITY_SETTINGS.pageName
        // Observers must be attached before initView ends with getSocials, so the first socials
        // emission is received.
        initObserver()
        initView()
    }

    private fun initClickListeners() {
        binding.minePhone.setOnClickListener { onViewClicked(it) }
        binding.minePassword.setOnClickListener { onViewClicked(it) }
        binding.tvWechatBind.setOnClickListener { onViewClicked(it) }
        binding.tvQqBind.setOnClickListener { onViewClicked(it) }
        binding.tvLogOff.setOnClickListener { onViewClicked(it) }
    }

    private fun initObserver() {
        viewModel.socials.observe(this) { socials ->
            socials ?: return@observe
            for (social in socials) {
                val providerView = findProviderView(social?.provider)
                val bound = social?.isBound ?: false
                updateBindStyle(providerView, bound)
            }
        }
        // bindResult and unbindResult emit the provider string, which is mapped back to its button
        // here.
        viewModel.bindResult.observe(this) {
            updateBindStyle(findProviderView(it), true)
            showToast("绑定成功")
        }
        viewModel.unbindResult.observe(this) {
            updateBindStyle(findProviderView(it), false)
            showToast("解绑成功")
        }
    }

    /**
     * TextUtils.equals treats null as unequal to any string, so a null or unknown provider returns
     * null instead of throwing.
     */
    private fun findProviderView(provider: String?): TextView? {
        return when {
            TextUtils.equals(provider, "qq") -> binding.tvQqBind
            TextUtils.equals(provider, "wechat") -> binding.tvWechatBind
            else -> null
        }
    }

    private fun initView() {
        initClickListeners()
        platformActionListener = object : PlatformActionListener {
            override fun onComplete(
                platform: Platform?,
                action: Int,
                res: HashMap<String, Any>?
            ) {
                // Switches to the main thread before reading the platform data and calling the
                // view model.
                runOnUiThread {
                    platform?.let {
                        var provider: String? = null
                        // The openid defaults to the platform's stored user id. For WeChat it is
                        // replaced by the "unionid" entry of res. If that entry is missing,
                        // casting null to String throws, the error is logged and openid becomes an
                        // empty string.
                        var openid: String = it.db.userId
                        if (TextUtils.equals(it.name, QQ.NAME)) {
                            provider = "qq"
                        } else if (TextUtils.equals(it.name, Wechat.NAME)) {
                            provider = "wechat"
                            openid = try {
                                res?.get("unionid") as String
                            } catch (e: Exception) {
                                LogUtils.logErrorFormat(e, SafetySettingActivity::class.java.simpleName)
                                ""
                            }
                        }
                        // Only QQ and WeChat set a provider, so a login from any other platform
                        // sends nothing.
                        provider?.let { pro ->
                            viewModel.bindSocial(openid, pro, Gson().toJson(res))
                        }
                    }
                }
            }

            override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
                LogUtils.logErrorFormat(throwable, platform?.name)
            }

            override fun onCancel(platform: Platform?, action: Int) {

            }
        }
        viewModel.getSocials()
    }

    /**
     * Does nothing for a null view. Otherwise it picks the background, text colour and label from
     * bound, stores bound in the tag and makes the view visible.
     */
    private fun updateBindStyle(v: TextView?, bound: Boolean) {
        v ?: return
        // The tag keeps the bound state for the click handler
        v.tag = bound
        v.background = resources.getDrawable(
            if (bound) {
                R.drawable.shape_f7f8_r20
            } else {
                R.drawable.shape_solid_494ff5_r17
            }
        )
        v.setTextColor(
            resources.getColor(
                if (bound) {
                    R.color.setting_bind_text_color
                } else {
                    R.color.color_white
                }
            )
        )
        v.text = resources.getText(
            if (bound) {
                R.string.has_bind
            } else {
                R.string.bind_message
            }
        )
        v.visibility = View.VISIBLE
    }

    fun onViewClicked(view: View) {
        // Unlike QQ, WeChat is checked for installation before either binding or unbinding.
        when (view.id) {
            R.id.mine_phone -> {
                ModifyPhoneActivity.start(this)
            }
            R.id.mine_password -> {
                ModifyPwdActivity.start(this)
            }
            R.id.tv_wechat_bind -> {
                if (ValidateUtil.isWechatInstalled(this)) {
                    bindOrnotifyUnbind(view.tag, "wechat")
                } else {
                    ToastUtils.showShort(resources.getString(R.string.please_install_wechat))
                }
            }
            R.id.tv_qq_bind -> {
                bindOrnotifyUnbind(view.tag, "qq")
            }
            R.id.tv_log_off -> {
                LogOffActivity.start(this)
            }
        }
    }

    /**
     * Only a tag that is exactly true leads to the unbind dialog. A null tag, as before the
     * socials load, or a false tag starts the login flow instead. For example, tapping QQ before
     * getSocials answers tries to bind.
     */
    private fun bindOrnotifyUnbind(tag: Any?, provider: String) {
        if (tag is Boolean && tag == true) {
            val logoutTipMessage = when {
                TextUtils.equals(provider, "qq") -> resources.getString(R.string.confirm_unbind_qq)
                TextUtils.equals(provider, "wechat") -> resources.getString(R.string.confirm_unbind_wechat)
                else -> null
            }
            // Only "qq" and "wechat" have a confirmation message, so any other provider returns
            // here without a dialog.
            if (TextUtils.isEmpty(logoutTipMessage)) return
            CommonDialog.Builder(this).setMessage(logoutTipMessage)
                .setConfirmText(resources.getString(R.string.yes_message))
                .setCancelText(resources.getString(R.string.no_message))
                .setListener(object : CommonDialog.OnListener {
                    override fun onConfirm(dialog: Dialog) {
                        // The button is restyled only once unbindResult emits, not when the user
                        // confirms.
                        viewModel.unbindSocial(provider)
                    }

                    override fun onCancel(dialog: Dialog) {
                        dialog.dismiss()
                    }
                })
                .show()
            return
        }
        // The platform login is reached only through PermissionHelper's onGranted callback.
        PermissionHelper.showFirstTimeDialog(this, provider, object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                // The provider is mapped to its ShareSDK platform name. An unknown provider
                // returns from onGranted without logging in.
                val login = when {
                    TextUtils.equals(provider, "qq") -> QQ.NAME
                    TextUtils.equals(provider, "wechat") -> Wechat.NAME
                    else -> return
                }
                MobUtils.login(
                    this@SafetySettingActivity,
                    login,
                    platformActionListener
                )
            }

            override fun onDenied() {
            }

        })
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            // The intent carries no extras, because the screen loads its state from the view
            // model.
            val intent = Intent(activity, SafetySettingActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
