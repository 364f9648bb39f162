/*
 * Immutable pair; toString joins status and body with one space, e.g. 404 and "Not found" give
 * "404 Not found".
 */
package unnamed;

/**
 * HTTP status and body text of a failed server request.
 */
public class HttpResult {
    public final int status;
    public final String body;

    public HttpResult(int status, String body) {
        this.status = status;
        this.body = body;
    }

    @Override
    public String toString() {
        return status + " " + body;
    }
}
