package unnamed;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

import java.io.IOException;

import info.zalmenia.inventory.activity.Google_drive_list;

/**
 * Applies the account credential to each Drive request and gives it generous time-outs for large
 * database files on slow connections.
 */
public class AuthRequestInitializer implements HttpRequestInitializer {
    public final Google_drive_list activity;
    public final HttpRequestInitializer credential;

    public AuthRequestInitializer(Google_drive_list activity, HttpRequestInitializer credential) {
        this.activity = activity;
        this.credential = credential;
    }

    @Override
    public void initialize(HttpRequest request) throws IOException {
        credential.initialize(request);
        request.setConnectTimeout(3 * 60000);
        request.setReadTimeout(3 * 60000);
    }
}
