package unnamed;

import com.android.volley.Response;

/**
 * Reply listener of the app's server requests (Volley's Response.Listener).
 */
public interface ResponseListener<T> extends Response.Listener<T> {
}
