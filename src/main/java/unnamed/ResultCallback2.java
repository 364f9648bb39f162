/*
 * Links a PendingResult status callback to a Task. On success it takes the finished result and
 * completes the TaskCompletionSource with the converted value. Otherwise it fails the task with an
 * exception built from the status.
 */
package unnamed;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.zzbo;
import com.google.android.gms.common.internal.zzbp;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.TimeUnit;

public final class ResultCallback2 implements PendingResult.zza {
    public zzbo resultConverter;
    public TaskCompletionSource taskSource;
    public zzbp statusConverter;
    public PendingResult pendingResult;

    public ResultCallback2(PendingResult pendingResult, TaskCompletionSource taskSource, zzbo resultConverter, zzbp statusConverter) {
        this.pendingResult = pendingResult;
        this.taskSource = taskSource;
        this.resultConverter = resultConverter;
        this.statusConverter = statusConverter;
    }

    @Override
    public final void zzr(Status status) {
        if(status.isSuccess()) {
            // A zero timeout means await expects the result to be ready once a successful status
            // arrives.
            Result result = this.pendingResult.await(0L, TimeUnit.MILLISECONDS);
            this.taskSource.setResult(this.resultConverter.zzb(result));
        } else {
            // Only one branch runs per callback; the two converters decide the result value and
            // the exception the task gets.
            this.taskSource.setException(this.statusConverter.zzz(status));
        }
    }
}
