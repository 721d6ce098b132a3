/*
 * Walks QwCustomerAcquisitionStateMachine through one login round trip. A request that fails with
 * LOGIN_REQUIRED_CODE gives a RequestLogin effect. When the page becomes visible again, the
 * request is resent as a login retry in the same context. A second login-required failure of that
 * retry gives ShowUnavailable instead of another login.
 */
package com.melrevex.fxvip.ui.wechat

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class QwCustomerAcquisitionStateMachineTest {

    @Test
    fun loggedOutConsultClickAsksForLoginThenRetriesOnceAfterLogin() {
        val machine = QwCustomerAcquisitionStateMachine(entryVisible = false)
        machine.onContextChanged(QwCustomerAcquisitionContext.Home, pageVisible = true, entryVisible = false)

        // With the entry shown, the single output is the request. Its ticket is then fed back into
        // onRequestFailed, so the machine can tie the failure to that request.
        val start = machine.onEntryVisible(entryVisible = false, entryShown = true).single()
            as QwCustomerAcquisitionOutput.StartRequest
        val login = machine.onRequestFailed(start.ticket, QwCustomerAcquisitionStateMachine.LOGIN_REQUIRED_CODE)
        assertTrue((login.single() as QwCustomerAcquisitionOutput.Effect).effect is QwCustomerAcquisitionEffect.RequestLogin)

        // Back from login on the same page: the request goes out again, marked as the retry.
        val retry = machine.onPageVisibilityChanged(pageVisible = true, entryVisible = true).single()
            as QwCustomerAcquisitionOutput.StartRequest
        assertTrue(retry.ticket.isLoginRetry)
        assertEquals(QwCustomerAcquisitionContext.Home, retry.ticket.context)

        // A second login-required answer does not loop back into login.
        val again = machine.onRequestFailed(retry.ticket, QwCustomerAcquisitionStateMachine.LOGIN_REQUIRED_CODE)
        assertTrue((again.single() as QwCustomerAcquisitionOutput.Effect).effect is QwCustomerAcquisitionEffect.ShowUnavailable)
    }
}
