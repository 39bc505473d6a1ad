/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;
/**
 * One two-way query with two string arguments and a boolean answer. The Proxy sends it over
 * Binder, and the Stub's onTransact runs checkPermission and writes the answer back into the
 * reply.
 */
public interface IPermissionCheck extends android.os.IInterface
{
  /** Default implementation for IPermissionCheck. */
  public static class Default implements aero.panasonic.inflight.services.ifedataservice.aidl.IPermissionCheck
  {
    /**
     * Always false; a Proxy returns this result only when this object is the registered default
     * and transact returns false.
     */
    @Override public boolean checkPermission(java.lang.String s, java.lang.String s1) throws android.os.RemoteException
    {
      return false;
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifedataservice.aidl.IPermissionCheck
  {
    /**
     * The Proxy writes this first and enforceInterface checks it before the two strings are read,
     * so both sides must use the same value.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifedataservice.aidl.IPermissionCheck";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifedataservice.aidl.IPermissionCheck interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.IPermissionCheck asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // Same-process binders resolve to the Stub itself, and checkPermission then runs as a plain
      // method call.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifedataservice.aidl.IPermissionCheck))) {
        return ((aero.panasonic.inflight.services.ifedataservice.aidl.IPermissionCheck)iin);
      }
      return new aero.panasonic.inflight.services.ifedataservice.aidl.IPermissionCheck.Stub.Proxy(obj);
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
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_checkPermission:
        {
          // s is read before s1 because the Proxy writes them in that order.
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          boolean _result = this.checkPermission(_arg0, _arg1);
          reply.writeNoException();
          // The boolean travels as an int, 1 for true and 0 for false, after the no-exception
          // marker that the Proxy checks first.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        default:
        {
          // Other codes fall through to Binder.onTransact.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifedataservice.aidl.IPermissionCheck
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
      @Override public boolean checkPermission(java.lang.String s, java.lang.String s1) throws android.os.RemoteException
      {
        // Both Parcels return to the pool in finally, including on the early default return.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(s);
          _data.writeString(s1);
          // Flags 0 wait for the reply, since the answer comes back in _reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_checkPermission, _data, _reply, 0);
          // When transact returns false and a default exists, that object's answer is returned; a
          // registered Default instance would answer false.
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().checkPermission(s, s1);
          }
          // The read order matches the Stub: exception marker first, then the int. Any nonzero int
          // counts as true.
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Static fallback shared by every Proxy here.
       */
      public static aero.panasonic.inflight.services.ifedataservice.aidl.IPermissionCheck sDefaultImpl;
    }
    /**
     * FIRST_CALL_TRANSACTION + 0, so code 1; the Stub matches on this value.
     */
    static final int TRANSACTION_checkPermission = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    /**
     * Keeps only the first non-null impl and returns true for it; every later or null call returns
     * false.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifedataservice.aidl.IPermissionCheck impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static aero.panasonic.inflight.services.ifedataservice.aidl.IPermissionCheck getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public boolean checkPermission(java.lang.String s, java.lang.String s1) throws android.os.RemoteException;
}
