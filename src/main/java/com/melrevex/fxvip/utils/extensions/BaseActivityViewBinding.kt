/*
 * Binds a ViewBinding to the view the activity has already set as content, calling the binding
 * class's static bind(View) through reflection on first read and caching the result.
 */
package com.melrevex.fxvip.utils.extensions

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.melrevex.common.base.BaseActivity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class BaseActivityViewBinding<VB : ViewBinding>(bindingClass: Class<VB>) : ReadOnlyProperty<BaseActivity<*, *>, VB> {

    /**
     * Looked up once per delegate; getMethod throws at construction if the class has no public
     * bind(View).
     */
    private val bindMethod = bindingClass.getMethod("bind", View::class.java)

    private var binding: VB? = null

    override fun getValue(thisRef: BaseActivity<*, *>, property: KProperty<*>): VB =
        binding ?: run {
            // The first child of android.R.id.content is the root passed to setContentView, so
            // that call must come before the first read; the receiver is null because bind is
            // static.
            val viewRoot = thisRef.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
            (bindMethod(null, viewRoot) as VB).also { binding = it }
        }
}
