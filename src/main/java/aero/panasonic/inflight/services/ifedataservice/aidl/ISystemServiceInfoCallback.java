/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;
/**
 * Callback contract for a request for the system services list: success passes a Bundle, while
 * error passes an id and a request-type string rather than a message. Proxy carries the calls
 * across a binder and Stub delivers them to the implementation, using the shared codes defined
 * below.
 */
public interface ISystemServiceInfoCallback extends android.os.IInterface
{
  /** Default implementation for ISystemServiceInfoCallback. */
  public static class Default implements aero.panasonic.inflight.services.ifedataservice.aidl.ISystemServiceInfoCallback
  {
    /**
     * No-op handlers, for use as the fallback installed by Stub.setDefaultImpl.
     */
    @Override public void onSystemServicesListSuccess(android.os.Bundle bundle) throws android.os.RemoteException
    {
    }
    @Override public void onSystemServicesInfoRequestError(int errorId, java.lang.String requestType) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // Not backed by a binder, so it returns null.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifedataservice.aidl.ISystemServiceInfoCallback
  {
    /**
     * Proxy writes this token first and onTransact enforces it.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifedataservice.aidl.ISystemServiceInfoCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Makes the stub discoverable by queryLocalInterface for callers in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifedataservice.aidl.ISystemServiceInfoCallback interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.ISystemServiceInfoCallback asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // For a stub in this process, the lookup yields it and the cast after the instanceof check
      // returns it directly; otherwise a Proxy wraps the binder.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifedataservice.aidl.ISystemServiceInfoCallback))) {
        return ((aero.panasonic.inflight.services.ifedataservice.aidl.ISystemServiceInfoCallback)iin);
      }
      return new aero.panasonic.inflight.services.ifedataservice.aidl.ISystemServiceInfoCallback.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Reads the arguments in Proxy's write order, invokes the implementation, then writes a reply
     * with no exception. Returning true marks the code as handled.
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
        case TRANSACTION_onSystemServicesListSuccess:
        {
          data.enforceInterface(descriptor);
          android.os.Bundle _arg0;
          // A non-zero flag means a Bundle follows; 0 means the sender passed null.
          if ((0!=data.readInt())) {
            _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.onSystemServicesListSuccess(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onSystemServicesInfoRequestError:
        {
          // Rejects the parcel if it was not written for this interface.
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          // The second argument is the requestType string, read after the int errorId.
          _arg1 = data.readString();
          this.onSystemServicesInfoRequestError(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unrecognised codes go to Binder, which returns false for them.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Proxy for a callback in another process. Each call marshals its arguments and blocks in
     * transact until the reply arrives.
     */
    private static class Proxy implements aero.panasonic.inflight.services.ifedataservice.aidl.ISystemServiceInfoCallback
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
      @Override public void onSystemServicesListSuccess(android.os.Bundle bundle) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Writes flag 1 plus the Bundle for a value, or flag 0 alone for null, as onTransact
          // reads it.
          if ((bundle!=null)) {
            _data.writeInt(1);
            bundle.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // A false status means the code went unhandled. If a default implementation is set, the
          // call is forwarded there and the reply is not read.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onSystemServicesListSuccess, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onSystemServicesListSuccess(bundle);
            return;
          }
          // Rethrows any exception the receiver wrote into the reply.
          _reply.readException();
        }
        finally {
          // Both pooled parcels are recycled on every exit path.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onSystemServicesInfoRequestError(int errorId, java.lang.String requestType) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(errorId);
          _data.writeString(requestType);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onSystemServicesInfoRequestError, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onSystemServicesInfoRequestError(errorId, requestType);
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
       * Static fallback shared by all proxies and set through Stub.setDefaultImpl.
       */
      public static aero.panasonic.inflight.services.ifedataservice.aidl.ISystemServiceInfoCallback sDefaultImpl;
    }
    /**
     * Success is FIRST_CALL_TRANSACTION + 0 and error is + 1; the sender and receiver rely on
     * these same values.
     */
    static final int TRANSACTION_onSystemServicesListSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onSystemServicesInfoRequestError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    /**
     * Accepts only the first non-null impl and reports that with true. Otherwise it returns false
     * and keeps the current fallback.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifedataservice.aidl.ISystemServiceInfoCallback impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static aero.panasonic.inflight.services.ifedataservice.aidl.ISystemServiceInfoCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onSystemServicesListSuccess(android.os.Bundle bundle) throws android.os.RemoteException;
  public void onSystemServicesInfoRequestError(int errorId, java.lang.String requestType) throws android.os.RemoteException;
}
