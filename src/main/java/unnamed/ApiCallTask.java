/*
 * Base for API calls run through zzdd: zza first stores the TaskCompletionSource, then casts the
 * client through zzawr.zzakn() to a zzawn and passes it to doExecute.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zzdd;
import com.google.android.gms.common.api.internal.zzde;
import com.google.android.gms.internal.zzawn;
import com.google.android.gms.internal.zzawr;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class ApiCallTask extends zzdd {

	public TaskCompletionSource<Void> completionSource;

	/**
	 * Valid only after zza has run, because completionSource stays null until then.
	 */
	public final void failWith(Status status) {
		zzde.zza(status, null, completionSource);
	}

	public abstract void doExecute(zzawn paramZzawn);

	@Override
	public final void zza(Api.zzb client, TaskCompletionSource source) {
		completionSource = source;
		doExecute((zzawn) ((zzawr) client).zzakn());
	}
}
