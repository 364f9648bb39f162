/*
 * Adapts a zzcim to ResponseCallback: each response's url, code, exception, body bytes and headers
 * are passed unchanged to the delegate's zzb.
 */
package unnamed;

import com.google.android.gms.internal.zzcim;

import java.util.List;
import java.util.Map;

public final class ResponseCallbackAdapter implements ResponseCallback {
  public zzcim delegate;

  public ResponseCallbackAdapter(zzcim delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void onResponse(
      String url, int responseCode, Throwable exception, byte[] data, Map<String, List<String>> responseHeaders) {
    delegate.zzb(url, responseCode, exception, data, responseHeaders);
  }
}
