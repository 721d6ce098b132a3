/*
 * Coordinates two repository requests and logs every step under a shared tag. Entry-visibility
 * loads first ask the visibility store whether a load may start. Accepted loads run through
 * requestSingleAction and write the result back into the store with applyEntries, or call
 * markFailed on error. Link requests bypass the store and pass the response, or a ServerException,
 * straight to the caller's callbacks. Both paths turn any non-ServerException error into a
 * ServerException with code -1 that keeps the original message.
 */
package com.melrevex.fxvip.ui.wechat.action

import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.baserx.ServerException
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.api.RequestAction
import com.melrevex.fxvip.auth.AuthSessionManager
import com.melrevex.fxvip.bean.wechat.QwCustomerAcquisitionEntryVisibilityBean
import com.melrevex.fxvip.bean.wechat.QwCustomerAcquisitionLinkBean
import com.melrevex.fxvip.ui.wechat.QwCustomerAcquisitionErrorPolicy
import com.melrevex.fxvip.ui.wechat.QwCustomerAcquisitionRequestTicket
import com.melrevex.fxvip.ui.wechat.QwCustomerAcquisitionVisibilityLoadTrigger
import com.melrevex.fxvip.ui.wechat.QwCustomerAcquisitionVisibilitySnapshot
import com.melrevex.fxvip.ui.wechat.QwCustomerAcquisitionVisibilityStore
import com.melrevex.fxvip.ui.wechat.repository.QwCustomerAcquisitionRepository
import com.melrevex.fxvip.utils.extensions.requestSingleAction
import java.util.UUID
import javax.inject.Inject

/**
 * Holds no mutable state of its own, so the injected visibility store owns the load phase across
 * calls.
 */
class QwCustomerAcquisitionAction @Inject constructor(
  private val repository: QwCustomerAcquisitionRepository,
  private val visibilityStore: QwCustomerAcquisitionVisibilityStore
) {
  fun loadEntryVisibilitiesIfNeeded(
    viewModel: BaseViewModel,
    trigger: QwCustomerAcquisitionVisibilityLoadTrigger
  ) {
    // The store decides whether this trigger may start a load, and the decision carries the phase
    // before and after that choice, which both log lines print.
    val decision = visibilityStore.requestLoad(trigger)
    if (!decision.accepted) {
      LogUtils.logDebugWithTag(
        TAG,
        "[entries] load skipped " +
          "trigger=${trigger.analyticsValue} " +
          "reason=${decision.reason} " +
          "phase=${decision.previousPhase}->${decision.currentPhase}"
      )
      // A rejected load makes no network call and leaves the store untouched apart from what
      // requestLoad itself did.
      return
    }

    // The trace id is the first eight characters of a random UUID string behind a fixed prefix,
    // for example "entries-1a2b3c4d". It is also passed to RequestAction as its first argument.
    val traceId = UUID.randomUUID()
      .toString()
      .take(8)
      .let { "entries-$it" }
    // Both auth values are read once, before the request, and are used only in the start log.
    val isLoggedInBeforeRequest = AuthSessionManager.isAuthenticated()
    val hasTokenBeforeRequest = AuthSessionManager.getCurrentToken().isNotBlank()
    LogUtils.logDebugWithTag(
      TAG,
      "[trace=$traceId] entries request start " +
        "trigger=${trigger.analyticsValue} " +
        "phase=${decision.previousPhase}->${decision.currentPhase} " +
        "loggedIn=$isLoggedInBeforeRequest authRequired=false hasToken=$hasTokenBeforeRequest"
    )
    // The failure lambda always returns true and calls markFailed, while success calls
    // applyEntries and then logs the phase the store reports afterward.
    viewModel.requestSingleAction(
      RequestAction(
        traceId,
        block = { repository.getEntryVisibilities() },
        onSuccess = { response ->
          logEntryVisibilitySuccess(traceId, response)
          visibilityStore.applyEntries(response)
          LogUtils.logDebugWithTag(
            TAG,
            "[trace=$traceId] entries retry_pending=false " +
              "phase=${visibilityStore.getLoadPhase()}"
          )
        },
        onFailure = { error ->
          val serverException = error as? ServerException
            ?: ServerException(-1, error.message.orEmpty())
          LogUtils.logDebugTagged(
            TAG,
            "[trace=$traceId] entries request failed " +
              "code=${serverException.code} errorType=${error.javaClass.simpleName} retry_pending=true"
          )
          visibilityStore.markFailed()
          true
        },
        retryOnAuthFailure = true
      ),
      false
    )
  }

  /**
   * The response given to onSuccess may be null, and callers must handle that, because the log
   * reads every field through a safe call.
   */
  fun requestLink(
    viewModel: BaseViewModel,
    ticket: QwCustomerAcquisitionRequestTicket,
    onSuccess: (QwCustomerAcquisitionLinkBean?) -> Unit,
    onFailure: (ServerException) -> Unit
  ) {
    LogUtils.logDebugWithTag(
      TAG,
      "[trace=${ticket.traceId}] request start " +
        "entry=${ticket.request.entry} " +
        "entryParamsPresent=${ticket.request.entryParams != null}"
    )
    // On failure, the lambda returns false when the error policy marks the code as blocking and
    // true otherwise. An error that is not a ServerException gets code -1 before that check.
    viewModel.requestSingleAction(
      RequestAction(
        "qwCustomerAcquisition-${ticket.traceId}",
        block = {
          repository.createLink(ticket.request)
        },
        onSuccess = { response ->
          val urlCount = response?.scanBackgroundImageUrls?.count { url ->
            url.isNotBlank()
          }
            ?: if (response?.scanBackgroundImageUrl.isNullOrBlank()) {
              // Reached only when the URL list is null. In that case a null or blank single URL
              // counts as 0, for example when the response itself is null. A non-null list instead
              // counts only its non-blank items, so ["a", "", " "] gives 1.
              0
            } else {
              // A non-blank single background URL counts as exactly one image.
              1
            }
          LogUtils.logDebugWithTag(
            TAG,
            "[trace=${ticket.traceId}] request success " +
              "entry=${ticket.request.entry} isShow=${response?.isShow} " +
              "channel=${response?.channel ?: 0} " +
              "linkPresent=${!response?.link.isNullOrBlank()} " +
              "wecomConsultLinkPresent=${!response?.wecomConsultLink.isNullOrBlank()} " +
              "wecomConsultLinkIdPresent=${!response?.wecomConsultLinkId.isNullOrBlank()} " +
              "scanPageRoutePresent=${!response?.scanPageRoute.isNullOrBlank()} " +
              "scanBackgroundCount=$urlCount"
          )
          onSuccess(response)
        },
        onFailure = { error ->
          val serverException = error as? ServerException ?: ServerException(-1, error.message.orEmpty())
          val handledByGlobalAuthFlow = QwCustomerAcquisitionErrorPolicy.INSTANCE.isBlockingError(serverException.code)
          LogUtils.logDebugTagged(
            TAG,
            "[trace=${ticket.traceId}] request failed " +
              "entry=${ticket.request.entry} code=${serverException.code} " +
              "errorType=${error.javaClass.simpleName} " +
              "globalAuthHandling=$handledByGlobalAuthFlow"
          )
          onFailure(serverException)
          !handledByGlobalAuthFlow
        }
      ),
      true
    )
  }

  /**
   * Used only for logging, so it changes no state in the store.
   */
  private fun logEntryVisibilitySuccess(
    traceId: String,
    response: List<QwCustomerAcquisitionEntryVisibilityBean>?
  ) {
    val snapshot = QwCustomerAcquisitionVisibilitySnapshot.fromBeans(response)
    // Entries that are not supported or carry no visibility flag are ignored.
    val ignoredEntryCount = response.orEmpty()
      .count { bean ->
        bean.entry !in QwCustomerAcquisitionVisibilitySnapshot.entries || bean.isShow == null
      }
    // For example, three beans where one has an entry outside the snapshot's entries and one has a
    // null isShow give ignored=2.
    LogUtils.logDebugWithTag(
      TAG,
      "[trace=$traceId] entries request success " +
        "values=${snapshot.toMap()} ignored=$ignoredEntryCount"
    )
  }

  private companion object {
    /**
     * Both request paths log under this tag, and the trace ids in the messages tell their lines
     * apart.
     */
    const val TAG = "PreSalesService"
  }
}
