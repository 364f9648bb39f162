/*
 * Stores the chat-room list from a server JSON reply in the local chat_rooms table. onResponse
 * parses the reply and returns early when its error flag is true. Otherwise it builds a ReportRow3
 * for each entry in chat_rooms and replaces the matching database row by deleting it, then
 * inserting it again. A malformed reply is only logged under the activity's tag.
 */
package unnamed;

import android.database.DatabaseUtils;
import android.util.Log;

import info.zalmenia.inventory.fcm.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatRoomListener implements ServerResponse.ResponseListener<String> {
    public final MainActivity activity;

    public ChatRoomListener(MainActivity act) {
        this.activity = act;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject reader = new JSONObject(response);

            // check for error flag
            if (reader.getBoolean("error")) {
                return;
            }

            // now loop through all rooms and store them in the database
            JSONArray rooms = reader.getJSONArray("chat_rooms");
            for (int i = 0; i < rooms.length(); i++) {
                JSONObject obj = (JSONObject) rooms.get(i);
                ReportRow3 room = new ReportRow3();
                // These getString calls throw JSONException when a field is missing, and they sit
                // outside the inner try, so the outer catch ends the whole loop and every later
                // room is skipped.
                room.setChatRoomId(obj.getString("chat_room_id"));
                room.setName(obj.getString("name"));
                room.setCreatedAt(obj.getString("created_at"));
                room.setLevel(obj.getString("level_"));

                try {
                    // Trimming, then parsing, turns " 12 " into 12, so the id goes into the SQL as
                    // a number; a non-numeric id throws, and the inner catch skips only this room.
                    long chatRoomId = Long.parseLong(room.getChatRoomId().trim());

                    // Deleting first makes the insert act as a replace, so repeated replies never
                    // leave two rows with one room id.
                    MainActivity.getDbHelper(activity)
                            .executeSql("delete from chat_rooms  where chat_room_id="
                                    + chatRoomId);

                    MainActivity.getDbHelper(activity)
                            .executeSql("insert into chat_rooms(chat_room_id,name,created_at,level_) values ("
                                    + chatRoomId + "," + DatabaseUtils.sqlEscapeString(room.getName()) + ","
                                    + DatabaseUtils.sqlEscapeString(room.getCreatedAt()) + ","
                                    + DatabaseUtils.sqlEscapeString(room.getLevel()) + ");");
                } catch (Exception ignored) {
                }
            }
        } catch (JSONException e) {
            Log.e(MainActivity.getTag(activity), "json parsing error: " + e.getMessage());
        }
    }
}
