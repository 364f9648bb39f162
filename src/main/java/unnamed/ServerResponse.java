/*
 * Only a namespace: ServerResponse.ResponseListener adds nothing to unnamed.ResponseListener.
 */
package unnamed;

/**
 * Listener types of the app's server requests.
 */
public class ServerResponse {

    public interface ResponseListener<T> extends unnamed.ResponseListener<T> {
    }
}
