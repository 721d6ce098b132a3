package com.melrevex.common.ext

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper

private fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

private fun Dialog.ownerAlive(): Boolean {
    val activity = context.findActivity() ?: return true
    return !activity.isFinishing && !activity.isDestroyed
}

/**
 * Shows the dialog unless it is already showing or its activity is finishing or gone.
 */
fun Dialog.safeShow() {
    if (!isShowing && ownerAlive()) {
        show()
    }
}

/**
 * Dismisses the dialog if it is showing.
 */
fun Dialog.dismissDialog() {
    if (isShowing) {
        dismiss()
    }
}

fun showDialog(dialog: Dialog) {
    dialog.safeShow()
}

fun showPopup(dialog: Dialog) {
    dialog.safeShow()
}
