/*
 * Continuation that calls getResult on the finished task, so a failed task's exception propagates;
 * otherwise it returns null. The constructor argument is ignored.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class TaskResultContinuation implements Continuation {

	public TaskResultContinuation(GoogleApiAvailability setResultTask) {
	}

	@Override
	public final Object then(@NonNull Task resultTask) {
		resultTask.getResult();
		return null;
	}
}
