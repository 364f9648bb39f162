/*
 * Request director that answers every execute call with a new HTTP/1.1 response whose status code
 * is read from the client's responseCode field, without sending anything over the network.
 */
package unnamed;

import com.google.api.client.testing.http.apache.MockHttpClient;
import com.google.api.client.util.Beta;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.RequestDirector;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.protocol.HttpContext;

public class MockRequestDirector
  implements RequestDirector
{
  public final MockHttpClient client;
  
  public MockRequestDirector(MockHttpClient client)
  {
    this.client = client;
  }
  
  @Beta
  public HttpResponse execute(HttpHost host, HttpRequest request, HttpContext context)
  {
    // The code is read on each call, so changing the client's responseCode affects later
    // responses; no reason phrase is set.
    return new BasicHttpResponse(HttpVersion.HTTP_1_1, this.client.responseCode, null);
  }
}
