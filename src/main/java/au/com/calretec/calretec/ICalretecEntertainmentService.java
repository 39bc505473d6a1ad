/*
 * Defines a two-call Binder interface, isUDIDSupported and getUDID, and the marshalling that
 * carries each call between processes. Stub.asInterface gives a caller either the same-process
 * object or a Proxy; the Proxy writes the interface token, sends a numbered transaction and reads
 * back the exception status and result. Stub.onTransact checks the token, runs the method and
 * writes status and result in the order the Proxy reads them. A process-wide fallback held on
 * Proxy answers calls the far side does not handle.
 */
package au.com.calretec.calretec;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for accessing the Calretec Entertainment Service.
 */
public interface ICalretecEntertainmentService extends IInterface {
    boolean isUDIDSupported() throws RemoteException;

    String getUDID() throws RemoteException;

    abstract class Stub extends Binder implements ICalretecEntertainmentService {

        /**
         * Proxy sends and onTransact switches on these same codes, so renumbering only one side
         * breaks the call.
         */
        static final int TRANSACTION_isUDIDSupported = 1;
        static final int TRANSACTION_getUDID = 2;

        /**
         * Proxy writes this as the interface token, enforceInterface checks it and asInterface
         * looks it up, so all three must see the same string.
         */
        private static final String DESCRIPTOR = "au.com.calretec.calretec.ICalretecEntertainmentService";

        public Stub() {
            // Registers this object under DESCRIPTOR so asInterface gets it back directly when
            // caller and service share a process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local Stub when one is registered in this process,
         * and otherwise a Proxy that marshals each call.
         */
        public static ICalretecEntertainmentService asInterface(IBinder obj) {
            if (obj == null) return null;

            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ICalretecEntertainmentService) {
                return (ICalretecEntertainmentService) iin;
            }

            return new Proxy(obj);
        }

        /**
         * Returns true only for the first non-null impl; later calls and null return false and
         * leave the stored value alone.
         */
        public static boolean setDefaultImpl(ICalretecEntertainmentService impl) {
            // The default implementation can only be set once.
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }

            return false;
        }

        public static ICalretecEntertainmentService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_isUDIDSupported:
                    // Throws SecurityException when the caller's token differs from DESCRIPTOR,
                    // before any work runs.
                    data.enforceInterface(descriptor);
                    boolean _result = this.isUDIDSupported();
                    reply.writeNoException();
                    // The boolean travels as an int, 1 for true and 0 for false; Proxy reads any
                    // non-zero value as true.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                case TRANSACTION_getUDID:
                    data.enforceInterface(descriptor);
                    String _getUDID = this.getUDID();
                    reply.writeNoException();
                    reply.writeString(_getUDID);
                    return true;
                default:
                    // Binder returns false for codes it does not know, which leads Proxy to try
                    // the fallback.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {

            return this;
        }

        private static class Proxy implements ICalretecEntertainmentService {

            public static ICalretecEntertainmentService sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {

                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {

                return mRemote;
            }

            public String getInterfaceDescriptor() {

                return DESCRIPTOR;
            }

            @Override
            public boolean isUDIDSupported() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_isUDIDSupported, _data, _reply, 0);

                    // A false transact result means the far side did not handle the code; if a
                    // fallback is set, its answer is returned and the reply is never read.
                    if (!_status && ICalretecEntertainmentService.Stub.getDefaultImpl() != null) {
                        return ICalretecEntertainmentService.Stub.getDefaultImpl().isUDIDSupported();
                    }

                    // Reads in the order onTransact wrote: first the exception status, rethrowing
                    // any remote exception, then the result.
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    // Both parcels come from a shared pool and go back here even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public String getUDID() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_getUDID, _data, _reply, 0);

                    if (!_status && ICalretecEntertainmentService.Stub.getDefaultImpl() != null) {
                        return ICalretecEntertainmentService.Stub.getDefaultImpl().getUDID();
                    }

                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }
    }

    /**
     * Default implementation for ICalretecEntertainmentService.
     */
    class Default implements ICalretecEntertainmentService {

        /**
         * Returns false here, null from getUDID and null from asBinder, so it never reaches
         * another process.
         */
        @Override
        public boolean isUDIDSupported() throws RemoteException {

            return false;
        }

        @Override
        public String getUDID() throws RemoteException {

            return null;
        }

        @Override
        public IBinder asBinder() {

            return null;
        }
    }
}
