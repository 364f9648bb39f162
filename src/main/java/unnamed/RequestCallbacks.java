/*
 * Nested aliases of ResponseListener and ErrorListener that add no methods, so either the nested
 * or the top-level form can be passed.
 */
package unnamed;

/**
 * Listener types passed to ApiRequest.
 */
public class RequestCallbacks {

    public interface ResponseListener<T> extends unnamed.ResponseListener<T> {
    }

    public interface ErrorListener extends unnamed.ErrorListener {
    }
}
