/*
 * Routes in-flight event subscriptions. The constructor creates one callback manager per event
 * family and hands each manager's listener to an event source: the file-server event manager, the
 * IICore observer and, when the broadcast map library is installed, a map observer. Sources push
 * events into those listeners, and each manager forwards them to the remote callbacks that clients
 * registered. The public subscribe and unsubscribe methods delegate by client id to the matching
 * manager. onDestroy shuts down the system event manager, the IICore observer and the file server.
 */
package aero.panasonic.inflight.services.data;

import aero.panasonic.inflight.services.data.callbackmanager.BroadcastMapCallbackManager;
import aero.panasonic.inflight.services.data.callbackmanager.ConnectingGateCallbackManager;
import aero.panasonic.inflight.services.data.callbackmanager.EPGCallbackManager;
import aero.panasonic.inflight.services.data.callbackmanager.ExConnectCallbackManager;
import aero.panasonic.inflight.services.data.callbackmanager.FlightDataCallbackManager;
import aero.panasonic.inflight.services.data.callbackmanager.PacInternalCallbackManager;
import aero.panasonic.inflight.services.data.callbackmanager.ServiceLightEventCallbackManager;
import aero.panasonic.inflight.services.data.callbackmanager.SettingsEventCallbackManager;
import aero.panasonic.inflight.services.data.callbackmanager.SystemEventCallbackManager;
import aero.panasonic.inflight.services.data.callbackmanager.SystemServiceCallbackManager;
import aero.panasonic.inflight.services.data.fs.FileServerEventManager;
import aero.panasonic.inflight.services.data.iicore.IICoreEventObserver;
import aero.panasonic.inflight.services.data.map.BroadcastMapEventObserver;
import aero.panasonic.inflight.services.ifeservice.aidl.IConnectingGateInfoChangedCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IEPGEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IExConnectEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IPacInternalEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IPesEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ISystemServiceEventCallback;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;
import aero.panasonic.inflight.services.utils.Utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class IfeEventManager {
    private static final String TAG = IfeEventManager.class.getSimpleName();

    /**
     * Fed by the IICore observer; onDestroy sets it to null.
     */
    private SystemEventCallbackManager systemEventManager;
    private ServiceLightEventCallbackManager serviceLightEventManager;

    private SettingsEventCallbackManager settingsEventManager;

    private FlightDataCallbackManager flightDataManager;

    private ConnectingGateCallbackManager connectingGateManager;

    private ExConnectCallbackManager exConnectManager;

    private SystemServiceCallbackManager systemServiceManager;

    private PacInternalCallbackManager pacInternalManager;

    private BroadcastMapCallbackManager broadcastMapManager;

    private EPGCallbackManager epgManager;

    /**
     * Event source for connecting gate, ExConnect, system service and PAC internal events;
     * onDestroy stops it.
     */
    private FileServerEventManager fileServerEventManager;

    /**
     * Event source for system, service light, settings and flight data events.
     */
    private IICoreEventObserver iiCoreEventObserver;

    /**
     * Null unless the broadcast map library is installed.
     */
    private BroadcastMapEventObserver broadcastMapEventObserver;



    public IfeEventManager(Context context) {
        Log.v(TAG, "IfeEventManager()");

        ServiceUtil.isOnSeatback(context);


        // The managers are built before the sources below because each source is given a listener
        // that a manager owns.
        systemEventManager = new SystemEventCallbackManager();
        serviceLightEventManager = new ServiceLightEventCallbackManager();
        settingsEventManager =new SettingsEventCallbackManager();

        flightDataManager = new FlightDataCallbackManager();
        connectingGateManager = new ConnectingGateCallbackManager();
        exConnectManager= new ExConnectCallbackManager();
        systemServiceManager = new SystemServiceCallbackManager();
        pacInternalManager = new PacInternalCallbackManager();
        broadcastMapManager = new BroadcastMapCallbackManager();
        epgManager = new EPGCallbackManager();

        // Start file server event manager
        fileServerEventManager = new FileServerEventManager(context);
        // The file server's system events go to systemServiceManager, not systemEventManager;
        // systemEventManager is fed by the IICore observer instead.
        fileServerEventManager.setConnectingGateCallbackManager(connectingGateManager.getListener());
        fileServerEventManager.setExConnectListener(exConnectManager.getListener());
        fileServerEventManager.setSystemEventListener(systemServiceManager.getListener());
        fileServerEventManager.setPacInternalListener(pacInternalManager.getListener());

        iiCoreEventObserver = new IICoreEventObserver(context);
        iiCoreEventObserver.setSystemEventListener(systemEventManager.getSystemEventListener());
        iiCoreEventObserver.setServiceLightsEventListener(serviceLightEventManager.getServiceLightEventListener());
        iiCoreEventObserver.setSettingsEventListener(settingsEventManager.getSettingsEventListener());
        iiCoreEventObserver.setFlightDataEventListener(flightDataManager.getFlightDataEventListener());

        // Without the map library no observer is created. activateMap then does nothing, and no
        // source here feeds broadcastMapManager, though clients can still subscribe to it.
        if (Utils.isBroadcastMapLibInstalled()) {
            broadcastMapEventObserver = new BroadcastMapEventObserver(context);
            broadcastMapEventObserver.setBroadcastMapListener(broadcastMapManager.getListener());
        }

    }

    /**
     * Only the system event manager, the IICore observer and the file server are shut down; the
     * other managers and the map observer are left as they are.
     */
    public void onDestroy() {
        Log.v(TAG, "onDestroy()");

        // After this the field is null, so subscribeSystemEvent and unsubscribeSystemEvent must
        // not be called once onDestroy has run.
        if (this.systemEventManager != null) {
            this.systemEventManager.kill();
            this.systemEventManager = null;
        }

        // This call has no null check, so onDestroy must run at most once.
        iiCoreEventObserver.onDestroy();
        iiCoreEventObserver = null;

        if (this.fileServerEventManager != null) {
            this.fileServerEventManager.stop();
        }
    }



    // systemEventCallbackManager
    /**
     * @param clientId Client Id
     * @param eventIdList Event ID List to subscribe
     * @param callback ISystemEventCallback callback
     */
    public void subscribeSystemEvent(final int clientId, final List<Integer> eventIdList, final ISystemEventCallback callback) {
        systemEventManager.subscribe(clientId, eventIdList, callback);
    }

    /**
     * @param clientId Client Id
     * @param eventIdList Event ID List to unsubscribe
     * @param callback ISystemEventCallback callback
     */
    public void unsubscribeSystemEvent(final int clientId, final List<Integer> eventIdList, final ISystemEventCallback callback) {
        systemEventManager.unsubscribe(clientId, eventIdList, callback);
    }


    // ServiceLightEventCallbackManager
    /**
     * @param clientId Client Id
     * @param callback IPesEventCallback callback
     */
    public void subscribeServiceLightEvent(final int clientId, final IPesEventCallback callback) {
        Log.v(TAG, "subscribeServiceLightEvent");
        serviceLightEventManager.subscribe(clientId, callback);
    }

    /**
     * @param clientId Client Id
     */
    public void unsubscribeServiceLightEvent(final int clientId) {
        serviceLightEventManager.unsubscribe(clientId);
    }

    // settings event manager

    public void subscribeSettingEvent(final int clientId, final ISettingsEventCallback callback) {
        Log.v(TAG, "subscribeServiceLightEvent");
        settingsEventManager.subscribe(clientId, callback);
    }

    public void unsubscribeSettingEvent(final int clientId) {
        settingsEventManager.unsubscribe(clientId);
    }



    // FlightDataEventCallbackManager
    /**
     * @param flightDataEventIds  List of FlightDataV2 ID
     * @param clientId Client Id
     * @param callback IFlightDataEventCallback callback
     */
    public void subscribeFlightData(List<Integer> flightDataEventIds, int clientId, IFlightDataEventCallback callback) {
        // Registers the callback and adds it to the listener set of each listed FlightDataV2Info
        // ordinal. Ids that are null, negative or past the last ordinal are logged and skipped, so
        // with five infos the list [0, 7] subscribes only to info 0.
        flightDataManager.subscribe(flightDataEventIds, clientId, callback);
    }

    /**
     * @param clientId Client Id
     * @param callback IFlightDataEventCallback callback
     */
    public void subscribeFlightData(int clientId, IFlightDataEventCallback callback) {
        // With an empty id list the callback is registered but joins no info set. It therefore
        // receives no flight data updates until this client subscribes again with ids.
        flightDataManager.subscribe(new ArrayList<Integer>(), clientId, callback);
    }


    /**
     * @param clientId Client Id
     */
    public void unsubscribeFlightData(int clientId) {
        // Unregisters the remote callback so broadcasts skip it, but leaves it in the per-info
        // sets. A later subscribe with the same callback registers it again, and those sets then
        // deliver to it again.
        flightDataManager.unsubscribe(clientId);
    }

    /**
     * @param flightDataEventIds  List of FlightDataV2 ID
     * @param clientId Client Id
     */
    public void unsubscribeFlightData(List<Integer> flightDataEventIds, int clientId) {
        // Removes the client's callback from the listed info sets only and keeps it registered.
        // Does nothing for a client that never subscribed.
        flightDataManager.unsubscribe(flightDataEventIds, clientId);
    }








    // ConnectingGateCallbackManager

    /**
     * @param clientId Client Id
     * @param connectingGateInfoChangedCallback Callback
     */
    public void subscribeConnectingGateEvent(int clientId, IConnectingGateInfoChangedCallback connectingGateInfoChangedCallback) {
        connectingGateManager.subscribe(clientId, connectingGateInfoChangedCallback);
    }


    /**
     * @param clientId Client Id
     */
    public void subscribeConnectingGateEvent(int clientId) {
        // Re-subscribes with the callback already stored for this client. In CallbackManager this
        // overload does nothing when the client has no stored callback.
        connectingGateManager.subscribe(clientId);
    }

    /**
     * In CallbackManager, unsubscribing removes the stored callback, so the one-argument subscribe
     * cannot restore it afterwards.
     */
    public void unsubscribeConnectingGateEvent(int clientId) {
        connectingGateManager.unsubscribe(clientId);
    }


    // exConnectCallbackManager

    /**
     * @param clientId Client Id
     * @param callback Callback
     */
    public void subscribeExConnectEvent(int clientId, IExConnectEventCallback callback) {
        exConnectManager.subscribe(clientId, callback);
    }


    public void unsubscribeExConnectEvent(int clientId) {
        exConnectManager.unsubscribe(clientId);
    }


    // SystemServiceCallbackManager

    /**
     * @param clientId Client Id
     * @param callback Callback
     */
    public void subscribeSystemServiceEvent(int clientId, ISystemServiceEventCallback callback) {
        systemServiceManager.subscribe(clientId, callback);
    }

    /**
     * @param clientId Client Id
     */
    public void subscribeSystemServiceEvent(int clientId) {
        // Same re-subscribe behaviour as subscribeConnectingGateEvent(int).
        systemServiceManager.subscribe(clientId);
    }

    public void unsubscribeSystemServiceEvent(int clientId) {
        systemServiceManager.unsubscribe(clientId);
    }


    // PacInternalCallbackManager

    /**
     * @param clientId Client Id
     * @param callback Callback
     */
    public void subscribePacInternalEvent(int clientId, IPacInternalEventCallback callback) {
        pacInternalManager.subscribe(clientId, callback);
    }

    public void unsubscribePacInternalEvent(int clientId) {
        pacInternalManager.unsubscribe(clientId);
    }


    // BroadcastMapCallbackManager

    /**
     * @param clientId Client Id
     * @param callback Callback
     */
    public void subscribeBroadcastMapEvent(int clientId, IFlightMapImageEventCallback callback) {
        // A new callback for the same client replaces the stored one. The replaced callback stays
        // registered but stops getting image updates, because those go only to callbacks still
        // stored for some client.
        broadcastMapManager.subscribe(clientId, callback);
    }

    public void unsubscribeBroadcastMapEvent(int clientId) {
        broadcastMapManager.unsubscribe(clientId);
    }

    /**
     * Asks the map observer to join the image stream of the given channel; ignored when the map
     * library is not installed.
     */
    public void activateMap(int channel) {
        if (broadcastMapEventObserver != null) {
            broadcastMapEventObserver.joinImageStreamByChannel(channel);
        }
    }


    // EPGCallbackManager

    /**
     * @param clientId Client Id
     * @param callback Callback
     */
    public void subscribeEPGEvent(int clientId, IEPGEventCallback callback) {
        epgManager.subscribe(clientId, callback);
    }

    public void unsubscribeEPGEvent(int clientId) {
        epgManager.unsubscribe(clientId);
    }


}
