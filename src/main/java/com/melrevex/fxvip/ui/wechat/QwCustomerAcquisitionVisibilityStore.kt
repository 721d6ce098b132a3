/*
 * A singleton that owns the current visibility state and mirrors every change into LiveData. Every
 * public method except getLiveState holds the one lock, so the load gate's phase and the published
 * state change together. An accepted requestLoad publishes Loading. applyEntries marks the gate
 * succeeded and publishes Ready. markFailed marks a retry as pending and publishes Failed.
 * setEntryVisible edits the snapshot locally and leaves the gate alone.
 */
package com.melrevex.fxvip.ui.wechat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.fxvip.bean.wechat.QwCustomerAcquisitionEntryVisibilityBean
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class QwCustomerAcquisitionVisibilityStore @Inject constructor() {

    private val lock = Any()
    private val stateLiveData = MutableLiveData<QwCustomerAcquisitionVisibilityState>(
        QwCustomerAcquisitionVisibilityState.Unknown
    )
    /**
     * Decides whether a load may start and tracks its phase; only this class calls it, and only
     * under the lock.
     */
    private val loadGate = QwCustomerAcquisitionVisibilityLoadGate()

    private var state: QwCustomerAcquisitionVisibilityState =
        QwCustomerAcquisitionVisibilityState.Unknown

    /**
     * Request controlled customer-acquisition visibility load.
     */
    fun requestLoad(trigger: QwCustomerAcquisitionVisibilityLoadTrigger): QwCustomerAcquisitionVisibilityLoadDecision {
        synchronized(lock) {
            val decision = loadGate.requestLoad(trigger)
            // A rejected request leaves the published state as it was.
            if (decision.accepted) {
                setState(QwCustomerAcquisitionVisibilityState.Loading)
            }
            return decision
        }
    }

    /**
     * Applies successful customer-acquisition visibility list response to state snapshot.
     */
    fun applyEntries(entries: List<QwCustomerAcquisitionEntryVisibilityBean>?) {
        synchronized(lock) {
            loadGate.markSucceeded()
            val snapshot = QwCustomerAcquisitionVisibilitySnapshot.fromBeans(entries)
            setState(QwCustomerAcquisitionVisibilityState.Ready(snapshot))
        }
    }

    /**
     * Returns current controlled load lifecycle phase.
     */
    fun getLoadPhase(): QwCustomerAcquisitionVisibilityLoadPhase = synchronized(lock) {
        loadGate.phase
    }

    /**
     * Returns latest visibility state.
     */
    fun getState(): QwCustomerAcquisitionVisibilityState = synchronized(lock) {
        state
    }

    /**
     * Marks latest customer-acquisition visibility load attempt as failed.
     */
    fun markFailed() {
        synchronized(lock) {
            loadGate.markRetryPending()
            setState(QwCustomerAcquisitionVisibilityState.Failed)
        }
    }

    /**
     * Observes latest customer-acquisition visibility state.
     */
    fun getLiveState(): LiveData<QwCustomerAcquisitionVisibilityState> {
        return stateLiveData
    }

    /**
     * Applies visibility toggle to latest ready snapshot, or to an empty one.
     */
    fun setEntryVisible(slot: Int, isVisible: Boolean) {
        synchronized(lock) {
            // From Unknown, Loading or Failed, the toggle starts from the all-hidden snapshot. For
            // example, setEntryVisible(1, true) during Loading publishes Ready with only slot 1
            // visible.
            val snapshot = (state as? QwCustomerAcquisitionVisibilityState.Ready)
                ?.snapshot
                ?: QwCustomerAcquisitionVisibilitySnapshot.empty()
            setState(
                QwCustomerAcquisitionVisibilityState.Ready(
                    snapshot = snapshot.withVisibility(slot, isVisible)
                )
            )
        }
    }

    /**
     * Callers must already hold the lock so that state and the LiveData value stay in step.
     */
    private fun setState(newState: QwCustomerAcquisitionVisibilityState) {
        state = newState
        // LiveData.setValue must run on the main thread, so every method that reaches this line
        // has to be called from the main thread.
        stateLiveData.value = newState
    }
}
