/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl.crewcart;
/**
 * Calls a client makes into the crew cart service: a compatibility check on major and minor
 * interface version and vendor name, registering and unregistering an ICrewCartCallback under an
 * int id, and sending a CrewCartRequestParcelable for a callback id, which returns a String.
 */
public interface ICrewCartService extends android.os.IInterface
{
  /** Default implementation for ICrewCartService. */
  public static class Default implements aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.ICrewCartService
  {
    /**
     * Default answers isCompatible with false, sendCrewCartRequest with null and ignores the other
     * calls; once installed through setDefaultImpl it serves calls whose transact returns false.
     */
    @Override public boolean isCompatible(int interfaceMajorVersion, int interfaceMinorVersion, java.lang.String vendorName) throws android.os.RemoteException
    {
      return false;
    }
    @Override public void registerCrewCartCallback(int callbackId, aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.ICrewCartCallback callback) throws android.os.RemoteException
    {
    }
    @Override public java.lang.String sendCrewCartRequest(int callbackId, aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.CrewCartRequestParcelable requestParcelable) throws android.os.RemoteException
    {
      return null;
    }
    @Override public void unregisterCrewCartCallback(int callbackId) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.ICrewCartService
  {
    /**
     * Interface token written first by each Proxy call and checked by enforceInterface in
     * onTransact, which throws when the two strings differ.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.ICrewCartService";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers this object under DESCRIPTOR, so asInterface returns it directly to callers in
      // the same process instead of wrapping it.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.ICrewCartService interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.ICrewCartService asInterface(android.os.IBinder obj)
    {
      // A null binder gives a null service, not a Proxy.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.ICrewCartService))) {
        return ((aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.ICrewCartService)iin);
      }
      // A binder with no local ICrewCartService, such as the service's binder seen from a client
      // process, gets a Proxy that sends each call through transact.
      return new aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.ICrewCartService.Stub.Proxy(obj);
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
          // Replies with the interface name for the descriptor query; no token is checked here.
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_isCompatible:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // Arguments are read in the order the Proxy writes them: major version, minor version,
          // then vendor name.
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _arg2;
          _arg2 = data.readString();
          boolean _result = this.isCompatible(_arg0, _arg1, _arg2);
          reply.writeNoException();
          // The boolean result goes out as an int, 1 for true and 0 for false, after the exception
          // header; the Proxy reads the two back in that order.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_registerCrewCartCallback:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.ICrewCartCallback _arg1;
          // Turns the received binder back into an ICrewCartCallback; for a client in another
          // process this is a callback Proxy, so calls made on it cross the binder, and a null
          // binder gives null.
          _arg1 = aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.ICrewCartCallback.Stub.asInterface(data.readStrongBinder());
          this.registerCrewCartCallback(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_sendCrewCartRequest:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.CrewCartRequestParcelable _arg1;
          // A non-zero flag means a request follows; CREATOR.createFromParcel then runs the
          // CrewCartRequestParcelable Parcel constructor, which reads the type id, Bundle and
          // filter in that order.
          if ((0!=data.readInt())) {
            _arg1 = aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.CrewCartRequestParcelable.CREATOR.createFromParcel(data);
          }
          else {
            _arg1 = null;
          }
          java.lang.String _result = this.sendCrewCartRequest(_arg0, _arg1);
          reply.writeNoException();
          // The result string, null included, is written after the exception header; the Proxy
          // reads it with readString.
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_unregisterCrewCartCallback:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterCrewCartCallback(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes not handled above go to Binder.onTransact, which handles the framework's own
          // codes and returns false for unknown ones.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.ICrewCartService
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
      @Override public boolean isCompatible(int interfaceMajorVersion, int interfaceMinorVersion, java.lang.String vendorName) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(interfaceMajorVersion);
          _data.writeInt(interfaceMinorVersion);
          _data.writeString(vendorName);
          // Flags 0 make the call wait until the stub has written its reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_isCompatible, _data, _reply, 0);
          // Only when transact returns false and a default is set, the default's isCompatible
          // answer is returned and the reply is left unread.
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().isCompatible(interfaceMajorVersion, interfaceMinorVersion, vendorName);
          }
          _reply.readException();
          // readException comes before the result, so an exception the stub wrote is thrown
          // instead of being read as a value; any non-zero int becomes true.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void registerCrewCartCallback(int callbackId, aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.ICrewCartCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callbackId);
          // Sends the callback's binder, or null; for a Stub the binder is the Stub itself, so the
          // receiving side gets a reference it can call back on across processes.
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerCrewCartCallback, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerCrewCartCallback(callbackId, callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public java.lang.String sendCrewCartRequest(int callbackId, aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.CrewCartRequestParcelable requestParcelable) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callbackId);
          // Writes a flag of 1 and then the request's own fields through writeToParcel with flags
          // 0; a null request is sent as the flag 0 alone, which the stub turns back into null.
          if ((requestParcelable!=null)) {
            _data.writeInt(1);
            requestParcelable.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendCrewCartRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendCrewCartRequest(callbackId, requestParcelable);
          }
          _reply.readException();
          // Read only after readException, so a failure on the stub side is thrown and no result
          // is returned.
          _result = _reply.readString();
        }
        finally {
          // Both parcels are recycled on every path, including the return of the default's result.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void unregisterCrewCartCallback(int callbackId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callbackId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterCrewCartCallback, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterCrewCartCallback(callbackId);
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
       * One fallback shared by every Proxy of this service interface in the process, set through
       * setDefaultImpl.
       */
      public static aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.ICrewCartService sDefaultImpl;
    }
    /**
     * Codes count from FIRST_CALL_TRANSACTION, which is 1: isCompatible 1,
     * registerCrewCartCallback 2, sendCrewCartRequest 3, unregisterCrewCartCallback 4; both
     * processes must use the same numbering, or a call is dispatched to the wrong method.
     */
    static final int TRANSACTION_isCompatible = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_registerCrewCartCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_sendCrewCartRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_unregisterCrewCartCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.ICrewCartService impl) {
      // Only the first non-null impl is stored; later calls and a null argument return false and
      // change nothing.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.ICrewCartService getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public boolean isCompatible(int interfaceMajorVersion, int interfaceMinorVersion, java.lang.String vendorName) throws android.os.RemoteException;
  public void registerCrewCartCallback(int callbackId, aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.ICrewCartCallback callback) throws android.os.RemoteException;
  public java.lang.String sendCrewCartRequest(int callbackId, aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.CrewCartRequestParcelable requestParcelable) throws android.os.RemoteException;
  public void unregisterCrewCartCallback(int callbackId) throws android.os.RemoteException;
}
