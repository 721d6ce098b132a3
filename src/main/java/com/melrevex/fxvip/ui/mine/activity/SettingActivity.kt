/*
 * Drives a settings screen that shows the decoding mode, app version, cache size, a playback
 * switch and account rows, and sends every row click through one id-based dispatcher.
 * MyUtils.isLoggedIn decides which account rows and the logout button appear, and whether
 * social-binding and login-info requests are sent. Cache size is measured on the IO dispatcher and
 * written back on the main thread into hasCache, which gates the clear-cache dialog. WeChat
 * binding runs a permission dialog, then a MobUtils authorization whose listener is built in
 * initView, then SettingViewModel, whose LiveData redraws the bind button and stores the bound
 * flag in its tag. Logout goes through the presenter and ends in onLogoutResult.
 */
package com.melrevex.fxvip.ui.mine.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Environment
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import com.blankj.utilcode.util.PermissionUtils
import com.melrevex.common.baseapp.BaseApplication
import com.melrevex.common.commonutils.KVDataPersistenceUtils
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonutils.SPUtils
import com.melrevex.common.ext.getDimenPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.BaseAppActivity
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.VersionBean
import com.melrevex.fxvip.bean.entity.PageName
import com.melrevex.fxvip.databinding.ActivitySettingLayoutBinding
import com.melrevex.fxvip.ui.account.activity.ModifyPhoneActivity
import com.melrevex.fxvip.ui.account.activity.ModifyPwdActivity
import com.melrevex.fxvip.ui.mine.contract.SettingContract
import com.melrevex.fxvip.ui.mine.model.SettingModel
import com.melrevex.fxvip.ui.mine.presenter.SettingPresenter
import com.melrevex.fxvip.ui.mine.viewmodel.SettingViewModel
import com.melrevex.fxvip.utils.FileUtil
import com.melrevex.fxvip.utils.MobUtils
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.PermissionHelper
import com.melrevex.fxvip.utils.UpdateUtil
import com.melrevex.fxvip.utils.ValidateUtil
import com.melrevex.fxvip.utils.extensions.BaseActivityViewBinding
import com.melrevex.fxvip.utils.extensions.BaseAppActivityViewModelDelegate
import com.melrevex.fxvip.widget.SwitchButton
import com.melrevex.fxvip.widget.dialog.BottomSelectorPopup
import com.melrevex.fxvip.widget.dialog.CommonDialog
import com.quick.qt.analytics.android.sdk.QtDataInstrumented
import com.quick.qt.analytics.autotrack.ClickTracker
import com.xuexiang.xupdate.utils.UpdateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 设置页
 */
class SettingActivity : BaseAppActivity<SettingPresenter, SettingModel>(), SettingContract.View,
    SwitchButton.OnCheckedChangeListener {

    /**
     * Launch helpers. Both start this screen from an Activity, and neither one finishes the
     * caller.
     */
    companion object {

        @JvmStatic
        fun start(context: Activity) {
            val intent = Intent(context, SettingActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * The flag is stored under "hideLogin" and read once in initView, where a missing extra
         * counts as false. When it is true, the logout button stays hidden even for a logged-in
         * user.
         */
        @JvmStatic
        fun startHideLogin(context: Activity, data: Boolean) {
            val intent = Intent(context, SettingActivity::class.java)
            intent.putExtra("hideLogin", data)
            context.startActivity(intent)
        }
    }

    private val binding by BaseActivityViewBinding(ActivitySettingLayoutBinding::class.java)
    private val viewModel: SettingViewModel by BaseAppActivityViewModelDelegate(SettingViewModel::class.java)

    /**
     * Holds true only after loadCacheSize finds a nonzero total. A confirmed clear sets it back to
     * false, and while it is false, tapping the cache row does nothing.
     */
    private var hasCache = false
    private var hideLogin = false

    override fun getLayoutId(): Int {
        return R.layout.activity_setting_layout
    }

    override fun initData() {
        // The presenter needs both the view and the model before logout can report back through
        // onLogoutResult.
        this.presenter.attach(this, model)
    }

    override fun getDefaultPageName(): PageName {
        return PageName.SETTINGS
    }

    /**
     * The order matters here. Login-dependent rows are set first, the auth listener exists before
     * bindClickListeners wires the WeChat button, and hideLogin is read before the logout
     * visibility check uses it.
     */
    override fun initView() {
        updateLoginVisibility()
        // The callback forwards the platform type, uid and token from a finished authorization to
        // onMobLogin, which asks the view model to bind them.
        platformListener = MobUtils.createAuthListener { bindType, uid, token -> onMobLogin(bindType, uid, token) }
        binding.switchBtnPlay.setOnCheckedChangeListener(this)
        hideLogin = intent.getBooleanExtra("hideLogin", false)
        // This returns at once. The cache subtitle and hasCache are filled in later on the main
        // thread.
        loadCacheSize()

        // A logged-out user never sees logout. A logged-in user sees it unless the screen was
        // opened with hideLogin set to true.
        if (!MyUtils.isLoggedIn()) {
            binding.tvLogout.visibility = View.GONE
        } else {
            binding.tvLogout.visibility = View.VISIBLE
            binding.tvLogout.visibility = if (hideLogin) View.GONE else View.VISIBLE
        }
        // Gives the view passed to this lambda a 16dp left margin. Existing ConstraintLayout
        // params are changed in place. Any other params are replaced by a new
        // ConstraintLayout.LayoutParams built through its no-argument constructor by reflection.
        // An exception is only logged, so the view keeps its layout.
        binding.minePhone.setTvName {
            try {
                val lp = it.layoutParams

                if (lp is ConstraintLayout.LayoutParams) {
                    lp.setMargins(getDimenPx(R.dimen.dp_16), 0, 0, 0)
                    it.layoutParams = lp
                } else {
                    val errorLp =
                        ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor()
                    errorLp.isAccessible = true
                    val params =
                        errorLp.newInstance() as ConstraintLayout.LayoutParams
                    params.setMargins(getDimenPx(R.dimen.dp_16), 0, 0, 0)
                    it.layoutParams = params
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }
        }

        // Uses the same margin handling as the phone row, applied to the password row's name view.
        binding.minePassword.setTvName {
            try {
                val lp = it.layoutParams

                if (lp is ConstraintLayout.LayoutParams) {
                    lp.setMargins(getDimenPx(R.dimen.dp_16), 0, 0, 0)
                    it.layoutParams = lp
                } else {
                    val errorLp =
                        ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor()
                    errorLp.isAccessible = true
                    val params =
                        errorLp.newInstance() as ConstraintLayout.LayoutParams
                    params.setMargins(getDimenPx(R.dimen.dp_16), 0, 0, 0)
                    it.layoutParams = params
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }
        }
        binding.switchBtnPlay.isChecked = AppConstant.is4GPlay
        bindViewModelData()
        bindClickListeners()
    }

    /**
     * Sets the static labels, then registers the observers and only after that fires the requests,
     * so their results land in observers that are already attached.
     */
    private fun bindViewModelData() {
        // "isPolyOpen" defaults to true, so a user who has never picked a mode sees hardware
        // decoding. The hard/soft popup writes this key.
        if (SPUtils.getInstance()
                .getBoolean("isPolyOpen", true)
        ) {
            binding.showStateSelectText.text = "硬件解码"
        } else {
            binding.showStateSelectText.text = "软件解码"
        }
        val currentVersion = UpdateUtils.getVersionName(this@SettingActivity)
        // The value from UpdateUtils.getVersionName goes after "V". For example, "1.2.3" becomes
        // "当前版本号：V1.2.3".
        val subname = String.format("当前版本号：V%s", currentVersion)
        binding.mineVersion.setSubTxt(subname)

        viewModel.versionLiveData.observe(this) { versionBean: VersionBean? ->
            if (null != versionBean) {
                // The red dot shows only when UpdateUtils.compareVersionName returns a positive value for the
                // fetched version against UpdateUtils.getVersionName. A null bean leaves the dot unchanged.
                binding.mineVersion.setRedDotVisibility(
                    UpdateUtils.compareVersionName(
                        versionBean.version,
                        UpdateUtils.getVersionName(BaseApplication.getAppContext())
                    ) > 0
                )
            }
        }

        // A null state counts as unbound, so the bind button still becomes visible with the bind
        // text.
        viewModel.boundStateLiveData.observe(this) { bound: Boolean? ->
            updateBindButton(bound ?: false)
        }

        // Each result both redraws the button and shows a toast. A true flag shows the
        // bind-success text, and a false flag shows the unbind-success text.
        viewModel.getBindResult().observe(this) { bound: Boolean ->
            updateBindButton(bound)
            val tip = if (bound) {
                "绑定成功"
            } else {
                "解绑成功"
            }
            showWarningToast(tip)
        }

        // Version info is always requested. Social bindings and login info are requested only for
        // a logged-in user, so for a guest the bind button never gets a state.
        viewModel.getVersionInfo()

        if (MyUtils.isLoggedIn()) {
            viewModel.getSocials()
            viewModel.getUserLoginInfo()
        }
    }

    /**
     * All seven account views share one visibility: visible when logged in, gone otherwise. It is
     * checked once, from initView.
     */
    private fun updateLoginVisibility() {
        val loggedIn = MyUtils.isLoggedIn()
        val visibility = if (loggedIn) View.VISIBLE else View.GONE
        binding.safeSettingsTitle.visibility = visibility
        binding.minePhone.visibility = visibility
        binding.phoneDivideLine.visibility = visibility
        binding.minePassword.visibility = visibility
        binding.passwordDivideLine.visibility = visibility
        binding.clWechatRoot.visibility = visibility
        binding.tvLogOff.visibility = visibility
    }

    /**
     * Each listener goes to a tracked handler, and every handler funnels into onViewClicked.
     */
    private fun bindClickListeners() {
        binding.tvAboutUs.setOnClickListener { view -> onAboutUsClick(view) }
        binding.mineCache.setOnClickListener { view -> onCacheClick(view) }
        binding.tvLogout.setOnClickListener { view -> onLogoutClick(view) }
        binding.clHardSoft.setOnClickListener { view -> onHardSoftClick(view) }
        binding.tvPrivacy.setOnClickListener { view -> onPrivacyClick(view) }
        binding.mineVersion.setOnClickListener { view -> onVersionClick(view) }
        binding.tvLogOff.setOnClickListener { view -> onLogOffClick(view) }
        binding.minePhone.setOnClickListener { view -> onPhoneClick(view) }
        binding.minePassword.setOnClickListener { view -> onPasswordClick(view) }
        binding.tvWechatBind.setOnClickListener { view -> onWechatBindClick(view) }
    }

    /**
     * Every handler below runs the action in onViewClicked first and calls
     * ClickTracker.trackViewOnClick second. The click is therefore recorded after any dialog or
     * navigation has started.
     */
    @QtDataInstrumented
    private fun onAboutUsClick(view: View) {
        onViewClicked(view)
        ClickTracker.trackViewOnClick(view)
    }

    @QtDataInstrumented
    private fun onWechatBindClick(view: View) {
        onViewClicked(view)
        ClickTracker.trackViewOnClick(view)
    }

    @QtDataInstrumented
    private fun onCacheClick(view: View) {
        onViewClicked(view)
        ClickTracker.trackViewOnClick(view)
    }

    @QtDataInstrumented
    private fun onLogoutClick(view: View) {
        onViewClicked(view)
        ClickTracker.trackViewOnClick(view)
    }

    @QtDataInstrumented
    private fun onHardSoftClick(view: View) {
        onViewClicked(view)
        ClickTracker.trackViewOnClick(view)
    }

    @QtDataInstrumented
    private fun onPrivacyClick(view: View) {
        onViewClicked(view)
        ClickTracker.trackViewOnClick(view)
    }

    @QtDataInstrumented
    private fun onVersionClick(view: View) {
        onViewClicked(view)
        ClickTracker.trackViewOnClick(view)
    }

    @QtDataInstrumented
    private fun onLogOffClick(view: View) {
        onViewClicked(view)
        ClickTracker.trackViewOnClick(view)
    }

    @QtDataInstrumented
    private fun onPhoneClick(view: View) {
        onViewClicked(view)
        ClickTracker.trackViewOnClick(view)
    }

    @QtDataInstrumented
    private fun onPasswordClick(view: View) {
        onViewClicked(view)
        ClickTracker.trackViewOnClick(view)
    }

    /**
     * Chooses the action by view id. An id that is not listed here does nothing.
     */
    private fun onViewClicked(v: View) {
        when (v.id) {
            R.id.cl_hard_soft -> {
                // Offers every DECODING value, in declaration order, as a choice in the bottom
                // popup. Each choice is shown by its label.
                val list: MutableList<AppConstant.DECODING> =
                    ArrayList(AppConstant.DECODING.values().toMutableList())
                BottomSelectorPopup(this, list, object : BottomSelectorPopup.ICallBack<AppConstant.DECODING> {
                    override fun toText(decoding: AppConstant.DECODING?): String? {
                        return decoding?.label
                    }

                    override fun todo(decoding: AppConstant.DECODING?) {
                        if (null != decoding) {
                            // Code 0 means hardware decoding and stores true. Any other code means
                            // software decoding and stores false. For example, picking an entry
                            // with code 1 shows "软件解码" and writes false under "isPolyOpen". A null
                            // pick changes nothing.
                            if (decoding.code == 0) {
                                binding.showStateSelectText.text = "硬件解码"
                                SPUtils.getInstance().put("isPolyOpen", true)
                            } else {
                                binding.showStateSelectText.text = "软件解码"
                                SPUtils.getInstance().put("isPolyOpen", false)
                            }
                        }
                    }
                }).showPopupWindow()
            }

            R.id.mine_password -> ModifyPwdActivity.start(this)
            R.id.mine_phone -> ModifyPhoneActivity.start(this)
            R.id.mine_version -> {
                // The update state is reset before checking, so a manual tap starts a fresh check.
                // Any message from the check is shown only when it is non-empty.
                UpdateUtil.resetUpdate(this)
                UpdateUtil.checkUpdate(this) { t ->
                    showMessage(t)
                }
            }

            R.id.mine_cache -> {
                // With no measured cache, the tap is ignored and no dialog appears.
                if (hasCache) {
                    CommonDialog.Builder(this)
                        .setMessage(resources.getString(R.string.confirm_clear_cache))
                        .setConfirmText(resources.getString(R.string.dialog_confirm))
                        .setCancelText(resources.getString(R.string.dialog_cancel))
                        .setListener(object : CommonDialog.OnListener {
                            override fun onConfirm(dialog: Dialog?) {
                                // On confirm, this deletes the internal cache directory and, if
                                // present, the external one. It also empties the subtitle, sets
                                // hasCache to false and clears the KV cache store. The size is not
                                // measured again.
                                FileUtil.deleteDir(cacheDir)
                                externalCacheDir?.let { FileUtil.deleteDir(it) }
                                binding.mineCache.setSubTxt("")
                                hasCache = false
                                KVDataPersistenceUtils.cache.clearAll()
                                val toast =
                                    resources.getString(R.string.clear_cache_success)
                                showWarningToast(toast)
                            }

                            override fun onCancel(dialog: Dialog?) {}
                        }).show()
                }
            }

            R.id.tv_logout -> {
                CommonDialog.Builder(this)
                    .setMessage(resources.getString(R.string.confirm_logout))
                    .setConfirmText(resources.getString(R.string.dialog_confirm))
                    .setCancelText(resources.getString(R.string.dialog_cancel))
                    .setListener(object : CommonDialog.OnListener {
                        override fun onConfirm(dialog: Dialog?) {
                            // The presenter, attached in initData, reports back through
                            // onLogoutResult, where the screen closes.
                            presenter.logout()
                        }

                        override fun onCancel(dialog: Dialog?) {
                            dialog?.dismiss()
                        }
                    }).show()
            }
            R.id.tv_about_us -> {
                AboutActivity.start(this)
            }
            R.id.tv_privacy -> {
                // 隐私协议
                PrivacyActivity.start(this)
            }
            R.id.tv_log_off ->{
                LogOffActivity.start(this)
            }
            R.id.tv_wechat_bind -> {
                // WeChat must be installed before any bind or unbind. If it is missing, a toast is
                // shown and nothing else happens.
                if (!ValidateUtil.isWechatInstalled(this)) {
                    showWarningToast(resources.getString(R.string.please_install_wechat))
                    return
                }
                // The tag holds the bound flag written by updateBindButton. A null tag, present
                // before any state arrives, takes the bind path.
                bindOrUnbind(v.tag, "wechat")
            }
        }
    }

    /**
     * Runs in lifecycleScope, so the work is cancelled when the activity is destroyed.
     */
    private fun loadCacheSize() {
        lifecycleScope.launch(Dispatchers.IO) {
            var cacheSize = FileUtil.getDirSize(cacheDir?.absolutePath)
            // The external cache is added only when external storage is mounted and
            // externalCacheDir is non-null. Otherwise only the internal cache counts.
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                if (externalCacheDir != null) {
                    cacheSize += FileUtil.getDirSize(externalCacheDir!!.absolutePath)
                }
            }
            withContext(Dispatchers.Main) {
                // A total of 0 bytes leaves the subtitle empty and turns the clear dialog off. Any
                // positive total is formatted by MyUtils.formatFileSize and turns the dialog on.
                if (cacheSize == 0L) {
                    hasCache = false
                    binding.mineCache.setSubTxt("")
                } else {
                    hasCache = true
                    binding.mineCache.setSubTxt(MyUtils.formatFileSize(this@SettingActivity, cacheSize))
                }
            }
        }
    }

    /**
     * The bean's contents are not read, so any result clears the local login. That clearing
     * happens before eventLogout is posted and the screen closes.
     */
    override fun onLogoutResult(bean: BaseBean<*>?) {
        MyUtils.clearLocalLoginInfo()
        rxManager.postEvent(AppConstant.eventLogout, null)
        finish()
    }

    /**
     * Only switch_btn_play updates AppConstant.is4GPlay and saves it under "is4GPlay". The change
     * event is posted for every callback this listener receives.
     */
    override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) {
        if (view?.id == R.id.switch_btn_play) {
            AppConstant.is4GPlay = isChecked
            SPUtils.getInstance().put("is4GPlay", AppConstant.is4GPlay)
        }
        rxManager.postEvent(AppConstant.eventPlaySettingChanged, null)
    }

    /**
     * Assigned in initView and handed to MobUtils.login on the bind path.
     */
    private var platformListener: PlatformActionListener? = null

    /**
     * 绑定或解绑第三方账号（QQ / 微信）
     */
    private fun bindOrUnbind(tag: Any?, plat: String) {
        // The tag must be null or a Boolean, because a true value means already bound and leads to
        // the unbind confirmation.
        if (tag != null && tag as Boolean) {
            val tips = if (TextUtils.equals(plat, "qq")) {
                resources.getString(R.string.confirm_unbind_qq)
            } else if (TextUtils.equals(plat, "wechat")) {
                resources.getString(R.string.confirm_unbind_wechat)
            } else null
            // A platform other than "qq" or "wechat" has no confirmation text, so it returns
            // without a dialog.
            if (TextUtils.isEmpty(tips)) return
            CommonDialog.Builder(this).setMessage(tips)
                .setConfirmText(resources.getString(R.string.yes_message))
                .setCancelText(resources.getString(R.string.no_message))
                .setListener(object : CommonDialog.OnListener {
                    override fun onConfirm(dialog: Dialog) {
                        viewModel.unbindSocial(plat)
                    }

                    override fun onCancel(dialog: Dialog) {
                        dialog.dismiss()
                    }
                }).show()
        } else {
            // The not-bound path shows the permission dialog first. Authorization starts only from
            // onGranted.
            PermissionHelper.showFirstTimeDialog(
                this, plat,
                object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        // Maps the platform string to its ShareSDK platform name. An unknown
                        // string returns before the loading indicator appears.
                        val cname = if (TextUtils.equals(plat, "qq")) {
                            QQ.NAME
                        } else if (TextUtils.equals(plat, "wechat")) {
                            Wechat.NAME
                        } else return
                        showLoading("加载中")
                        // The result comes back through platformListener to onMobLogin, which
                        // passes the uid and token to bindSocial.
                        MobUtils.login(this@SettingActivity, cname, platformListener)
                    }

                    override fun onDenied() {

                    }
                }
            )
        }
    }

    private fun onMobLogin(bindType: String, uid: String, token: String) {
        viewModel.bindSocial(bindType, uid, token)
    }

    /**
     * Null and empty texts are dropped, so an update check without a message shows no toast.
     */
    private fun showMessage(it: String?) {
        if (!it.isNullOrEmpty()) {
            showWarningToast(it)
        }
    }

    /**
     * Bound uses shape_f7f8_r20 with setting_bind_text_color and has_bind. Unbound uses
     * shape_solid_494ff5_r17 with color_white and bind_message. Either way, the button is visible
     * afterwards.
     */
    private fun updateBindButton(bound: Boolean) {
        // onViewClicked reads this tag to choose between unbind and bind.
        binding.tvWechatBind.tag = bound
        binding.tvWechatBind.background = resources.getDrawable(
            if (bound) R.drawable.shape_f7f8_r20 else R.drawable.shape_solid_494ff5_r17
        )
        binding.tvWechatBind.setTextColor(
            resources.getColor(
                if (bound) R.color.setting_bind_text_color else R.color.color_white
            )
        )
        binding.tvWechatBind.text = resources.getText(
            if (bound) R.string.has_bind else R.string.bind_message
        )
        binding.tvWechatBind.visibility = View.VISIBLE
    }
}
