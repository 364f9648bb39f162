// Stand-in for Firebase Instance ID (not served): no Firebase project, so no token is ever generated.
package com.google.firebase.iid;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    // Null while no token has been generated, as the real client answers before registration.
    public String getToken() {
        return null;
    }
}
