/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifeservice.aidl;
/**
 * Callback contract with five notifications. A remote caller reaches these methods through
 * Stub.Proxy, and each call crosses processes as one blocking Binder transaction named by a
 * TRANSACTION_ code in Stub.
 */
public interface ISystemEventCallback extends android.os.IInterface
{
  /** Default implementation for ISystemEventCallback. */
  public static class Default implements aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback
  {
    /**
     * Every method in this class returns without acting, and asBinder returns null. An instance
     * can therefore be handed to Stub.setDefaultImpl as a fallback that does nothing.
     */
    @Override public void onDecompressionStatusChanged(boolean isDecompressed) throws android.os.RemoteException
    {
    }
    @Override public void onPaStatusChanged(int status) throws android.os.RemoteException
    {
    }
    @Override public void onSubscribeDone() throws android.os.RemoteException
    {
    }
    @Override public void onSystemEvent(java.util.List<aero.panasonic.inflight.services.ifeservice.aidl.EventDetail> detailsList) throws android.os.RemoteException
    {
    }
    @Override public void onUnsubscribeDone() throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // No Binder object stands behind this class, so code that writes its binder into a Parcel
      // sends a null binder.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback
  {
    /**
     * Interface token that Proxy writes first into every call and that onTransact checks with
     * enforceInterface. Both processes must use the identical string, or every call is rejected.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering the descriptor makes queryLocalInterface on this Binder return this object.
      // That lets asInterface return the implementation itself inside the same process, with no
      // marshalling Proxy.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback asInterface(android.os.IBinder obj)
    {
      // A null binder gives a null interface rather than a Proxy around nothing.
      if ((obj==null)) {
        return null;
      }
      // This is non-null only when obj is a Stub living in this process, because only the
      // constructor's attachInterface call registers a local interface.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback))) {
        return ((aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback)iin);
      }
      // A remote binder gets a new Proxy on each call, since nothing caches it. Two calls with one
      // binder therefore return two distinct wrapper objects.
      return new aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Runs on the receiving side. It reads the arguments in exactly the order Proxy wrote them,
     * calls the matching abstract method on this object and writes the success header. Codes not
     * listed go to Binder.onTransact, which returns false for codes it does not know. That false
     * result is what makes the calling Proxy turn to its default implementation.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // Answers a descriptor query without enforceInterface, because the caller is asking which
        // interface this is rather than invoking a method.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onDecompressionStatusChanged:
        {
          // Throws SecurityException when the token at the head of data is not this descriptor, so
          // a parcel meant for another interface never reaches the handler.
          data.enforceInterface(descriptor);
          boolean _arg0;
          // Any non-zero int counts as true; Proxy writes 1 for true and 0 for false.
          _arg0 = (0!=data.readInt());
          this.onDecompressionStatusChanged(_arg0);
          // Written only after the handler returns normally. Proxy reads this header with
          // readException before treating the call as complete.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onPaStatusChanged:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.onPaStatusChanged(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onSubscribeDone:
        {
          data.enforceInterface(descriptor);
          this.onSubscribeDone();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onSystemEvent:
        {
          data.enforceInterface(descriptor);
          java.util.List _arg0;
          // readArrayList needs a class loader to find the Parcelable creators of the list
          // elements, such as EventDetail; the loader of this Stub subclass is used. The list
          // arrives as a raw List, so element types are not checked when it is passed on.
          java.lang.ClassLoader cl = (java.lang.ClassLoader)this.getClass().getClassLoader();
          // A null list written by Proxy comes back as null, because Parcel encodes a null list as
          // length -1.
          _arg0 = data.readArrayList(cl);
          this.onSystemEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onUnsubscribeDone:
        {
          data.enforceInterface(descriptor);
          this.onUnsubscribeDone();
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback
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
      /**
       * Returns the same token that each call writes with writeInterfaceToken.
       */
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      /**
       * Flag 0 makes the transaction synchronous, so the caller blocks until the remote handler
       * has run and the reply is back. The other Proxy methods follow the same steps and differ
       * only in their arguments.
       */
      @Override public void onDecompressionStatusChanged(boolean isDecompressed) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Booleans travel as ints, 1 or 0, matching the non-zero test in onTransact.
          _data.writeInt(((isDecompressed)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_onDecompressionStatusChanged, _data, _reply, 0);
          // transact returns false when the remote onTransact did not handle this code. Only then,
          // and only if a fallback was set through setDefaultImpl, is the call served by that
          // local object.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onDecompressionStatusChanged(isDecompressed);
            return;
          }
          // Rethrows an exception the remote side recorded in the reply. If none was recorded, it
          // returns and the call completes.
          _reply.readException();
        }
        finally {
          // Recycling in finally returns both parcels to the pool in every case: on success, on
          // the fallback return, and when transact or readException throws.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onPaStatusChanged(int status) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The status int is sent unchanged; neither side checks its range.
          _data.writeInt(status);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onPaStatusChanged, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onPaStatusChanged(status);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onSubscribeDone() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Carries only the interface token, with no arguments.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onSubscribeDone, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onSubscribeDone();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onSystemEvent(java.util.List<aero.panasonic.inflight.services.ifeservice.aidl.EventDetail> detailsList) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // writeList writes each element with writeValue, so every element must be a type Parcel
          // can write, such as a Parcelable. A null list is written as -1 and read back as null.
          _data.writeList(detailsList);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onSystemEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // The fallback receives the caller's own list object, not a copy that has crossed the
            // process boundary.
            getDefaultImpl().onSystemEvent(detailsList);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onUnsubscribeDone() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Like onSubscribeDone, this sends only the token and then waits for the reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onUnsubscribeDone, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onUnsubscribeDone();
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
       * Static, so one fallback is shared by every Proxy of this interface in the process. It is
       * written only through setDefaultImpl.
       */
      public static aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback sDefaultImpl;
    }
    /**
     * Codes are offsets from IBinder.FIRST_CALL_TRANSACTION, which is 1, giving 1 through 5 here;
     * for example, onSystemEvent is 1 + 3 = 4. Both processes must agree on this numbering, so
     * reordering these constants changes which method a call reaches.
     */
    static final int TRANSACTION_onDecompressionStatusChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onPaStatusChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onSubscribeDone = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_onSystemEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_onUnsubscribeDone = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    /**
     * Stores only the first non-null value. A null impl, or any call after one is stored, returns
     * false and leaves the fallback unchanged, and nothing here clears it.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * On the receiving side these are implemented by a Stub subclass. On the calling side they come
   * from Proxy and can throw RemoteException when the transaction fails.
   */
  public void onDecompressionStatusChanged(boolean isDecompressed) throws android.os.RemoteException;
  public void onPaStatusChanged(int status) throws android.os.RemoteException;
  public void onSubscribeDone() throws android.os.RemoteException;
  public void onSystemEvent(java.util.List<aero.panasonic.inflight.services.ifeservice.aidl.EventDetail> detailsList) throws android.os.RemoteException;
  public void onUnsubscribeDone() throws android.os.RemoteException;
}
