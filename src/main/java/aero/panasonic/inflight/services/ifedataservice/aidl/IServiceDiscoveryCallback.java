/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;
/**
 * Callback contract for service discovery and link state: success delivers a Bundle, error
 * delivers an id and a message, and two calls without arguments signal reconnect and disconnect.
 * Stub unpacks incoming binder transactions into these methods and Proxy packs them on the calling
 * side. Both must keep the four transaction codes and argument orders in step.
 */
public interface IServiceDiscoveryCallback extends android.os.IInterface
{
  /** Default implementation for IServiceDiscoveryCallback. */
  public static class Default implements aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback
  {
    /**
     * These no-op handlers make Default usable as the fallback that Stub.setDefaultImpl installs.
     */
    @Override public void onServiceDiscoverySuccess(android.os.Bundle bundle) throws android.os.RemoteException
    {
    }
    @Override public void onServiceDiscoveryError(int errorId, java.lang.String errorMessage) throws android.os.RemoteException
    {
    }
    @Override public void onReconnect() throws android.os.RemoteException
    {
    }
    @Override public void onDisconnect() throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // Returns null because Default is a plain object with no binder behind it.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback
  {
    /**
     * This descriptor is written as the first item of every call's parcel and compared on receipt
     * by enforceInterface.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // After this, queryLocalInterface(DESCRIPTOR) on this binder returns the stub, so callers in
      // the same process skip marshalling.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback asInterface(android.os.IBinder obj)
    {
      // A null input gives a null output.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // A local stub is returned as is; anything else, including a binder from another process,
      // gets a Proxy.
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback))) {
        return ((aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback)iin);
      }
      return new aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Routes each incoming code to its method after checking the token. It reads arguments in the
     * sender's write order and then writes a no-exception reply.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          // The descriptor query is answered directly, before any token check.
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onServiceDiscoverySuccess:
        {
          data.enforceInterface(descriptor);
          android.os.Bundle _arg0;
          // A flag of 0 yields a null Bundle; a non-zero flag means a Bundle was written after it.
          if ((0!=data.readInt())) {
            _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.onServiceDiscoverySuccess(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onServiceDiscoveryError:
        {
          // The int error id is read before the message string, matching the write order in
          // Proxy.onServiceDiscoveryError.
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.onServiceDiscoveryError(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onReconnect:
        {
          // onReconnect and onDisconnect carry no arguments, so their parcel holds only the
          // interface token.
          data.enforceInterface(descriptor);
          this.onReconnect();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onDisconnect:
        {
          data.enforceInterface(descriptor);
          this.onDisconnect();
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Other codes are left to Binder, which returns false when it does not recognise them.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Sending side for a callback in another process. All four methods follow the same sequence:
     * obtain, write, transact, readException, recycle.
     */
    private static class Proxy implements aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback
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
      @Override public void onServiceDiscoverySuccess(android.os.Bundle bundle) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((bundle!=null)) {
            _data.writeInt(1);
            bundle.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // This is a blocking call (flags 0). Only when transact returns false and a default
          // implementation is set does the call go to that default, skipping readException.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onServiceDiscoverySuccess, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onServiceDiscoverySuccess(bundle);
            return;
          }
          // Rethrows any exception the receiver reported.
          _reply.readException();
        }
        finally {
          // The finally block recycles both parcels on every path, including the early return to
          // the default implementation.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onServiceDiscoveryError(int errorId, java.lang.String errorMessage) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(errorId);
          _data.writeString(errorMessage);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onServiceDiscoveryError, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onServiceDiscoveryError(errorId, errorMessage);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onReconnect() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // There are no arguments to write beyond the token; the default fallback applies as in
          // the other methods.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onReconnect, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onReconnect();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onDisconnect() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onDisconnect, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onDisconnect();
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
       * Fallback shared by all proxies of this interface and assigned only through
       * Stub.setDefaultImpl.
       */
      public static aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback sDefaultImpl;
    }
    /**
     * The codes run from FIRST_CALL_TRANSACTION + 0 to + 3 in declaration order: success, error,
     * reconnect, disconnect. The two sides must agree on these values.
     */
    static final int TRANSACTION_onServiceDiscoverySuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onServiceDiscoveryError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onReconnect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_onDisconnect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    /**
     * Sets the fallback only if none is set yet and impl is non-null, and returns whether it did
     * so. A second call cannot replace the first.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onServiceDiscoverySuccess(android.os.Bundle bundle) throws android.os.RemoteException;
  public void onServiceDiscoveryError(int errorId, java.lang.String errorMessage) throws android.os.RemoteException;
  public void onReconnect() throws android.os.RemoteException;
  public void onDisconnect() throws android.os.RemoteException;
}
