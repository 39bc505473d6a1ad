/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;
/**
 * Carries upload-status notifications for a request across a Binder boundary. The success and
 * progress calls each pass a request id and an optional Bundle, and the error call adds an int
 * error id before the Bundle. Stub.asInterface turns an IBinder into this interface: it returns
 * the receiver itself when that object lives in this process, and otherwise a Proxy that packs the
 * arguments into a Parcel under a numeric transaction code. Stub.onTransact unpacks the same
 * layout on the receiving side and calls the abstract methods a subclass supplies. Default has
 * empty bodies, and a process-wide default implementation can take calls that the remote side
 * leaves unhandled.
 */
public interface IComponentCallback extends android.os.IInterface
{
  /** Default implementation for IComponentCallback. */
  public static class Default implements aero.panasonic.inflight.services.ifedataservice.aidl.IComponentCallback
  {
    @Override public void onComponentUploadRequestSuccess(java.lang.String requestId, android.os.Bundle bundle) throws android.os.RemoteException
    {
    }
    @Override public void onComponentUploadRequestProgressChanged(java.lang.String requestId, android.os.Bundle bundle) throws android.os.RemoteException
    {
    }
    @Override public void onComponentUploadRequestError(java.lang.String requestId, int errorId, android.os.Bundle bundle) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // Default has no Binder behind it, so asBinder yields null. A Proxy given a Default as a
      // callback therefore writes a null binder, and the receiving side gets a null callback.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifedataservice.aidl.IComponentCallback
  {
    /**
     * Interface token used at both ends. The constructor registers the Stub under it, asInterface
     * looks it up, every Proxy call writes it first and enforceInterface checks it, so both
     * processes must hold the identical string.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifedataservice.aidl.IComponentCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifedataservice.aidl.IComponentCallback interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.IComponentCallback asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // In the process that owns the Stub, this finds the object the constructor registered. For a
      // binder from another process it yields null, and the Proxy path below is taken.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifedataservice.aidl.IComponentCallback))) {
        return ((aero.panasonic.inflight.services.ifedataservice.aidl.IComponentCallback)iin);
      }
      // Nothing is cached, so each call over a remote binder builds a new Proxy; two calls give
      // two distinct proxies over one endpoint.
      return new aero.panasonic.inflight.services.ifedataservice.aidl.IComponentCallback.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Runs in the receiving process. Each case reads fields in exactly the order the matching
     * Proxy method writes them, so changing one side alone misreads every later field.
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
        case TRANSACTION_onComponentUploadRequestSuccess:
        {
          // Checks the leading token against DESCRIPTOR before any argument is read. On a mismatch
          // the platform throws SecurityException and the callback method is not called.
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          android.os.Bundle _arg1;
          // Presence flag written by the Proxy: nonzero means a Bundle follows, 0 means the caller
          // passed null. For example, onComponentUploadRequestSuccess with a null Bundle makes the
          // Proxy write 0, so _arg1 is null here.
          if ((0!=data.readInt())) {
            _arg1 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg1 = null;
          }
          this.onComponentUploadRequestSuccess(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onComponentUploadRequestProgressChanged:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          android.os.Bundle _arg1;
          if ((0!=data.readInt())) {
            _arg1 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg1 = null;
          }
          this.onComponentUploadRequestProgressChanged(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onComponentUploadRequestError:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          // The error id lies between the request id and the Bundle flag, matching the Proxy's
          // write order; reading the flag first would take the error id for it.
          _arg1 = data.readInt();
          android.os.Bundle _arg2;
          if ((0!=data.readInt())) {
            _arg2 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg2 = null;
          }
          this.onComponentUploadRequestError(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes this interface does not define go to Binder.onTransact, which serves the
          // platform's built-in codes and returns false for the rest. That false reaches the
          // caller as the result of transact.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Caller-side implementation. Each method fills a request Parcel and sends it over mRemote
     * with flags 0, so the caller blocks until the receiver replies; it then checks the reply for
     * a remote exception.
     */
    private static class Proxy implements aero.panasonic.inflight.services.ifedataservice.aidl.IComponentCallback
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
      @Override public void onComponentUploadRequestSuccess(java.lang.String requestId, android.os.Bundle bundle) throws android.os.RemoteException
      {
        // Both parcels come from the platform pool and go back in the finally block, whether the
        // call returns normally, takes the fallback or throws.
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
          boolean _status = mRemote.transact(Stub.TRANSACTION_onComponentUploadRequestSuccess, _data, _reply, 0);
          // Fallback: when the receiver left the code unhandled and a default implementation is
          // set, the call is replayed on it with the same arguments and the reply is not read.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onComponentUploadRequestSuccess(requestId, bundle);
            return;
          }
          // Rethrows an exception the receiver recorded in the reply; a reply starting with the
          // writeNoException header passes silently.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onComponentUploadRequestProgressChanged(java.lang.String requestId, android.os.Bundle bundle) throws android.os.RemoteException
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
          boolean _status = mRemote.transact(Stub.TRANSACTION_onComponentUploadRequestProgressChanged, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onComponentUploadRequestProgressChanged(requestId, bundle);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onComponentUploadRequestError(java.lang.String requestId, int errorId, android.os.Bundle bundle) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(requestId);
          _data.writeInt(errorId);
          if ((bundle!=null)) {
            _data.writeInt(1);
            bundle.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_onComponentUploadRequestError, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onComponentUploadRequestError(requestId, errorId, bundle);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      public static aero.panasonic.inflight.services.ifedataservice.aidl.IComponentCallback sDefaultImpl;
    }
    /**
     * Each code is FIRST_CALL_TRANSACTION plus the method's position, so the error callback uses
     * FIRST_CALL_TRANSACTION + 2. Both processes must number the methods alike.
     */
    static final int TRANSACTION_onComponentUploadRequestSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onComponentUploadRequestProgressChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onComponentUploadRequestError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    /**
     * Keeps only the first non-null implementation and returns true for it; a later call or a null
     * argument returns false and leaves the stored one in place. The slot is static, so it serves
     * every Proxy of this interface in the process.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifedataservice.aidl.IComponentCallback impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static aero.panasonic.inflight.services.ifedataservice.aidl.IComponentCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onComponentUploadRequestSuccess(java.lang.String requestId, android.os.Bundle bundle) throws android.os.RemoteException;
  public void onComponentUploadRequestProgressChanged(java.lang.String requestId, android.os.Bundle bundle) throws android.os.RemoteException;
  public void onComponentUploadRequestError(java.lang.String requestId, int errorId, android.os.Bundle bundle) throws android.os.RemoteException;
}
