/*
 * Caches a ViewBinding on its view under the R.id.tag_view_binding tag, so repeated lookups reuse
 * one binding instead of binding the view again. Each lookup reads the tag first, builds a binding
 * only when it is absent and then stores it. Two factories create activity binding delegates.
 */
package com.melrevex.fxvip.utils.extensions

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.melrevex.common.base.BaseActivity
import com.melrevex.fxvip.R

/**
 * 绑定视图
 */
inline fun <T : ViewBinding> View.bindViewWithTag(
    crossinline bindFunc: (View) -> T,
    convertFunc: T.() -> Unit
) {
    var binding = getTag(R.id.tag_view_binding) as? T
    if (binding == null) {
        binding = bindFunc(this)
        setTag(R.id.tag_view_binding, binding)
    }
    binding.convertFunc()
}

/**
 * 获取ViewBinding
 */
fun <T : ViewBinding> View.getBinding(clazz: Class<T>): T {
    // On a miss, reflection calls the binding class's static bind(View) with a null receiver, then
    // caches the result on this view.
    return getTag(R.id.tag_view_binding) as? T ?: clazz
        .getMethod("bind", View::class.java)
        .invoke(null, this)
        .let { it as T }.also {
            setTag(R.id.tag_view_binding, it)
        }
}

/**
 * 绑定ViewBinding
 */
inline fun <T : ViewBinding> View.bindView(
    bindFunc: (View) -> T
): T {
    return getTag(R.id.tag_view_binding) as? T ?: bindFunc(this).also {
        setTag(R.id.tag_view_binding, it)
    }
}

/**
 * 禁止反射的activity需要用
 */
inline fun <reified VB : ViewBinding> AppCompatActivity.activityViewBinding(
    noinline inflateFunc: (LayoutInflater) -> VB
) = ActivityViewBindingDelegateNoReflect(inflateFunc)

/**
 * 正常BaseActivity用
 */
inline fun <reified VB : ViewBinding> BaseActivity<*,*>.baseActivityViewBinding() = BaseActivityViewBinding(VB::class.java)
