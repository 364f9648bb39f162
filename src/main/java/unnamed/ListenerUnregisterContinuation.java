package unnamed;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * A continuation that throws an exception if the task result reports that
 * the listener was already unregistered.
 */
public final class ListenerUnregisterContinuation implements Continuation<Boolean, Void> {

    @Override
    public Void then(@NonNull final Task<Boolean> task) throws ApiException {

        // getResult throws if the task failed, and then() passes that on. A false result becomes
        // an ApiException with status 13.
        boolean result = task.getResult().booleanValue();
        if (!result) {
            throw new ApiException(new Status(13, "listener already unregistered"));
        }
        return null;
    }
}
