/*
 * Error listener that logs a failed request under MainActivity's tag, with the error message and
 * the response object as text; a missing response appears as null, and nothing else is done with
 * the error.
 */
package unnamed;

import android.util.Log;

import info.zalmenia.inventory.fcm.MainActivity;

public class VolleyErrorListener implements VolleyCallbacks.ErrorListener {
    public final MainActivity activity;

    public VolleyErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(DialogResult error) {
        HttpResult httpResponse = error.response;

        Log.e(MainActivity.getTag(activity), "Volley error: " + error.getMessage() + ", code: " + httpResponse);

    }
}
