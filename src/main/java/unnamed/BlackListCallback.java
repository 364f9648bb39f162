/*
 * Handles the blacklist reply by parsing the JSON body. When its "error" flag is false, it walks
 * the "black_list" array and copies each entry's "cnt" into the listener's retries. It also
 * updates the listener's preferences with the stored date.
 */
package unnamed;

import info.zalmenia.inventory.online.PhoneStatListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlackListCallback implements VolleyCallbacks.ResponseListener<String> {
    public final PhoneStatListener listener;
    public final String date;

    public BlackListCallback(PhoneStatListener phoneStatListener, String date1) {
listener=phoneStatListener;
        date=date1;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject objects = new JSONObject(response);

            if (!objects.getBoolean("error")) {
                JSONArray jsonArray=objects.getJSONArray("black_list");
                // Starts at -1, and stays -1 when the array is empty, in which case no preference
                // is touched.
                listener.retries=-1;
                for(int i=0;i<jsonArray.length();i++) {
                    JSONObject object = (JSONObject) jsonArray.get(i);
                    listener.retries = Integer.parseInt(object.getString("cnt"));
                    // A count of 1 or more also turns off prefLogin and blanks prefPassword;
                    // pwd_date is written in both branches.
                    if(listener.retries >= 1 ) {
                        listener.prefs.putBoolean("prefLogin",false);
                        listener.prefs.putString("prefPassword","");
                        listener.prefs.putString("pwd_date",date);
                    }else
                        listener.prefs.putString("pwd_date",date);
                }

            }

        } catch (JSONException e) {
        }
    }
}
