/*
 * Wraps Volley's StringRequest without adding behaviour: method, URL and both listeners go
 * straight to the parent constructor.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * String request to the app server; subclasses add the POST parameters.
 */
public class ApiRequest extends StringRequest {

    public ApiRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
