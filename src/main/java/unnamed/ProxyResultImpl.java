/*
 * Result of a proxy call: one constructor wraps a response with the status Status.zzfni, the other
 * keeps only a status and leaves the response null, and the getters return what was stored.
 */
package unnamed;

import com.google.android.gms.auth.api.proxy.ProxyApi;
import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.api.Status;

public final class ProxyResultImpl implements ProxyApi.ProxyResult {
    public ProxyResponse response;
    public Status status;

    public ProxyResultImpl(ProxyResponse proxyResponse) {
        this.response = proxyResponse;
        this.status = Status.zzfni;
    }

    public ProxyResultImpl(Status status) {
        this.status = status;
    }

    @Override
    public final ProxyResponse getResponse() {
        return this.response;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
