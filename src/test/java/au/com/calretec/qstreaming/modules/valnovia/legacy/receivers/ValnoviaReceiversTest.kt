/*
 * Checks that broadcasts delivered to the app's receivers become Otto events on the app's bus,
 * plus a direct onReceive check of the Wi-Fi callback receiver. The bus is taken from a
 * WiredHeadsetReceiver filled in by the Hilt-generated injector, so it is the same one the
 * receivers post to. Tests register the listener, send broadcasts through the app and call
 * Screens.settle() before reading events.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.receivers

import android.content.Context
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import au.com.calretec.qstreaming.Screens
import au.com.calretec.qstreaming.QEntertainmentApp
import au.com.calretec.qstreaming.modules.valnovia.legacy.events.AudioEvent
import au.com.calretec.qstreaming.modules.valnovia.legacy.events.ConnectionEvent
import com.squareup.otto.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowNetworkInfo

/** Job 4/5: the receivers the manifest declares turn headset, Wi-Fi and airplane-mode broadcasts into the events the screens follow. */
@RunWith(RobolectricTestRunner::class)
class ValnoviaReceiversTest {

    private val app = ApplicationProvider.getApplicationContext<QEntertainmentApp>()
    /**
     * Events of all three types, in the order the bus delivered them.
     */
    private val events = mutableListOf<Any>()

    private val listener = object {
        @Subscribe fun headset(e: AudioEvent.WiredHeadsetConnectionChange) { events += e }
        @Subscribe fun airplane(e: ConnectionEvent.AirplaneMode) { events += e }
        @Subscribe fun wifi(e: ConnectionEvent.WifiStatus) { events += e }
    }

    /** The app's bus (the graph's singleton), as the injected receivers get it. */
    private val bus = WiredHeadsetReceiver().also {
        (app.generatedComponent() as WiredHeadsetReceiver_GeneratedInjector).injectWiredHeadsetReceiver(it)
    }.bus

    @Test
    fun aPluggedHeadsetCountsOnlyWhenTheAudioOutputIsThere() {
        // The first plug broadcast comes while no wired output device is listed, and is expected
        // to report false. Once the shadow lists wired headphones, the same broadcast reports
        // true, and state 0 reports false. That gives [false, true, false], one event per
        // broadcast.
        bus.register(listener)
        val plug = Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1)
        app.sendBroadcast(plug)
        // Settling here ensures the first broadcast is handled before the output devices change.
        Screens.settle()
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        shadowOf(audio).setOutputDevices(listOf(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADPHONES).build()))
        app.sendBroadcast(plug)
        app.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0))
        Screens.settle()

        assertEquals(
            listOf(false, true, false),
            events.map { (it as AudioEvent.WiredHeadsetConnectionChange).hasWiredHeadset },
        )
    }

    /** Android reads Settings.System keys that moved to Global from Global; Robolectric keeps them apart. */
    @Suppress("DEPRECATION")
    private fun airplaneMode(on: Int) {
        Settings.Global.putInt(app.contentResolver, Settings.Global.AIRPLANE_MODE_ON, on)
        Settings.System.putInt(app.contentResolver, Settings.System.AIRPLANE_MODE_ON, on)
    }

    @Test
    fun airplaneModeChangesArePostedOnlyWhenTheyChange() {
        bus.register(listener)
        airplaneMode(0)
        app.sendBroadcast(Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED))
        Screens.settle()
        // Drops whatever the off-state broadcast posted, so only the change to on is counted.
        events.clear()

        airplaneMode(1)
        app.sendBroadcast(Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED))
        // A second broadcast with the setting unchanged must not post another event, so one
        // AirplaneMode(true) is expected.
        app.sendBroadcast(Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED))
        Screens.settle()

        assertEquals(listOf<Any>(ConnectionEvent.AirplaneMode(true)), events)
    }

    @Test
    fun theWifiCallbackReceiverReportsTheNetworksConnection() {
        val seen = mutableListOf<Boolean>()
        // The receiver reports each result to the Boolean callback given here, without the bus.
        val receiver = ConnectionStatusChangeReceiver { seen += it }
        val connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, NetworkInfo.State.CONNECTED)
        receiver.onReceive(app, Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, connected))
        // An intent with no network-info extra is expected to report false.
        receiver.onReceive(app, Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION))
        assertEquals(listOf(true, false), seen)
    }
}
