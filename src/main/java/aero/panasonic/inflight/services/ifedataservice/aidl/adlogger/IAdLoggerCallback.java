/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl.adlogger;
/**
 * Carries three notifications across processes from whoever holds a Proxy to whoever implements
 * Stub: a readiness signal, a success with a request id and an optional Bundle, and an error with
 * a request id and an int code. Stub.onTransact unpacks each incoming Parcel and calls the
 * matching abstract method. Proxy packs each call into a Parcel under a shared transaction code
 * and blocks for the reply. Both sides must agree on the descriptor token, the codes and the
 * argument order. A process-wide fallback stored on Proxy receives calls whose code the receiver
 * did not handle.
 */
public interface IAdLoggerCallback extends android.os.IInterface
{
  /** Default implementation for IAdLoggerCallback. */
  public static class Default implements aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerCallback
  {
    /**
     * Every Default method does nothing, so a Default installed through setDefaultImpl silently
     * drops unhandled notifications.
     */
    @Override public void onAdLoggerReady() throws android.os.RemoteException
    {
    }
    @Override public void onAdLoggerRequestSuccess(java.lang.String requestId, android.os.Bundle bundle) throws android.os.RemoteException
    {
    }
    @Override public void onAdLoggerRequestError(java.lang.String requestId, int errorId) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // With a null binder, a Default handed to a service proxy as a callback is written as null
      // and decoded on the other side as a null callback.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerCallback
  {
    /**
     * Each Proxy call writes this token at the head of its request, and each Stub checks it with
     * enforceInterface. It also keys the lookup in asInterface, so it must be identical on both
     * ends.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering under DESCRIPTOR lets queryLocalInterface return this object directly to
      // callers in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerCallback interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerCallback asInterface(android.os.IBinder obj)
    {
      // A null binder, such as one read from a Parcel where no callback was sent, maps to null
      // instead of a Proxy around null.
      if ((obj==null)) {
        return null;
      }
      // In the same process the binder is the Stub itself, so calls reach its methods with no
      // Parcel involved.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerCallback))) {
        return ((aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerCallback)iin);
      }
      // Across processes a fresh Proxy is built on each call, so two lookups give distinct but
      // equivalent wrappers.
      return new aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerCallback.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Returns true for each code it decodes; unknown codes go to Binder and its result is returned
     * as is.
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
        case TRANSACTION_onAdLoggerReady:
        {
          // The token sits at the start of the Parcel, so it is checked before any argument is
          // read; a mismatch throws instead of calling the method.
          data.enforceInterface(descriptor);
          this.onAdLoggerReady();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onAdLoggerRequestSuccess:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          android.os.Bundle _arg1;
          // Reading the presence flag first keeps the read position aligned with what the Proxy
          // wrote; a flag of 0 hands the implementation a null bundle.
          if ((0!=data.readInt())) {
            _arg1 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg1 = null;
          }
          this.onAdLoggerRequestSuccess(_arg0, _arg1);
          // The Proxy's readException consumes this header; with no exception recorded, the caller
          // returns normally.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onAdLoggerRequestError:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          this.onAdLoggerRequestError(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerCallback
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
      @Override public void onAdLoggerReady() throws android.os.RemoteException
      {
        // Both Parcels come from the pool and go back in the finally block, including on the
        // fallback return or if transact throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flag 0 makes this a two-way call, so the caller blocks until the receiver's onTransact
          // finishes.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onAdLoggerReady, _data, _reply, 0);
          // Only when the receiver reports the code unhandled and a fallback is set does the
          // fallback run instead of the reply being read.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onAdLoggerReady();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onAdLoggerRequestSuccess(java.lang.String requestId, android.os.Bundle bundle) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(requestId);
          // For example, a null bundle writes only the int 0, while a non-null one writes 1 and
          // then its contents.
          if ((bundle!=null)) {
            _data.writeInt(1);
            bundle.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_onAdLoggerRequestSuccess, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onAdLoggerRequestSuccess(requestId, bundle);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onAdLoggerRequestError(java.lang.String requestId, int errorId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(requestId);
          _data.writeInt(errorId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onAdLoggerRequestError, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onAdLoggerRequestError(requestId, errorId);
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
       * Being static, this one fallback is shared by every Proxy of this interface in the process.
       */
      public static aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerCallback sDefaultImpl;
    }
    /**
     * Codes are consecutive offsets from FIRST_CALL_TRANSACTION: ready 0, success 1, error 2. A
     * peer that numbers them differently would invoke the wrong method.
     */
    static final int TRANSACTION_onAdLoggerReady = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onAdLoggerRequestSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onAdLoggerRequestError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    /**
     * The first non-null impl wins. After that, and for null, the method returns false and leaves
     * the fallback unchanged.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerCallback impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onAdLoggerReady() throws android.os.RemoteException;
  public void onAdLoggerRequestSuccess(java.lang.String requestId, android.os.Bundle bundle) throws android.os.RemoteException;
  public void onAdLoggerRequestError(java.lang.String requestId, int errorId) throws android.os.RemoteException;
}
