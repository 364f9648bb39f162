/*
 * Volley error callback that logs the failure under the activity's tag and shows a short toast.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import info.zalmenia.inventory.fcm.MainActivity;

public class MainActivityErrorListener implements Response.ErrorListener {
    public final MainActivity activity;

    public MainActivityErrorListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse errorRes = error.networkResponse;
        // networkResponse is null when no response arrived. String concatenation then prints
        // "null", and otherwise the response object's string form.
        Log.e(MainActivity.getTag(activity), "Volley error: " + error.getMessage() + ", code: " + errorRes);
        Toast.makeText(activity.getApplicationContext(), "Check Your Internet or LOGIN...", Toast.LENGTH_SHORT).show();
    }
}
