/*
 * Defines a Binder callback that tells a listener, possibly in another process, that a component
 * with a given string identifier was activated, that its unsubscription has finished, or that the
 * connection was reset. Stub receives transactions and dispatches each one by its code to the
 * implementer's method after checking the interface token. Proxy turns each method call into a
 * one-way transaction that carries at most one string argument. Each of the three methods has its
 * own code, and both ends must number them identically. A process-wide default implementation can
 * take over calls that the remote side rejects.
 */
package aero.panasonic.inflight.services.ifeservice.aidl;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * This interface defines methods to be implemented by Applications that
 * want to be notified about components being activated.
 */
public interface IComponentActivationCallback extends IInterface {
    /**
     * Callback to give component activation event
     *
     * @param componentIdentifier
     *            : identifier of the activated application component
     */
    void onComponentActivationEvent(String componentIdentifier) throws RemoteException;


    /**
     * Callback to notify un Subscription
     *
     */
    void unSubscribeDone() throws RemoteException;

    /**
     * Has no arguments, so its transaction carries only the interface token.
     */
    void onConnectionReset() throws RemoteException;

    /**
     * Default implementation for IComponentActivationCallback.
     */
    class Default implements IComponentActivationCallback {
        /**
         * All three callbacks do nothing here. This lets an instance serve as the fallback given
         * to setDefaultImpl.
         */
        @Override
        public void onComponentActivationEvent(String componentIdentifier)
                throws RemoteException {
        }

        @Override
        public void unSubscribeDone() throws RemoteException {

        }

        @Override
        public void onConnectionReset() throws RemoteException {

        }

        @Override
        public android.os.IBinder asBinder() {
            // Returns null because Default is not attached to any Binder.
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends android.os.Binder
            implements IComponentActivationCallback {
        /**
         * Used as the parcel token, as the check in enforceInterface and as the key for
         * queryLocalInterface, so sender and receiver must use the same string.
         */
        private static final String DESCRIPTOR = "aero.panasonic.inflight.services.ifeservice.aidl.IComponentActivationCallback";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // After this call, queryLocalInterface with the descriptor returns this Stub to
            // callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IComponentActivationCallback interface,
         * generating a proxy if needed.
         */
        public static IComponentActivationCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A local Stub is returned as it is, and its methods run directly on the caller's
            // thread. Only a Binder from another process gets a Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IComponentActivationCallback))) {
                return ((IComponentActivationCallback) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * Codes are FIRST_CALL_TRANSACTION plus 0, 1 and 2 for the three methods in order. Proxy
         * and Stub must use the same mapping.
         */
        static final int TRANSACTION_onComponentActivationEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION);
        static final int TRANSACTION_unSubscribeDone = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onConnectionReset = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
            // Replies to a descriptor query with the descriptor string.
            case INTERFACE_TRANSACTION: {
                reply.writeString(descriptor);
                return true;
            }
            case TRANSACTION_onComponentActivationEvent: {
                // Fails on a parcel whose leading token is not this interface's descriptor, before
                // the argument is read.
                data.enforceInterface(descriptor);
                String _arg0;
                // Reads the single string that the Proxy wrote after the token.
                _arg0 = data.readString();
                this.onComponentActivationEvent(_arg0);
                return true;
            }
            // These two cases declare no locals, so they need no braces. They check the token and
            // call the method without reading any arguments.
            case TRANSACTION_unSubscribeDone:
                data.enforceInterface(descriptor);
                this.unSubscribeDone();
                return true;
            case TRANSACTION_onConnectionReset:
                data.enforceInterface(descriptor);
                this.onConnectionReset();
                return true;
            default: {
                // Unknown codes fall through to Binder's default handling, which returns false for
                // them.
                return super.onTransact(code, data, reply, flags);
            }
            }
        }

        private static class Proxy implements IComponentActivationCallback {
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
            public void onComponentActivationEvent(String componentIdentifier)
                    throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(componentIdentifier);
                    // One-way: there is no reply parcel and no wait for the listener. A false
                    // result hands the identifier to the default implementation, if one is set.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onComponentActivationEvent, data,
                            null, android.os.IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onComponentActivationEvent(componentIdentifier);
                        return;
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void unSubscribeDone() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_unSubscribeDone, data,
                            null, android.os.IBinder.FLAG_ONEWAY);
                    // There is no return after the fallback, but nothing else follows in the try,
                    // so the outcome is the same as with the status method. finally still recycles
                    // the parcel.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().unSubscribeDone();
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
                    // Same fallback pattern as the other two methods: the default implementation
                    // runs only when transact returns false and a default is set.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onConnectionReset();
                    }
                } finally {
                    data.recycle();
                }
            }

            /**
             * A single static slot shared by all proxies of this interface.
             */
            public static IComponentActivationCallback sDefaultImpl;
        }

        public static boolean setDefaultImpl(IComponentActivationCallback impl) {
            // Accepts only the first non-null implementation. For example, setDefaultImpl(x)
            // returns true, a later setDefaultImpl(y) returns false and x is kept, and
            // setDefaultImpl(null) always returns false.
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Get the default implementation of IComponentActivationCallback.
         */
        public static IComponentActivationCallback getDefaultImpl() {
            // Returns null until setDefaultImpl has accepted an implementation.
            return Stub.Proxy.sDefaultImpl;
        }
    }
}
