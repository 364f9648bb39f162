/*
 * Request that sends a user's device and contact details as form parameters. The method, url and
 * listeners go to ApiRequest. getParams builds a new map each time from the seven stored strings.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class UserInfoRequest extends ApiRequest {
    public final DatabaseHelper transactionRunner;

    public final String imei;
    public final String aid;
    public final String name;
    public final String phone;
    public final String country;
    public final String email;
    public final String userReply;

    public UserInfoRequest(DatabaseHelper transactionRunner, int method, String url, VolleyCallbacks.ResponseListener responseListener, VolleyCallbacks.ErrorListener errorListener, String imei, String aid, String name, String phone, String country, String email, String userReply) {
        super(method, url, responseListener, errorListener);
        this.transactionRunner = transactionRunner;
        this.imei = imei;
        this.aid = aid;
        this.name = name;
        this.phone = phone;
        this.country = country;
        this.email = email;
        this.userReply = userReply;
    }

    @Override
    public Map<String, String> getParams() {
        // A fresh HashMap per call means callers can change the result without affecting the
        // request. HashMap also accepts null values.
        Map<String, String> params = new HashMap<>();
        params.put("imei", imei);
        params.put("aid", aid);
        params.put("name", name);
        params.put("phone", phone);
        params.put("country", country);
        params.put("email", email);
        // The reply is sent under the key user_reply, which differs from the field name.
        params.put("user_reply", userReply);

        return params;
    }
}
