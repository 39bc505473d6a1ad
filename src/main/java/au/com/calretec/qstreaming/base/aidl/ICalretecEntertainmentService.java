/*
 * Defines a two-method Binder contract for asking whether a UDID is supported and fetching it,
 * with the marshalling for both ends of the call. A service subclasses Stub and implements the two
 * methods, and onTransact unpacks each incoming call by its transaction code and writes the answer
 * into the reply parcel. A client passes its IBinder to asInterface. That returns the local object
 * when one is registered in this process, and otherwise wraps the binder in Proxy. Proxy's methods
 * send the same codes and read replies in the same order that Stub writes them.
 */
package au.com.calretec.qstreaming.base.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface through which a client can ask whether a UDID is supported and query it.
 */
public interface ICalretecEntertainmentService extends IInterface {

    /**
     * Proxy writes this string as the interface token and Stub checks it, so both ends must hold
     * the identical value or enforceInterface rejects the call.
     */
    String DESCRIPTOR = "au.com.calretec.qstreaming.base.aidl.ICalretecEntertainmentService";

    public boolean isUDIDSupported() throws RemoteException;

    public String getUDID() throws RemoteException;

    abstract class Stub extends Binder implements ICalretecEntertainmentService {

        /**
         * Proxy and onTransact must agree on each code, because changing one on a single side
         * routes calls to the wrong method.
         */
        static final int TRANSACTION_isUDIDSupported = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getUDID = (IBinder.FIRST_CALL_TRANSACTION + 1);

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // can find it when the caller is in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an au.com.calretec.qstreaming.base.aidl.ICalretecEntertainmentService interface,
         * generating a proxy if needed.
         */
        public static ICalretecEntertainmentService asInterface(IBinder binder) {
            if ((binder == null)) {
                return null;
            }
            // A non-null result means the service object is in this process, so it is returned
            // directly and calls skip parcelling.
            IInterface iIf = binder.queryLocalInterface(DESCRIPTOR);
            if (((iIf != null) && (iIf instanceof ICalretecEntertainmentService))) {
                return ((ICalretecEntertainmentService) iIf);
            }
            // No local object was found, so every call goes through Proxy and a transact on the
            // binder.
            return new Stub.Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only call codes in the app range carry an interface token, and system codes such as
            // INTERFACE_TRANSACTION do not, so they skip the check.
            if ((code >= FIRST_CALL_TRANSACTION) && (code <= LAST_CALL_TRANSACTION)) {
                data.enforceInterface(DESCRIPTOR);
            }

            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }

            switch (code) {
                case TRANSACTION_isUDIDSupported:
                    boolean result = isUDIDSupported();
                    // writeNoException must come before the value, because Proxy calls
                    // readException before reading it; the boolean travels as an int, 1 for true
                    // and 0 for false.
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    break;
                case TRANSACTION_getUDID:
                    String udid = getUDID();
                    reply.writeNoException();
                    reply.writeString(udid);
                    break;
                default:
                    // Codes not listed here are left to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }

            return true;
        }

        private static class Proxy implements ICalretecEntertainmentService {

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
                // Both parcels come from a pool and go back in the finally block, even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_isUDIDSupported, data, reply, 0);
                    // Rethrows any exception the service wrote into the reply; on a normal reply
                    // it consumes the no-exception marker so that the next read sees the result.
                    reply.readException();
                    // Any non-zero int counts as true, which matches the 1 or 0 written by
                    // onTransact.
                    result = (reply.readInt() != 0);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public String getUDID() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getUDID, data, reply, 0);
                    reply.readException();
                    // The service may return null, since writeString accepts it.
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }

    /**
     * Answers without any binder: no UDID support, no UDID and no IBinder.
     */
    class Default implements ICalretecEntertainmentService {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public boolean isUDIDSupported() {
            return false;
        }

        @Override
        public String getUDID() {
            return null;
        }
    }
}
