/*
 * Holder, with final fields, for a response's status, body bytes, headers and an ignoreCache flag.
 * The two-argument constructor fills in status 200 and ignoreCache false.
 */
package unnamed;

import java.util.Map;

public class HttpResponse2 {
    public final int status;
    public final byte[] body;
    public final Map<String, String> headers;
    public final boolean ignoreCache;

    public HttpResponse2(int status, byte[] body, Map<String, String> headers, boolean ignoreCache) {
        this.status = status;
        this.body = body;
        this.headers = headers;
        this.ignoreCache = ignoreCache;
    }

    public HttpResponse2(byte[] body, Map<String, String> headers) {
        this(200, body, headers, false);
    }
}
