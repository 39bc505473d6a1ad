package aero.panasonic.inflight.services.ifeservice

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.data.fs.net.TcpCommunicator
import aero.panasonic.inflight.services.data.fs.net.UdpCommunicator
import aero.panasonic.inflight.services.exconnect.v1.ExConnect
import aero.panasonic.inflight.services.ifeservice.IfeServiceBinding.waitFor
import aero.panasonic.inflight.services.utils.ServiceUtil
import aero.panasonic.inflight.services.utils.Utils
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket

/** This device taken for a seatback monitor (the seat's LRU configuration file is what tells one on a real seat). */
@Implements(ServiceUtil::class)
class SeatbackDevice {
    companion object {
        @JvmStatic
        @Implementation
        fun isOnSeatback(): Boolean = true
    }
}

/** Robolectric makes System.loadLibrary a no-op inside the instrumented package; this asks the JVM as the real code does (no native map library here). */
@Implements(Utils::class)
class NativeMapLibrary {
    companion object {
        @JvmStatic
        @Implementation
        fun isBroadcastMapLibInstalled(): Boolean = runCatching { System.loadLibrary("imagestream") }.isSuccess
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SeatbackDevice::class, NativeMapLibrary::class], instrumentedPackages = ["aero.panasonic.inflight.services.utils"])
class SeatbackEventsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private var service: IfeService? = null

    private fun freePort(): Int = ServerSocket(0).use { it.localPort }

    @After
    fun stopListeners() {
        service?.onDestroy()
    }

    /** Binds IfeService with the file server's UDP and TCP ports on loopback. */
    private fun bindWithFileServerOnLoopback(): InetAddress {
        val loopback = InetAddress.getLoopbackAddress()
        UdpCommunicator.multicastGroup = loopback.hostAddress
        UdpCommunicator.port = DatagramSocket(0).use { it.localPort }
        TcpCommunicator.address = loopback.hostAddress
        TcpCommunicator.port = freePort()
        service = IfeServiceBinding.bind(app)
        return loopback
    }

    /** The ground-connectivity changes that an ExConnect listener, registered now, gets. */
    private fun groundConnectivityChanges(): MutableList<ExConnect.ExConnectEventType> {
        var exConnect: ExConnect? = null
        ExConnect.initService(app, object : IInFlightCallback {
            override fun onInitServiceComplete(s: Any?, name: String?) { exConnect = s as ExConnect }
            override fun onInitServiceFailed(name: String?, error: InFlight.Error?) {}
        }, InFlight())
        val changes = mutableListOf<ExConnect.ExConnectEventType>()
        exConnect!!.setGroundConnectivityStatusChangedListener(object : ExConnect.GroundConnectivityStatusChangedListener {
            override fun onGroundConnectivityStatusChanged(eventType: ExConnect.ExConnectEventType) { changes.add(eventType) }
            override fun onExConnectError(error: ExConnect.Error?) {}
        })
        return changes
    }

    /** On a seat, the file server's events (UDP multicast and its TCP connection, here on loopback) reach the registered ExConnect listener. */
    @Test
    fun fileServerEventsOverUdpAndTcpReachTheRegisteredListener() {
        val loopback = bindWithFileServerOnLoopback()

        val changes = groundConnectivityChanges()
        ShadowLooper.idleMainLooper()

        // a datagram: its sequence number, then the event
        val event = """{"event_name":"core.exconnect.total_coverage_remaining","data":{"minutes":"42"}}""".toByteArray()
        val datagram = byteArrayOf(0, 0, 0, 7) + event
        DatagramSocket().use { udp ->
            waitFor {
                udp.send(DatagramPacket(datagram, datagram.size, loopback, UdpCommunicator.port))
                ExConnect.ExConnectEventType.TOTAL_COVERAGE_REMAINING_CHANGED in changes
            }
        }

        // the TCP stream may split an event anywhere
        val tcpEvent = """{"event_name":"core.exconnect.time_until_coverage","data":{"minutes":"5"}}"""
        var socket: Socket? = null
        waitFor { socket = runCatching { Socket(loopback, TcpCommunicator.port) }.getOrNull(); socket != null }
        socket!!.use {
            it.getOutputStream().write(tcpEvent.substring(0, 20).toByteArray()); it.getOutputStream().flush()
            Thread.sleep(50)
            it.getOutputStream().write(tcpEvent.substring(20).toByteArray()); it.getOutputStream().flush()
            waitFor { ExConnect.ExConnectEventType.TIME_UNTIL_COVERAGE_CHANGED in changes }
        }
    }

    /** A seat's IfeService started again after the last one stopped takes the file server's TCP connection on the same port. */
    @Test
    fun fileServerTcpEventsReachTheListenerAfterTheServiceStartsAgain() {
        val loopback = bindWithFileServerOnLoopback()
        // the file server connects and stays idle while the service stops
        var idle: Socket? = null
        waitFor { idle = runCatching { Socket(loopback, TcpCommunicator.port) }.getOrNull(); idle != null }
        Thread.sleep(100)
        service!!.onDestroy()

        UdpCommunicator.port = DatagramSocket(0).use { it.localPort }
        service = IfeServiceBinding.bind(app)
        // the new service's listeners start before the file server connects again
        ShadowLooper.idleMainLooper()
        Thread.sleep(500)
        val changes = groundConnectivityChanges()

        val tcpEvent = """{"event_name":"core.exconnect.time_until_coverage","data":{"minutes":"5"}}""".toByteArray()
        waitFor {
            runCatching { Socket().use { it.connect(InetSocketAddress(loopback, TcpCommunicator.port), 1000); it.getOutputStream().write(tcpEvent); it.getOutputStream().flush(); Thread.sleep(50) } }
            ExConnect.ExConnectEventType.TIME_UNTIL_COVERAGE_CHANGED in changes
        }
        idle!!.close()
    }
}
