/*
 * Binds a ViewBinding to a view holder's itemView through bindFunc, for both adapter and banner
 * holders. It then either runs convertFunc with the binding as receiver or returns the binding to
 * the caller.
 */
package com.melrevex.fxvip.utils.extensions

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseViewHolder

fun <T : ViewBinding> BaseViewHolder.convertWithBinding(bindFunc: (View) -> T, convertFunc: T.() -> Unit) {
    this.itemView.bindView(bindFunc).apply(convertFunc)
}
fun <T : ViewBinding> com.zhpan.bannerview.BaseViewHolder<*>.convertBannerWithBinding(bindFunc: (View) -> T, convertFunc: T.() -> Unit) {
    this.itemView.bindView(bindFunc).apply(convertFunc)
}
fun <T : ViewBinding> BaseViewHolder.bindingOf(bindFunc: (View) -> T): T {
    return itemView.bindView(bindFunc)
}
