/*
 * Connects a page's context, lifecycle, login and click events to a
 * QwCustomerAcquisitionStateMachine and acts on the outputs it returns: it starts link requests,
 * posts one-shot effects, writes entry visibility to the shared store and logs each output. The
 * value published through `visible` is worked out from the latest context together with the
 * visibility state observed from the store. Request results come back through the action's
 * callbacks and go into the state machine again, so outputs can come from caller events and from
 * request completion. Every log line carries the page key and the state machine's in-flight and
 * pending-login flags.
 */
package com.melrevex.fxvip.ui.wechat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.ui.wechat.action.QwCustomerAcquisitionAction

class QwCustomerAcquisitionViewModel(
    private val action: QwCustomerAcquisitionAction,
    private val visibilityStore: QwCustomerAcquisitionVisibilityStore,
    private val pageKey: String,
    initialEntryVisible: Boolean,
) : BaseViewModel() {
    /**
     * Declared before the init block so that the logTrace call in init can already read the state
     * machine's flags.
     */
    private val stateMachine =
        QwCustomerAcquisitionStateMachine(entryVisible = initialEntryVisible)
    private var context: QwCustomerAcquisitionContext? = null
    /**
     * Seeded synchronously so renderVisibility has a store state before the live source first
     * emits; each later emission replaces it.
     */
    private var visibilityState: QwCustomerAcquisitionVisibilityState = visibilityStore.getState()
    /**
     * Starts at false, so the entry stays hidden until a context that yields a request has been
     * set.
     */
    private val mutableVisible = MediatorLiveData<Boolean>().apply { value = false }

    val visible: LiveData<Boolean> = mutableVisible
    val effects = EventLiveData<QwCustomerAcquisitionEffect>()

    init {
        // As with any MediatorLiveData source, this is only observed while `visible` has an active
        // observer, so visibilityState can lag the store while nobody observes.
        mutableVisible.addSource(visibilityStore.getLiveState()) { state ->
            visibilityState = state
            renderVisibility()
        }
        logTrace(traceId = null, message = "page created")
    }

    fun updateContext(
        context: QwCustomerAcquisitionContext,
        lifecycleResumed: Boolean,
        isLoggedIn: Boolean,
    ) {
        // The context is stored before rendering so visibility is computed for the new scene and
        // request, and before the state machine sees the change.
        this.context = context
        // renderVisibility assigns LiveData.value, so this method must be called on the main
        // thread.
        renderVisibility()
        logTrace(
            traceId = null,
            message = "context update entry=${context.scene} detailReady=${context.toRequestOrNull() != null} visible=$lifecycleResumed loggedIn=$isLoggedIn",
        )
        handleOutputs(stateMachine.onContextChanged(context, lifecycleResumed, isLoggedIn))
    }

    fun onVisibilityChanged(
        visible: Boolean,
        isLoggedIn: Boolean,
    ) {
        logTrace(
            traceId = null,
            message = "visibility changed visible=$visible loggedIn=$isLoggedIn",
        )
        handleOutputs(stateMachine.onPageVisibilityChanged(visible, isLoggedIn))
    }

    fun onLoginStateChanged(isLoggedIn: Boolean, visible: Boolean) {
        logTrace(traceId = null, message = "login state changed loggedIn=$isLoggedIn visible=$visible")
        handleOutputs(stateMachine.onPageStateChanged(isLoggedIn, visible))
    }

    fun onLoginHostResumed(isLoggedIn: Boolean) {
        // No outputs are handled here; the call only updates the state machine before the log
        // reads isAwaitingLogin.
        stateMachine.onEntryChanged(isLoggedIn)
        logTrace(
            traceId = null,
            message = "login host resumed loggedIn=$isLoggedIn pending=${stateMachine.isAwaitingLogin}",
        )
    }

    fun onLoginCancelled() {
        // Clears the state machine, which is why the log can state pending=false without reading
        // the flag.
        stateMachine.reset()
        logTrace(traceId = null, message = "login cancelled pending=false")
    }

    fun onEntryClicked(isLoggedIn: Boolean) {
        // Read before the state machine runs, so any visibility write caused by this click does
        // not change the entryShown value passed in.
        val sharedVisibleBeforeClick = mutableVisible.value == true
        logTrace(traceId = null, message = "entry clicked visible=$sharedVisibleBeforeClick")
        handleOutputs(stateMachine.onEntryVisible(
            entryVisible = isLoggedIn,
            entryShown = sharedVisibleBeforeClick,
        ))
    }

    /**
     * Outputs are handled in list order. Visibility overrides go to the shared store rather than
     * to mutableVisible, and effects use postValue, so this also runs from the request callbacks.
     */
    private fun handleOutputs(outputs: List<QwCustomerAcquisitionOutput>) {
        outputs.forEach { output ->
            when (output) {
                is QwCustomerAcquisitionOutput.StartRequest -> dispatchRequest(output.ticket)
                is QwCustomerAcquisitionOutput.Effect -> {
                    logTrace(
                        traceId = output.effect.traceId,
                        message = "emit effect=${output.effect::class.java.simpleName}",
                    )
                    effects.postValue(output.effect)
                }

                is QwCustomerAcquisitionOutput.VisibilityOverride -> {
                    logTrace(
                        traceId = output.traceId,
                        message = "visibility override entry=${output.entry} isShow=${output.isShow}",
                    )
                    visibilityStore.setEntryVisible(output.entry, output.isShow)
                }

                is QwCustomerAcquisitionOutput.ClickSuppressed -> {
                    logTrace(
                        traceId = null,
                        message = "click suppressed reason=${output.reason}",
                    )
                }

                is QwCustomerAcquisitionOutput.ResponseDiscarded -> {
                    logTrace(
                        traceId = output.traceId,
                        message = "response discarded reason=${output.reason}",
                    )
                }
            }
        }
        // Logged once per batch, even when the list is empty, to record the flags after all
        // outputs were applied.
        logTrace(traceId = null, message = "snapshot")
    }

    private fun renderVisibility() {
        val context = context
        // True only when a context is set, it yields a request and the store shows its scene; with
        // no context yet this is false regardless of the store.
        val visible =
            context != null &&
                context.toRequestOrNull() != null &&
                visibilityState.isVisible(context.scene)
        // Set and logged only on a change; with no context the log shows entry -1.
        if (mutableVisible.value != visible) {
            mutableVisible.value = visible
            logTrace(
                traceId = null,
                message = "render visibility entry=${context?.scene ?: -1} visible=$visible",
            )
        }
    }

    private fun dispatchRequest(ticket: QwCustomerAcquisitionRequestTicket) {
        logTrace(
            traceId = ticket.traceId,
            message =
                "dispatch request entry=${ticket.request.entry} " +
                    "entryParamsPresent=${ticket.request.entryParams != null} " +
                    "authenticated=${ticket.authenticated} " +
                    "loginRetry=${ticket.isLoginRetry}",
        )
        // The result may be null. The flags and counts worked out below are only logged, and the
        // outcome is decided by the state machine.
        action.requestLink(
            viewModel = this,
            ticket = ticket,
            onSuccess = { result ->
                val linkRoute = result?.link?.isNotBlank() == true
                val wecomRoute = result?.wecomConsultLink?.isNotBlank() == true
                val qrRoute = result?.qrCode?.isNotBlank() == true
                // Without a URL list, a single non-blank background URL counts as one.
                val scanBackgroundCount =
                    result?.scanBackgroundImageUrls?.count { it.isNotBlank() }
                        ?: if (result?.scanBackgroundImageUrl?.isNotBlank() == true) 1 else 0
                // Channel 2 is served through a mini-program route.
                val makePathUrl =
                    if (result != null && result.channel == 2) {
                        // The background list falls back to the single URL wrapped in a list, or
                        // an empty list when both are null; the built URL is used only in the log.
                        QwCustomerAcquisitionMiniProgramRoute.buildQrCodeUrl(
                            result.scanPageRoute,
                            result.qrCode,
                            result.scanBackgroundImageUrls ?: listOfNotNull(result.scanBackgroundImageUrl),
                        )
                    } else {
                        // A null result or any other channel logs miniProgramRouteReady=false and
                        // makePathResult "-".
                        null
                    }
                logTrace(
                    traceId = ticket.traceId,
                    message =
                        "request complete isShow=${result?.isShow} " +
                            "channel=${result?.channel ?: 0} " +
                            "hasLink=$linkRoute " +
                            "wecomConsultLinkPresent=$wecomRoute " +
                            "wecomConsultLinkIdPresent=${!result?.wecomConsultLinkId.isNullOrBlank()} " +
                            "hasQrCode=$qrRoute " +
                            "scanPageRoutePresent=${!result?.scanPageRoute.isNullOrBlank()} " +
                            "scanBackgroundCount=$scanBackgroundCount " +
                            "miniProgramRouteReady=${makePathUrl != null} " +
                            "makePathResult=${makePathUrl ?: "-"}",
                )
                handleOutputs(stateMachine.onRequestSucceeded(ticket, result))
            },
            onFailure = { error ->
                handleOutputs(stateMachine.onRequestFailed(ticket, error.code))
            },
        )
    }

    private fun logTrace(traceId: String?, message: String) {
        LogUtils.logDebugWithTag(
            LOG_TAG,
            "[page=$pageKey][trace=${traceId ?: "-"}] " +
                "$message inFlight=${stateMachine.isRequestInFlight} pendingLogin=${stateMachine.isAwaitingLogin}",
        )
    }

    private companion object {
        const val LOG_TAG = "PreSalesService"
    }
}
