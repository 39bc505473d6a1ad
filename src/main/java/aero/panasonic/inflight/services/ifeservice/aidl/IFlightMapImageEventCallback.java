/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifeservice.aidl;
/**
 * Callback contract through which a binder peer reports the available flight-map image resolutions
 * as a string, completion of activate, deactivate and unsubscribe requests, and a connection
 * reset. Receivers extend Stub; senders use the proxy that asInterface returns.
 */
public interface IFlightMapImageEventCallback extends android.os.IInterface
{
  /** Default implementation for IFlightMapImageEventCallback. */
  public static class Default implements aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback
  {
    /**
     * Discards the resolution string, so a Default used as fallback drops updates.
     */
    @Override public void onFlightMapImageAvailableResolutionUpdate(java.lang.String resolutions) throws android.os.RemoteException
    {
    }
    /**
     * Each completion notice in Default is empty, so the notice is simply lost when it handles
     * one.
     */
    @Override public void onActivateDone() throws android.os.RemoteException
    {
    }
    @Override public void onDeactivateDone() throws android.os.RemoteException
    {
    }
    @Override public void onUnsuscribeDone() throws android.os.RemoteException
    {
    }
    @Override public void onConnectionReset() throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // Null because this object has no binder to hand across a process boundary.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback
  {
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Attaching under DESCRIPTOR makes queryLocalInterface return this object, so callers in the
      // same process skip the Proxy.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback asInterface(android.os.IBinder obj)
    {
      // Returns null for a null binder instead of building a proxy.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // Uses the local object directly when it is in this process and implements this interface;
      // any other binder is wrapped in a Proxy.
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback))) {
        return ((aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback)iin);
      }
      return new aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback.Stub.Proxy(obj);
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
          // Answers the framework's descriptor query with no token check.
          reply.writeString(descriptor);
          return true;
        }
        // Cases are matched by constant, not by position, so their order here has no effect on
        // which method runs.
        case TRANSACTION_onFlightMapImageAvailableResolutionUpdate:
        {
          // SecurityException is thrown when the leading token is not DESCRIPTOR, before the
          // string is read.
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // A single string argument, read from just after the token where the Proxy placed it.
          _arg0 = data.readString();
          this.onFlightMapImageAvailableResolutionUpdate(_arg0);
          // Lets the caller's readException return without throwing.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onActivateDone:
        {
          // The four notice methods take no arguments, so only the token is checked before each
          // call.
          data.enforceInterface(descriptor);
          this.onActivateDone();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onDeactivateDone:
        {
          data.enforceInterface(descriptor);
          this.onDeactivateDone();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onUnsuscribeDone:
        {
          data.enforceInterface(descriptor);
          this.onUnsuscribeDone();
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
          // Codes not listed above go to Binder's base handling, which returns false for ones it
          // does not know.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback
    {
      /**
       * The binder behind which the receiving Stub lives; every call is sent through it.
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
      @Override public void onFlightMapImageAvailableResolutionUpdate(java.lang.String resolutions) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          // Writes the token first because the receiver's enforceInterface checks it before
          // anything else.
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(resolutions);
          // Flag 0 makes this a blocking two-way call: the thread waits until the receiver has run
          // the method and written its reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onFlightMapImageAvailableResolutionUpdate, _data, _reply, 0);
          // Only when transact returns false, meaning the code was not handled, and a default is
          // installed is the call replayed locally, and then the reply is not read.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onFlightMapImageAvailableResolutionUpdate(resolutions);
            return;
          }
          // Rethrows an exception recorded by the receiver, and returns quietly after
          // writeNoException.
          _reply.readException();
        }
        finally {
          // Parcels come from a pool through obtain; finally returns both on the normal path, the
          // fallback return and any exception.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onActivateDone() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onActivateDone, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onActivateDone();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onDeactivateDone() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // onDeactivateDone is sent with TRANSACTION_onDeactivateDone, the last offset, although
          // it is the third method declared; the receiving switch uses the same constant, so the
          // call still lands in the right case.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onDeactivateDone, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onDeactivateDone();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onUnsuscribeDone() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onUnsuscribeDone, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onUnsuscribeDone();
            return;
          }
          _reply.readException();
        }
        finally {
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
          // A connection reset uses the same fallback rule as every other method in this Proxy.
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
       * One static fallback is shared by every Proxy of this interface in the process.
       */
      public static aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback sDefaultImpl;
    }
    /**
     * Codes are FIRST_CALL_TRANSACTION plus 0 to 4 and do not follow declaration order:
     * FIRST_CALL_TRANSACTION is 1, so resolution updates travel as 1, activate as 2, unsubscribe
     * as 3, reset as 4 and deactivate as 5. Sender and receiver must share these values.
     */
    static final int TRANSACTION_onFlightMapImageAvailableResolutionUpdate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onActivateDone = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onUnsuscribeDone = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_onConnectionReset = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_onDeactivateDone = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback impl) {
      // Set once: the first non-null implementation stays, and later or null arguments return
      // false without replacing it.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback getDefaultImpl() {
      // Returns null until setDefaultImpl has been called with a non-null implementation, so every
      // proxy caller checks for null before using it.
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onFlightMapImageAvailableResolutionUpdate(java.lang.String resolutions) throws android.os.RemoteException;
  public void onActivateDone() throws android.os.RemoteException;
  public void onDeactivateDone() throws android.os.RemoteException;
  public void onUnsuscribeDone() throws android.os.RemoteException;
  public void onConnectionReset() throws android.os.RemoteException;
}
