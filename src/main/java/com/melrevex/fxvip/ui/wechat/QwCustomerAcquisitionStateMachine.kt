/*
 * Runs at most one acquisition request at a time for a page entry. Each event method returns
 * outputs for the caller to carry out: start a request, suppress a click, discard a response, or
 * perform an effect. A started request is captured in a ticket holding a trace id, the context and
 * the current generation, and the caller must report completion with that same ticket. Generation
 * rises on a context change, on an entry visibility flip and when the page becomes hidden, so
 * earlier responses are discarded as stale. A login-required failure parks its context, and a
 * later context or page visibility event retries it once if that context is still current.
 */
package com.melrevex.fxvip.ui.wechat

import com.melrevex.fxvip.bean.wechat.QwCustomerAcquisitionLinkBean
import java.util.UUID

/**
 * Tickets are matched by trace id alone, so the factory must give each request a distinct id; the
 * default takes the first 8 characters of a random UUID.
 */
class QwCustomerAcquisitionStateMachine(
    entryVisible: Boolean,
    private val traceIdFactory: () -> String = {
        UUID.randomUUID().toString().take(8)
    }
) {
    // Stays null until the first onContextChanged, so taps before that are suppressed with
    // context_not_ready.
    private var currentContext: QwCustomerAcquisitionContext? = null
    // Set together with requestInFlight in startRequest and cleared together in
    // consumeActiveTicket.
    private var activeTicket: QwCustomerAcquisitionRequestTicket? = null
    private var requestInFlight = false
    private var entryVisible = entryVisible
    private var pageVisible = false
    // 上下文或可见性变化时递增，用于识别过期响应
    private var generation = 0
    // Set together with loginContext on a login-required failure, and cleared together whenever a
    // parked login is used or dropped.
    private var awaitingLogin = false
    private var loginContext: QwCustomerAcquisitionContext? = null

    // Visibility is stored before any check, so generation can rise even when the tap is then
    // suppressed. The checks run in a fixed order, and the first one that fails yields a single
    // ClickSuppressed with its reason.
    fun onEntryVisible(
        entryVisible: Boolean,
        entryShown: Boolean,
        pageVisible: Boolean = this.pageVisible
    ): List<QwCustomerAcquisitionOutput> {
        updateVisibility(pageVisible, entryVisible)
        if (!entryShown) return clickSuppressed("entry_hidden")
        if (!this.pageVisible) return clickSuppressed("page_not_visible")
        if (requestInFlight) return clickSuppressed("request_in_flight")
        val context = currentContext ?: return clickSuppressed("context_not_ready")
        // A context can exist before it carries the identifier needed to build a request.
        val request = context.toRequestOrNull() ?: return clickSuppressed("detail_identifier_not_ready")
        return listOf(startRequest(context, request, isLoginRetry = false))
    }

    fun onContextChanged(
        newContext: QwCustomerAcquisitionContext,
        pageVisible: Boolean,
        entryVisible: Boolean
    ): List<QwCustomerAcquisitionOutput> {
        updateVisibility(pageVisible, entryVisible)
        // An equal context leaves generation unchanged, so a request already in flight for it
        // stays valid.
        if (currentContext != newContext) {
            currentContext = newContext
            generation += 1
        }
        return resumeAfterLogin()
    }

    fun onPageStateChanged(
        pageVisible: Boolean,
        entryVisible: Boolean
    ): List<QwCustomerAcquisitionOutput> {
        updateVisibility(entryVisible, pageVisible)
        // Never starts or resumes a request, unlike onPageVisibilityChanged.
        return emptyList()
    }

    fun onPageVisibilityChanged(
        pageVisible: Boolean,
        entryVisible: Boolean,
    ): List<QwCustomerAcquisitionOutput> {
        // Computed before updateVisibility overwrites the stored flag; only a visible-to-hidden
        // transition raises generation, and becoming visible does not.
        val becameHidden = this.pageVisible && !pageVisible
        updateVisibility(pageVisible, entryVisible)
        if (becameHidden) {
            generation += 1
        }
        return resumeAfterLogin()
    }

    // Returns no outputs; hiding the entry while a login is pending drops the parked login.
    fun onEntryChanged(entryVisible: Boolean) {
        setEntryVisible(entryVisible)
        if (awaitingLogin && !entryVisible) {
            resetLoginState()
        }
    }

    fun onRequestSucceeded(
        ticket: QwCustomerAcquisitionRequestTicket,
        bean: QwCustomerAcquisitionLinkBean?
    ): List<QwCustomerAcquisitionOutput> {
        // The ticket is consumed before the stale check, so a matching but stale response still
        // clears the in-flight state.
        if (!consumeActiveTicket(ticket)) return discardTicket(ticket, "not_active_request")
        val outputs = mutableListOf<QwCustomerAcquisitionOutput>()
        // The visibility override is emitted even when the response is then discarded as stale.
        bean?.isShow?.let { isShow ->
            outputs += QwCustomerAcquisitionOutput.VisibilityOverride(
                ticket.request.entry,
                isShow,
                ticket.traceId
            )
        }
        if (isStale(ticket)) {
            outputs += QwCustomerAcquisitionOutput.ResponseDiscarded(
                ticket.traceId,
                "stale_context_or_generation"
            )
            return outputs
        }
        outputs += when (val result = QwCustomerAcquisitionResultResolver.resolve(bean)) {
            // Hidden adds no effect; the caller gets only the visibility override.
            QwCustomerAcquisitionResolvedResult.Hidden -> emptyList()
            is QwCustomerAcquisitionResolvedResult.OpenCustomerService -> listOf(
                QwCustomerAcquisitionOutput.Effect(
                    QwCustomerAcquisitionEffect.OpenCustomerService(
                        result.wecomConsultLink,
                        result.wecomConsultLinkId,
                        ticket.traceId
                    )
                )
            )
            is QwCustomerAcquisitionResolvedResult.OpenLink -> listOf(
                QwCustomerAcquisitionOutput.Effect(
                    QwCustomerAcquisitionEffect.OpenLink(result.link, ticket.traceId)
                )
            )
            is QwCustomerAcquisitionResolvedResult.OpenMiniProgram -> listOf(
                QwCustomerAcquisitionOutput.Effect(
                    QwCustomerAcquisitionEffect.OpenMiniProgram(result.path, ticket.traceId)
                )
            )
            QwCustomerAcquisitionResolvedResult.Unavailable -> listOf(
                QwCustomerAcquisitionOutput.Effect(
                    QwCustomerAcquisitionEffect.ShowUnavailable(ticket.traceId)
                )
            )
            QwCustomerAcquisitionResolvedResult.UpgradeRequired -> listOf(
                QwCustomerAcquisitionOutput.Effect(
                    QwCustomerAcquisitionEffect.ShowUpgrade(ticket.traceId)
                )
            )
        }
        return outputs
    }

    fun onRequestFailed(
        ticket: QwCustomerAcquisitionRequestTicket,
        code: Int
    ): List<QwCustomerAcquisitionOutput> {
        if (!consumeActiveTicket(ticket)) return discardTicket(ticket, "not_active_request")
        // Blocking errors are checked before staleness, so they are reported as
        // global_auth_failure even for stale tickets.
        if (QwCustomerAcquisitionErrorPolicy.INSTANCE.isBlockingError(code)) {
            return discardTicket(ticket, "global_auth_failure")
        }
        if (isStale(ticket)) return discardTicket(ticket, "stale_context_or_generation")
        val loginRequired = code == LOGIN_REQUIRED_CODE
        // Login is requested at most once per chain. A first ticket created with the entry hidden,
        // so authenticated is false, that fails with 41001 yields RequestLogin. The retry ticket
        // has isLoginRetry set, so a second 41001 falls through to ShowUnavailable.
        if (loginRequired && !ticket.authenticated && !ticket.isLoginRetry) {
            // 记下当前上下文，登录返回后自动重发请求
            awaitingLogin = true
            loginContext = ticket.context
            return listOf(
                QwCustomerAcquisitionOutput.Effect(
                    QwCustomerAcquisitionEffect.RequestLogin(ticket.traceId)
                )
            )
        }
        return listOf(
            QwCustomerAcquisitionOutput.Effect(QwCustomerAcquisitionEffect.ShowUnavailable(ticket.traceId))
        )
    }

    // Clears only the login state; an in-flight ticket and the generation are kept.
    fun reset() {
        resetLoginState()
    }

    val isRequestInFlight: Boolean get() = requestInFlight

    val isAwaitingLogin: Boolean get() = awaitingLogin

    private fun startRequest(
        context: QwCustomerAcquisitionContext,
        request: QwCustomerAcquisitionRequest,
        isLoginRetry: Boolean
    ): QwCustomerAcquisitionOutput.StartRequest {
        // The ticket captures the generation at start time so that isStale can later compare it.
        val ticket = QwCustomerAcquisitionRequestTicket(
            traceId = traceIdFactory(),
            context = context,
            request = request,
            authenticated = entryVisible,
            generation = generation,
            isLoginRetry = isLoginRetry
        )
        requestInFlight = true
        activeTicket = ticket
        return QwCustomerAcquisitionOutput.StartRequest(ticket)
    }

    private fun resumeAfterLogin(): List<QwCustomerAcquisitionOutput> {
        // If any of these conditions fails, nothing is emitted and the parked login is kept for a
        // later event.
        if (!awaitingLogin || !entryVisible || !pageVisible) return emptyList()
        // The parked login is kept here, so it can resume once the current request completes and
        // another event arrives.
        if (requestInFlight) return clickSuppressed("request_in_flight")
        val expectedContext = loginContext ?: return emptyList()
        val currentResumeContext = currentContext
        // A different or missing context drops the parked login; "-" stands in for the trace id
        // because no ticket exists.
        if (currentResumeContext == null || currentResumeContext != expectedContext) {
            awaitingLogin = false
            loginContext = null
            return listOf(
                QwCustomerAcquisitionOutput.ResponseDiscarded(
                    "-",
                    "stale_context_or_generation"
                )
            )
        }
        val request = currentResumeContext.toRequestOrNull()
        if (request == null) {
            awaitingLogin = false
            loginContext = null
            return clickSuppressed("detail_identifier_not_ready")
        }
        // The login state is cleared before starting, so this retry happens only once.
        awaitingLogin = false
        loginContext = null
        return listOf(startRequest(currentResumeContext, request, isLoginRetry = true))
    }

    private fun consumeActiveTicket(ticket: QwCustomerAcquisitionRequestTicket): Boolean {
        // With no active ticket this is always false, so late responses after completion are
        // discarded.
        if (activeTicket?.traceId != ticket.traceId) return false
        requestInFlight = false
        activeTicket = null
        return true
    }

    private fun isStale(ticket: QwCustomerAcquisitionRequestTicket): Boolean {
        return currentContext != ticket.context ||
            generation != ticket.generation ||
            !pageVisible
    }

    private fun resetLoginState() {
        awaitingLogin = false
        loginContext = null
    }

    private fun clickSuppressed(reason: String): List<QwCustomerAcquisitionOutput> {
        return listOf(QwCustomerAcquisitionOutput.ClickSuppressed(reason))
    }

    private fun discardTicket(
        ticket: QwCustomerAcquisitionRequestTicket,
        reason: String
    ): List<QwCustomerAcquisitionOutput> {
        return listOf(QwCustomerAcquisitionOutput.ResponseDiscarded(ticket.traceId, reason))
    }

    private fun setEntryVisible(entryVisible: Boolean) {
        // Only an actual change raises generation; repeating the same value has no effect.
        if (this.entryVisible != entryVisible) {
            this.entryVisible = entryVisible
            generation += 1
        }
    }

    private fun updateVisibility(pageVisible: Boolean, entryVisible: Boolean) {
        // Page visibility is stored without raising generation; callers raise it when needed.
        this.pageVisible = pageVisible
        setEntryVisible(entryVisible)
    }

    companion object {
        /**
         * Compared with the failure code in onRequestFailed to decide whether to request login.
         */
        const val LOGIN_REQUIRED_CODE = 41001
    }
}
