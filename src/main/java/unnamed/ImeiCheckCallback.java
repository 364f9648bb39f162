/*
 * Handles the server reply to an IMEI check. When the error flag is false, it reads each count in
 * imei_cnt, keeps the latest one in host.transactionList, and for every count of at least 1
 * inserts DatabaseHelper.imei and imeiCode into the valid table and shows a done toast. The host's
 * dialog is dismissed both after a parse that succeeds and after a JSON error.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import info.zalmenia.inventory.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImeiCheckCallback implements ServerResponse.ResponseListener<String> {
    public final DatabaseHelper host;
    public final Context context;

    public ImeiCheckCallback(DatabaseHelper host, Context context) {
        this.host = host;
        this.context = context;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject reader = new JSONObject(response);

            // check for error flag
            if (!reader.getBoolean("error")) {
                JSONArray results = reader.getJSONArray("imei_cnt");
                // Starting at -1 leaves that value in place when imei_cnt is empty, which tells it
                // apart from a reply count of 0.
                host.transactionList = -1;
                for (int i = 0; i < results.length(); i++) {
                    JSONObject obj = (JSONObject) results.get(i);
                    host.transactionList = Integer.parseInt(obj.getString("cnt"));
                    // For example, cnt "2" inserts a row and shows the toast, while "0" does
                    // neither; each matching element inserts its own row.
                    if (host.transactionList >= 1) {
                        host.executeSql("insert into valid(imei,imei_code) values('"
                                + DatabaseHelper.imei + "','" + DatabaseHelper.imeiCode + "');");
                        Toast.makeText(context, context.getString(R.string.done), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            host.dialog.dismiss();
        } catch (JSONException e) {
            host.dialog.dismiss();
        }
    }
}
