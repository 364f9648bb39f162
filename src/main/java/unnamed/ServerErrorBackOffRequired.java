/*
 * Integer division by 100 keeps the hundreds digit. 503 gives 5 and qualifies, while 404 gives 4
 * and 600 gives 6.
 */
package unnamed;

import com.google.api.client.http.HttpBackOffUnsuccessfulResponseHandler;
import com.google.api.client.http.HttpResponse;

public final class ServerErrorBackOffRequired implements HttpBackOffUnsuccessfulResponseHandler.BackOffRequired {
    // Back off only on 5xx server errors.
    @Override
    public final boolean isRequired(HttpResponse httpResponse) {
        return httpResponse.getStatusCode() / 100 == 5;
    }
}
