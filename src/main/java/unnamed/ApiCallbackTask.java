/*
 * Runs on a worker thread as a ClientTask over a zzao client: it stores one value from the client
 * into shared state, then passes that stored value to each Api.zze callback in list order.
 */
package unnamed;

import android.support.annotation.WorkerThread;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.zzao;

import java.util.ArrayList;

public final class ApiCallbackTask extends ClientTask {
    public zzao client;
    public final ArrayList<Api.zze> callbacks;

    public ApiCallbackTask(zzao client, ArrayList callbacks) {
        super(client, null);
        this.client = client;
        this.callbacks = callbacks;
    }

    @Override
    @WorkerThread
    public final void execute() {
        // Assigned before the loop so every callback reads the same freshly written zzfsc.
        zzao.zzd(client).zzfpi.zzfsc = zzao.zzg(client);
        ArrayList<Api.zze> callbacks = this.callbacks;
        int size = callbacks.size();

        for (int i = 0; i < size; i++) {
            Api.zze callback = callbacks.get(i);
            callback.zza(zzao.zzh(client), zzao.zzd(client).zzfpi.zzfsc);
        }
    }
}
