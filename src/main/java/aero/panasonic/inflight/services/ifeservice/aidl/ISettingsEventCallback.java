/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifeservice.aidl;
/**
 * Sends seven notification calls across Binder: six take no arguments, and onCapsenseStateChanged
 * carries one boolean. Stub.asInterface returns the local Stub when one is registered in this
 * process and otherwise a Proxy. Each Proxy method writes the interface token and any argument,
 * transacts synchronously with its own code and reads back the outcome. Stub.onTransact verifies
 * the token, decodes the argument and calls the subclass's method. The seven codes follow
 * declaration order, and one static fallback shared by all Proxies handles codes the far side does
 * not recognise.
 */
public interface ISettingsEventCallback extends android.os.IInterface
{
  /** Default implementation for ISettingsEventCallback. */
  public static class Default implements aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback
  {
    /**
     * Each empty body ignores the call, so a Default registered as the fallback drops unhandled
     * notifications without error.
     */
    @Override public void onAccessibilityModeChanged() throws android.os.RemoteException
    {
    }
    @Override public void onCapsenseStateChanged(boolean isNearby) throws android.os.RemoteException
    {
    }
    @Override public void onFallbackStatusChanged() throws android.os.RemoteException
    {
    }
    @Override public void onRedundancyStatusChanged() throws android.os.RemoteException
    {
    }
    @Override public void onSeatRatingSettingChanged() throws android.os.RemoteException
    {
    }
    @Override public void onStreamersStatusChanged() throws android.os.RemoteException
    {
    }
    @Override public void onVlsFallbackStatusChanged() throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // Returns null because a Default is a plain object with no Binder to pass to another
      // process.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback
  {
    /**
     * The token each Proxy call writes first; enforceInterface in onTransact compares against it,
     * so both processes need an identical string.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Binds DESCRIPTOR to this object, which lets asInterface return the Stub itself instead of
      // a Proxy inside the Stub's process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback asInterface(android.os.IBinder obj)
    {
      // A null binder maps to null rather than to a Proxy.
      if ((obj==null)) {
        return null;
      }
      // Returns the registered local object only when the binder lives in this process; a remote
      // binder gives null here.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback))) {
        return ((aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback)iin);
      }
      // Falls back to a Proxy, whose calls cross the process boundary by transact.
      return new aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback.Stub.Proxy(obj);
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
          // The framework's descriptor query, answered before any token check.
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onAccessibilityModeChanged:
        {
          // Fails the transaction with SecurityException if the first item in data is not this
          // interface's token.
          data.enforceInterface(descriptor);
          this.onAccessibilityModeChanged();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onCapsenseStateChanged:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          // The boolean travels as an int: any non-zero value reads as true, so 1 becomes true and
          // 0 becomes false.
          _arg0 = (0!=data.readInt());
          // When the caller is remote, this runs on a Binder thread of this process, so the
          // subclass must cope with calls off the main thread.
          this.onCapsenseStateChanged(_arg0);
          // Writes the success header that the Proxy's readException checks.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onFallbackStatusChanged:
        {
          data.enforceInterface(descriptor);
          this.onFallbackStatusChanged();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onRedundancyStatusChanged:
        {
          data.enforceInterface(descriptor);
          this.onRedundancyStatusChanged();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onSeatRatingSettingChanged:
        {
          data.enforceInterface(descriptor);
          this.onSeatRatingSettingChanged();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onStreamersStatusChanged:
        {
          data.enforceInterface(descriptor);
          this.onStreamersStatusChanged();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onVlsFallbackStatusChanged:
        {
          data.enforceInterface(descriptor);
          this.onVlsFallbackStatusChanged();
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes outside 1 to 7 that are not built in get false from Binder.onTransact, which
          // sends the Proxy down its fallback path.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback
    {
      /**
       * The remote binder all seven methods transact on; asBinder returns it so the Proxy can be
       * passed on as a Binder.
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
      @Override public void onAccessibilityModeChanged() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A synchronous call with code FIRST_CALL_TRANSACTION + 0; the method waits until the
          // receiving onAccessibilityModeChanged has returned.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onAccessibilityModeChanged, _data, _reply, 0);
          // Runs the static fallback only when transact reports the code unhandled and a fallback
          // exists; otherwise it goes on to readException.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onAccessibilityModeChanged();
            return;
          }
          // Throws the exception the receiving side recorded, or returns quietly after
          // writeNoException.
          _reply.readException();
        }
        finally {
          // Recycled in finally, so both pooled Parcels are returned even when transact throws.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onCapsenseStateChanged(boolean isNearby) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Encodes isNearby as 1 for true and 0 for false, the form onTransact decodes with 0 !=
          // readInt().
          _data.writeInt(((isNearby)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_onCapsenseStateChanged, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // The fallback gets the original boolean, not the encoded int.
            getDefaultImpl().onCapsenseStateChanged(isNearby);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onFallbackStatusChanged() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onFallbackStatusChanged, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onFallbackStatusChanged();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onRedundancyStatusChanged() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onRedundancyStatusChanged, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onRedundancyStatusChanged();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onSeatRatingSettingChanged() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onSeatRatingSettingChanged, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onSeatRatingSettingChanged();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onStreamersStatusChanged() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onStreamersStatusChanged, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onStreamersStatusChanged();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onVlsFallbackStatusChanged() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onVlsFallbackStatusChanged, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onVlsFallbackStatusChanged();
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
       * One static slot shared by every Proxy of this interface in the process.
       */
      public static aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback sDefaultImpl;
    }
    /**
     * Offsets 0 to 6 follow the declaration order, so with FIRST_CALL_TRANSACTION equal to 1,
     * onCapsenseStateChanged travels as 2 and onVlsFallbackStatusChanged as 7; inserting a method
     * in the middle shifts every later code.
     */
    static final int TRANSACTION_onAccessibilityModeChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onCapsenseStateChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onFallbackStatusChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_onRedundancyStatusChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_onSeatRatingSettingChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_onStreamersStatusChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_onVlsFallbackStatusChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback impl) {
      // Accepts only the first non-null impl and returns true for it; null, or any call after one
      // is set, returns false.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback getDefaultImpl() {
      // May return null when no fallback was registered, which each Proxy method checks before
      // using it.
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * The declaration order here fixes the transaction offsets listed in Stub.
   */
  public void onAccessibilityModeChanged() throws android.os.RemoteException;
  public void onCapsenseStateChanged(boolean isNearby) throws android.os.RemoteException;
  public void onFallbackStatusChanged() throws android.os.RemoteException;
  public void onRedundancyStatusChanged() throws android.os.RemoteException;
  public void onSeatRatingSettingChanged() throws android.os.RemoteException;
  public void onStreamersStatusChanged() throws android.os.RemoteException;
  public void onVlsFallbackStatusChanged() throws android.os.RemoteException;
}
