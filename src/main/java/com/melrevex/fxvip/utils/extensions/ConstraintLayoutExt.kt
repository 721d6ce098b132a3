/*
 * Iterates a view group's children or a Group's referenced views. It edits a ConstraintLayout by
 * copying the layout's constraints into a ConstraintSet, changing them and applying the set back.
 */
package com.melrevex.fxvip.utils.extensions

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.view.children

/**
 * 遍历[ViewGroup]并执行[func]
 */
inline fun ViewGroup.forEachChild(func: (View) -> Unit) {
    children.forEach {
        func(it)
    }
}

/**
 * 遍历[Group]引用用一个[func]
 */
inline fun Group.forEachReferencedView(func: (View) -> Unit) {
    // A Group's parent must be a ConstraintLayout, and each referenced id must resolve to a view
    // in it, or the cast or the !! throws.
    val constraintLayout = parent as ConstraintLayout
    referencedIds.forEach { id ->
        val view = constraintLayout.findViewById<View>(id)
        func(view!!)
    }
}

fun ConstraintLayout.setDimensionRatio(id: Int, ratio: String) {

    val constraintSet = ConstraintSet()
    constraintSet.clone(this)

    constraintSet.setDimensionRatio(id, ratio)
    constraintSet.applyTo(this)
}

/**
 * 更新 ConstraintLayout 的约束
 * @param func 约束更新的函数，接受一个 ConstraintSet 作为参数
 */
fun ConstraintLayout.updateConstraints(func: ConstraintSet.() -> Unit) {
    val constraintSet = ConstraintSet()
    constraintSet.clone(this)
    constraintSet.func()
    constraintSet.applyTo(this)
}
