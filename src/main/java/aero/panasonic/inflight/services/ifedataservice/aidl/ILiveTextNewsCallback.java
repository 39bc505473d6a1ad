/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;
/**
 * Outcome of a request named by a string id. Both methods carry the id plus a Bundle, so an error
 * is described by a Bundle rather than by a code and message. Stub unpacks incoming transactions
 * into these calls, Stub.Proxy packs outgoing calls into transactions, and Default ignores both.
 */
public interface ILiveTextNewsCallback extends android.os.IInterface
{
  /** Default implementation for ILiveTextNewsCallback. */
  public static class Default implements aero.panasonic.inflight.services.ifedataservice.aidl.ILiveTextNewsCallback
  {
    /**
     * Ignores the call. A Default instance can be registered with Stub.setDefaultImpl to absorb
     * codes that the receiver does not handle.
     */
    @Override public void onLiveTextNewsRequestError(java.lang.String requestId, android.os.Bundle bundle) throws android.os.RemoteException
    {
    }
    @Override public void onLiveTextNewsRequestSuccess(java.lang.String requestId, android.os.Bundle bundle) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // Null because a Default instance is not a Binder and cannot be handed across processes.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifedataservice.aidl.ILiveTextNewsCallback
  {
    /**
     * Each proxy call begins its parcel with this token, and enforceInterface checks it on
     * arrival. A different string on either end causes rejection.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifedataservice.aidl.ILiveTextNewsCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Makes this object discoverable by queryLocalInterface, so same-process callers skip
      // parcelling.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifedataservice.aidl.ILiveTextNewsCallback interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.ILiveTextNewsCallback asInterface(android.os.IBinder obj)
    {
      // A null Binder returns null rather than a proxy.
      if ((obj==null)) {
        return null;
      }
      // Non-null only for an in-process Binder, whose object is then returned as is.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifedataservice.aidl.ILiveTextNewsCallback))) {
        return ((aero.panasonic.inflight.services.ifedataservice.aidl.ILiveTextNewsCallback)iin);
      }
      // A Binder from another process gets a Proxy that sends each call as a transaction.
      return new aero.panasonic.inflight.services.ifedataservice.aidl.ILiveTextNewsCallback.Stub.Proxy(obj);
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
          // Replies with the interface name. No callback runs.
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onLiveTextNewsRequestError:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // The request id is read before the bundle flag, in the order
          // Proxy.onLiveTextNewsRequestError wrote them.
          _arg0 = data.readString();
          android.os.Bundle _arg1;
          // The flag is 0 when the proxy was given null and non-zero when a Bundle follows. The
          // error Bundle can therefore arrive as null.
          if ((0!=data.readInt())) {
            _arg1 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg1 = null;
          }
          this.onLiveTextNewsRequestError(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onLiveTextNewsRequestSuccess:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          android.os.Bundle _arg1;
          // The same flag check applies to the success Bundle.
          if ((0!=data.readInt())) {
            _arg1 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg1 = null;
          }
          this.onLiveTextNewsRequestSuccess(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Any other code goes to Binder.onTransact. A false result there makes the proxy's
          // transact return false.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifedataservice.aidl.ILiveTextNewsCallback
    {
      /**
       * Target of both proxy methods, assigned once in the constructor.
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
      @Override public void onLiveTextNewsRequestError(java.lang.String requestId, android.os.Bundle bundle) throws android.os.RemoteException
      {
        // Pooled parcels are released in finally whether the call succeeds, falls back or throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(requestId);
          // Example: sending ("r1", null) writes the token, "r1" and 0, and the stub passes "r1"
          // and null to the implementation.
          if ((bundle!=null)) {
            _data.writeInt(1);
            bundle.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // Flags 0 is a blocking two-way transaction.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onLiveTextNewsRequestError, _data, _reply, 0);
          // A false status means the code was not handled remotely. The registered default
          // implementation, if any, gets the same arguments, and no reply is read.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onLiveTextNewsRequestError(requestId, bundle);
            return;
          }
          // Rethrows here any exception the remote implementation reported through the reply.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onLiveTextNewsRequestSuccess(java.lang.String requestId, android.os.Bundle bundle) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(requestId);
          if ((bundle!=null)) {
            _data.writeInt(1);
            bundle.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_onLiveTextNewsRequestSuccess, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onLiveTextNewsRequestSuccess(requestId, bundle);
            return;
          }
          // Consumes the no-exception marker that the stub wrote after running
          // onLiveTextNewsRequestSuccess.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * One fallback slot shared by all proxies of this interface. Only setDefaultImpl writes it.
       */
      public static aero.panasonic.inflight.services.ifedataservice.aidl.ILiveTextNewsCallback sDefaultImpl;
    }
    /**
     * FIRST_CALL_TRANSACTION is 1, so the error call uses code 1 and the success call uses code 2.
     * Sender and receiver must use the same codes.
     */
    static final int TRANSACTION_onLiveTextNewsRequestError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onLiveTextNewsRequestSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    /**
     * Keeps the first non-null impl and returns true. Later calls, and null arguments, return
     * false without replacing it.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifedataservice.aidl.ILiveTextNewsCallback impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * Null until setDefaultImpl has succeeded.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.ILiveTextNewsCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * Runs on the receiving side through onTransact, or is forwarded by Proxy to the remote object.
   */
  public void onLiveTextNewsRequestError(java.lang.String requestId, android.os.Bundle bundle) throws android.os.RemoteException;
  public void onLiveTextNewsRequestSuccess(java.lang.String requestId, android.os.Bundle bundle) throws android.os.RemoteException;
}
