/*
 * Adapts an Apache HttpClient request to the google-http-client low-level request contract.
 * Headers and timeouts are written straight onto the wrapped request object. Body content set on
 * the base class is read only when execute runs, so it must be in place before that call. execute
 * attaches any content as an entity, sends the request through the held client and wraps the reply
 * in an ApacheHttpResponse.
 */
package unnamed;

import com.google.api.client.http.LowLevelHttpRequest;
import com.google.api.client.http.LowLevelHttpResponse;
import com.google.api.client.util.Preconditions;

import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import java.io.IOException;

public final class ApacheHttpRequest extends LowLevelHttpRequest
{
    public final HttpClient client;
    public final HttpRequestBase request;

    public ApacheHttpRequest(HttpClient httpClient, HttpRequestBase httpRequestBase)
    {
        this.client = httpClient;
        this.request = httpRequestBase;
    }

    @Override
    public final void addHeader(String name, String value)
    {
        this.request.addHeader(name, value);
    }

    @Override
    public final LowLevelHttpResponse execute()
        throws IOException
    {
        // A null streaming content means no body, so body-less requests skip entity handling
        // entirely.
        if (getStreamingContent() != null)
        {
            // only requests that can enclose an entity may carry content
            boolean enclosing = this.request instanceof HttpEntityEnclosingRequest;
            Object[] args = new Object[1];
            args[0] = this.request.getRequestLine().getMethod();
            // Throws IllegalArgumentException when the request type cannot hold an entity, with
            // the method name filled into the %s of the message.
            Preconditions.checkArgument(enclosing, "Apache HTTP client does not support %s requests with content.", args);
            // The entity streams the base-class content with its declared length, and the content
            // encoding and type are copied onto it.
            AbstractHttpEntity entity = new StreamingHttpEntity(getContentLength(), getStreamingContent());
            entity.setContentEncoding(getContentEncoding());
            entity.setContentType(getContentType());
            ((HttpEntityEnclosingRequest)this.request).setEntity(entity);
        }

        return new ApacheHttpResponse(this.request, this.client.execute(this.request));
    }

    @Override
    public final void setTimeout(int connectTimeout, int readTimeout)
    {
        HttpParams params = this.request.getParams();
        // The connect timeout is used twice, both as the wait for a pooled connection and as the
        // connect timeout. The read timeout becomes the socket timeout.
        ConnManagerParams.setTimeout(params, connectTimeout);
        HttpConnectionParams.setConnectionTimeout(params, connectTimeout);
        HttpConnectionParams.setSoTimeout(params, readTimeout);
    }
}
