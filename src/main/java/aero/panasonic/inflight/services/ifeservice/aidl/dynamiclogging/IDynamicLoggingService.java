/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifeservice.aidl.dynamiclogging;
/**
 * Single query, getLogLevel, that returns an int across Binder. Unlike the callback interfaces,
 * its reply carries a value as well as the success header.
 */
public interface IDynamicLoggingService extends android.os.IInterface
{
  /** Default implementation for IDynamicLoggingService. */
  public static class Default implements aero.panasonic.inflight.services.ifeservice.aidl.dynamiclogging.IDynamicLoggingService
  {
    @Override public int getLogLevel() throws android.os.RemoteException
    {
      // With this class installed as the fallback, an unhandled transaction reports level 0.
      return 0;
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifeservice.aidl.dynamiclogging.IDynamicLoggingService
  {
    /**
     * Token that enforceInterface checks before getLogLevel runs on the receiving side.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifeservice.aidl.dynamiclogging.IDynamicLoggingService";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Lets asInterface return this service object itself to callers in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifeservice.aidl.dynamiclogging.IDynamicLoggingService interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifeservice.aidl.dynamiclogging.IDynamicLoggingService asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // Non-null only for a Stub in this process; a remote binder is wrapped in a Proxy instead.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifeservice.aidl.dynamiclogging.IDynamicLoggingService))) {
        return ((aero.panasonic.inflight.services.ifeservice.aidl.dynamiclogging.IDynamicLoggingService)iin);
      }
      return new aero.panasonic.inflight.services.ifeservice.aidl.dynamiclogging.IDynamicLoggingService.Stub.Proxy(obj);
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
        case TRANSACTION_getLogLevel:
        {
          data.enforceInterface(descriptor);
          // The result is written after writeNoException, and that order matters: Proxy reads the
          // exception header first and the int second.
          int _result = this.getLogLevel();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        default:
        {
          // Unknown codes go to Binder.onTransact, whose false return triggers the Proxy fallback.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifeservice.aidl.dynamiclogging.IDynamicLoggingService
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
      @Override public int getLogLevel() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Synchronous, because flag is 0: the caller waits until the remote getLogLevel has
          // returned its value.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getLogLevel, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // Returning from inside try still runs finally, so both parcels are recycled. The
            // fallback's value is returned directly, without reading the reply.
            return getDefaultImpl().getLogLevel();
          }
          // If the remote side recorded an exception, it is thrown here and readInt is never
          // reached.
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Static fallback shared by all Proxy instances of this interface, written only by
       * setDefaultImpl.
       */
      public static aero.panasonic.inflight.services.ifeservice.aidl.dynamiclogging.IDynamicLoggingService sDefaultImpl;
    }
    /**
     * getLogLevel is code 1, as FIRST_CALL_TRANSACTION is 1 and the offset is 0.
     */
    static final int TRANSACTION_getLogLevel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    /**
     * Keeps the first non-null fallback and returns false for null or for any later attempt.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifeservice.aidl.dynamiclogging.IDynamicLoggingService impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static aero.panasonic.inflight.services.ifeservice.aidl.dynamiclogging.IDynamicLoggingService getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public int getLogLevel() throws android.os.RemoteException;
}
