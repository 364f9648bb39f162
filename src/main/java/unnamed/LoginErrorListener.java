/*
 * Reports a failed login request. It logs the error and its networkResponse under the activity's
 * TAG and shows a short toast.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import info.zalmenia.inventory.fcm.LoginActivity;

public class LoginErrorListener implements VolleyCallbacks.ErrorListener {
    public final LoginActivity activity;

    public LoginErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(DialogResult error) {
        HttpResponse2 response = error.networkResponse;
        // A missing networkResponse simply prints as "null" in this log line.
        Log.e(activity.TAG, "Volley error: " + error.getMessage() + ", code: " + response);
        Toast.makeText(activity.getApplicationContext(), "Check Your Internet or LOGIN...", Toast.LENGTH_SHORT).show();
    }
}
