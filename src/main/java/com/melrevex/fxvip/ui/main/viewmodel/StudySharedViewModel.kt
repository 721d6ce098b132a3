/*
 * Shares one Boolean flag between observers, starting at false; setFlag skips writing an unchanged
 * value so observers are not notified again.
 */
package com.melrevex.fxvip.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel

class StudySharedViewModel : BaseViewModel() {
    private val flagData = MutableLiveData(false)
    val flag: LiveData<Boolean>
        get() = flagData

    /**
     * 设置标志，值未变化时不更新
     */
    fun setFlag(flag: Boolean) {
        if (flagData.value == flag) return
        flagData.value = flag
    }
}
