// Holds the stand-in for Google sign-in: the account's token comes from Google Play services, which
// this device lacks, so each Drive request carries the chosen account's name as its token.
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

import java.io.IOException;

/**
 * Signs each Drive request for the chosen account, sends it to the Drive service of the setting
 * drive_url (default Google's), and gives it generous time-outs for large database files on slow
 * connections.
 */
public class AuthRequestInitializer implements HttpRequestInitializer, HttpExecuteInterceptor {
    /**
     * Prefix that intercept looks for; only requests whose URL starts with it are redirected.
     */
    public static final String DRIVE_URL = "https://www.googleapis.com/";
    public final Context context;
    /**
     * Must be a GoogleAccountCredential, because intercept casts it to that type to read the
     * account name.
     */
    public final HttpRequestInitializer credential;

    public AuthRequestInitializer(Context context, HttpRequestInitializer credential) {
        this.context = context;
        this.credential = credential;
    }

    @Override
    public void initialize(HttpRequest request) throws IOException {
        // Registering itself as interceptor makes intercept run on this request after its URL is
        // final.
        request.setInterceptor(this);
        // 3 * 60000 ms is 180000 ms, three minutes, used for both connecting and reading.
        request.setConnectTimeout(3 * 60000);
        request.setReadTimeout(3 * 60000);
    }

    // Runs as the request is sent, once its address is set.
    @Override
    public void intercept(HttpRequest request) throws IOException {
        // The Authorization header is "Bearer " followed by the selected account name.
        request.getHeaders().setAuthorization("Bearer " + ((GoogleAccountCredential) credential).getSelectedAccountName());
        String url = request.getUrl().build();
        String driveUrl = PreferenceManager.getDefaultSharedPreferences(context).getString("drive_url", DRIVE_URL);
        // Only the prefix is swapped and the rest of the path is kept; with the default setting
        // the prefix is replaced by itself, so the URL does not change.
        if (url.startsWith(DRIVE_URL)) {
            request.setUrl(new GenericUrl(driveUrl + url.substring(DRIVE_URL.length())));
        }
    }
}
