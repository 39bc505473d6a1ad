/*
 * Bound Android service that hands other apps an IIfeServiceApi binder and passes each call either
 * to an IfeEventManager or to background worker threads. Every binder method checks the calling
 * package with PrivilegeChecker before doing any work. Many methods then delegate to eventManager
 * when onBind has set it on a seatback. Otherwise they keep the client's callback in one of the
 * static per-kind callback lists and post a numbered Message to the media player, system event or
 * flight map handler. The worker threads are process-wide singletons started on the first bind and
 * stopped in onDestroy, and the static lists let other classes reach the callbacks and clean up
 * after clients that die.
 */
package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.data.IfeDataSourceManager;
import aero.panasonic.inflight.services.data.IfeEventManager;
import aero.panasonic.inflight.services.data.datasourcemanager.IfePssDataSourceManager;
import aero.panasonic.inflight.services.data.datasourcemanager.IfeSettingsDataSourceManager;
import aero.panasonic.inflight.services.data.datasourcemanager.IfeSystemDataSourceManager;
import aero.panasonic.inflight.services.dynamiclogging.DynamicLoggingService;
import aero.panasonic.inflight.services.ifeservice.aidl.ICatalogStatusUpdateCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IComponentActivationCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IConnectingGateInfoChangedCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IEPGEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IExConnectEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IInventoryAdjstEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ILiveTextNewsUpdateCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IMediaPlayerCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IOrderStatusChangedCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IPacInternalEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IPesEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ISeatEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IServiceDiscoveryEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IStationListingChangedCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ISystemServiceEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveyEventCallback;
import aero.panasonic.inflight.services.security.PrivilegeChecker;
import aero.panasonic.inflight.services.utils.HostNameManager;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IfeService extends Service {

  private static final String TAG = "IfeService";

  public enum IfeServiceEvent {
    RECONNECTION, DISCONNECTION
  }

  // options that clients can use, to bind to IfeService
  public static final String REMOTE_SERVICE_ACTION = "aero.panasonic.inflight.remote.service";

  /**
   * Set on every bind from ServiceUtil.isOnSeatback(). When it is true, onBind creates
   * eventManager, and that object's presence sends many binder calls to the IfeEventManager branch
   * instead of posting messages.
   */
  private boolean runningInSeatback;

  /**
   * Worker thread singletons, fetched or created in onBind and stopped and released in onDestroy.
   * The handler fields below are taken from these threads, and posting to those handlers is how
   * binder calls reach them.
   */
  private aero.panasonic.inflight.services.ifeservice.MediaPlayerThread mediaPlayerThread = null;
  private aero.panasonic.inflight.services.ifeservice.SystemEventThread systemEventThread = null;
  private MultiMapListManagerThread flightMapImageThread = null;

  /**
   * Created once per service instance in the constructor. It is passed to MediaPlayerThread and
   * MultiMapListManagerThread only when onBind has to create those singletons, so an already
   * running thread keeps whatever handler it was given earlier.
   */
  private aero.panasonic.inflight.services.ifeservice.IfeServiceHandler serviceHandler;
  /**
   * Filled in onBind from mediaPlayerThread.getHandler(). If it is still null, the player methods
   * read it again from the thread on their next call, so a null value at bind time is retried
   * instead of being final.
   */
  private aero.panasonic.inflight.services.ifeservice.MediaPlayerHandler mediaPlayerHandler = null;
  /**
   * Replaced with a new SystemEventHandler that wraps systemEventThread on every bind. When it is
   * null, each method that posts to it skips the send, so the message is lost without any error
   * reaching the client.
   */
  private aero.panasonic.inflight.services.ifeservice.SystemEventHandler systemEventHandler = null;
  /**
   * Set in onBind and read again from flightMapImageThread on every activateMap call that takes
   * the message path.
   */
  private MultiMapListManagerHandler flightMapImageHandler = null;
  /**
   * Incremented on each onBind and used only in the log text. Nothing in this class decrements it.
   */
  private int bindCount = 0;

  /**
   * Both objects are set in onCreate and used by every binder method to turn the calling UID into
   * a package name and check it. Android calls onCreate before onBind, so both exist before any
   * client can hold the binder.
   */
  private PackageManager mPackageManager;
  private PrivilegeChecker mPrivilegeChecker;

  /**
   * Prepares only serviceHandler. The worker threads, callback lists and eventManager are set up
   * in onBind, which needs the package name and the seatback check.
   */
  public IfeService() {
    Looper.myLooper();

    serviceHandler = new aero.panasonic.inflight.services.ifeservice.IfeServiceHandler();
    mediaPlayerHandler = null;
    systemEventHandler = null;
    flightMapImageHandler = null;
  }

  /**
   * Binder stub handed to clients that bind with REMOTE_SERVICE_ACTION. Its methods run on binder
   * pool threads, so most of the work is queued to the handler threads as Messages rather than
   * done inline. A refused caller gets an immediate return, with null, 0, false or -1 where a
   * value is required. The first eight methods are synchronized on the stub object, which orders
   * them against each other but not against the unsynchronized methods that follow.
   */
  private IIfeServiceApi.Stub binder = new IIfeServiceApi.Stub() {

    // Queues message 4001 to the media player thread with the player type in arg1, the start flag
    // in arg2 and the callback in obj. It then records the callback under that type in
    // mediaPlayerCallbacks so the death of the client can be detected. A null callback is still
    // sent in the message but leaves any stored callback untouched.
    public synchronized void register(IMediaPlayerCallback obj,
        int controllerObjType, int startPlayer) {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      Log.v(TAG, "Received init call");
      Log.v(TAG, "Thread count: " + Thread.activeCount());

      Message msg = new Message();
      msg.what = 4001;
      msg.arg1 = controllerObjType;
      msg.arg2 = startPlayer;
      Log.v(TAG, "callback: " + obj);
      msg.obj = obj;
      Log.v(TAG, "callback: " + msg.obj);
      Log.v(TAG, "mMultiPlayerThreadHandler: " + mediaPlayerHandler);
      // Retries the handler lookup when onBind got none, so a client whose bind happened before
      // the thread had a handler can still register.
      if (mediaPlayerHandler == null) {
        mediaPlayerHandler = (aero.panasonic.inflight.services.ifeservice.MediaPlayerHandler) mediaPlayerThread
            .getHandler();
      }

      // Without a handler the 4001 message is dropped, but the callback is still recorded below. A
      // later client death would then post 4003 for a player type the thread never saw.
      if (mediaPlayerHandler != null) {
        mediaPlayerHandler.sendMessage(msg);
      }

      // setCallback with a non-null callback registers it for death notification with the player
      // type as cookie and replaces any earlier callback for the same type.
      if (obj != null) {
        mediaPlayerCallbacks.setCallback(controllerObjType, obj);
      }

    }

    // Posts 4002 for the given player type. Activation happens on the media player thread, so this
    // returns before it is done and reports nothing back directly.
    public synchronized void activatePlayer(int controllerObjType) {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      Log.d(TAG, "Received activatePlayer call for: " + controllerObjType);
      Log.v(TAG, "Thread count: " + Thread.activeCount());

      Message msg = new Message();
      msg.what = 4002;
      msg.arg1 = controllerObjType;

      Log.v(TAG, "mMultiPlayerThreadHandler: " + mediaPlayerHandler);
      if (mediaPlayerHandler == null) {
        mediaPlayerHandler = (aero.panasonic.inflight.services.ifeservice.MediaPlayerHandler) mediaPlayerThread
            .getHandler();
      }

      if (mediaPlayerHandler != null) {
        mediaPlayerHandler.sendMessage(msg);
      }
    }

    // Posts 4003 and then removes the stored callback, which also unregisters it from death
    // watching. MediaPlayerCallbackList posts the same 4003 when a client dies, so both paths lead
    // to the same cleanup on the media player thread.
    public synchronized void unregisterPlayer(int controllerObjType) {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      Log.d(TAG, "Received unregisterPlayer call for: " + controllerObjType);
      Log.v(TAG, "Thread count: " + Thread.activeCount());

      Message msg = new Message();
      msg.what = 4003;
      msg.arg1 = controllerObjType;

      Log.v(TAG, "mMultiPlayerThreadHandler: " + mediaPlayerHandler);
      // This lookup, unlike the ones in register and activatePlayer, also checks
      // mediaPlayerThread. If that field is null, the message is simply not sent and the callback
      // is still removed.
      if (mediaPlayerHandler == null && mediaPlayerThread != null) {
        mediaPlayerHandler = (aero.panasonic.inflight.services.ifeservice.MediaPlayerHandler) mediaPlayerThread
            .getHandler();
      }

      if (mediaPlayerHandler != null) {
        mediaPlayerHandler.sendMessage(msg);
      }

      // remove from callbacklist
      mediaPlayerCallbacks.setCallback(controllerObjType, null);
    }

    // Reads the list straight from mediaPlayerThread.players on the binder thread, not through a
    // message. It returns null to a refused caller and an empty list when there is no media player
    // thread. When toBeactivated is true and objIdentifierId is positive, it also posts 4003 for
    // that id. For example, arguments (x, 7, true) return the list and queue 4003 with arg1 7,
    // while an id of 0 or a false flag queues nothing.
    public synchronized List getPlayerTypes(int listType, int objIdentifierId,
        boolean toBeactivated) {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return null;
      }
      // Starting from an empty list means the size log below and the return value are safe when
      // mediaPlayerThread is null.
      List playerTypes = new ArrayList();
      Log.v(TAG, "Received getPlayerTypes");
      Log.v(TAG, "Thread count: " + Thread.activeCount());

      if (mediaPlayerThread != null) {
        playerTypes = mediaPlayerThread.players.getPlayerTypes(
            listType, toBeactivated);
      }
      Log.d(TAG, "Size of playerTypes list: " + playerTypes.size());

      // The 4003 posted here is the same message code unregisterPlayer sends. The message is
      // queued only after the list has been read, so the returned list reflects the state before
      // the thread handles it.
      if (toBeactivated && objIdentifierId > 0) {
        Message msg = new Message();
        msg.what = 4003;
        msg.arg1 = objIdentifierId;

        Log.v(TAG, "mMultiPlayerThreadHandler: " + mediaPlayerHandler);
        if (mediaPlayerHandler == null && mediaPlayerThread != null) {
          mediaPlayerHandler = (aero.panasonic.inflight.services.ifeservice.MediaPlayerHandler) mediaPlayerThread
              .getHandler();
        }

        if (mediaPlayerHandler != null) {
          mediaPlayerHandler.sendMessage(msg);
        }
      }

      return playerTypes;
    }

    // On a seatback the subscription goes to eventManager directly. Otherwise the event ids travel
    // in the message Bundle under subscribedEvents, with the caller token in arg1 and the callback
    // in obj, as code 5001 for the system event thread. No callback list is touched on this path,
    // so the thread is the only place that keeps this subscription.
    public synchronized void subscribe(List events, int callerToken,
        ISystemEventCallback callback) {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (eventManager != null) {
        eventManager.subscribeSystemEvent(callerToken, events, callback);
      } else {
        Bundle b = new Bundle();
        Log.d(TAG, "Received subscribe call");
        Log.v(TAG, "Thread count: " + Thread.activeCount());

        Message msg = new Message();
        msg.what = 5001;
        msg.arg1 = callerToken;
        msg.obj = callback;
        // The cast requires the incoming List to be an ArrayList, or a ClassCastException is
        // thrown here on the binder thread. A null list passes the cast and is stored as a null
        // value under the key.
        b.putIntegerArrayList("subscribedEvents", (ArrayList<Integer>) events);

        Log.v(TAG, "System Event thread: " + systemEventThread);
        Log.v(TAG, "System Event handler: " + systemEventHandler);

        msg.setData(b);

        Log.v(TAG, "System Event handler: " + systemEventHandler);
        if (systemEventHandler != null) {
          systemEventHandler.sendMessage(msg);
        }
      }
    }

    // Counterpart of subscribe, using code 5002. The removed ids go under unsubscribedEvents, so
    // the handler reads a different Bundle key for removals than for additions.
    public synchronized void unsubscribe(List events, int callerToken,
        ISystemEventCallback callback) throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (eventManager != null) {
        eventManager.unsubscribeSystemEvent(callerToken, events, callback);
      } else {
        Bundle b = new Bundle();
        Log.d(TAG, "Received unsubscribe call");
        Log.v(TAG, "Thread count: " + Thread.activeCount());

        Message msg = new Message();
        msg.what = 5002;
        msg.arg1 = callerToken;
        msg.obj = callback;
        b.putIntegerArrayList("unsubscribedEvents", (ArrayList<Integer>) events);

        msg.setData(b);
        if (systemEventHandler != null) {
          systemEventHandler.sendMessage(msg);
        }
      }
    }

    // Same layout as subscribe but with code 6001 for flight data. Note that eventManager takes
    // the events before the token here, the opposite argument order to subscribeSystemEvent.
    public synchronized void subscribeFlightDataEvent(List events,
        int callerToken, IFlightDataEventCallback callback)
        throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (eventManager != null) {
        eventManager.subscribeFlightData(events, callerToken, callback);
      } else {
        Bundle b = new Bundle();
        Log.d(TAG, "Received subscribe call for FlightData");
        Log.v(TAG, "Thread count: " + Thread.activeCount());

        Message msg = new Message();
        msg.what = 6001;
        msg.arg1 = callerToken;
        msg.obj = callback;
        b.putIntegerArrayList("subscribedEvents", (ArrayList<Integer>) events);

        Log.v(TAG, "System Event thread: " + systemEventThread);
        Log.v(TAG, "System Event handler: " + systemEventHandler);

        msg.setData(b);

        Log.v(TAG, "System Event handler: " + systemEventHandler);
        if (systemEventHandler != null) {
          systemEventHandler.sendMessage(msg);
        }

      }
    }

    // Posts 6002 with the ids under unsubscribedEvents. unregisterFlightDataEventController and
    // FlightDataCallbackList's death handler post the same code, but only this path fills the
    // event list.
    public synchronized void unsubscribeFlightDataEvent(List events,
        int callerToken, IFlightDataEventCallback callback)
        throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (eventManager != null) {
        eventManager.unsubscribeFlightData(events, callerToken);
      } else {
        Bundle b = new Bundle();
        Log.d(TAG, "Received unsubscribe call for FlightData");
        Log.v(TAG, "Thread count: " + Thread.activeCount());

        Message msg = new Message();
        msg.what = 6002;
        msg.arg1 = callerToken;
        msg.obj = callback;
        b.putIntegerArrayList("unsubscribedEvents", (ArrayList<Integer>) events);
        msg.setData(b);

        if (systemEventHandler != null) {
          systemEventHandler.sendMessage(msg);
        }
      }
    }

    // Only stores the callback, without posting any message. Because setCallback treats null as
    // removal, a null callback here removes the token's existing entry, whereas most other
    // register methods ignore a null callback.
    public void registerFlightDataEventController(int callerToken,
        IFlightDataEventCallback callback) throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      Log.d(TAG, "registerFlightDataEventController");
      if (eventManager != null) {
        eventManager.subscribeFlightData(callerToken, callback);
      } else if (flightDataCallbacks != null) {
        flightDataCallbacks.setCallback(callerToken, callback);
      }
    }

    // Off the seatback it sends 6002 with an empty Bundle and no callback, so the thread receives
    // no event list. It then removes the stored callback so no death notice follows for this
    // token.
    public void unregisterFlightDataEventController(int callerToken)
        throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (eventManager != null) {
        eventManager.unsubscribeFlightData(callerToken);
      } else {
        Bundle b = new Bundle();
        Log.d(TAG, "Received unregister call for FlightData");

        Message msg = new Message();
        msg.what = 6002;
        msg.arg1 = callerToken;
        msg.setData(b);
        if (systemEventHandler != null) {
          systemEventHandler.sendMessage(msg);
        }

        if (flightDataCallbacks != null) {
          flightDataCallbacks.setCallback(callerToken, null);
        }
      }
    }

    // Reports back to the media player thread as 4004 for the given player type. There is no
    // eventManager branch, so this always goes through the media player thread.
    public void deactivatePlayerDone(int controllerObjType)
        throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      Log.d(TAG, "Received deactivatePlayerDone for: " + controllerObjType);
      Log.v(TAG, "Thread count: " + Thread.activeCount());

      Message msg = new Message();
      msg.what = 4004;
      msg.arg1 = controllerObjType;

      Log.d(TAG, "mMultiPlayerThreadHandler: " + mediaPlayerHandler);
      if (mediaPlayerHandler == null) {
        mediaPlayerHandler = (aero.panasonic.inflight.services.ifeservice.MediaPlayerHandler) mediaPlayerThread
            .getHandler();
      }

      if (mediaPlayerHandler != null) {
        mediaPlayerHandler.sendMessage(msg);
      }
    }

    // Forwards the status value unchanged as arg1 of 4005. The message names no player type or
    // caller, so it is not tied to any one client.
    public void updatePlayerBWStatus(int bwSatus) throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      Log.d(TAG, "Received updatePlayerBWStatus call");
      Log.v(TAG, "Thread count: " + Thread.activeCount());

      Message msg = new Message();
      msg.what = 4005;
      msg.arg1 = bwSatus;

      Log.v(TAG, "mMultiPlayerThreadHandler: " + mediaPlayerHandler);
      if (mediaPlayerHandler == null && mediaPlayerThread != null) {
        mediaPlayerHandler = (aero.panasonic.inflight.services.ifeservice.MediaPlayerHandler) mediaPlayerThread
            .getHandler();
      }
      if (mediaPlayerHandler != null) {
        mediaPlayerHandler.sendMessage(msg);
      }
    }

    // The subscription goes to systemEventHandler as 7001, while activateMap posts to the separate
    // flight map thread. The callback is stored after the message is queued, and a null callback
    // removes any earlier one for the token.
    public void subscribeFlightMapImageEvent(int callerToken,
        IFlightMapImageEventCallback callback) throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (eventManager != null) {
        eventManager.subscribeBroadcastMapEvent(callerToken, callback);
      } else {
        Bundle b = new Bundle();
        Log.d(TAG, "Received subscribe call for FlightMapImage");
        Log.v(TAG, "Thread count: " + Thread.activeCount());

        Message msg = new Message();
        msg.what = 7001;
        msg.arg1 = callerToken;
        msg.obj = callback;

        Log.v(TAG, "System Event thread: " + systemEventThread);
        Log.v(TAG, "System Event handler: " + systemEventHandler);

        msg.setData(b);

        Log.v(TAG, "System Event handler: " + systemEventHandler);
        if (systemEventHandler != null) {
          systemEventHandler.sendMessage(msg);
        }

        flightMapImageCallbacks.setCallback(callerToken, callback);
      }
    }

    // Posts 8001 to the flight map thread's handler. subscribeSystemServiceEvent also uses 8001,
    // but it posts to systemEventHandler, so the two messages are read by different handlers.
    public void activateMap(int callerToken) throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      Log.v(TAG, "activateMap() " + callerToken);
      if (eventManager != null) {
        eventManager.activateMap(callerToken);
      } else {
        Bundle b = new Bundle();
        Log.d(TAG, "Received activate call for FlightMapImage refId: "
            + callerToken);
        Log.v(TAG, "Thread count: " + Thread.activeCount());

        Message msg = new Message();
        msg.what = 8001;
        msg.arg1 = callerToken;

        Log.v(TAG, "FlightMapImage thread: " + flightMapImageThread);
        Log.v(TAG, "FlightMapImage handler: " + flightMapImageHandler);

        msg.setData(b);

        // The handler is read again from flightMapImageThread on every call, so one that was
        // missing at bind time is picked up later. If it is still null, the activation is dropped.
        flightMapImageHandler = (MultiMapListManagerHandler) flightMapImageThread
            .getHandler();
        if (flightMapImageHandler != null) {
          flightMapImageHandler.sendMessage(msg);
        }
      }
    }

    // Off the seatback it posts 7002 with the callback and then clears the stored entry.
    // FlightMapImageCallbackList posts the same 7002 when a client dies.
    public void unsubscribeFlightMapImageEvent(int callerToken,
        IFlightMapImageEventCallback callback) throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (eventManager != null) {
        eventManager.unsubscribeBroadcastMapEvent(callerToken);
      } else {
        Bundle b = new Bundle();
        Log.d(TAG, "Received unsubscribe call for FlightMapImage");
        Log.v(TAG, "Thread count: " + Thread.activeCount());

        Message msg = new Message();
        msg.what = 7002;
        msg.arg1 = callerToken;
        msg.obj = callback;
        msg.setData(b);

        if (systemEventHandler != null) {
          systemEventHandler.sendMessage(msg);
        }

        flightMapImageCallbacks.setCallback(callerToken, null);
      }
    }

    // Only stores the callback, and a null callback is ignored, so only
    // unregisterSeatPairingController removes a token's entry. Seat pairing has no eventManager
    // branch at all.
    public void registerSeatPairingController(int callerToken,
        ISeatEventCallback callback) throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (callback != null) {
        seatCallbacks.setCallback(callerToken, callback);
      }
    }

    public void unregisterSeatPairingController(int callerToken)
        throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (seatCallbacks != null) {
        seatCallbacks.setCallback(callerToken, null);
      }
    }

    // Takes the callback stored by registerSeatPairingController, so that method must be called
    // first, or obj is null. It posts 5003 on every device, since there is no eventManager branch.
    public void subscribeSeatPairingEvent(List events, int callerToken)
        throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      Bundle b = new Bundle();
      Log.d(TAG, "Received subscribe call for SeatPairing");
      Log.v(TAG, "Thread count: " + Thread.activeCount());

      Message msg = new Message();
      msg.what = 5003;
      msg.arg1 = callerToken;
      // getCallback returns null for a token that has no stored callback, and the message is sent
      // anyway.
      msg.obj = seatCallbacks.getCallback(callerToken);
      b.putIntegerArrayList("subscribedEvents", (ArrayList<Integer>) events);

      msg.setData(b);

      Log.v(TAG, "System Event handler: " + systemEventHandler);
      if (systemEventHandler != null) {
        systemEventHandler.sendMessage(msg);
      }
    }

    // Posts 5004 without a callback. SeatCallbackList sends the same 5004, with the dead callback
    // attached, when a client dies.
    public void unsubscribeSeatPairingEvent(List events, int callerToken)
        throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      Bundle b = new Bundle();
      Log.d(TAG, "Received unsubscribe call for SeatPairing");
      Log.v(TAG, "Thread count: " + Thread.activeCount());

      Message msg = new Message();
      msg.what = 5004;
      msg.arg1 = callerToken;
      b.putIntegerArrayList("unsubscribedEvents", (ArrayList<Integer>) events);

      msg.setData(b);

      if (systemEventHandler != null) {
        systemEventHandler.sendMessage(msg);
      }
    }

    // Off the seatback this only stores the callback, and subscribeSystemServiceEvent later
    // attaches it to a message. A null callback is ignored here and does not clear the token.
    public void registerSystemServiceController(int callerToken,
        ISystemServiceEventCallback callback) throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (eventManager != null) {
        eventManager.subscribeSystemServiceEvent(callerToken, callback);
      } else if (callback != null) {
        systemServiceCallbacks.setCallback(callerToken, callback);
      }
    }

    public void unregisterSystemServiceController(int callerToken)
        throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (eventManager != null) {
        eventManager.unsubscribeSystemServiceEvent(callerToken);
      } else if (systemServiceCallbacks != null) {
        systemServiceCallbacks.setCallback(callerToken, null);
      }
    }

    // Posts 8001 with the callback registered for this token, or with null if
    // registerSystemServiceController was not called first.
    public void subscribeSystemServiceEvent(int callerToken)
        throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (eventManager != null) {
        eventManager.subscribeSystemServiceEvent(callerToken);
      } else {
        Log.d(TAG, "Received subscribe call for System Service");
        Log.v(TAG, "Thread count: " + Thread.activeCount());

        Message msg = new Message();
        msg.what = 8001;
        msg.arg1 = callerToken;
        msg.obj = systemServiceCallbacks.getCallback(callerToken);

        Log.v(TAG, "System Event handler: " + systemEventHandler);
        if (systemEventHandler != null) {
          systemEventHandler.sendMessage(msg);
        }
      }
    }

    // Posts 8002 only. The stored callback stays registered until
    // unregisterSystemServiceController runs or the client dies.
    public void unsubscribeSystemServiceEvent(int callerToken)
        throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (eventManager != null) {
        eventManager.unsubscribeSystemServiceEvent(callerToken);
      } else {
        Log.d(TAG, "Received unsubscribe call for System Service");
        Log.v(TAG, "Thread count: " + Thread.activeCount());

        Message msg = new Message();
        msg.what = 8002;
        msg.arg1 = callerToken;

        if (systemEventHandler != null) {
          systemEventHandler.sendMessage(msg);
        }
      }
    }

    // Off the seatback this stores the callback without posting a message. The list is made
    // available to other classes through getPacInternalEventCallbackList.
    public void registerPacInternalEvent(int callerToken,
        IPacInternalEventCallback callback) throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (eventManager != null) {
        eventManager.subscribePacInternalEvent(callerToken, callback);
      } else {
        Log.v(TAG, "registerPacInternalEvent: " + callback);
        if (callback != null) {
          pacInternalCallbacks.setCallback(callerToken, callback);
        }
      }
    }

    public void unregisterPacInternalEvent(int callerToken)
        throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (pacInternalCallbacks != null) {
        pacInternalCallbacks.setCallback(callerToken, null);
      }
    }

    @Override
    public void subscribeLoggingUpdateEvent(int callerToken)
        throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }

    }

    @Override
    public void unsubscribeLoggingUpdateEvent(int callerToken)
        throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (eventManager != null) {
        eventManager.unsubscribePacInternalEvent(callerToken);
      }
    }

    // Stores the callback only when both the list and the callback exist. There is no eventManager
    // branch and no message; the list is made available through getIfeServiceEventCallbackList.
    public void registerIfeSystemEvent(int controllerObjType,
        IIfeServiceEventCallback ifeServiceEventCallback)
        throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      Log.v(TAG, "registerIfeSystemEvent()");
      Log.v(TAG, "mIfeSystemEventCallbackList != null " + (ifeServiceCallbacks != null));
      Log.v(TAG,
          "ifeServiceEventCallback != null " + (ifeServiceEventCallback != null));
      if ((ifeServiceCallbacks != null) && (ifeServiceEventCallback != null)) {
        ifeServiceCallbacks.setCallback(controllerObjType,
            ifeServiceEventCallback);
      }
    }

    public void unregisterIfeSystemEvent(int controllerObjType)
        throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (ifeServiceCallbacks != null) {
        ifeServiceCallbacks.setCallback(controllerObjType, null);
      }
    }

    // Stores the inventory adjustment callback, and subscribeInventoryAdjstEvent later attaches it
    // to the 9001 message. A null callback is ignored.
    public void registerCrewCatalogController(int callerToken,
        IInventoryAdjstEventCallback callback) throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (callback != null) {
        inventoryAdjstCallbacks.setCallback(callerToken, callback);
      }
    }

    public void unregisterCrewCatalogController(int callerToken)
        throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (inventoryAdjstCallbacks != null) {
        inventoryAdjstCallbacks.setCallback(callerToken, null);
      }
    }

    // Posts 9001 with the callback stored for the token. obj is null if
    // registerCrewCatalogController was not called first with the same token.
    public void subscribeInventoryAdjstEvent(int callerToken)
        throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      Log.d(TAG, "Received subscribe call for Catalog Adjustment");
      Log.v(TAG, "Thread count: " + Thread.activeCount());

      Message msg = new Message();
      msg.what = 9001;
      msg.arg1 = callerToken;
      msg.obj = inventoryAdjstCallbacks.getCallback(callerToken);

      Log.v(TAG, "Inventory Adjustment Event handler: " + systemEventHandler);
      if (systemEventHandler != null) {
        systemEventHandler.sendMessage(msg);
      }
    }

    // Posts 9002 only. The stored callback remains until unregisterCrewCatalogController runs or
    // the client dies.
    public void unsubscribeInventoryAdjstEvent(int callerToken)
        throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      Log.d(TAG, "Received unsubscribe call for Inventory Adjustment");
      Log.v(TAG, "Thread count: " + Thread.activeCount());

      Message msg = new Message();
      msg.what = 9002;
      msg.arg1 = callerToken;

      if (systemEventHandler != null) {
        systemEventHandler.sendMessage(msg);
      }
    }

    // Posts 11001 with the callback from registerServiceDiscoveryController, or null if none was
    // stored. There is no eventManager branch, so this always uses the system event thread.
    public void subscribeServiceDiscoveryEvent(int callerToken)
        throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      Log.d(TAG, "Received subscribe call for Service Discovery");
      Log.v(TAG, "Thread count: " + Thread.activeCount());

      Message msg = new Message();
      msg.what = 11001;
      msg.arg1 = callerToken;
      msg.obj = serviceDiscoveryCallbacks.getCallback(callerToken);

      if (systemEventHandler != null) {
        systemEventHandler.sendMessage(msg);
      }
    }

    // Posts 11002, the code ServiceDiscoveryCallbackList also sends when a client dies. The stored
    // callback is left in place.
    public void unsubscribeServiceDiscoveryEvent(int callerToken)
        throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      Log.d(TAG, "Received subscribe call for Service Discovery");
      Log.v(TAG, "Thread count: " + Thread.activeCount());

      Message msg = new Message();
      msg.what = 11002;
      msg.arg1 = callerToken;

      if (systemEventHandler != null) {
        systemEventHandler.sendMessage(msg);
      }
    }

    public void registerServiceDiscoveryController(int callerToken,
        IServiceDiscoveryEventCallback callback) throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (callback != null) {
        serviceDiscoveryCallbacks.setCallback(callerToken, callback);
      }
    }

    public void unregisterServiceDiscoveryController(int callerToken)
        throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (serviceDiscoveryCallbacks != null) {
        serviceDiscoveryCallbacks.setCallback(callerToken, null);
      }
    }

    // Keyed by refId. subscribeComponentActivationEvent looks the callback up by the number it
    // receives, so a client has to pass the same id to both calls.
    @Override
    public void registerComponentController(int refId,
        IComponentActivationCallback ifeComponentEventCallback)
        throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (ifeComponentEventCallback != null) {
        componentActivationCallbacks.setCallback(refId,
            ifeComponentEventCallback);
      }
    }

    @Override
    public void unregisterComponentController(int callerObjectId)
        throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (componentActivationCallbacks != null) {
        componentActivationCallbacks.setCallback(callerObjectId, null);
      }
    }

    // Posts 10001 with the callback stored for the token, or null if none was registered.
    @Override
    public void subscribeComponentActivationEvent(int callerToken)
        throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      Log.d(TAG, "Received subscribe call for Component Activation");
      Log.v(TAG, "Thread count: " + Thread.activeCount());

      Message msg = new Message();
      msg.what = 10001;
      msg.arg1 = callerToken;
      msg.obj = componentActivationCallbacks.getCallback(callerToken);

      Log.v(TAG, "Component Activation Event handler: " + systemEventHandler);
      if (systemEventHandler != null) {
        systemEventHandler.sendMessage(msg);
      }
    }

    // Posts 10002 without touching the stored callback, which is removed only by
    // unregisterComponentController or by client death.
    @Override
    public void unsubscribeComponentActivationEvent(int callerToken)
        throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      Log.d(TAG, "Received unsubscribe call for Component Activation");
      Log.v(TAG, "Thread count: " + Thread.activeCount());

      Message msg = new Message();
      msg.what = 10002;
      msg.arg1 = callerToken;

      if (systemEventHandler != null) {
        systemEventHandler.sendMessage(msg);
      }
    }

    // Stores the callback, where null removes the entry, and then sends a bare 12001. The message
    // carries no token or callback; the registry itself is made available through
    // getLiveTextNewsUpdateEventCallbackList.
    @Override
    public void subscribeLiveTextNewsUpdateEvent(int refId,
        ILiveTextNewsUpdateCallback topRunningNewsCallback)
        throws RemoteException {
      if (!mPrivilegeChecker
          .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
              .getCallingUid()))) {
        Log.e(
            TAG,
            "aidl call refused for "
                + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }

      if (liveTextNewsUpdateCallbacks != null) {
        liveTextNewsUpdateCallbacks.setCallback(refId, topRunningNewsCallback);
        if (systemEventHandler != null) {
          systemEventHandler.sendEmptyMessage(12001);
        }
      }
    }

    // Removes the entry for objectId and sends 12002 even when no callback had been stored for
    // that id.
    @Override
    public void unsubscribeLiveTextNewsUpdateEvent(int objectId)
        throws RemoteException {
      if (!mPrivilegeChecker
              .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
                      .getCallingUid()))) {
        Log.e(
                TAG,
                "aidl call refused for "
                        + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (liveTextNewsUpdateCallbacks != null) {
        liveTextNewsUpdateCallbacks.setCallback(objectId, null);
        if (systemEventHandler != null) {
          systemEventHandler.sendEmptyMessage(12002);
        }
      }
    }

    // Same pattern as the live text news pair, using 14001 and the registry returned by
    // getShoppingUpdateEventCallbackList.
    @Override
    public void subscribeCatalogStatusUpdateEvent(int refId,
        ICatalogStatusUpdateCallback catalogStatusUpdateCallback)
        throws RemoteException {
      if (!mPrivilegeChecker
              .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
                      .getCallingUid()))) {
        Log.e(
                TAG,
                "aidl call refused for "
                        + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }

      if (catalogStatusCallbacks != null) {
        catalogStatusCallbacks.setCallback(refId, catalogStatusUpdateCallback);
        if (systemEventHandler != null) {
          systemEventHandler.sendEmptyMessage(14001);
        }
      }
    }

    // Removes the entry and sends a bare 14002 whether or not the id had a callback.
    @Override
    public void unsubscribeCatalogStatusUpdateEvent(int objectId)
        throws RemoteException {
      if (!mPrivilegeChecker
              .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
                      .getCallingUid()))) {
        Log.e(
                TAG,
                "aidl call refused for "
                        + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (catalogStatusCallbacks != null) {
        catalogStatusCallbacks.setCallback(objectId, null);
        if (systemEventHandler != null) {
          systemEventHandler
                  .sendEmptyMessage(14002);
        }
      }
    }

    // Stores the station listing callback, and subscribeStationListingChangedEvent later attaches
    // it to 13001. A null callback is ignored.
    @Override
    public void registerExtvMetadataController(int objectId,
        IStationListingChangedCallback stationListingCallback)
        throws RemoteException {
      if (!mPrivilegeChecker
              .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
                      .getCallingUid()))) {
        Log.e(
                TAG,
                "aidl call refused for "
                        + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (stationListingCallback != null) {
        stationListingCallbacks.setCallback(objectId,
                stationListingCallback);
      }
    }

    @Override
    public void unregisterExtvMetadataController(int objectId)
        throws RemoteException {
      if (!mPrivilegeChecker
              .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
                      .getCallingUid()))) {
        Log.e(
                TAG,
                "aidl call refused for "
                        + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (stationListingCallbacks != null) {
        stationListingCallbacks.setCallback(objectId, null);
      }
    }

    // Posts 13001 with the stored callback, or with null if registerExtvMetadataController was not
    // called for this id.
    @Override
    public void subscribeStationListingChangedEvent(int objectId)
        throws RemoteException {
      if (!mPrivilegeChecker
              .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
                      .getCallingUid()))) {
        Log.e(
                TAG,
                "aidl call refused for "
                        + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      Log.d(TAG, "Received subscribe call for Station Listing");
      Log.v(TAG, "Thread count: " + Thread.activeCount());

      Message msg = new Message();
      msg.what = 13001;
      msg.arg1 = objectId;
      msg.obj = stationListingCallbacks.getCallback(objectId);

      Log.v(TAG, "Station Listing Event handler: " + systemEventHandler);
      if (systemEventHandler != null) {
        systemEventHandler.sendMessage(msg);
      }
    }

    // Posts 13002, which StationListingCallbackList also sends when a client dies. The stored
    // callback is not removed here.
    @Override
    public void unsubscribeStationListingChangedEvent(int objectId)
        throws RemoteException {
      if (!mPrivilegeChecker
              .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
                      .getCallingUid()))) {
        Log.e(
                TAG,
                "aidl call refused for "
                        + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      Log.d(TAG, "Received unsubscribe call for Station Listing");
      Log.v(TAG, "Thread count: " + Thread.activeCount());

      Message msg = new Message();
      msg.what = 13002;
      msg.arg1 = objectId;

      if (systemEventHandler != null) {
        systemEventHandler.sendMessage(msg);
      }
    }

    // On a seatback eventManager receives the callback when it is registered. Otherwise the
    // callback is stored and reaches the thread only when subscribeConnectingGateChangedEvent
    // posts it.
    @Override
    public void registerConnectingGateController(int objectId,
        IConnectingGateInfoChangedCallback connectingGateCallback)
        throws RemoteException {
      if (!mPrivilegeChecker
              .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
                      .getCallingUid()))) {
        Log.e(
                TAG,
                "aidl call refused for "
                        + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (eventManager != null) {
        eventManager.subscribeConnectingGateEvent(objectId,
            connectingGateCallback);
      } else {
        if (connectingGateCallback != null) {
            connectingGateCallbacks.setCallback(objectId,
                    connectingGateCallback);
        }
      }
    }

    @Override
    public void unregisterConnectingGateController(int objectId)
        throws RemoteException {
      if (!mPrivilegeChecker
              .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
                      .getCallingUid()))) {
        Log.e(
                TAG,
                "aidl call refused for "
                        + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (eventManager != null) {
        eventManager.unsubscribeConnectingGateEvent(objectId);
      } else {
        if (connectingGateCallbacks != null) {
            connectingGateCallbacks.setCallback(objectId, null);
        }
      }
    }

    // Off the seatback it posts 15001 with the callback stored by
    // registerConnectingGateController, or with null if there is none.
    @Override
    public void subscribeConnectingGateChangedEvent(int objectId)
        throws RemoteException {
      if (!mPrivilegeChecker
              .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
                      .getCallingUid()))) {
        Log.e(
                TAG,
                "aidl call refused for "
                        + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (eventManager != null) {
        eventManager.subscribeConnectingGateEvent(objectId);
      } else {
        Log.d(TAG, "Received subscribe call for Connecting Gate");
        Log.v(TAG, "Thread count: " + Thread.activeCount());

        Message msg = new Message();
        msg.what = 15001;
        msg.arg1 = objectId;
        msg.obj = connectingGateCallbacks.getCallback(objectId);

        Log.v(TAG, "Station Listing Event handler: " + systemEventHandler);
        if (systemEventHandler != null) {
          systemEventHandler.sendMessage(msg);
        }
      }
    }

    // Posts 15002 off the seatback. ConnectingGateCallbackList sends the same code when a client
    // dies.
    @Override
    public void unsubscribeConnectingGateChangedEvent(int objectId)
        throws RemoteException {
      if (!mPrivilegeChecker
              .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
                      .getCallingUid()))) {
        Log.e(
                TAG,
                "aidl call refused for "
                        + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (eventManager != null) {
        eventManager.unsubscribeConnectingGateEvent(objectId);
      } else {
        Log.d(TAG, "Received unsubscribe call for Station Listing");
        Log.v(TAG, "Thread count: " + Thread.activeCount());

        Message msg = new Message();
        msg.what = 15002;
        msg.arg1 = objectId;

        if (systemEventHandler != null) {
          systemEventHandler.sendMessage(msg);
        }
      }
    }

    // getCrewOrderCallbacks returns the same static registry as getCrewOrderEventCallbackList. A
    // null callback is ignored here.
    @Override
    public void registerCrewOrderController(int objectId,
        IOrderStatusChangedCallback crewOrderChangedCallback)
        throws RemoteException {
      if (!mPrivilegeChecker
              .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
                      .getCallingUid()))) {
        Log.e(
                TAG,
                "aidl call refused for "
                        + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (crewOrderChangedCallback != null) {
        getCrewOrderCallbacks().setCallback(objectId, crewOrderChangedCallback);
      }
    }

    @Override
    public void unregisterCrewOrderController(int objectId)
        throws RemoteException {
      if (!mPrivilegeChecker
              .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
                      .getCallingUid()))) {
        Log.e(
                TAG,
                "aidl call refused for "
                        + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }

      if (getCrewOrderCallbacks() != null) {
        getCrewOrderCallbacks().setCallback(objectId, null);
      }
    }

    // Posts 16001 with only the id. The callback is kept in the crew order registry, not in the
    // message.
    @Override
    public void subscribeCrewOrderChangedEvent(int objectId)
        throws RemoteException {
      if (!mPrivilegeChecker
              .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
                      .getCallingUid()))) {
        Log.e(
                TAG,
                "aidl call refused for "
                        + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      Log.d(TAG, "Received subscribe call for Order Status");
      Message msg = new Message();
      msg.what = 16001;
      msg.arg1 = objectId;

      if (systemEventHandler != null) {
        systemEventHandler.sendMessage(msg);
      }
    }

    @Override
    public void unsubscribeCrewOrderChangedEvent(int objectId)
        throws RemoteException {
      if (!mPrivilegeChecker
              .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
                      .getCallingUid()))) {
        Log.e(
                TAG,
                "aidl call refused for "
                        + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      /* CrewOrder CallBack Message */
      Log.d(TAG, "Received unsubscribe call for Crew Order");
      Message msg = new Message();
      msg.what = 16002;
      msg.arg1 = objectId;

      if (systemEventHandler != null) {
        systemEventHandler.sendMessage(msg);
      }
    }

    // There is no message path here: the callback reaches IfeEventManager only when eventManager
    // is set.
    @Override
    public void registerServiceLightController(int objectId,
        IPesEventCallback callback) throws RemoteException {
      if (!mPrivilegeChecker
              .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
                      .getCallingUid()))) {
        Log.e(
                TAG,
                "aidl call refused for "
                        + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      Log.v(TAG, "registerServiceLightController: "+eventManager);
      if (eventManager != null) {
        eventManager.subscribeServiceLightEvent(objectId, callback);
      }
    }

    @Override
    public void unregisterServiceLightController(int objectId)
        throws RemoteException {
      if (!mPrivilegeChecker
              .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
                      .getCallingUid()))) {
        Log.e(
                TAG,
                "aidl call refused for "
                        + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (eventManager != null) {
        eventManager.unsubscribeServiceLightEvent(objectId);
      }
    }

    // Builds a new IfePssDataSourceManager on each call rather than using the shared
    // dataSourceManager. It returns null to a refused caller and an empty list when not on a
    // seatback.
    @Override
    public List getReadingLight() throws RemoteException {
      if (!mPrivilegeChecker
              .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
                      .getCallingUid()))) {
        Log.e(
                TAG,
                "aidl call refused for "
                        + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return null;
      }
      Log.v(TAG, "getReadingLight(): ");
      if (eventManager != null) {
        IfePssDataSourceManager dataSourceManager = new IfePssDataSourceManager(
                IfeService.this);
        return dataSourceManager.getReadingLight();
      } else {
        return new ArrayList();
      }
    }

    // Returns 0 both to a refused caller and when not on a seatback, so 0 alone does not show
    // whether a value was read.
    @Override
    public int getAttendantCall() throws RemoteException {
      if (!mPrivilegeChecker
              .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
                      .getCallingUid()))) {
        Log.e(
                TAG,
                "aidl call refused for "
                        + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return 0;
      }
      Log.v(TAG, "getAttendantCall()");

      if (eventManager != null) {
        IfePssDataSourceManager dataSourceManager = new IfePssDataSourceManager(
                IfeService.this);
        return dataSourceManager.getAttendantCall();
      } else {
        return 0;
      }
    }

    // Like the service light pair, settings callbacks go only to eventManager, and there is no
    // message path.
    @Override
    public void registerSettingsController(int objectId,
        ISettingsEventCallback callback) throws RemoteException {
      if (!mPrivilegeChecker
              .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
                      .getCallingUid()))) {
        Log.e(
                TAG,
                "aidl call refused for "
                        + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      Log.v(TAG, "registerSettingsController: "+eventManager);
      if (eventManager != null) {
        eventManager.subscribeSettingEvent(objectId, callback);
      }
    }

    @Override
    public void unregisterSettingsController(int objectId)
        throws RemoteException {
      if (!mPrivilegeChecker
              .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
                      .getCallingUid()))) {
        Log.e(
                TAG,
                "aidl call refused for "
                        + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (eventManager != null) {
        eventManager.unsubscribeSettingEvent(objectId);
      }
    }

    // Uses element 1 of the status array and requires the array to have more than two entries. For
    // example, {0, 1, 0} gives true, {0, 1} gives false because its length is not above 2, and {1,
    // 0, 0} gives false. Refused callers, non-seatback devices and a null array also give false.
    @Override
    public boolean getCapsenceLedState() throws RemoteException {
      if (!mPrivilegeChecker
              .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
                      .getCallingUid()))) {
        Log.e(
                TAG,
                "aidl call refused for "
                        + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return false;
      }
      Log.v(TAG, "getCapsenceLedState()");
      if (eventManager != null) {
        IfeSettingsDataSourceManager dataSourceManager = new IfeSettingsDataSourceManager(
                IfeService.this);
        int[] capsenceLed = dataSourceManager.getCapsenceLedStatus();
        if (capsenceLed != null) {
          if (capsenceLed.length > 2) {
            return capsenceLed[1] == 1 ? true : false;
          }
        }
      }
      return false;
    }

    // Returns -1 to a refused caller. On a seatback the shared dataSourceManager is created on
    // first use and also serves the decompression and weight-on-wheels getters. Elsewhere the
    // value comes from systemEventThread.getPaStatus().
    @Override
    public int getPaStatus() throws RemoteException {
      Log.v(TAG, "getPaStatus()");
      if (!mPrivilegeChecker
              .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
                      .getCallingUid()))) {
        Log.e(
                TAG,
                "aidl call refused for "
                        + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return -1;
      }
      // The check for dataSourceManager has no lock, and the manager built here is kept in the
      // field for the decompression and weight-on-wheels getters.
      if (eventManager != null) {
        if (dataSourceManager == null)
          dataSourceManager = new IfeSystemDataSourceManager(IfeService.this);
        return ((IfeSystemDataSourceManager) dataSourceManager).getPaStatus();
      } else {
        return systemEventThread.getPaStatus();
      }
    }

    // Reuses the shared IfeSystemDataSourceManager, creating it on first use. It returns false to
    // refused callers and whenever eventManager is null, so false does not by itself mean the
    // status was read.
    @Override
    public boolean getDecompressionStatus() throws RemoteException {
      if (!mPrivilegeChecker
              .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
                      .getCallingUid()))) {
        Log.e(
                TAG,
                "aidl call refused for "
                        + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return false;
      }
      if (eventManager != null) {
        if (dataSourceManager == null)
          dataSourceManager = new IfeSystemDataSourceManager(IfeService.this);
        return ((IfeSystemDataSourceManager) dataSourceManager)
                .getDecompressionStatus();
      }
      return false;
    }

    // Same lazily created shared manager as getPaStatus and getDecompressionStatus, and false
    // whenever eventManager is null.
    @Override
    public boolean getWeightOnWheelsStatus() throws RemoteException {
      if (!mPrivilegeChecker
              .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
                      .getCallingUid()))) {
        Log.e(
                TAG,
                "aidl call refused for "
                        + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return false;
      }
      if (eventManager != null) {
        if (dataSourceManager == null)
          dataSourceManager = new IfeSystemDataSourceManager(IfeService.this);
        return ((IfeSystemDataSourceManager) dataSourceManager)
                .getWeightOnWheelsStatus();
      }
      return false;
    }

    // Off the seatback the callback is stored only when it is non-null, and 17001 is sent either
    // way with no token or callback. The registry is made available through
    // getExConnectEventCallbackList.
    @Override
    public void registerExConnectUpdateEvent(int callerToken,
        IExConnectEventCallback callback) throws RemoteException {
      if (!mPrivilegeChecker
              .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
                      .getCallingUid()))) {
        Log.e(
                TAG,
                "aidl call refused for "
                        + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (eventManager != null) {
        eventManager.subscribeExConnectEvent(callerToken, callback);
      } else {
        if (exConnectCallbacks != null && callback != null) {
            exConnectCallbacks.setCallback(callerToken, callback);
        }
        if (systemEventHandler != null) {
          systemEventHandler
                  .sendEmptyMessage(17001);
        }
      }
    }

    // Removes the entry for the token and then sends a bare 17002.
    @Override
    public void unregisterExConnectUpdateEvent(int callerToken)
        throws RemoteException {
      if (!mPrivilegeChecker
              .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
                      .getCallingUid()))) {
        Log.e(
                TAG,
                "aidl call refused for "
                        + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (eventManager != null) {
        eventManager.unsubscribeExConnectEvent(callerToken);
      } else {
        if (exConnectCallbacks != null) {
           exConnectCallbacks.setCallback(callerToken, null);
        }
        if (systemEventHandler != null) {
          systemEventHandler
                  .sendEmptyMessage(17002);
        }
      }
    }

    // Turns the name into an InFlightServices constant and returns the matching service binder.
    // SURVEYS_SERVICE gives the SurveysEventService instance built with this service and
    // systemEventHandler, INTERNAL gives the DynamicLoggingService instance, and every other
    // constant gives null.
    @Override
    public IBinder requestService(String service) throws RemoteException {
      if (!mPrivilegeChecker
              .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
                      .getCallingUid()))) {
        Log.e(
                TAG,
                "aidl call refused for "
                        + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return null;
      }
      Log.v(TAG, "Request service");

      // Enum valueOf throws IllegalArgumentException for a name that is not a constant and
      // NullPointerException for null, so a bad name fails here instead of reaching the default
      // branch.
      InFlightServices serviceRequested = InFlightServices.valueOf(service);
      Log.v(TAG, "Request service" + serviceRequested);
      switch (serviceRequested) {
        case SURVEYS_SERVICE:
          Log.v(TAG, "Request service called");
          return SurveysEventService.getInstance(IfeService.this,
              systemEventHandler);
        case INTERNAL:
          Log.v(TAG, "Request dynamic logging service called");
          return DynamicLoggingService.getInstance(IfeService.this);
        default:
          return null;
      }
    }

    // Off the seatback, a non-null callback is stored and then posted as 19001 after being read
    // back from the registry. A null callback does nothing on this path.
    @Override
    public void registerEPGController(int callerToken,
        IEPGEventCallback callback) throws RemoteException {
      if (!mPrivilegeChecker
              .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
                      .getCallingUid()))) {
        Log.e(
                TAG,
                "aidl call refused for "
                        + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (eventManager != null) {
        eventManager.subscribeEPGEvent(callerToken, callback);
      } else {
        if (epgCallbacks != null && callback != null) {
          epgCallbacks.setCallback(callerToken, callback);
          if (systemEventHandler != null) {
            Message msg = new Message();
            msg.what = 19001;
            msg.arg1 = callerToken;
            msg.obj = epgCallbacks.getCallback(callerToken);
            if (systemEventHandler != null) {
              systemEventHandler.sendMessage(msg);
            }
          }
        }
      }
    }

    // Off the seatback it removes the entry for the token and then posts 19002 for it.
    @Override
    public void unregisterEPGController(int callerToken)
        throws RemoteException {
      if (!mPrivilegeChecker
              .checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder
                      .getCallingUid()))) {
        Log.e(
                TAG,
                "aidl call refused for "
                        + mPackageManager.getNameForUid(Binder.getCallingUid()));
        return;
      }
      if (eventManager != null) {
        eventManager.unsubscribeEPGEvent(callerToken);
      } else {
        if (epgCallbacks != null) {
          epgCallbacks.setCallback(callerToken, null);
          if (systemEventHandler != null) {
            Message msg = new Message();
            msg.what = 19002;
            msg.arg1 = callerToken;
            msg.obj = epgCallbacks.getCallback(callerToken);
            if (systemEventHandler != null) {
              systemEventHandler.sendMessage(msg);
            }
          }
        }
      }
    }
  };

  /**
   * Runs on every bind and does the whole setup. It installs CrashHandler, detects the seatback,
   * starts any worker thread that is missing and creates any callback list that is missing, so
   * repeated binds reuse the threads and lists. The binder is returned only for
   * REMOTE_SERVICE_ACTION; any other action, including a null one, gets null, but the setup still
   * runs.
   */
  @Override
  public IBinder onBind(Intent intent) {
    bindCount++;
    Log.d(TAG, "Service binding...: " + bindCount);
    Log.v(TAG, "Thread count: " + Thread.activeCount());

    // Replaces the default handler for the whole process, so an uncaught exception on any thread
    // without its own handler ends the process through CrashHandler.
    Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
    runningInSeatback = ServiceUtil.isOnSeatback();
    Log.v(TAG, "running in seatback: " + runningInSeatback);

    IBinder b = null;
    // The constant is the receiver of equals, so an intent with no action simply fails the
    // comparison instead of throwing.
    if (REMOTE_SERVICE_ACTION.equals(intent.getAction())) {
      b = binder;
    }

    // Initialize mediaPlayer service thread

    mediaPlayerThread = aero.panasonic.inflight.services.ifeservice.MediaPlayerThread
        .getInstance();
    // The thread is a process-wide singleton. Only a bind that finds no instance creates it, hands
    // it serviceHandler and starts it; later binds reuse the running thread.
    if (mediaPlayerThread == null) {
      Log.v(TAG, "Thread creation");
      aero.panasonic.inflight.services.ifeservice.MediaPlayerThread
          .initInstance(serviceHandler);
      mediaPlayerThread = aero.panasonic.inflight.services.ifeservice.MediaPlayerThread
          .getInstance();
      new Thread(mediaPlayerThread, "MediaPlayer Thread").start();
    }
    // If this returns null, the player methods fetch the handler again on their next call.
    mediaPlayerHandler = (aero.panasonic.inflight.services.ifeservice.MediaPlayerHandler) mediaPlayerThread
        .getHandler();

    Log.v(TAG, "Thread count: " + Thread.activeCount());

    systemEventThread = aero.panasonic.inflight.services.ifeservice.SystemEventThread
        .getInstance();
    // Same singleton rule for the system event thread, except that initInstance gets this package
    // name instead of a handler.
    if (systemEventThread == null) {
      Log.v(TAG, "System Event tThread creation");
      aero.panasonic.inflight.services.ifeservice.SystemEventThread
          .initInstance(this.getPackageName());
      systemEventThread = aero.panasonic.inflight.services.ifeservice.SystemEventThread
          .getInstance();
      new Thread(systemEventThread, "System Event Thread").start();
    }
    // A new handler object wraps the shared thread on every bind, even when the thread itself was
    // reused.
    systemEventHandler = new aero.panasonic.inflight.services.ifeservice.SystemEventHandler(
        systemEventThread);

    flightMapImageThread = MultiMapListManagerThread.getInstance();
    // Same singleton rule for the flight map thread. serviceHandler is passed in only when the
    // instance is first created.
    if (flightMapImageThread == null) {
      Log.v(TAG, "Multi Flight Map Image Thread creation");
      MultiMapListManagerThread.initInstance(serviceHandler);
      flightMapImageThread = MultiMapListManagerThread.getInstance();
      new Thread(flightMapImageThread, "Multi Flight Map Image Thread")
          .start();
    }

    // Cast to the flight map handler type. activateMap reads it again before each use.
    flightMapImageHandler = (MultiMapListManagerHandler) flightMapImageThread
        .getHandler();

    Log.v(TAG, "Thread count: " + Thread.activeCount());

    // The callback lists are static, so they outlive a single bind and are created here only when
    // missing. onDestroy kills and nulls them, which makes the next onBind build new ones.
    if (mediaPlayerCallbacks == null) {
      mediaPlayerCallbacks = new MediaPlayerCallbackList();
    }

    if (flightDataCallbacks == null) {
      flightDataCallbacks = new FlightDataCallbackList();
    }

    if (flightMapImageCallbacks == null) {
      flightMapImageCallbacks = new FlightMapImageCallbackList();
    }

    if (seatCallbacks == null) {
      seatCallbacks = new SeatCallbackList();
    }

    if (systemServiceCallbacks == null) {
      systemServiceCallbacks = new SystemServiceCallbackList();
    }

    if (pacInternalCallbacks == null) {
      pacInternalCallbacks = new PacInternalCallbackList();
    }

    if (ifeServiceCallbacks == null) {
      ifeServiceCallbacks = new IfeServiceCallbackList();
    }

    if (inventoryAdjstCallbacks == null) {
      inventoryAdjstCallbacks = new InventoryAdjstCallbackList();
    }

    if (serviceDiscoveryCallbacks == null) {
      serviceDiscoveryCallbacks = new ServiceDiscoveryCallbackList();
    }

    if (componentActivationCallbacks == null) {
      componentActivationCallbacks = new ComponentActivationCallbackList();
    }

    if (stationListingCallbacks == null) {
      stationListingCallbacks = new StationListingCallbackList();
    }

    if (connectingGateCallbacks == null) {
      connectingGateCallbacks = new ConnectingGateCallbackList();
    }

    if (surveyCallbacks == null) {
      surveyCallbacks = new SurveyCallbackList();
    }
    
    // The newer callback kinds use the generic CallbackRegistry, whose death handling only removes
    // the map entry and posts no unsubscribe message.
    if (liveTextNewsUpdateCallbacks == null) {
      liveTextNewsUpdateCallbacks = new CallbackRegistry<ILiveTextNewsUpdateCallback>();
    }
    
    if (catalogStatusCallbacks == null) {
      catalogStatusCallbacks = new CallbackRegistry<ICatalogStatusUpdateCallback>();
    }

    if (crewOrderCallbacks == null) {
      crewOrderCallbacks = new CallbackRegistry<IOrderStatusChangedCallback>();
    }

    if (exConnectCallbacks == null) {
      exConnectCallbacks = new CallbackRegistry<IExConnectEventCallback>();
    }
    
    if (epgCallbacks == null) {
      epgCallbacks = new CallbackRegistry<IEPGEventCallback>();
    }

    // Built on each bind when on a seatback. Off a seatback the field stays null and every binder
    // method takes its fallback branch.
    if (runningInSeatback){
      eventManager = new IfeEventManager(this);
    }

    return b;
  }

  /**
   * Sets the package manager and privilege checker that every binder method needs for its caller
   * check. HostNameManager is prepared here only on a seatback.
   */
  @Override
  public void onCreate() {
    super.onCreate();
    Log.d(TAG, "Service created");

    mPackageManager = getPackageManager();
    mPrivilegeChecker = new PrivilegeChecker(this);

    if(ServiceUtil.isOnSeatback()) {
      HostNameManager.prepare(this);
    }
  }

  /**
   * Tears down in order: it stops each worker looper, deletes the thread singletons, kills and
   * nulls every static callback list, and then shuts down eventManager. The thread fields are set
   * only in onBind, so this expects at least one bind to have happened. Afterwards the static
   * getters return null.
   */
  @Override
  public void onDestroy() {
    Log.d(TAG, "Service destroy");
    Log.v(TAG, "Thread count: " + Thread.activeCount());
    super.onDestroy();
    mediaPlayerThread.stopLooper();
    systemEventThread.stopLooper();
    flightMapImageThread.stopLooper();

    // Deleting the instances makes getInstance() return null on a later onBind, which then creates
    // and starts new threads.
    aero.panasonic.inflight.services.ifeservice.MediaPlayerThread
        .deleteInstance();
    aero.panasonic.inflight.services.ifeservice.SystemEventThread
        .deleteInstance();
    MultiMapListManagerThread.deleteInstance();
    mediaPlayerThread = null;
    systemEventThread = null;
    flightMapImageThread = null;

    // A killed RemoteCallbackList rejects further register calls, so each field is nulled after
    // kill to let the next onBind create a working list.
    if (mediaPlayerCallbacks != null) {
      mediaPlayerCallbacks.kill();
    }
    mediaPlayerCallbacks = null;

    if (flightDataCallbacks != null) {
      flightDataCallbacks.kill();
    }
    flightDataCallbacks = null;

    if (flightMapImageCallbacks != null) {
      flightMapImageCallbacks.kill();
    }
    flightMapImageCallbacks = null;

    if (seatCallbacks != null) {
      seatCallbacks.kill();
    }
    seatCallbacks = null;

    if (systemServiceCallbacks != null) {
      systemServiceCallbacks.kill();
    }
    systemServiceCallbacks = null;

    if (pacInternalCallbacks != null) {
      pacInternalCallbacks.kill();
    }
    pacInternalCallbacks = null;

    if (ifeServiceCallbacks != null) {
      ifeServiceCallbacks.kill();
    }
    ifeServiceCallbacks = null;

    if (inventoryAdjstCallbacks != null) {
      inventoryAdjstCallbacks.kill();
    }
    inventoryAdjstCallbacks = null;

    if (serviceDiscoveryCallbacks != null) {
      serviceDiscoveryCallbacks.kill();
    }
    serviceDiscoveryCallbacks = null;

    if (componentActivationCallbacks != null) {
      componentActivationCallbacks.kill();
    }
    componentActivationCallbacks = null;

    if (liveTextNewsUpdateCallbacks != null) {
      liveTextNewsUpdateCallbacks.kill();
    }
    liveTextNewsUpdateCallbacks = null;

    if (catalogStatusCallbacks != null) {
      catalogStatusCallbacks.kill();
    }
    catalogStatusCallbacks = null;

    if (stationListingCallbacks != null) {
      stationListingCallbacks.kill();
    }
    stationListingCallbacks = null;

    if (connectingGateCallbacks != null) {
      connectingGateCallbacks.kill();
    }
    connectingGateCallbacks = null;

    if (exConnectCallbacks != null) {
      exConnectCallbacks.kill();
    }
    exConnectCallbacks = null;

    if (epgCallbacks != null) {
      epgCallbacks.kill();
    }
    epgCallbacks = null;

    if (surveyCallbacks != null) {
      surveyCallbacks.kill();
    }

    surveyCallbacks = null;

    // Non-null only on a seatback. It is shut down last and cleared so the binder methods fall
    // back to their message branches.
    if (eventManager != null){
      eventManager.onDestroy();
      eventManager = null;
    }

    Log.v(TAG, "Thread count: " + Thread.activeCount());
  }

  // MEDIA PLAYER CALLBACKS REFERENCE
  final class MediaPlayerCallbackList extends
      RemoteCallbackList {
    /**
     * Maps each player type to its current callback. The base RemoteCallbackList holds the same
     * callbacks with the type as cookie, so a dead client can be traced back to its player type.
     */
    private final HashMap<Integer, IMediaPlayerCallback> callbacks;

    public MediaPlayerCallbackList() {
      super();
      callbacks = new HashMap<Integer, IMediaPlayerCallback>();
    }

    /**
     * A non-null callback is registered and stored, replacing any earlier one for that type, while
     * null removes the entry. A replaced or removed callback is unregistered unless it is the very
     * object just stored. Example: setCallback(3, A) then setCallback(3, B) leaves 3 mapped to B
     * and A unregistered; a following setCallback(3, null) empties the map and unregisters B.
     */
    public void setCallback(int controllerObjType,
        IMediaPlayerCallback callback) {
      synchronized (callbacks) {
        IMediaPlayerCallback oldCallback = null;
        if (callback != null) {
          register(callback, controllerObjType);
          oldCallback = callbacks.put(controllerObjType, callback);
        } else {
          oldCallback = callbacks.remove(controllerObjType);
        }

        // The identity check keeps a second call with the same object from unregistering the
        // registration that was just made.
        if ((oldCallback != null) && (oldCallback != callback)) {
          unregister(oldCallback);
        }
      }
    }

    /**
     * Called by RemoteCallbackList when a client process dies. It removes the type from the map,
     * unregisters the proxy and posts 4003 for that type, the same message unregisterPlayer sends,
     * so the media player thread releases the player as if the client had unregistered.
     */
    @Override
    public void onCallbackDied(IInterface callbackInterface,
        Object callbackTag) {
      IMediaPlayerCallback callback = (IMediaPlayerCallback) callbackInterface;
      // The cookie is the Integer passed to register in setCallback, so the cast holds only for
      // callbacks registered through that method.
      Integer playerType = (Integer) callbackTag;
      synchronized (callbacks) {
        callbacks.remove(playerType);
      }

      unregister(callback);

      Log.v(TAG, "UNREGISTERING MEDIA CONTROLLER !!!! AS PROCESS DIED"
          + playerType);

      Message msg = new Message();
      msg.what = 4003;
      msg.arg1 = playerType;

      Log.v(TAG, "mMultiPlayerThreadHandler: " + mediaPlayerHandler);
      if (mediaPlayerHandler == null && mediaPlayerThread != null) {
        mediaPlayerHandler = (aero.panasonic.inflight.services.ifeservice.MediaPlayerHandler) mediaPlayerThread
            .getHandler();
      }

      if (mediaPlayerHandler != null) {
        mediaPlayerHandler.sendMessage(msg);
      }
    }

    /**
     * Clears the map and kills the base list while holding the same lock that setCallback and
     * onCallbackDied use.
     */
    @Override
    public void kill() {
      synchronized (callbacks) {
        callbacks.clear();
        super.kill();
      }
    }
  } // MediaPlayerCallbacksList()

  // FLIGHT DATA CALLBACKS REFERENCE
  final class FlightDataCallbackList extends
      RemoteCallbackList {
    /**
     * Flight data callbacks by caller token, with the token also used as the base list cookie.
     */
    private final HashMap<Integer, IFlightDataEventCallback> callbacks;

    public FlightDataCallbackList() {
      super();
      callbacks = new HashMap<Integer, IFlightDataEventCallback>();
    }

    public void setCallback(int controllerObjType,
        IFlightDataEventCallback callback) {
      synchronized (callbacks) {
        IFlightDataEventCallback oldCallback = null;
        if (callback != null) {
          register(callback, controllerObjType);
          oldCallback = callbacks.put(controllerObjType, callback);
        } else {
          oldCallback = callbacks.remove(controllerObjType);
        }

        if ((oldCallback != null) && (oldCallback != callback)) {
          unregister(oldCallback);
        }
      }
    }

    /**
     * On client death it removes the token and posts 6002 with an empty Bundle, the same code the
     * binder uses to unsubscribe flight data.
     */
    @Override
    public void onCallbackDied(IInterface callbackInterface,
        Object callbackTag) {
      IFlightDataEventCallback callback = (IFlightDataEventCallback) callbackInterface;
      Integer id = (Integer) callbackTag;
      synchronized (callbacks) {
        callbacks.remove(id);
      }

      Log.v(TAG, "UnSubscribing FlightData events as callback died" + id);

      Bundle b = new Bundle();
      Log.d(TAG, "Calling unsubscribe for FlightData callback");
      Log.v(TAG, "Thread count: " + Thread.activeCount());

      Message msg = new Message();
      msg.what = 6002;
      msg.arg1 = id;
      msg.obj = callback;

      msg.setData(b);

      if (systemEventHandler != null) {
        systemEventHandler.sendMessage(msg);
      }
    }

    @Override
    public void kill() {
      synchronized (callbacks) {
        callbacks.clear();
        super.kill();
      }
    }
  }

  // FLIGHT MAP CALLBACKS REFERENCE
  final class FlightMapImageCallbackList extends
      RemoteCallbackList {
    /**
     * Flight map callbacks by caller token, with the token as the base list cookie.
     */
    private final HashMap<Integer, IFlightMapImageEventCallback> callbacks;

    public FlightMapImageCallbackList() {
      super();
      callbacks = new HashMap<Integer, IFlightMapImageEventCallback>();
    }

    public void setCallback(int controllerObjType,
        IFlightMapImageEventCallback callback) {
      synchronized (callbacks) {
        IFlightMapImageEventCallback oldCallback = null;
        if (callback != null) {
          register(callback, controllerObjType);
          oldCallback = callbacks.put(controllerObjType, callback);
        } else {
          oldCallback = callbacks.remove(controllerObjType);
        }

        if ((oldCallback != null) && (oldCallback != callback)) {
          unregister(oldCallback);
        }
      }
    }

    /**
     * On client death it removes the token and posts 7002 with the dead callback, matching
     * unsubscribeFlightMapImageEvent.
     */
    @Override
    public void onCallbackDied(IInterface callbackInterface,
        Object callbackTag) {
      IFlightMapImageEventCallback callback = (IFlightMapImageEventCallback) callbackInterface;
      Integer id = (Integer) callbackTag;
      synchronized (callbacks) {
        callbacks.remove(id);
      }

      Log.v(TAG, "UnSubscribing FlightMapImage events as callback died" + id);

      Bundle b = new Bundle();
      Log.d(TAG, "Calling unsubscribe for FlightMapImage callback");
      Log.v(TAG, "Thread count: " + Thread.activeCount());

      Message msg = new Message();
      msg.what = 7002;
      msg.arg1 = id;
      msg.obj = callback;

      msg.setData(b);

      if (systemEventHandler != null) {
        systemEventHandler.sendMessage(msg);
      }
    }

    @Override
    public void kill() {
      synchronized (callbacks) {
        callbacks.clear();
        super.kill();
      }
    }
  }

  // SEATPAIRING CALLBACKS REFERENCE
  final class SeatCallbackList extends
      RemoteCallbackList {
    /**
     * Seat pairing callbacks by caller token. subscribeSeatPairingEvent reads from this map to
     * fill its message.
     */
    private final HashMap<Integer, ISeatEventCallback> callbacks;

    public SeatCallbackList() {
      super();
      callbacks = new HashMap<Integer, ISeatEventCallback>();
    }

    public void setCallback(int controllerObjType, ISeatEventCallback callback) {
      synchronized (callbacks) {
        ISeatEventCallback oldCallback = null;
        if (callback != null) {
          register(callback, controllerObjType);
          oldCallback = callbacks.put(controllerObjType, callback);
        } else {
          oldCallback = callbacks.remove(controllerObjType);
        }

        if ((oldCallback != null) && (oldCallback != callback)) {
          unregister(oldCallback);
        }
      }
    }

    /**
     * Returns null for a token with no stored callback. This read is not taken under the map's
     * lock.
     */
    public ISeatEventCallback getCallback(int controllerObjType) {
      return callbacks.get(controllerObjType);
    }

    /**
     * On client death it removes the token and posts 5004 with the dead callback, the same code
     * unsubscribeSeatPairingEvent sends.
     */
    @Override
    public void onCallbackDied(IInterface callbackInterface, Object callbackTag) {
      ISeatEventCallback callback = (ISeatEventCallback) callbackInterface;
      Integer id = (Integer) callbackTag;
      synchronized (callbacks) {
        callbacks.remove(id);
      }

      Log.v(TAG, "UnSubscribing FlightMapImage events as callback died" + id);

      Bundle b = new Bundle();
      Log.d(TAG, "Calling unsubscribe for FlightMapImage callback");
      Log.v(TAG, "Thread count: " + Thread.activeCount());

      Message msg = new Message();
      msg.what = 5004;
      msg.arg1 = id;
      msg.obj = callback;

      msg.setData(b);

      if (systemEventHandler != null) {
        systemEventHandler.sendMessage(msg);
      }
    }

    @Override
    public void kill() {
      synchronized (callbacks) {
        callbacks.clear();
        super.kill();
      }
    }
  }

  // SYSTEMSERVICE CALLBACKS REFERENCE
  final class SystemServiceCallbackList extends
      RemoteCallbackList {
    /**
     * System service callbacks by caller token. subscribeSystemServiceEvent reads from this map to
     * fill its 8001 message.
     */
    private final HashMap<Integer, ISystemServiceEventCallback> callbacks;

    public SystemServiceCallbackList() {
      super();
      callbacks = new HashMap<Integer, ISystemServiceEventCallback>();
    }

    public void setCallback(int controllerObjType,
        ISystemServiceEventCallback callback) {
      synchronized (callbacks) {
        ISystemServiceEventCallback oldCallback = null;
        if (callback != null) {
          register(callback, controllerObjType);
          oldCallback = callbacks.put(controllerObjType, callback);
        } else {
          oldCallback = callbacks.remove(controllerObjType);
        }

        if ((oldCallback != null) && (oldCallback != callback)) {
          unregister(oldCallback);
        }
      }
    }

    public ISystemServiceEventCallback getCallback(int controllerObjType) {
      return callbacks.get(controllerObjType);
    }

    /**
     * On client death it removes the token and posts 8002 with the dead callback, matching
     * unsubscribeSystemServiceEvent.
     */
    @Override
    public void onCallbackDied(IInterface callbackInterface,
        Object callbackTag) {
      ISystemServiceEventCallback callback = (ISystemServiceEventCallback) callbackInterface;
      Integer id = (Integer) callbackTag;
      synchronized (callbacks) {
        callbacks.remove(id);
      }

      Log.v(TAG, "UnSubscribing System service events as callback died" + id);

      Log.d(TAG, "Calling unsubscribe for System Service callback");
      Log.v(TAG, "Thread count: " + Thread.activeCount());

      Message msg = new Message();
      msg.what = 8002;
      msg.arg1 = id;
      msg.obj = callback;

      if (systemEventHandler != null) {
        systemEventHandler.sendMessage(msg);
      }
    }

    @Override
    public void kill() {
      synchronized (callbacks) {
        callbacks.clear();
        super.kill();
      }
    }
  }

  // PAC INTERNAL CALLBACKS REFERENCE
  final class PacInternalCallbackList extends
      RemoteCallbackList {
    /**
     * PAC internal callbacks by caller token, made available to other classes through
     * getPacInternalEventCallbackList.
     */
    private final HashMap<Integer, IPacInternalEventCallback> callbacks;

    public PacInternalCallbackList() {
      super();
      callbacks = new HashMap<Integer, IPacInternalEventCallback>();
    }

    public void setCallback(int controllerObjType,
        IPacInternalEventCallback callback) {
      synchronized (callbacks) {
        IPacInternalEventCallback oldCallback = null;
        if (callback != null) {
          register(callback, controllerObjType);
          oldCallback = callbacks.put(controllerObjType, callback);
        } else {
          oldCallback = callbacks.remove(controllerObjType);
        }

        if ((oldCallback != null) && (oldCallback != callback)) {
          unregister(oldCallback);
        }
      }
    }

    /**
     * Only removes the entry and logs. No message is posted, which matches
     * registerPacInternalEvent, since that method posts none either.
     */
    @Override
    public void onCallbackDied(IInterface callback,
        Object callbackTag) {
      Integer id = (Integer) callbackTag;
      synchronized (callbacks) {
        callbacks.remove(id);
      }

      Log.v(TAG, "UnSubscribing System service events as callback died" + id);
    }

    @Override
    public void kill() {
      synchronized (callbacks) {
        callbacks.clear();
        super.kill();
      }
    }
  }

  // IFE SERVICE CALLBACKS REFERENCE
  final class IfeServiceCallbackList extends
      RemoteCallbackList {
    /**
     * Callbacks from registerIfeSystemEvent, keyed by controller type.
     */
    private final HashMap<Integer, IIfeServiceEventCallback> callbacks;

    public IfeServiceCallbackList() {
      super();
      callbacks = new HashMap<Integer, IIfeServiceEventCallback>();
    }

    /**
     * Follows the same replace-and-unregister rule as the other lists. The register result is only
     * logged, so a callback whose registration fails, as on a killed list, is still put in the
     * map.
     */
    public void setCallback(int controllerObjType,
        IIfeServiceEventCallback callback) {
      Log.v(TAG, "setCallback()");
      synchronized (callbacks) {
        IIfeServiceEventCallback oldCallback = null;
        if (callback != null) {
          boolean result = register(callback, controllerObjType);
          Log.v(TAG, "registration successful?  " + result);
          oldCallback = callbacks.put(controllerObjType, callback);
        } else {
          oldCallback = callbacks.remove(controllerObjType);
        }

        if ((oldCallback != null) && (oldCallback != callback)) {
          unregister(oldCallback);
        }
      }
    }

    /**
     * Only removes the entry; no message is posted when an IFE service client dies.
     */
    @Override
    public void onCallbackDied(IInterface callback,
        Object callbackTag) {
      Integer id = (Integer) callbackTag;
      synchronized (callbacks) {
        callbacks.remove(id);
      }

      Log.v(TAG, "UnSubscribing Ife service events as callback died" + id);

    }

    @Override
    public void kill() {
      synchronized (callbacks) {
        callbacks.clear();
        super.kill();
      }
    }
  }

  // INVENTORY ADJUSTMENT CALLBACKS REFERENCE
  final class InventoryAdjstCallbackList extends
      RemoteCallbackList {
    /**
     * Inventory adjustment callbacks by token. subscribeInventoryAdjstEvent reads from this map to
     * fill its 9001 message.
     */
    private final HashMap<Integer, IInventoryAdjstEventCallback> callbacks;

    public InventoryAdjstCallbackList() {
      super();
      callbacks = new HashMap<Integer, IInventoryAdjstEventCallback>();
    }

    public void setCallback(int controllerObjType,
        IInventoryAdjstEventCallback callback) {
      synchronized (callbacks) {
        IInventoryAdjstEventCallback oldCallback = null;
        if (callback != null) {
          register(callback, controllerObjType);
          oldCallback = callbacks.put(controllerObjType, callback);
        } else {
          oldCallback = callbacks.remove(controllerObjType);
        }

        if ((oldCallback != null) && (oldCallback != callback)) {
          unregister(oldCallback);
        }
      }
    }

    public IInventoryAdjstEventCallback getCallback(int controllerObjectId) {
      return callbacks.get(controllerObjectId);
    }

    /**
     * On client death it removes the token and posts 9002 with the dead callback, matching
     * unsubscribeInventoryAdjstEvent.
     */
    @Override
    public void onCallbackDied(IInterface callbackInterface,
        Object callbackTag) {
      IInventoryAdjstEventCallback callback = (IInventoryAdjstEventCallback) callbackInterface;
      Integer id = (Integer) callbackTag;
      synchronized (callbacks) {
        callbacks.remove(id);
      }

      Log.v(TAG, "UnSubscribing Inventory adjustment events as callback died"
          + id);

      Log.d(TAG, "Calling unsubscribe for Inventory adjustment callback");
      Log.v(TAG, "Thread count: " + Thread.activeCount());

      Message msg = new Message();
      msg.what = 9002;
      msg.arg1 = id;
      msg.obj = callback;

      if (systemEventHandler != null) {
        systemEventHandler.sendMessage(msg);
      }
    }

    @Override
    public void kill() {
      synchronized (callbacks) {
        callbacks.clear();
        super.kill();
      }
    }
  }

  // SERVICE DISCOVERY CALLBACKS REFERENCE
  final class ServiceDiscoveryCallbackList extends
      RemoteCallbackList {
    /**
     * Service discovery callbacks by token, read by subscribeServiceDiscoveryEvent to fill its
     * 11001 message.
     */
    private final HashMap<Integer, IServiceDiscoveryEventCallback> callbacks;

    public ServiceDiscoveryCallbackList() {
      super();
      callbacks = new HashMap<Integer, IServiceDiscoveryEventCallback>();
    }

    public void setCallback(int controllerObjType,
        IServiceDiscoveryEventCallback callback) {
      synchronized (callbacks) {
        IServiceDiscoveryEventCallback oldCallback = null;
        if (callback != null) {
          register(callback, controllerObjType);
          oldCallback = callbacks.put(controllerObjType, callback);
        } else {
          oldCallback = callbacks.remove(controllerObjType);
        }

        if ((oldCallback != null) && (oldCallback != callback)) {
          unregister(oldCallback);
        }
      }
    }

    public IServiceDiscoveryEventCallback getCallback(int controllerObjectId) {
      return callbacks.get(controllerObjectId);
    }

    /**
     * On client death it removes the token and posts 11002 with the dead callback, matching
     * unsubscribeServiceDiscoveryEvent.
     */
    @Override
    public void onCallbackDied(IInterface callbackInterface,
        Object callbackTag) {
      IServiceDiscoveryEventCallback callback = (IServiceDiscoveryEventCallback) callbackInterface;
      Integer id = (Integer) callbackTag;
      synchronized (callbacks) {
        callbacks.remove(id);
      }

      Log.v(TAG, "UnSubscribing Service Discovery events as callback died: "
          + id);

      Message msg = new Message();
      msg.what = 11002;
      msg.arg1 = id;
      msg.obj = callback;

      if (systemEventHandler != null) {
        systemEventHandler.sendMessage(msg);
      }
    }

    @Override
    public void kill() {
      synchronized (callbacks) {
        callbacks.clear();
        super.kill();
      }
    }
  }

  // COMPONENT ACTIVATION CALLBACKS REFERENCE
  final class ComponentActivationCallbackList extends
      RemoteCallbackList {
    /**
     * Component activation callbacks by component id, read by subscribeComponentActivationEvent to
     * fill its 10001 message.
     */
    private final HashMap<Integer, IComponentActivationCallback> callbacks;

    public ComponentActivationCallbackList() {
      super();
      callbacks = new HashMap<Integer, IComponentActivationCallback>();
    }

    public void setCallback(int ifeComponentId,
        IComponentActivationCallback callback) {
      Log.v(TAG, "setCallback(): " + ifeComponentId);
      synchronized (callbacks) {
        IComponentActivationCallback oldCallback = null;
        if (callback != null) {
          register(callback, ifeComponentId);
          oldCallback = callbacks.put(ifeComponentId, callback);
        } else {
          oldCallback = callbacks.remove(ifeComponentId);
        }

        if ((oldCallback != null) && (oldCallback != callback)) {
          unregister(oldCallback);
        }
      }
    }

    public IComponentActivationCallback getCallback(int ifeComponentId) {
      return callbacks.get(ifeComponentId);
    }

    /**
     * On client death it removes the id and posts 10002 with the dead callback, matching
     * unsubscribeComponentActivationEvent.
     */
    @Override
    public void onCallbackDied(IInterface callbackInterface,
        Object callbackTag) {
      IComponentActivationCallback callback = (IComponentActivationCallback) callbackInterface;
      Integer id = (Integer) callbackTag;
      synchronized (callbacks) {
        callbacks.remove(id);
      }

      Log.v(TAG,
          "UnSubscribing Component activation events as callback died" + id);

      Log.d(TAG, "Calling unsubscribe for Component activation callback");
      Log.v(TAG, "Thread count: " + Thread.activeCount());

      Message msg = new Message();
      msg.what = 10002;
      msg.arg1 = id;
      msg.obj = callback;

      if (systemEventHandler != null) {
        systemEventHandler.sendMessage(msg);
      }
    }

    /**
     * Number of ids that currently have a stored callback in this map.
     */
    public int size() {
      if (callbacks != null) {
        return callbacks.size();
      } else {
        return 0;
      }
    }

    @Override
    public void kill() {
      synchronized (callbacks) {
        callbacks.clear();
        super.kill();
      }
    }
  }

  // STATION LISTING CALLBACKS REFERENCE
  final class StationListingCallbackList extends
      RemoteCallbackList {
    /**
     * Station listing callbacks by id, read by subscribeStationListingChangedEvent to fill its
     * 13001 message.
     */
    private final HashMap<Integer, IStationListingChangedCallback> callbacks;

    public StationListingCallbackList() {
      super();
      callbacks = new HashMap<Integer, IStationListingChangedCallback>();
    }

    public void setCallback(int ifeComponentId,
        IStationListingChangedCallback callback) {
      synchronized (callbacks) {
        IStationListingChangedCallback oldCallback = null;
        if (callback != null) {
          register(callback, ifeComponentId);
          oldCallback = callbacks.put(ifeComponentId, callback);
        } else {
          oldCallback = callbacks.remove(ifeComponentId);
        }

        if ((oldCallback != null) && (oldCallback != callback)) {
          unregister(oldCallback);
        }
      }
    }

    public IStationListingChangedCallback getCallback(int ifeComponentId) {
      return callbacks.get(ifeComponentId);
    }

    /**
     * On client death it removes the id and posts 13002 with the dead callback, matching
     * unsubscribeStationListingChangedEvent.
     */
    @Override
    public void onCallbackDied(IInterface callbackInterface,
        Object callbackTag) {
      IStationListingChangedCallback callback = (IStationListingChangedCallback) callbackInterface;
      Integer id = (Integer) callbackTag;
      synchronized (callbacks) {
        callbacks.remove(id);
      }
      Log.v(TAG, "UnSubscribing Station listing events as callback died" + id);

      Log.d(TAG, "Calling unsubscribe for Station Listing callback");
      Log.v(TAG, "Thread count: " + Thread.activeCount());

      Message msg = new Message();
      msg.what = 13002;
      msg.arg1 = id;
      msg.obj = callback;

      if (systemEventHandler != null) {
        systemEventHandler.sendMessage(msg);
      }
    }

    public int size() {
      if (callbacks != null) {
        return callbacks.size();
      } else {
        return 0;
      }
    }

    @Override
    public void kill() {
      synchronized (callbacks) {
        callbacks.clear();
        super.kill();
      }
    }
  }

  // SURVEY CALLBACKS REFERENCE
  final class SurveyCallbackList extends
      RemoteCallbackList {
    /**
     * This list has no setCallback of its own, so the map here is only removed from or cleared.
     * onCallbackDied requires whoever registers survey callbacks to pass an Integer id as the
     * cookie.
     */
    private final HashMap<Integer, ISurveyEventCallback> callbacks;

    public SurveyCallbackList() {
      super();
      callbacks = new HashMap<Integer, ISurveyEventCallback>();
    }

    /**
     * On client death it removes the id and posts 18002 with the dead callback to the system event
     * thread.
     */
    @Override
    public void onCallbackDied(IInterface callbackInterface,
        Object callbackTag) {
      ISurveyEventCallback callback = (ISurveyEventCallback) callbackInterface;
      Integer id = (Integer) callbackTag;
      synchronized (callbacks) {
        callbacks.remove(id);
      }

      Log.v(TAG, "UnSubscribing Survey events as callback died" + id);

      Log.d(TAG, "Calling unsubscribe for Survey callback");
      Log.v(TAG, "Thread count: " + Thread.activeCount());

      Message msg = new Message();
      msg.what = 18002;
      msg.arg1 = id;
      msg.obj = callback;

      if (systemEventHandler != null) {
        systemEventHandler.sendMessage(msg);
      }
    }

    public int size() {
      if (callbacks != null) {
        return callbacks.size();
      } else {
        return 0;
      }
    }

    @Override
    public void kill() {
      synchronized (callbacks) {
        callbacks.clear();
        super.kill();
      }
    }
  }

  // CONNECTING GATE CALLBACKS REFERENCE
  final class ConnectingGateCallbackList extends
      RemoteCallbackList {
    /**
     * Connecting gate callbacks by id, read by subscribeConnectingGateChangedEvent to fill its
     * 15001 message.
     */
    private final HashMap<Integer, IConnectingGateInfoChangedCallback> callbacks;

    public ConnectingGateCallbackList() {
      super();
      callbacks = new HashMap<Integer, IConnectingGateInfoChangedCallback>();
    }

    public void setCallback(int ifeComponentId,
        IConnectingGateInfoChangedCallback callback) {
      synchronized (callbacks) {
        IConnectingGateInfoChangedCallback oldCallback = null;
        if (callback != null) {
          register(callback, ifeComponentId);
          oldCallback = callbacks.put(ifeComponentId, callback);
        } else {
          oldCallback = callbacks.remove(ifeComponentId);
        }

        if ((oldCallback != null) && (oldCallback != callback)) {
          unregister(oldCallback);
        }
      }
    }

    public IConnectingGateInfoChangedCallback getCallback(int ifeComponentId) {
      return callbacks.get(ifeComponentId);
    }

    /**
     * On client death it removes the id and posts 15002 with the dead callback, matching
     * unsubscribeConnectingGateChangedEvent.
     */
    @Override
    public void onCallbackDied(IInterface callbackInterface,
        Object callbackTag) {
      IConnectingGateInfoChangedCallback callback = (IConnectingGateInfoChangedCallback) callbackInterface;
      Integer id = (Integer) callbackTag;
      synchronized (callbacks) {
        callbacks.remove(id);
      }
      Log.v(TAG,
          "UnSubscribing Connecting Gate events as callback died" + id);

      Log.d(TAG, "Calling unsubscribe for Connecting Gate callback");
      Log.v(TAG, "Thread count: " + Thread.activeCount());

      Message msg = new Message();
      msg.what = 15002;
      msg.arg1 = id;
      msg.obj = callback;

      if (systemEventHandler != null) {
        systemEventHandler.sendMessage(msg);
      }
    }

    public int size() {
      if (callbacks != null) {
        return callbacks.size();
      } else {
        return 0;
      }
    }

    @Override
    public void kill() {
      synchronized (callbacks) {
        callbacks.clear();
        super.kill();
      }
    }
  }

  /**
   * Static accessors let code outside the binder reach the shared lists. Each one returns null
   * before the first bind and again after onDestroy.
   */
  public static SystemServiceCallbackList getSystemServiceCallbackList() {
    return systemServiceCallbacks;
  }

  public static PacInternalCallbackList getPacInternalEventCallbackList() {
    return pacInternalCallbacks;
  }

  public static IfeServiceCallbackList getIfeServiceEventCallbackList() {
    return ifeServiceCallbacks;
  }

  public static ServiceDiscoveryCallbackList getServiceDiscoveryEventCallbackList() {
    return serviceDiscoveryCallbacks;
  }

  public static InventoryAdjstCallbackList getInventoryAdjstCallbackList() {
    return inventoryAdjstCallbacks;
  }

  public static ComponentActivationCallbackList getComponentActivationCallbackList() {
    return componentActivationCallbacks;
  }

  public static CallbackRegistry<ILiveTextNewsUpdateCallback> getLiveTextNewsUpdateEventCallbackList() {
    return liveTextNewsUpdateCallbacks;
  }

  public static CallbackRegistry<ICatalogStatusUpdateCallback> getShoppingUpdateEventCallbackList() {
    return catalogStatusCallbacks;
  }

  public static StationListingCallbackList getStationListingCallbackList() {
    return stationListingCallbacks;
  }

  public static ConnectingGateCallbackList getConnectingGateEventCallbackList() {
    return connectingGateCallbacks;
  }

  public static CallbackRegistry<IOrderStatusChangedCallback> getCrewOrderEventCallbackList() {
    return crewOrderCallbacks;
  }

  /**
   * Package-private twin of getCrewOrderEventCallbackList that returns the same registry. The
   * binder's crew order methods use this one.
   */
  static CallbackRegistry<IOrderStatusChangedCallback> getCrewOrderCallbacks() {
    return crewOrderCallbacks;
  }

  public static CallbackRegistry<IExConnectEventCallback> getExConnectEventCallbackList() {
    return exConnectCallbacks;
  }

  public static SurveyCallbackList getSurveyEventCallbackList() {
    return surveyCallbacks;
  }

  public static CallbackRegistry<IEPGEventCallback> getEPGEventCallbackList() {
    return epgCallbacks;
  }

  /**
   * Static, so one set of lists is shared by the whole process and reachable through the getters.
   * onBind creates the lists and onDestroy kills and nulls them.
   */
  private static SystemServiceCallbackList systemServiceCallbacks;
  private static PacInternalCallbackList pacInternalCallbacks;
  private static MediaPlayerCallbackList mediaPlayerCallbacks;
  private static FlightDataCallbackList flightDataCallbacks;
  private static FlightMapImageCallbackList flightMapImageCallbacks;
  private static SeatCallbackList seatCallbacks;

  private static IfeServiceCallbackList ifeServiceCallbacks;
  private static InventoryAdjstCallbackList inventoryAdjstCallbacks;
  private static ServiceDiscoveryCallbackList serviceDiscoveryCallbacks;
  private static ComponentActivationCallbackList componentActivationCallbacks;
  private static CallbackRegistry<ILiveTextNewsUpdateCallback> liveTextNewsUpdateCallbacks;
  private static CallbackRegistry<ICatalogStatusUpdateCallback> catalogStatusCallbacks;
  private static StationListingCallbackList stationListingCallbacks;
  private static ConnectingGateCallbackList connectingGateCallbacks;
  private static SurveyCallbackList surveyCallbacks;
  private static CallbackRegistry<IOrderStatusChangedCallback> crewOrderCallbacks;
  private static CallbackRegistry<IExConnectEventCallback> exConnectCallbacks;
  private static CallbackRegistry<IEPGEventCallback> epgCallbacks;

  /**
   * Non-null only on a seatback. Its presence selects the IfeEventManager branch in the binder
   * methods.
   */
  private IfeEventManager eventManager;
  /**
   * Created on first use by getPaStatus, getDecompressionStatus and getWeightOnWheelsStatus and
   * then shared between them.
   */
  private IfeDataSourceManager dataSourceManager;

  /**
   * Remote callback list that keeps one callback per client id.
   */
  final class CallbackRegistry<CallbackType extends IInterface> extends
      RemoteCallbackList<CallbackType> {

    /**
     * Maps object id to its current callback. The same id is the base list cookie, so
     * onCallbackDied can find the entry to remove.
     */
    private final HashMap<Integer, CallbackType> callbacks;

    public CallbackRegistry() {
      super();
      callbacks = new HashMap<Integer, CallbackType>();
    }

    /**
     * Counts ids in this map, which is kept separately from the base list's own registrations.
     */
    public final int size() {
      return callbacks.size();
    }

    /**
     * Same rule as the typed lists. Passing the same object again for an id registers it again and
     * does not unregister it, because the identity check sees no change; passing null removes and
     * unregisters whatever was stored.
     */
    public final void setCallback(int controllerObjectId, CallbackType callback) {
      synchronized (callbacks) {
        CallbackType oldCallback = null;
        if (callback != null) {
          register(callback, controllerObjectId);
          oldCallback = callbacks.put(controllerObjectId, callback);
        } else {
          oldCallback = callbacks.remove(controllerObjectId);
        }
        if ((oldCallback != null) && (oldCallback != callback)) {
          unregister(oldCallback);
        }
      }
    }

    /**
     * Returns null for an id with no stored callback. registerEPGController reads its message
     * callback from here right after storing it.
     */
    public final CallbackType getCallback(int controllerObjectId) {
      return callbacks.get(controllerObjectId);
    }

    /**
     * Only removes the entry. Unlike most typed lists, it posts no unsubscribe message to the
     * handler threads.
     */
    @Override
    public final void onCallbackDied(CallbackType callback, Object cookie) {
      Integer objectId = (Integer) cookie;
      synchronized (callbacks) {
        callbacks.remove(objectId);
      }
    }

    /**
     * Clears the map and disables the base list. After this, register calls on the list fail.
     */
    @Override
    public final void kill() {
      callbacks.clear();
      super.kill();
    }
  }

  /**
   * A exception handler for catching any type of uncaught exceptions
   * 
   */

  final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Logs only the exception message, not the stack or the thread, and then kills this process.
     * Any crash on a thread using the default handler therefore ends every service in the process,
     * and bound clients see their binder die.
     */
    @Override
    public final void uncaughtException(Thread t, Throwable e) {
      Log.e(TAG, "uncaught exception caught: " + e.getMessage());

      android.os.Process.killProcess(android.os.Process.myPid());
    }
  }

}
