/*
 * Drives one HomePopupCoordinator through the home popup sequence and checks which command it
 * exposes as state.value.activeCommand after each step. Each command is finished by passing its
 * own slotId and hostAttemptId back to completeTerminal, which returns true when it accepts them.
 * Together the steps check that an offered ad waits for the update check and for the home to be
 * visible, and that the same ad is not shown again.
 */
package com.melrevex.fxvip.ui.main.popup

import com.melrevex.fxvip.bean.AdsBean
import com.melrevex.fxvip.ui.badge.BadgeCheckEvent
import com.melrevex.fxvip.ui.badge.BadgeCheckPhase
import com.melrevex.fxvip.ui.badge.BadgeHomeFlowState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomePopupCoordinatorTest {

    @Test
    fun homePopupAdWaitsForUpdateCheckAndVisibleHomeAndShowsOnce() {
        val coordinator = HomePopupCoordinator()
        val ad = HomePopupAdRequest.from(AdsBean().apply { uuid = "ad-1" })
        coordinator.setHostActive("main", true)
        coordinator.requestUpdateCheck(0L, 60_000L)
        coordinator.offerAdRequest(ad)
        coordinator.updateBadgeFlow(
            BadgeHomeFlowState(emptyList(), latestCheck = BadgeCheckEvent(phase = BadgeCheckPhase.TERMINAL))
        )

        val update = coordinator.state.value!!.activeCommand as HomePopupCommand.CheckUpdate
        assertTrue(coordinator.completeTerminal(update.slotId, update.hostAttemptId, HomePopupTerminal.COMPLETED))
        // The home tab is not on screen yet, so the ad keeps waiting.
        assertNull(coordinator.state.value!!.activeCommand)

        coordinator.setVisible(true)
        val show = coordinator.state.value!!.activeCommand as HomePopupCommand.ShowAd
        // The request id is "uuid:" followed by the bean's uuid, so "ad-1" gives "uuid:ad-1".
        assertEquals("uuid:ad-1", show.request.requestId)
        assertTrue(coordinator.completeTerminal(show.slotId, show.hostAttemptId, HomePopupTerminal.COMPLETED))

        coordinator.offerAdRequest(ad)
        assertNull(coordinator.state.value!!.activeCommand)
    }
}
