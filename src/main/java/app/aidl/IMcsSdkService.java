/*
 * Client-side Binder plumbing for a one-method remote interface that passes a Bundle to another
 * process. Stub.asInterface turns an IBinder into an IMcsSdkService. When the binder reports an
 * in-process object for the descriptor, that object is returned; otherwise the binder is wrapped
 * in Proxy. Proxy packs sendBundle into a Parcel, runs the transaction and rethrows any remote
 * exception carried in the reply. If the transaction reports failure and a static default
 * implementation has been assigned, the call goes to that implementation instead.
 */
package app.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMcsSdkService extends IInterface {

    void sendBundle(android.os.Bundle bundle) throws android.os.RemoteException;

    abstract class Stub extends Binder implements IMcsSdkService {
        public static IMcsSdkService asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(Descriptor);
            if (local == null || !(local instanceof IMcsSdkService)) {
                return new Proxy(obj);
            }
            return ((IMcsSdkService)local);
        }
        /**
         * Every Parcel starts with this token, and the receiving side compares it, so it must
         * match that side's descriptor exactly.
         */
        private static String Descriptor = "com.mcs.aidl.IMcsSdkService";
        protected static final int TRANSACTION_sendBundle = IBinder.FIRST_CALL_TRANSACTION + 0;



        private static class Proxy implements IMcsSdkService {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return remote;
            }

            public void sendBundle(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Descriptor);
                    // A leading 1 or 0 tells the reader whether a Bundle follows, so a null bundle
                    // crosses as the 0 alone.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean status = remote.transact(TRANSACTION_sendBundle, data, reply, 0);
                    if (!status && getDefaultImpl() != null) {
                        getDefaultImpl().sendBundle(bundle);
                        return;
                    }
                    reply.readException();
                } finally {
                    // Both Parcels go back to the pool whether the call returns, falls back or
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            public static IMcsSdkService defaultImpl;
        }
        public static IMcsSdkService getDefaultImpl() {
            return IMcsSdkService.Stub.Proxy.defaultImpl;
        }

    }
}
