package unnamed;

import com.google.android.gms.auth.api.signin.internal.zza;
import com.google.android.gms.common.api.Status;

/**
 * Forwards each Status received through zzi, an override of a zza method, unchanged to setResult
 * on the SignOutOperation given at construction.
 */
public final class StatusResultCallback extends zza {

    public SignOutOperation resultHolder;

    public StatusResultCallback(SignOutOperation task) {
        this.resultHolder = task;
    }

    @Override
    public final void zzi(Status status) {
        // Return the Status.
        this.resultHolder.setResult(status);
    }
}
