/*
 * Handles the server's reply to a registration token upload. It logs the raw reply, parses it as
 * JSON and, when the error flag is false, broadcasts sentTokenToServer locally through the
 * service's application context.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import info.zalmenia.inventory.fcm.GcmIntentService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response handler for sending the registration token to the server.
 */
public class TokenSentListener implements ResponseListener<String> {
    public final GcmIntentService service;

    public TokenSentListener(GcmIntentService service) {
        this.service = service;
    }

    @Override
    public void onResponse(String response) {
        Log.e(GcmIntentService.getTag(), "response: " + response);
        try {
            JSONObject obj = new JSONObject(response);

            // check for error flag
            if (obj.getBoolean("error") == false) {
                // The broadcast stays within this app, so only receivers registered with
                // LocalBroadcastManager get it.
                Intent registrationComplete = new Intent("sentTokenToServer");
                LocalBroadcastManager.getInstance(service.getApplicationContext())
                    .sendBroadcast(registrationComplete);
            }
        } catch (JSONException e) {
            // A reply that is not JSON or lacks the error flag is only logged, and nothing is
            // broadcast.
            Log.e(GcmIntentService.getTag(), "json parsing error: " + e.getMessage());
        }
    }
}
