/*
 * Handles the chat-rooms JSON reply for MainActivity. When the error flag is false, each entry of
 * chat_rooms is copied into a LabelValueNote and passed to subscribeToTopic: the id becomes the
 * label, the name the value and created_at the note. Otherwise the server's message is shown as a
 * long toast. Unparseable JSON is only logged.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import info.zalmenia.inventory.fcm.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatRoomsResponseListener implements VolleyCallbacks.ResponseListener<String> {
    public final MainActivity activity;

    public ChatRoomsResponseListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e(MainActivity.getTag(activity), "response: " + response);
        try {
            JSONObject obj = new JSONObject(response);
            // check for error flag
            if (obj.getBoolean("error") == false) {
                // A missing key makes getString throw JSONException, which stops the loop. Rooms
                // handled earlier in the loop have already been passed to subscribeToTopic.
                JSONArray chatRoomsArray = obj.getJSONArray("chat_rooms");
                for (int i = 0; i < chatRoomsArray.length(); i++) {
                    JSONObject chatRoomsObj = (JSONObject) chatRoomsArray.get(i);
                    LabelValueNote cr = new LabelValueNote();
                    cr.setLabel(chatRoomsObj.getString("chat_room_id"));
                    cr.setValue(chatRoomsObj.getString("name"));
                    cr.setNote(chatRoomsObj.getString("created_at"));
                    MainActivity.subscribeToTopic(activity, cr);
                }
            } else{
                // error occurs
                Toast.makeText(activity.getApplicationContext(), "" + obj.optString("message"), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            Log.e(MainActivity.getTag(activity), "json parsing error: " + e.getMessage());
        }
    }
}
