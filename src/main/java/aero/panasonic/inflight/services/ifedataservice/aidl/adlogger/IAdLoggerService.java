/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl.adlogger;
/**
 * Lets a client check compatibility from two ints, register an IAdLoggerCallback under an int id,
 * submit an AdLoggerRequestParcelable tied to a callback id and get a String back, and unregister
 * by id. The service implements Stub, whose onTransact decodes each Parcel and calls the abstract
 * method. Clients call through Proxy, which encodes arguments in a fixed order and blocks for the
 * reply. The callback crosses as a binder and is rebuilt with IAdLoggerCallback.Stub.asInterface,
 * which lets the service call back into the client's process. No ordering between register, send
 * and unregister is enforced at this layer.
 */
public interface IAdLoggerService extends android.os.IInterface
{
  /** Default implementation for IAdLoggerService. */
  public static class Default implements aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerService
  {
    /**
     * The fallback answers false, so an unhandled compatibility query reads as incompatible rather
     * than failing.
     */
    @Override public boolean isCompatible(int interfaceVersion, int implVersion) throws android.os.RemoteException
    {
      return false;
    }
    @Override public void registerAdLoggerCallback(int requestId, aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerCallback callback) throws android.os.RemoteException
    {
    }
    @Override public java.lang.String sendAdLoggerRequest(int callbackId, aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.AdLoggerRequestParcelable parcelableArg) throws android.os.RemoteException
    {
      // A caller sees this null when an unhandled send request falls back to Default.
      return null;
    }
    @Override public void unregisterAdLoggerCallback(int requestId) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerService
  {
    /**
     * Every Proxy call writes this token first, and enforceInterface verifies it before any
     * argument is read; both processes must use the same string.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerService";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Lets asInterface return this object directly to callers in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerService interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerService asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // In the same process queryLocalInterface yields the Stub and calls are direct; otherwise a
      // new Proxy wraps the binder on every call.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerService))) {
        return ((aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerService)iin);
      }
      return new aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerService.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Each handled case reads its arguments in exactly the order the matching Proxy method wrote
     * them; unknown codes fall through to Binder.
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
        case TRANSACTION_isCompatible:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          // The result travels after the exception header as an int, 1 for true and 0 for false,
          // and the Proxy turns it back with a non-zero test.
          boolean _result = this.isCompatible(_arg0, _arg1);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_registerAdLoggerCallback:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerCallback _arg1;
          // A null binder gives a null callback, which the implementation must tolerate. A
          // same-process binder gives the original object, and any other binder gives a callback
          // Proxy that calls back across processes.
          _arg1 = aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerCallback.Stub.asInterface(data.readStrongBinder());
          this.registerAdLoggerCallback(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_sendAdLoggerRequest:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.AdLoggerRequestParcelable _arg1;
          // Flag 1 means a request follows and is rebuilt through its CREATOR; flag 0 passes null
          // to the implementation.
          if ((0!=data.readInt())) {
            _arg1 = aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.AdLoggerRequestParcelable.CREATOR.createFromParcel(data);
          }
          else {
            _arg1 = null;
          }
          java.lang.String _result = this.sendAdLoggerRequest(_arg0, _arg1);
          reply.writeNoException();
          // A null String from the implementation is written as such and read back as null by the
          // Proxy.
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_unregisterAdLoggerCallback:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterAdLoggerCallback(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerService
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
      @Override public boolean isCompatible(int interfaceVersion, int implVersion) throws android.os.RemoteException
      {
        // Both Parcels are pooled and recycled in the finally block on every exit path, the
        // fallback return included.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(interfaceVersion);
          _data.writeInt(implVersion);
          // Flag 0 makes this a blocking two-way call.
          boolean _status = mRemote.transact(Stub.TRANSACTION_isCompatible, _data, _reply, 0);
          // The fallback's answer replaces the reply only when the receiver reports the code
          // unhandled and a fallback is set.
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().isCompatible(interfaceVersion, implVersion);
          }
          _reply.readException();
          // For example, a reply int of 1 gives true, 0 gives false, and any other non-zero value
          // also gives true.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void registerAdLoggerCallback(int requestId, aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(requestId);
          // A Stub passes itself, a callback Proxy passes the remote binder it wraps, and a null
          // callback becomes a null binder.
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerAdLoggerCallback, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerAdLoggerCallback(requestId, callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public java.lang.String sendAdLoggerRequest(int callbackId, aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.AdLoggerRequestParcelable parcelableArg) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callbackId);
          // For example, a null request writes just 0, while a non-null one writes 1 followed by
          // its own writeToParcel output, matching the Stub's read order.
          if ((parcelableArg!=null)) {
            _data.writeInt(1);
            parcelableArg.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendAdLoggerRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendAdLoggerRequest(callbackId, parcelableArg);
          }
          // Any exception the service reported is rethrown here, before the String result is read.
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void unregisterAdLoggerCallback(int requestId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(requestId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterAdLoggerCallback, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterAdLoggerCallback(requestId);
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
       * One fallback per process, shared by all Proxy instances of this interface and read on each
       * unhandled call.
       */
      public static aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerService sDefaultImpl;
    }
    /**
     * Codes 0 to 3 follow declaration order from FIRST_CALL_TRANSACTION. Both sides must number
     * them the same or calls reach the wrong method.
     */
    static final int TRANSACTION_isCompatible = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_registerAdLoggerCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_sendAdLoggerRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_unregisterAdLoggerCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    /**
     * Only the first non-null impl is kept; later calls and null arguments return false.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerService impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerService getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public boolean isCompatible(int interfaceVersion, int implVersion) throws android.os.RemoteException;
  public void registerAdLoggerCallback(int requestId, aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerCallback callback) throws android.os.RemoteException;
  public java.lang.String sendAdLoggerRequest(int callbackId, aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.AdLoggerRequestParcelable parcelableArg) throws android.os.RemoteException;
  public void unregisterAdLoggerCallback(int requestId) throws android.os.RemoteException;
}
