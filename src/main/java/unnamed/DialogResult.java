/*
 * Wraps a VolleyError, keeping its message and the error itself as the cause, and copies the raw
 * response into HttpResponse2 and the body text into HttpResult.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/**
 * A failed server request: Volley's error with its HTTP response (null when none arrived).
 */
public class DialogResult extends VolleyError {
    public HttpResponse2 networkResponse;
    public HttpResult response;

    public DialogResult(VolleyError error) {
        super(error.getMessage(), error);
        NetworkResponse r = error.networkResponse;
        // With no response both fields stay null; a null body becomes the empty string, and any
        // other body is decoded with the platform default charset.
        if (r != null) {
            networkResponse = new HttpResponse2(r.statusCode, r.data, r.headers, r.notModified);
            response = new HttpResult(r.statusCode, r.data == null ? "" : new String(r.data));
        }
    }
}
