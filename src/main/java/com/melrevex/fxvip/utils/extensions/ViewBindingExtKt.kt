/*
 * Inflates a binding with no parent and attachToRoot false, applies func to it and returns its
 * root, which the caller must attach itself.
 */
package com.melrevex.fxvip.utils.extensions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

inline fun <T : ViewBinding> inflateView(
        context: Context,
        inflater: (LayoutInflater, ViewGroup?, Boolean) -> T,
        func: T.() -> Unit
): View {
    return inflater(LayoutInflater.from(context), null, false).apply(func).root
}
