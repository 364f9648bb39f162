/*
 * Builds the client for a Play services API: zza creates a zzbeo from the context, looper, client
 * settings and both connection callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzr;
import com.google.android.gms.internal.zzbeo;

public final class ClientBuilder extends Api.zza {
  @Override
  public final Api.zze zza(
      Context context,
      Looper looper,
      zzr clientSettings,
      Object options,
      GoogleApiClient.ConnectionCallbacks callbacks,
      GoogleApiClient.OnConnectionFailedListener listener) {
    // The options argument is not passed on to the new client.
    return new zzbeo(context, looper, clientSettings, callbacks, listener);
  }
}
