/*
 * zzb stores the given Result into the Response passed at construction and returns that same
 * Response object, so every call reuses one instance.
 */
package unnamed;

import com.google.android.gms.common.api.Response;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.zzbo;

public final class ResultCallback3 implements zzbo {
    public Response response;

    public ResultCallback3(Response response) {
        this.response = response;
    }

    @Override
    public final Object zzb(Result result) {
        this.response.setResult(result);
        return this.response;
    }
}
