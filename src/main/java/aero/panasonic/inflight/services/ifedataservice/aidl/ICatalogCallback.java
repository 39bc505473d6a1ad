/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;
/**
 * Callback over Binder for a request identified by a string id: failure brings an error code and
 * message, success brings a result Bundle. Implementations extend Stub, which unpacks transactions
 * in onTransact; callers use asInterface to get either the local object or a Proxy that sends each
 * call synchronously.
 */
public interface ICatalogCallback extends android.os.IInterface
{
  /** Default implementation for ICatalogCallback. */
  public static class Default implements aero.panasonic.inflight.services.ifedataservice.aidl.ICatalogCallback
  {
    /**
     * Ignores the call; nothing is recorded.
     */
    @Override public void onCatalogRequestError(java.lang.String requestId, int errorCode, java.lang.String errorMessage) throws android.os.RemoteException
    {
    }
    @Override public void onCatalogRequestSuccess(java.lang.String requestId, android.os.Bundle result) throws android.os.RemoteException
    {
    }
    /**
     * No binder exists for this class, so null is returned.
     */
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifedataservice.aidl.ICatalogCallback
  {
    /**
     * Interface token that opens every transaction; onTransact rejects data whose token differs.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifedataservice.aidl.ICatalogCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Lets queryLocalInterface find this object, so a caller in the same process calls it
      // directly.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifedataservice.aidl.ICatalogCallback interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.ICatalogCallback asInterface(android.os.IBinder obj)
    {
      // No binder, no interface: null is returned.
      if ((obj==null)) {
        return null;
      }
      // Returns the object registered under DESCRIPTOR only if it is in this process; otherwise
      // null, and a Proxy is built instead.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifedataservice.aidl.ICatalogCallback))) {
        return ((aero.panasonic.inflight.services.ifedataservice.aidl.ICatalogCallback)iin);
      }
      return new aero.panasonic.inflight.services.ifedataservice.aidl.ICatalogCallback.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Runs on the receiving side; each case reads fields in the exact order the Proxy wrote them
     * and then calls this object.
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
        case TRANSACTION_onCatalogRequestError:
        {
          // Throws SecurityException if the token at the start of data is not DESCRIPTOR.
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _arg2;
          _arg2 = data.readString();
          this.onCatalogRequestError(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onCatalogRequestSuccess:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // requestId comes first, then the Bundle marker, mirroring onCatalogRequestSuccess in
          // Proxy.
          _arg0 = data.readString();
          android.os.Bundle _arg1;
          // Marker 1 means a Bundle follows; 0 means the sender passed null and result is null.
          if ((0!=data.readInt())) {
            _arg1 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg1 = null;
          }
          this.onCatalogRequestSuccess(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Other codes go to Binder; it returns false for codes it does not handle.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Sender side: each method writes the token and arguments into a Parcel and waits for the
     * reply.
     */
    private static class Proxy implements aero.panasonic.inflight.services.ifedataservice.aidl.ICatalogCallback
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
      @Override public void onCatalogRequestError(java.lang.String requestId, int errorCode, java.lang.String errorMessage) throws android.os.RemoteException
      {
        // Parcels are pooled; the finally block returns both even when an exception is thrown.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(requestId);
          _data.writeInt(errorCode);
          _data.writeString(errorMessage);
          // Flag 0 means the caller blocks until the receiver finishes.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onCatalogRequestError, _data, _reply, 0);
          // Only when the receiver did not handle the code and a default is registered is the call
          // forwarded to that default; the reply is then not read.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onCatalogRequestError(requestId, errorCode, errorMessage);
            return;
          }
          // Rethrows any exception the receiver wrote into the reply.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onCatalogRequestSuccess(java.lang.String requestId, android.os.Bundle result) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(requestId);
          // Writes 1 then the Bundle, or 0 alone for null; the receiver reads the same marker.
          if ((result!=null)) {
            _data.writeInt(1);
            result.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_onCatalogRequestSuccess, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onCatalogRequestSuccess(requestId, result);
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
       * One default per interface in the process, shared by all proxies.
       */
      public static aero.panasonic.inflight.services.ifedataservice.aidl.ICatalogCallback sDefaultImpl;
    }
    /**
     * Codes follow method order from FIRST_CALL_TRANSACTION; both processes must use the same
     * numbers, so reordering methods breaks calls between them.
     */
    static final int TRANSACTION_onCatalogRequestError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onCatalogRequestSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    /**
     * Only the first non-null impl is kept; null or a second call returns false.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifedataservice.aidl.ICatalogCallback impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * Null until setDefaultImpl succeeds.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.ICatalogCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onCatalogRequestError(java.lang.String requestId, int errorCode, java.lang.String errorMessage) throws android.os.RemoteException;
  public void onCatalogRequestSuccess(java.lang.String requestId, android.os.Bundle result) throws android.os.RemoteException;
}
