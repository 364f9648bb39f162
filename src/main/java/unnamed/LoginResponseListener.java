/*
 * Parses the login server's reply string as JSON. When "error" reads "false", the five fields of
 * the "user" object become an ItemRecord saved through GcmPreferences; MainActivity then starts
 * and the login screen finishes. Any other reply toasts the message inside the error object.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import info.zalmenia.inventory.fcm.LoginActivity;
import info.zalmenia.inventory.fcm.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login reply: a registered user is stored in the "androidhive_gcm" preferences and the support
 * screen opens; a server error message is shown.
 */
public class LoginResponseListener implements VolleyCallbacks.ResponseListener<String> {
    public final LoginActivity activity;

    public LoginResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // getString coerces the value to text, so both a JSON boolean false and the string
            // "false" take the success path.
            if (json.getString("error").equals("false")) {
                JSONObject user = json.getJSONObject("user");
                new GcmPreferences(activity).storeUser(new ItemRecord(user.getString("user_id"), user.getString("name"),
                        user.getString("email"), user.getString("imei"), user.getString("support_id")));
                activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                activity.finish();
                return;
            }
            // On this path "error" is read as an object. If it holds anything else, such as the
            // boolean true, getJSONObject throws and the catch below runs instead of the toast.
            Toast.makeText(activity.getApplicationContext(), "" + json.getJSONObject("error").getString("message"), Toast.LENGTH_LONG).show();
        } catch (JSONException e) {
            // Any parse failure, including a missing user field, is only logged under the
            // activity's TAG; the user sees no message.
            Log.e(activity.TAG, "json parsing error: " + e.getMessage());
        }
    }
}
