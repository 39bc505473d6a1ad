package aero.panasonic.companion.view

import aero.panasonic.companion.CompanionScreens
import aero.panasonic.companion.configuration.FeaturedScreenIntentDefinition
import aero.panasonic.companion.model.network.NetworkDao
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpineNetworkTest {

    /**
     * Without a ping tool (a JVM, a device that lacks /system/bin/ping) the ground-server check
     * answers "not connected", so a metadata request made before the IFE answered ends (with no
     * data) instead of waiting for ever.
     */
    @Test
    fun groundCheckWithoutPingToolAnswersNotConnected() {
        CompanionScreens.phone()
        val home = CompanionScreens.start(FeaturedActivity.createIntent(CompanionScreens.app,
                FeaturedScreenIntentDefinition.Builder().title("Featured").showMenu(true).build())) as LifeCycleHookActivity
        var answer: Boolean? = null
        home.networkDao.pingExternal(NetworkDao.PingListener { answer = it })
        assertEquals(false, answer)
    }
}
