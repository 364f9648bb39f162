/*
 * Handles a JSON string reply about a token. Unless error is true, it sets the helper's expiryDate
 * from user.expiryTimeMillis, compares it with the time captured in now, and updates the stored
 * token settings. Parse failures and missing keys are caught and ignored.
 */
package unnamed;

import android.util.Log;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class TokenResponseListener implements VolleyCallbacks.ResponseListener<String> {
    public final DatabaseHelper helper;
    public final Calendar now;
    public final String tokenDate;

    public TokenResponseListener(DatabaseHelper helper, Calendar now, String tokenDate) {
        this.helper = helper;
        this.now = now;
        this.tokenDate = tokenDate;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (!jsonObject.getBoolean("error")) {
                JSONObject user = jsonObject.getJSONObject("user");
                helper.expiryDate = now.getTime();
                helper.expiryDate = new Date(user.getLong("expiryTimeMillis"));
                Log.d("token_list", "expire..." + helper.expiryDate + ":" + now.getTime() + ":" + helper.expiryDate.compareTo(now.getTime()) + ":" + helper.getBoolean("token_list", false));
                // An expiry at or before now clears the token and records tokenDate; a later
                // expiry sets token_list to false and also records tokenDate.
                if (helper.expiryDate.compareTo(now.getTime()) <= 0) {
                    // expired: drop the stored token
                    helper.putString("token", "");
                } else if (helper.expiryDate.compareTo(now.getTime()) < 1) {
                    return;
                } else {
                    helper.putBoolean("token_list", false);
                }
                helper.putString("token_date", tokenDate);
            }
        } catch (Exception e) {
        }
    }
}
