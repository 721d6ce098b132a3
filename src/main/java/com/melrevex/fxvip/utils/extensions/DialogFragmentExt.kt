/*
 * Shows and hides a shared loading indicator from a dialog fragment, printing and swallowing any
 * exception the indicator throws.
 */
package com.melrevex.fxvip.utils.extensions

import android.text.TextUtils

import androidx.fragment.app.DialogFragment

import com.melrevex.common.commonwidget.YtLoadingDialog

fun DialogFragment.showLoading(msg: String?) {
    try {
        // A null or empty msg picks the overload without a message; context is null when the
        // fragment is not attached.
        if (TextUtils.isEmpty(msg)) {
            YtLoadingDialog.showLoading(context)
        } else {
            YtLoadingDialog.showLoading(context, msg, true)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun DialogFragment.dismissLoading() {
    try {
        YtLoadingDialog.cancelLoading()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
