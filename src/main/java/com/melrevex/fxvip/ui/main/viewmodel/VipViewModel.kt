/*
 * Publishes a string pair through pairLiveData while isEnabled is true, and null while it is
 * false. Assigning a different pair calls emitPair, but changing isEnabled does not, so callers
 * call emitPair after changing it.
 */
package com.melrevex.fxvip.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel

class VipViewModel : BaseViewModel() {
  internal var isEnabled = false

  private val enabledData = MutableLiveData<Boolean>()
  internal val enabledLiveData: LiveData<Boolean> = enabledData

  // Re-emits the pair whenever it changes
  internal var pair: Pair<String, String>? = null
    set(newPair) {
      val oldPair = field
      field = newPair
      // Pair equality compares both strings, so assigning an equal pair emits nothing.
      if (oldPair != newPair) {
        emitPair()
      }
    }

  private val pairData = MutableLiveData<Pair<String, String>?>()
  internal val pairLiveData: LiveData<Pair<String, String>?> = pairData

  internal fun emitPair() {
    if (isEnabled) pairData.value = pair
    else pairData.value = null
  }
}
