/*
 * Handles a failed network request for GcmIntentService by logging the error message and the
 * networkResponse under the service's tag, then showing a short toast that asks the user to check
 * the connection.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import info.zalmenia.inventory.fcm.GcmIntentService;

public class GcmVolleyErrorListener implements VolleyCallbacks.ErrorListener {

    public final GcmIntentService service;

    public GcmVolleyErrorListener(final GcmIntentService service) {
        this.service = service;
    }

    @Override
    public void onErrorResponse(final DialogResult volleyError) {

        final HttpResponse2 networkResponse = volleyError.networkResponse;

        final String errorMessage = volleyError.getMessage();
        // networkResponse goes into the string as it is, so a null response is logged as the text
        // "null".
        Log.e(GcmIntentService.getTag(), "Volley error: " + errorMessage + ", code: " + networkResponse);

        Toast.makeText(service.getApplicationContext(), "Check Your Internet Connection...", Toast.LENGTH_SHORT).show();
    }
}
