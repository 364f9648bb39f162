/*
 * Reads one string from SharedPreferences when called, letting the lookup be deferred or run on
 * another thread as a Callable.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class PreferenceStringCallable implements Callable {
    public String defValue;
    public String key;
    public SharedPreferences preferences;

    public PreferenceStringCallable(SharedPreferences sharedPreferences, String key, String defValue) {
        this.preferences = sharedPreferences;
        this.key = key;
        this.defValue = defValue;
    }

    @Override
    public final Object call() {
        // Returns defValue when the key is absent; getString throws ClassCastException if the
        // stored value is not a string.
        return this.preferences.getString(this.key, this.defValue);
    }
}
