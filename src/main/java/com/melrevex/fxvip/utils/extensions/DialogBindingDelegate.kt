/*
 * Factory functions that attach a dialog view-binding delegate, either found by reflection from
 * the reified binding class or built from a caller-supplied inflate function.
 */
package com.melrevex.fxvip.utils.extensions

import android.app.Dialog
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

/**
 * 基于[ViewBinding]的代理属性，这样设置之后，就不需要在应用最后手动释放[binding]了
 */
inline fun <reified T : ViewBinding> Dialog.viewBinding() =
    DialogViewBindingProperty(T::class.java)


fun <T : ViewBinding> Dialog.viewBindingInflate(inflateFunc: ((LayoutInflater) -> T)) =
    DialogViewBindingPropertyInflate(inflateFunc)
