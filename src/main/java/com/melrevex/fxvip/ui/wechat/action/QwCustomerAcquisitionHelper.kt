/*
 * Extension helpers connect a host activity or fragment to a QwCustomerAcquisitionViewModel and
 * carry out the effects it emits. The two bind functions get the action and the visibility store
 * from the application's Hilt entry point, create the view model through
 * QwCustomerAcquisitionViewModelFactory, and forward its loading events to the host's showLoading
 * and stopLoading. handleEffect turns each effect into a WeChat launch, a login screen or a toast.
 * The load functions and observeVisibility report cold start, main foreground, resume and pause to
 * the action and the view model.
 */
package com.melrevex.fxvip.ui.wechat.action

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.melrevex.common.base.BaseVMActivity
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.ui.wechat.QwCustomerAcquisitionEffect
import com.melrevex.fxvip.ui.wechat.QwCustomerAcquisitionViewModel
import com.melrevex.fxvip.ui.wechat.QwCustomerAcquisitionVisibilityLoadTrigger
import com.melrevex.fxvip.utils.LoginUtils
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.WechatUtils
import dagger.hilt.android.EntryPointAccessors

private const val LOG_TAG = "PreSalesService"

/**
 * The lazy uses no locking, so its first read must happen on the main thread. ViewModelProvider
 * calls the factory only when the store has no instance yet, so pageKey and the login state take
 * effect only on that first creation.
 */
fun BaseVMActivity.bindQwCustomerAcquisitionViewModel(pageKey: String): Lazy<QwCustomerAcquisitionViewModel> {
    return lazy(LazyThreadSafetyMode.NONE) {
        // Both the action and the visibility store come from the same application-scoped entry
        // point. That is why they do not depend on which screen binds them.
        val action = EntryPointAccessors.fromApplication(
            applicationContext,
            QwCustomerAcquisitionEntryPoint::class.java,
        ).action
        val store = EntryPointAccessors.fromApplication(
            applicationContext,
            QwCustomerAcquisitionEntryPoint::class.java,
        ).visibilityStore
        ViewModelProvider(
            this,
            QwCustomerAcquisitionViewModelFactory(action, store, pageKey, MyUtils.isLoggedIn()),
        )[QwCustomerAcquisitionViewModel::class.java].apply {
            // Loading observers are added only inside the initializer, which runs once per lazy.
            // The dismiss observer ignores its payload and only calls stopLoading.
            loadingChange.getShowDialog().observe(this@bindQwCustomerAcquisitionViewModel) { defUi ->
                showLoading(defUi)
            }
            loadingChange.getDismissDialog().observe(this@bindQwCustomerAcquisitionViewModel) { defUi ->
                stopLoading()
            }
        }
    }
}

/**
 * requireContext throws if the fragment is not attached, so the lazy must first be read after
 * attach. The fragment itself is the LifecycleOwner for the loading observers.
 */
fun BaseVMFragment.bindQwCustomerAcquisitionViewModel(pageKey: String): Lazy<QwCustomerAcquisitionViewModel> {
    return lazy(LazyThreadSafetyMode.NONE) {
        val action = EntryPointAccessors.fromApplication(
            requireContext().applicationContext,
            QwCustomerAcquisitionEntryPoint::class.java,
        ).action
        val store = EntryPointAccessors.fromApplication(
            requireContext().applicationContext,
            QwCustomerAcquisitionEntryPoint::class.java,
        ).visibilityStore
        ViewModelProvider(
            this,
            QwCustomerAcquisitionViewModelFactory(action, store, pageKey, MyUtils.isLoggedIn()),
        )[QwCustomerAcquisitionViewModel::class.java].apply {
            loadingChange.getShowDialog().observe(this@bindQwCustomerAcquisitionViewModel) { defUi ->
                showLoading(defUi)
            }
            loadingChange.getDismissDialog().observe(this@bindQwCustomerAcquisitionViewModel) { defUi ->
                stopLoading()
            }
        }
    }
}

/**
 * Each effect subtype maps to one branch. The toast is handed to the caller's lambda, so the host
 * decides how to show it. A null traceId is logged as "-".
 */
fun QwCustomerAcquisitionEffect.handleEffect(activity: Activity, showToast: (String) -> Unit) {
    when (this) {
        is QwCustomerAcquisitionEffect.RequestLogin -> {
            LogUtils.logDebugWithTag(LOG_TAG, "[trace=${traceId ?: "-"}] launch login")
            LoginUtils.gotoLogin(activity)
        }

        is QwCustomerAcquisitionEffect.OpenLink -> {
            // A false result means WeChat could not open the profile link, and only then is the
            // user told that WeChat is missing or too old.
            val opened = WechatUtils.openWechatProfile(activity, link)
            LogUtils.logDebugWithTag(
                LOG_TAG,
                "[trace=${traceId ?: "-"}] open wechat result=$opened",
            )
            if (!opened) {
                showToast("未安装微信或当前微信版本不支持")
            }
        }

        is QwCustomerAcquisitionEffect.OpenCustomerService -> {
            LogUtils.logDebugWithTag(
                LOG_TAG,
                "[trace=${traceId ?: "-"}] customer_service_open_start payloadReady=true",
            )
            // The consult link id and the link are passed as companyId and url. Failure is read
            // only from isOpenFailure on the returned result.
            val result = WechatUtils.openServiceChat(
                companyId = wecomConsultLinkId,
                url = wecomConsultLink,
            )
            LogUtils.logDebugWithTag(
                LOG_TAG,
                "[trace=${traceId ?: "-"}] customer_service_open_result zhuoyiFailure=${result.isOpenFailure}",
            )
            if (result.isOpenFailure) {
                showToast("客服信息异常，请稍后再试")
            }
        }

        is QwCustomerAcquisitionEffect.OpenMiniProgram -> {
            LogUtils.logDebugWithTag(
                LOG_TAG,
                "[trace=${traceId ?: "-"}] mini_program_open_start target=example_mini routeReady=true",
            )
            // The result's value is logged as the launch stage. isSubmitted alone decides whether
            // the not-installed toast appears.
            val result = WechatUtils.launchMiniProgram(activity, path)
            LogUtils.logDebugWithTag(
                LOG_TAG,
                "[trace=${traceId ?: "-"}] mini_program_open_result target=example_mini stage=${result.value} success=${result.isSubmitted}",
            )
            if (!result.isSubmitted) {
                showToast("未安装微信或当前微信版本不支持")
            }
        }

        is QwCustomerAcquisitionEffect.ShowUpgrade -> {
            LogUtils.logDebugWithTag(LOG_TAG, "[trace=${traceId ?: "-"}] show upgrade prompt")
            showToast("当前版本暂不支持该咨询方式，请升级至最新版本")
        }

        is QwCustomerAcquisitionEffect.ShowUnavailable -> {
            LogUtils.logDebugWithTag(LOG_TAG, "[trace=${traceId ?: "-"}] show unavailable prompt")
            showToast("该服务暂不可用")
        }
    }
}

/**
 * The action receives the ColdStart trigger, and the view model given here is passed on to it.
 */
fun ComponentActivity.loadOnColdStart(viewModel: BaseViewModel) {
    EntryPointAccessors.fromApplication(
        applicationContext,
        QwCustomerAcquisitionEntryPoint::class.java,
    ).action.loadEntryVisibilitiesIfNeeded(
        viewModel,
        QwCustomerAcquisitionVisibilityLoadTrigger.ColdStart,
    )
}

/**
 * Every call adds a new observer, so calling it twice on one owner doubles each resume and pause
 * callback.
 */
fun LifecycleOwner.observeVisibility(
    viewModel: QwCustomerAcquisitionViewModel,
    onResumed: (Boolean) -> Unit,
) {
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            // The login state is read once, and that same value goes to both the view model and
            // onResumed, so the two cannot disagree.
            val isLoggedIn = MyUtils.isLoggedIn()
            viewModel.onLoginHostResumed(isLoggedIn)
            onResumed(isLoggedIn)
        }
        override fun onPause(owner: LifecycleOwner) {
            // A pause always reports not visible, with the login state read at that moment.
            viewModel.onVisibilityChanged(false, MyUtils.isLoggedIn())
        }
    })
}

/**
 * This is the same path as loadOnColdStart but uses the MainForeground trigger, so the action can
 * tell the two entry points apart.
 */
fun ComponentActivity.loadOnMainForeground(viewModel: BaseViewModel) {
    EntryPointAccessors.fromApplication(
        applicationContext,
        QwCustomerAcquisitionEntryPoint::class.java,
    ).action.loadEntryVisibilitiesIfNeeded(
        viewModel,
        QwCustomerAcquisitionVisibilityLoadTrigger.MainForeground,
    )
}
