/*
 * When the client connection fails, completes the held zzda with a Status of code 8. The zzba
 * constructor argument is not kept.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zzba;
import com.google.android.gms.common.api.internal.zzda;

public final class StatusConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

	public zzda resultTask;

	public StatusConnectionFailedListener(zzba setResultTask, zzda resultTask) {
		this.resultTask = resultTask;
	}

	/**
	 * The ConnectionResult is never inspected, so every failure produces the same status.
	 */
	@Override
	public final void onConnectionFailed(@NonNull ConnectionResult result) {
		resultTask.setResult(new Status(8));
	}
}
