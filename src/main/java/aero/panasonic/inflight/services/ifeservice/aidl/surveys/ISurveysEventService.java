/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifeservice.aidl.surveys;
/**
 * Service interface that takes ISurveyEventCallback objects keyed by a controller id or an event
 * id. Each callback travels as a Binder object, so the service can later call back into the
 * caller's process.
 */
public interface ISurveysEventService extends android.os.IInterface
{
  /** Default implementation for ISurveysEventService. */
  public static class Default implements aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveysEventService
  {
    /**
     * All four methods do nothing, so with this as the fallback, registrations and subscriptions
     * are dropped and no callback is ever invoked.
     */
    @Override public void registerSurveyEventController(int controllerId, aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveyEventCallback controller) throws android.os.RemoteException
    {
    }
    @Override public void subscribeSurveyEvent(int eventId, aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveyEventCallback callback) throws android.os.RemoteException
    {
    }
    @Override public void unregisterSurveyEventController(int controllerId) throws android.os.RemoteException
    {
    }
    @Override public void unsubscribeSurveyEvent(int eventId, aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveyEventCallback callback) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // No Binder stands behind this default, so it cannot be reached from another process.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveysEventService
  {
    /**
     * Token that every call must carry; onTransact rejects parcels with any other token.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveysEventService";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Lets a client in the same process get this service object itself from asInterface, so
      // callbacks are handed over as plain Java objects.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveysEventService interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveysEventService asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // Returns the local Stub when the service lives in this process; otherwise a Proxy is
      // created.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveysEventService))) {
        return ((aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveysEventService)iin);
      }
      return new aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveysEventService.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Dispatches four codes. Three of them carry a callback binder, and
     * unregisterSurveyEventController carries only an int.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_registerSurveyEventController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveyEventCallback _arg1;
          // readStrongBinder returns the binder the caller wrote, and asInterface turns it into a
          // callback. The result is the local Stub if the callback lives in this process, a new
          // Proxy otherwise, and null if the caller passed null.
          _arg1 = aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveyEventCallback.Stub.asInterface(data.readStrongBinder());
          this.registerSurveyEventController(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_subscribeSurveyEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveyEventCallback _arg1;
          _arg1 = aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveyEventCallback.Stub.asInterface(data.readStrongBinder());
          // The callback is converted the same way as for registration before subscribeSurveyEvent
          // receives it.
          this.subscribeSurveyEvent(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterSurveyEventController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // Only the controller id is sent, so the receiving side must find the registration from
          // the id alone.
          _arg0 = data.readInt();
          this.unregisterSurveyEventController(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unsubscribeSurveyEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveyEventCallback _arg1;
          // For a remote caller, asInterface builds a new Proxy here, so this is not the same Java
          // object that subscribeSurveyEvent received for that callback.
          _arg1 = aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveyEventCallback.Stub.asInterface(data.readStrongBinder());
          this.unsubscribeSurveyEvent(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unknown codes go to Binder.onTransact; a false result there triggers the Proxy
          // fallback.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveysEventService
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void registerSurveyEventController(int controllerId, aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveyEventCallback controller) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(controllerId);
          // A null callback is written as a null binder. Otherwise its asBinder() is written,
          // which for a local Stub is the Stub itself, so the service receives a binder leading
          // back into this process.
          _data.writeStrongBinder((((controller!=null))?(controller.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerSurveyEventController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // The fallback receives the original callback object, not a binder.
            getDefaultImpl().registerSurveyEventController(controllerId, controller);
            return;
          }
          // Rethrows any exception the remote registration recorded.
          _reply.readException();
        }
        finally {
          // Both parcels are recycled on every exit path, including a throw from transact.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void subscribeSurveyEvent(int eventId, aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveyEventCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventId);
          // Same binder conversion as registration: null is sent for a null callback.
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribeSurveyEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribeSurveyEvent(eventId, callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterSurveyEventController(int controllerId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Writes only the id; no binder is sent for unregistration.
          _data.writeInt(controllerId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterSurveyEventController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterSurveyEventController(controllerId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unsubscribeSurveyEvent(int eventId, aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveyEventCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventId);
          // The callback is sent again as a binder so the service side can tell which subscription
          // to remove.
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_unsubscribeSurveyEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unsubscribeSurveyEvent(eventId, callback);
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
       * Static fallback shared by every Proxy of this service interface in the process.
       */
      public static aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveysEventService sDefaultImpl;
    }
    /**
     * Codes run from 1 to 4 in declaration order; for example, unsubscribeSurveyEvent is 1 + 3 =
     * 4. Both sides must keep this numbering identical.
     */
    static final int TRANSACTION_registerSurveyEventController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_subscribeSurveyEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_unregisterSurveyEventController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_unsubscribeSurveyEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    /**
     * Only the first non-null impl is kept; null or any later call returns false.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveysEventService impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveysEventService getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * Each method can throw RemoteException on the calling side when the Binder transaction fails.
   */
  public void registerSurveyEventController(int controllerId, aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveyEventCallback controller) throws android.os.RemoteException;
  public void subscribeSurveyEvent(int eventId, aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveyEventCallback callback) throws android.os.RemoteException;
  public void unregisterSurveyEventController(int controllerId) throws android.os.RemoteException;
  public void unsubscribeSurveyEvent(int eventId, aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveyEventCallback callback) throws android.os.RemoteException;
}
