/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;
/**
 * Binder callback with three ways to report back: an error code with a process name, a result
 * Bundle, or a JSON text response. Receivers extend Stub; senders wrap a binder with asInterface
 * and call through the returned Proxy, which parcels the arguments and sends them synchronously.
 */
public interface IAnalyticsCallback extends android.os.IInterface
{
  /** Default implementation for IAnalyticsCallback. */
  public static class Default implements aero.panasonic.inflight.services.ifedataservice.aidl.IAnalyticsCallback
  {
    /**
     * Empty body, so an error sent to this class is ignored.
     */
    @Override public void onAnalyticsError(int errorCode, java.lang.String callingProcessName) throws android.os.RemoteException
    {
    }
    @Override public void onAnalyticsSuccess(android.os.Bundle response_get) throws android.os.RemoteException
    {
    }
    @Override public void onResponseReceived(java.lang.String response_json) throws android.os.RemoteException
    {
    }
    /**
     * There is no binder behind this class, hence null.
     */
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifedataservice.aidl.IAnalyticsCallback
  {
    /**
     * Token written at the start of every proxy transaction and checked by enforceInterface; a
     * mismatch on either side makes the receiver throw SecurityException.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifedataservice.aidl.IAnalyticsCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // After this, queryLocalInterface on this binder returns this object, which asInterface uses
      // to avoid a Proxy within one process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifedataservice.aidl.IAnalyticsCallback interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.IAnalyticsCallback asInterface(android.os.IBinder obj)
    {
      // A null binder yields null rather than a Proxy.
      if ((obj==null)) {
        return null;
      }
      // Null when obj lives in another process; the instanceof test guards against a local
      // interface attached under the same token but of another type.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifedataservice.aidl.IAnalyticsCallback))) {
        return ((aero.panasonic.inflight.services.ifedataservice.aidl.IAnalyticsCallback)iin);
      }
      return new aero.panasonic.inflight.services.ifedataservice.aidl.IAnalyticsCallback.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Dispatches incoming transactions by code, reading each argument in the order the matching
     * Proxy method wrote it.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // Descriptor query: replies with the token and skips the interface check.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onAnalyticsError:
        {
          // The int comes before the string because onAnalyticsError in Proxy writes errorCode
          // first; swapping reads would misparse the data.
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.onAnalyticsError(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onAnalyticsSuccess:
        {
          data.enforceInterface(descriptor);
          android.os.Bundle _arg0;
          // A 0 marker means the sender passed null, so onAnalyticsSuccess receives null instead
          // of an empty Bundle.
          if ((0!=data.readInt())) {
            _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.onAnalyticsSuccess(_arg0);
          reply.writeNoException();
          return true;
        }
        // Carries a single string, which may be null if the sender passed null.
        case TRANSACTION_onResponseReceived:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.onResponseReceived(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unknown codes fall back to Binder, which returns false for ones it does not handle
          // either.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Holds the remote binder and turns each interface call into one synchronous transaction on
     * it.
     */
    private static class Proxy implements aero.panasonic.inflight.services.ifedataservice.aidl.IAnalyticsCallback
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
      @Override public void onAnalyticsError(int errorCode, java.lang.String callingProcessName) throws android.os.RemoteException
      {
        // Pooled parcels; the finally block recycles both even when transact throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(errorCode);
          _data.writeString(callingProcessName);
          // Flag 0 means not one-way, so this blocks until the receiver's onTransact finishes.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onAnalyticsError, _data, _reply, 0);
          // A false status means the receiver did not handle this code; the call then goes to the
          // registered default, if any, and returns without reading a reply.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onAnalyticsError(errorCode, callingProcessName);
            return;
          }
          // Rethrows an exception recorded by the receiving side.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onAnalyticsSuccess(android.os.Bundle response_get) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Writes 1 followed by the Bundle, or only 0 for null, matching the marker check in
          // onTransact.
          if ((response_get!=null)) {
            _data.writeInt(1);
            response_get.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_onAnalyticsSuccess, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onAnalyticsSuccess(response_get);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onResponseReceived(java.lang.String response_json) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(response_json);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onResponseReceived, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onResponseReceived(response_json);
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
       * Static, so one default serves every Proxy of this interface in the process.
       */
      public static aero.panasonic.inflight.services.ifedataservice.aidl.IAnalyticsCallback sDefaultImpl;
    }
    /**
     * Codes count up from FIRST_CALL_TRANSACTION in method order; sender and receiver must agree
     * on them, so inserting or reordering methods breaks calls between processes that differ.
     */
    static final int TRANSACTION_onAnalyticsError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onAnalyticsSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onResponseReceived = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    /**
     * First non-null impl wins; returns false for null or once a default is already set.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifedataservice.aidl.IAnalyticsCallback impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static aero.panasonic.inflight.services.ifedataservice.aidl.IAnalyticsCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onAnalyticsError(int errorCode, java.lang.String callingProcessName) throws android.os.RemoteException;
  public void onAnalyticsSuccess(android.os.Bundle response_get) throws android.os.RemoteException;
  public void onResponseReceived(java.lang.String response_json) throws android.os.RemoteException;
}
