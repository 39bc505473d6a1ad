/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;
/**
 * Three one-way notifications about a flight map image: two pass a Bundle, one for resolutions and
 * one for a finished download, and the third passes an int error code with a message. Stub
 * dispatches incoming Binder transactions to these methods, and Stub.Proxy turns local calls into
 * transactions. Default ignores all three calls.
 */
public interface IFlightMapImageCallback extends android.os.IInterface
{
  /** Default implementation for IFlightMapImageCallback. */
  public static class Default implements aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback
  {
    /**
     * Ignores the notification. A Default instance suits Stub.setDefaultImpl when unhandled
     * transactions should be dropped.
     */
    @Override public void onFlightMapImageResolutionAvailable(android.os.Bundle bundle) throws android.os.RemoteException
    {
    }
    @Override public void onFlightMapImageDownloadComplete(android.os.Bundle bundle) throws android.os.RemoteException
    {
    }
    @Override public void onFlightMapImageError(int errorId, java.lang.String errorMessage) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // Null because a Default instance has no Binder and cannot be passed to another process.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback
  {
    /**
     * Every proxy call writes this interface token, and enforceInterface on the receiving side
     * compares it before reading arguments. Mismatched strings make calls fail.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Attaching under DESCRIPTOR is what makes queryLocalInterface return this object to
      // same-process callers.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback asInterface(android.os.IBinder obj)
    {
      // Null in gives null out, so callers must check before using the result.
      if ((obj==null)) {
        return null;
      }
      // A Binder from this process returns the implementing object here, and it is used without
      // any parcelling.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback))) {
        return ((aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback)iin);
      }
      // Any other Binder is wrapped in a Proxy, so calls become transactions against it.
      return new aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback.Stub.Proxy(obj);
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
          // A descriptor query is answered with the interface name alone.
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onFlightMapImageResolutionAvailable:
        {
          data.enforceInterface(descriptor);
          android.os.Bundle _arg0;
          // A non-zero flag means the proxy wrote a Bundle next. A zero flag means it was given
          // null.
          if ((0!=data.readInt())) {
            _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.onFlightMapImageResolutionAvailable(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onFlightMapImageDownloadComplete:
        {
          data.enforceInterface(descriptor);
          android.os.Bundle _arg0;
          // The same presence flag, read separately for the download-complete call.
          if ((0!=data.readInt())) {
            _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.onFlightMapImageDownloadComplete(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onFlightMapImageError:
        {
          // Rejects the call with SecurityException when the token differs, before the int and
          // string are read.
          data.enforceInterface(descriptor);
          int _arg0;
          // The int comes before the string, matching Proxy.onFlightMapImageError.
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.onFlightMapImageError(_arg0, _arg1);
          // The no-exception marker written here is what the proxy's readException expects to find
          // first.
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unknown codes are passed to Binder.onTransact. A false result from there makes the
          // caller's transact return false and use its fallback.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback
    {
      /**
       * Receives every transaction. It is set once, by the constructor.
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
      @Override public void onFlightMapImageResolutionAvailable(android.os.Bundle bundle) throws android.os.RemoteException
      {
        // Parcels are taken from a pool and returned in finally even when marshalling or transact
        // throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Example: for a null bundle only 0 follows the token. For a Bundle, 1 is written and
          // then the Bundle's contents.
          if ((bundle!=null)) {
            _data.writeInt(1);
            bundle.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // Flags 0 makes this a synchronous call that returns after the remote onTransact has
          // written the reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onFlightMapImageResolutionAvailable, _data, _reply, 0);
          // A false status means the receiver did not handle this code. The registered default
          // implementation, if there is one, gets the same arguments, and the reply is left
          // unread.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onFlightMapImageResolutionAvailable(bundle);
            return;
          }
          // Rethrows any exception the remote side recorded in place of the no-exception marker.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onFlightMapImageDownloadComplete(android.os.Bundle bundle) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((bundle!=null)) {
            _data.writeInt(1);
            bundle.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_onFlightMapImageDownloadComplete, _data, _reply, 0);
          // The same fallback as above, applied to the download-complete code.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onFlightMapImageDownloadComplete(bundle);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onFlightMapImageError(int errorId, java.lang.String errorMessage) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The field order here, int then string, must match the reads in onTransact.
          _data.writeInt(errorId);
          _data.writeString(errorMessage);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onFlightMapImageError, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onFlightMapImageError(errorId, errorMessage);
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
       * Fallback shared by all three proxy methods and all proxy instances of this interface. It
       * is written only through setDefaultImpl.
       */
      public static aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback sDefaultImpl;
    }
    /**
     * FIRST_CALL_TRANSACTION is 1, so resolution-available is 1, download-complete is 2 and error
     * is 3. Both ends must agree on these codes for the switch in onTransact to pick the right
     * method.
     */
    static final int TRANSACTION_onFlightMapImageResolutionAvailable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onFlightMapImageDownloadComplete = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onFlightMapImageError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    /**
     * Accepts the first non-null impl and returns true. Every later call, and any null argument,
     * returns false and changes nothing.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * Returns null until setDefaultImpl has succeeded once.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * Called by onTransact on the receiving side, or forwarded across processes by Proxy.
   */
  public void onFlightMapImageResolutionAvailable(android.os.Bundle bundle) throws android.os.RemoteException;
  public void onFlightMapImageDownloadComplete(android.os.Bundle bundle) throws android.os.RemoteException;
  public void onFlightMapImageError(int errorId, java.lang.String errorMessage) throws android.os.RemoteException;
}
