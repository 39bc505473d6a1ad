/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;
/**
 * Four calls from one side to the other: a pair of strings, a query that returns a string, and a
 * flight-data outcome sent either as an int code with a message or as a Bundle. Stub decodes
 * incoming transactions and Stub.Proxy encodes outgoing ones. Default ignores calls and answers
 * null.
 */
public interface IFlightDataCallback extends android.os.IInterface
{
  /** Default implementation for IFlightDataCallback. */
  public static class Default implements aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback
  {
    /**
     * Ignores the call. It is meant for registration with Stub.setDefaultImpl as a fallback.
     */
    @Override public void getFlightDataCallback(java.lang.String property, java.lang.String value) throws android.os.RemoteException
    {
    }
    @Override public java.lang.String getPrivilege() throws android.os.RemoteException
    {
      // Returns null. The interface's own default method returns an empty string instead, so the
      // two fallbacks differ.
      return null;
    }
    @Override public void onFlightDataError(int errorId, java.lang.String errorMessage) throws android.os.RemoteException
    {
    }
    @Override public void onFlightDataSuccess(android.os.Bundle bundle) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // There is no Binder behind a Default instance, so it cannot cross processes.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback
  {
    /**
     * Written as the interface token by every Proxy method and checked by enforceInterface in
     * onTransact. Both ends must use the same string.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Lets queryLocalInterface return this object for callers in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback asInterface(android.os.IBinder obj)
    {
      // A null Binder yields null, not a proxy.
      if ((obj==null)) {
        return null;
      }
      // This is non-null only when the Binder is implemented in this process. The object is then
      // used directly and nothing is parcelled.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback))) {
        return ((aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback)iin);
      }
      // For a remote Binder, a Proxy marshals each call into a transaction.
      return new aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback.Stub.Proxy(obj);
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
          // Replies with the interface name only. No callback method runs.
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_getFlightDataCallback:
        {
          // Throws SecurityException if the token at the head of data is not DESCRIPTOR.
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // The two strings are read in the order the proxy writes them: property first, then
          // value.
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.getFlightDataCallback(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getPrivilege:
        {
          data.enforceInterface(descriptor);
          // This is the only method here that returns a value. The reply carries the no-exception
          // marker first and the string second, and Proxy.getPrivilege reads them in that same
          // order.
          java.lang.String _result = this.getPrivilege();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_onFlightDataError:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // The int comes before the string, matching Proxy.onFlightDataError.
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.onFlightDataError(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onFlightDataSuccess:
        {
          data.enforceInterface(descriptor);
          android.os.Bundle _arg0;
          // A 0 flag means the proxy was given null. Any other value means a Bundle follows.
          if ((0!=data.readInt())) {
            _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.onFlightDataSuccess(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unrecognised codes are passed to Binder.onTransact. A false result there is what
          // triggers the proxy's fallback.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback
    {
      /**
       * Target of every transaction, fixed at construction.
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
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void getFlightDataCallback(java.lang.String property, java.lang.String value) throws android.os.RemoteException
      {
        // Pooled parcels are recycled in finally, whether the call returns, falls back or throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(property);
          _data.writeString(value);
          // Flags 0 is a blocking two-way call, so the caller waits for the remote onTransact to
          // finish.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getFlightDataCallback, _data, _reply, 0);
          // A false status means the receiver did not handle the code. The registered default
          // implementation, if any, takes the call, and the reply is skipped.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().getFlightDataCallback(property, value);
            return;
          }
          // Rethrows locally any exception that the remote side wrote into the reply.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public java.lang.String getPrivilege() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        // Assigned either by the fallback return or from the reply, never left unset on a normal
        // exit.
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getPrivilege, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // Returns before reading the reply, but the finally block still recycles both parcels.
            return getDefaultImpl().getPrivilege();
          }
          // The exception marker must be consumed before the string, because the stub wrote it
          // first.
          _reply.readException();
          // May be null if the remote implementation returned null.
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void onFlightDataError(int errorId, java.lang.String errorMessage) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(errorId);
          _data.writeString(errorMessage);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onFlightDataError, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onFlightDataError(errorId, errorMessage);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onFlightDataSuccess(android.os.Bundle bundle) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Example: a non-null bundle writes 1 followed by its contents, and the stub reads the 1
          // and rebuilds the Bundle from what follows.
          if ((bundle!=null)) {
            _data.writeInt(1);
            bundle.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_onFlightDataSuccess, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onFlightDataSuccess(bundle);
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
       * A single fallback shared by all proxies of this interface. Only setDefaultImpl assigns it.
       */
      public static aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback sDefaultImpl;
    }
    /**
     * With FIRST_CALL_TRANSACTION equal to 1, the four calls are codes 1 to 4 in declaration
     * order. Inserting or reordering a method renumbers the later ones on whichever side is
     * rebuilt.
     */
    static final int TRANSACTION_getFlightDataCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_getPrivilege = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onFlightDataError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_onFlightDataSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    /**
     * Succeeds only once, and only with a non-null impl. A second call returns false and keeps the
     * first value.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * Returns null until setDefaultImpl has succeeded.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * Implementations that do not override this ignore the call, yet the stub still writes a
   * successful reply.
   */
  default void getFlightDataCallback(java.lang.String property, java.lang.String value) throws android.os.RemoteException { }
  /**
   * A Stub subclass that does not override this sends an empty string, not null, in the reply.
   */
  default java.lang.String getPrivilege() throws android.os.RemoteException { return ""; }
  /**
   * Abstract, unlike the two methods above, so every implementation must provide it.
   */
  public void onFlightDataError(int errorId, java.lang.String errorMessage) throws android.os.RemoteException;
  public void onFlightDataSuccess(android.os.Bundle bundle) throws android.os.RemoteException;
}
