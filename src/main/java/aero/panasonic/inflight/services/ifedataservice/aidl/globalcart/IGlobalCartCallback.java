/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl.globalcart;
/**
 * Calls a holder of a proxy makes into the process whose Stub implements them for shopping carts:
 * a signal with no arguments that carts are ready, a result Bundle for a request id, and an error
 * code for a request id.
 */
public interface IGlobalCartCallback extends android.os.IInterface
{
  /** Default implementation for IGlobalCartCallback. */
  public static class Default implements aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback
  {
    /**
     * Default ignores each call and returns null from asBinder; setDefaultImpl can install it as
     * the fallback a Proxy uses when transact returns false.
     */
    @Override public void onShoppingCartsReady() throws android.os.RemoteException
    {
    }
    @Override public void onShoppingCartRequestSuccess(java.lang.String requestId, android.os.Bundle bundle) throws android.os.RemoteException
    {
    }
    @Override public void onShoppingCartRequestError(java.lang.String requestId, int errorCode) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback
  {
    /**
     * Interface token each Proxy call writes first and enforceInterface checks in onTransact; a
     * different string on the other side makes enforceInterface throw.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers this object under DESCRIPTOR so queryLocalInterface in asInterface can return it
      // directly within the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback asInterface(android.os.IBinder obj)
    {
      // A null binder gives null instead of a Proxy.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback))) {
        return ((aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback)iin);
      }
      // A binder with no local IGlobalCartCallback, as from another process, is wrapped in a Proxy
      // that marshals each call.
      return new aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback.Stub.Proxy(obj);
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
          // Replies with the interface name for the descriptor query, without checking a token.
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onShoppingCartsReady:
        {
          data.enforceInterface(descriptor);
          this.onShoppingCartsReady();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onShoppingCartRequestSuccess:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          android.os.Bundle _arg1;
          // Reads the flag the Proxy writes before the Bundle: 0 stands for a null Bundle, any
          // other value means one follows.
          if ((0!=data.readInt())) {
            _arg1 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg1 = null;
          }
          this.onShoppingCartRequestSuccess(_arg0, _arg1);
          // Writes the empty exception header, which the Proxy's readException reads as success.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onShoppingCartRequestError:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          // The error code is read after the request id because the Proxy writes them in that
          // order.
          _arg1 = data.readInt();
          this.onShoppingCartRequestError(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Other codes go to Binder.onTransact, which handles the framework's own codes and
          // returns false for unknown ones.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback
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
      @Override public void onShoppingCartsReady() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flags 0 make the call synchronous, so this thread waits for the stub to finish
          // onShoppingCartsReady.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onShoppingCartsReady, _data, _reply, 0);
          // A false return from transact means the remote side did not handle the code; only then,
          // with a default set, the call runs on that local object and the reply is skipped.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onShoppingCartsReady();
            return;
          }
          // Rethrows an exception the stub side put into the reply; after writeNoException nothing
          // happens.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onShoppingCartRequestSuccess(java.lang.String requestId, android.os.Bundle bundle) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(requestId);
          // A flag of 1 precedes the Bundle's contents and a flag of 0 stands for null, matching
          // the check in onTransact.
          if ((bundle!=null)) {
            _data.writeInt(1);
            bundle.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_onShoppingCartRequestSuccess, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onShoppingCartRequestSuccess(requestId, bundle);
            return;
          }
          _reply.readException();
        }
        finally {
          // The parcels are recycled on every path, including the early return to the default and
          // a thrown RemoteException.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onShoppingCartRequestError(java.lang.String requestId, int errorCode) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(requestId);
          _data.writeInt(errorCode);
          // Sends the request id and error code in the order onTransact reads them.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onShoppingCartRequestError, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onShoppingCartRequestError(requestId, errorCode);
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
       * A single fallback shared by all Proxies of this interface in the process, set through
       * setDefaultImpl.
       */
      public static aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback sDefaultImpl;
    }
    /**
     * Codes count from FIRST_CALL_TRANSACTION, which is 1: onShoppingCartsReady 1,
     * onShoppingCartRequestSuccess 2, onShoppingCartRequestError 3; the ready signal comes first
     * here, unlike ICrewCartCallback, and both processes must number alike.
     */
    static final int TRANSACTION_onShoppingCartsReady = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onShoppingCartRequestSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onShoppingCartRequestError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback impl) {
      // Stores only the first non-null impl; any later call or a null argument returns false and
      // keeps the fallback already set.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onShoppingCartsReady() throws android.os.RemoteException;
  public void onShoppingCartRequestSuccess(java.lang.String requestId, android.os.Bundle bundle) throws android.os.RemoteException;
  public void onShoppingCartRequestError(java.lang.String requestId, int errorCode) throws android.os.RemoteException;
}
