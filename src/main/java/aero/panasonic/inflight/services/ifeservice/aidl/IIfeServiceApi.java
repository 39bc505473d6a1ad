/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifeservice.aidl;
/**
 * Binder interface with 72 calls, organised into three nested pieces. Stub is the abstract base a
 * service extends; it receives calls in onTransact. Stub.Proxy is what a client holds for a binder
 * in another process; it turns each call into a Parcel transaction. Default answers every call
 * with 0, false, null or nothing. Callers get an instance from Stub.asInterface, and every method
 * is declared to throw RemoteException because a remote call can fail in the binder layer.
 */
public interface IIfeServiceApi extends android.os.IInterface
{
  /** Default implementation for IIfeServiceApi. */
  public static class Default implements aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi
  {
    /**
     * Default ignores its arguments throughout: void calls return at once, and value calls return
     * 0, false or null. A Proxy reaches this class only once an instance is stored in
     * Stub.Proxy.sDefaultImpl, for example by Stub.setDefaultImpl, and the remote side has then
     * reported a transaction code as unhandled.
     */
    @Override public void activateMap(int callerToken) throws android.os.RemoteException
    {
    }
    @Override public void activatePlayer(int controllerObjType) throws android.os.RemoteException
    {
    }
    @Override public void deactivatePlayerDone(int controllerObjType) throws android.os.RemoteException
    {
    }
    @Override public int getAttendantCall() throws android.os.RemoteException
    {
      // A caller that falls back here gets 0 from getAttendantCall, which it cannot tell apart
      // from a service that really answered 0.
      return 0;
    }
    @Override public boolean getCapsenceLedState() throws android.os.RemoteException
    {
      // false here cannot be told apart from a real false answer, and the same holds for
      // getDecompressionStatus and getWeightOnWheelsStatus below.
      return false;
    }
    @Override public boolean getDecompressionStatus() throws android.os.RemoteException
    {
      return false;
    }
    @Override public int getPaStatus() throws android.os.RemoteException
    {
      // getPaStatus falls back to 0 in the same way as getAttendantCall.
      return 0;
    }
    @Override public java.util.List getPlayerTypes(int listType, int objIdentifierId, boolean toBeactivated) throws android.os.RemoteException
    {
      // The fallback for getPlayerTypes is null rather than an empty list, so code using the
      // returned list must check for null before iterating it.
      return null;
    }
    @Override public java.util.List getReadingLight() throws android.os.RemoteException
    {
      // getReadingLight also falls back to null instead of a list.
      return null;
    }
    @Override public boolean getWeightOnWheelsStatus() throws android.os.RemoteException
    {
      return false;
    }
    /**
     * The callback handed to register is dropped here, so while this class stands in for the
     * service, nothing calls back into the media player callback.
     */
    @Override public void register(aero.panasonic.inflight.services.ifeservice.aidl.IMediaPlayerCallback obj, int controllerObjType, int startPlayer) throws android.os.RemoteException
    {
    }
    /**
     * No registration is stored, so the callback passed to registerComponentController is not kept
     * or invoked.
     */
    @Override public void registerComponentController(int refId, aero.panasonic.inflight.services.ifeservice.aidl.IComponentActivationCallback ifeComponentEventCallback) throws android.os.RemoteException
    {
    }
    @Override public void registerConnectingGateController(int objectId, aero.panasonic.inflight.services.ifeservice.aidl.IConnectingGateInfoChangedCallback connectingGateCallback) throws android.os.RemoteException
    {
    }
    @Override public void registerCrewCatalogController(int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.IInventoryAdjstEventCallback callback) throws android.os.RemoteException
    {
    }
    @Override public void registerCrewOrderController(int objectId, aero.panasonic.inflight.services.ifeservice.aidl.IOrderStatusChangedCallback crewOrderChangedCallback) throws android.os.RemoteException
    {
    }
    @Override public void registerEPGController(int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.IEPGEventCallback callback) throws android.os.RemoteException
    {
    }
    @Override public void registerExConnectUpdateEvent(int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.IExConnectEventCallback callback) throws android.os.RemoteException
    {
    }
    @Override public void registerExtvMetadataController(int objectId, aero.panasonic.inflight.services.ifeservice.aidl.IStationListingChangedCallback stationListingCallback) throws android.os.RemoteException
    {
    }
    @Override public void registerFlightDataEventController(int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback callback) throws android.os.RemoteException
    {
    }
    @Override public void registerIfeSystemEvent(int controllerObjType, aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceEventCallback ifeServiceEventCallback) throws android.os.RemoteException
    {
    }
    @Override public void registerPacInternalEvent(int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.IPacInternalEventCallback callback) throws android.os.RemoteException
    {
    }
    @Override public void registerSeatPairingController(int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.ISeatEventCallback callback) throws android.os.RemoteException
    {
    }
    @Override public void registerServiceDiscoveryController(int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.IServiceDiscoveryEventCallback callback) throws android.os.RemoteException
    {
    }
    @Override public void registerServiceLightController(int objectId, aero.panasonic.inflight.services.ifeservice.aidl.IPesEventCallback callback) throws android.os.RemoteException
    {
    }
    @Override public void registerSettingsController(int objectId, aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback callback) throws android.os.RemoteException
    {
    }
    @Override public void registerSystemServiceController(int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.ISystemServiceEventCallback callback) throws android.os.RemoteException
    {
    }
    @Override public android.os.IBinder requestService(java.lang.String service) throws android.os.RemoteException
    {
      // requestService yields null whatever service name is passed, so the caller receives no
      // binder to talk to.
      return null;
    }
    /**
     * The events list is not read, so a null list, an empty list and a full list all behave the
     * same here, and no subscription is recorded.
     */
    @Override public void subscribe(java.util.List events, int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback callback) throws android.os.RemoteException
    {
    }
    @Override public void subscribeCatalogStatusUpdateEvent(int refId, aero.panasonic.inflight.services.ifeservice.aidl.ICatalogStatusUpdateCallback catalogStatusUpdateCallback) throws android.os.RemoteException
    {
    }
    @Override public void subscribeComponentActivationEvent(int callerToken) throws android.os.RemoteException
    {
    }
    @Override public void subscribeConnectingGateChangedEvent(int objectId) throws android.os.RemoteException
    {
    }
    @Override public void subscribeCrewOrderChangedEvent(int objectId) throws android.os.RemoteException
    {
    }
    /**
     * Flight data subscriptions through the fallback neither keep the callback nor look at the
     * events list.
     */
    @Override public void subscribeFlightDataEvent(java.util.List events, int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback callback) throws android.os.RemoteException
    {
    }
    @Override public void subscribeFlightMapImageEvent(int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback callback) throws android.os.RemoteException
    {
    }
    @Override public void subscribeInventoryAdjstEvent(int callerToken) throws android.os.RemoteException
    {
    }
    @Override public void subscribeLiveTextNewsUpdateEvent(int refId, aero.panasonic.inflight.services.ifeservice.aidl.ILiveTextNewsUpdateCallback topRunningNewsCallback) throws android.os.RemoteException
    {
    }
    @Override public void subscribeLoggingUpdateEvent(int callerToken) throws android.os.RemoteException
    {
    }
    /**
     * subscribeSeatPairingEvent takes no callback at all; here both of its arguments are ignored.
     */
    @Override public void subscribeSeatPairingEvent(java.util.List events, int callerToken) throws android.os.RemoteException
    {
    }
    @Override public void subscribeServiceDiscoveryEvent(int callerToken) throws android.os.RemoteException
    {
    }
    @Override public void subscribeStationListingChangedEvent(int objectId) throws android.os.RemoteException
    {
    }
    @Override public void subscribeSystemServiceEvent(int callerToken) throws android.os.RemoteException
    {
    }
    /**
     * Unregistering has nothing to undo, because the matching register methods of this class store
     * nothing.
     */
    @Override public void unregisterComponentController(int callerObjectId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterConnectingGateController(int objectId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterCrewCatalogController(int callerToken) throws android.os.RemoteException
    {
    }
    @Override public void unregisterCrewOrderController(int objectId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterEPGController(int callerToken) throws android.os.RemoteException
    {
    }
    @Override public void unregisterExConnectUpdateEvent(int callerToken) throws android.os.RemoteException
    {
    }
    @Override public void unregisterExtvMetadataController(int objectId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterFlightDataEventController(int callerToken) throws android.os.RemoteException
    {
    }
    @Override public void unregisterIfeSystemEvent(int controllerObjType) throws android.os.RemoteException
    {
    }
    @Override public void unregisterPacInternalEvent(int callerToken) throws android.os.RemoteException
    {
    }
    @Override public void unregisterPlayer(int controllerObjType) throws android.os.RemoteException
    {
    }
    @Override public void unregisterSeatPairingController(int callerToken) throws android.os.RemoteException
    {
    }
    @Override public void unregisterServiceDiscoveryController(int callerToken) throws android.os.RemoteException
    {
    }
    @Override public void unregisterServiceLightController(int objectId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterSettingsController(int objectId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterSystemServiceController(int callerToken) throws android.os.RemoteException
    {
    }
    /**
     * unsubscribe accepts the same list, token and callback as subscribe and also ignores them.
     */
    @Override public void unsubscribe(java.util.List events, int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback callback) throws android.os.RemoteException
    {
    }
    @Override public void unsubscribeCatalogStatusUpdateEvent(int objectId) throws android.os.RemoteException
    {
    }
    @Override public void unsubscribeComponentActivationEvent(int callerToken) throws android.os.RemoteException
    {
    }
    @Override public void unsubscribeConnectingGateChangedEvent(int objectId) throws android.os.RemoteException
    {
    }
    @Override public void unsubscribeCrewOrderChangedEvent(int objectId) throws android.os.RemoteException
    {
    }
    @Override public void unsubscribeFlightDataEvent(java.util.List events, int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback callback) throws android.os.RemoteException
    {
    }
    @Override public void unsubscribeFlightMapImageEvent(int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback callback) throws android.os.RemoteException
    {
    }
    @Override public void unsubscribeInventoryAdjstEvent(int callerToken) throws android.os.RemoteException
    {
    }
    @Override public void unsubscribeLiveTextNewsUpdateEvent(int objectId) throws android.os.RemoteException
    {
    }
    @Override public void unsubscribeLoggingUpdateEvent(int callerToken) throws android.os.RemoteException
    {
    }
    @Override public void unsubscribeSeatPairingEvent(java.util.List events, int callerToken) throws android.os.RemoteException
    {
    }
    @Override public void unsubscribeServiceDiscoveryEvent(int callerToken) throws android.os.RemoteException
    {
    }
    @Override public void unsubscribeStationListingChangedEvent(int objectId) throws android.os.RemoteException
    {
    }
    @Override public void unsubscribeSystemServiceEvent(int callerToken) throws android.os.RemoteException
    {
    }
    /**
     * The bwSatus value is discarded.
     */
    @Override public void updatePlayerBWStatus(int bwSatus) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // The fallback object has no binder of its own to expose, so asBinder returns null instead
      // of a Binder.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi
  {
    /**
     * Interface name that the proxy writes at the start of every request and that enforceInterface
     * checks in onTransact. It is also the key under which the constructor attaches this object,
     * so the queryLocalInterface lookup in asInterface matches only binders registered with
     * exactly this string.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // attachInterface records this object as the local owner of DESCRIPTOR. Without it,
      // queryLocalInterface would return null, and even callers in the same process would receive
      // a Proxy and parcel every call.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi asInterface(android.os.IBinder obj)
    {
      // A null binder gives a null interface instead of a Proxy that wraps null; such a Proxy
      // would fail on mRemote at its first call.
      if ((obj==null)) {
        // Callers of asInterface therefore must handle a null result whenever the binder they pass
        // can be null.
        return null;
      }
      // queryLocalInterface returns the object attached under DESCRIPTOR when the binder lives in
      // this process, and null for a binder that belongs to another process.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // The instanceof test keeps out a local object attached under the same string that does not
      // implement this interface; such an object falls through to the Proxy path below.
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi))) {
        // Same-process case: the implementation itself is returned. Calls run directly on the
        // caller's thread, arguments such as lists are passed as the same objects, and no Parcel
        // is involved.
        return ((aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi)iin);
      }
      // Cross-process case: every call on the returned Proxy is marshalled into a Parcel and sent
      // through the binder. Each asInterface call builds a new Proxy; none is cached here.
      return new aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      // A stub is itself a Binder. The object returned here is what a service hands to clients,
      // and it is the object queryLocalInterface finds in the same process.
      return this;
    }
    /**
     * Runs once for each incoming transaction. The code selects the method, data holds the
     * arguments in the order the matching Proxy method wrote them, and reply receives the success
     * header followed by any result. Calls from other processes arrive on binder pool threads, so
     * implementations may be entered by several threads at once.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      // The descriptor is copied into a local once, so every case checks against the same string.
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // INTERFACE_TRANSACTION is a framework code outside the method range. Answering it with
        // the descriptor lets a remote caller ask which interface this binder implements. The case
        // reads nothing from data and so skips enforceInterface.
        case INTERFACE_TRANSACTION:
        {
          // The reply holds only the descriptor string, with no exception header in front of it.
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_activateMap:
        {
          // enforceInterface reads the token the proxy wrote first and throws SecurityException if
          // it names another interface. Because of that, a request meant for a different interface
          // never reaches activateMap with misread arguments.
          data.enforceInterface(descriptor);
          int _arg0;
          // The single int is read from the position where Proxy.activateMap wrote callerToken,
          // directly after the token.
          _arg0 = data.readInt();
          // This call goes to the concrete subclass; Stub itself leaves the interface methods
          // abstract.
          this.activateMap(_arg0);
          // writeNoException puts the success header first in reply, and Proxy.activateMap checks
          // it with readException. If activateMap throws, this line is skipped and the binder
          // framework writes the exception into reply instead.
          reply.writeNoException();
          // true marks the code as handled. Returning false would make the caller's transact
          // return false, which starts the proxy's default-implementation fallback.
          return true;
        }
        case TRANSACTION_activatePlayer:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // activatePlayer has controllerObjType as its only argument, read as an int with no
          // range check before the call.
          _arg0 = data.readInt();
          this.activatePlayer(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_deactivatePlayerDone:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // deactivatePlayerDone reads the same single int layout as activatePlayer.
          _arg0 = data.readInt();
          this.deactivatePlayerDone(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getAttendantCall:
        {
          data.enforceInterface(descriptor);
          // getAttendantCall takes no arguments, so nothing follows the token in data.
          int _result = this.getAttendantCall();
          reply.writeNoException();
          // The int result follows the header, and Proxy.getAttendantCall reads them in the same
          // order: readException, then readInt. Writing the result before writeNoException would
          // make the proxy read the result as the header.
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_getCapsenceLedState:
        {
          data.enforceInterface(descriptor);
          // getCapsenceLedState likewise reads nothing from data after the token.
          boolean _result = this.getCapsenceLedState();
          reply.writeNoException();
          // The boolean travels as an int, 1 for true and 0 for false. The proxy turns any nonzero
          // int back into true.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_getDecompressionStatus:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.getDecompressionStatus();
          reply.writeNoException();
          // getDecompressionStatus uses the same 1 or 0 encoding, written after the header.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_getPaStatus:
        {
          data.enforceInterface(descriptor);
          int _result = this.getPaStatus();
          reply.writeNoException();
          // getPaStatus returns its int after the header, laid out like getAttendantCall.
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_getPlayerTypes:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // listType and objIdentifierId come back as two ints in the order Proxy.getPlayerTypes
          // wrote them. Swapping these reads would silently exchange the values, because both have
          // the same type.
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          boolean _arg2;
          // The third int is the toBeactivated flag. 0 gives false, and any other value, such as
          // the 1 the proxy writes for true, gives true.
          _arg2 = (0!=data.readInt());
          // The implementation returns a raw List. Its elements must be values that
          // Parcel.writeList can write, or marshalling the reply throws.
          java.util.List _result = this.getPlayerTypes(_arg0, _arg1, _arg2);
          reply.writeNoException();
          // writeList records the list length and then each element with a type tag. readArrayList
          // on the proxy side uses these to rebuild the elements.
          reply.writeList(_result);
          return true;
        }
        case TRANSACTION_getReadingLight:
        {
          data.enforceInterface(descriptor);
          // getReadingLight returns its list with the same encoding as getPlayerTypes, but it
          // takes no arguments after the token.
          java.util.List _result = this.getReadingLight();
          reply.writeNoException();
          reply.writeList(_result);
          return true;
        }
        case TRANSACTION_getWeightOnWheelsStatus:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.getWeightOnWheelsStatus();
          reply.writeNoException();
          // The weight-on-wheels flag uses the same 1 or 0 int encoding as the other boolean
          // getters.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_register:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifeservice.aidl.IMediaPlayerCallback _arg0;
          // For register the callback binder comes first. IMediaPlayerCallback.Stub.asInterface
          // wraps it so that this service can call it. When the client lives in another process,
          // calls on the wrapper go back across the binder into the client.
          _arg0 = aero.panasonic.inflight.services.ifeservice.aidl.IMediaPlayerCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          // controllerObjType is the second value in the parcel, written after the binder by
          // Proxy.register.
          _arg1 = data.readInt();
          int _arg2;
          // startPlayer is the last int, so the order in the parcel is binder, controllerObjType,
          // startPlayer.
          _arg2 = data.readInt();
          // Once register returns, the service holds whatever reference to the callback it chose
          // to keep; while it holds one, the client's callback object stays reachable.
          this.register(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_registerComponentController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // registerComponentController reads the int refId before the callback binder, the
          // reverse of register's layout, so each case must follow its own proxy method's write
          // order.
          _arg0 = data.readInt();
          aero.panasonic.inflight.services.ifeservice.aidl.IComponentActivationCallback _arg1;
          // The IComponentActivationCallback binder is the second item and is wrapped the same way
          // as the register callback.
          _arg1 = aero.panasonic.inflight.services.ifeservice.aidl.IComponentActivationCallback.Stub.asInterface(data.readStrongBinder());
          this.registerComponentController(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_registerConnectingGateController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          aero.panasonic.inflight.services.ifeservice.aidl.IConnectingGateInfoChangedCallback _arg1;
          // registerConnectingGateController reads objectId first and then the
          // IConnectingGateInfoChangedCallback binder.
          _arg1 = aero.panasonic.inflight.services.ifeservice.aidl.IConnectingGateInfoChangedCallback.Stub.asInterface(data.readStrongBinder());
          this.registerConnectingGateController(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_registerCrewCatalogController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          aero.panasonic.inflight.services.ifeservice.aidl.IInventoryAdjstEventCallback _arg1;
          // registerCrewCatalogController pairs callerToken with an IInventoryAdjstEventCallback,
          // read in that order.
          _arg1 = aero.panasonic.inflight.services.ifeservice.aidl.IInventoryAdjstEventCallback.Stub.asInterface(data.readStrongBinder());
          this.registerCrewCatalogController(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_registerCrewOrderController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          aero.panasonic.inflight.services.ifeservice.aidl.IOrderStatusChangedCallback _arg1;
          // registerCrewOrderController wraps an IOrderStatusChangedCallback read after the
          // objectId int.
          _arg1 = aero.panasonic.inflight.services.ifeservice.aidl.IOrderStatusChangedCallback.Stub.asInterface(data.readStrongBinder());
          this.registerCrewOrderController(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_registerEPGController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          aero.panasonic.inflight.services.ifeservice.aidl.IEPGEventCallback _arg1;
          // registerEPGController: callerToken first, then the IEPGEventCallback binder.
          _arg1 = aero.panasonic.inflight.services.ifeservice.aidl.IEPGEventCallback.Stub.asInterface(data.readStrongBinder());
          this.registerEPGController(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_registerExConnectUpdateEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          aero.panasonic.inflight.services.ifeservice.aidl.IExConnectEventCallback _arg1;
          // registerExConnectUpdateEvent reads its IExConnectEventCallback after callerToken.
          _arg1 = aero.panasonic.inflight.services.ifeservice.aidl.IExConnectEventCallback.Stub.asInterface(data.readStrongBinder());
          this.registerExConnectUpdateEvent(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_registerExtvMetadataController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          aero.panasonic.inflight.services.ifeservice.aidl.IStationListingChangedCallback _arg1;
          // registerExtvMetadataController wraps an IStationListingChangedCallback read after
          // objectId.
          _arg1 = aero.panasonic.inflight.services.ifeservice.aidl.IStationListingChangedCallback.Stub.asInterface(data.readStrongBinder());
          this.registerExtvMetadataController(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_registerFlightDataEventController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback _arg1;
          // registerFlightDataEventController takes callerToken and an IFlightDataEventCallback,
          // the same callback type that subscribeFlightDataEvent carries.
          _arg1 = aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback.Stub.asInterface(data.readStrongBinder());
          this.registerFlightDataEventController(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_registerIfeSystemEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceEventCallback _arg1;
          // registerIfeSystemEvent reads controllerObjType, then an IIfeServiceEventCallback
          // binder.
          _arg1 = aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceEventCallback.Stub.asInterface(data.readStrongBinder());
          this.registerIfeSystemEvent(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_registerPacInternalEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          aero.panasonic.inflight.services.ifeservice.aidl.IPacInternalEventCallback _arg1;
          // registerPacInternalEvent reads callerToken, then an IPacInternalEventCallback binder.
          _arg1 = aero.panasonic.inflight.services.ifeservice.aidl.IPacInternalEventCallback.Stub.asInterface(data.readStrongBinder());
          this.registerPacInternalEvent(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_registerSeatPairingController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          aero.panasonic.inflight.services.ifeservice.aidl.ISeatEventCallback _arg1;
          // registerSeatPairingController wraps an ISeatEventCallback that follows callerToken.
          _arg1 = aero.panasonic.inflight.services.ifeservice.aidl.ISeatEventCallback.Stub.asInterface(data.readStrongBinder());
          this.registerSeatPairingController(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_registerServiceDiscoveryController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          aero.panasonic.inflight.services.ifeservice.aidl.IServiceDiscoveryEventCallback _arg1;
          // registerServiceDiscoveryController wraps an IServiceDiscoveryEventCallback that
          // follows callerToken.
          _arg1 = aero.panasonic.inflight.services.ifeservice.aidl.IServiceDiscoveryEventCallback.Stub.asInterface(data.readStrongBinder());
          this.registerServiceDiscoveryController(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_registerServiceLightController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          aero.panasonic.inflight.services.ifeservice.aidl.IPesEventCallback _arg1;
          // registerServiceLightController reads objectId, then an IPesEventCallback binder.
          _arg1 = aero.panasonic.inflight.services.ifeservice.aidl.IPesEventCallback.Stub.asInterface(data.readStrongBinder());
          this.registerServiceLightController(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_registerSettingsController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback _arg1;
          // registerSettingsController reads objectId, then an ISettingsEventCallback binder.
          _arg1 = aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback.Stub.asInterface(data.readStrongBinder());
          this.registerSettingsController(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_registerSystemServiceController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          aero.panasonic.inflight.services.ifeservice.aidl.ISystemServiceEventCallback _arg1;
          // registerSystemServiceController wraps an ISystemServiceEventCallback read after
          // callerToken.
          _arg1 = aero.panasonic.inflight.services.ifeservice.aidl.ISystemServiceEventCallback.Stub.asInterface(data.readStrongBinder());
          this.registerSystemServiceController(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_requestService:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // The service name is the single argument; readString returns the value that
          // Proxy.requestService wrote with writeString.
          _arg0 = data.readString();
          // The implementation decides which binder, if any, to hand back for that name.
          android.os.IBinder _result = this.requestService(_arg0);
          reply.writeNoException();
          // writeStrongBinder sends the binder object itself rather than a copy of data, so the
          // client receives a live reference it can call. A binder local to this service reaches
          // the client as a proxy reference.
          reply.writeStrongBinder(_result);
          return true;
        }
        case TRANSACTION_subscribe:
        {
          data.enforceInterface(descriptor);
          java.util.List _arg0;
          // The class loader of the concrete Stub subclass is passed to readArrayList. It lets
          // element classes known to this service's code, such as Parcelable types, be created
          // while unmarshalling.
          java.lang.ClassLoader cl = (java.lang.ClassLoader)this.getClass().getClassLoader();
          // readArrayList rebuilds the events list written by writeList into a new ArrayList owned
          // by this call.
          _arg0 = data.readArrayList(cl);
          int _arg1;
          // callerToken is read after the list, matching Proxy.subscribe.
          _arg1 = data.readInt();
          aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback _arg2;
          // The ISystemEventCallback binder is the last item in the request.
          _arg2 = aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback.Stub.asInterface(data.readStrongBinder());
          // subscribe receives events, callerToken and callback in the order the proxy wrote them:
          // list, int, binder.
          this.subscribe(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_subscribeCatalogStatusUpdateEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          aero.panasonic.inflight.services.ifeservice.aidl.ICatalogStatusUpdateCallback _arg1;
          // subscribeCatalogStatusUpdateEvent reads refId and then an ICatalogStatusUpdateCallback
          // binder.
          _arg1 = aero.panasonic.inflight.services.ifeservice.aidl.ICatalogStatusUpdateCallback.Stub.asInterface(data.readStrongBinder());
          this.subscribeCatalogStatusUpdateEvent(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_subscribeComponentActivationEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // subscribeComponentActivationEvent carries no callback; only callerToken follows the
          // token.
          _arg0 = data.readInt();
          this.subscribeComponentActivationEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_subscribeConnectingGateChangedEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // subscribeConnectingGateChangedEvent sends objectId alone, with no binder.
          _arg0 = data.readInt();
          this.subscribeConnectingGateChangedEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_subscribeCrewOrderChangedEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // subscribeCrewOrderChangedEvent also reads only one int.
          _arg0 = data.readInt();
          this.subscribeCrewOrderChangedEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_subscribeFlightDataEvent:
        {
          data.enforceInterface(descriptor);
          java.util.List _arg0;
          // The loader comes from the concrete Stub class again, and the list is read before the
          // int and the binder.
          java.lang.ClassLoader cl = (java.lang.ClassLoader)this.getClass().getClassLoader();
          _arg0 = data.readArrayList(cl);
          int _arg1;
          _arg1 = data.readInt();
          aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback _arg2;
          // subscribeFlightDataEvent ends with an IFlightDataEventCallback binder, laid out like
          // subscribe but with a different callback type.
          _arg2 = aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback.Stub.asInterface(data.readStrongBinder());
          this.subscribeFlightDataEvent(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_subscribeFlightMapImageEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback _arg1;
          // subscribeFlightMapImageEvent reads callerToken, then an IFlightMapImageEventCallback
          // binder.
          _arg1 = aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback.Stub.asInterface(data.readStrongBinder());
          this.subscribeFlightMapImageEvent(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_subscribeInventoryAdjstEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // subscribeInventoryAdjstEvent carries only callerToken.
          _arg0 = data.readInt();
          this.subscribeInventoryAdjstEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_subscribeLiveTextNewsUpdateEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          aero.panasonic.inflight.services.ifeservice.aidl.ILiveTextNewsUpdateCallback _arg1;
          // subscribeLiveTextNewsUpdateEvent reads refId, then an ILiveTextNewsUpdateCallback
          // binder.
          _arg1 = aero.panasonic.inflight.services.ifeservice.aidl.ILiveTextNewsUpdateCallback.Stub.asInterface(data.readStrongBinder());
          this.subscribeLiveTextNewsUpdateEvent(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_subscribeLoggingUpdateEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // subscribeLoggingUpdateEvent carries only callerToken.
          _arg0 = data.readInt();
          this.subscribeLoggingUpdateEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_subscribeSeatPairingEvent:
        {
          data.enforceInterface(descriptor);
          java.util.List _arg0;
          java.lang.ClassLoader cl = (java.lang.ClassLoader)this.getClass().getClassLoader();
          // The seat pairing events list is rebuilt with this Stub class's loader.
          _arg0 = data.readArrayList(cl);
          int _arg1;
          _arg1 = data.readInt();
          // subscribeSeatPairingEvent has a list and an int but no callback binder after them.
          this.subscribeSeatPairingEvent(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_subscribeServiceDiscoveryEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // subscribeServiceDiscoveryEvent reads a single int.
          _arg0 = data.readInt();
          this.subscribeServiceDiscoveryEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_subscribeStationListingChangedEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // subscribeStationListingChangedEvent reads a single int.
          _arg0 = data.readInt();
          this.subscribeStationListingChangedEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_subscribeSystemServiceEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // subscribeSystemServiceEvent reads a single int.
          _arg0 = data.readInt();
          this.subscribeSystemServiceEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterComponentController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // Unregistering sends only one int, here callerObjectId. The implementation has nothing
          // else to find the registration that registerComponentController made under its refId.
          _arg0 = data.readInt();
          this.unregisterComponentController(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterConnectingGateController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // unregisterConnectingGateController receives only objectId and no callback.
          _arg0 = data.readInt();
          this.unregisterConnectingGateController(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterCrewCatalogController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // unregisterCrewCatalogController receives only callerToken.
          _arg0 = data.readInt();
          this.unregisterCrewCatalogController(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterCrewOrderController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // unregisterCrewOrderController receives only objectId.
          _arg0 = data.readInt();
          this.unregisterCrewOrderController(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterEPGController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterEPGController(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterExConnectUpdateEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // unregisterExConnectUpdateEvent has the single-int layout.
          _arg0 = data.readInt();
          this.unregisterExConnectUpdateEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterExtvMetadataController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterExtvMetadataController(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterFlightDataEventController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // unregisterFlightDataEventController receives only callerToken.
          _arg0 = data.readInt();
          this.unregisterFlightDataEventController(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterIfeSystemEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterIfeSystemEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterPacInternalEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterPacInternalEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterPlayer:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // unregisterPlayer shares its name stem with register, which took controllerObjType as
          // its second argument; here only that int is sent.
          _arg0 = data.readInt();
          this.unregisterPlayer(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterSeatPairingController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // unregisterSeatPairingController receives only callerToken.
          _arg0 = data.readInt();
          this.unregisterSeatPairingController(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterServiceDiscoveryController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterServiceDiscoveryController(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterServiceLightController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterServiceLightController(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterSettingsController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterSettingsController(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterSystemServiceController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterSystemServiceController(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unsubscribe:
        {
          data.enforceInterface(descriptor);
          java.util.List _arg0;
          java.lang.ClassLoader cl = (java.lang.ClassLoader)this.getClass().getClassLoader();
          // For unsubscribe the events list is read first, exactly as in subscribe.
          _arg0 = data.readArrayList(cl);
          int _arg1;
          _arg1 = data.readInt();
          aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback _arg2;
          // unsubscribe also carries the callback binder, so the implementation receives the list,
          // the token and the callback again.
          _arg2 = aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback.Stub.asInterface(data.readStrongBinder());
          this.unsubscribe(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unsubscribeCatalogStatusUpdateEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          // unsubscribeCatalogStatusUpdateEvent sends only an int, although its subscribe
          // counterpart carried a callback.
          this.unsubscribeCatalogStatusUpdateEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unsubscribeComponentActivationEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unsubscribeComponentActivationEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unsubscribeConnectingGateChangedEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unsubscribeConnectingGateChangedEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unsubscribeCrewOrderChangedEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unsubscribeCrewOrderChangedEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unsubscribeFlightDataEvent:
        {
          data.enforceInterface(descriptor);
          java.util.List _arg0;
          java.lang.ClassLoader cl = (java.lang.ClassLoader)this.getClass().getClassLoader();
          // unsubscribeFlightDataEvent reads list, int and binder, mirroring
          // subscribeFlightDataEvent.
          _arg0 = data.readArrayList(cl);
          int _arg1;
          _arg1 = data.readInt();
          aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback _arg2;
          _arg2 = aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback.Stub.asInterface(data.readStrongBinder());
          this.unsubscribeFlightDataEvent(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unsubscribeFlightMapImageEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback _arg1;
          // unsubscribeFlightMapImageEvent again carries its IFlightMapImageEventCallback after
          // callerToken.
          _arg1 = aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback.Stub.asInterface(data.readStrongBinder());
          this.unsubscribeFlightMapImageEvent(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unsubscribeInventoryAdjstEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unsubscribeInventoryAdjstEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unsubscribeLiveTextNewsUpdateEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unsubscribeLiveTextNewsUpdateEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unsubscribeLoggingUpdateEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unsubscribeLoggingUpdateEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unsubscribeSeatPairingEvent:
        {
          data.enforceInterface(descriptor);
          java.util.List _arg0;
          java.lang.ClassLoader cl = (java.lang.ClassLoader)this.getClass().getClassLoader();
          // unsubscribeSeatPairingEvent reads list and int only, the same layout as
          // subscribeSeatPairingEvent.
          _arg0 = data.readArrayList(cl);
          int _arg1;
          _arg1 = data.readInt();
          this.unsubscribeSeatPairingEvent(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unsubscribeServiceDiscoveryEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unsubscribeServiceDiscoveryEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unsubscribeStationListingChangedEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unsubscribeStationListingChangedEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unsubscribeSystemServiceEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          // unsubscribeSystemServiceEvent reads only callerToken.
          this.unsubscribeSystemServiceEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_updatePlayerBWStatus:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          // bwSatus is read as a plain int and passed on unchanged.
          this.updatePlayerBWStatus(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // The base Binder handles the framework's own codes and returns false for codes it does
          // not know. That false reaches the caller's transact as _status false, which triggers
          // the proxy's fallback.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Client side returned by asInterface for a binder in another process. Each method obtains
     * request and reply parcels, writes the token and arguments, and transacts synchronously. It
     * then either falls back to the default implementation on an unhandled code, or checks for a
     * remote exception and reads any result, and it recycles both parcels at the end.
     */
    private static class Proxy implements aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi
    {
      /**
       * The remote binder every call goes through. It is set once in the constructor and is also
       * what asBinder exposes.
       */
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        // No check is made here; asInterface has already turned a null binder into a null result
        // before constructing a Proxy.
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        // Returns the remote binder rather than this, so passing a Proxy to writeStrongBinder
        // sends the original remote reference onward.
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        // Answered from the constant without a transaction, unlike the INTERFACE_TRANSACTION
        // request that Stub.onTransact answers.
        return DESCRIPTOR;
      }
      @Override public void activateMap(int callerToken) throws android.os.RemoteException
      {
        // Parcels come from a shared pool through obtain. The finally block returns both on a
        // normal return, on a fallback return, and when transact or readException throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          // The token must come first, because Stub.onTransact calls enforceInterface before it
          // reads any argument.
          _data.writeInterfaceToken(DESCRIPTOR);
          // callerToken is the only argument and is read back by a single readInt.
          _data.writeInt(callerToken);
          // Flag 0 makes this a two-way call: the thread blocks until the service's onTransact
          // finishes and reply is filled. Code 1 + 0 = 1 selects the activateMap case. The result
          // is false when the receiving side did not handle the code.
          boolean _status = mRemote.transact(Stub.TRANSACTION_activateMap, _data, _reply, 0);
          // The fallback applies only when the remote returned false and a default implementation
          // is set. With none set, execution continues to readException on the unanswered reply.
          if (!_status && getDefaultImpl() != null) {
            // The default is called with the same arguments that were written into the parcel.
            getDefaultImpl().activateMap(callerToken);
            // Returning here skips readException, since a reply for an unhandled code carries no
            // header.
            return;
          }
          // readException reads the header written by writeNoException and returns. If the
          // service's method threw instead, the exception written into reply is rethrown here on
          // the caller's thread.
          _reply.readException();
        }
        finally {
          // Recycling hands the parcels back to the pool, so neither may be touched afterwards;
          // that is why every result is read inside the try.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void activatePlayer(int controllerObjType) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // controllerObjType is the single argument after the token, read at the same position by
          // Stub.
          _data.writeInt(controllerObjType);
          // Code 1 + 1 = 2 selects the activatePlayer case.
          boolean _status = mRemote.transact(Stub.TRANSACTION_activatePlayer, _data, _reply, 0);
          // The same fallback test as activateMap. getDefaultImpl reads the shared static field
          // each time.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().activatePlayer(controllerObjType);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void deactivatePlayerDone(int controllerObjType) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(controllerObjType);
          // Code 1 + 2 = 3 is routed to deactivatePlayerDone.
          boolean _status = mRemote.transact(Stub.TRANSACTION_deactivatePlayerDone, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().deactivatePlayerDone(controllerObjType);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int getAttendantCall() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        // Declared outside the try so it can be returned after the finally block has recycled the
        // parcels. Every path that reaches the return has assigned it.
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // No argument follows the token; code 1 + 3 = 4 selects getAttendantCall.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getAttendantCall, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // On fallback the default's value is returned directly, 0 when the Default class is
            // installed.
            return getDefaultImpl().getAttendantCall();
          }
          // The header must be consumed before the result, mirroring the stub writing header then
          // result.
          _reply.readException();
          // This int is the value the stub wrote right after writeNoException.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        // The result is a primitive copied out of the reply, so returning it after recycling is
        // sound.
        return _result;
      }
      @Override public boolean getCapsenceLedState() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        // Boolean results are reconstructed from an int in the reply.
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Code 1 + 4 = 5 selects getCapsenceLedState.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getCapsenceLedState, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // The fallback's false comes back exactly as a remote false would.
            return getDefaultImpl().getCapsenceLedState();
          }
          _reply.readException();
          // Any nonzero int becomes true; the stub writes 1 for true and 0 for false.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean getDecompressionStatus() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Code 1 + 5 = 6 selects getDecompressionStatus.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getDecompressionStatus, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getDecompressionStatus();
          }
          _reply.readException();
          // The same nonzero-means-true decoding as getCapsenceLedState.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public int getPaStatus() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Code 1 + 6 = 7 selects getPaStatus.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getPaStatus, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getPaStatus();
          }
          _reply.readException();
          // The int result is read after the header, as in getAttendantCall.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.util.List getPlayerTypes(int listType, int objIdentifierId, boolean toBeactivated) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        // The list result is read inside the try, because the reply parcel is recycled before the
        // return.
        java.util.List _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The arguments go in declaration order. For getPlayerTypes(2, 15, true) the request
          // holds the token, then 2, 15 and 1.
          _data.writeInt(listType);
          _data.writeInt(objIdentifierId);
          // The flag is sent as an int because the stub reads it back with readInt and compares it
          // against 0.
          _data.writeInt(((toBeactivated)?(1):(0)));
          // Code 1 + 7 = 8 selects getPlayerTypes.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getPlayerTypes, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // The fallback receives the original three arguments, not the parcelled ones.
            return getDefaultImpl().getPlayerTypes(listType, objIdentifierId, toBeactivated);
          }
          _reply.readException();
          // The Proxy class's own loader is used to resolve element classes while the list is
          // rebuilt.
          java.lang.ClassLoader cl = (java.lang.ClassLoader)this.getClass().getClassLoader();
          // readArrayList builds a fresh ArrayList from the reply, so changing it does not affect
          // the service's list.
          _result = _reply.readArrayList(cl);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        // The list is handed to the caller after both parcels are back in the pool; it no longer
        // depends on them.
        return _result;
      }
      @Override public java.util.List getReadingLight() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Code 1 + 8 = 9 selects getReadingLight, and no argument follows the token.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getReadingLight, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getReadingLight();
          }
          _reply.readException();
          java.lang.ClassLoader cl = (java.lang.ClassLoader)this.getClass().getClassLoader();
          // The list is decoded the same way as in getPlayerTypes.
          _result = _reply.readArrayList(cl);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean getWeightOnWheelsStatus() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Code 1 + 9 = 10 selects getWeightOnWheelsStatus.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getWeightOnWheelsStatus, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getWeightOnWheelsStatus();
          }
          _reply.readException();
          // The int is decoded to a boolean; 0 is the only false value.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void register(aero.panasonic.inflight.services.ifeservice.aidl.IMediaPlayerCallback obj, int controllerObjType, int startPlayer) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null callback is sent as a null binder. Otherwise its asBinder result is written, so
          // the service can call back into this process.
          _data.writeStrongBinder((((obj!=null))?(obj.asBinder()):(null)));
          _data.writeInt(controllerObjType);
          // The two ints follow the binder in the order Stub reads them: controllerObjType, then
          // startPlayer.
          _data.writeInt(startPlayer);
          // Code 1 + 10 = 11 selects register.
          boolean _status = mRemote.transact(Stub.TRANSACTION_register, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // The fallback receives the callback object itself, not its binder.
            getDefaultImpl().register(obj, controllerObjType, startPlayer);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void registerComponentController(int refId, aero.panasonic.inflight.services.ifeservice.aidl.IComponentActivationCallback ifeComponentEventCallback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          // registerComponentController writes refId before the callback, the opposite of
          // register, matching its own case in onTransact.
          _data.writeStrongBinder((((ifeComponentEventCallback!=null))?(ifeComponentEventCallback.asBinder()):(null)));
          // Code 1 + 11 = 12 selects registerComponentController.
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerComponentController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerComponentController(refId, ifeComponentEventCallback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void registerConnectingGateController(int objectId, aero.panasonic.inflight.services.ifeservice.aidl.IConnectingGateInfoChangedCallback connectingGateCallback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(objectId);
          _data.writeStrongBinder((((connectingGateCallback!=null))?(connectingGateCallback.asBinder()):(null)));
          // Code 1 + 12 = 13 reaches registerConnectingGateController.
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerConnectingGateController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerConnectingGateController(objectId, connectingGateCallback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void registerCrewCatalogController(int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.IInventoryAdjstEventCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerToken);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          // Code 1 + 13 = 14 reaches registerCrewCatalogController.
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerCrewCatalogController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerCrewCatalogController(callerToken, callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void registerCrewOrderController(int objectId, aero.panasonic.inflight.services.ifeservice.aidl.IOrderStatusChangedCallback crewOrderChangedCallback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(objectId);
          _data.writeStrongBinder((((crewOrderChangedCallback!=null))?(crewOrderChangedCallback.asBinder()):(null)));
          // Code 1 + 14 = 15 reaches registerCrewOrderController.
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerCrewOrderController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerCrewOrderController(objectId, crewOrderChangedCallback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void registerEPGController(int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.IEPGEventCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerToken);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          // Code 1 + 15 = 16 reaches registerEPGController.
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerEPGController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerEPGController(callerToken, callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void registerExConnectUpdateEvent(int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.IExConnectEventCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerToken);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          // Code 1 + 16 = 17 reaches registerExConnectUpdateEvent.
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerExConnectUpdateEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerExConnectUpdateEvent(callerToken, callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void registerExtvMetadataController(int objectId, aero.panasonic.inflight.services.ifeservice.aidl.IStationListingChangedCallback stationListingCallback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(objectId);
          _data.writeStrongBinder((((stationListingCallback!=null))?(stationListingCallback.asBinder()):(null)));
          // Code 1 + 17 = 18 reaches registerExtvMetadataController.
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerExtvMetadataController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerExtvMetadataController(objectId, stationListingCallback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void registerFlightDataEventController(int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerToken);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          // Code 1 + 18 = 19 reaches registerFlightDataEventController.
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerFlightDataEventController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerFlightDataEventController(callerToken, callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void registerIfeSystemEvent(int controllerObjType, aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceEventCallback ifeServiceEventCallback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(controllerObjType);
          _data.writeStrongBinder((((ifeServiceEventCallback!=null))?(ifeServiceEventCallback.asBinder()):(null)));
          // Code 1 + 19 = 20 reaches registerIfeSystemEvent.
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerIfeSystemEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerIfeSystemEvent(controllerObjType, ifeServiceEventCallback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void registerPacInternalEvent(int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.IPacInternalEventCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerToken);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          // Code 1 + 20 = 21 reaches registerPacInternalEvent.
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerPacInternalEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerPacInternalEvent(callerToken, callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void registerSeatPairingController(int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.ISeatEventCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerToken);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          // Code 1 + 21 = 22 reaches registerSeatPairingController.
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerSeatPairingController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerSeatPairingController(callerToken, callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void registerServiceDiscoveryController(int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.IServiceDiscoveryEventCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerToken);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          // Code 1 + 22 = 23 reaches registerServiceDiscoveryController.
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerServiceDiscoveryController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerServiceDiscoveryController(callerToken, callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void registerServiceLightController(int objectId, aero.panasonic.inflight.services.ifeservice.aidl.IPesEventCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(objectId);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          // Code 1 + 23 = 24 reaches registerServiceLightController.
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerServiceLightController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerServiceLightController(objectId, callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void registerSettingsController(int objectId, aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(objectId);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          // Code 1 + 24 = 25 reaches registerSettingsController.
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerSettingsController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerSettingsController(objectId, callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void registerSystemServiceController(int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.ISystemServiceEventCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerToken);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          // Code 1 + 25 = 26 reaches registerSystemServiceController, the last of the register
          // methods.
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerSystemServiceController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerSystemServiceController(callerToken, callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public android.os.IBinder requestService(java.lang.String service) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        android.os.IBinder _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The service name is the only argument; Stub reads it back with readString.
          _data.writeString(service);
          // Code 1 + 26 = 27 selects requestService.
          boolean _status = mRemote.transact(Stub.TRANSACTION_requestService, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // On fallback the default's binder is returned, null when the Default class is
            // installed.
            return getDefaultImpl().requestService(service);
          }
          _reply.readException();
          // readStrongBinder yields the binder the service returned. A binder hosted in this same
          // process comes back as the local object itself, and one hosted elsewhere comes back as
          // a proxy reference.
          _result = _reply.readStrongBinder();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        // The binder reference stays valid after the reply parcel is recycled, because it is held
        // by this variable rather than by the parcel.
        return _result;
      }
      @Override public void subscribe(java.util.List events, int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // writeList sends the events list. Each element must be a type Parcel.writeValue
          // accepts, or the write throws before anything is transacted.
          _data.writeList(events);
          _data.writeInt(callerToken);
          // The callback binder is written last, matching the stub's read order of list, int,
          // binder.
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          // Code 1 + 27 = 28 selects subscribe.
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribe, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribe(events, callerToken, callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void subscribeCatalogStatusUpdateEvent(int refId, aero.panasonic.inflight.services.ifeservice.aidl.ICatalogStatusUpdateCallback catalogStatusUpdateCallback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          _data.writeStrongBinder((((catalogStatusUpdateCallback!=null))?(catalogStatusUpdateCallback.asBinder()):(null)));
          // Code 1 + 28 = 29 selects subscribeCatalogStatusUpdateEvent.
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribeCatalogStatusUpdateEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribeCatalogStatusUpdateEvent(refId, catalogStatusUpdateCallback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void subscribeComponentActivationEvent(int callerToken) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerToken);
          // Code 1 + 29 = 30; only callerToken was written, and no callback.
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribeComponentActivationEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribeComponentActivationEvent(callerToken);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void subscribeConnectingGateChangedEvent(int objectId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(objectId);
          // Code 1 + 30 = 31 selects subscribeConnectingGateChangedEvent.
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribeConnectingGateChangedEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribeConnectingGateChangedEvent(objectId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void subscribeCrewOrderChangedEvent(int objectId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(objectId);
          // Code 1 + 31 = 32 selects subscribeCrewOrderChangedEvent.
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribeCrewOrderChangedEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribeCrewOrderChangedEvent(objectId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void subscribeFlightDataEvent(java.util.List events, int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The list goes first, then callerToken and the callback, the same layout as subscribe.
          _data.writeList(events);
          _data.writeInt(callerToken);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          // Code 1 + 32 = 33 selects subscribeFlightDataEvent.
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribeFlightDataEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribeFlightDataEvent(events, callerToken, callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void subscribeFlightMapImageEvent(int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerToken);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          // Code 1 + 33 = 34 selects subscribeFlightMapImageEvent.
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribeFlightMapImageEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribeFlightMapImageEvent(callerToken, callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void subscribeInventoryAdjstEvent(int callerToken) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerToken);
          // Code 1 + 34 = 35 selects subscribeInventoryAdjstEvent.
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribeInventoryAdjstEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribeInventoryAdjstEvent(callerToken);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void subscribeLiveTextNewsUpdateEvent(int refId, aero.panasonic.inflight.services.ifeservice.aidl.ILiveTextNewsUpdateCallback topRunningNewsCallback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          _data.writeStrongBinder((((topRunningNewsCallback!=null))?(topRunningNewsCallback.asBinder()):(null)));
          // Code 1 + 35 = 36 selects subscribeLiveTextNewsUpdateEvent.
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribeLiveTextNewsUpdateEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribeLiveTextNewsUpdateEvent(refId, topRunningNewsCallback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void subscribeLoggingUpdateEvent(int callerToken) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerToken);
          // Code 1 + 36 = 37 selects subscribeLoggingUpdateEvent.
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribeLoggingUpdateEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribeLoggingUpdateEvent(callerToken);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void subscribeSeatPairingEvent(java.util.List events, int callerToken) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The seat pairing events list is followed only by callerToken; no callback binder is
          // written.
          _data.writeList(events);
          _data.writeInt(callerToken);
          // Code 1 + 37 = 38 selects subscribeSeatPairingEvent.
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribeSeatPairingEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribeSeatPairingEvent(events, callerToken);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void subscribeServiceDiscoveryEvent(int callerToken) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerToken);
          // Code 1 + 38 = 39 selects subscribeServiceDiscoveryEvent.
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribeServiceDiscoveryEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribeServiceDiscoveryEvent(callerToken);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void subscribeStationListingChangedEvent(int objectId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(objectId);
          // Code 1 + 39 = 40 selects subscribeStationListingChangedEvent.
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribeStationListingChangedEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribeStationListingChangedEvent(objectId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void subscribeSystemServiceEvent(int callerToken) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerToken);
          // Code 1 + 40 = 41 selects subscribeSystemServiceEvent.
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribeSystemServiceEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribeSystemServiceEvent(callerToken);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterComponentController(int callerObjectId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Only the int identifying the registration is sent.
          _data.writeInt(callerObjectId);
          // Code 1 + 41 = 42 selects unregisterComponentController.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterComponentController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterComponentController(callerObjectId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterConnectingGateController(int objectId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(objectId);
          // Code 1 + 42 = 43 selects unregisterConnectingGateController.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterConnectingGateController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterConnectingGateController(objectId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterCrewCatalogController(int callerToken) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerToken);
          // Code 1 + 43 = 44 selects unregisterCrewCatalogController.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterCrewCatalogController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterCrewCatalogController(callerToken);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterCrewOrderController(int objectId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(objectId);
          // Code 1 + 44 = 45 selects unregisterCrewOrderController.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterCrewOrderController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterCrewOrderController(objectId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterEPGController(int callerToken) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerToken);
          // Code 1 + 45 = 46 selects unregisterEPGController.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterEPGController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterEPGController(callerToken);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterExConnectUpdateEvent(int callerToken) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerToken);
          // Code 1 + 46 = 47 selects unregisterExConnectUpdateEvent.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterExConnectUpdateEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterExConnectUpdateEvent(callerToken);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterExtvMetadataController(int objectId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(objectId);
          // Code 1 + 47 = 48 selects unregisterExtvMetadataController.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterExtvMetadataController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterExtvMetadataController(objectId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterFlightDataEventController(int callerToken) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerToken);
          // Code 1 + 48 = 49 selects unregisterFlightDataEventController.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterFlightDataEventController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterFlightDataEventController(callerToken);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterIfeSystemEvent(int controllerObjType) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(controllerObjType);
          // Code 1 + 49 = 50 selects unregisterIfeSystemEvent.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterIfeSystemEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterIfeSystemEvent(controllerObjType);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterPacInternalEvent(int callerToken) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerToken);
          // Code 1 + 50 = 51 selects unregisterPacInternalEvent.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterPacInternalEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterPacInternalEvent(callerToken);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterPlayer(int controllerObjType) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(controllerObjType);
          // Code 1 + 51 = 52 selects unregisterPlayer.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterPlayer, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterPlayer(controllerObjType);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterSeatPairingController(int callerToken) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerToken);
          // Code 1 + 52 = 53 selects unregisterSeatPairingController.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterSeatPairingController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterSeatPairingController(callerToken);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterServiceDiscoveryController(int callerToken) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerToken);
          // Code 1 + 53 = 54 selects unregisterServiceDiscoveryController.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterServiceDiscoveryController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterServiceDiscoveryController(callerToken);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterServiceLightController(int objectId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(objectId);
          // Code 1 + 54 = 55 selects unregisterServiceLightController.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterServiceLightController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterServiceLightController(objectId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterSettingsController(int objectId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(objectId);
          // Code 1 + 55 = 56 selects unregisterSettingsController.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterSettingsController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterSettingsController(objectId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterSystemServiceController(int callerToken) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerToken);
          // Code 1 + 56 = 57 selects unregisterSystemServiceController.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterSystemServiceController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterSystemServiceController(callerToken);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unsubscribe(java.util.List events, int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // unsubscribe writes the same three items as subscribe, in the same order.
          _data.writeList(events);
          _data.writeInt(callerToken);
          // The callback is sent again, so the service receives the binder of the callback being
          // removed.
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          // Code 1 + 57 = 58 selects unsubscribe.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unsubscribe, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unsubscribe(events, callerToken, callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unsubscribeCatalogStatusUpdateEvent(int objectId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(objectId);
          // Code 1 + 58 = 59; only objectId is sent, without the catalog status callback.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unsubscribeCatalogStatusUpdateEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unsubscribeCatalogStatusUpdateEvent(objectId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unsubscribeComponentActivationEvent(int callerToken) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerToken);
          // Code 1 + 59 = 60 selects unsubscribeComponentActivationEvent.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unsubscribeComponentActivationEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unsubscribeComponentActivationEvent(callerToken);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unsubscribeConnectingGateChangedEvent(int objectId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(objectId);
          // Code 1 + 60 = 61 selects unsubscribeConnectingGateChangedEvent.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unsubscribeConnectingGateChangedEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unsubscribeConnectingGateChangedEvent(objectId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unsubscribeCrewOrderChangedEvent(int objectId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(objectId);
          // Code 1 + 61 = 62 selects unsubscribeCrewOrderChangedEvent.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unsubscribeCrewOrderChangedEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unsubscribeCrewOrderChangedEvent(objectId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unsubscribeFlightDataEvent(java.util.List events, int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeList(events);
          _data.writeInt(callerToken);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          // Code 1 + 62 = 63 selects unsubscribeFlightDataEvent, which carries list, int and
          // callback.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unsubscribeFlightDataEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unsubscribeFlightDataEvent(events, callerToken, callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unsubscribeFlightMapImageEvent(int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerToken);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          // Code 1 + 63 = 64 selects unsubscribeFlightMapImageEvent.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unsubscribeFlightMapImageEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unsubscribeFlightMapImageEvent(callerToken, callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unsubscribeInventoryAdjstEvent(int callerToken) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerToken);
          // Code 1 + 64 = 65 selects unsubscribeInventoryAdjstEvent.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unsubscribeInventoryAdjstEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unsubscribeInventoryAdjstEvent(callerToken);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unsubscribeLiveTextNewsUpdateEvent(int objectId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(objectId);
          // Code 1 + 65 = 66 selects unsubscribeLiveTextNewsUpdateEvent.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unsubscribeLiveTextNewsUpdateEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unsubscribeLiveTextNewsUpdateEvent(objectId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unsubscribeLoggingUpdateEvent(int callerToken) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerToken);
          // Code 1 + 66 = 67 selects unsubscribeLoggingUpdateEvent.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unsubscribeLoggingUpdateEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unsubscribeLoggingUpdateEvent(callerToken);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unsubscribeSeatPairingEvent(java.util.List events, int callerToken) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeList(events);
          _data.writeInt(callerToken);
          // Code 1 + 67 = 68 selects unsubscribeSeatPairingEvent.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unsubscribeSeatPairingEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unsubscribeSeatPairingEvent(events, callerToken);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unsubscribeServiceDiscoveryEvent(int callerToken) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerToken);
          // Code 1 + 68 = 69 selects unsubscribeServiceDiscoveryEvent.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unsubscribeServiceDiscoveryEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unsubscribeServiceDiscoveryEvent(callerToken);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unsubscribeStationListingChangedEvent(int objectId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(objectId);
          // Code 1 + 69 = 70 selects unsubscribeStationListingChangedEvent.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unsubscribeStationListingChangedEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unsubscribeStationListingChangedEvent(objectId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unsubscribeSystemServiceEvent(int callerToken) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerToken);
          // Code 1 + 70 = 71 selects unsubscribeSystemServiceEvent.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unsubscribeSystemServiceEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unsubscribeSystemServiceEvent(callerToken);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void updatePlayerBWStatus(int bwSatus) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(bwSatus);
          // Code 1 + 71 = 72, the highest code in this interface, selects updatePlayerBWStatus.
          boolean _status = mRemote.transact(Stub.TRANSACTION_updatePlayerBWStatus, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // As in every proxy method, the fallback runs instead of readException, so no header
            // is read from the unanswered reply.
            getDefaultImpl().updatePlayerBWStatus(bwSatus);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * One fallback shared by every Proxy of this interface in the process, read through
       * getDefaultImpl on each fallback check. The field is public, so it can also be assigned
       * directly, which bypasses the set-once rule in setDefaultImpl.
       */
      public static aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi sDefaultImpl;
    }
    /**
     * Codes start at IBinder.FIRST_CALL_TRANSACTION, which is 1, and rise by one per method in
     * alphabetical order of the method names. Proxy and Stub must use identical numbers; inserting
     * a method shifts every later code, so a peer built with different numbers would run the wrong
     * method.
     */
    static final int TRANSACTION_activateMap = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_activatePlayer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_deactivatePlayerDone = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_getAttendantCall = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_getCapsenceLedState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_getDecompressionStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_getPaStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    /**
     * getPlayerTypes gets 1 + 7 = 8, the code its proxy sends and its stub case matches.
     */
    static final int TRANSACTION_getPlayerTypes = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_getReadingLight = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_getWeightOnWheelsStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    /**
     * register is 1 + 10 = 11, placed after the get methods by name order.
     */
    static final int TRANSACTION_register = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_registerComponentController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_registerConnectingGateController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_registerCrewCatalogController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_registerCrewOrderController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_registerEPGController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
    static final int TRANSACTION_registerExConnectUpdateEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
    static final int TRANSACTION_registerExtvMetadataController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
    static final int TRANSACTION_registerFlightDataEventController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
    static final int TRANSACTION_registerIfeSystemEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
    static final int TRANSACTION_registerPacInternalEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);
    static final int TRANSACTION_registerSeatPairingController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 21);
    static final int TRANSACTION_registerServiceDiscoveryController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 22);
    static final int TRANSACTION_registerServiceLightController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 23);
    static final int TRANSACTION_registerSettingsController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 24);
    static final int TRANSACTION_registerSystemServiceController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 25);
    /**
     * requestService is 1 + 26 = 27; it sorts after the register methods because "req" follows
     * "reg".
     */
    static final int TRANSACTION_requestService = (android.os.IBinder.FIRST_CALL_TRANSACTION + 26);
    /**
     * subscribe is 1 + 27 = 28, ahead of the longer subscribe names that share its prefix.
     */
    static final int TRANSACTION_subscribe = (android.os.IBinder.FIRST_CALL_TRANSACTION + 27);
    static final int TRANSACTION_subscribeCatalogStatusUpdateEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 28);
    static final int TRANSACTION_subscribeComponentActivationEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 29);
    static final int TRANSACTION_subscribeConnectingGateChangedEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 30);
    static final int TRANSACTION_subscribeCrewOrderChangedEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 31);
    static final int TRANSACTION_subscribeFlightDataEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 32);
    static final int TRANSACTION_subscribeFlightMapImageEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 33);
    static final int TRANSACTION_subscribeInventoryAdjstEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 34);
    static final int TRANSACTION_subscribeLiveTextNewsUpdateEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 35);
    static final int TRANSACTION_subscribeLoggingUpdateEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 36);
    static final int TRANSACTION_subscribeSeatPairingEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 37);
    static final int TRANSACTION_subscribeServiceDiscoveryEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 38);
    static final int TRANSACTION_subscribeStationListingChangedEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 39);
    static final int TRANSACTION_subscribeSystemServiceEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 40);
    /**
     * The unregister block starts here at 1 + 41 = 42.
     */
    static final int TRANSACTION_unregisterComponentController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 41);
    static final int TRANSACTION_unregisterConnectingGateController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 42);
    static final int TRANSACTION_unregisterCrewCatalogController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 43);
    static final int TRANSACTION_unregisterCrewOrderController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 44);
    static final int TRANSACTION_unregisterEPGController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 45);
    static final int TRANSACTION_unregisterExConnectUpdateEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 46);
    static final int TRANSACTION_unregisterExtvMetadataController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 47);
    static final int TRANSACTION_unregisterFlightDataEventController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 48);
    static final int TRANSACTION_unregisterIfeSystemEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 49);
    static final int TRANSACTION_unregisterPacInternalEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 50);
    static final int TRANSACTION_unregisterPlayer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 51);
    static final int TRANSACTION_unregisterSeatPairingController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 52);
    static final int TRANSACTION_unregisterServiceDiscoveryController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 53);
    static final int TRANSACTION_unregisterServiceLightController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 54);
    static final int TRANSACTION_unregisterSettingsController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 55);
    static final int TRANSACTION_unregisterSystemServiceController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 56);
    /**
     * unsubscribe is 1 + 57 = 58 and opens the unsubscribe block.
     */
    static final int TRANSACTION_unsubscribe = (android.os.IBinder.FIRST_CALL_TRANSACTION + 57);
    static final int TRANSACTION_unsubscribeCatalogStatusUpdateEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 58);
    static final int TRANSACTION_unsubscribeComponentActivationEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 59);
    static final int TRANSACTION_unsubscribeConnectingGateChangedEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 60);
    static final int TRANSACTION_unsubscribeCrewOrderChangedEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 61);
    static final int TRANSACTION_unsubscribeFlightDataEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 62);
    static final int TRANSACTION_unsubscribeFlightMapImageEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 63);
    static final int TRANSACTION_unsubscribeInventoryAdjstEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 64);
    static final int TRANSACTION_unsubscribeLiveTextNewsUpdateEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 65);
    static final int TRANSACTION_unsubscribeLoggingUpdateEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 66);
    static final int TRANSACTION_unsubscribeSeatPairingEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 67);
    static final int TRANSACTION_unsubscribeServiceDiscoveryEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 68);
    static final int TRANSACTION_unsubscribeStationListingChangedEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 69);
    static final int TRANSACTION_unsubscribeSystemServiceEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 70);
    /**
     * The last code is 1 + 71 = 72, which is 72 methods in all, numbered 1 to 72.
     */
    static final int TRANSACTION_updatePlayerBWStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 71);
    /**
     * Stores impl as the process-wide fallback and returns true, but only when none is stored yet
     * and impl is not null. A second call, or a call with null, returns false and leaves the
     * existing fallback in place, so the first installer wins.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi impl) {
      // Both conditions must hold; a null impl cannot clear an existing fallback through this
      // method.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      // false tells the caller that its impl was not installed.
      return false;
    }
    /**
     * Returns the stored fallback or null. Proxy methods call it twice on the fallback path: once
     * to test it and once to invoke it.
     */
    public static aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * The methods from here on are the contract a Stub subclass implements and a Proxy forwards.
   * Called through a Proxy, each one blocks the caller until the service's implementation returns.
   */
  public void activateMap(int callerToken) throws android.os.RemoteException;
  public void activatePlayer(int controllerObjType) throws android.os.RemoteException;
  public void deactivatePlayerDone(int controllerObjType) throws android.os.RemoteException;
  /**
   * Eight methods return a value, carried in the reply after the exception header; the other 64
   * return nothing but still wait for the reply.
   */
  public int getAttendantCall() throws android.os.RemoteException;
  public boolean getCapsenceLedState() throws android.os.RemoteException;
  public boolean getDecompressionStatus() throws android.os.RemoteException;
  public int getPaStatus() throws android.os.RemoteException;
  /**
   * When called remotely, toBeactivated crosses as an int and the raw List result is rebuilt
   * element by element in the caller's process.
   */
  public java.util.List getPlayerTypes(int listType, int objIdentifierId, boolean toBeactivated) throws android.os.RemoteException;
  public java.util.List getReadingLight() throws android.os.RemoteException;
  public boolean getWeightOnWheelsStatus() throws android.os.RemoteException;
  /**
   * obj is sent as a binder reference, not copied, so the service can invoke it after this call
   * has returned.
   */
  public void register(aero.panasonic.inflight.services.ifeservice.aidl.IMediaPlayerCallback obj, int controllerObjType, int startPlayer) throws android.os.RemoteException;
  public void registerComponentController(int refId, aero.panasonic.inflight.services.ifeservice.aidl.IComponentActivationCallback ifeComponentEventCallback) throws android.os.RemoteException;
  public void registerConnectingGateController(int objectId, aero.panasonic.inflight.services.ifeservice.aidl.IConnectingGateInfoChangedCallback connectingGateCallback) throws android.os.RemoteException;
  public void registerCrewCatalogController(int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.IInventoryAdjstEventCallback callback) throws android.os.RemoteException;
  public void registerCrewOrderController(int objectId, aero.panasonic.inflight.services.ifeservice.aidl.IOrderStatusChangedCallback crewOrderChangedCallback) throws android.os.RemoteException;
  public void registerEPGController(int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.IEPGEventCallback callback) throws android.os.RemoteException;
  public void registerExConnectUpdateEvent(int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.IExConnectEventCallback callback) throws android.os.RemoteException;
  public void registerExtvMetadataController(int objectId, aero.panasonic.inflight.services.ifeservice.aidl.IStationListingChangedCallback stationListingCallback) throws android.os.RemoteException;
  public void registerFlightDataEventController(int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback callback) throws android.os.RemoteException;
  public void registerIfeSystemEvent(int controllerObjType, aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceEventCallback ifeServiceEventCallback) throws android.os.RemoteException;
  public void registerPacInternalEvent(int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.IPacInternalEventCallback callback) throws android.os.RemoteException;
  public void registerSeatPairingController(int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.ISeatEventCallback callback) throws android.os.RemoteException;
  public void registerServiceDiscoveryController(int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.IServiceDiscoveryEventCallback callback) throws android.os.RemoteException;
  public void registerServiceLightController(int objectId, aero.panasonic.inflight.services.ifeservice.aidl.IPesEventCallback callback) throws android.os.RemoteException;
  public void registerSettingsController(int objectId, aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback callback) throws android.os.RemoteException;
  public void registerSystemServiceController(int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.ISystemServiceEventCallback callback) throws android.os.RemoteException;
  /**
   * The returned IBinder is passed as a live reference that the caller can transact on.
   */
  public android.os.IBinder requestService(java.lang.String service) throws android.os.RemoteException;
  /**
   * Called remotely, events is copied into the request with writeList; a caller in the same
   * process passes its own list object through unchanged.
   */
  public void subscribe(java.util.List events, int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback callback) throws android.os.RemoteException;
  public void subscribeCatalogStatusUpdateEvent(int refId, aero.panasonic.inflight.services.ifeservice.aidl.ICatalogStatusUpdateCallback catalogStatusUpdateCallback) throws android.os.RemoteException;
  public void subscribeComponentActivationEvent(int callerToken) throws android.os.RemoteException;
  public void subscribeConnectingGateChangedEvent(int objectId) throws android.os.RemoteException;
  public void subscribeCrewOrderChangedEvent(int objectId) throws android.os.RemoteException;
  public void subscribeFlightDataEvent(java.util.List events, int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback callback) throws android.os.RemoteException;
  public void subscribeFlightMapImageEvent(int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback callback) throws android.os.RemoteException;
  public void subscribeInventoryAdjstEvent(int callerToken) throws android.os.RemoteException;
  public void subscribeLiveTextNewsUpdateEvent(int refId, aero.panasonic.inflight.services.ifeservice.aidl.ILiveTextNewsUpdateCallback topRunningNewsCallback) throws android.os.RemoteException;
  public void subscribeLoggingUpdateEvent(int callerToken) throws android.os.RemoteException;
  /**
   * This pair of seat pairing methods carries a list and an int but no callback.
   */
  public void subscribeSeatPairingEvent(java.util.List events, int callerToken) throws android.os.RemoteException;
  public void subscribeServiceDiscoveryEvent(int callerToken) throws android.os.RemoteException;
  public void subscribeStationListingChangedEvent(int objectId) throws android.os.RemoteException;
  public void subscribeSystemServiceEvent(int callerToken) throws android.os.RemoteException;
  /**
   * Every unregister method takes exactly one int and no callback.
   */
  public void unregisterComponentController(int callerObjectId) throws android.os.RemoteException;
  public void unregisterConnectingGateController(int objectId) throws android.os.RemoteException;
  public void unregisterCrewCatalogController(int callerToken) throws android.os.RemoteException;
  public void unregisterCrewOrderController(int objectId) throws android.os.RemoteException;
  public void unregisterEPGController(int callerToken) throws android.os.RemoteException;
  public void unregisterExConnectUpdateEvent(int callerToken) throws android.os.RemoteException;
  public void unregisterExtvMetadataController(int objectId) throws android.os.RemoteException;
  public void unregisterFlightDataEventController(int callerToken) throws android.os.RemoteException;
  public void unregisterIfeSystemEvent(int controllerObjType) throws android.os.RemoteException;
  public void unregisterPacInternalEvent(int callerToken) throws android.os.RemoteException;
  public void unregisterPlayer(int controllerObjType) throws android.os.RemoteException;
  public void unregisterSeatPairingController(int callerToken) throws android.os.RemoteException;
  public void unregisterServiceDiscoveryController(int callerToken) throws android.os.RemoteException;
  public void unregisterServiceLightController(int objectId) throws android.os.RemoteException;
  public void unregisterSettingsController(int objectId) throws android.os.RemoteException;
  public void unregisterSystemServiceController(int callerToken) throws android.os.RemoteException;
  /**
   * unsubscribe repeats all three subscribe arguments, including the callback.
   */
  public void unsubscribe(java.util.List events, int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback callback) throws android.os.RemoteException;
  public void unsubscribeCatalogStatusUpdateEvent(int objectId) throws android.os.RemoteException;
  public void unsubscribeComponentActivationEvent(int callerToken) throws android.os.RemoteException;
  public void unsubscribeConnectingGateChangedEvent(int objectId) throws android.os.RemoteException;
  public void unsubscribeCrewOrderChangedEvent(int objectId) throws android.os.RemoteException;
  public void unsubscribeFlightDataEvent(java.util.List events, int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback callback) throws android.os.RemoteException;
  public void unsubscribeFlightMapImageEvent(int callerToken, aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback callback) throws android.os.RemoteException;
  public void unsubscribeInventoryAdjstEvent(int callerToken) throws android.os.RemoteException;
  public void unsubscribeLiveTextNewsUpdateEvent(int objectId) throws android.os.RemoteException;
  public void unsubscribeLoggingUpdateEvent(int callerToken) throws android.os.RemoteException;
  public void unsubscribeSeatPairingEvent(java.util.List events, int callerToken) throws android.os.RemoteException;
  public void unsubscribeServiceDiscoveryEvent(int callerToken) throws android.os.RemoteException;
  public void unsubscribeStationListingChangedEvent(int objectId) throws android.os.RemoteException;
  public void unsubscribeSystemServiceEvent(int callerToken) throws android.os.RemoteException;
  /**
   * bwSatus is a plain int passed through without any encoding.
   */
  public void updatePlayerBWStatus(int bwSatus) throws android.os.RemoteException;
}
