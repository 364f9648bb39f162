package unnamed;

/**
 * Listener types passed to ApiRequest.
 */
public class VolleyCallbacks extends RequestCallbacks {

}
