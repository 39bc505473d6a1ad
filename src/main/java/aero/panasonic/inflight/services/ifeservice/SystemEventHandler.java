/*
 * Routes subscribe and unsubscribe requests, delivered as Messages, to one SystemEventThread, with
 * one switch case per code in msg.what. Codes come in pairs, the odd one subscribing and the next
 * even one unsubscribing, covering system, seat pairing, flight data, flight map image and several
 * argument-free event families. Per-client cases pass msg.arg1 on, take an AIDL callback from
 * msg.obj and read integer event lists from the message Bundle under subscribedEvents or
 * unsubscribedEvents. Most cases wrap the delegate call in a try that logs and drops any
 * exception, so one failed request does not stop later messages on the same Looper.
 */
package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IInventoryAdjstEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ISeatEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ISystemServiceEventCallback;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * SystemEventHandler used to handle the incoming messages from client and do appropriate actions on incoming messages.
 */
class SystemEventHandler extends Handler {

    private static final String TAG = SystemEventHandler.class.getCanonicalName();
    /**
     * Receives every call made by the cases; it is set only in the constructor, so a null thread
     * makes each case except default throw NullPointerException.
     */
    private SystemEventThread systemEventThread = null;

    /**
     * The implicit Handler() super call binds this handler to the Looper of the constructing
     * thread, which then runs handleMessage for each message one at a time in queue order.
     */
    SystemEventHandler(SystemEventThread event)
    {
        this.systemEventThread = event;
    }

    /**
     * This method receives the message from client, based on client message which is passed to
     * SystemEventThread.
     * @param msg
     */

    public void handleMessage(Message msg) {
        // Declared ahead of the switch yet only assigned in the flight data subscribe case; other
        // cases never read it.
        IFlightDataEventCallback flightDataCallback = null;
        // Any msg.what without a case reaches default, which only logs, so unknown requests are
        // dropped without a reply.
        switch (msg.what) {
            case 5001:
                ISystemEventCallback subscriberCallback;
                Log.v(TAG, "Received MSG_SUBSCRIBE_SYSTEM_EVENTS");

                // msg.obj must be an ISystemEventCallback or null; the cast stands outside the
                // try, so an object of another type throws out of handleMessage instead of being
                // logged.
                subscriberCallback = (ISystemEventCallback) msg.obj;
                Log.v(TAG, "Callback received is: " + subscriberCallback);

                // getData lazily creates an empty Bundle, so a message sent without one still
                // reaches this line and yields a null list rather than failing.
                ArrayList<Integer> subscribedEvents = msg.getData().getIntegerArrayList
                        ("subscribedEvents");
                // With no list nothing is subscribed and the client receives no reply from this
                // case.
                if (subscribedEvents != null) {
                    for (Integer aSubscribedEvents : subscribedEvents) {
                        Log.v(TAG, "Subscribed events: " + aSubscribedEvents);
                    }

                    // Any exception from the thread is logged and swallowed, keeping the Looper
                    // alive for the next message.
                    try {
                        // msg.arg1 is handed over as the first argument, as in every per-client
                        // case here.
                        systemEventThread.subscribe(msg.arg1, subscribedEvents, subscriberCallback);

                    } catch (Exception e) {
                        Log.exception(e);
                    }
                }
                break;

            case 5002:
                ISystemEventCallback unsubscriberCallback;
                ArrayList<Integer> unsubscribedEvents;

                Log.v(TAG, "Received MSG_UNSUBSCRIBE_SYSTEM_EVENTS");
                Bundle bundle = msg.getData();

                unsubscriberCallback = (ISystemEventCallback) msg.obj;
                // The key differs from the subscribe side; a missing list is passed to unsubscribe
                // as null, unlike the seat and flight data cases, which switch to removing the
                // whole listener.
                unsubscribedEvents = bundle.getIntegerArrayList
                        ("unsubscribedEvents");

                // The unsubscribe and the reply sit in separate try blocks, so onUnsubscribeDone
                // is still sent when unsubscribe throws.
                try {
                    systemEventThread.unsubscribe(msg.arg1, unsubscribedEvents);
                } catch (Exception e) {
                    Log.exception(e);
                }

                try {
                    // This is the only case that answers the client; only RemoteException is
                    // caught, so another exception from the callback leaves handleMessage.
                    if (unsubscriberCallback != null) {
                        unsubscriberCallback.onUnsubscribeDone();
                    }
                } catch (RemoteException e) {
                    Log.exception(e);
                }
                break;

            case 5003:

                ISeatEventCallback seatEventCallback;
                // Cast before any check, so msg.obj must be an ISeatEventCallback or null.
                seatEventCallback = (ISeatEventCallback) msg.obj;
                Log.v(TAG, "Received MSG_SUBSCRIBE_SEAT_PAIRING_SYSTEM_EVENTS");
                Log.v(TAG, "Callback received is: " + seatEventCallback);

                ArrayList<Integer> seatSubscribedEvents = msg.getData().getIntegerArrayList
                        ("subscribedEvents");
                // Same null-list rule as the system subscribe above.
                if (seatSubscribedEvents != null) {
                    for (Integer aSubscribedEvents : seatSubscribedEvents) {
                        Log.v(TAG, "Subscribed events: " + aSubscribedEvents);
                    }

                    try {
                        // The seat callback travels with the event list and msg.arg1 to the
                        // thread.
                        systemEventThread.subscribeSeatPairingEvents(msg.arg1, seatSubscribedEvents, seatEventCallback);
                    } catch (Exception e) {
                        Log.exception(e);
                    }
                }

                break;

            case 5004:

                ArrayList<Integer> unsubscribedSeatEvents;

                Log.v(TAG, "Received MSG_UNSUBSCRIBE_SYSTEM_EVENTS");
                Bundle seatBundle = msg.getData();

                // Example: a Bundle without unsubscribedEvents gives null and the else branch
                // unregisters the whole seat pairing listener for msg.arg1, while a list such as
                // [2, 4] goes to unsubscribeSeatPairingEvents with those ids only.
                unsubscribedSeatEvents = seatBundle.getIntegerArrayList
                        ("unsubscribedEvents");
                try {
                    if (unsubscribedSeatEvents != null) {
                        systemEventThread.unsubscribeSeatPairingEvents(msg.arg1, unsubscribedSeatEvents);
                    } else {
                        systemEventThread.unregisterSeatPairingEventListener(msg.arg1);
                    }
                } catch (Exception e) {
                    Log.exception(e);
                }

                break;

            case 6001:
                ArrayList<Integer> flightDataSubscribedEvents;

                Log.v(TAG, "Received MSG_SUBSCRIBE_FLIGHTDATA_EVENTS");
                // msg.obj must be an IFlightDataEventCallback or null; the cast precedes the
                // null-list check.
                flightDataCallback = (IFlightDataEventCallback) msg.obj;
                Log.v(TAG, "Callback received for FlightData is: " + flightDataCallback);

                flightDataSubscribedEvents = msg.getData().getIntegerArrayList
                        ("subscribedEvents");

                // Same rule as the seat and system cases: with no list, nothing is passed on.
                if (flightDataSubscribedEvents != null) {
                    for (Integer aSubscribedEvents : flightDataSubscribedEvents) {
                        Log.v(TAG, "Subscribed FlightData events: " + aSubscribedEvents);
                    }

                    try {
                        systemEventThread.subscribeFlightDataEvents(msg.arg1, flightDataSubscribedEvents,
                                flightDataCallback);

                    } catch (Exception e) {
                        Log.exception(e);
                    }
                }
                break;

            case 6002:
                Log.v(TAG, "Received MSG_UNSUBSCRIBE_FLIGHTDATA_EVENTS");
                ArrayList<Integer> flightDataUnsubscribedEvents;
                Bundle flightDataBundle = msg.getData();
                if (msg.obj != null) {
                    Object unsubscriberFlightDataCallback = msg.obj;
                }
                flightDataUnsubscribedEvents = flightDataBundle.getIntegerArrayList
                        ("unsubscribedEvents");
                try {
                    // A null list, for example from a Bundle lacking unsubscribedEvents, removes
                    // all flight data events for msg.arg1; a non-null list, even an empty one,
                    // takes the per-event path.
                    if (flightDataUnsubscribedEvents != null) {
                        systemEventThread.unsubscribeFlightDataEvents(msg.arg1, flightDataUnsubscribedEvents);
                    } else {
                        systemEventThread.unsubscribeAllFlightDataEvents(msg.arg1);
                    }
                } catch (Exception e) {
                    Log.exception(e);
                }

                break;

            case 7001:
                IFlightMapImageEventCallback flightMapImageCallback;
                Log.v(TAG, "Received MSG_SUBSCRIBE_FLIGHT_MAP_IMAGE_EVENTS");
                // The callback is the only payload used; the Bundle is not read, so this call
                // carries no event ids.
                flightMapImageCallback = (IFlightMapImageEventCallback) msg.obj;
                Log.v(TAG, "Callback received for FlightMapImage is: "
                        + flightMapImageCallback);
                msg.getData();

                try {
                    systemEventThread.subscribeFlightMapImageEvent(msg.arg1,
                            flightMapImageCallback);
                } catch (Exception e) {
                    Log.exception(e);
                }
                break;

            case 7002:
                Log.v(TAG, "Received MSG_UNSUBSCRIBE_FLIGHT_MAP_IMAGE_EVENTS");
                Bundle flightMapImageBundle = msg.getData();
                Object unsubscriberFlightMapImageCallback = msg.obj;
                // TODO should handle flightMapImage Unsubscriber callback

                try {
                    // Only msg.arg1 identifies what to remove.
                    systemEventThread.unsubscribeFlightMapImageEvent(msg.arg1);
                } catch (Exception e) {
                    Log.exception(e);
                }
                break;
            case 8001:
                ISystemServiceEventCallback systemServiceSubscriberCallback;
                Log.v(TAG, "Received MSG_SUBSCRIBE_SYSTEM_SERVICE_EVENTS");
                // The cast requires msg.obj to be an ISystemServiceEventCallback or null, yet the
                // value is only logged; the subscribe call below passes nothing from the message.
                systemServiceSubscriberCallback = (ISystemServiceEventCallback) msg.obj;
                Log.v(TAG, "Callback received for System service is: " + systemServiceSubscriberCallback);
                //TODO handle system service subscribe callback
                try {
                  systemEventThread.subscribeSystemServiceEvent();
                }catch (Exception e) {
                    Log.exception(e);
                }
                break;

            case 8002:
                Log.v(TAG, "Received MSG_UNSUBSCRIBE_SYSTEM_SERVICE_EVENTS");
                Object systemServiceUnsubscribedCallback;
                systemServiceUnsubscribedCallback = msg.obj;
                //TODO handle system service unsubscribe callback
                try {
                    // Unsubscribe passes msg.arg1 although the matching subscribe passed no client
                    // value.
                    systemEventThread.unsubscribeSystemServiceEvent(msg.arg1);
                }catch(Exception e){
                    Log.exception(e);
                }
                break;

            case 9001:
                Log.v(TAG, "Received MSG_SUBSCRIBE_INVT_ADJUSTMENT_EVENT");
                IInventoryAdjstEventCallback subscriberInvTAdjustmentCallback;
                // Same pattern as the system service case: the cast constrains msg.obj, but
                // subscribeInventoryAdjustmentEvent receives no argument.
                subscriberInvTAdjustmentCallback = (IInventoryAdjstEventCallback) msg.obj;
                Log.v(TAG, "Callback received for Inventory Adjustment is: " + subscriberInvTAdjustmentCallback);
                //TODO should handle invt adj callback
                try{
                    systemEventThread.subscribeInventoryAdjustmentEvent();
                }catch (Exception e){
                    Log.exception(e);
                }
                break;

            case 9002:
                Log.v(TAG, "Received MSG_UNSUBSCRIBE_INVT_ADJUSTMENT_EVENT");
                Object unsubscribedInvtAdjusCallback;
                unsubscribedInvtAdjusCallback = msg.obj;
                //TODO handle Unsubscribe Invt callback
                try {
                    systemEventThread.unsubscribeInventoryAdjustmentEvent(msg.arg1);
                }catch(Exception e){
                    Log.exception(e);
                }
                break;
            case 10001:
                Log.v(TAG, "Received MSG_SUBSCRIBE_COMPONENT_ACTIVATION_EVENT");
                try {
                    // Neither component activation case uses arg1, obj or the Bundle.
                    systemEventThread.subscribeComponentActivationEvent();
                }catch (Exception e){
                    Log.exception(e);
                }
                break;
            case 10002:
                Log.v(TAG, "Received MSG_UNSUBSCRIBE_COMPONENT_ACTIVATION_EVENT");
                try {
                    systemEventThread.unsubscribeComponentActivationEvent();
                }catch (Exception e){
                    Log.exception(e);
                }
                break;
            case 11001:
                Log.v(TAG, "Received MSG_SUBSCRIBE_SERVICE_DISCOVERY_EVENTS");
                Object subscriberServiceDiscoveryCallback;
                subscriberServiceDiscoveryCallback = msg.obj;
                //TODO handle subscribe service discovery callback
                try{
                    systemEventThread.subscribeServiceDiscoveryEvent();
                }catch(Exception e){
                    // Unlike most cases, a failure here is logged through Log.e with the exception
                    // text.
                    Log.e(TAG,"mSystemEventThread.subscribeServiceDiscoveryEvent() error: " +
                            e);
                }
                break;
            case 11002:
                Log.v(TAG, "Received MSG_UNSUBSCRIBE_SERVICE_DISCOVERY_EVENTS");
                Object unsubscriberServiceDiscoveryCallback;
                unsubscriberServiceDiscoveryCallback = msg.obj;
                //TODO handle unsubscribe service discovery callbacks
                try{
                    // msg.arg1 goes to unsubscribe only; the subscribe above passes no argument.
                    systemEventThread.unsubscribeServiceDiscoveryEvent(msg.arg1);
                }catch(Exception e){
                    Log.e(TAG,"mSystemEventThread.subscribeServiceDiscoveryEvent() error: " +
                            e);
                }
                break;
            case 12001:
                // No try here: an exception from the thread is not caught in this handler and
                // propagates out of handleMessage.
                systemEventThread.subscribeLiveTextNewsUpdateEvent();
                break;
            case 12002:
                systemEventThread.unsubscribeLiveTextNewsUpdateEvent();
                break;
            case 13001:
                Log.v(TAG, "Received MSG_SUBSCRIBE_STATION_LISTING_CHANGED_EVENT");
                try{
                    // Wrapped in a try like the cases above, and like the component activation
                    // pair it takes nothing from the message.
                    systemEventThread.subscribeStationListingChangedEvent();
                }catch(Exception e){
                    Log.exception(e);
                }
                break;
            case 13002:
                Log.v(TAG, "Received MSG_UNSUBSCRIBE_STATION_LISTING_CHANGED_EVENT");
                try{
                    systemEventThread.unsubscribeStationListingChangedEvent();
                }catch(Exception e){
                    Log.exception(e);
                }
                break;
            case 14001:
                // Unwrapped, as is every later case except the connecting gate pair and default.
                systemEventThread.subscribeCatalogStatusUpdateEvent();
                break;
            case 14002:
                systemEventThread.unsubscribeCatalogStatusUpdateEvent();
                break;
            case 15001:
                Log.v(TAG, "Received MSG_SUBSCRIBE_CG_INFO_CHANGED_EVENT");
                try{
                    // The connecting gate pair, like the station listing pair, is wrapped and
                    // passes nothing from the message.
                    systemEventThread.subscribeConnectingGateInfoChangedEvent();
                }catch(Exception e){
                    Log.exception(e);
                }
                break;
            case 15002:
                Log.v(TAG, "Received MSG_UNSUBSCRIBE_CG_INFO_CHANGED_EVENT");
                try{
                    systemEventThread.unsubscribeConnectingGateInfoChangedEvent();
                }catch(Exception e){
                    Log.exception(e);
                }
                break;
            case 16001:
                systemEventThread.subscribeCrewOrderChangedEvent();
                break;
            case 16002:
                systemEventThread.unsubscribeCrewOrderChangedEvent();
                break;
            case 17001:
                systemEventThread.subscribeExConnectUpdateEvent();
                break;
            case 17002:
                systemEventThread.unsubscribeExConnectUpdateEvent();
                break;
            case 18001:
                Log.v(TAG, "Received MSG_SURVEY_EVENT_SUBSCRIBE");
                // The survey pair logs its code name but, like the other unwrapped cases, lets
                // exceptions out of handleMessage.
                systemEventThread.subscribeSurveyEvent();
                break;
            case 18002:
                Log.v(TAG, "Received MSG_SURVEY_EVENT_UNSUBSCRIBE");
                systemEventThread.unsubscribeSurveyEvent();
                break;
            case 19001:
                Log.v(TAG, "Received MSG_SUBSCRIBE_EPG_INFO_CHANGED_EVENT");
                // EPG subscribe ignores msg.arg1, msg.obj and the Bundle, so requests from
                // different clients reach the thread identically.
                systemEventThread.subscribeEpgInfoChangedEvent();
                break;
            case 19002:
                Log.v(TAG, "Received MSG_UNSUBSCRIBE_EPG_INFO_CHANGED_EVENT");
                systemEventThread.unsubscribeEpgInfoChangedEvent();
                break;
            default:
                // Only logged; no callback is invoked and the message is otherwise ignored.
                Log.d(TAG, "Received Unknown msg");
                break;
        }
    }
}
