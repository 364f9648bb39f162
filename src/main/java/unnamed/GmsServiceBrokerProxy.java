/*
 * Binder proxy that sends a request, together with a callbacks binder, to a remote service via
 * transact, and rethrows any failure unchecked.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.zzaw;
import com.google.android.gms.common.internal.zzay;
import com.google.android.gms.common.internal.zzz;

public final class GmsServiceBrokerProxy implements zzay {
    public final IBinder remote;

    public GmsServiceBrokerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void zza(zzaw callbacks, zzz request) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                data.writeStrongBinder(callbacks.asBinder());
                data.writeInt(1);
                request.writeToParcel(data, 0);
                this.remote.transact(46, data, reply, 0);
                // readException rethrows an exception the remote side reported in the reply.
                reply.readException();
            } finally {
                // Both parcels are recycled in finally, so they go back to the pool whether or not
                // the call threw.
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            // Any throwable, including a checked RemoteException, leaves this method unchanged
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
