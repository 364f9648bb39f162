/*
 * Base activity that rebuilds itself when the saved language preference no longer matches the
 * locale it started with. onStart records the configuration's current locale, and onRestart
 * compares it with the one loadLocale builds from the default shared preferences.
 */
package info.zalmenia.inventory.lang;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;

import info.zalmenia.inventory.app.MyApplication;

import java.util.Locale;

public class BaseActivity extends AppCompatActivity {

    public Locale locale;

    public static Locale loadLocale(Context c) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);

        c.getResources().getConfiguration();

        // The saved value, with a default when the key is absent, is mapped by the switch to a
        // language code; any unmatched value is used unchanged as the Locale's language.
        String lang = prefs.getString("prefLanguage", "Arabic");

        switch (lang) {
            case "English":
                lang = "fa";
                break;
            case "Arabic":
                lang = "en";
                break;
        }

        return new Locale(lang);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Locale curLocale = loadLocale(this);
        // A locale that differs after the activity was stopped triggers recreate(), whose new
        // instance records the locale again in onStart.
        if (!curLocale.equals(this.locale)) {
            this.locale = curLocale;
            recreate();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        this.locale = getResources().getConfiguration().locale;
        MyApplication.getInstance().init();
    }
}
