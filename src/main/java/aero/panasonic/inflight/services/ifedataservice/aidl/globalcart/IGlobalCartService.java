/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl.globalcart;
/**
 * Defines a Binder IPC contract for shopping-cart operations, where each call carries an integer
 * callbackId. On the service side, Stub reads each incoming Parcel by transaction code and
 * dispatches it to the abstract methods. On the client side, Proxy writes the arguments in the
 * same order, sends them through the remote binder and reads the reply. asInterface returns the
 * local object when it lives in the same process, and otherwise wraps the binder in a Proxy. If
 * transact reports failure and a fallback was installed with setDefaultImpl, Proxy calls that
 * fallback instead. Default is one such fallback, returning false or null.
 */
public interface IGlobalCartService extends android.os.IInterface
{
  /** Default implementation for IGlobalCartService. */
  public static class Default implements aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartService
  {
    /**
     * Reports false, so a caller that ends up on this fallback sees the service as incompatible
     * with any version.
     */
    @Override public boolean isCompatible(int version) throws android.os.RemoteException
    {
      return false;
    }
    /**
     * Registration and unregistration do nothing here, so no callback is ever stored or invoked.
     */
    @Override public void registerGlobalCartCallback(int callbackId, java.lang.String packageName, aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback callback) throws android.os.RemoteException
    {
    }
    @Override public void unregisterGlobalCartCallback(int callbackId) throws android.os.RemoteException
    {
    }
    /**
     * Every query and cart operation in this fallback returns null, which the caller cannot tell
     * apart from a service that answered with no data.
     */
    @Override public android.os.Bundle getShoppingCarts(int callbackId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String createShoppingCart(int callbackId, android.os.Bundle items) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String addShoppingCartItems(int callbackId, java.lang.String cartId, android.os.Bundle items) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String updateShoppingCartItems(int callbackId, java.lang.String cartId, android.os.Bundle items) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String deleteShoppingCart(int callbackId, java.lang.String cartId) throws android.os.RemoteException
    {
      return null;
    }
    /**
     * Returns null because this implementation is not backed by any binder.
     */
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartService
  {
    /**
     * Written as the interface token at the head of every request and checked by enforceInterface,
     * so both sides must use exactly this string or the call is rejected.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartService";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface hand it
      // back directly to same-process callers, which skips parceling.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartService interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartService asInterface(android.os.IBinder obj)
    {
      // A null binder yields a null interface rather than a Proxy around null.
      if ((obj==null)) {
        return null;
      }
      // A non-null result means the binder is a Stub in this process, so calls go straight to it;
      // otherwise every call is marshalled through a Proxy.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartService))) {
        return ((aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartService)iin);
      }
      return new aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartService.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Each case mirrors one Proxy method and reads the arguments in the order that method wrote
     * them. A case returns true once its reply is written.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // Answers a descriptor query with DESCRIPTOR, without checking a token.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_isCompatible:
        {
          // Checks the interface token first, because it sits ahead of the arguments in the
          // parcel; a mismatch throws before any argument is read.
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          boolean _result = this.isCompatible(_arg0);
          reply.writeNoException();
          // The boolean travels as int 1 or 0, and Proxy treats any nonzero value as true.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_registerGlobalCartCallback:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback _arg2;
          // The callback arrives as a raw binder and is wrapped through the callback's own
          // asInterface, so a null binder gives a null callback.
          _arg2 = aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback.Stub.asInterface(data.readStrongBinder());
          this.registerGlobalCartCallback(_arg0, _arg1, _arg2);
          // Writing the no-exception marker before any result lets Proxy's readException run first
          // and then read the value.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterGlobalCartCallback:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterGlobalCartCallback(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getShoppingCarts:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          android.os.Bundle _result = this.getShoppingCarts(_arg0);
          reply.writeNoException();
          // A Bundle result goes out behind a presence flag, either 1 followed by the bundle or a
          // lone 0 for null; Proxy reads the flag before it tries to read a bundle.
          if ((_result!=null)) {
            reply.writeInt(1);
            // PARCELABLE_WRITE_RETURN_VALUE marks the bundle as a return value as it is written.
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_createShoppingCart:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          android.os.Bundle _arg1;
          // A flag of 0 means the caller passed null items, so createShoppingCart can receive a
          // null Bundle.
          if ((0!=data.readInt())) {
            _arg1 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg1 = null;
          }
          java.lang.String _result = this.createShoppingCart(_arg0, _arg1);
          reply.writeNoException();
          // The String result is written as is, so a null return reaches the caller as null.
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_addShoppingCartItems:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          // Arguments are read as int, String, flag, then an optional Bundle, which matches the
          // order addShoppingCartItems writes them in the Proxy.
          _arg1 = data.readString();
          android.os.Bundle _arg2;
          if ((0!=data.readInt())) {
            _arg2 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg2 = null;
          }
          java.lang.String _result = this.addShoppingCartItems(_arg0, _arg1, _arg2);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_updateShoppingCartItems:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          // Same layout as the add case: callbackId, cartId, presence flag, then the Bundle when
          // the flag is nonzero.
          _arg1 = data.readString();
          android.os.Bundle _arg2;
          if ((0!=data.readInt())) {
            _arg2 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg2 = null;
          }
          java.lang.String _result = this.updateShoppingCartItems(_arg0, _arg1, _arg2);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_deleteShoppingCart:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          // deleteShoppingCart carries no Bundle, only callbackId and cartId.
          _arg1 = data.readString();
          java.lang.String _result = this.deleteShoppingCart(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        default:
        {
          // Codes not listed here go to Binder.onTransact, which handles the standard system
          // transactions and returns false for the rest.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartService
    {
      /**
       * The binder that every call is sent through, which asBinder also returns.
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
      @Override public boolean isCompatible(int version) throws android.os.RemoteException
      {
        // Both parcels come from the shared pool and are recycled in the finally block on every
        // path, including exceptions and the fallback return.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(version);
          // Flags of 0 make this a two-way call that blocks until the service writes its reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_isCompatible, _data, _reply, 0);
          // A false status with a fallback installed diverts the call to that fallback. With no
          // fallback, execution continues to readException on the unfilled reply.
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().isCompatible(version);
          }
          // Rethrows any exception the service wrote in place of the no-exception marker, before
          // the result is read.
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void registerGlobalCartCallback(int callbackId, java.lang.String packageName, aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callbackId);
          _data.writeString(packageName);
          // The callback goes across as a binder so the service can call back into this process; a
          // null callback is sent as a null binder.
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerGlobalCartCallback, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerGlobalCartCallback(callbackId, packageName, callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterGlobalCartCallback(int callbackId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callbackId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterGlobalCartCallback, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterGlobalCartCallback(callbackId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public android.os.Bundle getShoppingCarts(int callbackId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        android.os.Bundle _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callbackId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getShoppingCarts, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getShoppingCarts(callbackId);
          }
          _reply.readException();
          // The reply holds 1 followed by a Bundle, or 0 alone; for example, a service returning
          // null writes 0 and this method returns null.
          if ((0!=_reply.readInt())) {
            _result = android.os.Bundle.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.lang.String createShoppingCart(int callbackId, android.os.Bundle items) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callbackId);
          // Non-null items are written as 1 followed by the bundle contents, and null as a single
          // 0, matching what onTransact expects.
          if ((items!=null)) {
            _data.writeInt(1);
            items.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_createShoppingCart, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().createShoppingCart(callbackId, items);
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
      @Override public java.lang.String addShoppingCartItems(int callbackId, java.lang.String cartId, android.os.Bundle items) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callbackId);
          // cartId must be written before the items flag, because onTransact reads int, String,
          // flag, then Bundle.
          _data.writeString(cartId);
          if ((items!=null)) {
            _data.writeInt(1);
            items.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_addShoppingCartItems, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().addShoppingCartItems(callbackId, cartId, items);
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
      @Override public java.lang.String updateShoppingCartItems(int callbackId, java.lang.String cartId, android.os.Bundle items) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callbackId);
          _data.writeString(cartId);
          if ((items!=null)) {
            _data.writeInt(1);
            items.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_updateShoppingCartItems, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().updateShoppingCartItems(callbackId, cartId, items);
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
      @Override public java.lang.String deleteShoppingCart(int callbackId, java.lang.String cartId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callbackId);
          _data.writeString(cartId);
          // No Bundle follows cartId, matching the two reads in the delete case of onTransact.
          boolean _status = mRemote.transact(Stub.TRANSACTION_deleteShoppingCart, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().deleteShoppingCart(callbackId, cartId);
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
      /**
       * Static, so a single fallback is shared by every Proxy of this interface in the process.
       */
      public static aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartService sDefaultImpl;
    }
    /**
     * Codes count up from FIRST_CALL_TRANSACTION in method order, and Stub and Proxy switch on the
     * same values. A peer built with a different numbering would dispatch a call to the wrong
     * method.
     */
    static final int TRANSACTION_isCompatible = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_registerGlobalCartCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_unregisterGlobalCartCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_getShoppingCarts = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_createShoppingCart = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_addShoppingCartItems = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_updateShoppingCartItems = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_deleteShoppingCart = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    /**
     * Succeeds only for the first non-null impl; any later call returns false and leaves the
     * existing fallback in place.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartService impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartService getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * When called through a Proxy, each method can throw RemoteException from the binder call, or an
   * exception the service rethrows through readException.
   */
  public boolean isCompatible(int version) throws android.os.RemoteException;
  public void registerGlobalCartCallback(int callbackId, java.lang.String packageName, aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback callback) throws android.os.RemoteException;
  public void unregisterGlobalCartCallback(int callbackId) throws android.os.RemoteException;
  public android.os.Bundle getShoppingCarts(int callbackId) throws android.os.RemoteException;
  public java.lang.String createShoppingCart(int callbackId, android.os.Bundle items) throws android.os.RemoteException;
  public java.lang.String addShoppingCartItems(int callbackId, java.lang.String cartId, android.os.Bundle items) throws android.os.RemoteException;
  public java.lang.String updateShoppingCartItems(int callbackId, java.lang.String cartId, android.os.Bundle items) throws android.os.RemoteException;
  public java.lang.String deleteShoppingCart(int callbackId, java.lang.String cartId) throws android.os.RemoteException;
}
