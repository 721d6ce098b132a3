/*
 * Gates entry into a public live room or its playback so that only one precheck runs at a time and
 * each precheck ends in at most one password dialog or one navigation. enterLive and enterPlayback
 * both call enter, which checks login and the host activity, moves to the main thread, and claims
 * currentRoomId under lock. It then starts a PrecheckSession that shows a loading dialog while
 * getLiveRemind runs. The result either shows a toast, opens a password dialog that holds
 * passwordRoomId until it is dismissed, or calls navigate. PrecheckSession.finish releases
 * currentRoomId and does its work once per request, whether it is triggered by the result, an
 * error, completion or the host activity's destruction.
 */
package com.melrevex.fxvip.ui.course.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import com.blankj.utilcode.util.ActivityUtils
import com.melrevex.common.baserx.RxBus
import com.melrevex.common.baserx.RxSchedulers
import com.melrevex.common.baserx.RxSubscriber
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.common.commonwidget.YtLoadingDialog
import com.melrevex.common.http.Api
import com.melrevex.fxvip.analytics.LiveViewActivityTracker
import com.melrevex.fxvip.api.ApiService
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.LiveInfoRemindBean
import com.melrevex.fxvip.ui.course.dialog.PublicLivePasswordDialog
import com.melrevex.fxvip.utils.MyUtils
import com.google.gson.JsonElement
import kotlin.jvm.JvmStatic
import rx.Subscription

/**
 * 串行化公开直播入口，保证一次预检最多产生一个密码弹窗或一个直播/回放跳转。
 */
object PublicLiveEntryCoordinator {
    /**
     * Guards currentRoomId, passwordRoomId, passwordDialog and passwordActivity.
     */
    private val lock = Any()
    /**
     * Holds the room whose remind request is in flight. clearCurrentRoom only clears it when the
     * id matches, so a stale session cannot release a newer claim.
     */
    private var currentRoomId: String? = null
    /**
     * Non-null while a password dialog is up. Together with currentRoomId it blocks every new
     * entry, whatever the room.
     */
    private var passwordRoomId: String? = null
    private var passwordDialog: PublicLivePasswordDialog? = null
    private var passwordActivity: Activity? = null

    @JvmStatic
    fun enterLive(context: Context, roomId: String?) {
        enter(context, roomId, Destination.Live)
    }

    @JvmStatic
    fun enterPlayback(activity: Activity, roomId: String?, title: String?) {
        enter(activity, roomId, Destination.Playback(title))
    }

    private fun enter(
        context: Context,
        roomId: String?,
        destination: Destination,
    ) {
        // Null or blank ids return silently, with no toast and no relogin event.
        if (roomId.isNullOrBlank()) return
        // When the user is logged out, the relogin event is posted with false and no request is
        // made.
        if (!MyUtils.isLoggedIn()) {
            RxBus.getInstance().postEventWithName(AppConstant.eventRelogin, false)
            return
        }
        // A context that is not an activity falls back to the top activity. If there is none, the
        // call does nothing.
        val activity = context as? Activity ?: ActivityUtils.getTopActivity() ?: return
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The call runs again on the UI thread, so the login and activity checks are repeated
            // there.
            activity.runOnUiThread { enter(activity, roomId, destination) }
            return
        }

        synchronized(lock) {
            // A password dialog whose activity was destroyed no longer holds the gate.
            if (passwordActivity?.isDestroyed == true) {
                passwordRoomId = null
                passwordDialog = null
                passwordActivity = null
            }
            // If either gate is held, the call is dropped without feedback. A second tap during
            // the request is one example, and a tap while any password dialog is open is another.
            if (currentRoomId != null || passwordRoomId != null) {
                return
            }
            currentRoomId = roomId
        }
        // The session exists before the subscriber so the callbacks can call finish. Its
        // subscription is attached afterwards.
        val session = PrecheckSession(activity, roomId)
        val subscriber =
            object : RxSubscriber<BaseBean<LiveInfoRemindBean>>(null) {
                override fun handleResult(response: BaseBean<LiveInfoRemindBean>) {
                    // finish returns false if the session already ended, for example when the
                    // activity was destroyed first, and the result is then discarded. Finishing
                    // releases currentRoomId before showPasswordDialog claims passwordRoomId, so
                    // the gate passes from one field to the other.
                    if (!session.finish() || activity.isFinishing || activity.isDestroyed) {
                        return
                    }
                    val bean = response.data
                    if (bean == null) {
                        ToastUtils.showShort(response.msg?.takeIf { it.isNotBlank() } ?: "直播不见了~")
                        return
                    }
                    when {
                        // Status 1 only shows a toast. Status 3 blocks only Destination.Live, so
                        // playback of such a room goes on to the password check.
                        bean.status == 1 -> {
                            ToastUtils.showShort("当前直播间未开播")
                        }

                        bean.status == 3 && destination is Destination.Live -> {
                            ToastUtils.showShort("当前直播已结束")
                        }

                        else -> {
                            // The policy decides from the need and authed flags whether the dialog
                            // must be shown before navigating.
                            if (
                                PublicLivePasswordPolicy.instance.isOnlyFirstSet(
                                    bean.isNeed_password,
                                    bean.isPassword_authed,
                                )
                            ) {
                                showPasswordDialog(activity, roomId, bean, destination)
                            } else {
                                navigate(activity, roomId, bean, destination)
                            }
                        }
                    }
                }

                override fun showError(
                    code: Int,
                    s: String?,
                ) {
                    ToastUtils.showShort(s?.takeIf { it.isNotBlank() } ?: "直播不见了~")
                }

                // The default error handling runs only for the call that actually finished the
                // session, and only while the activity is alive. A repeated error, or one that
                // arrives after destruction, shows nothing.
                override fun onError(e: Throwable) {
                    if (session.finish() && !activity.isFinishing && !activity.isDestroyed) {
                        super.onError(e)
                    }
                }

                override fun onCompleted() {
                    // If handleResult or onError already finished the session, this call returns
                    // false and does nothing more.
                    session.finish()
                    super.onCompleted()
                }
            }
        // Storing the subscriber lets finish unsubscribe it, which cancels the request when the
        // activity is destroyed.
        session.subscription = subscriber
        // An exception thrown while showing the loading dialog or building the request goes to
        // onError, so the session still finishes and the gate is released.
        try {
            session.show()
            Api.getService(ApiService::class.java)
                .getLiveRemind(roomId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber)
        } catch (e: Exception) {
            subscriber.onError(e)
        }
    }

    private fun navigate(
        activity: Activity,
        roomId: String,
        bean: LiveInfoRemindBean,
        destination: Destination,
    ) {
        when (destination) {
            Destination.Live -> {
                CourseRtcActivity.openLiveFromRemind(activity, roomId, bean)
            }

            is Destination.Playback -> {
                // The server name wins. The caller's title is used only when the name is null or
                // blank, so a blank name with title "Intro" plays as "Intro".
                val playbackTitle = bean.name?.takeIf { it.isNotBlank() } ?: destination.title
                val bundle = LiveViewActivityTracker.buildContextBundle(activity, roomId, playbackTitle)
                CourseRtcPlaybackActivity.startAction(activity, roomId, playbackTitle, bundle)
            }
        }
    }

    private fun showPasswordDialog(
        activity: Activity,
        roomId: String,
        bean: LiveInfoRemindBean,
        destination: Destination,
    ) {
        synchronized(lock) {
            // If this room is already prompting, the call returns. A dialog for another room is
            // dismissed and replaced.
            if (roomId == passwordRoomId) return
            passwordDialog?.dismiss()
            passwordRoomId = roomId
            passwordActivity = activity
        }
        val dialog =
            PublicLivePasswordDialog(
                activity,
                { password, currentDialog ->
                    checkPassword(activity, roomId, password, bean, destination, currentDialog)
                },
                {
                    synchronized(lock) {
                        // The room and activity are cleared only when they still belong to this
                        // room, so a late dismiss of a replaced dialog cannot free the newer
                        // room's gate.
                        if (passwordRoomId == roomId) {
                            passwordRoomId = null
                            passwordActivity = null
                        }
                        passwordDialog = null
                    }
                },
            )
        dialog.show()
        // The dialog is stored after it is shown and outside the lock.
        passwordDialog = dialog
    }

    private fun checkPassword(
        activity: Activity,
        roomId: String,
        password: String,
        bean: LiveInfoRemindBean,
        destination: Destination,
        dialog: PublicLivePasswordDialog,
    ) {
        // Submission is disabled while the check is pending. handleResult and showError either
        // dismiss the dialog or enable it again.
        dialog.setSubmitting(true)
        Api
            .getService(ApiService::class.java)
            .checkLivePassword(
                roomId,
                hashMapOf("password" to password),
            ).compose(RxSchedulers.applySchedulers())
            .subscribe(
                object : RxSubscriber<BaseBean<JsonElement>>(null) {
                    override fun handleResult(response: BaseBean<JsonElement>) {
                        // A response that the policy treats as enabled closes the dialog and
                        // navigates. Any other response keeps the dialog open for another try.
                        if (PublicLivePasswordPolicy.instance.isEnabledElement(response.data)) {
                            dialog.dismiss()
                            navigate(activity, roomId, bean, destination)
                        } else {
                            dialog.setSubmitting(false)
                            ToastUtils.showShort("解锁码错误，请重新输入")
                        }
                    }

                    override fun showError(
                        code: Int,
                        s: String?,
                    ) {
                        dialog.setSubmitting(false)
                        ToastUtils.showShort(s?.takeIf { it.isNotBlank() } ?: "解锁码错误，请重新输入")
                    }
                },
            )
    }

    /**
     * The claim is released only when it still belongs to roomId.
     */
    private fun clearCurrentRoom(roomId: String) {
        synchronized(lock) {
            if (currentRoomId == roomId) {
                currentRoomId = null
            }
        }
    }

    /**
     * Owns one precheck's loading dialog and subscription, and ends itself when its host activity
     * is destroyed. The finished flag makes finish effective only once.
     */
    private class PrecheckSession(
        private val activity: Activity,
        private val roomId: String,
    ) : Application.ActivityLifecycleCallbacks {
        private var loadingSession: YtLoadingDialog.LoadingSession? = null
        private var finished = false
        var subscription: Subscription? = null

        fun show() {
            // Registering before the loading dialog is shown lets a destruction during loading
            // finish the session.
            activity.application.registerActivityLifecycleCallbacks(this)
            loadingSession = YtLoadingDialog.showLoading(activity, "加载中", false)
        }

        fun finish(): Boolean {
            if (finished) {
                return false
            }
            // The flag is set before cleanup, so any call to finish that arrives during cleanup
            // returns false.
            finished = true
            activity.application.unregisterActivityLifecycleCallbacks(this)
            val dialog = loadingSession
            loadingSession = null
            try {
                dialog?.dismiss()
            } finally {
                clearCurrentRoom(roomId)
                subscription?.unsubscribe()
                subscription = null
            }
            return true
        }

        override fun onActivityDestroyed(owner: Activity) {
            // Lifecycle callbacks are application-wide, so the identity check ignores every other
            // activity.
            if (owner === activity) {
                finish()
            }
        }

        /**
         * The remaining callbacks are intentionally empty; only destruction matters.
         */
        override fun onActivityCreated(
            owner: Activity,
            savedInstanceState: Bundle?,
        ) {
        }

        override fun onActivityStarted(owner: Activity) = Unit

        override fun onActivityResumed(owner: Activity) = Unit

        override fun onActivityPaused(owner: Activity) = Unit

        override fun onActivityStopped(owner: Activity) = Unit

        override fun onActivitySaveInstanceState(
            owner: Activity,
            outState: Bundle,
        ) = Unit
    }

    /**
     * Chooses the target after the precheck. Only Playback carries a fallback title, and only Live
     * is refused for status 3.
     */
    private sealed class Destination {
        object Live : Destination()

        data class Playback(
            val title: String?,
        ) : Destination()
    }
}
