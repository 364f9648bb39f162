/*
 * Back-off check that returns true for any response, so an HTTP back-off unsuccessful-response
 * handler applies back-off to every unsuccessful response it sees.
 */
package unnamed;

import com.google.api.client.http.HttpBackOffUnsuccessfulResponseHandler;
import com.google.api.client.http.HttpResponse;

public final class RetryAlwaysRequired implements HttpBackOffUnsuccessfulResponseHandler.BackOffRequired {
  @Override
  public boolean isRequired(HttpResponse response) {
    return true;
  }
}
