/*
 * Provides a property delegate that inflates a ViewBinding into its owning ViewGroup by reflection
 * on first read and caches it, so later reads return the same binding without inflating again.
 */
package com.melrevex.common.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * 视图绑定代理类，用于在ViewGroup中懒加载并持有ViewBinding对象
 *
 * @param B ViewBinding的具体类型，必须是ViewBinding的子类
 *
 * 这个类通过反射机制自动调用ViewBinding的inflate方法来创建绑定对象
 * 使用了懒加载模式，只有在第一次访问时才会创建实例
 */
class ViewBindingDelegate<B : ViewBinding>(
    private val bindingClass: Class<B>
) : ReadOnlyProperty<ViewGroup, B> {

    /**
     * Null until the first getValue; once set it is never cleared.
     */
    private var binding: B? = null

    override fun getValue(thisRef: ViewGroup, property: KProperty<*>): B {
        return binding ?: try {
            // Tries the three-argument inflate with attachToParent true first; if the binding
            // class lacks that overload, falls back to the two-argument inflate with the same
            // inflater and parent.
            bindingClass.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            ).invoke(
                null,
                LayoutInflater.from(thisRef.context),
                thisRef,
                true // 关键：自动添加到父布局
            ) as B
        } catch (e: NoSuchMethodException) {
            // 兼容无boolean参数的inflate方法
            bindingClass.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java
            ).invoke(
                null,
                LayoutInflater.from(thisRef.context),
                thisRef
            ) as B
        }.also { binding = it }
    }
}
