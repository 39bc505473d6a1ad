package com.welroria.blueboxife

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.test.core.app.ApplicationProvider
import bluebox.stub.BlueboxServer
import bluebox.stub.PaPauseServer
import com.welroria.blueboxife.util.BBOptions
import com.welroria.blueboxife.util.BBProvisionManager
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo
import java.util.concurrent.TimeUnit

/**
 * Test support: the aircraft network as the Bluebox SDK sees it. Starts the Bluebox server
 * stand-in (port of R.string.bluebox_url) and the OSP server stand-in (R.string.bluebox_osp_url)
 * on loopback, puts the device on a connected Wi-Fi network, and resets the SDK's process-wide
 * options between tests.
 */
class BlueboxStandIn(private val withPaServer: Boolean = false) : ExternalResource() {
    val context: Context get() = ApplicationProvider.getApplicationContext()
    lateinit var bluebox: BlueboxServer
    lateinit var osp: BlueboxServer
    var pa: PaPauseServer? = null

    override fun before() {
        bluebox = BlueboxServer(port(R.string.bluebox_url), "BlueboxWOW").start()
        osp = BlueboxServer(port(R.string.bluebox_osp_url), "BlueboxOSP").start()
        if (withPaServer) pa = PaPauseServer().start()
        wifi(true)
        BBOptions.isUsingFallback = false
        BBOptions.initOptions(context)
        BBOptions.launchedExternally = false
        BBOptions.deviceAddress = null
        BBOptions.displayProvisionContentError = false
        BBOptions.deviceProvisioned = BBProvisionManager.Companion.ProvisioningState.AWAITING_PROVISION
        // The provisioning error dialog shows once per process; each test is a fresh "process".
        BBProvisionManager::class.java.getDeclaredField("errorShown").apply { isAccessible = true }.set(null, false)
    }

    override fun after() {
        bluebox.stop()
        osp.stop()
        pa?.stop()
    }

    private fun port(res: Int) = context.getString(res).substringAfterLast(':').toInt()

    @Suppress("DEPRECATION")
    fun wifi(on: Boolean) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(
            if (on) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
            else ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED)
        )
    }

    /**
     * Runs the main looper, moving the clock on 10 ms a turn (the player's own looper waits on it),
     * until [done] holds; worker threads and the servers' answers take real time.
     */
    fun waitFor(timeoutMs: Long = 10000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            if (done()) return true
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
        return done()
    }
}
