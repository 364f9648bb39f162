/*
 * Keeps a static reference to itself, applies the saved locale at startup and on each
 * configuration change, and lazily builds one shared Volley RequestQueue whose requests all carry
 * the class name as tag.
 */
package info.zalmenia.inventory.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.support.multidex.MultiDex;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import info.zalmenia.inventory.lang.BaseActivity;

public class MyApplication extends Application {

    public static final String TAG = MyApplication.class
            .getSimpleName();

    public RequestQueue requestQueue;

    public static MyApplication instance;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so classes from secondary dex files can load before
        // onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before init, so getInstance returns this object from here on; before onCreate it
        // returns null.
        instance = this;

        init();
    }

    // Applies the language chosen in the settings to the app's resources.
    public void init() {
        // Works on a copy, so the live configuration is only changed through updateConfiguration.
        Configuration config = new Configuration(getResources().getConfiguration());
        config.setLocale(BaseActivity.loadLocale(this));
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        init();
    }

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Created on first use with the application context, so the queue outlives any single
            // activity.
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // The shared tag lets every request queued here be cancelled together through
        // cancelAll(TAG).
        req.setTag((Object) TAG);
        getRequestQueue().add(req);
    }
}
