/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata;
/**
 * Defines a Binder IPC contract for metadata requests. Clients register an IMetadataCallback under
 * a referenceId with a ground-mode flag, send MetadataRequestParcelable requests that return a
 * String, and unregister by id. Stub decodes incoming parcels by transaction code and calls the
 * abstract methods, while Proxy encodes arguments in the same order and sends them through the
 * remote binder. When transact reports failure and a fallback was set with setDefaultImpl, Proxy
 * uses that fallback. Default is a fallback that does nothing and returns false or null.
 */
public interface IMetadataService extends android.os.IInterface
{
  /** Default implementation for IMetadataService. */
  public static class Default implements aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata.IMetadataService
  {
    /**
     * Reports false for any input, so callers falling back here treat the service as incompatible.
     */
    @Override public boolean isCompatible(int i, int i1, java.lang.String s) throws android.os.RemoteException
    {
      return false;
    }
    /**
     * Registration and unregistration are no-ops, and sendMetadataRequest returns null.
     */
    @Override public void registerMetadataCallback(aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback iMetadataCallback, int referenceId, boolean isGroundMode) throws android.os.RemoteException
    {
    }
    @Override public java.lang.String sendMetadataRequest(aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable optimizedMetadataRequest, int referenceId, boolean isGroundMode) throws android.os.RemoteException
    {
      return null;
    }
    @Override public void unregisterMetadataCallback(int id) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata.IMetadataService
  {
    /**
     * Token checked at the start of every transaction; client and service must agree on this exact
     * string.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata.IMetadataService";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Lets asInterface return this object directly to callers in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata.IMetadataService interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata.IMetadataService asInterface(android.os.IBinder obj)
    {
      // A null binder gives a null interface, and a binder of this type in the same process is
      // returned as is.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata.IMetadataService))) {
        return ((aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata.IMetadataService)iin);
      }
      return new aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata.IMetadataService.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Each case reads arguments in the order the matching Proxy method wrote them, then writes the
     * no-exception marker before any result.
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
          // The token is verified before argument reads, since it precedes them in the parcel.
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _arg2;
          _arg2 = data.readString();
          boolean _result = this.isCompatible(_arg0, _arg1, _arg2);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_registerMetadataCallback:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback _arg0;
          // The callback binder is read first because registerMetadataCallback writes it before
          // referenceId and the flag; a null binder gives a null callback.
          _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          boolean _arg2;
          // Booleans are sent as ints, so any nonzero value decodes as true.
          _arg2 = (0!=data.readInt());
          this.registerMetadataCallback(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_sendMetadataRequest:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable _arg0;
          // A flag of 0 means the caller passed a null request, so sendMetadataRequest may receive
          // null.
          if ((0!=data.readInt())) {
            _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          boolean _arg2;
          _arg2 = (0!=data.readInt());
          java.lang.String _result = this.sendMetadataRequest(_arg0, _arg1, _arg2);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_unregisterMetadataCallback:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterMetadataCallback(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unknown codes fall through to Binder.onTransact, which returns false for codes it does
          // not handle.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata.IMetadataService
    {
      /**
       * The binder all calls go through, which asBinder also returns.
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
      @Override public boolean isCompatible(int i, int i1, java.lang.String s) throws android.os.RemoteException
      {
        // The parcels are pooled and recycled in finally on every exit path.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(i);
          _data.writeInt(i1);
          _data.writeString(s);
          // A synchronous call with flags 0, blocking until the reply arrives.
          boolean _status = mRemote.transact(Stub.TRANSACTION_isCompatible, _data, _reply, 0);
          // Falls back only when transact returns false and a fallback exists; otherwise it reads
          // the reply as usual.
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().isCompatible(i, i1, s);
          }
          // Any exception the service recorded is rethrown here, before the result is read.
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void registerMetadataCallback(aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback iMetadataCallback, int referenceId, boolean isGroundMode) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Passes the callback as a binder so the service can call into this process, or a null
          // binder when the callback is null.
          _data.writeStrongBinder((((iMetadataCallback!=null))?(iMetadataCallback.asBinder()):(null)));
          _data.writeInt(referenceId);
          // The flag is written as 1 or 0 to match the nonzero test in onTransact.
          _data.writeInt(((isGroundMode)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerMetadataCallback, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerMetadataCallback(iMetadataCallback, referenceId, isGroundMode);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public java.lang.String sendMetadataRequest(aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable optimizedMetadataRequest, int referenceId, boolean isGroundMode) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The request goes out behind a presence flag, 1 plus its parcel contents or 0 alone,
          // followed by referenceId and the ground-mode flag.
          if ((optimizedMetadataRequest!=null)) {
            _data.writeInt(1);
            optimizedMetadataRequest.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(referenceId);
          _data.writeInt(((isGroundMode)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendMetadataRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendMetadataRequest(optimizedMetadataRequest, referenceId, isGroundMode);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void unregisterMetadataCallback(int id) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(id);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterMetadataCallback, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterMetadataCallback(id);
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
       * A static field, so one fallback serves every Proxy of this interface.
       */
      public static aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata.IMetadataService sDefaultImpl;
    }
    /**
     * Stub and Proxy share these codes, numbered from FIRST_CALL_TRANSACTION in method order, and
     * both sides must number them the same.
     */
    static final int TRANSACTION_isCompatible = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_registerMetadataCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_sendMetadataRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_unregisterMetadataCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    /**
     * Installs the fallback only once and only for a non-null impl, otherwise returning false.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata.IMetadataService impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata.IMetadataService getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * Through a Proxy, each method may throw RemoteException from the binder call or from the
   * service's recorded exception.
   */
  public boolean isCompatible(int i, int i1, java.lang.String s) throws android.os.RemoteException;
  public void registerMetadataCallback(aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback iMetadataCallback, int referenceId, boolean isGroundMode) throws android.os.RemoteException;
  public java.lang.String sendMetadataRequest(aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable optimizedMetadataRequest, int referenceId, boolean isGroundMode) throws android.os.RemoteException;
  public void unregisterMetadataCallback(int id) throws android.os.RemoteException;
}
