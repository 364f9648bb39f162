/*
 * ApiRequest subclass that sends a name, an email, an imei and a token as request parameters.
 * getParams builds a fresh HashMap of those four constructor values on each call, and a null value
 * is stored as null. Method, URL and both listeners go straight to the ApiRequest constructor; the
 * activity is only kept in a field.
 */
package unnamed;

import info.zalmenia.inventory.fcm.LoginActivity;

import java.util.HashMap;
import java.util.Map;

public class LoginRequest extends ApiRequest {
    public final LoginActivity activity;

    public final String userName;

    public final String userEmail;

    public final String imei;

    public final String token;

    public LoginRequest(LoginActivity activity,
                        int method, String url,
                        VolleyCallbacks.ResponseListener listener,
                        VolleyCallbacks.ErrorListener errListener,
                        String userName, String userEmail,
                        String imei, String token) {
        super(method, url, listener, errListener);
        this.activity = activity;
        this.userName = userName;
        this.userEmail = userEmail;
        this.imei = imei;
        this.token = token;
    }

    @Override
    public Map<String,String> getParams(){
        Map<String,String> params = new HashMap<>();
        params.put("name",userName);
        params.put("email", userEmail);
        params.put("imei", imei);
        params.put("token", token);
        return params;
    }
}
