/*
 * Application subclass that keeps two in-memory lists, categories and items, for any component
 * that reaches the application object, and installs MultiDex while the base context is attached.
 */
package info.zalmenia.inventory.lang;

import android.content.Context;
import android.content.res.Configuration;
import android.support.multidex.MultiDex;
import info.zalmenia.inventory.app.MyApplication;

import java.util.ArrayList;
import java.util.List;

import unnamed.Account2;
import unnamed.ReportRow3;

public class App  extends MyApplication {
    public App() {
        categories = new ArrayList<ReportRow3>();
        items = new ArrayList<Account2>();
    }

    public List<ReportRow3> categories;
    public List<Account2> items;

    public List<ReportRow3> getCategories() {
        return categories;
    }

    /**
     * The caller's list is stored by reference after an unchecked cast, so later changes made
     * through that list show through getCategories.
     */
    public void setCategories(List<? extends ReportRow3> categories) {
        this.categories = (List<ReportRow3>) categories;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs only after super has attached the base context, so the secondary
        // dex files are loaded before any class in them is needed.
        MultiDex.install(this);
    }

    public List<Account2> getItems() {
        return items;
    }

    public void setItems(List<Account2> items) {
        this.items = items;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
