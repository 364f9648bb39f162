// Stand-in for Firebase Instance ID (not served): with no Firebase project, each install makes its own
// token on the device, a random one kept in the app's preferences as the real client keeps its own.
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        SharedPreferences store = ActivityThread.currentApplication().getSharedPreferences("firebase_iid", 0);
        if (!store.contains("token")) {
            store.edit().putString("token", UUID.randomUUID().toString()).apply();
        }
        return store.getString("token", null);
    }
}
