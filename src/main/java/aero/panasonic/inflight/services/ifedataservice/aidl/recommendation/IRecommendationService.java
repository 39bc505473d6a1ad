/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl.recommendation;
/**
 * Contract a client calls on the recommendation service: checking a version, registering and
 * unregistering a callback under an int id, and sending a request. The Proxy parcels each call,
 * and Stub.onTransact unpacks it in the same field order.
 */
public interface IRecommendationService extends android.os.IInterface
{
  /** Default implementation for IRecommendationService. */
  public static class Default implements aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationService
  {
    /**
     * Treats every version as incompatible. This class is what setDefaultImpl can install as the
     * fallback for Proxy calls whose transact returns false.
     */
    @Override public boolean isCompatible(int version) throws android.os.RemoteException
    {
      return false;
    }
    @Override public void registerRecommendationCallback(int callbackId, aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationCallback callback) throws android.os.RemoteException
    {
    }
    @Override public java.lang.String sendRecommendationRequest(int callbackId, aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.requestparcelable.RecommendationRequestParcelable requestParcelable) throws android.os.RemoteException
    {
      // Returns no result string, so a caller relying on the fallback gets null.
      return null;
    }
    @Override public void unregisterRecommendationCallback(int callbackId) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // A Default has no binder, so writing it into a parcel as a binder sends null.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationService
  {
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationService";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Attaching under DESCRIPTOR makes queryLocalInterface return this object, so same-process
      // callers of asInterface get it directly.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationService interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationService asInterface(android.os.IBinder obj)
    {
      // A null binder gives a null interface.
      if ((obj==null)) {
        return null;
      }
      // A local match means the service runs in the caller's process and is returned as is;
      // otherwise a Proxy is built that sends every call through the binder.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationService))) {
        return ((aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationService)iin);
      }
      return new aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationService.Stub.Proxy(obj);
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
        // Answers the descriptor query without checking a token, since no arguments are read.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_isCompatible:
        {
          // Each case first checks the interface token the Proxy wrote; a mismatch stops the call
          // before any argument is read.
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          boolean _result = this.isCompatible(_arg0);
          reply.writeNoException();
          // The boolean travels as an int: true is written as 1 and false as 0, and
          // Proxy.isCompatible turns any non-zero value back into true.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_registerRecommendationCallback:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationCallback _arg1;
          // The callback arrives as a raw binder. asInterface wraps it in an
          // IRecommendationCallback.Stub.Proxy when it lives in another process, so the
          // implementation's later callbacks travel back over binder; a null binder yields a null
          // callback.
          _arg1 = aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationCallback.Stub.asInterface(data.readStrongBinder());
          this.registerRecommendationCallback(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_sendRecommendationRequest:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.requestparcelable.RecommendationRequestParcelable _arg1;
          // Presence flag written by the Proxy. On 0 the implementation receives a null request;
          // on any other value the request is rebuilt through CREATOR, which reads fields in
          // writeToParcel order.
          if ((0!=data.readInt())) {
            _arg1 = aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.requestparcelable.RecommendationRequestParcelable.CREATOR.createFromParcel(data);
          }
          else {
            _arg1 = null;
          }
          java.lang.String _result = this.sendRecommendationRequest(_arg0, _arg1);
          reply.writeNoException();
          // The result is written after the no-exception header, which is the order the Proxy
          // reads back: readException, then readString.
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_unregisterRecommendationCallback:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterRecommendationCallback(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unknown codes go to Binder.onTransact, whose result becomes the transact status the
          // Proxy checks.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationService
    {
      /**
       * Binder of the service every call goes through; returned by asBinder.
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
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(version);
          // Synchronous call. On a false status with a default implementation installed, that
          // implementation's answer is returned and the reply is never read.
          boolean _status = mRemote.transact(Stub.TRANSACTION_isCompatible, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().isCompatible(version);
          }
          _reply.readException();
          // A reply int of 1 gives true and 0 gives false, mirroring the Stub's encoding.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void registerRecommendationCallback(int callbackId, aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callbackId);
          // Sends the callback's binder, not the object. A Stub subclass passes itself, a Proxy
          // passes the remote binder it wraps, and a null callback sends a null binder.
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerRecommendationCallback, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerRecommendationCallback(callbackId, callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public java.lang.String sendRecommendationRequest(int callbackId, aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.requestparcelable.RecommendationRequestParcelable requestParcelable) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callbackId);
          // Writes 1 followed by the request's own fields, or 0 alone for null; the Stub relies on
          // this flag to decide whether to read a request at all.
          if ((requestParcelable!=null)) {
            _data.writeInt(1);
            requestParcelable.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendRecommendationRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendRecommendationRequest(callbackId, requestParcelable);
          }
          _reply.readException();
          // Read only after readException has confirmed no remote exception, matching the Stub's
          // writeNoException-then-writeString order.
          _result = _reply.readString();
        }
        finally {
          // Recycled in finally so the pooled parcels are returned on every exit path, including
          // an exception from transact.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void unregisterRecommendationCallback(int callbackId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callbackId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterRecommendationCallback, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterRecommendationCallback(callbackId);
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
       * Static fallback shared by all proxies of this interface; set once through
       * Stub.setDefaultImpl.
       */
      public static aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationService sDefaultImpl;
    }
    /**
     * Codes run from FIRST_CALL_TRANSACTION +0 to +3 in declaration order. Adding or reordering
     * methods on only one side would make the Stub run a different method than the Proxy meant.
     */
    static final int TRANSACTION_isCompatible = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_registerRecommendationCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_sendRecommendationRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_unregisterRecommendationCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationService impl) {
      // Only the first non-null implementation is stored; every later call returns false.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationService getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public boolean isCompatible(int version) throws android.os.RemoteException;
  public void registerRecommendationCallback(int callbackId, aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationCallback callback) throws android.os.RemoteException;
  public java.lang.String sendRecommendationRequest(int callbackId, aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.requestparcelable.RecommendationRequestParcelable requestParcelable) throws android.os.RemoteException;
  public void unregisterRecommendationCallback(int callbackId) throws android.os.RemoteException;
}
