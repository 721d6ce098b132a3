/*
 * Attaches a lazily created coroutine scope to a View by storing it in the view's keyed tags, so
 * callers on the same view share its SupervisorJob.
 */
package com.melrevex.fxvip.utils.extensions

import android.view.View
import com.melrevex.fxvip.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * View.setTag(int, Object) requires its key to be an app resource id, so the key is taken from
 * R.id.
 */
private val scopeTagId = R.id.view_auto_coroutine_scope_id

/**
 * 获取或创建与View绑定的 CoroutineScope。
 *
 * 此函数通过View的tag来保存和获取 CoroutineScope 实例，确保每个View只创建一个协程域。
 */
fun View.getOrCreateCoroutineScope(): CoroutineScope {
    // 尝试从View的tag中获取已存在的 CoroutineScope
    val existingScope = getTag(scopeTagId) as? CoroutineScope
    if (existingScope != null) {
        return existingScope
    }

    // 如果不存在，则创建一个新的 CoroutineScope
    // - SupervisorJob(): 确保一个子协程的失败不会影响到其他子协程
    // - ViewAutoDisposeInterceptor(this): 这是一个自定义的协程上下文元素，与该View绑定
    val newScope = CoroutineScope(SupervisorJob() + ViewAutoDisposeInterceptor(this))

    // 将新创建的协程域存入View的tag中，以便后续调用可以直接获取
    setTag(scopeTagId, newScope)

    return newScope
}
