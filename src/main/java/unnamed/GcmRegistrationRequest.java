/*
 * API request whose only parameter is gcm_registration_id, holding the id passed at construction.
 */
package unnamed;

import android.util.Log;

import info.zalmenia.inventory.fcm.GcmIntentService;

import java.util.HashMap;
import java.util.Map;

public class GcmRegistrationRequest extends ApiRequest {

    public final String registrationId;
    public final GcmIntentService service;

    public GcmRegistrationRequest(GcmIntentService service,int method, String url, ResponseListener l, VolleyCallbacks.ErrorListener e, String registrationId) {
        super(method, url, l, e);
        this.service = service;
        this.registrationId = registrationId;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("gcm_registration_id", registrationId);
        // Logs only the parameter names, not the id, at error level under the service's tag.
        Log.e(GcmIntentService.getTag(), "params: " + params.keySet());
        return params;
    }
}
