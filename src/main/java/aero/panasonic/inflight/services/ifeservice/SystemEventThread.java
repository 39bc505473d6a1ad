/*
 * Runs a single event loop on its own thread that fetches server events, filters out repeats and
 * delivers each one to the client callbacks subscribed to its family. run() prepares a Looper and
 * a Handler. The Handler's poll messages call poll(), which reads the event list over HTTP,
 * compares each event with lastEvents and passes the changed ones to dispatch(). dispatch() routes
 * by event name, either to the listener managers held here or to IfeService's RemoteCallbackLists
 * through broadcast(). Subscription methods register a listener and then call pollNow(), which
 * clears lastEvents so the next poll resends the current state. handler, paStatus and lastEvents
 * are shared with caller threads.
 */
package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.data.callbackmanager.ConnectingGateCallbackManager;
import aero.panasonic.inflight.services.data.callbackmanager.ExConnectCallbackManager;
import aero.panasonic.inflight.services.data.fs.event.Event;
import aero.panasonic.inflight.services.exconnect.v1.ExConnect;
import aero.panasonic.inflight.services.flightdata.v2.FlightDataV2Info;
import aero.panasonic.inflight.services.ifeservice.aidl.EventDetail;
import aero.panasonic.inflight.services.ifeservice.aidl.ICatalogStatusUpdateCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IComponentActivationCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IConnectingGateInfoChangedCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IEPGEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IExConnectEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IInventoryAdjstEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ILiveTextNewsUpdateCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IOrderStatusChangedCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IPacInternalEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ISeatEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IServiceDiscoveryEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IStationListingChangedCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ISystemServiceEventCallback;
import aero.panasonic.inflight.services.seatpairing.SeatEvents;
import aero.panasonic.inflight.services.systemevents.SystemV1Events;
import aero.panasonic.inflight.services.utils.HostNameManager;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * IfeService's system event thread on a phone (one a process): keeps the clients' subscriptions
 * (system, seat, flight data and flight map events, in their managers; the other families are
 * kept in IfeService's own callback lists) and hands them the events the IFE server pushes.
 *
 * The server's events are JSON objects {"event_name": "core.<family>.<name>", "data": {...}},
 * the form the file server sends to a seat and the SDK's IfeTestHelper feeds in through
 * postEvent. On a phone the thread fetches them from the IFE server (GET
 * /inflight/ifeservice/v1/events on the air server host, a JSON array of the current events) when
 * it starts, when a client subscribes and then every POLL_INTERVAL_MS; an event is passed on when
 * it differs from the one last seen under its name (a new subscription clears that memory, so the
 * current state reaches the new client too). Losing and regaining the server is told to the
 * clients of IfeService's own events.
 */
class SystemEventThread implements Runnable {
    private static final String TAG = "SystemEventThread";

    static final String EVENTS_PATH = "/inflight/ifeservice/v1/events";
    /**
     * Measured from the end of one poll to the start of the next, so a slow request pushes later
     * polls back.
     */
    static final long POLL_INTERVAL_MS = 10000;
    /**
     * Poll request: poll() runs and the next poll is scheduled; it carries no data.
     */
    private static final int MSG_POLL = 1;
    /**
     * Single event to deliver; msg.obj holds the event's JSON text as given to postEvent.
     */
    private static final int MSG_EVENT = 2;

    /**
     * Read and written only under the class lock, through the three static synchronized methods.
     */
    private static SystemEventThread instance;

    private final String packageName;
    private final SystemEventsManager systemEventsManager = new SystemEventsManager();
    private final SeatPairingEventManager seatPairingEventManager = new SeatPairingEventManager();
    private final FlightDataEventManager flightDataEventManager = new FlightDataEventManager();
    private final FlightMapImageEventManager flightMapImageEventManager;
    /**
     * Maps each event_name to the full JSON text last dispatched by poll(); guarded by its own
     * monitor because pollNow() clears it from callers' threads while poll() fills it on the event
     * thread.
     */
    private final Map<String, String> lastEvents = new HashMap<>();
    /**
     * Null until run() creates it on the event thread; volatile because stopLooper, pollNow and
     * postEvent read it from other threads.
     */
    private volatile Handler handler;
    /**
     * Written by dispatch() on the event thread and read through getPaStatus from others.
     */
    private volatile int paStatus = -1;
    /** Whether the last fetch reached the IFE server; null before the first. */
    private Boolean serverReachable;

    /**
     * Unlike the other three managers, the flight map manager is a shared instance, set up through
     * its own initInstance/getInstance pair.
     */
    private SystemEventThread(String packageName) {
        this.packageName = packageName;
        FlightMapImageEventManager.initInstance();
        flightMapImageEventManager = FlightMapImageEventManager.getInstance();
    }

    /** Creates the instance for the service's package if there is none. */
    static synchronized void initInstance(String packageName) {
        // A later call keeps the first instance and ignores the new package name.
        if (instance == null) {
            instance = new SystemEventThread(packageName);
        }
    }

    /** The instance, or null before initInstance and after deleteInstance. */
    static synchronized SystemEventThread getInstance() {
        return instance;
    }

    /**
     * Only drops the reference; the looper keeps running until stopLooper is called.
     */
    static synchronized void deleteInstance() {
        instance = null;
    }

    /**
     * Quitting the looper makes Looper.loop() in run() return, which ends the thread. Before run()
     * has created the handler, this does nothing.
     */
    void stopLooper() {
        Handler h = handler;
        if (h != null) {
            // Drops the pending delayed poll and any queued events before the looper quits.
            h.removeCallbacksAndMessages(null);
            h.getLooper().quit();
        }
    }

    @Override
    public void run() {
        Log.v(TAG, "System event thread started for " + packageName);
        // The no-argument Handler binds to the current thread's looper, so prepare() must come
        // first. Android's prepare() throws if the thread already has a looper, so run() needs a
        // thread of its own.
        Looper.prepare();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_POLL) {
                    // Collapses poll requests so that one delayed poll is pending afterwards.
                    // Example: a subscription 3 s after a poll forces an immediate poll. The 10 s
                    // poll is removed and the next one falls at 13 s, not at both 10 s and 13 s.
                    removeMessages(MSG_POLL);
                    poll();
                    // Rescheduled after poll() returns, so a poll that hits both 5 s timeouts
                    // delays the next by up to 10 s more.
                    sendEmptyMessageDelayed(MSG_POLL, POLL_INTERVAL_MS);
                } else if (msg.what == MSG_EVENT) {
                    // Events from postEvent run on the same thread as poll's dispatches, so
                    // deliveries never overlap while the loop runs.
                    dispatch((String) msg.obj);
                }
            }
        };
        // First fetch happens as soon as the loop starts rather than after one interval.
        handler.sendEmptyMessage(MSG_POLL);
        Looper.loop();
    }

    /** A new subscription: forget what was seen and fetch the current events now. */
    private void pollNow() {
        // After the clear, the next poll dispatches every current event again, so clients that
        // were already subscribed also get the current state once more.
        synchronized (lastEvents) {
            lastEvents.clear();
        }
        // Before run() exists, only the clear takes effect; the poll queued when the loop starts
        // then serves the new client.
        Handler h = handler;
        if (h != null) {
            h.sendEmptyMessage(MSG_POLL);
        }
    }

    /** Fetches the server's current events; a server that cannot be reached sends none. */
    private void poll() {
        // With no host, the method returns before any request and serverReachable stays unchanged,
        // so no connection change is reported.
        String host = HostNameManager.getAirServerHostName();
        if (host == null || host.isEmpty()) {
            return;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL("http://" + host + EVENTS_PATH).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // getResponseCode performs the request. Any HTTP answer, even 404 or 500, counts as
            // reaching the server.
            int status = connection.getResponseCode();
            serverReached(true);
            // A non-200 answer leaves lastEvents untouched and delivers nothing.
            if (status != 200) {
                Log.v(TAG, "no events: " + connection.getResponseCode());
                return;
            }
            // Bytes are collected first and decoded once, so a multi-byte UTF-8 character split
            // across two 4096-byte reads still decodes correctly.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            }
            String body = new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
            // Accepts either an array or a single object; a lone object is wrapped in a
            // one-element array. Text that is not JSON throws JSONException, which the generic
            // catch logs without changing reachability.
            JSONArray events = body.startsWith("[") ? new JSONArray(body) : new JSONArray().put(new JSONObject(body));
            for (int i = 0; i < events.length(); i++) {
                JSONObject event = events.optJSONObject(i);
                // Array elements that are not objects are skipped.
                if (event == null) continue;
                String name = event.optString("event_name");
                // The whole serialized object is compared, so a change in any data field counts as
                // new. Example: PA "0", then "0" again is skipped, then "1" is dispatched.
                String json = event.toString();
                synchronized (lastEvents) {
                    // Check and record happen under one lock, so a pollNow clear cannot fall
                    // between them.
                    if (json.equals(lastEvents.get(name))) continue;
                    lastEvents.put(name, json);
                }
                // Called outside the lock, so slow client callbacks do not block threads calling
                // pollNow.
                dispatch(json);
            }
        } catch (java.io.IOException e) {
            Log.v(TAG, "events not fetched: " + e);
            serverReached(false);
        } catch (Exception e) {
            Log.v(TAG, "events not fetched: " + e);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    /**
     * Tells the clients registered for IfeService's own events (registerIfeSystemEvent) when the
     * IFE server is lost (DISCONNECTION) and when it answers again (RECONNECTION).
     */
    private void serverReached(boolean reached) {
        // The first result is only recorded; after that, only a change is reported. Example:
        // null→true is silent, true→false sends DISCONNECTION, false→false is silent and
        // false→true sends RECONNECTION.
        Boolean before = serverReachable;
        serverReachable = reached;
        if (before == null || before == reached) {
            return;
        }
        final IfeService.IfeServiceEvent event = reached ? IfeService.IfeServiceEvent.RECONNECTION : IfeService.IfeServiceEvent.DISCONNECTION;
        Log.i(TAG, "IFE server " + event);
        broadcast(IfeService.getIfeServiceEventCallbackList(), new Call<IIfeServiceEventCallback>() {
            // Clients receive both the enum's ordinal and its name.
            public void call(IIfeServiceEventCallback cb) throws RemoteException { cb.onConnectionStateChange(event.ordinal(), event.name()); }
        });
    }

    /** An event of the IFE server, as JSON text; passed on from this thread. */
    void postEvent(String eventJson) {
        // Events from here skip the lastEvents check, so an event posted twice is delivered twice.
        Handler h = handler;
        if (h != null) {
            h.obtainMessage(MSG_EVENT, eventJson).sendToTarget();
        } else {
            // Before run() has created the handler, the event is delivered at once on the caller's
            // thread.
            dispatch(eventJson);
        }
    }

    /** The PA state last reported by the server, -1 before any. */
    int getPaStatus() {
        return paStatus;
    }

    // ---- subscriptions (SystemEventHandler passes the clients' requests on) ----

    void subscribe(int refId, ArrayList<Integer> events, ISystemEventCallback callback) throws RemoteException {
        // The listener is added before pollNow, so the re-sent current state reaches it; the
        // acknowledgement comes before any event.
        systemEventsManager.addSystemEventListener(refId, events, callback);
        if (callback != null) {
            callback.onSubscribeDone();
        }
        pollNow();
    }

    void unsubscribe(int refId, ArrayList<Integer> events) {
        // A null list removes nothing.
        if (events != null) {
            systemEventsManager.removeSystemEventListener(refId, events);
        }
    }

    void subscribeSeatPairingEvents(int refId, ArrayList<Integer> events, ISeatEventCallback callback) {
        seatPairingEventManager.addSeatPairingEventListener(refId, events, callback);
        pollNow();
    }

    void unsubscribeSeatPairingEvents(int refId, ArrayList<Integer> events) throws RemoteException {
        // The callback is found before removal so it can still be acknowledged afterwards. If
        // several listeners share refId, the last one in the list is used. If none matches, there
        // is no acknowledgement.
        ISeatEventCallback callback = null;
        for (SeatPairingEventListenerDetails listener : seatPairingEventManager.getListenerDetails()) {
            if (listener.getRefId() == refId) callback = listener.getCallback();
        }
        seatPairingEventManager.removeSeatPairingEventListener(refId, events);
        if (callback != null) {
            callback.unSubscribeDone();
        }
    }

    void unregisterSeatPairingEventListener(int refId) {
        seatPairingEventManager.unregisterSeatPairingEventListener(refId);
    }

    void subscribeFlightDataEvents(int refId, ArrayList<Integer> events, IFlightDataEventCallback callback) {
        flightDataEventManager.addFlightDataEventListener(refId, events, callback);
        pollNow();
    }

    void unsubscribeFlightDataEvents(int refId, ArrayList<Integer> events) throws RemoteException {
        // Same lookup as for seat pairing: found before removal, last match wins, and there is no
        // acknowledgement if none matches.
        IFlightDataEventCallback callback = null;
        for (FlightDataEventListenerDetails listener : flightDataEventManager.getListenerDetails()) {
            if (listener.getRefId() == refId) callback = listener.getCallback();
        }
        flightDataEventManager.removeFlightDataEventListener(refId, events);
        if (callback != null) {
            callback.onUnsuscribeDone();
        }
    }

    /** Drops all of the client's flight data events. */
    void unsubscribeAllFlightDataEvents(int refId) {
        ArrayList<Integer> events = flightDataEventManager.getSubscribedEventForListener(refId);
        if (events != null) {
            // A copy is passed rather than the list the manager returned.
            flightDataEventManager.removeFlightDataEventListener(refId, new ArrayList<>(events));
        }
    }

    void subscribeFlightMapImageEvent(int refId, IFlightMapImageEventCallback callback) {
        flightMapImageEventManager.addFlightMapImageEventListener(refId, callback);
        pollNow();
    }

    void unsubscribeFlightMapImageEvent(int refId) {
        flightMapImageEventManager.removeFlightMapImageEventListener(refId);
    }

    // The other families keep their callbacks in IfeService's lists; a subscription asks for the
    // current events, an unsubscription needs nothing here.
    void subscribeSystemServiceEvent() { pollNow(); }
    void unsubscribeSystemServiceEvent(int refId) { }
    void subscribeInventoryAdjustmentEvent() { pollNow(); }
    void unsubscribeInventoryAdjustmentEvent(int refId) { }
    void subscribeComponentActivationEvent() { pollNow(); }
    void unsubscribeComponentActivationEvent() { }
    void subscribeServiceDiscoveryEvent() { pollNow(); }
    void unsubscribeServiceDiscoveryEvent(int refId) { }
    void subscribeLiveTextNewsUpdateEvent() { pollNow(); }
    void unsubscribeLiveTextNewsUpdateEvent() { }
    void subscribeStationListingChangedEvent() { pollNow(); }
    void unsubscribeStationListingChangedEvent() { }
    void subscribeCatalogStatusUpdateEvent() { pollNow(); }
    void unsubscribeCatalogStatusUpdateEvent() { }
    void subscribeConnectingGateInfoChangedEvent() { pollNow(); }
    void unsubscribeConnectingGateInfoChangedEvent() { }
    void subscribeCrewOrderChangedEvent() { pollNow(); }
    void unsubscribeCrewOrderChangedEvent() { }
    void subscribeExConnectUpdateEvent() { pollNow(); }
    void unsubscribeExConnectUpdateEvent() { }
    void subscribeSurveyEvent() { pollNow(); }
    void unsubscribeSurveyEvent() { }
    void subscribeEpgInfoChangedEvent() { pollNow(); }
    void unsubscribeEpgInfoChangedEvent() { }

    // ---- delivery ----

    private void dispatch(String eventJson) {
        // Event text that cannot be parsed is logged and dropped. Otherwise the first branch whose
        // name test matches handles the event.
        Event event;
        try {
            event = new Event(eventJson);
        } catch (Exception e) {
            Log.w(TAG, "not an event: " + eventJson);
            return;
        }
        final String name = event.getEventName();
        final String data = event.getData();
        Log.v(TAG, "event " + name);
        // The part after the prefix picks the field through flightDataInfo. A name with no
        // matching field is dropped without a log.
        if (name.startsWith("core.flightdata.")) {
            FlightDataV2Info info = flightDataInfo(name.substring("core.flightdata.".length()));
            if (info != null) {
                // Only listeners subscribed to that field's ordinal are called.
                for (FlightDataEventListenerDetails listener : flightDataEventManager.getListenerDetails(info.ordinal())) {
                    try {
                        listener.getCallback().onFlightDataEventUpdate(info.ordinal(), data);
                    } catch (RemoteException e) {
                        Log.exception(e);
                    }
                }
            }
        } else if (name.equals("core.system.pa")) {
            // Stored before the listeners run, so getPaStatus already returns the new value. A
            // value that is not numeric becomes -1, the same as "none reported".
            paStatus = parseInt(event.getValue());
            systemEvent(SystemV1Events.PA, new FlightDataPAEventDetail(paStatus));
        } else if (name.equals("core.system.decompression")) {
            // On means "1" or "true" in any case; anything else is off.
            systemEvent(SystemV1Events.DECOMPRESSION, new FlightDataDecompressionEventDetail(isOn(event.getValue())));
        } else if (name.equals("core.system.weight_on_wheels")) {
            systemEvent(SystemV1Events.WEIGHT_ON_WHEELS, new FlightDataWeightOnWheelsEventDetail(parseInt(event.getValue())));
        } else if (name.equals("core.system.local_network_availability")) {
            systemEvent(SystemV1Events.LOCAL_NETWORK_AVAILABILITY, new NetworkConnectivityEventDetail(isOn(event.getValue())));
        } else if (name.equals("core.seat.message") || name.equals("core.seat.pairing_state_changed")) {
            // Both names pass the raw data string on, tagged with the matching SeatEvents ordinal.
            SeatEvents seatEvent = name.endsWith("message") ? SeatEvents.SEAT_MESSAGE : SeatEvents.PAIRING_STATE_CHANGED;
            for (SeatPairingEventListenerDetails listener : seatPairingEventManager.getListenerDetails(seatEvent.ordinal())) {
                try {
                    listener.getCallback().onSeatEvent(seatEvent.ordinal(), data);
                } catch (RemoteException e) {
                    Log.exception(e);
                }
            }
        } else if (name.equals("core.flightmap.available_resolutions")) {
            // Iterates over a copy, so changes to the manager's list during callbacks do not
            // affect this loop.
            for (FlightMapImageEventListenerDetails listener : new ArrayList<>(flightMapImageEventManager.getListenerDetails())) {
                try {
                    listener.getCallback().onFlightMapImageAvailableResolutionUpdate(data);
                } catch (RemoteException e) {
                    Log.exception(e);
                }
            }
        } else if (name.equals("core.ltn.update")) {
            broadcast(IfeService.getLiveTextNewsUpdateEventCallbackList(), new Call<ILiveTextNewsUpdateCallback>() {
                public void call(ILiveTextNewsUpdateCallback cb) throws RemoteException { cb.onLiveTextNewsUpdated(data); }
            });
        } else if (name.equals("core.epg.update")) {
            broadcast(IfeService.getEPGEventCallbackList(), new Call<IEPGEventCallback>() {
                public void call(IEPGEventCallback cb) throws RemoteException { cb.onEPGEvent(data); }
            });
        } else if (ExConnectCallbackManager.EX_CONNECT_EVENTS.containsKey(name)) {
            // The map both selects ExConnect names and gives the type, which is added to the data
            // as an "event" field.
            final String json = withType(event, ExConnectCallbackManager.EX_CONNECT_EVENTS.get(name));
            broadcast(IfeService.getExConnectEventCallbackList(), new Call<IExConnectEventCallback>() {
                public void call(IExConnectEventCallback cb) throws RemoteException { cb.onExConnectEvent(json); }
            });
        } else if (ConnectingGateCallbackManager.CONNECTING_GATE_EVENTS.contains(name)) {
            broadcast(IfeService.getConnectingGateEventCallbackList(), new Call<IConnectingGateInfoChangedCallback>() {
                public void call(IConnectingGateInfoChangedCallback cb) throws RemoteException { cb.onConnectingGateInfoChanged(data); }
            });
        } else if (name.equals("core.service_control.service_change")) {
            broadcast(IfeService.getSystemServiceCallbackList(), new Call<ISystemServiceEventCallback>() {
                public void call(ISystemServiceEventCallback cb) throws RemoteException { cb.onSystemServiceEvent(data); }
            });
        } else if (name.equals("core.logging.set")) {
            broadcast(IfeService.getPacInternalEventCallbackList(), new Call<IPacInternalEventCallback>() {
                public void call(IPacInternalEventCallback cb) throws RemoteException { cb.onPacInternalEventUpdate(data); }
            });
        } else if (name.equals("core.extv.station_listing_changed")) {
            broadcast(IfeService.getStationListingCallbackList(), new Call<IStationListingChangedCallback>() {
                public void call(IStationListingChangedCallback cb) throws RemoteException { cb.onStationListingChangedEvent(data); }
            });
        } else if (name.equals("core.catalog.status_update")) {
            // A missing status gives 0, and a missing error_code gives null.
            final int status = event.getDataObject().optInt("status");
            final String errorCode = event.getDataObject().optString("error_code", null);
            broadcast(IfeService.getShoppingUpdateEventCallbackList(), new Call<ICatalogStatusUpdateCallback>() {
                public void call(ICatalogStatusUpdateCallback cb) throws RemoteException { cb.onCatalogStatusUpdate(status, errorCode); }
            });
        } else if (name.equals("core.crew.order_status_changed")) {
            broadcast(IfeService.getCrewOrderEventCallbackList(), new Call<IOrderStatusChangedCallback>() {
                public void call(IOrderStatusChangedCallback cb) throws RemoteException { cb.onOrderStatusChanged(data); }
            });
        } else if (name.equals("core.crew.inventory_adjust")) {
            broadcast(IfeService.getInventoryAdjstCallbackList(), new Call<IInventoryAdjstEventCallback>() {
                public void call(IInventoryAdjstEventCallback cb) throws RemoteException { cb.onInventoryAdjustEvent(data); }
            });
        } else if (name.equals("core.service_discovery.update")) {
            broadcast(IfeService.getServiceDiscoveryEventCallbackList(), new Call<IServiceDiscoveryEventCallback>() {
                public void call(IServiceDiscoveryEventCallback cb) throws RemoteException { cb.onServiceDiscoveryEvent(data); }
            });
        } else if (name.equals("core.component.activation")) {
            broadcast(IfeService.getComponentActivationCallbackList(), new Call<IComponentActivationCallback>() {
                public void call(IComponentActivationCallback cb) throws RemoteException { cb.onComponentActivationEvent(data); }
            });
        } else {
            // Names that no branch matches are only logged.
            Log.v(TAG, "no client takes " + name);
        }
    }

    /**
     * Each listener gets the same one-element list. Only listeners subscribed to that event type's
     * ordinal are called.
     */
    private void systemEvent(SystemV1Events type, EventDetail detail) {
        List<EventDetail> details = new ArrayList<>();
        details.add(detail);
        for (ListenerDetails listener : systemEventsManager.getListenerDetails(type.ordinal())) {
            try {
                listener.getCallback().onSystemEvent(details);
            } catch (RemoteException e) {
                Log.exception(e);
            }
        }
    }

    /** The flight data field of an event name: the field's name, alone or followed by its unit. */
    static FlightDataV2Info flightDataInfo(String key) {
        // Returns the longest constant name that equals the key or is followed by "_" in it, or
        // null if none matches. Example: for key "x_y_unit", constants X and X_Y both match and
        // X_Y wins. Only the constant's name is lowercased, so an uppercase key matches nothing.
        FlightDataV2Info best = null;
        for (FlightDataV2Info info : FlightDataV2Info.values()) {
            String n = info.name().toLowerCase(Locale.ROOT);
            if ((key.equals(n) || key.startsWith(n + "_")) && (best == null || n.length() > best.name().length())) {
                best = info;
            }
        }
        return best;
    }

    private static String withType(Event event, ExConnect.ExConnectEventType type) {
        try {
            // The data is re-parsed into a new object, so the event's own object is not changed.
            // If that fails, the data is returned without the type.
            return new JSONObject(event.getDataObject().toString()).put("event", type.name()).toString();
        } catch (Exception e) {
            return event.getDataObject().toString();
        }
    }

    private static boolean isOn(String value) {
        return "1".equals(value.trim()) || Boolean.parseBoolean(value.trim());
    }

    /**
     * Surrounding spaces are trimmed first; any failure, including a null value, gives -1.
     */
    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Lets broadcast() walk any callback list while each event supplies its own typed action.
     */
    private interface Call<T> {
        void call(T callback) throws RemoteException;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> void broadcast(RemoteCallbackList list, Call<T> call) {
        if (list == null) {
            return;
        }
        synchronized (list) {
            int n = list.beginBroadcast();
            try {
                for (int i = 0; i < n; i++) {
                    try {
                        call.call((T) list.getBroadcastItem(i));
                    } catch (RemoteException e) {
                        Log.exception(e);
                    }
                }
            } finally {
                // In finally, so the broadcast is closed even when a callback throws an unchecked
                // exception, and the next beginBroadcast can start.
                list.finishBroadcast();
            }
        }
    }
}
