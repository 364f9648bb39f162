/*
 * Lets an HttpRequest run as a Callable, for instance on an ExecutorService. call returns
 * execute's HttpResponse and lets its exceptions propagate.
 */
package unnamed;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpResponse;

import java.util.concurrent.Callable;

public class HttpRequestCallable implements Callable<HttpResponse> {
    public final HttpRequest request;

    public HttpRequestCallable(HttpRequest request) {
        this.request = request;
    }

    @Override
    public HttpResponse call() throws Exception {
        return this.request.execute();
    }
}
