/*
 * Status callback that, once a pending result completes, removes that result from what zzae.zza
 * returns for its owner.
 */
package unnamed;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.zzae;

public final class RemovePendingResultCallback implements PendingResult.zza {
    public zzae owner;
    public BasePendingResult pendingResult;

    public RemovePendingResultCallback(zzae owner, BasePendingResult pendingResult) {
        this.owner = owner;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void zzr(Status status) {
        // Runs for any status, success or failure alike, so the entry is dropped either way.
        zzae.zza(this.owner).remove(this.pendingResult);
    }
}
