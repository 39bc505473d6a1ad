/*
 * Drives SeatPairingV1, SeatRemoteControlV1 and the favourites transfer against SeatService, an
 * in-test IDataApi whose binder Robolectric returns for binds to the seatback component.
 * SeatService records every pairing request and every remote-control payload, and hands back
 * sequential ids: p1, p2, … for pairing and m1, m2, … for messages. The tests answer by calling
 * the registered ISeatCallback with those ids. setUp must run first: it initialises SeatPairingV1,
 * waits for the status request p1 and answers not paired, so each test's own requests start at p2.
 * waitFor runs the main looper while it polls, so work posted there makes progress.
 */
package aero.panasonic.inflight.services.seatpairing

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi
import aero.panasonic.inflight.services.ifedataservice.aidl.ISeatCallback
import aero.panasonic.inflight.services.ifedataservice.aidl.SeatPairingRequestParcelable
import aero.panasonic.inflight.services.utils.RequestType
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/** Pairing, remote control and unpairing through SeatPairingV1/SeatController and the IfeDataService binder API. */
@RunWith(RobolectricTestRunner::class)
class SeatPairingTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** The seat side of IfeDataService as the binder API shows it: records what is sent and answers by request id. */
    private class SeatService : IDataApi by IDataApi.Default() {
        val binder = Binder()
        var callback: ISeatCallback? = null
        // These lists are safe for concurrent use because the controller may add to them from
        // other threads while the test thread reads them.
        val pairing = CopyOnWriteArrayList<SeatPairingRequestParcelable>()
        val messages = CopyOnWriteArrayList<String>()
        init { binder.attachInterface(this, "aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi") }
        override fun asBinder() = binder
        override fun registerSeatPairing(refId: Int, cb: ISeatCallback?) { callback = cb }
        /** With this set, the seat answers the next pairing request on another thread before the call has returned its id. */
        var early: String? = null
        override fun initiateSeatPairing(p: SeatPairingRequestParcelable, refId: Int): String {
            pairing.add(p)
            // Ids count the pairing requests so far: setUp's status request is p1, a test's first
            // request is p2, and the tests' answer calls depend on this numbering.
            val id = "p${pairing.size}"
            // The answer is sent on a new thread, which is joined for up to 500 ms before the id
            // is returned. The callback therefore fires while the caller is still waiting for its
            // id.
            early?.let { json -> thread { callback!!.onSeatDataSuccess(id, Bundle().apply { putString("data_response", json) }) }.join(500) }
            return id
        }
        // All three message calls share one counter. After a pairing, the capability query takes
        // m1 and the next message takes m2.
        override fun sendRemoteControlMessage(seat: String?, payload: String, refId: Int): String { messages.add(payload); return "m${messages.size}" }
        override fun sendRemoteControlMessageSync(seat: String?, payload: String, refId: Int): String { messages.add(payload); return "m${messages.size}" }
        override fun sendGetSeatServiceCapabilityMessage(seat: String?, payload: String, refId: Int): String { messages.add(payload); return "m${messages.size}" }
        /** Answers as the seat does, a moment after the request (the controller files the request id once the call returns). */
        fun answer(id: String, json: String) { Thread.sleep(100); callback!!.onSeatDataSuccess(id, Bundle().apply { putString("data_response", json) }) }
    }

    private val service = SeatService()
    private lateinit var pairing: SeatPairingV1

    /**
     * Polls every 10 ms for up to 5 seconds, idling the main looper each round. It then asserts
     * the condition, so a timeout fails the test.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!what() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        assertTrue(what())
    }

    @Before
    fun setUp() {
        val cn = ComponentName("aero.panasonic.inflight.app.seatback", "aero.panasonic.inflight.services.service.IfeDataService")
        // Any bindService with this explicit component gets SeatService's binder, so
        // SeatPairingV1's bind reaches SeatService.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent().setComponent(cn), cn, service.binder)
        var created: Any? = null
        SeatPairingV1.initService(app, object : IInFlightCallback {
            override fun onInitServiceComplete(s: Any?, name: String?) { created = s }
            override fun onInitServiceFailed(name: String?, e: InFlight.Error?) {}
        }, InFlight())
        // initService must report completion before it returns. Otherwise created is still null
        // and this cast throws.
        pairing = created as SeatPairingV1
        // the controller asks for this device's pair status once it is bound
        waitFor { service.pairing.isNotEmpty() }
        assertEquals(RequestType.REQUEST_PED_PAIR_STATUS, service.pairing[0].requestType)
        // Answering not paired moves pairStatus to NOT_PAIRED, the state every test starts from.
        service.answer("p1", """{"paired":false}""")
        waitFor { pairing.pairStatus == SeatPairingV1.PairStatus.NOT_PAIRED }
    }

    @Test
    fun pairWithPasscodeThenRemoteKeyThenUnpair() {
        var paired = false
        // pairWithPasscode only queues the request and returns SEAT_PARING_RESULT_QUEUED; the
        // request reaches SeatService afterwards as p2.
        assertEquals(SeatPairingV1.Status.SEAT_PARING_RESULT_QUEUED, pairing.pairWithPasscode("4321", "economy", "12A", "dev",
            object : SeatPairingV1.SeatPairingCompleteListener {
                override fun onSeatPairingComplete() { paired = true }
                override fun onSeatPairingError(error: SeatPairingV1.Error?) {}
            }))
        waitFor { service.pairing.size == 2 }
        val request = service.pairing[1]
        assertEquals(RequestType.REQUEST_INITIATE_PAIRING_WITH_PASSCODE, request.requestType)
        assertEquals("12A", request.params.getString("seat_number"))
        assertEquals("4321", request.params.getString("passcode"))
        // This answer to p2 completes the pairing: the listener fires and isPaired turns true.
        service.answer("p2", """{"seat_id":"12A","pairing_id":"x1"}""")
        waitFor { paired && pairing.isPaired }
        // a new pairing first asks the seat for its service capabilities
        waitFor { service.messages.any { it.contains("getSeatServiceCapabilities") } }

        // The remote controller works through the pairing session it is given. While that session
        // is paired, sendHandsetKey queues the key as a controlHID message whose args.key holds
        // the key's value.
        val remote = SeatRemoteControlV1()
        remote.setSeatPairingSessionObject(pairing)
        assertEquals(SeatMediaRemoteController.Status.STATUS_QUEUED, remote.sendHandsetKey(SeatRemoteControlV1.HandsetKey.VOLUME_UP, null))
        waitFor { service.messages.any { it.contains("controlHID") } }
        val key = JSONObject(service.messages.first { it.contains("controlHID") }).getJSONObject("args")
        assertEquals(SeatRemoteControlV1.HandsetKey.VOLUME_UP.value, key.getInt("key"))

        var unpaired = false
        pairing.unpairFromSeat(object : SeatPairingV1.SeatUnPairingCompleteListener {
            override fun onSeatUnPairingComplete() { unpaired = true }
            override fun onSeatUnpairError(error: SeatPairingV1.Error?) {}
        })
        // The unpair request is the third pairing request, p3, and names the paired seat 12A.
        waitFor { service.pairing.size == 3 }
        assertEquals(RequestType.REQUEST_UNPAIR, service.pairing[2].requestType)
        assertEquals("12A", service.pairing[2].params.getString("seat_id"))
        service.answer("p3", "{}")
        waitFor { unpaired }
        assertFalse(pairing.isPaired)
        // After unpairing, the same remote controller refuses keys with STATUS_NOT_PAIRED instead
        // of queueing them.
        assertEquals(SeatMediaRemoteController.Status.STATUS_NOT_PAIRED, remote.sendHandsetKey(SeatRemoteControlV1.HandsetKey.UP, null))
    }

    /** A seat that answers before its call has returned the request id still completes the pairing. */
    @Test
    fun answerBeforeTheRequestIdIsReturnedCompletesThePairing() {
        // SeatService will answer p2 from another thread while initiateSeatPairing is still
        // running, before the controller has the id.
        service.early = """{"seat_id":"12A","pairing_id":"x1"}"""
        var paired = false
        pairing.pairWithPasscode("4321", "economy", "12A", "dev", object : SeatPairingV1.SeatPairingCompleteListener {
            override fun onSeatPairingComplete() { paired = true }
            override fun onSeatPairingError(error: SeatPairingV1.Error?) {}
        })
        waitFor { paired && pairing.isPaired }
    }

    /** Favourites go to the seat only when paired; the seat's answer reaches the listener. */
    @Test
    fun favoritesTransferNeedsPairingAndCarriesTheItems() {
        var error: Error? = null
        var answer: JSONObject? = null
        val listener = object : FavoritesTransferV1.FavoritesTransferListener {
            override fun onFavoritesTransferSuccess(data: JSONObject?) { answer = data }
            override fun onFavoritesTransferError(e: Error?) { error = e }
        }
        val items = JSONArray().put(JSONObject().put("mid", "m42"))
        // Before any pairing, ERROR_NOT_PAIRED reaches the listener during the call itself, since
        // the assertion follows with no wait.
        pairing.favoritesTransfer.requestAddItemsToSeat(items, null, listener)
        assertEquals(Error.ERROR_NOT_PAIRED, error)

        // No listener is passed here; only isPaired and the message count show that the pairing
        // happened.
        pairing.pairWithPasscode("4321", "economy", "12A", "dev", null)
        waitFor { service.pairing.size == 2 }
        service.answer("p2", """{"seat_id":"12A"}""")
        // Waiting for one message means waiting for the capability query (m1), so the favourites
        // message that follows is m2.
        waitFor { pairing.isPaired && service.messages.size == 1 }
        pairing.favoritesTransfer.requestAddItemsToSeat(items, null, listener)
        waitFor { service.messages.size == 2 }
        // The favourites message is JSON whose args hold operation add and, under
        // operation_args.items, the items passed in.
        val args = JSONObject(service.messages[1]).getJSONObject("args")
        assertEquals("add", args.getString("operation"))
        assertEquals("m42", args.getJSONObject("operation_args").getJSONArray("items").getJSONObject(0).getString("mid"))
        // The seat's reply to m2 is handed to onFavoritesTransferSuccess as its JSON.
        service.answer("m2", """{"result":"ok"}""")
        waitFor { answer != null }
        assertEquals("ok", answer!!.getString("result"))
    }
}
