/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifeservice.aidl;
/**
 * Callback contract through which a binder peer reports connecting-gate information as a string
 * and signals a connection reset. A receiver subclasses Stub, and a sender wraps the receiver's
 * binder with Stub.asInterface and calls these methods on it.
 */
public interface IConnectingGateInfoChangedCallback extends android.os.IInterface
{
  /** Default implementation for IConnectingGateInfoChangedCallback. */
  public static class Default implements aero.panasonic.inflight.services.ifeservice.aidl.IConnectingGateInfoChangedCallback
  {
    /**
     * Ignores the string, so an instance can stand in as a fallback that silently drops gate
     * updates.
     */
    @Override public void onConnectingGateInfoChanged(java.lang.String eventJson) throws android.os.RemoteException
    {
    }
    @Override public void onConnectionReset() throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // Returns null because this object is backed by no binder, so it cannot be handed to another
      // process.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifeservice.aidl.IConnectingGateInfoChangedCallback
  {
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifeservice.aidl.IConnectingGateInfoChangedCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering this object under DESCRIPTOR lets queryLocalInterface find it, which is how
      // asInterface skips the proxy for callers in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifeservice.aidl.IConnectingGateInfoChangedCallback interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifeservice.aidl.IConnectingGateInfoChangedCallback asInterface(android.os.IBinder obj)
    {
      // A null binder yields a null interface rather than a proxy wrapped around nothing.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // When the binder lives in this process, the object itself is returned and calls run
      // directly with no parceling; otherwise a Proxy marshals every call.
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifeservice.aidl.IConnectingGateInfoChangedCallback))) {
        return ((aero.panasonic.inflight.services.ifeservice.aidl.IConnectingGateInfoChangedCallback)iin);
      }
      return new aero.panasonic.inflight.services.ifeservice.aidl.IConnectingGateInfoChangedCallback.Stub.Proxy(obj);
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
        // Answers the framework's descriptor query, which carries no interface token to check.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onConnectingGateInfoChanged:
        {
          // Throws SecurityException when the token the Proxy wrote at the front of the parcel
          // does not match this descriptor.
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // Reads the one string from the position where the Proxy wrote it; a null sent by the
          // caller arrives here as null.
          _arg0 = data.readString();
          this.onConnectingGateInfoChanged(_arg0);
          // Marks a normal return so that the caller's readException finds no error to rethrow.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onConnectionReset:
        {
          data.enforceInterface(descriptor);
          this.onConnectionReset();
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unknown codes go to Binder's own handling, which reports false for codes it does not
          // recognise.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifeservice.aidl.IConnectingGateInfoChangedCallback
    {
      /**
       * The remote binder that carries every call; it is set once in the constructor.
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
      @Override public void onConnectingGateInfoChanged(java.lang.String eventJson) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(eventJson);
          // Flag 0 makes this a two-way call that blocks until the receiver's onTransact returns
          // and fills the reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onConnectingGateInfoChanged, _data, _reply, 0);
          // A false status means the receiver did not handle the code; only then, and only if
          // setDefaultImpl has installed one, the call is replayed on the local default.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onConnectingGateInfoChanged(eventJson);
            return;
          }
          // Rethrows any exception the receiver wrote into the reply; after writeNoException it
          // returns quietly.
          _reply.readException();
        }
        finally {
          // Both parcels come from a shared pool through obtain, so they are returned on every
          // path, including the early return and any thrown exception.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onConnectionReset() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onConnectionReset, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onConnectionReset();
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
       * A single static fallback shared by every Proxy of this interface in the process.
       */
      public static aero.panasonic.inflight.services.ifeservice.aidl.IConnectingGateInfoChangedCallback sDefaultImpl;
    }
    /**
     * Codes are offsets from FIRST_CALL_TRANSACTION, here 0 and 1 in method order; sender and
     * receiver must agree on them, or calls reach the wrong method.
     */
    static final int TRANSACTION_onConnectingGateInfoChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onConnectionReset = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifeservice.aidl.IConnectingGateInfoChangedCallback impl) {
      // Only the first non-null implementation is kept; a later call, or a call with null, leaves
      // it in place and returns false.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static aero.panasonic.inflight.services.ifeservice.aidl.IConnectingGateInfoChangedCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onConnectingGateInfoChanged(java.lang.String eventJson) throws android.os.RemoteException;
  public void onConnectionReset() throws android.os.RemoteException;
}
