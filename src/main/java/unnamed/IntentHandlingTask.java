package unnamed;

import android.content.Intent;

import com.google.firebase.iid.zzb;

/**
 * When run, passes the stored intent to the service's handleIntent and then calls zzb.zza with the
 * service and the second intent, always in that order.
 */
public final class IntentHandlingTask implements Runnable {
    public Intent intent;
    public Intent resultIntent;
    public zzb service;

    public IntentHandlingTask(zzb service2, Intent intent2, Intent resultIntent2) {
        this.service = service2;
        this.intent = intent2;
        this.resultIntent = resultIntent2;
    }

    @Override
    public final void run() {
        this.service.handleIntent(this.intent);
        zzb.zza(this.service, this.resultIntent);
    }
}
