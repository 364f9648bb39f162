/*
 * Returns an app instance id, first from the cached value on service.zzawz() and otherwise through
 * a blocking zzbd request on service.zzawm(). The fetched id is then stored back through zzjp. The
 * blocking path is refused, with a log entry, when delegate.zzawx().zzazs() or zzcih.zzau()
 * reports true. Callers get either a non-null String or a TimeoutException.
 */
package unnamed;

import com.google.android.gms.internal.zzcih;
import com.google.android.gms.internal.zzcjn;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

public final class AppInstanceIdCallable implements Callable {
    public zzcjn service;
    public AppInstanceIdCallable(zzcjn service) {
        this.service = service;
    }

    @Override
    public Object call() throws TimeoutException {
        String appInstanceId = service.zzawz().zzazn();
        if(appInstanceId != null)
            return appInstanceId;
        zzcjn delegate = service.zzawm();
        if(delegate.zzawx().zzazs()){
            delegate.zzawy().zzazd().log("Cannot retrieve app instance id from analytics worker thread");
            appInstanceId = null;
        } else {
            delegate.zzawx();
            if(zzcih.zzau()){
                delegate.zzawy().zzazd().log("Cannot retrieve app instance id from main thread");
                appInstanceId = null;
            } else {
                // Both attempts share one 120000 ms budget. If the first zzbd call returns null
                // after 45000 ms, the second call gets 75000 ms; if the first used the whole
                // budget, there is no second call.
                long currentTimeMs = delegate.zzws().elapsedRealtime();
                appInstanceId = delegate.zzbd(120000L);
                long elapsedTimeMs = delegate.zzws().elapsedRealtime() - currentTimeMs;
                if(appInstanceId == null && elapsedTimeMs < 120000L){
                    appInstanceId = delegate.zzbd(120000L - elapsedTimeMs);
                }
            }
        }
        // This also covers both refused cases, because they leave the id null.
        if(appInstanceId == null)
            throw new TimeoutException();
        service.zzawz().zzjp(appInstanceId);
        return appInstanceId;
    }
}
