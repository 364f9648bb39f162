package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The app's data and settings helper. Every screen builds one with (database, itself); callers
 * pass a database field that nothing assigns, so a null database opens inv.db through
 * DatabaseHelper2, whose onCreate runs the schema in res/raw/sql.xml. Settings live in the
 * default SharedPreferences, which the settings screens also write.
 */
public class DatabaseHelper {

    public SQLiteDatabase db;
    public Context context;
    public SharedPreferences preferences;

    public DatabaseHelper(SQLiteDatabase db, Context context) {
        this.context = context;
        this.db = (db != null) ? db : DatabaseHelper2.getInstance(context).getWritableDatabase();
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    // ---- settings: one stored value each, reached under the names the callers use ----

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public boolean getBoolPref(String key, boolean defValue) { return getBoolean(key, defValue); }
    public boolean getBooleanPref(String key, boolean defValue) { return getBoolean(key, defValue); }
    public boolean getPrefBoolean(String key, boolean defValue) { return getBoolean(key, defValue); }
    public boolean getFlag(String key, boolean defValue) { return getBoolean(key, defValue); }
    public boolean getBooleanSetting(String key, boolean defValue) { return getBoolean(key, defValue); }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void setFlag(String key, boolean value) { putBoolean(key, value); }
    public void putBoolPref(String key, boolean value) { putBoolean(key, value); }
    public void putBooleanSetting(String key, boolean value) { putBoolean(key, value); }
    public void putPrefBoolean(String key, boolean value) { putBoolean(key, value); }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public String getPreference(String key, String defValue) { return getString(key, defValue); }
    public String getPrefString(String key, String defValue) { return getString(key, defValue); }
    public String getPref(String key, String defValue) { return getString(key, defValue); }
    public String getStringPref(String key, String defValue) { return getString(key, defValue); }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void setPref(String key, String value) { putString(key, value); }
    public void putStringPref(String key, String value) { putString(key, value); }
    public void setPrefString(String key, String value) { putString(key, value); }
    public void setStringPref(String key, String value) { putString(key, value); }
    public void savePreference(String key, String value) { putString(key, value); }
    public void saveSetting(String key, String value) { putString(key, value); }
    public void saveString(String key, String value) { putString(key, value); }

    // ---- SQL: one statement run as given, under the names the callers use ----

    public void execSql(String sql) {
        db.execSQL(sql);
    }

    public void executeSql(String sql) { execSql(sql); }
    public void execute(String sql) { execSql(sql); }
    public void execQuery(String sql) { execSql(sql); }
    public void executeUpdate(String sql) { execSql(sql); }
    public void execSQL(String sql) { execSql(sql); }

    public Cursor rawQuery(String sql, String[] args) {
        return db.rawQuery(sql, args);
    }



    // ---- number formatting for amounts shown in lists (commas as thousands separator) ----

    public String formatAmount(String value) {
        try {
            double d = Double.parseDouble(value.replace(",", "").trim());
            return new DecimalFormat("#,##0.##", new DecimalFormatSymbols(Locale.ENGLISH)).format(d);
        } catch (Exception e) {
            return value;
        }
    }

    public String formatNumber(String value) { return formatAmount(value); }



}
