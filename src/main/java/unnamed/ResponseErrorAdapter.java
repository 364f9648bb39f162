/*
 * Adapts ResponseCallback to a zzcim callback, forwarding the status, error and body and dropping
 * the name and headers.
 */
package unnamed;

import com.google.android.gms.internal.zzcim;

import java.util.List;
import java.util.Map;

public final class ResponseErrorAdapter implements ResponseCallback {
    public zzcim callback;

    public ResponseErrorAdapter(zzcim callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String name, int status, Throwable error, byte[] body, Map<String, List<String>> headers) {
        this.callback.zza(status, error, body);
    }
}
