/*
 * Adapts Volley's error callback into a DialogResult-based chain that ends in logging, so an
 * implementer that overrides nothing still gets the error logged.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener of the app's server requests. Volley's error is wrapped in a DialogResult and
 * handed to onErrorResponse(DialogResult), which by default passes it on to onError; implementers
 * override one of the two.
 */
public interface ErrorListener extends Response.ErrorListener {

    @Override
    default void onErrorResponse(VolleyError error) {
        onErrorResponse(new DialogResult(error));
    }

    default void onErrorResponse(DialogResult error) {
        onError(error);
    }

    default void onError(DialogResult error) {
        // Concatenating with "" turns a null message into the text "null".
        android.util.Log.e("volley", "" + error.getMessage());
    }
}
