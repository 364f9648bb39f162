/*
 * Handles a Volley string response by parsing it as JSON. When the error flag is false, it stores
 * the server's count in the owner's blacklistCount and saves a black_list flag along with the two
 * dates passed to the constructor. A JSON failure, a true error flag or an empty array saves
 * nothing.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlacklistResponseListener implements com.android.volley.Response.Listener<String> {
    public final DatabaseHelper owner;
    public final String date;
    public final String doneDate;

    public BlacklistResponseListener(DatabaseHelper owner, String date, String doneDate) {
        this.owner = owner;
        this.date = date;
        this.doneDate = doneDate;
    }

    @Override
    public void onResponse(String response) {
        JSONObject json_black = null;
        try {
            json_black = new JSONObject(response);

            // Parsing json object response
            boolean error = json_black.getBoolean("error");

            if (!error) {
                JSONArray jsonArray = json_black.getJSONArray("black_list");
                // -1 marks that no row has been read, and it stays so when the black_list array is
                // empty.
                owner.blacklistCount = -1;
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                    // Each row overwrites the count, so with several rows the last one decides. A
                    // cnt of "3" saves true and "0" saves false; a negative count saves nothing.
                    owner.blacklistCount = Integer.parseInt(jsonObject.getString("cnt"));
                    if (owner.blacklistCount >= 1) {
                        owner.saveBoolean("black_list", true);
                        owner.saveString("black_date", date);
                        owner.saveString("black_date_done", doneDate);
                    } else if (owner.blacklistCount == 0) {
                        owner.saveBoolean("black_list", false);
                        owner.saveString("black_date", date);
                        owner.saveString("black_date_done", doneDate);
                    }

                }
            }
        } catch (JSONException e) {
        }
    }
}
