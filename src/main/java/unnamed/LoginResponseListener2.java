/*
 * Parses a JSON login reply. If its "error" field reads as "false", it builds an ItemRecord from
 * the user object's five fields and stores it through GcmPreferences. Otherwise it shows the error
 * object's message in a long toast, and JSON failures are logged under the activity's tag rather
 * than thrown.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import info.zalmenia.inventory.fcm.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponseListener2 implements VolleyCallbacks.ResponseListener<String> {
    public final MainActivity activity;

    public LoginResponseListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            // Android's getString coerces non-strings, so both a boolean false and the string
            // "false" match here.
            if (jSONObject.getString("error").equals("false")) {
                JSONObject jSONObject2 = jSONObject.getJSONObject("user");
                ItemRecord user = new ItemRecord(jSONObject2.getString("user_id"), jSONObject2.getString("name"), jSONObject2.getString("email"), jSONObject2.getString("imei"), jSONObject2.getString("support_id"));
                new GcmPreferences(this.activity).storeUser(user);
                return;
            }
            // Here "error" must be an object holding "message". If it is a plain value such as
            // true, getJSONObject throws, and the failure goes to the log instead of a toast.
            Toast.makeText(this.activity.getApplicationContext(), "" + jSONObject.getJSONObject("error").getString("message"), Toast.LENGTH_LONG).show();
        } catch (JSONException e) {
            Log.e(MainActivity.getTag(this.activity), "json parsing error: " + e.getMessage());
        }
    }
}
