/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl.contentdiscovery;
/**
 * Lets a client register an IContentDiscoveryCallback under an int id, send a
 * ContentDiscoveryRequestParcelable with a callback id and a sync flag and get a String back,
 * cancel by callback id plus request id string, and unregister by callback id. The service
 * implements Stub, whose onTransact decodes each Parcel and calls the abstract method. Clients
 * call through Proxy, which writes arguments in a per-method order and blocks for the reply. The
 * request type comes from the parent aidl package, and both processes need it to rebuild the
 * request through its CREATOR. A process-wide fallback on Proxy handles calls the receiver reports
 * unhandled.
 */
public interface IContentDiscoveryService extends android.os.IInterface
{
  /** Default implementation for IContentDiscoveryService. */
  public static class Default implements aero.panasonic.inflight.services.ifedataservice.aidl.contentdiscovery.IContentDiscoveryService
  {
    /**
     * The fallback's cancel, register and unregister do nothing, so unhandled calls of those kinds
     * are lost.
     */
    @Override public void cancelContentDiscoveryRequest(int callbackId, java.lang.String requestId) throws android.os.RemoteException
    {
    }
    @Override public void registerContentDiscovery(aero.panasonic.inflight.services.ifedataservice.aidl.contentdiscovery.IContentDiscoveryCallback callback, int callbackId) throws android.os.RemoteException
    {
    }
    @Override public java.lang.String sendContentDiscoveryRequest(aero.panasonic.inflight.services.ifedataservice.aidl.ContentDiscoveryRequestParcelable requestParcelable, int callbackId, boolean sync) throws android.os.RemoteException
    {
      // A caller sees this null when an unhandled send request falls back to Default.
      return null;
    }
    @Override public void unregisterContentDiscovery(int callbackId) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifedataservice.aidl.contentdiscovery.IContentDiscoveryService
  {
    /**
     * Each Proxy request starts with this token, and enforceInterface checks it before any
     * argument is read.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifedataservice.aidl.contentdiscovery.IContentDiscoveryService";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Makes this object reachable through queryLocalInterface, so same-process callers skip
      // marshalling.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifedataservice.aidl.contentdiscovery.IContentDiscoveryService interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.contentdiscovery.IContentDiscoveryService asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // A same-process binder yields the Stub itself; any other binder is wrapped in a new Proxy
      // on every call.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifedataservice.aidl.contentdiscovery.IContentDiscoveryService))) {
        return ((aero.panasonic.inflight.services.ifedataservice.aidl.contentdiscovery.IContentDiscoveryService)iin);
      }
      return new aero.panasonic.inflight.services.ifedataservice.aidl.contentdiscovery.IContentDiscoveryService.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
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
        case TRANSACTION_cancelContentDiscoveryRequest:
        {
          // Reads callbackId and then requestId, the same order the Proxy writes them.
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.cancelContentDiscoveryRequest(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_registerContentDiscovery:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.contentdiscovery.IContentDiscoveryCallback _arg0;
          // Here the callback binder comes first and the int second, the reverse of
          // IAdLoggerService's register call. A null binder gives the implementation a null
          // callback.
          _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.contentdiscovery.IContentDiscoveryCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerContentDiscovery(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_sendContentDiscoveryRequest:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.ContentDiscoveryRequestParcelable _arg0;
          // Flag 1 means a request follows and is rebuilt via CREATOR; flag 0 passes null.
          if ((0!=data.readInt())) {
            _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.ContentDiscoveryRequestParcelable.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          boolean _arg2;
          // The boolean arrives as an int, so any non-zero value, not only 1, counts as true.
          _arg2 = (0!=data.readInt());
          java.lang.String _result = this.sendContentDiscoveryRequest(_arg0, _arg1, _arg2);
          reply.writeNoException();
          // The String result follows the exception header, and a null result stays null for the
          // caller.
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_unregisterContentDiscovery:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterContentDiscovery(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifedataservice.aidl.contentdiscovery.IContentDiscoveryService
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
      @Override public void cancelContentDiscoveryRequest(int callbackId, java.lang.String requestId) throws android.os.RemoteException
      {
        // Pooled Parcels are recycled in the finally block, including after a fallback return.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callbackId);
          _data.writeString(requestId);
          // Flag 0 makes this a blocking two-way call; the fallback runs only when the receiver
          // reports the code unhandled and one is set.
          boolean _status = mRemote.transact(Stub.TRANSACTION_cancelContentDiscoveryRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().cancelContentDiscoveryRequest(callbackId, requestId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void registerContentDiscovery(aero.panasonic.inflight.services.ifedataservice.aidl.contentdiscovery.IContentDiscoveryCallback callback, int callbackId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A Stub callback passes itself, a callback Proxy passes its remote binder, and null
          // passes a null binder; this binder must precede callbackId to match the Stub.
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          _data.writeInt(callbackId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerContentDiscovery, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerContentDiscovery(callback, callbackId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public java.lang.String sendContentDiscoveryRequest(aero.panasonic.inflight.services.ifedataservice.aidl.ContentDiscoveryRequestParcelable requestParcelable, int callbackId, boolean sync) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // For example, a null request writes only 0, while a non-null one writes 1 followed by
          // its writeToParcel output.
          if ((requestParcelable!=null)) {
            _data.writeInt(1);
            requestParcelable.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(callbackId);
          // For example, sync true is written as 1 and false as 0, after callbackId.
          _data.writeInt(((sync)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendContentDiscoveryRequest, _data, _reply, 0);
          // An unhandled code with a fallback returns the fallback's String without reading the
          // reply.
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendContentDiscoveryRequest(requestParcelable, callbackId, sync);
          }
          // Any exception the service reported is rethrown here, before the result is read.
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void unregisterContentDiscovery(int callbackId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callbackId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterContentDiscovery, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterContentDiscovery(callbackId);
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
       * Static, so one fallback is shared by all Proxy instances of this interface in the process.
       */
      public static aero.panasonic.inflight.services.ifedataservice.aidl.contentdiscovery.IContentDiscoveryService sDefaultImpl;
    }
    /**
     * Codes 0 to 3 follow declaration order: cancel, register, send, unregister. Both sides must
     * share this numbering.
     */
    static final int TRANSACTION_cancelContentDiscoveryRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_registerContentDiscovery = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_sendContentDiscoveryRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_unregisterContentDiscovery = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    /**
     * The first non-null impl is kept for the life of the process; later calls and null arguments
     * return false.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifedataservice.aidl.contentdiscovery.IContentDiscoveryService impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static aero.panasonic.inflight.services.ifedataservice.aidl.contentdiscovery.IContentDiscoveryService getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void cancelContentDiscoveryRequest(int callbackId, java.lang.String requestId) throws android.os.RemoteException;
  public void registerContentDiscovery(aero.panasonic.inflight.services.ifedataservice.aidl.contentdiscovery.IContentDiscoveryCallback callback, int callbackId) throws android.os.RemoteException;
  public java.lang.String sendContentDiscoveryRequest(aero.panasonic.inflight.services.ifedataservice.aidl.ContentDiscoveryRequestParcelable requestParcelable, int callbackId, boolean sync) throws android.os.RemoteException;
  public void unregisterContentDiscovery(int callbackId) throws android.os.RemoteException;
}
