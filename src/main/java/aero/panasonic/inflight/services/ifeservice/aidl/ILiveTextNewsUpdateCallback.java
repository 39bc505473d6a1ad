/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifeservice.aidl;
/**
 * Binder contract with a single call that pushes one string update to a listener; Stub is the
 * receiving side and asInterface gives the sending side.
 */
public interface ILiveTextNewsUpdateCallback extends android.os.IInterface
{
  /** Default implementation for ILiveTextNewsUpdateCallback. */
  public static class Default implements aero.panasonic.inflight.services.ifeservice.aidl.ILiveTextNewsUpdateCallback
  {
    /**
     * No-op, so installing Default through setDefaultImpl turns calls the remote does not
     * recognise into silent drops.
     */
    @Override public void onLiveTextNewsUpdated(java.lang.String s) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // No binder backs Default, so it cannot cross a process boundary.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifeservice.aidl.ILiveTextNewsUpdateCallback
  {
    /**
     * Interface token that both ends must share exactly; it is written before each call's argument
     * and verified before it is read.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifeservice.aidl.ILiveTextNewsUpdateCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Makes queryLocalInterface return this object to callers in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifeservice.aidl.ILiveTextNewsUpdateCallback interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifeservice.aidl.ILiveTextNewsUpdateCallback asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // A non-null result means the target lives in this process, so the object is returned as is
      // and there is no marshalling.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifeservice.aidl.ILiveTextNewsUpdateCallback))) {
        return ((aero.panasonic.inflight.services.ifeservice.aidl.ILiveTextNewsUpdateCallback)iin);
      }
      return new aero.panasonic.inflight.services.ifeservice.aidl.ILiveTextNewsUpdateCallback.Stub.Proxy(obj);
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
          // Descriptor query from the framework, answered with the token and nothing else.
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onLiveTextNewsUpdated:
        {
          // Rejects the call with SecurityException if the leading token is not DESCRIPTOR.
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // Single string read in the position the Proxy wrote it; null survives the trip as null.
          _arg0 = data.readString();
          this.onLiveTextNewsUpdated(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unknown codes go to Binder, which returns false, and the sending Proxy sees that as
          // _status false.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifeservice.aidl.ILiveTextNewsUpdateCallback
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
      @Override public void onLiveTextNewsUpdated(java.lang.String s) throws android.os.RemoteException
      {
        // Pooled parcels, given back in the finally block whether the call succeeds or throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(s);
          // Two-way call (flag 0): the sender waits until the listener finishes. False means the
          // remote had no handler for this code.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onLiveTextNewsUpdated, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onLiveTextNewsUpdated(s);
            return;
          }
          // Rethrows any exception the remote recorded in the reply, and returns normally after
          // writeNoException.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * One static fallback shared by every Proxy of this interface in the process.
       */
      public static aero.panasonic.inflight.services.ifeservice.aidl.ILiveTextNewsUpdateCallback sDefaultImpl;
    }
    /**
     * Equals FIRST_CALL_TRANSACTION; inserting a method ahead of this one on only one side would
     * shift the code and break the call.
     */
    static final int TRANSACTION_onLiveTextNewsUpdated = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifeservice.aidl.ILiveTextNewsUpdateCallback impl) {
      // Accepts only the first non-null value; later calls, and null, return false.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static aero.panasonic.inflight.services.ifeservice.aidl.ILiveTextNewsUpdateCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * When called from another process this runs on a binder thread; a local Stub runs it on the
   * caller's thread.
   */
  public void onLiveTextNewsUpdated(java.lang.String s) throws android.os.RemoteException;
}
