/*
 * Drives the module in seatback-app mode by broadcasting the two intents that
 * SeatbackMessageBroadcastReceiver handles, then checks what they did on the phone. The module is
 * initialised with a default configuration before the first broadcast. Each broadcast is followed
 * by Screens.settle, so the receiver's work has run before the assertions read the started
 * activity or the stored user data.
 */
package aero.panasonic.companion

import aero.panasonic.ModuleInitializer
import aero.panasonic.companion.CompanionScreens.app
import aero.panasonic.companion.configuration.pacm.ModuleConfiguration
import aero.panasonic.seatback.SeatbackMessageBroadcastReceiver
import android.content.Intent
import au.com.calretec.qstreaming.Screens
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Seatback-app mode: the seatback app's messages reach the module through SeatbackMessageBroadcastReceiver. */
@RunWith(RobolectricTestRunner::class)
class SeatbackAppModeTest {

    @Before
    fun module() = CompanionScreens.phone()

    /** Seatback-app mode: the seatback app's queue message starts the phone's video player on the chosen entry; its user message fills the account. */
    @Test
    fun seatbackAppMessagesPlayTheQueue() {
        ModuleInitializer.getInstance().init(app, ModuleConfiguration.Builder().build())
        app.sendBroadcast(Intent(SeatbackMessageBroadcastReceiver.ACTION_MEDIA_QUEUE)
            .putExtra("message", """{"queue":["m-a","m-b"],"index":1,"path":"Movies"}"""))
        Screens.settle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals("aero.panasonic.companion.view.player.MediaPlayerActivity", started?.component?.className)
        // The load spec comes from whichever extra the key set yields first, so this relies on the
        // player intent holding one extra; index 1 of the queue picks m-b.
        val specs = started!!.getSerializableExtra(started.extras!!.keySet().first()) as aero.panasonic.companion.view.player.MediaPlayerActivity.MediaLoadSpecs
        assertEquals("m-b", specs.mediaUri)
        assertEquals("Movies", specs.path)

        app.sendBroadcast(Intent(SeatbackMessageBroadcastReceiver.ACTION_USER_INFO).putExtra("message", """{"first_name":"Mei","email":"mei@example.com"}"""))
        Screens.settle()
        assertEquals("Mei", aero.panasonic.companion.userdata.SharedPreferenceUserDataStore(app).getFirstName(null))
    }

}
