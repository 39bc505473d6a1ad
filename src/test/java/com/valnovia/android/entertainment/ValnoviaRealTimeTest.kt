/*
 * Tests the client's real-time side against a local onboard server shared by every test in the
 * JVM: a response from an onboard origin makes the client open its STOMP websocket and subscribe
 * to three topics. Recorder collects the listener callbacks, which arrive on SDK threads, in
 * blocking queues so that the test thread can wait on them with timeouts. connectedClient drains
 * the server's frames left by earlier clients and waits for CONNECTED and the three SUBSCRIBE
 * frames before a test goes on. The tests then check topic delivery, disconnecting on a ground
 * response, reconnecting after dropped sockets, and reporting of ERROR frames.
 */
package com.valnovia.android.entertainment

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valnovia.android.entertainment.OnboardStandIn.await
import com.valnovia.android.entertainment.OnboardStandIn.server
import com.valnovia.android.entertainment.event.Destination
import com.valnovia.android.entertainment.event.Event
import com.valnovia.android.entertainment.event.Message
import com.valnovia.android.entertainment.event.RealTimeConnection
import com.valnovia.android.entertainment.event.RealTimeListener
import com.valnovia.android.entertainment.onboard.client.entity.FlightInfo
import com.valnovia.android.entertainment.onboard.client.entity.FlightProgress
import com.valnovia.android.stomp.exception.ErrorFrameException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Real-time events: the STOMP websocket the client opens once a response says it is onboard. */
@RunWith(AndroidJUnit4::class)
class ValnoviaRealTimeTest {

    /**
     * Each callback only appends to a queue, so nothing is lost while the test thread is blocked
     * elsewhere.
     */
    private class Recorder : RealTimeListener {
        val connections = LinkedBlockingQueue<RealTimeConnection>()
        val events = LinkedBlockingQueue<Pair<Destination, Event>>()
        val errors = LinkedBlockingQueue<Throwable>()
        override fun onConnectionChanged(connection: RealTimeConnection) { connections.add(connection) }
        override fun onEvent(destination: Destination, event: Event) { events.add(destination to event) }
        override fun onError(error: Throwable) { errors.add(error) }

        /**
         * States other than the expected one are skipped; the 10-second limit applies to each wait
         * for the next state, not to the whole search.
         */
        fun awaitConnection(expected: RealTimeConnection) {
            while (true) {
                val next = connections.poll(10, TimeUnit.SECONDS) ?: error("no $expected")
                if (next == expected) return
            }
        }

        /** Publishes until this client hears it (its SUBSCRIBE frames may still be on their way). */
        fun hear(publish: () -> Unit): Pair<Destination, Event> {
            // Up to 40 rounds of publish and a 250 ms poll give the subscription roughly ten
            // seconds to become active.
            repeat(40) {
                publish()
                events.poll(250, TimeUnit.MILLISECONDS)?.let { heard ->
                    Thread.sleep(100)
                    // After the first event the recorder waits 100 ms and then clears, so
                    // duplicate deliveries from the repeated publishes do not leak into the next
                    // hear call.
                    events.clear()
                    return heard
                }
            }
            error("no event")
        }
    }

    /** Creates a client, makes it hear "onboard" from the server and waits for its three subscriptions. */
    private fun connectedClient(recorder: Recorder): ValnoviaEntertainmentClient {
        val client = OnboardStandIn.client()
        client.addRealTimeListener(recorder)
        // A zero timeout drains without waiting; the server outlives every test, so frames from
        // earlier clients would otherwise count as this client's subscriptions.
        while (server.takeStompEvent(0, TimeUnit.SECONDS) != null) { /* drop earlier clients' events */ }
        // getInfo is what makes the client hear the onboard origin and open its websocket.
        await { client.getInfo(it) }
        recorder.awaitConnection(RealTimeConnection.CONNECTED)
        val subscribed = mutableSetOf<String>()
        // A set holds the destinations, so a SUBSCRIBE sent again after a reconnect counts only
        // once toward the three.
        while (subscribed.size < 3) {
            val event = server.takeStompEvent(10, TimeUnit.SECONDS) ?: error("subscribed only to $subscribed")
            if (event.startsWith("SUBSCRIBE ")) subscribed += event.removePrefix("SUBSCRIBE ")
        }
        assertEquals(setOf("/topic/messages", "/topic/flight/progress", "/topic/flight/info"), subscribed)
        return client
    }

    @Test
    fun topicMessages_reachTheRegisteredListeners() {
        val recorder = Recorder()
        connectedClient(recorder)

        // The flight-info topic must reach the listener as a FlightInfo tagged FLIGHT_INFO.
        val (infoTopic, info) = recorder.hear { server.publishCatalogue("/topic/flight/info", "flightInfo") }
        assertEquals(Destination.FLIGHT_INFO, infoTopic)
        assertEquals("XX123", (info as FlightInfo).flightNumber())

        val (progressTopic, progress) = recorder.hear { server.publishCatalogue("/topic/flight/progress", "flightProgress") }
        assertEquals(Destination.FLIGHT_PROGRESS, progressTopic)
        assertEquals(40, (progress as FlightProgress).timeToDestInMinutes())

        // A raw JSON body on the messages topic must become a Message with that name and a true
        // value.
        val (messageTopic, message) = recorder.hear { server.publish("/topic/messages", "{\"name\":\"pa-announcement\",\"value\":true}") }
        assertEquals(Destination.MESSAGE, messageTopic)
        assertEquals("pa-announcement", (message as Message).name())
        assertTrue(message.value())
    }

    @Test
    fun groundDisconnects_andADroppedSocketIsReconnected() {
        val recorder = Recorder()
        val client = connectedClient(recorder)

        // a response from the ground backend closes the websocket with DISCONNECT + receipt
        server.setOrigin("ground")
        // A response from the ground origin must make the client disconnect; the next two states
        // are polled directly, so they must come in exactly this order.
        await { client.getInfo(it) }
        assertEquals(RealTimeConnection.DISCONNECTING, recorder.connections.poll(10, TimeUnit.SECONDS))
        assertEquals(RealTimeConnection.DISCONNECTED, recorder.connections.poll(10, TimeUnit.SECONDS))
        // the client reconnects whenever the socket closes
        recorder.awaitConnection(RealTimeConnection.CONNECTED)

        // The origin goes back to onboard before the sockets are dropped, so a later response from
        // the shared server cannot disconnect the client again.
        server.setOrigin("onboard")
        server.dropConnections()
        recorder.awaitConnection(RealTimeConnection.DISCONNECTED)
        recorder.awaitConnection(RealTimeConnection.CONNECTED)
    }

    @Test
    fun anErrorFrame_isReportedToTheListeners() {
        val recorder = Recorder()
        connectedClient(recorder)
        // The server sends an ERROR frame carrying this text to its connected clients.
        server.publishError("broker restarting")
        val error = recorder.errors.poll(10, TimeUnit.SECONDS)
        // The message argument prints the actual throwable, or null, when the check fails.
        assertTrue("$error", error is ErrorFrameException && error.message!!.contains("broker restarting"))
        // After the error frame the client must come back to CONNECTED.
        recorder.awaitConnection(RealTimeConnection.CONNECTED)
    }
}
