/*
 * A MutableLiveData whose getValue reflects the latest set or post at once. Without this,
 * postValue updates the value only when the main thread dispatches it.
 */
package com.pelrinex.foundationsdk.component.livedata

import androidx.lifecycle.MutableLiveData

class PLVMutableStateLiveData<T> : MutableLiveData<T>() {

    @Volatile
    private var stateValue: Any? = VALUE_NOT_SET

    override fun getValue(): T? {
        return if (stateValue == VALUE_NOT_SET) {
            super.getValue()
        }else {
            @Suppress("UNCHECKED_CAST")
            stateValue as? T
        }
    }

    override fun setValue(value: T?) {
        stateValue = value
        super.setValue(value)
    }

    override fun postValue(value: T?) {
        stateValue = value
        super.postValue(value)
    }

}
