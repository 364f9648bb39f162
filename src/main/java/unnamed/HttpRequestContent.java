/*
 * Serializes an HttpRequest as an application/http body. The output is the request line, a cleaned
 * header block, a blank line, and then the request's own content. writeTo reads the wrapped
 * request each time it runs, so it reflects the request's state at write time.
 */
package unnamed;

import com.google.api.client.http.AbstractHttpContent;
import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.http.HttpRequest;

import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class HttpRequestContent extends AbstractHttpContent {
    public final HttpRequest request;

    public HttpRequestContent(HttpRequest request) {
        super("application/http");
        this.request = request;
    }

    @Override
    public void writeTo(OutputStream out) {
        try {
            OutputStreamWriter writer = new OutputStreamWriter(out, getCharset());

            // The request line is the method, a space and the full built URL, ended by CRLF.
            writer.write(request.getRequestMethod());
            writer.write(" ");
            writer.write(request.getUrl().build());
            writer.write("\r\n");

            HttpHeaders headers = new HttpHeaders();
            // The headers are copied so that clearing fields below leaves the wrapped request's
            // own headers untouched.
            headers.fromHttpHeaders(request.getHeaders());
            // Encoding, user agent, content type and length are cleared. Type and length are set
            // again only from the actual content.
            headers.setAcceptEncoding(null).setUserAgent(null).setContentEncoding(null).setContentType(null).setContentLength(null);

            HttpContent content = request.getContent();
            if (content != null) {
                headers.setContentType(content.getType());
                long contentLength = content.getLength();
                // A length of -1 means unknown, so no Content-Length header is written in that
                // case.
                if (contentLength != -1) headers.setContentLength(contentLength);
            }

            HttpHeaders.serializeHeadersForMultipartRequests(headers, null, null, writer);
            // This CRLF after the headers is the blank line that separates them from the body.
            writer.write("\r\n");
            // The writer buffers text, so it is flushed before the body goes straight to out.
            // Otherwise body bytes could come out ahead of the headers. The writer is not closed,
            // which leaves out open.
            writer.flush();

            if (content != null) content.writeTo(out);
        } catch (Throwable thrown) {
            // Any failure, including IOException, is rethrown unchanged through sneakyThrow even
            // though writeTo declares no exception.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
