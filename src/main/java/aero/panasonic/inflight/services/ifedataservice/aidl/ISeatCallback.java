/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;
/**
 * Callback contract for seat-data requests: the serving side reports either an error id and
 * message or a result Bundle, each keyed by the request id it answers. Proxy serializes these
 * calls over a binder and Stub decodes them, so both share the codes and argument order below.
 */
public interface ISeatCallback extends android.os.IInterface
{
  /** Default implementation for ISeatCallback. */
  public static class Default implements aero.panasonic.inflight.services.ifedataservice.aidl.ISeatCallback
  {
    /**
     * The bodies are empty, so installing an instance with Stub.setDefaultImpl turns unhandled
     * remote calls into silent no-ops.
     */
    @Override public void onSeatDataError(java.lang.String requestId, int errorId, java.lang.String errorMessage) throws android.os.RemoteException
    {
    }
    @Override public void onSeatDataSuccess(java.lang.String requestId, android.os.Bundle message) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // No binder stands behind a Default object, hence null.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifedataservice.aidl.ISeatCallback
  {
    /**
     * Every outgoing call starts with this token, and every incoming call is checked against it.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifedataservice.aidl.ISeatCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Attaching the interface lets asInterface hand back this very object to callers in the same
      // process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifedataservice.aidl.ISeatCallback interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.ISeatCallback asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // The result is non-null only when obj is a local Stub for this descriptor. The instanceof
      // check guards the cast before the direct, unparceled return.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifedataservice.aidl.ISeatCallback))) {
        return ((aero.panasonic.inflight.services.ifedataservice.aidl.ISeatCallback)iin);
      }
      // A binder from another process is wrapped so that calls go through transact.
      return new aero.panasonic.inflight.services.ifedataservice.aidl.ISeatCallback.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Reads each call's arguments in the order the matching Proxy method wrote them, then invokes
     * the implementation on this object.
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
        case TRANSACTION_onSeatDataError:
        {
          // Checks the interface token before any argument is read.
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _arg2;
          _arg2 = data.readString();
          this.onSeatDataError(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onSeatDataSuccess:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          android.os.Bundle _arg1;
          // A value of 0 means the sender passed a null message Bundle; any other value means a
          // Bundle follows in the parcel.
          if ((0!=data.readInt())) {
            _arg1 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg1 = null;
          }
          this.onSeatDataSuccess(_arg0, _arg1);
          // Writing no exception is what lets Proxy's readException complete normally.
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes not listed here fall through to the base Binder, which returns false for codes
          // it does not know.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifedataservice.aidl.ISeatCallback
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
      @Override public void onSeatDataError(java.lang.String requestId, int errorId, java.lang.String errorMessage) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(requestId);
          _data.writeInt(errorId);
          _data.writeString(errorMessage);
          // The call blocks until the other side replies. If transact reports the code as
          // unhandled and a default implementation exists, the call is replayed on it and the
          // reply is not inspected.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onSeatDataError, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onSeatDataError(requestId, errorId, errorMessage);
            return;
          }
          // Any exception the receiving side recorded in the reply is thrown here.
          _reply.readException();
        }
        finally {
          // Recycling in finally returns both parcels to the pool, even on the early return or a
          // RemoteException.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onSeatDataSuccess(java.lang.String requestId, android.os.Bundle message) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(requestId);
          // Writes 1 followed by the Bundle, or just 0 for null, which is the encoding onTransact
          // expects.
          if ((message!=null)) {
            _data.writeInt(1);
            message.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_onSeatDataSuccess, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onSeatDataSuccess(requestId, message);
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
       * A single static fallback serves all proxies of this interface and is read through
       * getDefaultImpl.
       */
      public static aero.panasonic.inflight.services.ifedataservice.aidl.ISeatCallback sDefaultImpl;
    }
    /**
     * Each code's value is the method's position in the interface plus FIRST_CALL_TRANSACTION.
     * Adding or reordering methods changes the numbers, so both sides must change together.
     */
    static final int TRANSACTION_onSeatDataError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onSeatDataSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    /**
     * The first non-null impl wins. Later calls, and any call with null, return false and change
     * nothing.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifedataservice.aidl.ISeatCallback impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static aero.panasonic.inflight.services.ifedataservice.aidl.ISeatCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onSeatDataError(java.lang.String requestId, int errorId, java.lang.String errorMessage) throws android.os.RemoteException;
  public void onSeatDataSuccess(java.lang.String requestId, android.os.Bundle message) throws android.os.RemoteException;
}
