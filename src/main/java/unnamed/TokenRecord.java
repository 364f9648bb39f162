/*
 * Holds a token with the app version and time it was stored, converts that to and from a JSON
 * string, and tells when the token must be refreshed. encode writes the JSON form that parse reads
 * back. parse also accepts a plain non-JSON string as a token with a null version and timestamp 0.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenRecord {

	/**
	 * The maximum age, in milliseconds, before a token needs to be refreshed.
	 */
	public static final long EXPIRATION_MILLIS = TimeUnit.DAYS.toMillis(7L);

	public final String token;

	public String appVersion;
	public long timestamp;

	public TokenRecord(String token, String appVersion, long timestamp) {
		this.token = token;
		this.appVersion = appVersion;
		this.timestamp = timestamp;
	}

	public static TokenRecord parse(String str) {
		// Null or empty input gives null.
		if (TextUtils.isEmpty(str)) {
			return null;
		}
		// Only text starting with "{" is read as JSON. Malformed JSON or a missing field is logged
		// and gives null.
		if (str.startsWith("{")) {
			try {
				JSONObject json = new JSONObject(str);
				return new TokenRecord(
						json.getString("token"),
						json.getString("appVersion"),
						json.getLong("timestamp")
				);
			} catch (JSONException e) {
				String valueOf = String.valueOf(e);
				Log.w("FirebaseInstanceId", new StringBuilder(String.valueOf(valueOf).length() + 23).append("Failed to parse token: ").append(valueOf).toString());
				return null;
			}
		}
		// Timestamp 0 and a null version make needsRefresh return true.
		return new TokenRecord(str, null, 0);
	}

	public static String encode(String token, String appVersion, long timestamp) {
		try {
			JSONObject json = new JSONObject();
			json.put("token", token);
			json.put("appVersion", appVersion);
			json.put("timestamp", timestamp);
			return json.toString();
		} catch (JSONException e) {
			String valueOf = String.valueOf(e);
			Log.w("FirebaseInstanceId", new StringBuilder(String.valueOf(valueOf).length() + 24).append("Failed to encode token: ").append(valueOf).toString());
			// When encoding fails, the error is logged and null is returned.
			return null;
		}
	}

	public final boolean needsRefresh(String appVersion) {
		// True once more than seven days have passed since timestamp, or when the version differs;
		// e.g. timestamp T is stale from T + 604800001 ms. appVersion must not be null, since
		// equals is called on it.
		return System.currentTimeMillis() > this.timestamp + EXPIRATION_MILLIS || !appVersion.equals(this.appVersion);
	}
}
