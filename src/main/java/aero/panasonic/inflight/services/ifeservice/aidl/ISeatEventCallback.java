/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifeservice.aidl;
/**
 * Carries seat event notifications across Binder. Stub.asInterface gives the caller either the
 * local Stub or a Proxy. Each Proxy call packs its arguments into a Parcel and sends a numbered
 * transaction, and Stub.onTransact unpacks it and runs the subclass's method. Both ends must agree
 * on the codes and on the argument order. A process-wide fallback set through setDefaultImpl runs
 * when the far side leaves a code unhandled.
 */
public interface ISeatEventCallback extends android.os.IInterface
{
  /** Default implementation for ISeatEventCallback. */
  public static class Default implements aero.panasonic.inflight.services.ifeservice.aidl.ISeatEventCallback
  {
    @Override public void onConnectionReset() throws android.os.RemoteException
    {
    }
    @Override public void onSeatEvent(int cmdId, java.lang.String message) throws android.os.RemoteException
    {
    }
    @Override public void unSubscribeDone() throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // Null because a Default has no Binder behind it, so it cannot be sent to another process.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifeservice.aidl.ISeatEventCallback
  {
    /**
     * Written as the interface token by Proxy and checked by enforceInterface; a mismatch rejects
     * every call.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifeservice.aidl.ISeatEventCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers this object so that queryLocalInterface in asInterface finds it within the same
      // process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifeservice.aidl.ISeatEventCallback interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifeservice.aidl.ISeatEventCallback asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // A same-process hit returns the Stub itself, so calls run directly with no Parcel copying.
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifeservice.aidl.ISeatEventCallback))) {
        return ((aero.panasonic.inflight.services.ifeservice.aidl.ISeatEventCallback)iin);
      }
      // Any other non-null binder is wrapped, so each call becomes a transact.
      return new aero.panasonic.inflight.services.ifeservice.aidl.ISeatEventCallback.Stub.Proxy(obj);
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
        case TRANSACTION_onConnectionReset:
        {
          // Throws SecurityException when the token the Proxy wrote is not DESCRIPTOR.
          data.enforceInterface(descriptor);
          this.onConnectionReset();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onSeatEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // Reads cmdId and then message, the order Proxy.onSeatEvent writes them; changing either
          // side alone misreads the Parcel.
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.onSeatEvent(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unSubscribeDone:
        {
          data.enforceInterface(descriptor);
          this.unSubscribeDone();
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Binder.onTransact handles built-in codes and returns false otherwise, which the Proxy
          // sees as an unhandled call.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifeservice.aidl.ISeatEventCallback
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
      @Override public void onConnectionReset() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flags 0 make the call synchronous: the caller blocks until the other side's onTransact
          // returns.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onConnectionReset, _data, _reply, 0);
          // The call runs locally only when the status is false and a fallback is registered; a
          // false status with no fallback falls through to readException.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onConnectionReset();
            return;
          }
          // Rethrows an exception the far side wrote into the reply; after writeNoException it
          // just returns.
          _reply.readException();
        }
        finally {
          // Both Parcels return to the pool on every path, including when transact throws.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onSeatEvent(int cmdId, java.lang.String message) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(cmdId);
          _data.writeString(message);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onSeatEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onSeatEvent(cmdId, message);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unSubscribeDone() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unSubscribeDone, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unSubscribeDone();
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
       * Static, so one fallback serves every Proxy of this interface in the process.
       */
      public static aero.panasonic.inflight.services.ifeservice.aidl.ISeatEventCallback sDefaultImpl;
    }
    /**
     * Each code is FIRST_CALL_TRANSACTION (1) plus the declaration index, so onConnectionReset is
     * 1, onSeatEvent 2 and unSubscribeDone 3; reordering the methods changes the wire codes.
     */
    static final int TRANSACTION_onConnectionReset = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onSeatEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_unSubscribeDone = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifeservice.aidl.ISeatEventCallback impl) {
      // Only the first non-null impl is kept; a null impl, or any call after one is set, returns
      // false and changes nothing.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static aero.panasonic.inflight.services.ifeservice.aidl.ISeatEventCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onConnectionReset() throws android.os.RemoteException;
  public void onSeatEvent(int cmdId, java.lang.String message) throws android.os.RemoteException;
  public void unSubscribeDone() throws android.os.RemoteException;
}
