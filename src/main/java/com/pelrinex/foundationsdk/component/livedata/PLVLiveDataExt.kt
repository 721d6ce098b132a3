/*
 * Extension helpers for LiveData: casting to the mutable type, choosing setValue or postValue by
 * thread, and tying an observer's lifetime to a View's attachment. The two observe helpers
 * register the observer first, then add a one-shot attach listener that removes both the observer
 * and itself on the first detach. The state factories build PLVMutableStateLiveData, optionally
 * seeding a value.
 */
@file:JvmName("PLVLiveDataExt")

package com.pelrinex.foundationsdk.component.livedata

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.pelrinex.foundationsdk.utils.PLVAppUtils

/**
 * The cast throws ClassCastException if the instance is not a MutableLiveData.
 */
fun <T> LiveData<T>.asMutable(): MutableLiveData<T> {
    @Suppress("UNCHECKED_CAST")
    return this as MutableLiveData<T>
}

fun <T> mutableLiveData(value: T): MutableLiveData<T> {
    return MutableLiveData<T>(value)
}

fun <T> MutableLiveData<T>.setOrPostValue(value: T?) {
    if (PLVAppUtils.isMainThread()) {
        setValue(value)
    } else {
        postValue(value)
    }
}

/**
 * 在View detach之前, Observer会一直接受值, 这个方法不依赖于ViewTreeLifecycleOwner
 * 要求Observer, LiveData提供基本的[Object.hashCode]及[Object.equals]实现
 */
fun <T> LiveData<T>.observeForeverUntilViewDetached(view: View, observer: Observer<T>) {
    observeForever(observer)
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {

        }

        override fun onViewDetachedFromWindow(v: View) {
            removeObserver(observer)
            view.removeOnAttachStateChangeListener(this)
        }
    })
}

fun <T> LiveData<T>.observeUntilViewDetached(view: View, observer: Observer<T>) {
    // With a LifecycleOwner context, the observer is also dropped when that owner is destroyed,
    // whichever comes first. Otherwise only the detach removes it.
    if (view.context is LifecycleOwner) {
        observe(view.context as LifecycleOwner, observer)
    } else {
        observeForever(observer)
    }
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {

        }

        override fun onViewDetachedFromWindow(v: View) {
            removeObserver(observer)
            view.removeOnAttachStateChangeListener(this)
        }
    })
}

fun <T> mutableStateLiveData(): PLVMutableStateLiveData<T> {
    return PLVMutableStateLiveData()
}

fun <T> mutableStateLiveData(value: T?): PLVMutableStateLiveData<T> {
    return PLVMutableStateLiveData<T>().apply { setOrPostValue(value) }
}
