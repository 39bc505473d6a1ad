package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.ValnoviaAlerts.AlertData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The alert queue both Valnovia screens show their dialogs from: lowest priority number first. */
class ValnoviaAlertsTest {

    private val alerts = ValnoviaAlerts()

    @Test
    fun theNetworkAlertHidesTheAnnouncementUntilItIsDismissed() {
        assertEquals(AlertData.AlertPA, alerts.createPAAlert())
        val network = alerts.createNetworkIssueAlert()
        assertTrue(network is AlertData.AlertNetwork)
        // Still the network alert on top after a later, lower-priority headset alert.
        assertEquals(network, alerts.createHeadsetRequiredAlert())

        assertEquals(network, alerts.dismissNetworkIssueAlert())
        assertEquals(AlertData.AlertPA, alerts.getHighestPriorityAlert())
        // Nothing of that priority left: EMPTY.
        assertEquals(AlertData.EMPTY, alerts.dismissNetworkIssueAlert())
    }

    @Test
    fun dismissAllClearsEverythingAndRationalesAreNeverQueued() {
        alerts.createGenericErrorAlert()
        alerts.createPermissionRationale(1, 2, 3)
        assertEquals(1, alerts.activeAlerts.size)

        assertEquals(AlertData.EMPTY, alerts.dismissAllAlerts())
        assertTrue(alerts.isEmpty())
        assertEquals(AlertData.EMPTY, alerts.getHighestPriorityAlert())
    }
}
