/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;
/**
 * Defines the request surface a client calls on the data service over Binder. It has cancel,
 * register and unregister calls keyed by an int refId, send and request calls that mostly pass a
 * request Parcelable and return a String, a few queries, and requestService, which returns a raw
 * IBinder. Register calls pass a callback interface as a binder, so the receiver gets a Proxy that
 * sends calls back into the client's own Stub, such as the IComponentCallback,
 * IConnectingGateCallback, ICrewOrderCallback and ICrewSessionCallback types here. Proxy methods
 * encode arguments in declaration order under codes FIRST_CALL_TRANSACTION + 0 to + 100, and
 * Stub.onTransact decodes them and calls the implementation.
 */
public interface IDataApi extends android.os.IInterface
{
  /** Default implementation for IDataApi. */
  public static class Default implements aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi
  {
    /**
     * Each cancel method in Default is empty. If Default is the fallback, a cancel sent to a
     * receiver that does not know its code simply does nothing.
     */
    @Override public void cancelCatalogRequest(int refId, java.lang.String requestId) throws android.os.RemoteException
    {
    }
    @Override public void cancelComponentRequest(int refId, java.lang.String requestIds) throws android.os.RemoteException
    {
    }
    @Override public void cancelConnectingGateRequest(int refId, java.lang.String requestId) throws android.os.RemoteException
    {
    }
    @Override public void cancelCrewOrderRequest(int refId, java.lang.String requestId) throws android.os.RemoteException
    {
    }
    @Override public void cancelEPGRequest(int refId, java.lang.String requestId) throws android.os.RemoteException
    {
    }
    @Override public void cancelExConnectRequest(int refId, java.lang.String requestId) throws android.os.RemoteException
    {
    }
    @Override public void cancelExtvMetadataRequest(int refId, java.lang.String requestId) throws android.os.RemoteException
    {
    }
    /**
     * Declared with the request id before refId, the reverse of the other cancel methods; the
     * Proxy and onTransact follow this same order.
     */
    @Override public void cancelLiveTextNewsRequest(java.lang.String reqId, int refId) throws android.os.RemoteException
    {
    }
    @Override public void cancelPayPerViewRequest(int refId, java.lang.String requestId) throws android.os.RemoteException
    {
    }
    @Override public void cancelRequest(int refId, java.lang.String reqId) throws android.os.RemoteException
    {
    }
    @Override public void cancelRoutesInfoRequest(int refId, java.lang.String requestId) throws android.os.RemoteException
    {
    }
    @Override public void cancelSessionRequest(int refId, java.lang.String requestId) throws android.os.RemoteException
    {
    }
    /**
     * Empty; the Bundle is not read, so a map-image download sent to Default has no effect.
     */
    @Override public void downloadFlightMapImage(int refId, android.os.Bundle bundle) throws android.os.RemoteException
    {
    }
    /**
     * Every String-returning method in Default returns null. A caller whose call falls back to
     * Default therefore receives null instead of a reply from the service.
     */
    @Override public java.lang.String fetchFlightData(int refId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String fetchFlightDataV2(int refId) throws android.os.RemoteException
    {
      return null;
    }
    /**
     * Void despite its get prefix. Default does nothing here, and no implementation can hand a
     * value back through this call.
     */
    @Override public void getAvailableFlightMapImageResolutions(int refId) throws android.os.RemoteException
    {
    }
    @Override public java.lang.String getAvailableServiceList(int refId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String getAvailableServices(int refId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String getSeatServiceList(int refId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String getServerStatus(int refId) throws android.os.RemoteException
    {
      return null;
    }
    /**
     * Takes no arguments; Default returns null rather than any version string.
     */
    @Override public java.lang.String getServiceVersion() throws android.os.RemoteException
    {
      return null;
    }
    /**
     * The parameter named mdReqParcel holds a SeatPairingRequestParcelable; Default ignores it and
     * returns null.
     */
    @Override public java.lang.String initiateSeatPairing(aero.panasonic.inflight.services.ifedataservice.aidl.SeatPairingRequestParcelable mdReqParcel, int refId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String initiateSeatPairingWithPasscode(aero.panasonic.inflight.services.ifedataservice.aidl.SeatPairingRequestParcelable seatParcel, int refId) throws android.os.RemoteException
    {
      return null;
    }
    /**
     * Register methods in Default store nothing, so callbacks handed to it are not called by it.
     */
    @Override public void registerAdvertising(aero.panasonic.inflight.services.ifedataservice.aidl.IAdvertisingCallback callback, int refId) throws android.os.RemoteException
    {
    }
    @Override public void registerAirportInfo(aero.panasonic.inflight.services.ifedataservice.aidl.IAirportInfoCallback callback, int refId) throws android.os.RemoteException
    {
    }
    @Override public void registerAnalytics(aero.panasonic.inflight.services.ifedataservice.aidl.IAnalyticsCallback callback, int refId) throws android.os.RemoteException
    {
    }
    @Override public void registerCatalog(aero.panasonic.inflight.services.ifedataservice.aidl.ICatalogCallback callback, int refId) throws android.os.RemoteException
    {
    }
    @Override public void registerCatalogStatusCallback(aero.panasonic.inflight.services.ifedataservice.aidl.ICatalogManagementCallback callback, int refId) throws android.os.RemoteException
    {
    }
    @Override public void registerComponentController(aero.panasonic.inflight.services.ifedataservice.aidl.IComponentCallback callback, int refId) throws android.os.RemoteException
    {
    }
    @Override public void registerConnectingGate(aero.panasonic.inflight.services.ifedataservice.aidl.IConnectingGateCallback callback, int refId) throws android.os.RemoteException
    {
    }
    @Override public void registerCrewOrder(aero.panasonic.inflight.services.ifedataservice.aidl.ICrewOrderCallback callback, int refId) throws android.os.RemoteException
    {
    }
    @Override public void registerCrewSession(aero.panasonic.inflight.services.ifedataservice.aidl.ICrewSessionCallback callback, int refId) throws android.os.RemoteException
    {
    }
    @Override public void registerEPG(aero.panasonic.inflight.services.ifedataservice.aidl.IEPGCallback callback, int refId) throws android.os.RemoteException
    {
    }
    @Override public void registerExConnect(aero.panasonic.inflight.services.ifedataservice.aidl.IExConnectCallback callback, int refId) throws android.os.RemoteException
    {
    }
    @Override public void registerExtvMetadata(aero.panasonic.inflight.services.ifedataservice.aidl.IExtvMetadataCallback callback, int refId) throws android.os.RemoteException
    {
    }
    /**
     * Default treats both flight-data registrations the same empty way, although they travel under
     * separate codes.
     */
    @Override public void registerFlightData(aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback callback, int refId) throws android.os.RemoteException
    {
    }
    @Override public void registerFlightDataV2(aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback callback, int refId) throws android.os.RemoteException
    {
    }
    @Override public void registerFlightMapImage(aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback callback, int refId) throws android.os.RemoteException
    {
    }
    @Override public void registerLiveTextNewsCallback(aero.panasonic.inflight.services.ifedataservice.aidl.ILiveTextNewsCallback callback, int refId) throws android.os.RemoteException
    {
    }
    /**
     * The isGround flag is accepted and ignored here; in the Proxy it travels as an int of 1 or 0.
     */
    @Override public void registerMetadata(aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback callback, int refId, boolean isGround) throws android.os.RemoteException
    {
    }
    @Override public void registerMetadataImage(aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback callback, int refId) throws android.os.RemoteException
    {
    }
    @Override public void registerParentalControl(aero.panasonic.inflight.services.ifedataservice.aidl.IParentalControlCallback callback, int refId) throws android.os.RemoteException
    {
    }
    @Override public void registerPassengerData(aero.panasonic.inflight.services.ifedataservice.aidl.IPassengerDataCallback callback, int refId) throws android.os.RemoteException
    {
    }
    @Override public void registerPayPerView(aero.panasonic.inflight.services.ifedataservice.aidl.IPayPerViewCallback callback, int refId) throws android.os.RemoteException
    {
    }
    @Override public void registerRoutesController(aero.panasonic.inflight.services.ifedataservice.aidl.IRoutesInfoCallback callback, int refId) throws android.os.RemoteException
    {
    }
    /**
     * refId comes first here, unlike the other register methods, which take the callback first.
     */
    @Override public void registerSeatPairing(int refId, aero.panasonic.inflight.services.ifedataservice.aidl.ISeatCallback callback) throws android.os.RemoteException
    {
    }
    @Override public void registerServiceDiscovery(aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback callback, int refId) throws android.os.RemoteException
    {
    }
    @Override public void registerSystemServiceInfo(aero.panasonic.inflight.services.ifedataservice.aidl.ISystemServiceInfoCallback callback, int refId) throws android.os.RemoteException
    {
    }
    @Override public java.lang.String requestAirportInfoByIcao(aero.panasonic.inflight.services.ifedataservice.aidl.AirportInfoRequestParcelable request, int refId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String requestPassengerData(aero.panasonic.inflight.services.ifedataservice.aidl.PassengerDataRequestParcelable request, int refId) throws android.os.RemoteException
    {
      return null;
    }
    /**
     * Returns null, so a caller that falls back to Default gets no binder for any service name.
     */
    @Override public android.os.IBinder requestService(java.lang.String clientPackage, java.lang.String serviceName) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String sendAdvertisingRequest(aero.panasonic.inflight.services.ifedataservice.aidl.AdvertisingRequestParcelable request, int refId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String sendAnalyticsRequest(aero.panasonic.inflight.services.ifedataservice.aidl.AnalyticsRequestParcelable request, int refId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String sendCatalogRequest(aero.panasonic.inflight.services.ifedataservice.aidl.CatalogRequestParcelable request, int refId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String sendComponentRequest(aero.panasonic.inflight.services.ifedataservice.aidl.ComponentRequestParcelable request, int refId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String sendConnectingGateRequest(aero.panasonic.inflight.services.ifedataservice.aidl.ConnectingGateRequestParcelable request, int refId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String sendCrewAuthenticationRequest(aero.panasonic.inflight.services.ifedataservice.aidl.CrewSessionRequestParcelable request, int refId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String sendCrewOrderRequest(aero.panasonic.inflight.services.ifedataservice.aidl.CrewOrderRequestParcelable request, int refId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String sendDisableCatalogRequest(aero.panasonic.inflight.services.ifedataservice.aidl.CatalogManagementRequestParcelable request, int refId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String sendDisableOrderingRequest(aero.panasonic.inflight.services.ifedataservice.aidl.CatalogManagementRequestParcelable request, int refId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String sendEPGRequest(aero.panasonic.inflight.services.ifedataservice.aidl.EPGRequestParcelable request, int refId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String sendEnableCatalogRequest(aero.panasonic.inflight.services.ifedataservice.aidl.CatalogManagementRequestParcelable request, int refId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String sendEnableOrderingRequest(aero.panasonic.inflight.services.ifedataservice.aidl.CatalogManagementRequestParcelable request, int refId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String sendExConnectRequest(aero.panasonic.inflight.services.ifedataservice.aidl.ExConnectRequestParcelable request, int refId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String sendExtvMetadataRequest(aero.panasonic.inflight.services.ifedataservice.aidl.ExtvMetadataRequestParcelable request, int refId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String sendGetCatalogStatusRequest(aero.panasonic.inflight.services.ifedataservice.aidl.CatalogManagementRequestParcelable request, int refId) throws android.os.RemoteException
    {
      return null;
    }
    /**
     * Both string parameters, including the one named remoteControlMessageParcelable, are plain
     * strings; Default ignores them.
     */
    @Override public java.lang.String sendGetSeatServiceCapabilityMessage(java.lang.String tableName, java.lang.String remoteControlMessageParcelable, int refId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String sendLiveTextNewsRequest(aero.panasonic.inflight.services.ifedataservice.aidl.LtnRequestParcelable request, int refId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String sendMetadataRequest(aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable mdReqParcel, int refId, boolean isGround) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String sendPayPerViewRequest(aero.panasonic.inflight.services.ifedataservice.aidl.PayPerViewRequestParcelable request, int refId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String sendRemoteControlMessage(java.lang.String tableName, java.lang.String remoteControlMessageParcelable, int refId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String sendRemoteControlMessageSync(java.lang.String tableName, java.lang.String remoteControlMessageParcelable, int refId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String sendRoutesInfoRequest(aero.panasonic.inflight.services.ifedataservice.aidl.RoutesInfoRequestParcelable request, int refId) throws android.os.RemoteException
    {
      return null;
    }
    /**
     * Empty; the airline id is discarded.
     */
    @Override public void setAirlineId(int refId, java.lang.String airlineId) throws android.os.RemoteException
    {
    }
    @Override public java.lang.String setParentalControlRating(aero.panasonic.inflight.services.ifedataservice.aidl.ParentalControlRequestParcelable request, int refId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public void skipCurrentComponent(int refId, java.lang.String requestId) throws android.os.RemoteException
    {
    }
    /**
     * Void, so even a real implementation hands nothing back through this call; Default ignores
     * the request.
     */
    @Override public void startComponentUploadRequest(aero.panasonic.inflight.services.ifedataservice.aidl.ComponentRequestParcelable request, int refId) throws android.os.RemoteException
    {
    }
    /**
     * Takes refId before the parcelable, the reverse of initiateSeatPairing; Default returns null.
     */
    @Override public java.lang.String unpairSeatPairing(int refId, aero.panasonic.inflight.services.ifedataservice.aidl.SeatPairingRequestParcelable seatParcel) throws android.os.RemoteException
    {
      return null;
    }
    /**
     * Unregister methods take only refId and do nothing in Default.
     */
    @Override public void unregisterAdvertising(int refId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterAirportInfo(int refId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterAnalytics(int refId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterCatalog(int refId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterCatalogStatusCallback(int refId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterComponentController(int refId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterConnectingGate(int refId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterCrewOrder(int refId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterCrewSession(int refId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterEPG(int refId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterExConnect(int refId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterExtvMetadata(int refId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterFlightData(int refId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterFlightMapImage(int refId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterLiveTextNewsCallback(int refId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterMetadata(int refId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterParentalControl(int refId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterPassengerData(int refId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterPayPerView(int refId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterRoutesController(int refId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterSeatPairing(int refId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterServiceDiscovery(int refId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterSystemServiceInfo(int refId) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // No Binder backs Default, so asBinder returns null and the object cannot be sent to another
      // process.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi
  {
    /**
     * Every Proxy call writes this token first, and every handled case checks it with
     * enforceInterface. The constructor also registers the Stub under it for same-process lookup,
     * so both processes need the same string.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi asInterface(android.os.IBinder obj)
    {
      // A null binder gives a null interface rather than a Proxy, so callers must test the result.
      if ((obj==null)) {
        return null;
      }
      // Same-process lookup: finds the Stub the constructor attached, which lets calls skip Parcel
      // encoding entirely and reach the implementation with the caller's own argument objects.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi))) {
        return ((aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi)iin);
      }
      // A remote binder is wrapped in a new Proxy on each call; nothing is cached.
      return new aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Dispatches one incoming transaction. Every case except the descriptor query checks the token
     * and reads arguments in the exact order the matching Proxy method wrote them. It then calls
     * the implementation and writes the no-exception header, followed by the result for non-void
     * methods. Returning true tells the sender that the code was handled.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // Descriptor queries are answered with the token itself and need no token check.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        // Code FIRST_CALL_TRANSACTION + 0 reads refId as an int and then the request id as a
        // string, matching the Proxy's write order. It replies with the header alone, since
        // cancelCatalogRequest is void.
        case TRANSACTION_cancelCatalogRequest:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.cancelCatalogRequest(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 1 uses the same int-then-string layout. The value named requestIds arrives as one
        // string and is handed on unchanged; no splitting happens here.
        case TRANSACTION_cancelComponentRequest:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.cancelComponentRequest(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 2 reads refId and then the request id. A null id written by the Proxy comes back
        // as null and is passed through to cancelConnectingGateRequest.
        case TRANSACTION_cancelConnectingGateRequest:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.cancelConnectingGateRequest(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 3 carries the crew-order cancel in the same two fields; reading the string before
        // the int would misread both.
        case TRANSACTION_cancelCrewOrderRequest:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.cancelCrewOrderRequest(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 4 is the EPG cancel: int refId, then string request id, with no return value
        // beyond the header.
        case TRANSACTION_cancelEPGRequest:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.cancelEPGRequest(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 5 cancels an ExConnect request by refId and request id, in the usual
        // int-then-string order.
        case TRANSACTION_cancelExConnectRequest:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.cancelExConnectRequest(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 6 uses the same layout for the Extv metadata cancel and replies with the header
        // only.
        case TRANSACTION_cancelExtvMetadataRequest:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.cancelExtvMetadataRequest(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 7 reads the string first and the int second, because cancelLiveTextNewsRequest
        // declares reqId before refId. It is the only cancel with this order, so copying another
        // cancel case here would swap the fields.
        case TRANSACTION_cancelLiveTextNewsRequest:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          this.cancelLiveTextNewsRequest(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 8 is the pay-per-view cancel, back to refId first and request id second.
        case TRANSACTION_cancelPayPerViewRequest:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.cancelPayPerViewRequest(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 9 is the general cancelRequest, taking refId and a request id in the same order
        // as the typed cancels.
        case TRANSACTION_cancelRequest:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.cancelRequest(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 10 is the routes-info cancel, with the int-then-string layout and a header-only
        // reply.
        case TRANSACTION_cancelRoutesInfoRequest:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.cancelRoutesInfoRequest(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 11 is cancelSessionRequest: int refId, then string request id.
        case TRANSACTION_cancelSessionRequest:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.cancelSessionRequest(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 12 reads refId and then a Bundle presence flag. For a null Bundle the Proxy
        // writes only 0 after refId, so _arg1 is null. For a non-null Bundle it writes 1 followed
        // by the flattened Bundle, which Bundle.CREATOR rebuilds.
        case TRANSACTION_downloadFlightMapImage:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          android.os.Bundle _arg1;
          if ((0!=data.readInt())) {
            _arg1 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg1 = null;
          }
          this.downloadFlightMapImage(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 13 writes the result string after writeNoException, because the Proxy calls
        // readException first and only then readString. A null result travels as a null string.
        case TRANSACTION_fetchFlightData:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _result = this.fetchFlightData(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 14 has the same single-int request and string reply as fetchFlightData, but under
        // its own code and method.
        case TRANSACTION_fetchFlightDataV2:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _result = this.fetchFlightDataV2(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 15: despite the get prefix the method is void, so the reply holds only the header
        // and the caller gets no resolution list from this call.
        case TRANSACTION_getAvailableFlightMapImageResolutions:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.getAvailableFlightMapImageResolutions(_arg0);
          reply.writeNoException();
          return true;
        }
        // Code + 16 takes refId in and sends the service-list string out, written after the
        // header.
        case TRANSACTION_getAvailableServiceList:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _result = this.getAvailableServiceList(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 17 has the same shape as the previous case; getAvailableServices and
        // getAvailableServiceList are distinct codes that reach distinct methods.
        case TRANSACTION_getAvailableServices:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _result = this.getAvailableServices(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 18 returns the seat-service list for one refId, written after the header.
        case TRANSACTION_getSeatServiceList:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _result = this.getSeatServiceList(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 19 returns the server status for a refId; the string from the implementation goes
        // into the reply unchanged.
        case TRANSACTION_getServerStatus:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _result = this.getServerStatus(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 20 is the only method with no arguments, so after the token check nothing is read
        // before the call.
        case TRANSACTION_getServiceVersion:
        {
          data.enforceInterface(descriptor);
          java.lang.String _result = this.getServiceVersion();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 21 reads a presence flag and, if it is nonzero, the SeatPairingRequestParcelable
        // built by its CREATOR, followed by refId. The CREATOR has to consume exactly what
        // writeToParcel wrote, or refId is read from the wrong position.
        case TRANSACTION_initiateSeatPairing:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.SeatPairingRequestParcelable _arg0;
          if ((0!=data.readInt())) {
            _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.SeatPairingRequestParcelable.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _result = this.initiateSeatPairing(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 22 has the same layout and argument type as initiateSeatPairing, under its own
        // code.
        case TRANSACTION_initiateSeatPairingWithPasscode:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.SeatPairingRequestParcelable _arg0;
          if ((0!=data.readInt())) {
            _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.SeatPairingRequestParcelable.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _result = this.initiateSeatPairingWithPasscode(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 23 receives the callback as a binder. IAdvertisingCallback.Stub.asInterface turns
        // it into a Proxy back to the client, into the client's own object when both share a
        // process, or into null for a null binder. refId follows.
        case TRANSACTION_registerAdvertising:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.IAdvertisingCallback _arg0;
          _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.IAdvertisingCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerAdvertising(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 24 wraps the airport-info callback binder the same way, then reads refId.
        case TRANSACTION_registerAirportInfo:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.IAirportInfoCallback _arg0;
          _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.IAirportInfoCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerAirportInfo(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 25 reads the analytics callback and then refId; a null binder reaches
        // registerAnalytics as null.
        case TRANSACTION_registerAnalytics:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.IAnalyticsCallback _arg0;
          _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.IAnalyticsCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerAnalytics(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 26 reads the catalog callback binder and refId.
        case TRANSACTION_registerCatalog:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.ICatalogCallback _arg0;
          _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.ICatalogCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerCatalog(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 27: this registration carries an ICatalogManagementCallback, not an
        // ICatalogCallback.
        case TRANSACTION_registerCatalogStatusCallback:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.ICatalogManagementCallback _arg0;
          _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.ICatalogManagementCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerCatalogStatusCallback(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 28 wraps the binder as the IComponentCallback from this document. Calls the
        // implementation makes on it then arrive in the client's
        // IComponentCallback.Stub.onTransact.
        case TRANSACTION_registerComponentController:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.IComponentCallback _arg0;
          _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.IComponentCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerComponentController(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 29 wraps the binder as IConnectingGateCallback, whose success and error calls
        // travel back to the client under that interface's own codes.
        case TRANSACTION_registerConnectingGate:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.IConnectingGateCallback _arg0;
          _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.IConnectingGateCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerConnectingGate(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 30 wraps the binder as ICrewOrderCallback before reading refId.
        case TRANSACTION_registerCrewOrder:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.ICrewOrderCallback _arg0;
          _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.ICrewOrderCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerCrewOrder(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 31 wraps the binder as ICrewSessionCallback, then reads refId.
        case TRANSACTION_registerCrewSession:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.ICrewSessionCallback _arg0;
          _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.ICrewSessionCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerCrewSession(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 32 reads the EPG callback binder, then refId.
        case TRANSACTION_registerEPG:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.IEPGCallback _arg0;
          _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.IEPGCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerEPG(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 33 reads the ExConnect callback, then refId.
        case TRANSACTION_registerExConnect:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.IExConnectCallback _arg0;
          _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.IExConnectCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerExConnect(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 34 reads the Extv metadata callback, then refId.
        case TRANSACTION_registerExtvMetadata:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.IExtvMetadataCallback _arg0;
          _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.IExtvMetadataCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerExtvMetadata(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 35 reads an IFlightDataCallback binder and refId and hands both to
        // registerFlightData.
        case TRANSACTION_registerFlightData:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback _arg0;
          _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerFlightData(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 36 has the same callback type and layout as code + 35 but is dispatched to
        // registerFlightDataV2, so the code alone decides which method receives the callback.
        case TRANSACTION_registerFlightDataV2:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback _arg0;
          _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerFlightDataV2(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 37 reads the flight-map-image callback, then refId.
        case TRANSACTION_registerFlightMapImage:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback _arg0;
          _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerFlightMapImage(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 38 reads the live-text-news callback, then refId.
        case TRANSACTION_registerLiveTextNewsCallback:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.ILiveTextNewsCallback _arg0;
          _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.ILiveTextNewsCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerLiveTextNewsCallback(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 39 reads the callback, refId, and then isGround decoded from an int, where any
        // nonzero value means true; the Proxy writes 1 or 0.
        case TRANSACTION_registerMetadata:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback _arg0;
          _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          boolean _arg2;
          _arg2 = (0!=data.readInt());
          this.registerMetadata(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        // Code + 40 uses the same IMetadataCallback type as code + 39 but has no isGround field
        // after refId.
        case TRANSACTION_registerMetadataImage:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback _arg0;
          _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerMetadataImage(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 41 reads the parental-control callback, then refId.
        case TRANSACTION_registerParentalControl:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.IParentalControlCallback _arg0;
          _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.IParentalControlCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerParentalControl(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 42 reads the passenger-data callback, then refId.
        case TRANSACTION_registerPassengerData:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.IPassengerDataCallback _arg0;
          _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.IPassengerDataCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerPassengerData(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 43 reads the pay-per-view callback, then refId.
        case TRANSACTION_registerPayPerView:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.IPayPerViewCallback _arg0;
          _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.IPayPerViewCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerPayPerView(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 44: registerRoutesController takes an IRoutesInfoCallback, read as callback then
        // refId.
        case TRANSACTION_registerRoutesController:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.IRoutesInfoCallback _arg0;
          _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.IRoutesInfoCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerRoutesController(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 45 reads refId before the callback binder, because registerSeatPairing declares
        // them in that order; every other register case reads the callback first.
        case TRANSACTION_registerSeatPairing:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          aero.panasonic.inflight.services.ifedataservice.aidl.ISeatCallback _arg1;
          _arg1 = aero.panasonic.inflight.services.ifedataservice.aidl.ISeatCallback.Stub.asInterface(data.readStrongBinder());
          this.registerSeatPairing(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 46 reads the service-discovery callback, then refId.
        case TRANSACTION_registerServiceDiscovery:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback _arg0;
          _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerServiceDiscovery(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 47 reads the system-service-info callback, then refId.
        case TRANSACTION_registerSystemServiceInfo:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.ISystemServiceInfoCallback _arg0;
          _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.ISystemServiceInfoCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerSystemServiceInfo(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 48 reads a flagged AirportInfoRequestParcelable and then refId, and writes the
        // String result after the header.
        case TRANSACTION_requestAirportInfoByIcao:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.AirportInfoRequestParcelable _arg0;
          if ((0!=data.readInt())) {
            _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.AirportInfoRequestParcelable.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _result = this.requestAirportInfoByIcao(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 49 reads a flagged PassengerDataRequestParcelable and then refId, and returns a
        // string like the other request calls.
        case TRANSACTION_requestPassengerData:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.PassengerDataRequestParcelable _arg0;
          if ((0!=data.readInt())) {
            _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.PassengerDataRequestParcelable.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _result = this.requestPassengerData(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 50 reads clientPackage and serviceName as two strings and replies with the
        // returned IBinder through writeStrongBinder; a null return is written as a null binder.
        case TRANSACTION_requestService:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          android.os.IBinder _result = this.requestService(_arg0, _arg1);
          reply.writeNoException();
          reply.writeStrongBinder(_result);
          return true;
        }
        // Code + 51: flagged AdvertisingRequestParcelable, then refId, with a string result after
        // the header.
        case TRANSACTION_sendAdvertisingRequest:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.AdvertisingRequestParcelable _arg0;
          if ((0!=data.readInt())) {
            _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.AdvertisingRequestParcelable.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _result = this.sendAdvertisingRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 52: analytics request with the same flag, object, refId layout.
        case TRANSACTION_sendAnalyticsRequest:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.AnalyticsRequestParcelable _arg0;
          if ((0!=data.readInt())) {
            _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.AnalyticsRequestParcelable.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _result = this.sendAnalyticsRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 53: catalog request; a 0 flag hands the implementation a null request.
        case TRANSACTION_sendCatalogRequest:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.CatalogRequestParcelable _arg0;
          if ((0!=data.readInt())) {
            _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.CatalogRequestParcelable.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _result = this.sendCatalogRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 54 reads a ComponentRequestParcelable, the same type that
        // startComponentUploadRequest takes at code + 76, but this call returns a string.
        case TRANSACTION_sendComponentRequest:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.ComponentRequestParcelable _arg0;
          if ((0!=data.readInt())) {
            _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.ComponentRequestParcelable.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _result = this.sendComponentRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 55: connecting-gate request with flag, object and refId, and a string reply.
        case TRANSACTION_sendConnectingGateRequest:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.ConnectingGateRequestParcelable _arg0;
          if ((0!=data.readInt())) {
            _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.ConnectingGateRequestParcelable.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _result = this.sendConnectingGateRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 56: the crew authentication request carries a CrewSessionRequestParcelable.
        case TRANSACTION_sendCrewAuthenticationRequest:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.CrewSessionRequestParcelable _arg0;
          if ((0!=data.readInt())) {
            _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.CrewSessionRequestParcelable.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _result = this.sendCrewAuthenticationRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 57: crew-order request with the usual flag, object, refId layout.
        case TRANSACTION_sendCrewOrderRequest:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.CrewOrderRequestParcelable _arg0;
          if ((0!=data.readInt())) {
            _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.CrewOrderRequestParcelable.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _result = this.sendCrewOrderRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 58 reads a CatalogManagementRequestParcelable. Five methods share this type
        // (codes + 58, + 59, + 61, + 62 and + 65), so only the code tells them apart.
        case TRANSACTION_sendDisableCatalogRequest:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.CatalogManagementRequestParcelable _arg0;
          if ((0!=data.readInt())) {
            _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.CatalogManagementRequestParcelable.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _result = this.sendDisableCatalogRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 59: disable-ordering request, with the same type and layout as code + 58.
        case TRANSACTION_sendDisableOrderingRequest:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.CatalogManagementRequestParcelable _arg0;
          if ((0!=data.readInt())) {
            _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.CatalogManagementRequestParcelable.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _result = this.sendDisableOrderingRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 60: EPG request as flag, object, then refId.
        case TRANSACTION_sendEPGRequest:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.EPGRequestParcelable _arg0;
          if ((0!=data.readInt())) {
            _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.EPGRequestParcelable.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _result = this.sendEPGRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 61: enable-catalog request, again a CatalogManagementRequestParcelable.
        case TRANSACTION_sendEnableCatalogRequest:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.CatalogManagementRequestParcelable _arg0;
          if ((0!=data.readInt())) {
            _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.CatalogManagementRequestParcelable.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _result = this.sendEnableCatalogRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 62: enable-ordering request, same layout.
        case TRANSACTION_sendEnableOrderingRequest:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.CatalogManagementRequestParcelable _arg0;
          if ((0!=data.readInt())) {
            _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.CatalogManagementRequestParcelable.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _result = this.sendEnableOrderingRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 63: ExConnect request, flagged object then refId.
        case TRANSACTION_sendExConnectRequest:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.ExConnectRequestParcelable _arg0;
          if ((0!=data.readInt())) {
            _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.ExConnectRequestParcelable.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _result = this.sendExConnectRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 64: Extv metadata request, flagged object then refId.
        case TRANSACTION_sendExtvMetadataRequest:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.ExtvMetadataRequestParcelable _arg0;
          if ((0!=data.readInt())) {
            _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.ExtvMetadataRequestParcelable.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _result = this.sendExtvMetadataRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 65: catalog-status query, also a CatalogManagementRequestParcelable.
        case TRANSACTION_sendGetCatalogStatusRequest:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.CatalogManagementRequestParcelable _arg0;
          if ((0!=data.readInt())) {
            _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.CatalogManagementRequestParcelable.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _result = this.sendGetCatalogStatusRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 66 reads two strings and then an int, with no presence flags; the second string,
        // named remoteControlMessageParcelable, is a plain string on the wire.
        case TRANSACTION_sendGetSeatServiceCapabilityMessage:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          int _arg2;
          _arg2 = data.readInt();
          java.lang.String _result = this.sendGetSeatServiceCapabilityMessage(_arg0, _arg1, _arg2);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 67 reads an LtnRequestParcelable in the flag layout, then refId.
        case TRANSACTION_sendLiveTextNewsRequest:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.LtnRequestParcelable _arg0;
          if ((0!=data.readInt())) {
            _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.LtnRequestParcelable.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _result = this.sendLiveTextNewsRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 68 reads a flagged MetadataRequestParcelable, then refId, then isGround as an int
        // where nonzero is true.
        case TRANSACTION_sendMetadataRequest:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable _arg0;
          if ((0!=data.readInt())) {
            _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          boolean _arg2;
          _arg2 = (0!=data.readInt());
          java.lang.String _result = this.sendMetadataRequest(_arg0, _arg1, _arg2);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 69: pay-per-view request, flagged object then refId, with a string reply.
        case TRANSACTION_sendPayPerViewRequest:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.PayPerViewRequestParcelable _arg0;
          if ((0!=data.readInt())) {
            _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.PayPerViewRequestParcelable.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _result = this.sendPayPerViewRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 70 uses the same string, string, int layout as code + 66.
        case TRANSACTION_sendRemoteControlMessage:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          int _arg2;
          _arg2 = data.readInt();
          java.lang.String _result = this.sendRemoteControlMessage(_arg0, _arg1, _arg2);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 71 has the identical wire layout to code + 70; here the two differ only in code
        // and target method.
        case TRANSACTION_sendRemoteControlMessageSync:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          int _arg2;
          _arg2 = data.readInt();
          java.lang.String _result = this.sendRemoteControlMessageSync(_arg0, _arg1, _arg2);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 72: routes-info request, flagged object then refId.
        case TRANSACTION_sendRoutesInfoRequest:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.RoutesInfoRequestParcelable _arg0;
          if ((0!=data.readInt())) {
            _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.RoutesInfoRequestParcelable.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _result = this.sendRoutesInfoRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 73 reads refId and then the airline id string; the method is void, so the reply
        // is the header alone.
        case TRANSACTION_setAirlineId:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.setAirlineId(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 74 reads a ParentalControlRequestParcelable and then refId, and returns a string.
        case TRANSACTION_setParentalControlRating:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.ParentalControlRequestParcelable _arg0;
          if ((0!=data.readInt())) {
            _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.ParentalControlRequestParcelable.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _result = this.setParentalControlRating(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 75 reads refId and a request id and gives a void reply.
        case TRANSACTION_skipCurrentComponent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.skipCurrentComponent(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 76 reads a flagged ComponentRequestParcelable and then refId. The method is void,
        // so unlike sendComponentRequest at + 54, nothing follows the header.
        case TRANSACTION_startComponentUploadRequest:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.ComponentRequestParcelable _arg0;
          if ((0!=data.readInt())) {
            _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.ComponentRequestParcelable.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          this.startComponentUploadRequest(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Code + 77 reads refId first and then the flagged SeatPairingRequestParcelable, the
        // reverse of the initiate cases at + 21 and + 22.
        case TRANSACTION_unpairSeatPairing:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          aero.panasonic.inflight.services.ifedataservice.aidl.SeatPairingRequestParcelable _arg1;
          if ((0!=data.readInt())) {
            _arg1 = aero.panasonic.inflight.services.ifedataservice.aidl.SeatPairingRequestParcelable.CREATOR.createFromParcel(data);
          }
          else {
            _arg1 = null;
          }
          java.lang.String _result = this.unpairSeatPairing(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Code + 78: unregister cases read only refId; this one reaches unregisterAdvertising and
        // replies with the header alone.
        case TRANSACTION_unregisterAdvertising:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterAdvertising(_arg0);
          reply.writeNoException();
          return true;
        }
        // Code + 79 reads refId for unregisterAirportInfo.
        case TRANSACTION_unregisterAirportInfo:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterAirportInfo(_arg0);
          reply.writeNoException();
          return true;
        }
        // Code + 80 reads refId for unregisterAnalytics.
        case TRANSACTION_unregisterAnalytics:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterAnalytics(_arg0);
          reply.writeNoException();
          return true;
        }
        // Code + 81 reads refId for unregisterCatalog.
        case TRANSACTION_unregisterCatalog:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterCatalog(_arg0);
          reply.writeNoException();
          return true;
        }
        // Code + 82 reads refId for unregisterCatalogStatusCallback.
        case TRANSACTION_unregisterCatalogStatusCallback:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterCatalogStatusCallback(_arg0);
          reply.writeNoException();
          return true;
        }
        // Code + 83 reads refId for unregisterComponentController, the counterpart of the
        // registration at + 28.
        case TRANSACTION_unregisterComponentController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterComponentController(_arg0);
          reply.writeNoException();
          return true;
        }
        // Code + 84 reads refId for unregisterConnectingGate, the counterpart of + 29.
        case TRANSACTION_unregisterConnectingGate:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterConnectingGate(_arg0);
          reply.writeNoException();
          return true;
        }
        // Code + 85 reads refId for unregisterCrewOrder, the counterpart of + 30.
        case TRANSACTION_unregisterCrewOrder:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterCrewOrder(_arg0);
          reply.writeNoException();
          return true;
        }
        // Code + 86 reads refId for unregisterCrewSession, the counterpart of + 31.
        case TRANSACTION_unregisterCrewSession:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterCrewSession(_arg0);
          reply.writeNoException();
          return true;
        }
        // Code + 87 reads refId for unregisterEPG.
        case TRANSACTION_unregisterEPG:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterEPG(_arg0);
          reply.writeNoException();
          return true;
        }
        // Code + 88 reads refId for unregisterExConnect.
        case TRANSACTION_unregisterExConnect:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterExConnect(_arg0);
          reply.writeNoException();
          return true;
        }
        // Code + 89 reads refId for unregisterExtvMetadata.
        case TRANSACTION_unregisterExtvMetadata:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterExtvMetadata(_arg0);
          reply.writeNoException();
          return true;
        }
        // Code + 90 reads refId for unregisterFlightData; the registration codes for flight data
        // are + 35 and + 36.
        case TRANSACTION_unregisterFlightData:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterFlightData(_arg0);
          reply.writeNoException();
          return true;
        }
        // Code + 91 reads refId for unregisterFlightMapImage.
        case TRANSACTION_unregisterFlightMapImage:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterFlightMapImage(_arg0);
          reply.writeNoException();
          return true;
        }
        // Code + 92 reads refId for unregisterLiveTextNewsCallback.
        case TRANSACTION_unregisterLiveTextNewsCallback:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterLiveTextNewsCallback(_arg0);
          reply.writeNoException();
          return true;
        }
        // Code + 93 reads refId for unregisterMetadata; no isGround flag travels with it.
        case TRANSACTION_unregisterMetadata:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterMetadata(_arg0);
          reply.writeNoException();
          return true;
        }
        // Code + 94 reads refId for unregisterParentalControl.
        case TRANSACTION_unregisterParentalControl:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterParentalControl(_arg0);
          reply.writeNoException();
          return true;
        }
        // Code + 95 reads refId for unregisterPassengerData.
        case TRANSACTION_unregisterPassengerData:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterPassengerData(_arg0);
          reply.writeNoException();
          return true;
        }
        // Code + 96 reads refId for unregisterPayPerView.
        case TRANSACTION_unregisterPayPerView:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterPayPerView(_arg0);
          reply.writeNoException();
          return true;
        }
        // Code + 97 reads refId for unregisterRoutesController.
        case TRANSACTION_unregisterRoutesController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterRoutesController(_arg0);
          reply.writeNoException();
          return true;
        }
        // Code + 98 reads refId for unregisterSeatPairing.
        case TRANSACTION_unregisterSeatPairing:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterSeatPairing(_arg0);
          reply.writeNoException();
          return true;
        }
        // Code + 99 reads refId for unregisterServiceDiscovery.
        case TRANSACTION_unregisterServiceDiscovery:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterServiceDiscovery(_arg0);
          reply.writeNoException();
          return true;
        }
        // Code + 100, the last one defined, reads refId for unregisterSystemServiceInfo.
        case TRANSACTION_unregisterSystemServiceInfo:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterSystemServiceInfo(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Any other code goes to Binder.onTransact, which returns false for codes it does not
          // know; the Proxy sees that as an unhandled call.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Client-side IDataApi. Each method obtains two pooled parcels, writes the token and then its
     * arguments in declaration order, and sends them with flags 0 so the caller waits for the
     * reply. It then either replays the call on the default implementation, or checks the reply
     * for an exception and reads any result, before recycling both parcels.
     */
    private static class Proxy implements aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi
    {
      /**
       * The service's binder. asBinder returns it, so passing this Proxy's binder to asInterface
       * again produces another Proxy over the same endpoint.
       */
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      /**
       * Returns the token that the Stub side checks with enforceInterface.
       */
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      /**
       * Code + 0 writes the token, refId and requestId. The reply carries only the exception
       * header, which readException checks.
       */
      @Override public void cancelCatalogRequest(int refId, java.lang.String requestId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          _data.writeString(requestId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_cancelCatalogRequest, _data, _reply, 0);
          // The fallback fires only when transact returned false and a default implementation is
          // set; the call is then replayed locally and the reply is left unread.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().cancelCatalogRequest(refId, requestId);
            return;
          }
          // Rethrows an exception recorded by the receiving side; the writeNoException header
          // passes silently.
          _reply.readException();
        }
        finally {
          // Both parcels go back to the pool on each exit path, including the early return above.
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code + 1 writes requestIds as one string after refId; nothing in this method inspects its
       * content.
       */
      @Override public void cancelComponentRequest(int refId, java.lang.String requestIds) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          _data.writeString(requestIds);
          boolean _status = mRemote.transact(Stub.TRANSACTION_cancelComponentRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().cancelComponentRequest(refId, requestIds);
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
       * Code + 2 writes refId and the request id for the connecting-gate cancel.
       */
      @Override public void cancelConnectingGateRequest(int refId, java.lang.String requestId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          _data.writeString(requestId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_cancelConnectingGateRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().cancelConnectingGateRequest(refId, requestId);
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
       * Code + 3 writes refId and the request id for the crew-order cancel.
       */
      @Override public void cancelCrewOrderRequest(int refId, java.lang.String requestId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          _data.writeString(requestId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_cancelCrewOrderRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().cancelCrewOrderRequest(refId, requestId);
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
       * Code + 4 writes refId and the request id for the EPG cancel.
       */
      @Override public void cancelEPGRequest(int refId, java.lang.String requestId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          _data.writeString(requestId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_cancelEPGRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().cancelEPGRequest(refId, requestId);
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
       * Code + 5 writes refId and the request id for the ExConnect cancel.
       */
      @Override public void cancelExConnectRequest(int refId, java.lang.String requestId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          _data.writeString(requestId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_cancelExConnectRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().cancelExConnectRequest(refId, requestId);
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
       * Code + 6 writes refId and the request id for the Extv metadata cancel.
       */
      @Override public void cancelExtvMetadataRequest(int refId, java.lang.String requestId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          _data.writeString(requestId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_cancelExtvMetadataRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().cancelExtvMetadataRequest(refId, requestId);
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
       * Code + 7 writes reqId before refId, the order cancelLiveTextNewsRequest declares;
       * onTransact reads them in that same order.
       */
      @Override public void cancelLiveTextNewsRequest(java.lang.String reqId, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(reqId);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_cancelLiveTextNewsRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().cancelLiveTextNewsRequest(reqId, refId);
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
       * Code + 8 writes refId and the request id for the pay-per-view cancel.
       */
      @Override public void cancelPayPerViewRequest(int refId, java.lang.String requestId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          _data.writeString(requestId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_cancelPayPerViewRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().cancelPayPerViewRequest(refId, requestId);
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
       * Code + 9 writes refId and reqId for the general cancel.
       */
      @Override public void cancelRequest(int refId, java.lang.String reqId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          _data.writeString(reqId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_cancelRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().cancelRequest(refId, reqId);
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
       * Code + 10 writes refId and the request id for the routes-info cancel.
       */
      @Override public void cancelRoutesInfoRequest(int refId, java.lang.String requestId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          _data.writeString(requestId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_cancelRoutesInfoRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().cancelRoutesInfoRequest(refId, requestId);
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
       * Code + 11 writes refId and the request id for the session cancel.
       */
      @Override public void cancelSessionRequest(int refId, java.lang.String requestId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          _data.writeString(requestId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_cancelSessionRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().cancelSessionRequest(refId, requestId);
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
       * Code + 12 writes refId, then either a 1 flag and the Bundle's own writeToParcel output, or
       * a single 0 for null.
       */
      @Override public void downloadFlightMapImage(int refId, android.os.Bundle bundle) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          if ((bundle!=null)) {
            _data.writeInt(1);
            bundle.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_downloadFlightMapImage, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().downloadFlightMapImage(refId, bundle);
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
       * Code + 13 reads the result string from the reply after readException; the value is
       * whatever the implementation returned, possibly null.
       */
      @Override public java.lang.String fetchFlightData(int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        // Declared before the try block so that the value read inside it is still available after
        // the finally block recycles the reply.
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_fetchFlightData, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // The fallback returns the default implementation's value directly; the finally block
            // still recycles both parcels.
            return getDefaultImpl().fetchFlightData(refId);
          }
          _reply.readException();
          // Read only after readException, because the receiver writes the no-exception header
          // ahead of the result.
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 14 performs the same exchange as fetchFlightData under its own code.
       */
      @Override public java.lang.String fetchFlightDataV2(int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_fetchFlightDataV2, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().fetchFlightDataV2(refId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 15 is void, so nothing is read after readException.
       */
      @Override public void getAvailableFlightMapImageResolutions(int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getAvailableFlightMapImageResolutions, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().getAvailableFlightMapImageResolutions(refId);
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
       * Code + 16 sends refId and reads back one string after the exception check.
       */
      @Override public java.lang.String getAvailableServiceList(int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getAvailableServiceList, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getAvailableServiceList(refId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 17 has the same shape as getAvailableServiceList but uses a separate code.
       */
      @Override public java.lang.String getAvailableServices(int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getAvailableServices, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getAvailableServices(refId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 18 sends refId and reads back the seat-service list string.
       */
      @Override public java.lang.String getSeatServiceList(int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getSeatServiceList, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getSeatServiceList(refId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 19 sends refId and reads back the status string.
       */
      @Override public java.lang.String getServerStatus(int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getServerStatus, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getServerStatus(refId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 20 writes only the token before sending, since the method takes no arguments.
       */
      @Override public java.lang.String getServiceVersion() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getServiceVersion, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getServiceVersion();
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 21 writes the flag and parcelable first, then refId, so the parcelable's
       * writeToParcel output sits between the flag and refId.
       */
      @Override public java.lang.String initiateSeatPairing(aero.panasonic.inflight.services.ifedataservice.aidl.SeatPairingRequestParcelable mdReqParcel, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // If mdReqParcel is null, the data after the token is just 0 followed by refId, and
          // onTransact then passes null to the implementation.
          if ((mdReqParcel!=null)) {
            _data.writeInt(1);
            mdReqParcel.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_initiateSeatPairing, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().initiateSeatPairing(mdReqParcel, refId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 22 has the same layout as initiateSeatPairing: flag, optional parcelable, refId,
       * then a string reply.
       */
      @Override public java.lang.String initiateSeatPairingWithPasscode(aero.panasonic.inflight.services.ifedataservice.aidl.SeatPairingRequestParcelable seatParcel, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((seatParcel!=null)) {
            _data.writeInt(1);
            seatParcel.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_initiateSeatPairingWithPasscode, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().initiateSeatPairingWithPasscode(seatParcel, refId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 23 writes the callback binder and then refId; the reply carries no value.
       */
      @Override public void registerAdvertising(aero.panasonic.inflight.services.ifedataservice.aidl.IAdvertisingCallback callback, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null callback is written as a null binder. Otherwise its asBinder goes out, which is
          // the object itself for a Stub subclass and null for a Default.
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerAdvertising, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerAdvertising(callback, refId);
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
       * Code + 24 sends the airport-info callback binder, then refId.
       */
      @Override public void registerAirportInfo(aero.panasonic.inflight.services.ifedataservice.aidl.IAirportInfoCallback callback, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerAirportInfo, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerAirportInfo(callback, refId);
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
       * Code + 25 sends the analytics callback binder, then refId.
       */
      @Override public void registerAnalytics(aero.panasonic.inflight.services.ifedataservice.aidl.IAnalyticsCallback callback, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerAnalytics, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerAnalytics(callback, refId);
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
       * Code + 26 sends the catalog callback binder, then refId.
       */
      @Override public void registerCatalog(aero.panasonic.inflight.services.ifedataservice.aidl.ICatalogCallback callback, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerCatalog, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerCatalog(callback, refId);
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
       * Code + 27 sends an ICatalogManagementCallback binder, then refId.
       */
      @Override public void registerCatalogStatusCallback(aero.panasonic.inflight.services.ifedataservice.aidl.ICatalogManagementCallback callback, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerCatalogStatusCallback, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerCatalogStatusCallback(callback, refId);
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
       * Code + 28 sends an IComponentCallback. When the callback is an IComponentCallback.Stub
       * subclass, the receiver's calls on it run that object's onTransact in this process.
       */
      @Override public void registerComponentController(aero.panasonic.inflight.services.ifedataservice.aidl.IComponentCallback callback, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerComponentController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerComponentController(callback, refId);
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
       * Code + 29 sends an IConnectingGateCallback binder, then refId.
       */
      @Override public void registerConnectingGate(aero.panasonic.inflight.services.ifedataservice.aidl.IConnectingGateCallback callback, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerConnectingGate, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerConnectingGate(callback, refId);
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
       * Code + 30 sends an ICrewOrderCallback binder, then refId.
       */
      @Override public void registerCrewOrder(aero.panasonic.inflight.services.ifedataservice.aidl.ICrewOrderCallback callback, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerCrewOrder, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerCrewOrder(callback, refId);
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
       * Code + 31 sends an ICrewSessionCallback binder, then refId.
       */
      @Override public void registerCrewSession(aero.panasonic.inflight.services.ifedataservice.aidl.ICrewSessionCallback callback, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerCrewSession, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerCrewSession(callback, refId);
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
       * Code + 32 sends the EPG callback binder, then refId.
       */
      @Override public void registerEPG(aero.panasonic.inflight.services.ifedataservice.aidl.IEPGCallback callback, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerEPG, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerEPG(callback, refId);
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
       * Code + 33 sends the ExConnect callback binder, then refId.
       */
      @Override public void registerExConnect(aero.panasonic.inflight.services.ifedataservice.aidl.IExConnectCallback callback, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerExConnect, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerExConnect(callback, refId);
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
       * Code + 34 sends the Extv metadata callback binder, then refId.
       */
      @Override public void registerExtvMetadata(aero.panasonic.inflight.services.ifedataservice.aidl.IExtvMetadataCallback callback, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerExtvMetadata, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerExtvMetadata(callback, refId);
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
       * Code + 35 sends an IFlightDataCallback binder, then refId.
       */
      @Override public void registerFlightData(aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback callback, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerFlightData, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerFlightData(callback, refId);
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
       * Code + 36 sends the same callback type as code + 35; only the code routes it to
       * registerFlightDataV2.
       */
      @Override public void registerFlightDataV2(aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback callback, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerFlightDataV2, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerFlightDataV2(callback, refId);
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
       * Code + 37 sends the flight-map-image callback binder, then refId.
       */
      @Override public void registerFlightMapImage(aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback callback, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerFlightMapImage, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerFlightMapImage(callback, refId);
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
       * Code + 38 sends the live-text-news callback binder, then refId.
       */
      @Override public void registerLiveTextNewsCallback(aero.panasonic.inflight.services.ifedataservice.aidl.ILiveTextNewsCallback callback, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerLiveTextNewsCallback, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerLiveTextNewsCallback(callback, refId);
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
       * Code + 39 sends the callback, refId and isGround, in that order.
       */
      @Override public void registerMetadata(aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback callback, int refId, boolean isGround) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          _data.writeInt(refId);
          // isGround goes out as 1 or 0, and onTransact turns any nonzero int back into true.
          _data.writeInt(((isGround)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerMetadata, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerMetadata(callback, refId, isGround);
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
       * Code + 40 sends the same IMetadataCallback type as code + 39 but without isGround.
       */
      @Override public void registerMetadataImage(aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback callback, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerMetadataImage, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerMetadataImage(callback, refId);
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
       * Code + 41 sends the parental-control callback binder, then refId.
       */
      @Override public void registerParentalControl(aero.panasonic.inflight.services.ifedataservice.aidl.IParentalControlCallback callback, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerParentalControl, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerParentalControl(callback, refId);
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
       * Code + 42 sends the passenger-data callback binder, then refId.
       */
      @Override public void registerPassengerData(aero.panasonic.inflight.services.ifedataservice.aidl.IPassengerDataCallback callback, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerPassengerData, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerPassengerData(callback, refId);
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
       * Code + 43 sends the pay-per-view callback binder, then refId.
       */
      @Override public void registerPayPerView(aero.panasonic.inflight.services.ifedataservice.aidl.IPayPerViewCallback callback, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerPayPerView, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerPayPerView(callback, refId);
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
       * Code + 44 sends an IRoutesInfoCallback binder, then refId.
       */
      @Override public void registerRoutesController(aero.panasonic.inflight.services.ifedataservice.aidl.IRoutesInfoCallback callback, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerRoutesController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerRoutesController(callback, refId);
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
       * Code + 45 writes refId before the callback binder, unlike every other register call.
       */
      @Override public void registerSeatPairing(int refId, aero.panasonic.inflight.services.ifedataservice.aidl.ISeatCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerSeatPairing, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerSeatPairing(refId, callback);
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
       * Code + 46 sends the service-discovery callback binder, then refId.
       */
      @Override public void registerServiceDiscovery(aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback callback, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerServiceDiscovery, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerServiceDiscovery(callback, refId);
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
       * Code + 47 sends the system-service-info callback binder, then refId.
       */
      @Override public void registerSystemServiceInfo(aero.panasonic.inflight.services.ifedataservice.aidl.ISystemServiceInfoCallback callback, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerSystemServiceInfo, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerSystemServiceInfo(callback, refId);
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
       * Code + 48 writes the flagged request and refId and reads back one string.
       */
      @Override public java.lang.String requestAirportInfoByIcao(aero.panasonic.inflight.services.ifedataservice.aidl.AirportInfoRequestParcelable request, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((request!=null)) {
            _data.writeInt(1);
            request.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_requestAirportInfoByIcao, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().requestAirportInfoByIcao(request, refId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 49 writes the flagged request and refId and reads back one string.
       */
      @Override public java.lang.String requestPassengerData(aero.panasonic.inflight.services.ifedataservice.aidl.PassengerDataRequestParcelable request, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((request!=null)) {
            _data.writeInt(1);
            request.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_requestPassengerData, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().requestPassengerData(request, refId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 50 writes clientPackage and serviceName as two strings and reads a binder, not a
       * string, from the reply.
       */
      @Override public android.os.IBinder requestService(java.lang.String clientPackage, java.lang.String serviceName) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        android.os.IBinder _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(clientPackage);
          _data.writeString(serviceName);
          boolean _status = mRemote.transact(Stub.TRANSACTION_requestService, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().requestService(clientPackage, serviceName);
          }
          _reply.readException();
          // The caller gets a raw IBinder, possibly null; this method does not wrap it in any
          // interface.
          _result = _reply.readStrongBinder();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 51 writes the flagged advertising request and refId, then reads the string reply.
       */
      @Override public java.lang.String sendAdvertisingRequest(aero.panasonic.inflight.services.ifedataservice.aidl.AdvertisingRequestParcelable request, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((request!=null)) {
            _data.writeInt(1);
            request.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendAdvertisingRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendAdvertisingRequest(request, refId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 52 writes the flagged analytics request and refId, then reads the string reply.
       */
      @Override public java.lang.String sendAnalyticsRequest(aero.panasonic.inflight.services.ifedataservice.aidl.AnalyticsRequestParcelable request, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((request!=null)) {
            _data.writeInt(1);
            request.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendAnalyticsRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendAnalyticsRequest(request, refId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 53 writes the flagged catalog request and refId, then reads the string reply.
       */
      @Override public java.lang.String sendCatalogRequest(aero.panasonic.inflight.services.ifedataservice.aidl.CatalogRequestParcelable request, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((request!=null)) {
            _data.writeInt(1);
            request.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendCatalogRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendCatalogRequest(request, refId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 54 writes the flagged component request and refId, then reads the string reply.
       */
      @Override public java.lang.String sendComponentRequest(aero.panasonic.inflight.services.ifedataservice.aidl.ComponentRequestParcelable request, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((request!=null)) {
            _data.writeInt(1);
            request.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendComponentRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendComponentRequest(request, refId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 55 writes the flagged connecting-gate request and refId, then reads the string
       * reply.
       */
      @Override public java.lang.String sendConnectingGateRequest(aero.panasonic.inflight.services.ifedataservice.aidl.ConnectingGateRequestParcelable request, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((request!=null)) {
            _data.writeInt(1);
            request.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendConnectingGateRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendConnectingGateRequest(request, refId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 56 writes a flagged CrewSessionRequestParcelable and refId, then reads the string
       * reply.
       */
      @Override public java.lang.String sendCrewAuthenticationRequest(aero.panasonic.inflight.services.ifedataservice.aidl.CrewSessionRequestParcelable request, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((request!=null)) {
            _data.writeInt(1);
            request.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendCrewAuthenticationRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendCrewAuthenticationRequest(request, refId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 57 writes the flagged crew-order request and refId, then reads the string reply.
       */
      @Override public java.lang.String sendCrewOrderRequest(aero.panasonic.inflight.services.ifedataservice.aidl.CrewOrderRequestParcelable request, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((request!=null)) {
            _data.writeInt(1);
            request.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendCrewOrderRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendCrewOrderRequest(request, refId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 58 writes a CatalogManagementRequestParcelable; the same bytes under codes + 59, +
       * 61, + 62 or + 65 would reach a different method.
       */
      @Override public java.lang.String sendDisableCatalogRequest(aero.panasonic.inflight.services.ifedataservice.aidl.CatalogManagementRequestParcelable request, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((request!=null)) {
            _data.writeInt(1);
            request.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendDisableCatalogRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendDisableCatalogRequest(request, refId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 59 writes the disable-ordering request in the flag layout, then refId.
       */
      @Override public java.lang.String sendDisableOrderingRequest(aero.panasonic.inflight.services.ifedataservice.aidl.CatalogManagementRequestParcelable request, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((request!=null)) {
            _data.writeInt(1);
            request.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendDisableOrderingRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendDisableOrderingRequest(request, refId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 60 writes the flagged EPG request and refId, then reads the string reply.
       */
      @Override public java.lang.String sendEPGRequest(aero.panasonic.inflight.services.ifedataservice.aidl.EPGRequestParcelable request, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((request!=null)) {
            _data.writeInt(1);
            request.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendEPGRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendEPGRequest(request, refId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 61 writes the enable-catalog request in the flag layout, then refId.
       */
      @Override public java.lang.String sendEnableCatalogRequest(aero.panasonic.inflight.services.ifedataservice.aidl.CatalogManagementRequestParcelable request, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((request!=null)) {
            _data.writeInt(1);
            request.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendEnableCatalogRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendEnableCatalogRequest(request, refId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 62 writes the enable-ordering request in the flag layout, then refId.
       */
      @Override public java.lang.String sendEnableOrderingRequest(aero.panasonic.inflight.services.ifedataservice.aidl.CatalogManagementRequestParcelable request, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((request!=null)) {
            _data.writeInt(1);
            request.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendEnableOrderingRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendEnableOrderingRequest(request, refId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 63 writes the flagged ExConnect request and refId, then reads the string reply.
       */
      @Override public java.lang.String sendExConnectRequest(aero.panasonic.inflight.services.ifedataservice.aidl.ExConnectRequestParcelable request, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((request!=null)) {
            _data.writeInt(1);
            request.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendExConnectRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendExConnectRequest(request, refId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 64 writes the flagged Extv metadata request and refId, then reads the string reply.
       */
      @Override public java.lang.String sendExtvMetadataRequest(aero.panasonic.inflight.services.ifedataservice.aidl.ExtvMetadataRequestParcelable request, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((request!=null)) {
            _data.writeInt(1);
            request.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendExtvMetadataRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendExtvMetadataRequest(request, refId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 65 writes the catalog-status request in the flag layout, then refId.
       */
      @Override public java.lang.String sendGetCatalogStatusRequest(aero.panasonic.inflight.services.ifedataservice.aidl.CatalogManagementRequestParcelable request, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((request!=null)) {
            _data.writeInt(1);
            request.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendGetCatalogStatusRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendGetCatalogStatusRequest(request, refId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 66 writes three plain values, two strings and an int, with no presence flags.
       */
      @Override public java.lang.String sendGetSeatServiceCapabilityMessage(java.lang.String tableName, java.lang.String remoteControlMessageParcelable, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(tableName);
          _data.writeString(remoteControlMessageParcelable);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendGetSeatServiceCapabilityMessage, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendGetSeatServiceCapabilityMessage(tableName, remoteControlMessageParcelable, refId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 67 writes the flagged LtnRequestParcelable and refId, then reads the string reply.
       */
      @Override public java.lang.String sendLiveTextNewsRequest(aero.panasonic.inflight.services.ifedataservice.aidl.LtnRequestParcelable request, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((request!=null)) {
            _data.writeInt(1);
            request.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendLiveTextNewsRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendLiveTextNewsRequest(request, refId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 68 writes the flagged request, refId, and then isGround as 1 or 0.
       */
      @Override public java.lang.String sendMetadataRequest(aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable mdReqParcel, int refId, boolean isGround) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((mdReqParcel!=null)) {
            _data.writeInt(1);
            mdReqParcel.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(refId);
          _data.writeInt(((isGround)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendMetadataRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendMetadataRequest(mdReqParcel, refId, isGround);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 69 writes the flagged pay-per-view request and refId, then reads the string reply.
       */
      @Override public java.lang.String sendPayPerViewRequest(aero.panasonic.inflight.services.ifedataservice.aidl.PayPerViewRequestParcelable request, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((request!=null)) {
            _data.writeInt(1);
            request.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendPayPerViewRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendPayPerViewRequest(request, refId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 70 writes tableName, the second string and refId, then reads one string.
       */
      @Override public java.lang.String sendRemoteControlMessage(java.lang.String tableName, java.lang.String remoteControlMessageParcelable, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(tableName);
          _data.writeString(remoteControlMessageParcelable);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendRemoteControlMessage, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendRemoteControlMessage(tableName, remoteControlMessageParcelable, refId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 71 writes exactly what code + 70 writes; the caller blocks for the reply in both,
       * since both use flags 0.
       */
      @Override public java.lang.String sendRemoteControlMessageSync(java.lang.String tableName, java.lang.String remoteControlMessageParcelable, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(tableName);
          _data.writeString(remoteControlMessageParcelable);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendRemoteControlMessageSync, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendRemoteControlMessageSync(tableName, remoteControlMessageParcelable, refId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 72 writes the flagged routes-info request and refId, then reads the string reply.
       */
      @Override public java.lang.String sendRoutesInfoRequest(aero.panasonic.inflight.services.ifedataservice.aidl.RoutesInfoRequestParcelable request, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((request!=null)) {
            _data.writeInt(1);
            request.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendRoutesInfoRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendRoutesInfoRequest(request, refId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 73 writes refId and the airline id; the reply holds only the exception header.
       */
      @Override public void setAirlineId(int refId, java.lang.String airlineId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          _data.writeString(airlineId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setAirlineId, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setAirlineId(refId, airlineId);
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
       * Code + 74 writes the flagged parental-control request and refId, then reads the string
       * reply.
       */
      @Override public java.lang.String setParentalControlRating(aero.panasonic.inflight.services.ifedataservice.aidl.ParentalControlRequestParcelable request, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((request!=null)) {
            _data.writeInt(1);
            request.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setParentalControlRating, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().setParentalControlRating(request, refId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 75 writes refId and the request id; the reply carries no value.
       */
      @Override public void skipCurrentComponent(int refId, java.lang.String requestId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          _data.writeString(requestId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_skipCurrentComponent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().skipCurrentComponent(refId, requestId);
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
       * Code + 76 writes the flagged component request and refId but reads nothing after
       * readException, as the method is void.
       */
      @Override public void startComponentUploadRequest(aero.panasonic.inflight.services.ifedataservice.aidl.ComponentRequestParcelable request, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((request!=null)) {
            _data.writeInt(1);
            request.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_startComponentUploadRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().startComponentUploadRequest(request, refId);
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
       * Code + 77 writes refId before the flagged parcelable, matching the declared parameter
       * order.
       */
      @Override public java.lang.String unpairSeatPairing(int refId, aero.panasonic.inflight.services.ifedataservice.aidl.SeatPairingRequestParcelable seatParcel) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          if ((seatParcel!=null)) {
            _data.writeInt(1);
            seatParcel.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_unpairSeatPairing, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().unpairSeatPairing(refId, seatParcel);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code + 78 writes only refId; unregister calls return no value.
       */
      @Override public void unregisterAdvertising(int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterAdvertising, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterAdvertising(refId);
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
       * Code + 79 writes only refId.
       */
      @Override public void unregisterAirportInfo(int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterAirportInfo, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterAirportInfo(refId);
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
       * Code + 80 writes only refId.
       */
      @Override public void unregisterAnalytics(int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterAnalytics, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterAnalytics(refId);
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
       * Code + 81 writes only refId.
       */
      @Override public void unregisterCatalog(int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterCatalog, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterCatalog(refId);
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
       * Code + 82 writes only refId.
       */
      @Override public void unregisterCatalogStatusCallback(int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterCatalogStatusCallback, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterCatalogStatusCallback(refId);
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
       * Code + 83 writes only refId.
       */
      @Override public void unregisterComponentController(int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterComponentController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterComponentController(refId);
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
       * Code + 84 writes only refId.
       */
      @Override public void unregisterConnectingGate(int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterConnectingGate, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterConnectingGate(refId);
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
       * Code + 85 writes only refId.
       */
      @Override public void unregisterCrewOrder(int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterCrewOrder, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterCrewOrder(refId);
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
       * Code + 86 writes only refId.
       */
      @Override public void unregisterCrewSession(int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterCrewSession, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterCrewSession(refId);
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
       * Code + 87 writes only refId.
       */
      @Override public void unregisterEPG(int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterEPG, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterEPG(refId);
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
       * Code + 88 writes only refId.
       */
      @Override public void unregisterExConnect(int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterExConnect, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterExConnect(refId);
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
       * Code + 89 writes only refId.
       */
      @Override public void unregisterExtvMetadata(int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterExtvMetadata, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterExtvMetadata(refId);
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
       * Code + 90 writes only refId.
       */
      @Override public void unregisterFlightData(int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterFlightData, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterFlightData(refId);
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
       * Code + 91 writes only refId.
       */
      @Override public void unregisterFlightMapImage(int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterFlightMapImage, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterFlightMapImage(refId);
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
       * Code + 92 writes only refId.
       */
      @Override public void unregisterLiveTextNewsCallback(int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterLiveTextNewsCallback, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterLiveTextNewsCallback(refId);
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
       * Code + 93 writes only refId.
       */
      @Override public void unregisterMetadata(int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterMetadata, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterMetadata(refId);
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
       * Code + 94 writes only refId.
       */
      @Override public void unregisterParentalControl(int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterParentalControl, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterParentalControl(refId);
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
       * Code + 95 writes only refId.
       */
      @Override public void unregisterPassengerData(int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterPassengerData, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterPassengerData(refId);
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
       * Code + 96 writes only refId.
       */
      @Override public void unregisterPayPerView(int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterPayPerView, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterPayPerView(refId);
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
       * Code + 97 writes only refId.
       */
      @Override public void unregisterRoutesController(int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterRoutesController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterRoutesController(refId);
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
       * Code + 98 writes only refId.
       */
      @Override public void unregisterSeatPairing(int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterSeatPairing, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterSeatPairing(refId);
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
       * Code + 99 writes only refId.
       */
      @Override public void unregisterServiceDiscovery(int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterServiceDiscovery, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterServiceDiscovery(refId);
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
       * Code + 100, the highest code, writes only refId.
       */
      @Override public void unregisterSystemServiceInfo(int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterSystemServiceInfo, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterSystemServiceInfo(refId);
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
       * Static, so one default implementation serves every IDataApi Proxy in the process; only
       * setDefaultImpl assigns it.
       */
      public static aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi sDefaultImpl;
    }
    /**
     * Codes run from FIRST_CALL_TRANSACTION + 0 through + 100, one per method in declaration
     * order. Both processes must share this numbering, because a method is identified on the wire
     * only by its code.
     */
    static final int TRANSACTION_cancelCatalogRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_cancelComponentRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_cancelConnectingGateRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_cancelCrewOrderRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_cancelEPGRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_cancelExConnectRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_cancelExtvMetadataRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    /**
     * + 7 is cancelLiveTextNewsRequest, the cancel whose string comes before its int.
     */
    static final int TRANSACTION_cancelLiveTextNewsRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_cancelPayPerViewRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_cancelRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_cancelRoutesInfoRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_cancelSessionRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_downloadFlightMapImage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_fetchFlightData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_fetchFlightDataV2 = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_getAvailableFlightMapImageResolutions = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
    static final int TRANSACTION_getAvailableServiceList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
    static final int TRANSACTION_getAvailableServices = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
    static final int TRANSACTION_getSeatServiceList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
    static final int TRANSACTION_getServerStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
    static final int TRANSACTION_getServiceVersion = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);
    static final int TRANSACTION_initiateSeatPairing = (android.os.IBinder.FIRST_CALL_TRANSACTION + 21);
    static final int TRANSACTION_initiateSeatPairingWithPasscode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 22);
    static final int TRANSACTION_registerAdvertising = (android.os.IBinder.FIRST_CALL_TRANSACTION + 23);
    static final int TRANSACTION_registerAirportInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 24);
    static final int TRANSACTION_registerAnalytics = (android.os.IBinder.FIRST_CALL_TRANSACTION + 25);
    static final int TRANSACTION_registerCatalog = (android.os.IBinder.FIRST_CALL_TRANSACTION + 26);
    static final int TRANSACTION_registerCatalogStatusCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 27);
    static final int TRANSACTION_registerComponentController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 28);
    static final int TRANSACTION_registerConnectingGate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 29);
    static final int TRANSACTION_registerCrewOrder = (android.os.IBinder.FIRST_CALL_TRANSACTION + 30);
    static final int TRANSACTION_registerCrewSession = (android.os.IBinder.FIRST_CALL_TRANSACTION + 31);
    static final int TRANSACTION_registerEPG = (android.os.IBinder.FIRST_CALL_TRANSACTION + 32);
    static final int TRANSACTION_registerExConnect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 33);
    static final int TRANSACTION_registerExtvMetadata = (android.os.IBinder.FIRST_CALL_TRANSACTION + 34);
    static final int TRANSACTION_registerFlightData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 35);
    /**
     * Separate codes, 35 and 36, keep the two flight-data registrations apart even though they
     * carry the same callback type.
     */
    static final int TRANSACTION_registerFlightDataV2 = (android.os.IBinder.FIRST_CALL_TRANSACTION + 36);
    static final int TRANSACTION_registerFlightMapImage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 37);
    static final int TRANSACTION_registerLiveTextNewsCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 38);
    static final int TRANSACTION_registerMetadata = (android.os.IBinder.FIRST_CALL_TRANSACTION + 39);
    static final int TRANSACTION_registerMetadataImage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 40);
    static final int TRANSACTION_registerParentalControl = (android.os.IBinder.FIRST_CALL_TRANSACTION + 41);
    static final int TRANSACTION_registerPassengerData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 42);
    static final int TRANSACTION_registerPayPerView = (android.os.IBinder.FIRST_CALL_TRANSACTION + 43);
    static final int TRANSACTION_registerRoutesController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 44);
    static final int TRANSACTION_registerSeatPairing = (android.os.IBinder.FIRST_CALL_TRANSACTION + 45);
    static final int TRANSACTION_registerServiceDiscovery = (android.os.IBinder.FIRST_CALL_TRANSACTION + 46);
    static final int TRANSACTION_registerSystemServiceInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 47);
    static final int TRANSACTION_requestAirportInfoByIcao = (android.os.IBinder.FIRST_CALL_TRANSACTION + 48);
    static final int TRANSACTION_requestPassengerData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 49);
    /**
     * + 50, requestService, is the only code whose reply carries a binder rather than a string or
     * nothing.
     */
    static final int TRANSACTION_requestService = (android.os.IBinder.FIRST_CALL_TRANSACTION + 50);
    static final int TRANSACTION_sendAdvertisingRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 51);
    static final int TRANSACTION_sendAnalyticsRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 52);
    static final int TRANSACTION_sendCatalogRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 53);
    static final int TRANSACTION_sendComponentRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 54);
    static final int TRANSACTION_sendConnectingGateRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 55);
    static final int TRANSACTION_sendCrewAuthenticationRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 56);
    static final int TRANSACTION_sendCrewOrderRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 57);
    static final int TRANSACTION_sendDisableCatalogRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 58);
    static final int TRANSACTION_sendDisableOrderingRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 59);
    static final int TRANSACTION_sendEPGRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 60);
    static final int TRANSACTION_sendEnableCatalogRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 61);
    static final int TRANSACTION_sendEnableOrderingRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 62);
    static final int TRANSACTION_sendExConnectRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 63);
    static final int TRANSACTION_sendExtvMetadataRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 64);
    static final int TRANSACTION_sendGetCatalogStatusRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 65);
    static final int TRANSACTION_sendGetSeatServiceCapabilityMessage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 66);
    static final int TRANSACTION_sendLiveTextNewsRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 67);
    static final int TRANSACTION_sendMetadataRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 68);
    static final int TRANSACTION_sendPayPerViewRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 69);
    static final int TRANSACTION_sendRemoteControlMessage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 70);
    static final int TRANSACTION_sendRemoteControlMessageSync = (android.os.IBinder.FIRST_CALL_TRANSACTION + 71);
    static final int TRANSACTION_sendRoutesInfoRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 72);
    static final int TRANSACTION_setAirlineId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 73);
    static final int TRANSACTION_setParentalControlRating = (android.os.IBinder.FIRST_CALL_TRANSACTION + 74);
    static final int TRANSACTION_skipCurrentComponent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 75);
    static final int TRANSACTION_startComponentUploadRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 76);
    static final int TRANSACTION_unpairSeatPairing = (android.os.IBinder.FIRST_CALL_TRANSACTION + 77);
    static final int TRANSACTION_unregisterAdvertising = (android.os.IBinder.FIRST_CALL_TRANSACTION + 78);
    static final int TRANSACTION_unregisterAirportInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 79);
    static final int TRANSACTION_unregisterAnalytics = (android.os.IBinder.FIRST_CALL_TRANSACTION + 80);
    static final int TRANSACTION_unregisterCatalog = (android.os.IBinder.FIRST_CALL_TRANSACTION + 81);
    static final int TRANSACTION_unregisterCatalogStatusCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 82);
    static final int TRANSACTION_unregisterComponentController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 83);
    static final int TRANSACTION_unregisterConnectingGate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 84);
    static final int TRANSACTION_unregisterCrewOrder = (android.os.IBinder.FIRST_CALL_TRANSACTION + 85);
    static final int TRANSACTION_unregisterCrewSession = (android.os.IBinder.FIRST_CALL_TRANSACTION + 86);
    static final int TRANSACTION_unregisterEPG = (android.os.IBinder.FIRST_CALL_TRANSACTION + 87);
    static final int TRANSACTION_unregisterExConnect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 88);
    static final int TRANSACTION_unregisterExtvMetadata = (android.os.IBinder.FIRST_CALL_TRANSACTION + 89);
    static final int TRANSACTION_unregisterFlightData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 90);
    static final int TRANSACTION_unregisterFlightMapImage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 91);
    static final int TRANSACTION_unregisterLiveTextNewsCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 92);
    static final int TRANSACTION_unregisterMetadata = (android.os.IBinder.FIRST_CALL_TRANSACTION + 93);
    static final int TRANSACTION_unregisterParentalControl = (android.os.IBinder.FIRST_CALL_TRANSACTION + 94);
    static final int TRANSACTION_unregisterPassengerData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 95);
    static final int TRANSACTION_unregisterPayPerView = (android.os.IBinder.FIRST_CALL_TRANSACTION + 96);
    static final int TRANSACTION_unregisterRoutesController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 97);
    static final int TRANSACTION_unregisterSeatPairing = (android.os.IBinder.FIRST_CALL_TRANSACTION + 98);
    static final int TRANSACTION_unregisterServiceDiscovery = (android.os.IBinder.FIRST_CALL_TRANSACTION + 99);
    /**
     * + 100 is the highest code here; any larger code reaches Binder.onTransact through the
     * default case.
     */
    static final int TRANSACTION_unregisterSystemServiceInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 100);
    /**
     * Keeps only the first non-null implementation and returns true for it; later calls, or a null
     * argument, return false without change.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * Null until setDefaultImpl succeeds; while it is null, proxies do not fall back and always
     * read the reply.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * Cancel methods take refId first and a request id second, except cancelLiveTextNewsRequest
   * below. All of them are void, so a reply carries only a possible exception.
   */
  public void cancelCatalogRequest(int refId, java.lang.String requestId) throws android.os.RemoteException;
  public void cancelComponentRequest(int refId, java.lang.String requestIds) throws android.os.RemoteException;
  public void cancelConnectingGateRequest(int refId, java.lang.String requestId) throws android.os.RemoteException;
  public void cancelCrewOrderRequest(int refId, java.lang.String requestId) throws android.os.RemoteException;
  public void cancelEPGRequest(int refId, java.lang.String requestId) throws android.os.RemoteException;
  public void cancelExConnectRequest(int refId, java.lang.String requestId) throws android.os.RemoteException;
  public void cancelExtvMetadataRequest(int refId, java.lang.String requestId) throws android.os.RemoteException;
  public void cancelLiveTextNewsRequest(java.lang.String reqId, int refId) throws android.os.RemoteException;
  public void cancelPayPerViewRequest(int refId, java.lang.String requestId) throws android.os.RemoteException;
  public void cancelRequest(int refId, java.lang.String reqId) throws android.os.RemoteException;
  public void cancelRoutesInfoRequest(int refId, java.lang.String requestId) throws android.os.RemoteException;
  public void cancelSessionRequest(int refId, java.lang.String requestId) throws android.os.RemoteException;
  /**
   * The Bundle may be null; the Proxy encodes that case as a single 0.
   */
  public void downloadFlightMapImage(int refId, android.os.Bundle bundle) throws android.os.RemoteException;
  /**
   * Returns whatever string the implementation produces; through a Proxy, a null return arrives as
   * null.
   */
  public java.lang.String fetchFlightData(int refId) throws android.os.RemoteException;
  public java.lang.String fetchFlightDataV2(int refId) throws android.os.RemoteException;
  public void getAvailableFlightMapImageResolutions(int refId) throws android.os.RemoteException;
  public java.lang.String getAvailableServiceList(int refId) throws android.os.RemoteException;
  public java.lang.String getAvailableServices(int refId) throws android.os.RemoteException;
  public java.lang.String getSeatServiceList(int refId) throws android.os.RemoteException;
  public java.lang.String getServerStatus(int refId) throws android.os.RemoteException;
  /**
   * Takes no arguments at all, so its request holds only the interface token.
   */
  public java.lang.String getServiceVersion() throws android.os.RemoteException;
  public java.lang.String initiateSeatPairing(aero.panasonic.inflight.services.ifedataservice.aidl.SeatPairingRequestParcelable mdReqParcel, int refId) throws android.os.RemoteException;
  public java.lang.String initiateSeatPairingWithPasscode(aero.panasonic.inflight.services.ifedataservice.aidl.SeatPairingRequestParcelable seatParcel, int refId) throws android.os.RemoteException;
  /**
   * Register methods pass a callback interface whose binder the Proxy sends; null is allowed and
   * reaches the implementation as null.
   */
  public void registerAdvertising(aero.panasonic.inflight.services.ifedataservice.aidl.IAdvertisingCallback callback, int refId) throws android.os.RemoteException;
  public void registerAirportInfo(aero.panasonic.inflight.services.ifedataservice.aidl.IAirportInfoCallback callback, int refId) throws android.os.RemoteException;
  public void registerAnalytics(aero.panasonic.inflight.services.ifedataservice.aidl.IAnalyticsCallback callback, int refId) throws android.os.RemoteException;
  public void registerCatalog(aero.panasonic.inflight.services.ifedataservice.aidl.ICatalogCallback callback, int refId) throws android.os.RemoteException;
  public void registerCatalogStatusCallback(aero.panasonic.inflight.services.ifedataservice.aidl.ICatalogManagementCallback callback, int refId) throws android.os.RemoteException;
  public void registerComponentController(aero.panasonic.inflight.services.ifedataservice.aidl.IComponentCallback callback, int refId) throws android.os.RemoteException;
  public void registerConnectingGate(aero.panasonic.inflight.services.ifedataservice.aidl.IConnectingGateCallback callback, int refId) throws android.os.RemoteException;
  public void registerCrewOrder(aero.panasonic.inflight.services.ifedataservice.aidl.ICrewOrderCallback callback, int refId) throws android.os.RemoteException;
  public void registerCrewSession(aero.panasonic.inflight.services.ifedataservice.aidl.ICrewSessionCallback callback, int refId) throws android.os.RemoteException;
  public void registerEPG(aero.panasonic.inflight.services.ifedataservice.aidl.IEPGCallback callback, int refId) throws android.os.RemoteException;
  public void registerExConnect(aero.panasonic.inflight.services.ifedataservice.aidl.IExConnectCallback callback, int refId) throws android.os.RemoteException;
  public void registerExtvMetadata(aero.panasonic.inflight.services.ifedataservice.aidl.IExtvMetadataCallback callback, int refId) throws android.os.RemoteException;
  public void registerFlightData(aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback callback, int refId) throws android.os.RemoteException;
  public void registerFlightDataV2(aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback callback, int refId) throws android.os.RemoteException;
  public void registerFlightMapImage(aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback callback, int refId) throws android.os.RemoteException;
  public void registerLiveTextNewsCallback(aero.panasonic.inflight.services.ifedataservice.aidl.ILiveTextNewsCallback callback, int refId) throws android.os.RemoteException;
  /**
   * isGround is a boolean here, but on the wire it is an int of 1 or 0.
   */
  public void registerMetadata(aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback callback, int refId, boolean isGround) throws android.os.RemoteException;
  public void registerMetadataImage(aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback callback, int refId) throws android.os.RemoteException;
  public void registerParentalControl(aero.panasonic.inflight.services.ifedataservice.aidl.IParentalControlCallback callback, int refId) throws android.os.RemoteException;
  public void registerPassengerData(aero.panasonic.inflight.services.ifedataservice.aidl.IPassengerDataCallback callback, int refId) throws android.os.RemoteException;
  public void registerPayPerView(aero.panasonic.inflight.services.ifedataservice.aidl.IPayPerViewCallback callback, int refId) throws android.os.RemoteException;
  public void registerRoutesController(aero.panasonic.inflight.services.ifedataservice.aidl.IRoutesInfoCallback callback, int refId) throws android.os.RemoteException;
  /**
   * The parameter order is refId, then the callback.
   */
  public void registerSeatPairing(int refId, aero.panasonic.inflight.services.ifedataservice.aidl.ISeatCallback callback) throws android.os.RemoteException;
  public void registerServiceDiscovery(aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback callback, int refId) throws android.os.RemoteException;
  public void registerSystemServiceInfo(aero.panasonic.inflight.services.ifedataservice.aidl.ISystemServiceInfoCallback callback, int refId) throws android.os.RemoteException;
  public java.lang.String requestAirportInfoByIcao(aero.panasonic.inflight.services.ifedataservice.aidl.AirportInfoRequestParcelable request, int refId) throws android.os.RemoteException;
  public java.lang.String requestPassengerData(aero.panasonic.inflight.services.ifedataservice.aidl.PassengerDataRequestParcelable request, int refId) throws android.os.RemoteException;
  /**
   * Returns a raw IBinder; this declaration does not fix the interface type behind it.
   */
  public android.os.IBinder requestService(java.lang.String clientPackage, java.lang.String serviceName) throws android.os.RemoteException;
  public java.lang.String sendAdvertisingRequest(aero.panasonic.inflight.services.ifedataservice.aidl.AdvertisingRequestParcelable request, int refId) throws android.os.RemoteException;
  public java.lang.String sendAnalyticsRequest(aero.panasonic.inflight.services.ifedataservice.aidl.AnalyticsRequestParcelable request, int refId) throws android.os.RemoteException;
  public java.lang.String sendCatalogRequest(aero.panasonic.inflight.services.ifedataservice.aidl.CatalogRequestParcelable request, int refId) throws android.os.RemoteException;
  public java.lang.String sendComponentRequest(aero.panasonic.inflight.services.ifedataservice.aidl.ComponentRequestParcelable request, int refId) throws android.os.RemoteException;
  public java.lang.String sendConnectingGateRequest(aero.panasonic.inflight.services.ifedataservice.aidl.ConnectingGateRequestParcelable request, int refId) throws android.os.RemoteException;
  public java.lang.String sendCrewAuthenticationRequest(aero.panasonic.inflight.services.ifedataservice.aidl.CrewSessionRequestParcelable request, int refId) throws android.os.RemoteException;
  public java.lang.String sendCrewOrderRequest(aero.panasonic.inflight.services.ifedataservice.aidl.CrewOrderRequestParcelable request, int refId) throws android.os.RemoteException;
  public java.lang.String sendDisableCatalogRequest(aero.panasonic.inflight.services.ifedataservice.aidl.CatalogManagementRequestParcelable request, int refId) throws android.os.RemoteException;
  public java.lang.String sendDisableOrderingRequest(aero.panasonic.inflight.services.ifedataservice.aidl.CatalogManagementRequestParcelable request, int refId) throws android.os.RemoteException;
  public java.lang.String sendEPGRequest(aero.panasonic.inflight.services.ifedataservice.aidl.EPGRequestParcelable request, int refId) throws android.os.RemoteException;
  public java.lang.String sendEnableCatalogRequest(aero.panasonic.inflight.services.ifedataservice.aidl.CatalogManagementRequestParcelable request, int refId) throws android.os.RemoteException;
  public java.lang.String sendEnableOrderingRequest(aero.panasonic.inflight.services.ifedataservice.aidl.CatalogManagementRequestParcelable request, int refId) throws android.os.RemoteException;
  public java.lang.String sendExConnectRequest(aero.panasonic.inflight.services.ifedataservice.aidl.ExConnectRequestParcelable request, int refId) throws android.os.RemoteException;
  public java.lang.String sendExtvMetadataRequest(aero.panasonic.inflight.services.ifedataservice.aidl.ExtvMetadataRequestParcelable request, int refId) throws android.os.RemoteException;
  public java.lang.String sendGetCatalogStatusRequest(aero.panasonic.inflight.services.ifedataservice.aidl.CatalogManagementRequestParcelable request, int refId) throws android.os.RemoteException;
  /**
   * tableName and remoteControlMessageParcelable are both Strings and are sent with no presence
   * flag.
   */
  public java.lang.String sendGetSeatServiceCapabilityMessage(java.lang.String tableName, java.lang.String remoteControlMessageParcelable, int refId) throws android.os.RemoteException;
  public java.lang.String sendLiveTextNewsRequest(aero.panasonic.inflight.services.ifedataservice.aidl.LtnRequestParcelable request, int refId) throws android.os.RemoteException;
  public java.lang.String sendMetadataRequest(aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable mdReqParcel, int refId, boolean isGround) throws android.os.RemoteException;
  public java.lang.String sendPayPerViewRequest(aero.panasonic.inflight.services.ifedataservice.aidl.PayPerViewRequestParcelable request, int refId) throws android.os.RemoteException;
  public java.lang.String sendRemoteControlMessage(java.lang.String tableName, java.lang.String remoteControlMessageParcelable, int refId) throws android.os.RemoteException;
  public java.lang.String sendRemoteControlMessageSync(java.lang.String tableName, java.lang.String remoteControlMessageParcelable, int refId) throws android.os.RemoteException;
  public java.lang.String sendRoutesInfoRequest(aero.panasonic.inflight.services.ifedataservice.aidl.RoutesInfoRequestParcelable request, int refId) throws android.os.RemoteException;
  public void setAirlineId(int refId, java.lang.String airlineId) throws android.os.RemoteException;
  public java.lang.String setParentalControlRating(aero.panasonic.inflight.services.ifedataservice.aidl.ParentalControlRequestParcelable request, int refId) throws android.os.RemoteException;
  public void skipCurrentComponent(int refId, java.lang.String requestId) throws android.os.RemoteException;
  /**
   * Void, so the request gets no reply value through this call.
   */
  public void startComponentUploadRequest(aero.panasonic.inflight.services.ifedataservice.aidl.ComponentRequestParcelable request, int refId) throws android.os.RemoteException;
  /**
   * refId comes first, then the parcelable.
   */
  public java.lang.String unpairSeatPairing(int refId, aero.panasonic.inflight.services.ifedataservice.aidl.SeatPairingRequestParcelable seatParcel) throws android.os.RemoteException;
  /**
   * Each unregister method takes only refId.
   */
  public void unregisterAdvertising(int refId) throws android.os.RemoteException;
  public void unregisterAirportInfo(int refId) throws android.os.RemoteException;
  public void unregisterAnalytics(int refId) throws android.os.RemoteException;
  public void unregisterCatalog(int refId) throws android.os.RemoteException;
  public void unregisterCatalogStatusCallback(int refId) throws android.os.RemoteException;
  public void unregisterComponentController(int refId) throws android.os.RemoteException;
  public void unregisterConnectingGate(int refId) throws android.os.RemoteException;
  public void unregisterCrewOrder(int refId) throws android.os.RemoteException;
  public void unregisterCrewSession(int refId) throws android.os.RemoteException;
  public void unregisterEPG(int refId) throws android.os.RemoteException;
  public void unregisterExConnect(int refId) throws android.os.RemoteException;
  public void unregisterExtvMetadata(int refId) throws android.os.RemoteException;
  public void unregisterFlightData(int refId) throws android.os.RemoteException;
  public void unregisterFlightMapImage(int refId) throws android.os.RemoteException;
  public void unregisterLiveTextNewsCallback(int refId) throws android.os.RemoteException;
  public void unregisterMetadata(int refId) throws android.os.RemoteException;
  public void unregisterParentalControl(int refId) throws android.os.RemoteException;
  public void unregisterPassengerData(int refId) throws android.os.RemoteException;
  public void unregisterPayPerView(int refId) throws android.os.RemoteException;
  public void unregisterRoutesController(int refId) throws android.os.RemoteException;
  public void unregisterSeatPairing(int refId) throws android.os.RemoteException;
  public void unregisterServiceDiscovery(int refId) throws android.os.RemoteException;
  public void unregisterSystemServiceInfo(int refId) throws android.os.RemoteException;
}
