/*
 * Runnable that, when run, passes a new ConnectionResult built with status code 4 to zzh on the
 * object that zzcv.zza returns for the stored client.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zzcv;

public final class ConnectionFailureRunnable implements Runnable {
    public zzcv client;

    public ConnectionFailureRunnable(zzcv client) {
        this.client = client;
    }

    @Override
    public final void run() {
        zzcv.zza(client).zzh(new ConnectionResult(4));
    }
}
