/*
 * Defines a Binder callback through which a listener, possibly in another process, receives a
 * catalog status (an int plus an error-code string) and a connection-reset notice. Stub is the
 * receiving side: it checks each incoming transaction's token, reads the arguments and calls the
 * implementer's method. Proxy is the sending side: it writes the arguments into a Parcel and sends
 * a one-way transaction, so the sender never waits for a reply. Both sides must agree on the
 * descriptor, the transaction codes and the argument order, or calls cannot be decoded.
 */
package aero.panasonic.inflight.services.ifeservice.aidl;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * This interface describes handler (callback) methods to be implemented by
 * interested parties who want to listen for updates related to the
 * catalogue build/rebuild.
 */
public interface ICatalogStatusUpdateCallback extends IInterface {
    /**
     * Callback to give catalog build/rebuild status
     *
     * @param status
     *            : status of the catalog build
     * @param errorCode
     *            : Error code to categorize the error during the
     *            catalog build
     */
    public void onCatalogStatusUpdate(int status, java.lang.String errorCode) throws RemoteException;

    /**
     * Takes no arguments and, like the status update, is sent one-way when called through a Proxy.
     */
    public void onConnectionReset() throws RemoteException;

    /**
     * Default implementation for ICatalogStatusUpdateCallback.
     */
    public static class Default implements ICatalogStatusUpdateCallback {
        /**
         * Every method is a no-op. An instance can be given to setDefaultImpl, so that Proxy calls
         * which transact rejects end here quietly.
         */
        @Override
        public void onCatalogStatusUpdate(int status, java.lang.String errorCode)
                throws RemoteException {
        }

        @Override
        public void onConnectionReset() throws RemoteException {

        }

        @Override
        public android.os.IBinder asBinder() {
            // Returns null because Default is not backed by any Binder object.
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder
            implements ICatalogStatusUpdateCallback {
        /**
         * Written as the first token of every outgoing parcel and checked on arrival. It is also
         * the key that queryLocalInterface looks up.
         */
        private static final String DESCRIPTOR = "aero.panasonic.inflight.services.ifeservice.aidl.ICatalogStatusUpdateCallback";
        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registers this object under the descriptor, so that queryLocalInterface on the same
            // Binder returns it directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ICatalogStatusUpdateCallback interface,
         * generating a proxy if needed.
         */
        public static ICatalogStatusUpdateCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // In the same process this finds the Stub itself, and calls become plain method calls
            // with no parceling. A remote Binder yields null here and is wrapped in a Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ICatalogStatusUpdateCallback))) {
                return ((ICatalogStatusUpdateCallback) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * Codes are numbered from FIRST_CALL_TRANSACTION in declaration order. Reordering them
         * would make a peer built with the old order dispatch to the wrong method.
         */
        static final int TRANSACTION_onCatalogStatusUpdate = (android.os.IBinder.FIRST_CALL_TRANSACTION);
        static final int TRANSACTION_onConnectionReset = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply,
                int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
            // Answers a descriptor query by writing the descriptor into the reply.
            case INTERFACE_TRANSACTION: {
                reply.writeString(descriptor);
                return true;
            }
            case TRANSACTION_onCatalogStatusUpdate: {
                // Rejects the parcel if its leading token is not this descriptor, so a mismatched
                // client fails before any argument is read.
                data.enforceInterface(descriptor);
                int _arg0;
                // Reads an int and then a string, the same order in which the Proxy writes them.
                // Swapping the order would misread both values.
                _arg0 = data.readInt();
                java.lang.String _arg1;
                _arg1 = data.readString();
                // Nothing is written to reply, since the sender used FLAG_ONEWAY and passes no
                // reply parcel.
                this.onCatalogStatusUpdate(_arg0, _arg1);
                return true;
            }
            case TRANSACTION_onConnectionReset: {
                data.enforceInterface(descriptor);
                this.onConnectionReset();
                return true;
            }
            default: {
                // Codes not listed here go to Binder's own handling, which returns false for them.
                return super.onTransact(code, data, reply, flags);
            }
            }
        }

        private static class Proxy implements ICatalogStatusUpdateCallback {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onCatalogStatusUpdate(int status, java.lang.String errorCode)
                    throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(status);
                    data.writeString(errorCode);
                    // With FLAG_ONEWAY the call returns once the transaction is sent, without
                    // waiting for the remote method to run. A false result sends the same
                    // arguments to the default implementation, if one is set.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onCatalogStatusUpdate, data,
                            null, android.os.IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onCatalogStatusUpdate(status, errorCode);
                        // Returning from inside try still runs finally, so the parcel is recycled
                        // on every path, including when transact throws.
                        return;
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onConnectionReset() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onConnectionReset, data,
                            null, android.os.IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onConnectionReset();
                        return;
                    }
                } finally {
                    data.recycle();
                }

            }

            /**
             * Shared by every proxy of this interface and set once through setDefaultImpl.
             */
            public static ICatalogStatusUpdateCallback sDefaultImpl;
        }

        public static boolean setDefaultImpl(ICatalogStatusUpdateCallback impl) {
            // Only the first non-null implementation is accepted. For example, setDefaultImpl(a)
            // returns true, a later setDefaultImpl(b) returns false, and a stays in place.
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Get the default implementation of ICatalogStatusUpdateCallback.
         */
        public static ICatalogStatusUpdateCallback getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }
}
