/*
 * These tests check that events from IfeServerStandIn, fetched by a freshly bound IfeService,
 * reach the SDK's client classes and the callbacks of the service's own AIDL API. They also check
 * that the service refuses callers by package and by bind action. Client classes are obtained
 * through init, which returns the instance their initService passes to its callback. Events arrive
 * asynchronously, so each test polls with waitFor, which idles the main looper between checks and
 * fails after 10 s.
 */
package aero.panasonic.inflight.services.ifeservice

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.exconnect.v1.ExConnect
import aero.panasonic.inflight.services.extv.ProgramGuideV1
import aero.panasonic.inflight.services.ifeservice.IfeServiceBinding.waitFor
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceEventCallback
import aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBinder
import aero.panasonic.inflight.services.news.NewsV1
import aero.panasonic.inflight.standin.IfeServerStandIn
import org.robolectric.shadows.ShadowLooper
import aero.panasonic.inflight.services.systemevents.SystemV1
import aero.panasonic.inflight.services.systemevents.SystemV1Events
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IfeServiceEventsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var service: IfeService

    @Before
    fun bind() {
        service = IfeServiceBinding.bind(app)
    }

    /**
     * This relies on start calling back before it returns. A failed or later init leaves created
     * null, and that null is what gets returned.
     */
    private fun <T> init(start: (IInFlightCallback) -> Unit): T {
        var created: Any? = null
        start(object : IInFlightCallback {
            override fun onInitServiceComplete(s: Any?, name: String?) { created = s }
            override fun onInitServiceFailed(name: String?, error: InFlight.Error?) {}
        })
        @Suppress("UNCHECKED_CAST")
        return created as T
    }

    /** A PA announcement the IFE server reports reaches SystemV1's subscribers as the SDK's system event broadcast. */
    @Test
    fun paAnnouncementReachesSystemV1Subscribers() {
        val system: SystemV1 = init { SystemV1.initService(app, "pa-test", it, InFlight()) }
        val states = mutableListOf<Int>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Broadcasts from other system events are skipped, and -2 marks a bundle that has
                // no state.
                if (intent.getStringExtra("eventName") == "PA") states.add(intent.getBundleExtra("data")!!.getInt("state", -2))
            }
        }, IntentFilter("aero.panasonic.inflight.services.systemV1.SYSTEM_EVENT"))
        system.subscribe(listOf(SystemV1Events.PA))
        waitFor { states.contains(1) }
        // The broadcast state and SystemV1's own paStatus have to agree.
        assertEquals(1, system.paStatus)
    }

    /** Subscribing once SystemV1 is bound (its first PA and decompression states are out) still brings the PA announcement. */
    @Test
    fun paAnnouncementReachesASubscriberOfTheBoundService() {
        val system: SystemV1 = init { SystemV1.initService(app, "pa-bound", it, InFlight()) }
        val events = mutableListOf<String>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Filtering on the instance id keeps out broadcasts meant for other SystemV1
                // instances; each entry is name plus state, so PA with state 1 becomes "PA1".
                if (intent.getStringExtra("serviceInstanceId") == "pa-bound") events.add(intent.getStringExtra("eventName") + intent.getBundleExtra("data")!!.getInt("state", -2))
            }
        }, IntentFilter("aero.panasonic.inflight.services.systemV1.SYSTEM_EVENT"))
        // Waiting for the bound service's DECOMPRESSION state and then clearing means that a later
        // "PA1" can only come from the subscription below.
        waitFor { events.any { it.startsWith("DECOMPRESSION") } }
        events.clear()
        system.subscribe(listOf(SystemV1Events.PA))
        waitFor { events.contains("PA1") }
    }

    /** A live text news update of the IFE server reaches NewsV1's update listener. */
    @Test
    fun liveTextNewsUpdateReachesNewsV1() {
        val news: NewsV1 = init { NewsV1.initService(app, it, InFlight()) }
        var updates = 0
        news.setLiveTextNewsUpdateListener(object : NewsV1.LiveTextNewsUpdateListener {
            override fun onLiveTextNewsUpdated() { updates++ }
            override fun onLiveTextNewsError(error: NewsV1.Error?) {}
        })
        // Any one update passes.
        waitFor { updates > 0 }
    }

    /** A programme guide change of the IFE server reaches ProgramGuideV1's data update listener. */
    @Test
    fun programGuideUpdateReachesProgramGuideV1() {
        val guide: ProgramGuideV1 = init { ProgramGuideV1.initService(app, it, InFlight()) }
        var updates = 0
        guide.setDataUpdateListener(object : ProgramGuideV1.DataUpdateListener {
            override fun onDataUpdate() { updates++ }
            override fun onError(error: ProgramGuideV1.Error?) {}
        })
        waitFor { updates > 0 }
    }

    /** A ground connectivity change of the IFE server reaches ExConnect's status listener with its type. */
    @Test
    fun groundConnectivityChangeReachesExConnect() {
        val exConnect: ExConnect = init { ExConnect.initService(app, it, InFlight()) }
        val changes = mutableListOf<ExConnect.ExConnectEventType>()
        exConnect.setGroundConnectivityStatusChangedListener(object : ExConnect.GroundConnectivityStatusChangedListener {
            override fun onGroundConnectivityStatusChanged(eventType: ExConnect.ExConnectEventType) { changes.add(eventType) }
            override fun onExConnectError(error: ExConnect.Error?) {}
        })
        waitFor { changes.isNotEmpty() }
        // The first change received must be of the ground connectivity type.
        assertEquals(ExConnect.ExConnectEventType.GROUND_CONNECTIVITY_STATUS_CHANGED, changes[0])
    }

    /** Losing the IFE server, and its return, are told to the clients of IfeService's own events (IfeDataService is one). */
    @Test
    fun lossAndReturnOfTheServerAreTold() {
        // Calls on api go to the service's AIDL API through the binder that bind stored.
        val api = IIfeServiceApi.Stub.asInterface(IfeServiceBinding.binder)
        val states = mutableListOf<Int>()
        api.registerIfeSystemEvent(1, object : IIfeServiceEventCallback.Stub() {
            // Only connection state ordinals are collected; the lock is there because the callback
            // can run off the test thread.
            override fun onConnectionStateChange(event: Int, message: String?) { synchronized(states) { states.add(event) } }
            override fun onIfeServiceEvent(event: Int, message: String?) {}
        })
        // a new subscription makes the service fetch the server's events at once
        val fetchNow = { api.registerExConnectUpdateEvent(2, null); ShadowLooper.idleMainLooper() }
        fetchNow()
        // The first fetch succeeds while the server is up, and the pause lets it finish before the
        // server stops.
        Thread.sleep(500)
        IfeServerStandIn.stop()
        try {
            fetchNow()
            waitFor { synchronized(states) { IfeService.IfeServiceEvent.DISCONNECTION.ordinal in states } }
        } finally {
            // Restarting in finally leaves the server running for later tests even when the wait
            // fails.
            IfeServerStandIn.restart()
        }
        fetchNow()
        // The last state has to be RECONNECTION, so a reconnection followed by another
        // disconnection fails the test.
        waitFor { synchronized(states) { states.lastOrNull() == IfeService.IfeServiceEvent.RECONNECTION.ordinal } }
    }

    /** A caller whose package does not hold the event service is refused; the app's own calls are taken. */
    @Test
    fun callerWithoutTheEventServiceIsRefused() {
        val api = IIfeServiceApi.Stub.asInterface(IfeServiceBinding.binder)
        val done = mutableListOf<String>()
        val callback = object : ISystemEventCallback.Stub() {
            override fun onSubscribeDone() { synchronized(done) { done.add("subscribed") } }
            override fun onUnsubscribeDone() {}
            override fun onPaStatusChanged(status: Int) {}
            override fun onDecompressionStatusChanged(isDecompressed: Boolean) {}
            override fun onSystemEvent(detailsList: MutableList<aero.panasonic.inflight.services.ifeservice.aidl.EventDetail>?) {}
        }
        // Uid 4242 is mapped to a package other than the app's own, and binder calls then appear
        // to come from it.
        shadowOf(app.packageManager).setNameForUid(4242, "com.example.other")
        ShadowBinder.setCallingUid(4242)
        try {
            api.subscribe(arrayListOf(SystemV1Events.PA.ordinal), 77, callback)
        } finally {
            // Resetting in finally returns later calls to the app's own uid.
            ShadowBinder.reset()
        }
        ShadowLooper.idleMainLooper()
        Thread.sleep(200)
        ShadowLooper.idleMainLooper()
        // After idling and a 200 ms pause, no onSubscribeDone may have arrived for the refused
        // caller.
        assertTrue(synchronized(done) { done.isEmpty() })

        // The same call made as the app itself must complete.
        api.subscribe(arrayListOf(SystemV1Events.PA.ordinal), 77, callback)
        waitFor { synchronized(done) { done.isNotEmpty() } }
    }

    /** Only a bind with IfeService's own action gets its binder. */
    @Test
    fun bindWithAnotherActionIsRefused() {
        // onBind returns null for any action other than IfeService's own.
        assertNull(service.onBind(Intent("aero.panasonic.inflight.local.service")))
    }
}
