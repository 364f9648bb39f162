/*
 * Parses the server's black-list reply and records the result in the PhoneStatListener's
 * preferences. The parsed count goes into the listener's retries field, so the listener can read
 * the last value after this runs.
 */
package unnamed;

import info.zalmenia.inventory.online.PhoneStatListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Black-list reply for this device: a count of 1 or more sets black_list, 0 clears it; either way
 * the check date is stored so the check runs at most once an hour.
 */
public class BlackListResponseListener implements VolleyCallbacks.ResponseListener<String> {
    public final PhoneStatListener listener;
    public final String date;

    public BlackListResponseListener(PhoneStatListener listener, String date) {
        this.listener = listener;
        this.date = date;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // A reply whose error flag is true is ignored, so the preferences and retries keep
            // their previous values.
            if (!json.getBoolean("error")) {
                JSONArray jsonArray = json.getJSONArray("black_list");
                // -1 marks "no row seen"; it stays -1 when the array is empty, and then no flag or
                // date is written.
                listener.retries = -1;
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each row overwrites retries, so the last row decides the flag. A cnt that is
                    // not a number throws NumberFormatException, which the JSONException catch
                    // below does not catch.
                    listener.retries = Integer.parseInt(((JSONObject) jsonArray.get(i)).getString("cnt"));
                    // A negative count sets neither branch, but the dates below are still written.
                    if (listener.retries >= 1) {
                        listener.prefs.putBoolean("black_list", true);
                    } else if (listener.retries == 0) {
                        listener.prefs.putBoolean("black_list", false);
                    }
                    // Both keys get the date passed in by the caller, not the current time.
                    listener.prefs.putString("black_date", date);
                    listener.prefs.putString("black_date_done", date);
                }
            }
        } catch (JSONException e) {
        }
    }
}
