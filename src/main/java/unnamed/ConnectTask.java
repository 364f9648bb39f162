/*
 * Runnable that, while holding the client's monitor, calls zzcku.zza with false and then, if zzjij
 * reports it is not connected, logs a message and passes the callback to zzjij.zza.
 */
package unnamed;

import com.google.android.gms.internal.zzche;
import com.google.android.gms.internal.zzcku;

public final class ConnectTask implements Runnable {

    public zzcku client;
    public zzche callback;

    public ConnectTask(zzcku client, zzche callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Locking on client keeps this sequence from interleaving with other code that
        // synchronizes on the same client object.
        synchronized (client) {

            zzcku.zza(client, false);
            if (!client.zzjij.isConnected()) {
                client.zzjij.zzawy().zzazi().log("Connected to remote service");

                client.zzjij.zza(callback);
            }
        }
    }
}
