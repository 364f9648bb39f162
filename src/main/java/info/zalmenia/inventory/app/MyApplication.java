package info.zalmenia.inventory.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.support.multidex.MultiDex;

import unnamed.Qa;
import unnamed.Ra;
import unnamed.lb;

/**
 * Application-wide singleton. instance is assigned in onCreate, so getInstance returns null before
 * then.
 */
public class MyApplication extends Application {

    public static final String TAG = MyApplication.class
            .getSimpleName();

    public Ra requestQueue;

    public static MyApplication instance;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed at attach time, before onCreate, so classes in secondary dex files can load.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        init();
    }

    public void init() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        init();
    }

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    /**
     * Created lazily on first use from the application context, so it holds no activity.
     */
    public Ra getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = lb.a(getApplicationContext());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Qa<T> req) {
        req.b((Object) TAG);
        getRequestQueue().a(req);
    }
}
