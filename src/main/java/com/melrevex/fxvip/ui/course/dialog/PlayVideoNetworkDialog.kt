/*
 * Ties a mobile-data playback prompt to one activity: it builds a confirm/cancel dialog, dismisses
 * and drops it when the activity is destroyed, and reacts to network-change events from the
 * activity's rxManager. Moving to Wi-Fi closes the prompt and calls confirmFunc; moving to mobile
 * data pauses and shows the prompt unless it is open or AppConstant.hasShownPrompt is set. Each
 * call builds its own dialog and subscriptions.
 */
package com.melrevex.fxvip.ui.course.dialog

import android.app.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.melrevex.common.base.BaseVMActivity
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.widget.dialog.CommonDialog

object PlayVideoNetworkDialog {
    fun bindVideoActivity(
        activity: BaseVMActivity,
        confirmFunc: () -> Unit,
        cancelFunc: () -> Unit,
        pauseFunction: () -> Unit
    ) {
        var dialog: Dialog? = CommonDialog.Builder(activity)
            .setMessage(activity.getString(R.string.net_4g_tip))
            .setConfirmText(activity.getString(R.string.continue_play))
            .setCancelText(activity.getString(R.string.cancel_play))
            .setListener(object : CommonDialog.OnListener {
                // Both buttons close the dialog before running the caller's callback.
                override fun onConfirm(dialog: Dialog) {
                    dialog.dismiss()
                    confirmFunc.invoke()
                }

                override fun onCancel(dialog: Dialog) {
                    dialog.dismiss()
                    cancelFunc.invoke()
                }
            })
            .dialog
        val lifecycleObserver = object : LifecycleEventObserver {
            override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event
            ) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (dialog?.isShowing == true) {
                        dialog?.dismiss()
                    }
                    // Clearing the reference turns every later safe call on dialog into a no-op,
                    // so events after destroy show nothing.
                    dialog = null
                }
            }
        }
        activity.lifecycle.addObserver(lifecycleObserver)
        val showDialog = {
            if (dialog?.isShowing == false) {
                dialog?.show()
            }
        }

        activity.rxManager?.subscribeEvent<Any?>(AppConstant.event4gToWifi) {
            dialog?.dismiss()
            confirmFunc.invoke()
        }

        activity.rxManager?.subscribeEvent<Any?>(AppConstant.eventWifiTo4g) {
            // If the prompt was shown before, a toast replaces it and nothing is paused; if it is
            // merely open now, the event is ignored.
            if (AppConstant.hasShownPrompt || dialog?.isShowing == true) {
                if (AppConstant.hasShownPrompt) {
                    activity.showToast(
                        activity.getString(R.string.net_4g_tip)
                    )
                }
                return@subscribeEvent
            }
            pauseFunction.invoke()
            showDialog()
        }
    }
}
