package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.AvailabilityException;
import com.google.android.gms.common.api.internal.zzaa;
import com.google.android.gms.common.api.internal.zzcu;
import com.google.android.gms.common.api.internal.zzh;
import com.google.android.gms.common.api.internal.zzz;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Handles the finished availability check for a zzaa client. It turns the task outcome into a map
 * of ConnectionResult values for each API, and it does all of this while holding the lock returned
 * by zzaa.zza. There are three outcomes. On success every API gets zzfkr. On an
 * AvailabilityException each API gets its own result, or the exception's zzagj map. Any other
 * failure is logged and gives an empty map. Once connected, the map is merged into zzd, and
 * waiters on zzl may be signalled. The callback's zzabi runs before the lock is released.
 */
public final class AvailabilityCompleteListener implements OnCompleteListener<Map<zzh<?>, String>> {
    public zzaa client;
    public zzcu callback;

    public AvailabilityCompleteListener(zzaa client, zzcu callback) {
        this.client = client;
        this.callback = callback;
    }

    /**
     * Calls zzabi without taking the client lock, unlike onComplete.
     */
    public final void notifyCallback()
    {
        this.callback.zzabi();
    }

    @Override
    public final void onComplete(@NonNull Task<Map<zzh<?>, String>> task)
    {
        // Everything up to the finally block runs under this lock, and unlock in finally releases
        // it even when a step throws.
        zzaa.zza(this.client).lock();
        try
        {
            // The result maps are only updated while zzaa.zzb reports true. The callback below
            // runs either way.
            if (zzaa.zzb(this.client))
            {
                if (task.isSuccessful())
                {
                    // The new map is sized to the number of entries in zzm, one slot per API.
                    zzaa.zzb(this.client, new ArrayMap(zzaa.zzm(this.client).size()));
                    for (zzz api : (Collection<zzz>) zzaa.zzm(this.client).values()) {
                        zzaa.zzg(this.client).put(api.zzagn(), ConnectionResult.zzfkr);
                    }
                }
                else if ((task.getException() instanceof AvailabilityException))
                {
                    AvailabilityException exception = (AvailabilityException) task.getException();
                    // When zze is false, the per-API loop is skipped and the exception's own map
                    // from zzagj is used unchanged.
                    if (zzaa.zze(this.client))
                    {
                        zzaa.zzb(this.client, new ArrayMap(zzaa.zzm(this.client).size()));
                        for (zzz api : (Collection<zzz>) zzaa.zzm(this.client).values())
                        {
                            zzh key = api.zzagn();
                            ConnectionResult connectionResult = exception.getConnectionResult(api);
                            // When zzaa.zza accepts the API and its result, a new
                            // ConnectionResult(16) is stored in place of the reported one.
                            if (zzaa.zza(this.client, api, connectionResult)) {
                                zzaa.zzg(this.client).put(key, new ConnectionResult(16));
                            } else {
                                zzaa.zzg(this.client).put(key, connectionResult);
                            }
                        }
                    }
                    else
                    {
                        zzaa.zzb(this.client, exception.zzagj());
                    }
                }
                else
                {
                    Log.e("ConnectionlessGAC", "Unexpected availability exception", task.getException());
                    // An empty map means no API gets a result from this completion.
                    zzaa.zzb(this.client, Collections.emptyMap());
                }
                if (this.client.isConnected())
                {
                    zzaa.zzd(this.client).putAll(zzaa.zzg(this.client));
                    // zzi, zzj and signalAll run only when zzf is null. Threads waiting on the zzl
                    // condition are woken only after zzd has been filled.
                    if (zzaa.zzf(this.client) == null)
                    {
                        zzaa.zzi(this.client);
                        zzaa.zzj(this.client);
                        zzaa.zzl(this.client).signalAll();
                    }
                }
            }
            // The callback runs inside the lock for both the handled and the skipped case.
            this.callback.zzabi();
        }
        finally
        {
            zzaa.zza(this.client).unlock();
        }
    }
}
