/*
 * Fetches the current Firebase instance-ID token on the service's worker thread and queues a PUT
 * of it to the server path user/<name> for the user kept in GcmPreferences. It then broadcasts
 * "registrationComplete" locally with the token as an extra, even when the token is null.
 * MainActivity starts this service from onCreate. Its MainRegistrationReceiver listens for that
 * action between onResume and onPause.
 */
package info.zalmenia.inventory.fcm;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

import info.zalmenia.inventory.app.MyApplication;

import unnamed.DatabaseHelper;
import unnamed.GcmPreferences;
import unnamed.GcmRegistrationRequest;
import unnamed.GcmVolleyErrorListener;
import unnamed.ItemRecord;
import unnamed.TokenSentListener;

/**
 * Sends this device's push token to the app server for the logged-in support user, then reports
 * "registrationComplete" to the support screen.
 */
public class GcmIntentService extends IntentService {
    public static final String TAG = GcmIntentService.class.getSimpleName();

    public GcmIntentService() {
        super(TAG);
    }

    public static String getTag() {
        return TAG;
    }

    @Override
    public void onHandleIntent(Intent intent) {
        String token = FirebaseInstanceId.getInstance().getToken();
        Log.e(TAG, "token: " + token);
        // A null token skips the upload, but the broadcast below is still sent, carrying a null
        // "token" extra.
        if (token != null) {
            sendRegistrationToServer(token);
        }
        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("token", token);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    public void sendRegistrationToServer(String token) {
        ItemRecord user = new GcmPreferences(this).getUser();
        // With no stored user there is no user/<name> path, so nothing is queued.
        if (user == null) return;
        // method 2 is PUT
        GcmRegistrationRequest request = new GcmRegistrationRequest(this, 2,
                new DatabaseHelper(null, this).serverUrl("user/" + user.getName()),
                new TokenSentListener(this), new GcmVolleyErrorListener(this), token);
        // The request is only queued here. Its result arrives later through TokenSentListener or
        // GcmVolleyErrorListener, after onHandleIntent has returned.
        MyApplication.getInstance().addToRequestQueue(request);
    }
}
