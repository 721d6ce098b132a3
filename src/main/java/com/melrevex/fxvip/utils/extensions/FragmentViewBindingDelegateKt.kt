@file:JvmName("FragmentViewBindingDelegateKt")

package com.melrevex.fxvip.utils.extensions

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * 更具class范型获取[ViewBinding]及其子类对象
 *
 */
inline fun <reified T : ViewBinding> Fragment.viewBinding() = FragmentViewBindingDelegate(T::class.java)
